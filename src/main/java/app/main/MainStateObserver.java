/*
 * Forwards LiveData values to one of four static handlers on MainActivity, chosen by the type
 * number fixed at construction.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.tab.MainState;

import com.bravarex.chat.app.MainActivity;

public final class MainStateObserver implements Observer {
    public final MainActivity activity;
    public final int type;

    public MainStateObserver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // Types 0, 1 and 2 expect a MainState, an Integer and an Integer; any other type expects a
        // Boolean. Each cast has to match the LiveData the observer is attached to.
        switch (i) {
            case 0:
                MainActivity.onTabStateChanged(mainActivity, (MainState) obj);
                return;
            case 1:
                MainActivity.onUnreadCountChanged(mainActivity, (Integer) obj);
                return;
            case 2:
                MainActivity.onBadgeChanged(mainActivity, (Integer) obj);
                return;
            default:
                MainActivity.onVisibilityChanged(mainActivity, (Boolean) obj);
                return;
        }
    }
}
