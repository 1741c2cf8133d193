/*
 * Routes a LiveData change to one of seven handlers, picked by the type each constructor fixes,
 * using the owner and one argument captured at construction. Connection updates become a key/value
 * pair plus a fresh state, and contact and group updates go to static methods on their activities.
 * Image and video download results become toasts and hide the captured view, and loading states
 * drive a swipe spinner. The casts in onChanged rely on each constructor pairing the type with
 * matching owner and arg classes, and on the observed LiveData emitting the value class that
 * branch expects.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import message.MessageContent.ForwardItem;
import app.chat.data.ChatMessage;
import com.bravarex.chat.R;
import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.media.ImageGalleryFragment;
import com.bravarex.chat.media.VideoGalleryFragment;
import com.bravarex.chat.wallet.ui.AssetsListFragment;
import company.Company;
import app.interceptor.DownloadFile;
import kotlin.Pair;
import result.Result;
import message.MessageContent;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ext.ToastUtils;
import state.LoadingState;
import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentEventObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	/**
	 * Screen or manager the chosen branch acts on; its runtime class matches the type set by the
	 * same constructor.
	 */
	public final Object owner;
	/**
	 * Value captured with the observer that the branch needs besides the emitted value: a view,
	 * ref, company, server, URL or refresh layout.
	 */
	public final Object arg;

	public FragmentEventObserver(VideoGalleryFragment videoGalleryFragment, View view) {
		this.type = 5;
		this.arg = view;
		this.owner = videoGalleryFragment;
	}

	public FragmentEventObserver(ImageGalleryFragment imageGalleryFragment, View view) {
		this.type = 4;
		this.arg = view;
		this.owner = imageGalleryFragment;
	}

	public FragmentEventObserver(ContactInfoActivity contactInfoActivity, ObjectRef objectRef) {
		this.type = 1;
		this.arg = objectRef;
		this.owner = contactInfoActivity;
	}

	public FragmentEventObserver(AssetsListFragment assetsListFragment, SwipeRefreshLayout swipeRefreshLayout) {
		this.type = 6;
		this.owner = assetsListFragment;
		this.arg = swipeRefreshLayout;
	}

	public FragmentEventObserver(ContactInfoActivity contactInfoActivity, Company company) {
		this.type = 2;
		this.arg = company;
		this.owner = contactInfoActivity;
	}

	public FragmentEventObserver(GroupInfoActivity groupInfoActivity, Server server) {
		this.type = 3;
		this.arg = server;
		this.owner = groupInfoActivity;
	}

	public FragmentEventObserver(ConnectionManager connectionManager, String str) {
		this.type = 0;
		this.arg = str;
		this.owner = connectionManager;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				// The emitted Integer is paired with the captured URL after normalizing it through
				// ConnectionManager.Companion.keyOf, the same function ServerGroupObserver applies
				// to each row's address before matching.
				ConnectionManager this$0 = (ConnectionManager) this.owner;
				String url = (String) this.arg;
				Integer num = (Integer) obj;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(url, "$url");
				MutableLiveData pairLiveData = this$0.getPairLiveData();
				String normalizeUrl = ConnectionManager.Companion.keyOf(url);
				// The pair is set before the aggregate state, so pairLiveData observers run first;
				// setValue must be called on the main thread.
				pairLiveData.setValue(new Pair<>(normalizeUrl, num));
				this$0.getStateLiveData().setValue(this$0.getState());
				return;
			case 1:
				// Remark, company and server updates carry a Pair and are handled entirely by the
				// activities' static methods, together with the captured value.
				ContactInfoActivity.onRemarkChanged((ContactInfoActivity) this.owner, (ObjectRef) this.arg, (Pair) obj);
				return;
			case 2:
				ContactInfoActivity.onCompanyLoaded((ContactInfoActivity) this.owner, (Company) this.arg, (Pair) obj);
				return;
			case 3:
				GroupInfoActivity.onServerChanged((GroupInfoActivity) this.owner, (Server) this.arg, (Pair) obj);
				return;
			case 4:
				Fragment imageGalleryFragment = (ImageGalleryFragment) this.owner;
				View view = (View) this.arg;
				Result result = (Result) obj;
				// Success shows the saved file's absolute path and hides the captured view (GONE),
				// Failure shows the error message, and any other Result subtype is ignored.
				if (result instanceof Result.Success) {
					String string = imageGalleryFragment.getString(R.string.chat_tips_image_download_to, ((DownloadFile) result.data()).getAbsolutePath());
					Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chat_…, it.data().absolutePath)");
					ToastUtils.show(imageGalleryFragment, string, 1);
					view.setVisibility(8);
					return;
				} else if (result instanceof Result.Failure) {
					String string2 = imageGalleryFragment.getString(R.string.chat_tips_download_fail, result.error().getMessage());
					Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.chat_…fail, it.error().message)");
					ToastUtils.show(imageGalleryFragment, string2);
					return;
				} else {
					return;
				}
			case 5:
				VideoGalleryFragment this$02 = (VideoGalleryFragment) this.owner;
				View view2 = (View) this.arg;
				Result result2 = (Result) obj;
				if (result2 instanceof Result.Success) {
					// The video source is the stored message's URL when a message is set and index
					// is -1; otherwise it is the chat item's content URL, falling back to fileUrl
					// when the item, its content or its URL is null.
					if (this$02.message != null && this$02.index == -1) {
						VideoView videoView = this$02.getBinding().videoView;
						ChatMessage chatMessage = this$02.message;
						Intrinsics.checkNotNull(chatMessage);
						videoView.setUrl(chatMessage.getContent().getUrl());
					} else {
						VideoView videoView2 = this$02.getBinding().videoView;
						ForwardItem chatListItem = this$02.chatItem;
						String url2 = null;
						MessageContent messageContent;
						if (chatListItem != null && (messageContent = chatListItem.getContent()) != null) {
							url2 = messageContent.getUrl();
						}
						if (url2 == null) {
							url2 = this$02.fileUrl;
						}
						videoView2.setUrl(url2);
					}
					// The player URL is reset even when no view was captured; only the toast and
					// the hiding depend on a non-null view.
					if (view2 != null) {
						String string3 = this$02.getString(R.string.chat_tips_video_download_to, ((DownloadFile) result2.data()).getAbsolutePath());
						Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.chat_…, it.data().absolutePath)");
						ToastUtils.show(this$02, string3, 1);
						view2.setVisibility(8);
						return;
					}
					return;
				} else if (result2 instanceof Result.Failure) {
					String string4 = this$02.getString(R.string.chat_tips_download_fail, result2.error().getMessage());
					Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.chat_…fail, it.error().message)");
					ToastUtils.show(this$02, string4);
					return;
				} else {
					return;
				}
			default:
				// Branch for the AssetsListFragment constructor; any type not listed above also
				// lands here.
				AssetsListFragment this$03 = (AssetsListFragment) this.owner;
				SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.arg;
				LoadingState loadingState = (LoadingState) obj;
				Intrinsics.checkNotNullParameter(this$03, "this$0");
				// When silentRefresh is set the spinner is left as it is, so loading states from
				// those reloads never move it.
				if (!this$03.silentRefresh) {
					refreshLayout.setRefreshing(loadingState.isLoading());
					return;
				}
				return;
		}
	}
}
