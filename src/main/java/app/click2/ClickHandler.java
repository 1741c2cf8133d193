/*
 * Routes a view click to one of seventeen behaviours, chosen by the integer kind that each
 * constructor fixes (0 to 16, one per constructor), using the two objects that constructor
 * captured. onClick casts target and extra back to the exact types its constructor took, so a kind
 * must only ever be paired with those types or the cast fails at click time. The behaviours cover
 * group member changes, routed navigation, password checks in three dialogs that launch view-model
 * requests, media and file viewers, and text insertion into the chat input. All three fields are
 * final, so one instance repeats the same action on every click.
 */
package app.click2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.contact.UserListFragment;
import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding;
import com.bravarex.chat.databinding.DialogSetEncryptPasswordBinding;
import com.bravarex.chat.databinding.DialogVerifyEncryptPasswordBinding;
import com.bravarex.chat.databinding.LayoutChatInputBinding;
import com.bravarex.chat.group.AdminListActivity;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.group.GroupViewModel;
import com.bravarex.chat.group.MuteListActivity;
import com.bravarex.chat.group.SelectGroupMemberFragment;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.media.ChatFileFragment;
import com.bravarex.chat.media.ChatMediaFragment;
import com.bravarex.chat.search.SearchHistoryFragment;
import com.bravarex.chat.search.SearchLocalViewModel;
import com.bravarex.chat.search.SearchResultFragment;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;
import com.bravarex.chat.ui.MediaGalleryActivity;
import com.bravarex.chat.vm.BackupViewModel;
import com.bravarex.chat.vm.SecuritySettingViewModel;
import com.bravarex.chat.wallet.ui.LocalNoteDialog;
import com.bravarex.chat.widget.ChatInputView;
import com.bravarex.chat.widget.ForwardDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.dialog.PictureCustomDialog;

