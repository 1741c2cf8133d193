/*
 * Adapts one observer class to thirty screens and helpers. Each constructor overload records a
 * fixed kind from the static type of its argument and stores the argument as target. onChanged
 * switches on kind, casts target and the emitted value to the types that branch expects, and
 * either works inline or hands off to a static handler on the target's class. Kind and target are
 * final, so one instance serves one receiver for its whole life. Kind 0 links to
 * ViewBindingDelegate and LifecycleClearObserver by moving the delegate's lifecycle observer
 * between owners.
 */
package app.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.contact.AddFriendActivity;
import com.bravarex.chat.contact.SelectFriendFragment;
import com.bravarex.chat.contact.UserListFragment;
import com.bravarex.chat.conversation.AtSelectorDialogFragment;
import com.bravarex.chat.conversation.SessionFragment;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import com.bravarex.chat.core.service.CoreServiceImpl;
import com.bravarex.chat.core.session.LoginDelegateImpl;
import com.bravarex.chat.databinding.DialogAtSelectorBinding;
import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding;
import com.bravarex.chat.databinding.LayoutNormalHeaderBinding;
import com.bravarex.chat.databinding.LayoutWalletHeaderBinding;
import com.bravarex.chat.group.AdminListActivity;
import com.bravarex.chat.group.EditGroupAvatarActivity;
import com.bravarex.chat.group.EditGroupNameActivity;
import com.bravarex.chat.group.GroupFragment;
import com.bravarex.chat.group.GroupListFragment;
import com.bravarex.chat.group.GroupUserListFragment;
import com.bravarex.chat.group.JoinGroupInfoActivity;
import com.bravarex.chat.group.MuteListActivity;
import com.bravarex.chat.group.RemoveGroupUserActivity;
import com.bravarex.chat.group.SelectGroupMemberTypeFragment;
import com.bravarex.chat.group.SetAdminActivity;
import com.bravarex.chat.login.ChooseServerActivity;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.login.EditServerActivity;
import com.bravarex.chat.login.words.CreateMnemActivity;
import com.bravarex.chat.login.words.ImportMnemFragment;
import com.bravarex.chat.media.SearchFileActivity;
import com.bravarex.chat.search.SearchLocalActivity;
import com.bravarex.chat.search.SearchResultFragment;
import com.bravarex.chat.security.BindAccountActivity;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;

import app.chat.target.SearchResult;
import app.chat.target.Transaction2;
import app.login.listeners.FinishRunnable;

import app.chat.data.GroupMemberView;
import model.ContactError;

import password.PasswordVerifyListener;

import contact.MemberCache;

import group.UserLevelFilter;
import group.UserNotCurrentFilter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Comparator;
import java.util.List;

import member.MemberRoles;

import app.binding.ConnectionManager;

import session.LoginStateTask;
import user.UserInfo;

import sorting.PriorityComparator;

import state.LoadingState;

import app.ui.ext.ToastUtils;
import app.ui.ext.ViewUtils;

