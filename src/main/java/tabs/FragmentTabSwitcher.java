/*
 * Shows one fragment at a time from a fixed list inside a container. The constructor adds every
 * fragment hidden and then selects index 0, and selectTab shows the chosen fragment while hiding
 * all the others.
 */
package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 功能描述：Fragment Tab 切换类
 */
public class FragmentTabSwitcher {
    public FragmentManager fragmentManager;
    public int containerId;
    public ArrayList<Fragment> fragments;

    public FragmentTabSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // Each fragment gets its own committed transaction; commits run later on the main thread,
        // in order with the selectTab commits that follow.
        for (Fragment fragment : fragments) {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .hide(fragment)
                    .commit();
        }
        selectTab(0);
    }

    public void selectTab(int index) {
        // An index outside the list hides every fragment, and an empty list does nothing.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }
}
