/*
 * Observes two streams for SessionFragment. Type 0 receives a Boolean and shows or hides the
 * disconnect banner with an animated transition. Any other type receives a tab selection and
 * switches the fragment's pager. Each instance holds just the fragment and its type.
 */
package app.chat.mute;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import com.bravarex.chat.conversation.SessionFragment;

import kotlin.jvm.internal.Intrinsics;
import app.tab.TabPosition;

public final class SessionFragmentObserver implements Observer {
    public final int type;
    public final SessionFragment fragment;

    public SessionFragmentObserver(SessionFragment sessionFragment, int i) {
        this.type = i;
        this.fragment = sessionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Set true when the banner is already in the wanted state, so the transition runs only on
        // an actual change and repeated values don't restart it.
        boolean z = false;
        switch (this.type) {
            case 0:
                SessionFragment sessionFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(sessionFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True hides the banner (8 is View.GONE) and false shows it (0 is View.VISIBLE).
                if (bool.booleanValue()) {
                    View textView = sessionFragment.getBinding().tvDisconnect;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDisconnect");
                    if (textView.getVisibility() == 8) {
                        z = true;
                    }
                    if (!z) {
                        // beginDelayedTransition has to come before the visibility change so the
                        // layout change is captured and animated with the fragment's transition
                        // set.
                        TransitionManager.beginDelayedTransition(sessionFragment.getBinding().container, sessionFragment.transitionSet);
                        View textView2 = sessionFragment.getBinding().tvDisconnect;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDisconnect");
                        textView2.setVisibility(8);
                    }
                } else {
                    View textView3 = sessionFragment.getBinding().tvDisconnect;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDisconnect");
                    if (textView3.getVisibility() == 0) {
                        z = true;
                    }
                    if (!z) {
                        TransitionManager.beginDelayedTransition(sessionFragment.getBinding().container, sessionFragment.transitionSet);
                        View textView4 = sessionFragment.getBinding().tvDisconnect;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvDisconnect");
                        textView4.setVisibility(0);
                    }
                }
                return;
            default:
                SessionFragment sessionFragment2 = this.fragment;
                TabPosition tabPosition = (TabPosition) obj;
                Intrinsics.checkNotNullParameter(sessionFragment2, "this$0");
                // Only selections for top-level tab 0 move the pager, to the sub-tab index: tab 0
                // with sub-tab 2 shows page 2, while tab 1 is ignored.
                if (tabPosition.tab == 0) {
                    sessionFragment2.getBinding().viewPager.setCurrentItem(tabPosition.subTab);
                }
                return;
        }
    }
}
