/*
 * One LiveData observer class serves nine screens. Each constructor records its owner and a kind
 * from 0 to 8, and onChanged switches on that kind to cast the emitted value and update that
 * owner. Kinds 0, 2, 4 and 7 pass the value to a static handler on the owner. Kind 1 fills or
 * hides the company header, and kind 3 checks a forward target and builds the outgoing messages.
 * Kind 5 shows wallet extract entries, kind 6 pushes coin display items, and kind 8 replaces or
 * appends transaction pages. A value of the wrong type for the kind fails with a
 * ClassCastException.
 */
package observer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.address.FormatUtils;
import app.address.MiscUtils;
import app.chat.data.ChatMessage;
import app.chat.data.MessageUtils;
import app.chat.target.ChatTargetOwner;
import app.chat.target.ForwardData;
import app.file.ResultUtils;

import message.ContactError;
import message.MessageContent;
import message.MessageSource;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.setting.SettingCenterActivity;
import com.bravarex.chat.ui.ContactFragment;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.ForwardSelectFragment;
import com.bravarex.chat.ui.SearchUserActivity;
import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.bravarex.chat.wallet.ui.coins.AbstractCoinFragment;
import com.bravarex.chat.wallet.ui.coins.HomeCoinFragment;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment;
import com.bravarex.chat.widget.ForwardDialog;

import chat.ui.lambda.ForwardSelectLambda;

import company.Company;
import company.CompanyUser;

import collections.ChatTargetType;
import collections.ServerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import extract.ExtractItem;

import prefs.AudioConstants;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;

import kotlin.reflect.KProperty;

import transaction.TransactionPaging;

import ui.AvatarImages;
import app.ui.ext.ToastUtils;
import app.ui.ext.ViewUtils;

