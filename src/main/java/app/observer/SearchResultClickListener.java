/*
 * Handles a tap on a search result. It opens a chat for that result through the router, posts a
 * new TabPosition on the main event bus, and then finishes the activity that hosts the search
 * fragment. The type number fixed at construction picks between two chat kinds. These differ in
 * the channelType passed to the router, whether a name is passed, and the TabPosition values
 * posted.
 */
package app.observer;

import android.app.Activity;
import android.view.View;

import app.chat.target.SearchResult;
import app.tab.TabPosition;

import bus.LiveDataBus;
import bus.MainEvents;

import com.bravarex.chat.search.SearchResultFragment;

import router.ARouterHelper;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;
    public final int type;
    public final SearchResult result;

    public SearchResultClickListener(SearchResult searchResult, SearchResultFragment searchResultFragment, int i) {
        this.type = i;
        this.result = searchResult;
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SearchResult searchResult = this.result;
        SearchResultFragment searchResultFragment = this.fragment;
        switch (i) {
            case 0: {
                // Type 0 opens the chat with channelType 0 and only the address, then posts
                // TabPosition(0, 1).
                ARouterHelper.getInstance().build("/main/chat").withInt("channelType", 0).withString("address", searchResult.getAddress()).navigation();
                // setValue delivers the value at once to active observers; that works here because
                // click callbacks run on the main thread.
                LiveDataBus.get(MainEvents.class).tabPosition().setValue(new TabPosition(0, 1));
                Activity activity = searchResultFragment.getActivity();
                // getActivity is null once the fragment is detached, in which case only the
                // navigation and tab change take effect.
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            }
            default: {
                // Any other type opens the chat with channelType 1 and passes the name as well as
                // the address, then posts TabPosition(0, 0).
                ARouterHelper.getInstance().build("/main/chat").withInt("channelType", 1).withString("name", searchResult.getName()).withString("address", searchResult.getAddress()).navigation();
                LiveDataBus.get(MainEvents.class).tabPosition().setValue(new TabPosition(0, 0));
                Activity activity2 = searchResultFragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.finish();
                return;
            }
        }
    }
}