import app.chat.data.ChatMessage;
import app.chat.data.GroupMemberView;
import app.chat.data.SearchHistory;
import app.chat.media.PasswordValidator;
import app.chat.target.ChatTargetOwner;
import app.chat.target.SearchResult;
import app.chat.vm.ChangeDefaultPasswordRequest;
import app.chat.vm.ChatMediaEntity;
import app.chat.vm.DecryptReImportCoroutine;
import app.chat.vm.PasswordCheckRequestBuilder;
import app.chat.vm.PrivateKeyRequest;
import app.chat.vm.SecurityPasswordRequest;
import app.file.KeyboardUtilsKt;
import app.file.ResultUtils;
import app.observer.SearchHistoryBlock;
import bean.SimpleFileBean;
import entity.ContactError;
import entity.Group;
import netutils.AppUtils;
import router.ARouterHelper;
import app.ui.ext.ToastUtils;
import viewmodel.ViewModelLaunchUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Click listener that dispatches on {@code kind} to one of several captured handlers.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it is written only by the constructors, and each constructor
     * uses a different value.
     */
    public final int kind;
    /**
     * First captured object. For most kinds this is the screen or dialog that owns the click, but
     * kind 4 stores the list item here and kind 9 stores a chat message.
     */
    public final Object target;
    /**
     * Second captured object; for kind 4 this holds the fragment instead of the item, so the roles
     * of the two fields are decided per kind, not by their names.
     */
    public final Object extra;

    /**
     * Kind 5: the fragment supplies the password field and view model, and the dialog supplies the
     * context used for error toasts.
     */
    public ClickHandler(DecryptMnemonicFragment target, Dialog extra) {
        this.kind = 5;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(MuteListActivity target, GroupMemberView extra) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(SetEncryptPasswordDialogFragment target, Dialog extra) {
        this.kind = 10;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(qa.l_2 target, LocalNoteDialog extra) {
        this.kind = 12;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(ChatInputView target, String extra) {
        this.kind = 14;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The parameter order is swapped here: the fragment goes into extra and the item into target,
     * matching how case 4 reads them back.
     */
    public ClickHandler(SelectGroupMemberFragment extra, ContactError target) {
        this.kind = 4;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Kind 9: the message supplies channel type and message id, and the search result supplies
     * name and address for the chat route.
     */
    public ClickHandler(ChatMessage target, SearchResult extra) {
        this.kind = 9;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(ChatMediaFragment target, ChatMessage extra) {
        this.kind = 7;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(qa.a_2 target, ChatInputView extra) {
        this.kind = 13;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(ChatFileFragment target, ChatMessage extra) {
        this.kind = 6;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(PictureSelectorActivity target, PictureCustomDialog extra) {
        this.kind = 16;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(VerifyEncryptPasswordDialogFragment target, Dialog extra) {
        this.kind = 11;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(AdminListActivity target, GroupMemberView extra) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 0: a row click that is forwarded to the row's own checkbox.
     */
    public ClickHandler(ContactError target, CheckBox extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 15 stores the dialog first and the qa.l_2 value second, in the opposite order to kind
     * 12, where qa.l_2 is first.
     */
    public ClickHandler(ForwardDialog target, qa.l_2 extra) {
        this.kind = 15;
        this.target = target;
        this.extra = extra;
    }

    public ClickHandler(SearchHistoryFragment target, SearchHistory extra) {
        this.kind = 8;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 2: the holder supplies the member's id, and the activity supplies the group id and
     * group info.
     */
    public ClickHandler(GroupInfoActivity.MemberHolder target, GroupInfoActivity extra) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The clicked view is used only by kinds 9, 12, 13, 15 and the default branch; every other
     * branch ignores it. Each branch first checks that its captured objects are non-null, so a
     * null capture fails at click time rather than later inside the action.
     */
    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ContactError contactError = (ContactError) this.target;
                CheckBox checkBox = (CheckBox) this.extra;
                Intrinsics.checkNotNullParameter(contactError, "$item");
                Intrinsics.checkNotNullParameter(checkBox, "$cbSelect");
                // Clicking an unselected row runs the checkbox's own click handling, so selection
                // logic lives in one place. Clicking an already selected row does nothing, so a
                // row tap can select but never deselect.
                if (!contactError.isSelected()) {
                    checkBox.performClick();
                    return;
                }
                return;

            case 1:
                AdminListActivity adminListActivity = (AdminListActivity) this.target;
                GroupMemberView groupMemberView = (GroupMemberView) this.extra;
                Intrinsics.checkNotNullParameter(adminListActivity, "this$0");
                Intrinsics.checkNotNullParameter(groupMemberView, "$item");
                GroupViewModel viewModel = adminListActivity.getViewModel();
                Group group = adminListActivity.groupInfo;
                // Sets the member's role to 0 in the group. When groupInfo has not been loaded
                // yet, the group id falls back to 0L instead of throwing.
                viewModel.setMemberRole(group == null ? 0L : group.getGroupId(), groupMemberView.getUserId(), 0);
                return;

            case 2:
                GroupInfoActivity.MemberHolder memberHolder = (GroupInfoActivity.MemberHolder) this.target;
                GroupInfoActivity groupInfoActivity = (GroupInfoActivity) this.extra;
                Intrinsics.checkNotNullParameter(memberHolder, "$item");
                Intrinsics.checkNotNullParameter(groupInfoActivity, "this$0");
                // Opens the contact info route. The address is null when the holder has no target
                // owner, and the role extra is whatever AppUtils.getTargetCount returns for the
                // activity's group info.
                Postcard postcard = ARouterHelper.getInstance().build("/main/contact_info");
                ChatTargetOwner targetOwner = memberHolder.getTargetOwner();
                postcard.withString("address", targetOwner == null ? null : targetOwner.getId()).withLong("groupId", groupInfoActivity.groupId).withInt("role", AppUtils.getTargetCount(groupInfoActivity.groupInfo)).navigation();
                return;

            case 3:
                MuteListActivity muteListActivity = (MuteListActivity) this.target;
                GroupMemberView groupMemberView2 = (GroupMemberView) this.extra;
                Intrinsics.checkNotNullParameter(muteListActivity, "this$0");
                Intrinsics.checkNotNullParameter(groupMemberView2, "$item");
                // Sends the group id, 0L and a one-element id list built from this member, so only
                // the clicked member is affected.
                muteListActivity.getViewModel().muteMembers(muteListActivity.groupId, 0L, ResultUtils.toIdList(groupMemberView2.getUserId()));
                return;

            case 4:
                SelectGroupMemberFragment selectGroupMemberFragment = (SelectGroupMemberFragment) this.extra;
                ContactError contactError2 = (ContactError) this.target;
                Intrinsics.checkNotNullParameter(selectGroupMemberFragment, "this$0");
                Intrinsics.checkNotNullParameter(contactError2, "$item");
                // The index is looked up before removal because the same position is reported to
                // the adapter afterwards. If the item is not in the list (-1), nothing is removed,
                // but the button label below is still refreshed.
                int indexOf = selectGroupMemberFragment.selectedList.indexOf(contactError2);
                if (indexOf >= 0) {
                    selectGroupMemberFragment.selectedList.remove(indexOf);
                    RecyclerView.Adapter adapter = selectGroupMemberFragment.selectAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectAdapter");
                        throw null;
                    }
                    // Both selectAdapter and fragment must already be set; if either is still
                    // null, the branch throws an uninitialized-property exception.
                    adapter.notifyItemRemoved(indexOf);
                    // The counter shows the new size. Example: selected [A, B], clicking A removes
                    // index 0, notifies position 0 and shows "1".
                    selectGroupMemberFragment.getBinding().tvCount.setText(String.valueOf(selectGroupMemberFragment.selectedList.size()));
                    UserListFragment userListFragment = selectGroupMemberFragment.fragment;
                    if (userListFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                    // Keeps the user list in step by dropping the id from its selected ids and
                    // unchecking the matching row. The row's view is used only when it is an
                    // actual CheckBox; otherwise, for example when no view is returned, nothing is
                    // unchecked.
                    userListFragment.selectedIds.remove(contactError2.getId());
                    int userIndex = userListFragment.userList.indexOf(contactError2);
                    if (userIndex >= 0) {
                        View cbView = userListFragment.getAdapter().getViewByPosition(userIndex, R.id.cb_select);
                        CheckBox checkBox2 = cbView instanceof CheckBox ? (CheckBox) cbView : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(false);
                        }
                    }
                }
                // The confirm button reads biz_skip once no members remain selected and
                // chat_action_create_group while at least one does.
                if (selectGroupMemberFragment.selectedList.isEmpty()) {
                    selectGroupMemberFragment.getBinding().btnConfirm.setText(R.string.biz_skip);
                    return;
                } else {
                    selectGroupMemberFragment.getBinding().btnConfirm.setText(R.string.chat_action_create_group);
                    return;
                }

            case 5:
                DecryptMnemonicFragment decryptMnemonicFragment = (DecryptMnemonicFragment) this.target;
                Dialog dialog = (Dialog) this.extra;
                int requestCode = DecryptMnemonicFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                DialogDecryptMnemonicBinding dialogDecryptMnemonicBinding = decryptMnemonicFragment.binding;
                if (dialogDecryptMnemonicBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null Editable, or a null result at any step of the chain, leaves the password
                // as "". The text that is used is the result of dd.o_2.I0 applied to the raw
                // input.
                Editable text2 = dialogDecryptMnemonicBinding.etPassword.getText();
                String raw;
                String trimmed;
                if (text2 == null || (raw = text2.toString()) == null || (trimmed = dd.o_2.I0(raw).toString()) == null) {
                    trimmed = "";
                }
                // The value is stored on the fragment before validation, so rejected input also
                // stays in pendingResult.
                decryptMnemonicFragment.pendingResult = trimmed;
                // The accepted length range is 8 to 16 inclusive: length 7 or 17 shows the pwd3
                // toast, while length 8 or 16 goes on to PasswordValidator. An empty field
                // therefore fails here with the length message.
                if (trimmed.length() < 8 || decryptMnemonicFragment.pendingResult.length() > 16) {
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ToastUtils.show(context, R.string.chat_tips_update_encrypt_pwd3);
                    return;
                } else if (!PasswordValidator.isValid(decryptMnemonicFragment.pendingResult)) {
                    Context context2 = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ToastUtils.show(context2, R.string.chat_tips_update_encrypt_pwd4);
                    return;
                } else {
                    BackupViewModel backupViewModel = decryptMnemonicFragment.getBackupViewModel();
                    String str = decryptMnemonicFragment.encMnemonic;
                    // A missing encrypted mnemonic is passed on as "". Note that the coroutine
                    // takes the password before the mnemonic.
                    String mnemonic = str != null ? str : "";
                    String str2 = decryptMnemonicFragment.pendingResult;
                    Objects.requireNonNull(backupViewModel);
                    Intrinsics.checkNotNullParameter(str2, "password");
                    // The re-import work is launched on the backup view model with the validated
                    // password, so the click itself returns at once and any result arrives through
                    // that view model.
                    kotlinx.coroutines.a_2.r(backupViewModel, null, 0, new DecryptReImportCoroutine(backupViewModel, str2, mnemonic, null), 3, null);
                    return;
                }

            case 6:
                ChatFileFragment chatFileFragment = (ChatFileFragment) this.target;
                ChatMessage chatMessage = (ChatMessage) this.extra;
                Intrinsics.checkNotNullParameter(chatFileFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage, "$item");
                ChatFileFragment.Companion companion = ChatFileFragment.Companion;
                // Copies name, size, path and url from the message's file info into a
                // SimpleFileBean, then sends it together with the whole message to the file detail
                // route.
                ARouterHelper.getInstance().build("/main/file_detail").withSerializable("file", new SimpleFileBean(chatMessage.getFileInfo().getName(), chatMessage.getFileInfo().getSize(), chatMessage.getFileInfo().getPath(), chatMessage.getFileInfo().getUrl())).withSerializable("message", chatMessage).navigation();
                return;

            case 7:
                ChatMediaFragment chatMediaFragment = (ChatMediaFragment) this.target;
                ChatMessage chatMessage2 = (ChatMessage) this.extra;
                Intrinsics.checkNotNullParameter(chatMediaFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage2, "$message");
                // If mAdapter is still null, the branch falls through to the
                // uninitialized-property exception below.
                BaseQuickAdapter baseQuickAdapter2 = chatMediaFragment.mAdapter;
                if (baseQuickAdapter2 != null) {
                    // Header entries are skipped and the remaining entries are unwrapped to their
                    // ChatMessage content, so the gallery index counts only real media. Example:
                    // [header, m1, m2, header, m3] with m3 clicked gives messages [m1, m2, m3] and
                    // index 2.
                    Iterable data = baseQuickAdapter2.getData();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = data.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (!((ChatMediaEntity) next).isHeader()) {
                            arrayList2.add(next);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(ia.m_2.Z(arrayList2, 10));
                    Iterator iterator = arrayList2.iterator();
                    while (iterator.hasNext()) {
                        arrayList3.add((ChatMessage) ((ChatMediaEntity) iterator.next()).getContent());
                    }
                    // Starts MediaGalleryActivity with the message list and the clicked message's
                    // position. If the message is not in the list, indexOf passes -1. The
                    // showGallery extra is always false here.
                    Intent intent = new Intent(chatMediaFragment.requireContext(), MediaGalleryActivity.class);
                    intent.putExtra("messages", new ArrayList(arrayList3));
                    intent.putExtra("index", arrayList3.indexOf(chatMessage2));
                    intent.putExtra("showGallery", false);
                    chatMediaFragment.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;

            case 8:
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) this.target;
                SearchHistory searchHistory = (SearchHistory) this.extra;
                Intrinsics.checkNotNullParameter(searchHistoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchHistory, "$item");
                xa.k_2[] kPropertyArr2 = SearchHistoryFragment.$$delegatedProperties;
                SearchLocalViewModel viewModel3 = searchHistoryFragment.getViewModel();
                String keywords = searchHistory.getKeywords();
                Objects.requireNonNull(viewModel3);
                // Runs SearchHistoryBlock with the item's keywords on the fragment's search view
                // model; nothing further happens in this click.
                kotlinx.coroutines.a_2.r(viewModel3, null, 0, new SearchHistoryBlock(keywords, viewModel3, null), 3, null);
                return;

            case 9:
                ChatMessage chatMessage3 = (ChatMessage) this.target;
                SearchResult searchResult = (SearchResult) this.extra;
                xa.k_2[] kPropertyArr3 = SearchResultFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(chatMessage3, "$message");
                Intrinsics.checkNotNullParameter(searchResult, "$result");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden through the clicked view before leaving the results
                // screen.
                KeyboardUtilsKt.hideKeyboard(it);
                // Opens the chat route with the message's channel type and id as fromMsgId, and
                // with the result's name and address.
                ARouterHelper.getInstance().build("/main/chat").withInt("channelType", chatMessage3.getChannelType()).withString("name", searchResult.getName()).withString("address", searchResult.getAddress()).withString("fromMsgId", chatMessage3.getMsgId()).navigation();
                return;

            case 10:
                SetEncryptPasswordDialogFragment setEncryptPasswordDialogFragment = (SetEncryptPasswordDialogFragment) this.target;
                Dialog dialog2 = (Dialog) this.extra;
                int requestCode2 = SetEncryptPasswordDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(setEncryptPasswordDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$this_apply");
                DialogSetEncryptPasswordBinding dialogSetEncryptPasswordBinding = setEncryptPasswordDialogFragment.binding;
                if (dialogSetEncryptPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads and validates the password exactly as kind 5 does: "" on null, 8 to 16
                // characters, then PasswordValidator, with the same two toasts.
                Editable text3 = dialogSetEncryptPasswordBinding.etPassword.getText();
                String raw2;
                String trimmed2;
                if (text3 == null || (raw2 = text3.toString()) == null || (trimmed2 = dd.o_2.I0(raw2).toString()) == null) {
                    trimmed2 = "";
                }
                // The value is stored in the field before it is checked, so invalid input remains
                // in password after a rejected click.
                setEncryptPasswordDialogFragment.password = trimmed2;
                if (trimmed2.length() < 8 || setEncryptPasswordDialogFragment.password.length() > 16) {
                    Context context3 = dialog2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    ToastUtils.show(context3, R.string.chat_tips_update_encrypt_pwd3);
                    return;
                } else if (!PasswordValidator.isValid(setEncryptPasswordDialogFragment.password)) {
                    Context context4 = dialog2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    ToastUtils.show(context4, R.string.chat_tips_update_encrypt_pwd4);
                    return;
                } else {
                    SecuritySettingViewModel securityViewModel = setEncryptPasswordDialogFragment.getSecurityViewModel();
                    String password = setEncryptPasswordDialogFragment.password;
                    Objects.requireNonNull(securityViewModel);
                    Intrinsics.checkNotNullParameter(password, "password");
                    // On success only, launches ChangeDefaultPasswordRequest on the security view
                    // model with the stored password.
                    ViewModelLaunchUtil.androidxLaunch$default(securityViewModel, false, false, new ChangeDefaultPasswordRequest(securityViewModel, password), 3);
                    return;
                }

            case 11:
                VerifyEncryptPasswordDialogFragment verifyEncryptPasswordDialogFragment = (VerifyEncryptPasswordDialogFragment) this.target;
                Dialog dialog3 = (Dialog) this.extra;
                int requestCode3 = VerifyEncryptPasswordDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(verifyEncryptPasswordDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog3, "$this_apply");
                DialogVerifyEncryptPasswordBinding dialogVerifyEncryptPasswordBinding = verifyEncryptPasswordDialogFragment.binding;
                if (dialogVerifyEncryptPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads and validates the password with the same rules and toasts as kinds 5 and
                // 10.
                Editable text4 = dialogVerifyEncryptPasswordBinding.etPassword.getText();
                String raw3;
                String trimmed3;
                if (text4 == null || (raw3 = text4.toString()) == null || (trimmed3 = dd.o_2.I0(raw3).toString()) == null) {
                    trimmed3 = "";
                }
                verifyEncryptPasswordDialogFragment.password = trimmed3;
                if (trimmed3.length() < 8 || verifyEncryptPasswordDialogFragment.password.length() > 16) {
                    Context context5 = dialog3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "context");
                    ToastUtils.show(context5, R.string.chat_tips_update_encrypt_pwd3);
                    return;
                } else if (!PasswordValidator.isValid(verifyEncryptPasswordDialogFragment.password)) {
                    Context context6 = dialog3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "context");
                    ToastUtils.show(context6, R.string.chat_tips_update_encrypt_pwd4);
                    return;
                } else if (verifyEncryptPasswordDialogFragment.type == 0) {
                    SecuritySettingViewModel securityViewModel2 = verifyEncryptPasswordDialogFragment.getSecurityViewModel();
                    String str3 = verifyEncryptPasswordDialogFragment.password;
                    Objects.requireNonNull(securityViewModel2);
                    Intrinsics.checkNotNullParameter(str3, "password");
                    ViewModelLaunchUtil.androidxLaunch$default(securityViewModel2, false, false, new PasswordCheckRequestBuilder(securityViewModel2, str3), 3);
                    return;
                } else {
                    if (verifyEncryptPasswordDialogFragment.type == 1) {
                        SecuritySettingViewModel securityViewModel3 = verifyEncryptPasswordDialogFragment.getSecurityViewModel();
                        String password2 = verifyEncryptPasswordDialogFragment.password;
                        Objects.requireNonNull(securityViewModel3);
                        Intrinsics.checkNotNullParameter(password2, "password");
                        ViewModelLaunchUtil.androidxLaunch$default(securityViewModel3, false, false, new SecurityPasswordRequest(securityViewModel3, password2), 3);
                        return;
                    } else if (verifyEncryptPasswordDialogFragment.type == 2) {
                        SecuritySettingViewModel securityViewModel4 = verifyEncryptPasswordDialogFragment.getSecurityViewModel();
                        String str4 = verifyEncryptPasswordDialogFragment.password;
                        Objects.requireNonNull(securityViewModel4);
                        Intrinsics.checkNotNullParameter(str4, "password");
                        ViewModelLaunchUtil.androidxLaunch$default(securityViewModel4, false, false, new PrivateKeyRequest(securityViewModel4, str4), 3);
                        return;
                    } else {
                        // Any other type value passes validation silently: no request is launched
                        // and no toast is shown.
                        return;
                    }
                }

            case 12:
                // Passes the captured qa.l_2 value, the dialog and the clicked view to
                // LocalNoteDialog.handleClick, which does the work for this kind.
                LocalNoteDialog.handleClick((qa.l_2) this.target, (LocalNoteDialog) this.extra, it);
                return;

            case 13:
                // Passes the captured qa.a_2 value, the input view and the clicked view to
                // ChatInputView.handleClick.
                ChatInputView.handleClick((qa.a_2) this.target, (ChatInputView) this.extra, it);
                return;

            case 14:
                ChatInputView chatInputView = (ChatInputView) this.target;
                String str5 = (String) this.extra;
                Intrinsics.checkNotNullParameter(chatInputView, "this$0");
                Intrinsics.checkNotNullParameter(str5, "$item");
                // binding is read again before every use, and a null binding at any of these reads
                // throws an uninitialized-property exception instead of skipping the insert.
                LayoutChatInputBinding layoutChatInputBinding = chatInputView.binding;
                if (layoutChatInputBinding != null) {
                    int selectionStart = layoutChatInputBinding.etInput.getSelectionStart();
                    LayoutChatInputBinding layoutChatInputBinding2 = chatInputView.binding;
                    if (layoutChatInputBinding2 != null) {
                        int selectionEnd = layoutChatInputBinding2.etInput.getSelectionEnd();
                        LayoutChatInputBinding layoutChatInputBinding3 = chatInputView.binding;
                        if (layoutChatInputBinding3 != null) {
                            String inputText = layoutChatInputBinding3.etInput.getText().toString();
                            StringBuilder sb = new StringBuilder(inputText);
                            // Replaces the current selection with the item; an empty selection
                            // simply inserts it at the cursor. Example: text "hello", selection 1
                            // to 3 and item "XY" give "hXYlo".
                            sb.replace(selectionStart, selectionEnd, str5);
                            LayoutChatInputBinding layoutChatInputBinding4 = chatInputView.binding;
                            if (layoutChatInputBinding4 != null) {
                                // setText replaces the whole content and resets the cursor, so the
                                // next step restores it.
                                layoutChatInputBinding4.etInput.setText(sb.toString());
                                LayoutChatInputBinding layoutChatInputBinding5 = chatInputView.binding;
                                if (layoutChatInputBinding5 != null) {
                                    // Puts the cursor right after the inserted text, at
                                    // selectionStart + item length. In the example above that is 1
                                    // + 2 = 3, between "XY" and "lo".
                                    layoutChatInputBinding5.etInput.setSelection(str5.length() + selectionStart);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            case 15:
                // Passes the dialog, the captured qa.l_2 value and the clicked view to
                // ForwardDialog.handleClick.
                ForwardDialog.handleClick((ForwardDialog) this.target, (qa.l_2) this.extra, it);
                return;

            default:
                // Reached only by kind 16, because the constructors set no other value that is
                // missing from the cases above. It passes the activity, the dialog and the clicked
                // view to PictureSelectorActivity.g.
                PictureSelectorActivity.g((PictureSelectorActivity) this.target, (PictureCustomDialog) this.extra, it);
                return;
        }
    }
}
