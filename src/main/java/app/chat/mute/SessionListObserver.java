/*
 * Feeds sorted recent-message lists into the session list's adapter. Both type values run the same
 * steps: enable the empty view, sort the incoming list with the fragment's comparator, and capture
 * the current scroll position and offset. Next they hand the list and a scroll-restoring runnable
 * to the fragment's updateList, then pass the same list to the optional onDataLoaded callback. The
 * type only selects the ScrollPositionRunnable type code, 1 for type 0 and 0 otherwise.
 */
package app.chat.mute;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravarex.chat.conversation.SessionListFragment;

import java.util.List;

import app.chat.data.RecentMsg;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListObserver implements Observer {
    public final int type;
    public final SessionListFragment fragment;

    public SessionListObserver(SessionListFragment sessionListFragment, int i) {
        this.type = i;
        this.fragment = sessionListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SessionListFragment sessionListFragment = this.fragment;
                List list2 = (List) obj;
                SessionListFragment.Companion companion = SessionListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
                // A null adapter throws an uninitialized-property exception, so this observer must
                // only receive data after the fragment has created its adapter.
                BaseQuickAdapter<RecentMsg, BaseViewHolder> baseQuickAdapter = sessionListFragment.mAdapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else if (!baseQuickAdapter.isUseEmpty()) {
                    baseQuickAdapter.setUseEmpty(true);
                }
                // A null list throws here instead of reaching the sort.
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                // The incoming list is sorted by the fragment's comparator: pinned first, then newest.
                // The same resulting list is both displayed and passed to onDataLoaded.
                List<RecentMsg> items = CollectionsKt.toMutableList((Iterable<RecentMsg>) CollectionsKt.sortedWith(list2, sessionListFragment.getComparator()));
                // Position and offset are read before updateList changes the adapter, so the
                // runnable can return the list to where it was before the update.
                int i = sessionListFragment.getPosition();
                int i2 = sessionListFragment.getOffset();
                BaseQuickAdapter<RecentMsg, BaseViewHolder> baseQuickAdapter2 = sessionListFragment.mAdapter;
                if (baseQuickAdapter2 != null) {
                    sessionListFragment.updateList(baseQuickAdapter2, items, new ScrollPositionRunnable(sessionListFragment, i, i2, 1));
                    Function1<List<RecentMsg>, Unit> function1 = sessionListFragment.onDataLoaded;
                    if (function1 != null) {
                        // The callback gets the same sorted mutable list that was given to the
                        // adapter, not the original emission.
                        function1.invoke(items);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            default:
                SessionListFragment sessionListFragment2 = this.fragment;
                List list3 = (List) obj;
                SessionListFragment.Companion companion2 = SessionListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionListFragment2, "this$0");
                BaseQuickAdapter<RecentMsg, BaseViewHolder> baseQuickAdapter3 = sessionListFragment2.mAdapter;
                if (baseQuickAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else if (!baseQuickAdapter3.isUseEmpty()) {
                    baseQuickAdapter3.setUseEmpty(true);
                }
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                // sortedWith returns a new list, so the emitted list itself stays unsorted; the
                // mutable copy is what the adapter receives.
                List<RecentMsg> items2 = CollectionsKt.toMutableList((Iterable<RecentMsg>) CollectionsKt.sortedWith(list3, sessionListFragment2.getComparator()));
                int i3 = sessionListFragment2.getPosition();
                int i4 = sessionListFragment2.getOffset();
                BaseQuickAdapter<RecentMsg, BaseViewHolder> baseQuickAdapter4 = sessionListFragment2.mAdapter;
                if (baseQuickAdapter4 != null) {
                    // Same as the other branch except the scroll runnable is built with type code
                    // 0.
                    sessionListFragment2.updateList(baseQuickAdapter4, items2, new ScrollPositionRunnable(sessionListFragment2, i3, i4, 0));
                    Function1<List<RecentMsg>, Unit> function12 = sessionListFragment2.onDataLoaded;
                    if (function12 != null) {
                        function12.invoke(items2);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }
}