public final class SwitchObserver implements Observer {
    /**
     * Set once by the constructor that was used. Kind 8 has no case label and is reached through
     * default.
     */
    public final int kind;
    /**
     * Held as Object and cast back to the concrete screen type inside the branch that kind
     * selects.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object value) {

        int kind = this.kind;
        // Starts at 1, meaning hide. Kind 5 sets it to 0 as soon as it finds an extract code other
        // than "0".
        int hideExtract = 1;
        // Only kind 1 reads or changes this. It decides whether the manage entry is hidden.
        boolean hideManage = false;

        switch (kind) {
            case 0:
                SettingCenterActivity.handleChanged((SettingCenterActivity) this.owner, (Boolean) value);
                return;

            case 1:
                ContactFragment contactFragment = (ContactFragment) this.owner;
                CompanyUser companyUser = (CompanyUser) value;
                KProperty[] propertyDelegates = ContactFragment.propertyDelegates;

                Intrinsics.checkNotNullParameter(contactFragment, "this$0");
                // The header shows only for users that pass hasValidId. Otherwise the whole header
                // root is set to 8, which is View.GONE.
                if (MiscUtils.hasValidId(companyUser)) {

                    View oaHeaderRoot = contactFragment.getBinding().oaHeader.root;
                    Intrinsics.checkNotNullExpressionValue(oaHeaderRoot, "binding.oaHeader.root");
                    oaHeaderRoot.setVisibility(0);

                    // getCompany may return null. In that case the name and id texts are set to
                    // null, and the avatar load gets a null avatar.
                    Company company = companyUser.getCompany();
                    contactFragment.getBinding().oaHeader.tvEpName
                            .setText(company == null ? null : company.getName());
                    company = companyUser.getCompany();
                    contactFragment.getBinding().oaHeader.tvEpId
                            .setText(company == null ? null : company.getId());

                    ChatAvatarView ivEpAvatar = contactFragment.getBinding().oaHeader.ivEpAvatar;
                    Intrinsics.checkNotNullExpressionValue(ivEpAvatar, "binding.oaHeader.ivEpAvatar");
                    company = companyUser.getCompany();

                    // The company avatar is loaded into the header view, with default_avatar_ep as
                    // the fallback resource.
                    AvatarImages.load(
                            ivEpAvatar,
                            company == null ? null : company.getAvatar(),
                            R.mipmap.default_avatar_ep,
                            null,
                            4
                    );

                    View tvManage = contactFragment.getBinding().oaHeader.tvManage;
                    Intrinsics.checkNotNullExpressionValue(tvManage, "binding.oaHeader.tvManage");

                    // Management entry is hidden for the placeholder company and for roles above 1
                    if (!Intrinsics.areEqual(companyUser.getId(), "empty")) {
                        // For example, a real user with role 1 keeps the entry visible (0 is
                        // View.VISIBLE), while role 2 or a user with id "empty" hides it (8 is
                        // View.GONE).
                        if (companyUser.getRole() > 1) hideManage = true;
                    } else {
                        hideManage = true;
                    }

                    tvManage.setVisibility(hideManage ? 8 : 0);

                    // Both listeners are set again on every emission and replace the earlier ones.
                    // Each gets the fragment, so clicks go back to it.
                    contactFragment.getBinding().oaHeader.tvManage.setOnClickListener(
                            new ClickDispatcher(contactFragment)
                    );

                    contactFragment.getBinding().oaHeader.layoutEp.setOnClickListener(
                            new ClickDispatcher2(contactFragment)
                    );

                } else {

                    View oaHeaderRoot = contactFragment.getBinding().oaHeader.root;
                    Intrinsics.checkNotNullExpressionValue(oaHeaderRoot, "binding.oaHeader.root");
                    oaHeaderRoot.setVisibility(8);
                }
                return;

            case 2:
                EditAvatarActivity.handleChanged((EditAvatarActivity) this.owner, (String) value);
                return;

            case 3:
                ForwardSelectFragment forwardSelectFragment = (ForwardSelectFragment) this.owner;
                ChatTargetOwner chatTargetOwner = (ChatTargetOwner) value;
                int forwardPosition = ForwardSelectFragment.initialPosition;

                Intrinsics.checkNotNullParameter(forwardSelectFragment, "this$0");

                // The checks run in order: a null target, a target equal to the current user (the
                // self toast), and a target with no servers. Only a target that passes all three
                // reaches message building.
                if (chatTargetOwner == null) {

                    ToastUtils.show(
                            forwardSelectFragment,
                            R.string.chat_tips_can_not_forward_group,
                            0,
                            null,
                            6
                    );

                } else if (!Intrinsics.areEqual(
                        chatTargetOwner.getId(),
                        forwardSelectFragment.getViewModel().getUserId()
                )) {

                    // A target whose server list is empty is rejected with the no-server toast.
                    if (!chatTargetOwner.getServers().isEmpty()) {

                        // This holds the messages to forward: one built from preSend, the
                        // forwardable subset of messages, or the shared empty list.
                        List list;

                        // When both preSend and messages are set, preSend wins, so the selected
                        // messages are ignored.
                        if (forwardSelectFragment.preSend != null) {

                            ForwardSelectFragment.ForwardSelectViewModel viewModel =
                                    forwardSelectFragment.getViewModel();

                            ForwardData data = forwardSelectFragment.preSend;
                            Intrinsics.checkNotNull(data);

                            // The sender name comes from the view model's delegate2. A null name
                            // and a null target id are each replaced by an empty string.
                            String nickname = viewModel.delegate2.getValue();
                            String receiver = chatTargetOwner.getId();

                            int type = chatTargetOwner.getType();
                            int flags = data.getFlags();
                            MessageContent content = data.getContent();
                            MessageSource source = data.getSource();

                            Intrinsics.checkNotNullParameter(content, "content");

                            // Builds one new message for the target, with a freshly generated id
                            // and the current time. Flags, content and source are copied from the
                            // pending forward data.
                            list = ResultUtils.wrapInList(
                                    new ChatMessage(
                                            0L,
                                            FormatUtils.generateId(),
                                            type,
                                            nickname == null ? "" : nickname,
                                            receiver == null ? "" : receiver,
                                            System.currentTimeMillis(),
                                            0,
                                            flags,
                                            content,
                                            source,
                                            null
                                    )
                            );

                        } else if (forwardSelectFragment.messages != null &&
                                !forwardSelectFragment.messages.isEmpty()) {

                            ForwardSelectFragment.ForwardSelectViewModel viewModel =
                                    forwardSelectFragment.getViewModel();

                            List messages = forwardSelectFragment.messages;
                            Intrinsics.checkNotNull(messages);

                            ArrayList forwardable = new ArrayList();

                            // The first pass keeps only the messages that isForwardable accepts.
                            // For example, five selected messages with two rejected give three
                            // outgoing messages.
                            for (Object element : (Iterable) messages) {

                                ChatMessage chatMessage = (ChatMessage) element;

                                if (MessageUtils.isForwardable(chatMessage)) {
                                    forwardable.add(element);
                                }
                            }

                            ArrayList out = new ArrayList();

                            for (Object element : (ArrayList) forwardable) {

                                ChatMessage chatMessage = (ChatMessage) element;

                                String nickname = viewModel.delegate2.getValue();
                                String receiver = chatTargetOwner.getId();
                                int type = chatTargetOwner.getType();
                                int flags = chatMessage.getFlags();

                                MessageContent content = chatMessage.getContent();
                                // Mentions are cleared on the content object returned by
                                // getContent, and that object is then reused in the new message.
                                // The quote is cleared as well only when CLEAR_ON_FORWARD is true.
                                content.setMentions(null);

                                if (AudioConstants.CLEAR_ON_FORWARD) {

                                    content.setQuote(null);
                                }

                                MessageSource source = chatMessage.getSource();

                                // Each kept message becomes a new message for the target, with its
                                // own generated id and timestamp. It keeps the original flags,
                                // content and source.
                                out.add(
                                        new ChatMessage(
                                                0L,
                                                FormatUtils.generateId(),
                                                type,
                                                nickname == null ? "" : nickname,
                                                receiver == null ? "" : receiver,
                                                System.currentTimeMillis(),
                                                0,
                                                flags,
                                                content,
                                                source,
                                                null
                                        )
                                );
                            }

                            list = out;

                        } else {

                            // With no pending data and no selected messages, the result is the
                            // shared empty list, which the next check turns into the empty-message
                            // toast.
                            list = ChatTargetType.EMPTY_LIST;
                        }

                        // This branch is also reached when every selected message was filtered out
                        // as not forwardable.
                        if (list.isEmpty()) {

                            ToastUtils.show(
                                    forwardSelectFragment,
                                    R.string.chat_tips_forward_msg_empty,
                                    0,
                                    null,
                                    6
                            );

                        } else {

                            // requireContext throws IllegalStateException if the fragment is not
                            // attached when the value arrives.
                            Context context = forwardSelectFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                            // The dialog receives the built messages and the target.
                            // ForwardSelectLambda carries the fragment and target for the dialog's
                            // callback.
                            new ForwardDialog(
                                    context,
                                    list,
                                    chatTargetOwner,
                                    new ForwardSelectLambda(forwardSelectFragment, chatTargetOwner)
                            ).show();
                        }

                    } else {

                        ToastUtils.show(
                                forwardSelectFragment,
                                R.string.chat_tips_can_not_forward_no_server,
                                0,
                                null,
                                6
                        );
                    }

                } else {

                    ToastUtils.show(
                            forwardSelectFragment,
                            R.string.chat_tips_can_not_forward_self,
                            0,
                            null,
                            6
                    );
                }
                return;

            case 4:
                SearchUserActivity.handleError((SearchUserActivity) this.owner, (ContactError) value);
                return;

            case 5:
                WalletIndexFragment walletIndexFragment = (WalletIndexFragment) this.owner;
                List items = (List) value;
                WalletIndexFragment.Companion companion = WalletIndexFragment.Companion;

                Intrinsics.checkNotNullParameter(walletIndexFragment, "this$0");
                // A null list fails this check with a NullPointerException before any view is
                // touched.
                Intrinsics.checkNotNullExpressionValue(items, "it");

                // The extract layout is hidden unless some item has a code other than "0"
                if (!items.isEmpty()) {
                    // The scan stops at the first code not equal to "0". For example, codes
                    // ["0","2"] show the layout, while ["0","0"] or an empty list hide it.
                    Iterator it = items.iterator();

                    while (true) {

                        if (!it.hasNext()) {
                            break;
                        }

                        if (!Intrinsics.areEqual(
                                ((ExtractItem) it.next()).getCode(),
                                "0"
                        )) {
                            hideExtract = 0;
                            break;
                        }
                    }
                }

                // Hiding leaves extractItems as they were; the list is refreshed only on the show
                // path.
                if (hideExtract != 0) {

                    View extractLayout = walletIndexFragment.getBinding().extractLayout;
                    Intrinsics.checkNotNullExpressionValue(extractLayout, "binding.extractLayout");
                    extractLayout.setVisibility(8);

                } else {

                    // extractItems is replaced with the new list, in its original order, before
                    // the layout and tips are shown.
                    walletIndexFragment.extractItems.clear();
                    walletIndexFragment.extractItems.addAll(items);

                    View extractLayout = walletIndexFragment.getBinding().extractLayout;
                    Intrinsics.checkNotNullExpressionValue(extractLayout, "binding.extractLayout");
                    extractLayout.setVisibility(0);

                    TextView tvExtractTips = walletIndexFragment.getBinding().tvExtractTips;
                    Intrinsics.checkNotNullExpressionValue(tvExtractTips, "binding.tvExtractTips");

                    ViewUtils.show(tvExtractTips);
                }
                return;

            case 6:
                AbstractCoinFragment homeCoinFragment = (HomeCoinFragment) this.owner;
                List coins = (List) value;
                int coinPosition = HomeCoinFragment.INITIAL_POSITION;

                Intrinsics.checkNotNullParameter(homeCoinFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(coins, "coins");

                // The coin list is copied and then converted to display items before they are
                // handed to the binding's w method.
                homeCoinFragment.getBinding().w(
                        ServerUtil.toDisplayItems(ServerUtil.copyList(coins))
                );
                return;

            case 7:
                SearchCoinActivity.handleCoins((SearchCoinActivity) this.owner, (List) value);
                return;

            default:
                // Kind 8 lands here and treats the value as one page of transactions.
                TransactionListFragment transactionListFragment =
                        (TransactionListFragment) this.owner;

                TransactionPaging.Page page = (TransactionPaging.Page) value;

                TransactionListFragment.Factory factory =
                        TransactionListFragment.Companion;

                Intrinsics.checkNotNullParameter(transactionListFragment, "this$0");

                // offset grows by the page's item count on refresh pages and on appended pages
                // alike. For example, it goes from 0 to 20 after a 20-item page.
                int itemCount = page.getItems().size();
                transactionListFragment.offset += (long) itemCount;

                // A refresh page replaces the adapter data through z, after m(true) is called on
                // the refresh layout. Any other page is appended through b.
                if (page.isRefresh()) {

                    transactionListFragment.getBinding().refreshLayout.m(true);

                    // refreshLayout.j is called only for a page shorter than PAGE_SIZE. For
                    // example, if PAGE_SIZE were 20, a 12-item page calls it and a 20-item page
                    // does not.
                    if (itemCount < AudioConstants.PAGE_SIZE) {
                        transactionListFragment.getBinding().refreshLayout.j();
                    }

                    BaseQuickAdapter<TransactionPaging, BaseViewHolder> baseQuickAdapter =
                            transactionListFragment.adapter;

                    // adapter is a late-initialised property, so reading it before assignment
                    // throws UninitializedPropertyAccessException naming mAdapter. The throw null
                    // after it is never reached.
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }

                    baseQuickAdapter.z(page.getItems());

                } else {

                    BaseQuickAdapter<TransactionPaging, BaseViewHolder> baseQuickAdapter =
                            transactionListFragment.adapter;

                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }

                    baseQuickAdapter.b(page.getItems());

                    // On appended pages, a short page calls j() and a full page calls i(true). A
                    // page of exactly PAGE_SIZE items counts as full.
                    if (itemCount < AudioConstants.PAGE_SIZE) {
                        transactionListFragment.getBinding().refreshLayout.j();
                    } else {
                        transactionListFragment.getBinding().refreshLayout.i(true);
                    }
                }
        }
    }

    /**
     * Each constructor ties kind to the branch that casts owner back to the constructor's
     * parameter type, so the two must stay in step.
     */
    public SwitchObserver(SettingCenterActivity settingCenterActivity) {
        this.kind = 0;
        this.owner = settingCenterActivity;
    }

    public SwitchObserver(ContactFragment contactFragment) {
        this.kind = 1;
        this.owner = contactFragment;
    }

    public SwitchObserver(EditAvatarActivity editAvatarActivity) {
        this.kind = 2;
        this.owner = editAvatarActivity;
    }

    public SwitchObserver(ForwardSelectFragment forwardSelectFragment) {
        this.kind = 3;
        this.owner = forwardSelectFragment;
    }

    public SwitchObserver(SearchUserActivity searchUserActivity) {
        this.kind = 4;
        this.owner = searchUserActivity;
    }

    public SwitchObserver(WalletIndexFragment walletIndexFragment) {
        this.kind = 5;
        this.owner = walletIndexFragment;
    }

    public SwitchObserver(HomeCoinFragment homeCoinFragment) {
        this.kind = 6;
        this.owner = homeCoinFragment;
    }

    public SwitchObserver(SearchCoinActivity searchCoinActivity) {
        this.kind = 7;
        this.owner = searchCoinActivity;
    }

    public SwitchObserver(TransactionListFragment transactionListFragment) {
        this.kind = 8;
        this.owner = transactionListFragment;
    }
}