// Observer shared by many screens; kind selects the handler that runs.
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the branch in onChanged; constructors set 0 to 29, and 29 is handled by the default
     * branch.
     */
    public final int kind;
    /**
     * The screen, delegate or cache the branch acts on; each branch casts it to the one type its
     * constructor accepts.
     */
    public final Object target;

    /**
     * Runs on every emission; obj's runtime type must match the branch chosen by kind, or the cast
     * throws a ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            // Kind 0: keeps the delegate's single lifecycleObserver registered on only the latest
            // owner.
            case 0: {
                ViewBindingDelegate delegate = (ViewBindingDelegate) target;
                LifecycleOwner owner = (LifecycleOwner) obj;
                LifecycleOwner previousOwner = delegate.lifecycleOwner;
                // Detaching first matters because the same observer clears the binding on any
                // owner's ON_DESTROY; left on an old owner, that owner's destruction would clear
                // the binding meant for the new one.
                if (previousOwner != null) {
                    Lifecycle lifecycle = previousOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(delegate.lifecycleObserver);
                    }
                }
                // A null owner only detaches; lifecycleOwner then still references the previous
                // owner.
                if (owner != null) {
                    delegate.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(delegate.lifecycleObserver);
                }
                return;
            }
            // Kind 1: the emitted Unit only signals success; the activity's static handler does
            // the work.
            case 1:
                AddFriendActivity.handleAddSuccess((AddFriendActivity) target, (Unit) obj);
                return;
            case 2: {
                SelectFriendFragment fragment = (SelectFriendFragment) target;
                List<ContactError> users = (List<ContactError>) obj;
                // Mutates the emitted users. A null selectedUsers leaves every user
                // unselected. Already-selected users are never reset to false here.
                for (ContactError user : users) {
                    List<String> selectedIds = fragment.getSelectedUsers();
                    if (selectedIds != null && selectedIds.contains(user.getId())) {
                        user.setSelected(true);
                    }
                }
                // The adapter gets a new list sorted with the fragment's comparator, so the
                // emitted order does not matter; the empty view is enabled only after a list has
                // been set.
                fragment.getAdapter().setList(CollectionsKt.sortedWith(users, fragment.getComparator()));
                fragment.getAdapter().setUseEmpty(true);
                return;
            }
            // Kind 3: ends the pull-to-refresh animation once loading stops; a still-loading state
            // leaves it running.
            case 3: {
                UserListFragment fragment = (UserListFragment) target;
                LoadingState loadingState = (LoadingState) obj;
                if (!loadingState.isLoading()) {
                    fragment.getBinding().refreshLayout.finishRefresh();
                }
                return;
            }
            // Kind 4: the at-all label becomes a fixed prefix followed by the emitted list's size,
            // so a list of 12 shows the prefix then 12.
            case 4: {
                AtSelectorDialogFragment fragment = (AtSelectorDialogFragment) target;
                List list = (List) obj;
                DialogAtSelectorBinding binding = fragment.binding;
                binding.tvAtAll.setText("\u6240\u6709\u4eba\uff08" + list.size() + "\uff09");
                return;
            }
            // Kind 5: swaps the session header between the wallet layout (true) and the normal
            // layout (false).
            case 5: {
                SessionFragment fragment = (SessionFragment) target;
                Boolean enable = (Boolean) obj;
                ViewGroup.LayoutParams params = null;
                // The current header sits at index 0. Removing it first detaches a cached root
                // before it is re-added, because addView throws for a view that still has a
                // parent. Toggling then swaps headers instead of stacking them.
                if (fragment.getBinding().headerContainer.getChildCount() > 0) {
                    fragment.getBinding().headerContainer.removeViewAt(0);
                }
                if (enable) {
                    // Inflated once and cached on the fragment, so the title and both entries get
                    // their click listeners only on first inflation; later toggles reuse the same
                    // views.
                    if (fragment.walletHeader == null) {
                        LayoutWalletHeaderBinding binding = LayoutWalletHeaderBinding.inflate(fragment.getLayoutInflater());
                        fragment.walletHeader = binding;
                        if (binding != null) {
                            TextView title = binding.tvTitle;
                            if (title != null) {
                                title.setOnClickListener(fragment);
                            }
                        }
                        LayoutWalletHeaderBinding header = fragment.walletHeader;
                        if (header != null) {
                            RelativeLayout leftEntry = header.leftEntry;
                            if (leftEntry != null) {
                                leftEntry.setOnClickListener(fragment);
                            }
                        }
                        LayoutWalletHeaderBinding header1 = fragment.walletHeader;
                        if (header1 != null) {
                            RelativeLayout rightEntry = header1.rightEntry;
                            if (rightEntry != null) {
                                rightEntry.setOnClickListener(fragment);
                            }
                        }
                    }
                    // The title bar colour follows the header: the wallet accent here, the general
                    // accent in the normal branch.
                    fragment.getBinding().titleBar.setBackgroundColor(fragment.getResources().getColor(R.color.biz_wallet_accent));
                    RelativeLayout container = fragment.getBinding().headerContainer;
                    LayoutWalletHeaderBinding walletHeader = fragment.walletHeader;
                    // Inserted at index 0, the same slot removed above.
                    container.addView(walletHeader == null ? null : walletHeader.rootLayout, 0);
                    LayoutWalletHeaderBinding walletHeader1 = fragment.walletHeader;
                    FrameLayout layout = walletHeader1 == null ? null : walletHeader1.rootLayout;
                    if (layout != null) {
                        // After addView the root carries params generated by the container; they
                        // are changed to full width and content height.
                        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params = layoutParams;
                        }
                        layout.setLayoutParams(params);
                    }
                } else {
                    // The normal header only wires its title as a click target, while the wallet
                    // header also wires its left and right entries.
                    if (fragment.normalHeader == null) {
                        LayoutNormalHeaderBinding binding = LayoutNormalHeaderBinding.inflate(fragment.getLayoutInflater());
                        fragment.normalHeader = binding;
                        if (binding != null) {
                            TextView title = binding.tvTitle;
                            if (title != null) {
                                title.setOnClickListener(fragment);
                            }
                        }
                    }
                    fragment.getBinding().titleBar.setBackgroundColor(fragment.getResources().getColor(R.color.biz_color_accent));
                    RelativeLayout container = fragment.getBinding().headerContainer;
                    LayoutNormalHeaderBinding normalHeader = fragment.normalHeader;
                    container.addView(normalHeader == null ? null : normalHeader.rootLayout, 0);
                    LayoutNormalHeaderBinding normalHeader1 = fragment.normalHeader;
                    FrameLayout layout = normalHeader1 == null ? null : normalHeader1.rootLayout;
                    if (layout != null) {
                        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params = layoutParams;
                        }
                        layout.setLayoutParams(params);
                    }
                }
                // Refills the newly placed header from the current view-model state.
                fragment.refreshHeader(fragment.getViewModel().getState());
                return;
            }
            // Kind 6: rebuilds the three maps, keyed by member id, from scratch on each emission,
            // so a member missing from the new list drops out of every map.
            case 6: {
                MemberCache cache = (MemberCache) target;
                List<GroupMemberView> users = (List<GroupMemberView>) obj;
                cache.allMembers.clear();
                cache.admins.clear();
                cache.owners.clear();
                for (GroupMemberView user : users) {
                    cache.allMembers.put(user.getId(), user);
                    // allMembers gets every member. An owner goes into owners and, because of
                    // continue, never into admins, even if isAdmin would also accept it. For a
                    // duplicate id, the last occurrence wins.
                    if (MemberRoles.isOwner(user)) {
                        cache.owners.put(user.getId(), user);
                        continue;
                    }
                    if (MemberRoles.isAdmin(user)) {
                        cache.admins.put(user.getId(), user);
                    }
                }
                return;
            }
            // Kind 7: false replaces the token with an empty string; true leaves it untouched.
            case 7: {
                CoreServiceImpl service = (CoreServiceImpl) target;
                Boolean active = (Boolean) obj;
                if (!active) {
                    service.setToken("");
                }
                return;
            }
            // Kind 8: the delegate is the coroutine scope, so the launched LoginStateTask is
            // cancelled with that scope; a logged-out user starts nothing.
            case 8: {
                LoginDelegateImpl delegate = (LoginDelegateImpl) target;
                UserInfo userInfo = (UserInfo) obj;
                if (userInfo.isLogin()) {
                    BuildersKt.launch(delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginStateTask(delegate, userInfo, null));
                }
                return;
            }
            // Kinds 9, 10, 16, 17, 19 and 23 pass a LoadingState straight to the activity's own
            // static handler.
            case 9:
                AdminListActivity.handleLoadState((AdminListActivity) target, (LoadingState) obj);
                return;
            case 10:
                EditGroupAvatarActivity.handleLoadState((EditGroupAvatarActivity) target, (LoadingState) obj);
                return;
            case 11:
                EditGroupNameActivity.onNameChanged((EditGroupNameActivity) target, (String) obj);
                return;
            // Kind 12: the pair holds a server key and a status. For example, with items [A, B, C]
            // where only B's address maps to the key and B has status 0, an emitted status 1
            // notifies position 1 alone.
            case 12: {
                GroupFragment fragment = (GroupFragment) target;
                Pair pair = (Pair) obj;
                String url = (String) pair.getFirst();
                int status = ((Number) pair.getSecond()).intValue();
                BaseQuickAdapter adapter = fragment.mAdapter;
                // index counts every item, matched or not, so it stays equal to the adapter
                // position.
                int index = 0;
                for (Object item : adapter.getData()) {
                    ServerGroupInfo info = (ServerGroupInfo) item;
                    if (Intrinsics.areEqual(ConnectionManager.Companion.keyOf(info.getAddress()), url) && info.getStatus() != status) {
                        fragment.mAdapter.notifyItemChanged(index);
                    }
                    index++;
                }
                return;
            }
            case 13: {
                GroupListFragment fragment = (GroupListFragment) target;
                List list = (List) obj;
                // Clearing before addAll keeps repeated emissions from accumulating.
                // fragment.items always mirrors the latest list.
                fragment.getItems().clear();
                List groups = fragment.getItems();
                groups.addAll(list);
                BaseQuickAdapter adapter = fragment.mAdapter;
                // The adapter receives a sorted copy; fragment.items itself keeps the emitted
                // order.
                adapter.setList(CollectionsKt.sortedWith(fragment.getItems(), fragment.getHelper()));
                return;
            }
            // Kind 14: the sequence is lazy, so both filters and the sort run only at toList;
            // members kept pass the level filter and the not-current-user filter.
            case 14: {
                GroupUserListFragment fragment = (GroupUserListFragment) target;
                List list = (List) obj;
                BaseQuickAdapter adapter = fragment.mAdapter;
                Sequence members = SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(list), new UserLevelFilter(fragment)), new UserNotCurrentFilter(fragment));
                PriorityComparator comparator = fragment.comparator;
                adapter.setList(SequencesKt.toList(SequencesKt.sortedWith(members, (Comparator) comparator)));
                return;
            }
            case 15:
                // Kind 15 hands the join transaction to the activity's static handler.
                JoinGroupInfoActivity.onJoinResult((JoinGroupInfoActivity) target, (Transaction2) obj);
                return;
            case 16:
                MuteListActivity.handleLoadState((MuteListActivity) target, (LoadingState) obj);
                return;
            case 17:
                RemoveGroupUserActivity.handleLoadState((RemoveGroupUserActivity) target, (LoadingState) obj);
                return;
            // Kind 18: the emitted value is ignored. It shows the toast, dismisses the dialog,
            // then sets RESULT_OK (-1) on the host activity and finishes it; getActivity is
            // checked each time because it returns null once the fragment is detached.
            case 18: {
                SelectGroupMemberTypeFragment fragment = (SelectGroupMemberTypeFragment) target;
                ToastUtils.show(fragment, R.string.tips_invite_group_members_success);
                fragment.dismiss();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(-1);
                }
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                return;
            }
            case 19:
                SetAdminActivity.handleLoadState((SetAdminActivity) target, (LoadingState) obj);
                return;
            case 20:
                ChooseServerActivity.onServerChanged((ChooseServerActivity) target, (String) obj);
                return;
            // Kind 21: the success toast is skipped when the fragment has no context and otherwise
            // uses the application context.
            case 21: {
                DecryptMnemonicFragment fragment = (DecryptMnemonicFragment) target;
                Context context = fragment.getContext();
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        ToastUtils.show(applicationContext, R.string.chat_login_mnem_recover_success);
                    }
                }
                // With a listener, the caller decides what follows and receives the pending
                // result. Without one, the main route opens and a runnable posted on the root view
                // finishes the fragment 500 ms later.
                PasswordVerifyListener callback = fragment.listener;
                if (callback != null) {
                    callback.onSuccess(fragment.getPendingResult());
                } else {
                    ARouter.getInstance().build("/app/main").navigation();
                    DialogDecryptMnemonicBinding binding = fragment.binding;
                    binding.getRoot().postDelayed(new FinishRunnable(fragment, 0), 500L);
                }
                return;
            }
            case 22:
                // Kind 22: the emitted Unit only signals that the server was saved.
                EditServerActivity.onAddOrEditSuccess((EditServerActivity) target, (Unit) obj);
                return;
            case 23:
                CreateMnemActivity.handleLoadState((CreateMnemActivity) target, (LoadingState) obj);
                return;
            // Kind 24: a non-null Unit marks a successful import: toast, open the main route,
            // finish the host activity. Null shows the failure toast and stays on screen.
            case 24: {
                Fragment fragment = (ImportMnemFragment) target;
                Unit result = (Unit) obj;
                if (result != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            ToastUtils.show(applicationContext, R.string.chat_login_mnem_import_success);
                        }
                    }
                    ARouter.getInstance().build("/app/main").navigation();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    ToastUtils.show(fragment, R.string.chat_login_mnem_import_fail);
                }
                return;
            }
            case 25:
                // Kinds 20, 25 and 26 forward the new value or result page to a static handler on
                // the activity.
                SearchFileActivity.onKeywordChanged((SearchFileActivity) target, (String) obj);
                return;
            case 26:
                SearchLocalActivity.showHistoryIfEmpty((SearchLocalActivity) target, (SearchResult.SearchResultPage) obj);
                return;
            // Kind 27: null results always clear the display. Results are shown only when the
            // page's keyword equals the current keyword, so a late page is dropped: typing "ab"
            // then "abc" ignores an "ab" page that arrives afterwards.
            case 27: {
                SearchResultFragment fragment = (SearchResultFragment) target;
                SearchResult.SearchResultPage page = (SearchResult.SearchResultPage) obj;
                if (page.getResults() == null) {
                    fragment.showResults(null);
                } else if (Intrinsics.areEqual(page.getKeyword(), fragment.getViewModel().getKeyword().getValue())) {
                    fragment.showResults(page.getResults());
                }
                return;
            }
            case 28:
                // Kind 28 passes the bind outcome as a Boolean to the activity's static handler.
                BindAccountActivity.onBindResult((BindAccountActivity) target, (Boolean) obj);
                return;
            // Kind 29, and any value outside 0 to 28, lands here and treats target as the password
            // dialog.
            default: {
                SetEncryptPasswordDialogFragment fragment = (SetEncryptPasswordDialogFragment) target;
                LoadingState loadingState = (LoadingState) obj;
                ViewUtils.handleLoadingState(fragment, loadingState);
                return;
            }
        }
    }

    /**
     * The parameter's static type picks the overload and therefore the kind; kind cannot be chosen
     * any other way.
     */
    public ObserverDispatcher(SessionFragment sessionFragment) {
        this.kind = 5;
        this.target = sessionFragment;
    }

    public ObserverDispatcher(MemberCache memberCache) {
        this.kind = 6;
        this.target = memberCache;
    }

    public ObserverDispatcher(CoreServiceImpl coreServiceImpl) {
        this.kind = 7;
        this.target = coreServiceImpl;
    }

    public ObserverDispatcher(LoginDelegateImpl loginDelegateImpl) {
        this.kind = 8;
        this.target = loginDelegateImpl;
    }

    public ObserverDispatcher(AdminListActivity adminListActivity) {
        this.kind = 9;
        this.target = adminListActivity;
    }

    public ObserverDispatcher(EditGroupAvatarActivity editGroupAvatarActivity) {
        this.kind = 10;
        this.target = editGroupAvatarActivity;
    }

    public ObserverDispatcher(EditGroupNameActivity editGroupNameActivity) {
        this.kind = 11;
        this.target = editGroupNameActivity;
    }

    public ObserverDispatcher(GroupFragment groupFragment) {
        this.kind = 12;
        this.target = groupFragment;
    }

    public ObserverDispatcher(GroupListFragment groupListFragment) {
        this.kind = 13;
        this.target = groupListFragment;
    }

    public ObserverDispatcher(GroupUserListFragment groupUserListFragment) {
        this.kind = 14;
        this.target = groupUserListFragment;
    }

    public ObserverDispatcher(JoinGroupInfoActivity joinGroupInfoActivity) {
        this.kind = 15;
        this.target = joinGroupInfoActivity;
    }

    public ObserverDispatcher(MuteListActivity muteListActivity) {
        this.kind = 16;
        this.target = muteListActivity;
    }

    public ObserverDispatcher(RemoveGroupUserActivity removeGroupUserActivity) {
        this.kind = 17;
        this.target = removeGroupUserActivity;
    }

    public ObserverDispatcher(SelectGroupMemberTypeFragment selectGroupMemberTypeFragment) {
        this.kind = 18;
        this.target = selectGroupMemberTypeFragment;
    }

    public ObserverDispatcher(SetAdminActivity setAdminActivity) {
        this.kind = 19;
        this.target = setAdminActivity;
    }

    public ObserverDispatcher(ChooseServerActivity chooseServerActivity) {
        this.kind = 20;
        this.target = chooseServerActivity;
    }

    public ObserverDispatcher(DecryptMnemonicFragment decryptMnemonicFragment) {
        this.kind = 21;
        this.target = decryptMnemonicFragment;
    }

    public ObserverDispatcher(EditServerActivity editServerActivity) {
        this.kind = 22;
        this.target = editServerActivity;
    }

    public ObserverDispatcher(CreateMnemActivity createMnemActivity) {
        this.kind = 23;
        this.target = createMnemActivity;
    }

    public ObserverDispatcher(ImportMnemFragment importMnemFragment) {
        this.kind = 24;
        this.target = importMnemFragment;
    }

    public ObserverDispatcher(SearchFileActivity searchFileActivity) {
        this.kind = 25;
        this.target = searchFileActivity;
    }

    public ObserverDispatcher(SearchLocalActivity searchLocalActivity) {
        this.kind = 26;
        this.target = searchLocalActivity;
    }

    public ObserverDispatcher(SearchResultFragment searchResultFragment) {
        this.kind = 27;
        this.target = searchResultFragment;
    }

    public ObserverDispatcher(BindAccountActivity bindAccountActivity) {
        this.kind = 28;
        this.target = bindAccountActivity;
    }

    public ObserverDispatcher(SetEncryptPasswordDialogFragment setEncryptPasswordDialogFragment) {
        this.kind = 29;
        this.target = setEncryptPasswordDialogFragment;
    }

    /**
     * Kind 0 expects a stream of LifecycleOwner values, matching the cast in onChanged.
     */
    public ObserverDispatcher(ViewBindingDelegate viewBindingDelegate) {
        this.kind = 0;
        this.target = viewBindingDelegate;
    }

    public ObserverDispatcher(AddFriendActivity addFriendActivity) {
        this.kind = 1;
        this.target = addFriendActivity;
    }

    public ObserverDispatcher(SelectFriendFragment selectFriendFragment) {
        this.kind = 2;
        this.target = selectFriendFragment;
    }

    public ObserverDispatcher(UserListFragment userListFragment) {
        this.kind = 3;
        this.target = userListFragment;
    }

    public ObserverDispatcher(AtSelectorDialogFragment atSelectorDialogFragment) {
        this.kind = 4;
        this.target = atSelectorDialogFragment;
    }
}
