/*
 * Forwards LiveData values to one of two static handlers on MainActivity, chosen by the type
 * number fixed at construction.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.tab.TabPosition;

import com.bravarex.chat.app.MainActivity;

public final class MainActivityObserver implements Observer {
    public final MainActivity activity;
    public final int type;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 0 expects a TabPosition, and any other type expects a Boolean; a value of the wrong
        // class throws ClassCastException at the cast.
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.onTabPositionChanged(mainActivity, (TabPosition) obj);
                return;
            default:
                MainActivity.onFlagChanged(mainActivity, (Boolean) obj);
                return;
        }
    }
}
