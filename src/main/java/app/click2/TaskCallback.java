/*
 * Dialog button handler for five confirm actions, picking by type what to run on click. Contact
 * deletion and single or multiple chat-message actions are delegated, along with the dialog, to
 * the owning activity's static handler. Server-group deletion and server history deletion start
 * their work in the view model and dismiss the dialog right away, without waiting for the request
 * or coroutine to finish.
 */
package app.click2;

import app.chat.data.ChatMessage;
import app.chat.target.ServerList;
import app.chat.vm.DeleteHistoryCoroutineKt;
import app.chat.vm.DeleteServerGroupRequest;
import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.contact.EditServerGroupActivity;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import com.bravarex.chat.login.EditServerActivity;
import com.bravarex.chat.vm.ChooseServerViewModel;
import com.bravarex.chat.vm.ServerManageViewModel;
import dialog.EasyDialog;
import dialog.EasyDialogContract;
import model.ContactError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import request.RequestScopeKt;

import java.util.ArrayList;
import java.util.Objects;

public final class TaskCallback implements EasyDialogContract.OnButtonClickListener {
	// selects which of the callbacks below this listener runs
	public final int type;
	/**
	 * Activity the action belongs to; its class matches the type set by the same constructor.
	 */
	public final Object owner;
	/**
	 * Item the action targets: a ContactError, a ServerGroupInfo, a ChatMessage, a list of
	 * messages or a ServerList.Node.
	 */
	public final Object arg;

	public TaskCallback(ContactInfoActivity contactInfoActivity, ContactError contactError) {
		this.type = 0;
		this.owner = contactInfoActivity;
		this.arg = contactError;
	}

	public TaskCallback(ChatActivity chatActivity, ArrayList arrayList) {
		this.type = 3;
		this.owner = chatActivity;
		this.arg = arrayList;
	}

	public TaskCallback(EditServerActivity editServerActivity, ServerList.Node serverItem) {
		this.type = 4;
		this.owner = editServerActivity;
		this.arg = serverItem;
	}

	public TaskCallback(ChatActivity chatActivity, ChatMessage chatMessage) {
		this.type = 2;
		this.owner = chatActivity;
		this.arg = chatMessage;
	}

	public TaskCallback(EditServerGroupActivity editServerGroupActivity, ServerGroupInfo serverGroupInfo) {
		this.type = 1;
		this.owner = editServerGroupActivity;
		this.arg = serverGroupInfo;
	}

	@Override // dialog.EasyDialogContract.OnButtonClickListener
	public final void onClick(EasyDialogContract easyDialogContract) {
		switch (this.type) {
			case 0:
				ContactInfoActivity.onDeleteConfirmed((ContactInfoActivity) this.owner, (ContactError) this.arg, easyDialogContract);
				return;
			case 1:
				EditServerGroupActivity this$0 = (EditServerGroupActivity) this.owner;
				ServerGroupInfo this_apply = (ServerGroupInfo) this.arg;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
				ServerManageViewModel model = this$0.getViewModel();
				String id = this_apply.getId();
				// Throws NullPointerException if the activity has no view model, before any
				// request is made.
				Objects.requireNonNull(model);
				Intrinsics.checkNotNullParameter(id, "id");
				// The delete request runs in the view model's request scope for the group's id;
				// both false flags are passed through unchanged.
				RequestScopeKt.request(model, false, false, new DeleteServerGroupRequest(model, id));
				((EasyDialog) easyDialogContract).dismiss();
				return;
			case 2:
				ChatActivity.onMessageAction((ChatActivity) this.owner, (ChatMessage) this.arg, easyDialogContract);
				return;
			case 3:
				ChatActivity.onMessagesAction((ChatActivity) this.owner, (ArrayList) this.arg, easyDialogContract);
				return;
			default:
				EditServerActivity this$02 = (EditServerActivity) this.owner;
				ServerList.Node this_apply2 = (ServerList.Node) this.arg;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
				ChooseServerViewModel model2 = this$02.getViewModel();
				int id2 = this_apply2.getId();
				Objects.requireNonNull(model2);
				// Launches deleteHistory for the node's id in the view model's coroutine scope
				// with the default start, so it is scheduled at once and outlives this dialog.
				BuildersKt.launch(model2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DeleteHistoryCoroutineKt.deleteHistory(model2, id2, c));
				((EasyDialog) easyDialogContract).dismiss();
				return;
		}
	}
}
