/*
 * Acts as one LiveData observer whose onChanged switches on a kind code, fixed by the constructor
 * that built it, and hands each emitted value to the screen, view model, service or mediator held
 * in target. Some branches only call a static handler on the target's class. Others do the work
 * inline: they rebuild server connections from a URL list, load sorted user lists, refresh session
 * status rows, subscribe to or drop contact error updates on login changes, rebuild group pages,
 * open screens after a group is picked, forward downloaded media, and filter out stale search
 * results. The runtime type of each value must match what its kind's branch casts it to.
 */
package app.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.address.FileSizeFormatter;
import app.address.FormatUtils;

import bus.LiveDataBus;
import bus.MainEvents;

import app.chat.data.ChatMessage;
import app.chat.data.RecentMsg;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.adapter.GroupPagerAdapter;
import com.bravarex.chat.bean.mnem.BlockListFragment;
import com.bravarex.chat.contact.AddFriendActivity;
import com.bravarex.chat.contact.ContactListFragment;
import com.bravarex.chat.contact.UserListFragment;
import com.bravarex.chat.conversation.ForwardListActivity;
import com.bravarex.chat.conversation.SessionListFragment;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import com.bravarex.chat.core.service.MessageService;
import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding;
import com.bravarex.chat.group.AdminListActivity;
import com.bravarex.chat.group.EditGroupAvatarActivity;
import com.bravarex.chat.group.GroupFragment;
import com.bravarex.chat.group.GroupQRCodeActivity;
import com.bravarex.chat.group.MuteListActivity;
import com.bravarex.chat.group.RemoveGroupUserActivity;
import com.bravarex.chat.group.SelectGroupMemberFragment;
import com.bravarex.chat.group.SelectGroupMemberTypeFragment;
import com.bravarex.chat.group.SetAdminActivity;
import com.bravarex.chat.login.ChooseLoginActivity;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.login.words.CreateMnemActivity;
import com.bravarex.chat.login.words.ImportMnemFragment;
import com.bravarex.chat.media.ChatFileFragment;
import com.bravarex.chat.media.ChatMediaFragment;
import com.bravarex.chat.media.ImageGalleryFragment;
import com.bravarex.chat.media.SearchFileActivity;
import com.bravarex.chat.media.VideoGalleryFragment;
import com.bravarex.chat.redpacket.ui.RedPacketRecordActivity;
import com.bravarex.chat.search.SearchChatLogFragment;
import com.bravarex.chat.search.SearchHistoryFragment;
import com.seltavex.architecture.base.BaseFragment;

import contact.ContactViewModel;

import dtalk.biz.Biz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.login.listeners.DecryptRunnable;

import app.chat.vm.ChatMediaEntity;

import model.ContactError;
import message.MessageContent;

import prefs.DatabaseProvider;

import result.Result;
import app.interceptor.DownloadFile;

import app.click.RouteConfig;

import router.ARouterHelper;

import state.LoadingState;

import app.tab.TabPosition;

import app.chat.target.SearchResult;
import app.chat.target.Transaction2;

import app.ui.ext.ToastUtils;

import okhttp3.HttpUrl;

import user.UserInfo;

import app.file.ActivityStack;

// One observer class shared by many screens; kind selects which target handles the change.
public final class ObserverDispatcher implements Observer {
    /**
     * Chooses the branch in onChanged. Codes 0 to 28 have their own case labels, and any other
     * value, including the 29 set by the search history constructor, falls into the default
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts to and acts on. It is set once with kind by the same
     * constructor, so the cast in each branch matches the constructor's parameter type.
     */
    public final Object target;

    /**
     * Code 0 makes onChanged treat the value as a list of server URLs and rebuild this view
     * model's connection map from it.
     */
    public ObserverDispatcher(ServerViewModel serverViewModel) {
        this.kind = 0;
        this.target = serverViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        // Starts empty and is overwritten by the downloaded file path in the image and video
        // branches only when that path is non-null. It is shared by cases 24 and 26.
        String filePath = "";
        switch (i) {
            case 0:
                ServerViewModel serverViewModel = (ServerViewModel) this.target;
                List<String> list = (List) value;
                Intrinsics.checkNotNullParameter(serverViewModel, "this$0");
                ActivityStack.INSTANCE.register(serverViewModel);
                Intrinsics.checkNotNullExpressionValue(list, "servers");
                // An empty server list returns right away, so the stored URLs, the map and the
                // published snapshot keep their previous contents.
                if (true ^ list.isEmpty()) {
                    // The stored URL list is cleared and refilled, not merged, so it always
                    // mirrors the latest non-empty emission.
                    serverViewModel.serverUrls.clear();
                    List urls = serverViewModel.serverUrls;
                    // Presizes the list to the input size when it is a Collection, or to 10
                    // otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (String url : list) {
                        // Uri.Builder.path replaces the whole path and keeps scheme, authority and
                        // query. For example, a URL with path /api/v1 and a query comes out with
                        // path /sub/ and the same query.
                        arrayList.add(Uri.parse(url).buildUpon().path("/sub/").build().toString());
                    }
                    urls.addAll(CollectionsKt.toList(arrayList));
                    // With no registered observers, only the URL list is refreshed. No connection
                    // is opened or closed and no snapshot is posted.
                    if (true ^ serverViewModel.observers.isEmpty()) {
                        // A LinkedHashMap keeps entries in the order of serverUrls, so the map
                        // built here follows the emitted order.
                        Map hashMap = new LinkedHashMap();
                        for (String serverUrl : serverViewModel.serverUrls) {
                            // Removing the reused entry here, before closeAll runs, means
                            // serverMap holds only servers that dropped out of the list by then.
                            // If two URLs map to the same key, only the first gets an entry.
                            if (hashMap.containsKey(ConnectionManager.Companion.keyOf(serverUrl))) {
                                // Duplicate keys are skipped so a second URL with the same key
                                // neither creates a second ServerInfo nor takes a cached one.
                                continue;
                            }
                            // remove, not get, so a cached entry moves from serverMap into the new
                            // map. Because of this, closeAll below reaches only the servers that
                            // were left behind.
                            ServerInfo cached = serverViewModel.serverMap.remove(ConnectionManager.Companion.keyOf(serverUrl));
                            if (cached != null) {
                                hashMap.put(ConnectionManager.Companion.keyOf(serverUrl), cached);
                            } else {
                                String candidateUrl = serverUrl;
                                // HttpUrl.parse returns null for text it cannot parse, and the
                                // check on the next line also rejects any scheme other than http
                                // or https.
                                HttpUrl parsedUrl = HttpUrl.parse(candidateUrl);
                                if (!(parsedUrl == null || !Intrinsics.areEqual(parsedUrl.scheme(), "https") && !Intrinsics.areEqual(parsedUrl.scheme(), "http"))) {
                                    // HttpUrl.port() gives the scheme default when no port is
                                    // written, 80 for http and 443 for https, so a URL without an
                                    // explicit port still passes the 1 to 65535 range check.
                                    int port = parsedUrl.port();
                                    if (port <= 65535 && port >= 1) {
                                        // A null result from createServerInfo leaves that URL out
                                        // of the new map, so it has no connection until a later
                                        // emission produces one.
                                        ServerInfo serverInfo = serverViewModel.createServerInfo(candidateUrl);
                                        if (serverInfo != null) {
                                            hashMap.put(ConnectionManager.Companion.keyOf(serverUrl), serverInfo);
                                        }
                                    }
                                }
                            }
                        }
                        // closeAll runs before putAll, so the reused and newly created entries are
                        // added only after the leftover servers have been closed. Reversing these
                        // two lines would pass the new entries to closeAll as well.
                        serverViewModel.closeAll();
                        serverViewModel.serverMap.putAll(hashMap);
                        // Publishes a fresh snapshot only after the map is complete, so observers
                        // of the server LiveData never see a half-built map.
                        serverViewModel.getServerLiveData().setValue(serverViewModel.snapshot());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Code 1 shows the block list: the emitted users are sorted with the fragment's
                // comparator, and setList replaces the adapter's data with the sorted copy.
                UserListFragment userListFragment = (BlockListFragment) this.target;
                List blockedUsers = (List) value;
                int blockDefaultType = BlockListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                BaseQuickAdapter blockAdapter = userListFragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(blockedUsers, "it");
                blockAdapter.setList(CollectionsKt.sortedWith(blockedUsers, userListFragment.getComparator()));
                return;
            case 2:
                // Loading state changes for the add friend screen are passed straight to its
                // static handler.
                AddFriendActivity.handleLoading((AddFriendActivity) this.target, (LoadingState) value);
                return;
            case 3:
                // Code 3 works like code 1 but for the contact list fragment: it sorts with that
                // fragment's comparator and replaces the adapter contents.
                UserListFragment userListFragment2 = (ContactListFragment) this.target;
                List contacts = (List) value;
                int contactDefaultType = ContactListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(userListFragment2, "this$0");
                BaseQuickAdapter contactAdapter = userListFragment2.getAdapter();
                Intrinsics.checkNotNullExpressionValue(contacts, "it");
                contactAdapter.setList(CollectionsKt.sortedWith(contacts, userListFragment2.getComparator()));
                return;
            case 4:
                // Code 4 reports a download result with a toast. A success shows a fixed message,
                // a failure appends the error's message, and any other Result subtype shows
                // nothing.
                ForwardListActivity forwardListActivity = (ForwardListActivity) this.target;
                Result downloadResult = (Result) value;
                Objects.requireNonNull(downloadResult);
                if (downloadResult instanceof Result.Success) {
                    ToastUtils.show(forwardListActivity, "下载完成");
                    return;
                }
                if (downloadResult instanceof Result.Failure) {
                    ToastUtils.show(forwardListActivity, Intrinsics.stringPlus("下载失败，", downloadResult.error().getMessage()));
                    return;
                }
                return;
            case 5:
                // Code 5 receives a pair of a server key and an integer status and updates every
                // session row whose first server maps to that key.
                SessionListFragment sessionListFragment = (SessionListFragment) this.target;
                Pair pair = (Pair) value;
                SessionListFragment.Companion companion = SessionListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
                String serverKey = (String) pair.component1();
                int intValue = ((Number) pair.component2()).intValue();
                BaseQuickAdapter sessionAdapter = sessionListFragment.mAdapter;
                if (sessionAdapter == null) {
                    // Accessing mAdapter before it is set throws here rather than failing
                    // silently.
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                int index = 0;
                for (Object item : sessionAdapter.getData()) {
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow before it is used as an
                    // adapter position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Only the first server of each recent message is compared. A row with no
                    // server, or with a null address, gets a null key, which matches only when the
                    // emitted key is itself null.
                    Server server = CollectionsKt.firstOrNull(((RecentMsg) item).getServers());
                    String serverAddress;
                    String itemKey;
                    if (server != null && (serverAddress = server.getAddress()) != null) {
                        itemKey = ConnectionManager.Companion.keyOf(serverAddress);
                    } else {
                        itemKey = null;
                    }
                    if (Intrinsics.areEqual(itemKey, serverKey)) {
                        RecyclerView.Adapter sessionAdapter2 = sessionListFragment.mAdapter;
                        if (sessionAdapter2 != null) {
                            // Passing a bundle under the key STATUS as the payload lets the
                            // adapter do a partial rebind of the row. Every matching row is
                            // notified, not only the first one.
                            sessionAdapter2.notifyItemChanged(index, BundleKt.bundleOf(new Pair("STATUS", Integer.valueOf(intValue))));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    index = nextIndex;
                }
                return;
            case 6:
                // Code 6 ties the contact error stream to the login state: logging in subscribes
                // to the friend table, and logging out unsubscribes and clears the cached state.
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                UserInfo userInfo = (UserInfo) value;
                Intrinsics.checkNotNullParameter(contactViewModel, "this$0");
                if (userInfo.isLogin()) {
                    // distinctUntilChanged drops emissions equal to the previous one, so the
                    // observer runs only when the table contents actually change.
                    LiveData distinctUntilChanged = Transformations.distinctUntilChanged(DatabaseProvider.getDatabase().friendDao().observeAll());
                    Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "distinctUntilChanged(this)");
                    LiveData<List<ContactError>> previousErrors = contactViewModel.contactErrors;
                    if (previousErrors != null) {
                        // The observer is detached from the previous source before the new one is
                        // stored, so the same observer is never registered on two sources after
                        // repeated login emissions.
                        previousErrors.removeObserver(contactViewModel.contactErrorObserver);
                    }
                    contactViewModel.contactErrors = distinctUntilChanged;
                    // observeForever has no lifecycle owner, so the subscription lives until it is
                    // replaced here or the logout branch below removes it.
                    distinctUntilChanged.observeForever(contactViewModel.contactErrorObserver);
                    return;
                }
                // The logout path detaches the observer, forgets the source and empties the cache,
                // pending and failed collections, so a later login starts with no leftover
                // entries.
                LiveData<List<ContactError>> liveData2 = contactViewModel.contactErrors;
                if (liveData2 != null) {
                    liveData2.removeObserver(contactViewModel.contactErrorObserver);
                }
                contactViewModel.contactErrors = null;
                contactViewModel.cache.clear();
                contactViewModel.pending.clear();
                contactViewModel.failed.clear();
                return;
            case 7:
                ((MediatorLiveData) this.target).setValue((Result) value);
                return;
            case 8:
                // Login state changes are handed to the message service's static handler with the
                // new UserInfo.
                MessageService.onLoginStateChanged((MessageService) this.target, (UserInfo) value);
                return;
            case 9:
                AdminListActivity.onAdminsChanged((AdminListActivity) this.target, (List) value);
                return;
            case 10:
                EditGroupAvatarActivity.handleAvatarChanged((EditGroupAvatarActivity) this.target, (String) value);
                return;
            case 11:
                // Code 11 turns the emitted servers into group page entries. Each ServerGroupInfo
                // takes the server's id, name and address, with 0 in its second argument.
                GroupFragment groupFragment = (GroupFragment) this.target;
                Iterable iterable = (List) value;
                KProperty<Object>[] kPropertyArr = GroupFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(groupFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(iterable, "servers");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Server server : (Iterable<Server>) iterable) {
                    arrayList2.add(new ServerGroupInfo(server.getId(), 0, server.getName(), server.getAddress()));
                }
                // HashSet.add returns false for an address it already holds, so only the first
                // server per address is kept. For example, servers with addresses A, B, A yield
                // two entries, A and B, and A keeps the first server's id and name.
                HashSet hashSet = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object next : arrayList2) {
                    if (hashSet.add(((ServerGroupInfo) next).getAddress())) {
                        arrayList3.add(next);
                    }
                }
                List list2 = arrayList3;
                GroupPagerAdapter groupPagerAdapter = groupFragment.pagerAdapter;
                if (groupPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // The pager's groups list is emptied and refilled with the deduplicated entries.
                // When the deduplicated list is empty, the pager ends up with no groups.
                List<ServerGroupInfo> list3 = groupPagerAdapter.groups;
                if (list2 != list3) {
                    list3.clear();
                    if (!list2.isEmpty()) {
                        groupPagerAdapter.groups.addAll(list2);
                    }
                } else if (!list2.isEmpty()) {
                    ArrayList arrayList4 = new ArrayList(list2);
                    groupPagerAdapter.groups.clear();
                    groupPagerAdapter.groups.addAll(arrayList4);
                } else {
                    groupPagerAdapter.groups.clear();
                }
                // Redraws the pager only after its groups have been replaced, then loads the same
                // deduplicated list into the fragment's list adapter.
                groupPagerAdapter.notifyDataSetChanged();
                BaseQuickAdapter groupAdapter = groupFragment.mAdapter;
                if (groupAdapter != null) {
                    groupAdapter.setList(list2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 12:
                GroupQRCodeActivity.onImageSaved((GroupQRCodeActivity) this.target, (Uri) value);
                return;
            case 13:
                MuteListActivity.onMutedListChanged((MuteListActivity) this.target, (List) value);
                return;
            case 14:
                RemoveGroupUserActivity.onRemoveResult((RemoveGroupUserActivity) this.target, value);
                return;
            case 15:
                // Code 15 opens the chat screen for the chosen group, passing its id as a string
                // address with channelType 1. It then dismisses this fragment and finishes its
                // host activity.
                SelectGroupMemberFragment selectGroupMemberFragment = (SelectGroupMemberFragment) this.target;
                Transaction2 selectedGroup = (Transaction2) value;
                KProperty<Object>[] kPropertyArr2 = SelectGroupMemberFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(selectGroupMemberFragment, "this$0");
                // Navigation runs first, while requireContext can still return the fragment's
                // context. requireContext throws once the fragment is no longer attached.
                ARouterHelper.getInstance().build("/main/chat").withString("address", String.valueOf(selectedGroup.getGroupId())).withInt("channelType", 1).navigation(selectGroupMemberFragment.requireContext());
                selectGroupMemberFragment.dismiss();
                Activity activity = selectGroupMemberFragment.getActivity();
                if (activity != null) {
                    // getActivity can be null once the fragment is detached, and then only the
                    // dismissal takes effect.
                    activity.finish();
                }
                // After leaving the screen, a new TabPosition is posted on the main event bus so
                // the main screen can react to it.
                LiveDataBus.get(MainEvents.class).tabPosition().setValue(new TabPosition(0, 1));
                return;
            case 16:
                // Code 16 follows exactly the same steps as code 15, for the member type picker
                // fragment.
                SelectGroupMemberTypeFragment selectGroupMemberTypeFragment = (SelectGroupMemberTypeFragment) this.target;
                Transaction2 transaction2 = (Transaction2) value;
                KProperty<Object>[] kPropertyArr3 = SelectGroupMemberTypeFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(selectGroupMemberTypeFragment, "this$0");
                ARouterHelper.getInstance().build("/main/chat").withString("address", String.valueOf(transaction2.getGroupId())).withInt("channelType", 1).navigation(selectGroupMemberTypeFragment.requireContext());
                selectGroupMemberTypeFragment.dismiss();
                Activity activity2 = selectGroupMemberTypeFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                LiveDataBus.get(MainEvents.class).tabPosition().setValue(new TabPosition(0, 1));
                return;
            case 17:
                SetAdminActivity.onSetAdminResult((SetAdminActivity) this.target, value);
                return;
            case 18:
                ChooseLoginActivity.onLoginResult((ChooseLoginActivity) this.target, (String) value);
                return;
            case 19:
                // Code 19 reacts to the phone value from the mnemonic decrypt flow. A non-null
                // phone opens the main route, and null shows an import failure toast.
                DecryptMnemonicFragment decryptMnemonicFragment = (DecryptMnemonicFragment) this.target;
                String phone = (String) value;
                int defaultValue = DecryptMnemonicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                if (phone != null) {
                    // The route is built by appending a query with type, setMode and the raw phone
                    // to RouteConfig.ROUTE_BASE, and is then parsed into a Uri passed as the route
                    // parcelable.
                    ARouterHelper.getInstance().build("/app/main").withParcelable("route", Uri.parse(Intrinsics.stringPlus(RouteConfig.ROUTE_BASE, Intrinsics.stringPlus("?type=setEncPwd&setMode=true&bindPhone=", phone)))).withFlags(67108864).navigation(decryptMnemonicFragment.requireContext());
                    DialogDecryptMnemonicBinding dialogBinding = decryptMnemonicFragment.binding;
                    if (dialogBinding != null) {
                        // The DecryptRunnable is posted on the dialog container with a 500 ms
                        // delay, so it runs after the navigation call has been issued.
                        dialogBinding.container.postDelayed(new DecryptRunnable(decryptMnemonicFragment, 0), 500);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // The toast uses the application context, and it is skipped entirely if the
                    // fragment no longer has a context.
                    Context context = decryptMnemonicFragment.getContext();
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            ToastUtils.show(applicationContext, R.string.chat_login_mnem_import_fail);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 20:
                CreateMnemActivity.onMnemonicCreated((CreateMnemActivity) this.target, (Unit) value);
                return;
            case 21:
                // Code 21 forwards each loading state to the import fragment's handleLoadState.
                BaseFragment importMnemFragment = (ImportMnemFragment) this.target;
                LoadingState loadingState = (LoadingState) value;
                KProperty<Object>[] kPropertyArr4 = ImportMnemFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(importMnemFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(loadingState, "it");
                importMnemFragment.handleLoadState(loadingState);
                return;
            case 22:
                // Code 22 ignores the Boolean it receives. Any emission clears the selected flag
                // on every message in the file adapter and then redraws the whole list.
                ChatFileFragment chatFileFragment = (ChatFileFragment) this.target;
                Boolean bool = (Boolean) value;
                ChatFileFragment.Companion companion2 = ChatFileFragment.Companion;
                Intrinsics.checkNotNullParameter(chatFileFragment, "this$0");
                BaseQuickAdapter fileAdapter = chatFileFragment.mAdapter;
                if (fileAdapter != null) {
                    for (Object item : fileAdapter.getData()) {
                        ((ChatMessage) item).selected = false;
                    }
                    RecyclerView.Adapter<?> fileAdapter2 = chatFileFragment.mAdapter;
                    if (fileAdapter2 != null) {
                        fileAdapter2.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 23:
                // Code 23 does the same for the media grid. Header entries have no message content
                // and are skipped, so only real messages lose their selected flag.
                ChatMediaFragment chatMediaFragment = (ChatMediaFragment) this.target;
                Boolean bool2 = (Boolean) value;
                ChatMediaFragment.Companion companion3 = ChatMediaFragment.Companion;
                Intrinsics.checkNotNullParameter(chatMediaFragment, "this$0");
                BaseQuickAdapter mediaAdapter = chatMediaFragment.mAdapter;
                if (mediaAdapter != null) {
                    for (Object item : mediaAdapter.getData()) {
                        ChatMediaEntity chatMediaEntity = (ChatMediaEntity) item;
                        if (!chatMediaEntity.isHeader()) {
                            ((ChatMessage) chatMediaEntity.getContent()).selected = false;
                        }
                    }
                    RecyclerView.Adapter<?> mediaAdapter2 = chatMediaFragment.mAdapter;
                    if (mediaAdapter2 != null) {
                        mediaAdapter2.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 24:
                // Code 24 handles the result of saving an image. On success it builds an image
                // message from the saved file and opens the contact picker to forward it. On
                // failure it only dismisses.
                ImageGalleryFragment imageGalleryFragment = (ImageGalleryFragment) this.target;
                Result result = (Result) value;
                Objects.requireNonNull(result);
                if (result instanceof Result.Success) {
                    String path = ((DownloadFile) result.data()).getPath();
                    if (path != null) {
                        filePath = path;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile reads only the image size into
                    // outHeight and outWidth and allocates no pixels. If the file cannot be
                    // decoded, both fields are -1.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    // The array holds height first and width second, and it is passed to
                    // createImage in that same order.
                    int[] size = {options.outHeight, options.outWidth};
                    Biz.MessageType messageType = Biz.MessageType.Image;
                    MessageContent imageContent = MessageContent.Companion.createImage(imageGalleryFragment.getUrl(), ((DownloadFile) result.data()).getPath(), new int[]{size[0], size[1]});
                    // A new outgoing message with id 0, the current address, the current time in
                    // milliseconds and the Image type number. It carries the remote URL and the
                    // local path.
                    ChatMessage chatMessage = new ChatMessage(0L, FormatUtils.getAddress(), 0, "", "", System.currentTimeMillis(), 0, messageType.getNumber(), imageContent, null, null);
                    // The message is wrapped in a one-element ArrayList because the picker route
                    // expects a serializable list of messages.
                    ARouterHelper.getInstance().build("/main/contact_select").withSerializable("messages", CollectionsKt.arrayListOf(new ChatMessage[]{chatMessage})).navigation();
                    imageGalleryFragment.dismiss();
                    return;
                } else if (result instanceof Result.Failure) {
                    imageGalleryFragment.dismiss();
                    return;
                } else {
                    return;
                }
            case 25:
                SearchFileActivity.onFilesChanged((SearchFileActivity) this.target, (List) value);
                return;
            case 26:
                // Code 26 handles a saved video in the same way as code 24, but it uses the
                // fragment's fileUrl field where the image branch calls getUrl.
                VideoGalleryFragment videoGalleryFragment = (VideoGalleryFragment) this.target;
                Result result2 = (Result) value;
                Objects.requireNonNull(result2);
                // This follows the same steps as the image gallery: read the saved video's size and
                // length, build a video message, open the contact picker, then dismiss.
                if (result2 instanceof Result.Success) {
                    String path2 = ((DownloadFile) result2.data()).getPath();
                    if (path2 != null) {
                        filePath = path2;
                    }
                    // The first two elements of the returned array are copied into the video
                    // content in the order they are returned.
                    int[] size2 = FileSizeFormatter.INSTANCE.getVideoSize(videoGalleryFragment.requireContext(), filePath);
                    Biz.MessageType messageType2 = Biz.MessageType.Video;
                    // The duration is divided by 1000 and truncated to an int, so a returned 12345
                    // becomes 12.
                    int duration2 = (int) (FileSizeFormatter.INSTANCE.getVideoDuration(videoGalleryFragment.requireContext(), filePath) / 1000);
                    MessageContent imageContent2 = MessageContent.Companion.createVideo(videoGalleryFragment.fileUrl, ((DownloadFile) result2.data()).getPath(), new int[]{size2[0], size2[1]}, duration2);
                    ChatMessage chatMessage2 = new ChatMessage(0L, FormatUtils.getAddress(), 0, "", "", System.currentTimeMillis(), 0, messageType2.getNumber(), imageContent2, null, null);
                    ARouterHelper.getInstance().build("/main/contact_select").withSerializable("messages", CollectionsKt.arrayListOf(new ChatMessage[]{chatMessage2})).navigation();
                    videoGalleryFragment.dismiss();
                    return;
                } else if (result2 instanceof Result.Failure) {
                    videoGalleryFragment.dismiss();
                    return;
                } else {
                    return;
                }
            case 27:
                // The red packet record list is passed straight to the record screen's static
                // handler.
                RedPacketRecordActivity.onRecordsChanged((RedPacketRecordActivity) this.target, (List) value);
                return;
            case 28:
                // Code 28 shows chat log search results. A null result clears the display through
                // showResult(null).
                SearchChatLogFragment searchChatLogFragment = (SearchChatLogFragment) this.target;
                SearchResult searchResult = (SearchResult) value;
                SearchChatLogFragment.Companion companion4 = SearchChatLogFragment.Companion;
                Intrinsics.checkNotNullParameter(searchChatLogFragment, "this$0");
                if (searchResult == null) {
                    searchChatLogFragment.showResult((List) null);
                    return;
                } else if (Intrinsics.areEqual(searchResult.getKeyword(), searchChatLogFragment.getViewModel().getSearchKey().getValue())) {
                    searchChatLogFragment.showResult(searchResult.getMessages());
                    return;
                } else {
                    return;
                }
            default:
                // The default branch serves kind 29 and any code without a case label. It loads
                // the search history into the adapter.
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) this.target;
                List history = (List) value;
                KProperty<Object>[] kPropertyArr5 = SearchHistoryFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(searchHistoryFragment, "this$0");
                BaseQuickAdapter historyAdapter = searchHistoryFragment.mAdapter;
                if (historyAdapter != null) {
                    historyAdapter.setList(history);
                    BaseQuickAdapter historyAdapter2 = searchHistoryFragment.mAdapter;
                    if (historyAdapter2 != null) {
                        // The size is checked after setList, so the title and clear views are set
                        // to gone (8) when the history is empty and to visible (0) otherwise.
                        if (historyAdapter2.getData().size() == 0) {
                            searchHistoryFragment.getBinding().titleView.setVisibility(8);
                            searchHistoryFragment.getBinding().clearView.setVisibility(8);
                            return;
                        }
                        searchHistoryFragment.getBinding().titleView.setVisibility(0);
                        searchHistoryFragment.getBinding().clearView.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }

    /**
     * Each remaining constructor pairs one target type with its own kind code. Adding a target
     * means adding a constructor with an unused code and a matching branch in onChanged.
     */
    public ObserverDispatcher(BlockListFragment blockListFragment) {
        this.kind = 1;
        this.target = blockListFragment;
    }

    public ObserverDispatcher(AddFriendActivity addFriendActivity) {
        this.kind = 2;
        this.target = addFriendActivity;
    }

    public ObserverDispatcher(ContactListFragment contactListFragment) {
        this.kind = 3;
        this.target = contactListFragment;
    }

    public ObserverDispatcher(ForwardListActivity forwardListActivity) {
        this.kind = 4;
        this.target = forwardListActivity;
    }

    public ObserverDispatcher(SessionListFragment sessionListFragment) {
        this.kind = 5;
        this.target = sessionListFragment;
    }

    public ObserverDispatcher(ContactViewModel contactViewModel) {
        this.kind = 6;
        this.target = contactViewModel;
    }

    /**
     * Code 7 stores the mediator itself as the target, so emissions are copied into it with
     * setValue.
     */
    public ObserverDispatcher(MediatorLiveData mediatorLiveData) {
        this.kind = 7;
        this.target = mediatorLiveData;
    }

    public ObserverDispatcher(MessageService messageService) {
        this.kind = 8;
        this.target = messageService;
    }

    public ObserverDispatcher(AdminListActivity adminListActivity) {
        this.kind = 9;
        this.target = adminListActivity;
    }

    public ObserverDispatcher(EditGroupAvatarActivity editGroupAvatarActivity) {
        this.kind = 10;
        this.target = editGroupAvatarActivity;
    }

    public ObserverDispatcher(GroupFragment groupFragment) {
        this.kind = 11;
        this.target = groupFragment;
    }

    public ObserverDispatcher(GroupQRCodeActivity groupQRCodeActivity) {
        this.kind = 12;
        this.target = groupQRCodeActivity;
    }

    public ObserverDispatcher(MuteListActivity muteListActivity) {
        this.kind = 13;
        this.target = muteListActivity;
    }

    public ObserverDispatcher(RemoveGroupUserActivity removeGroupUserActivity) {
        this.kind = 14;
        this.target = removeGroupUserActivity;
    }

    public ObserverDispatcher(SelectGroupMemberFragment selectGroupMemberFragment) {
        this.kind = 15;
        this.target = selectGroupMemberFragment;
    }

    public ObserverDispatcher(SelectGroupMemberTypeFragment selectGroupMemberTypeFragment) {
        this.kind = 16;
        this.target = selectGroupMemberTypeFragment;
    }

    public ObserverDispatcher(SetAdminActivity setAdminActivity) {
        this.kind = 17;
        this.target = setAdminActivity;
    }

    public ObserverDispatcher(ChooseLoginActivity chooseLoginActivity) {
        this.kind = 18;
        this.target = chooseLoginActivity;
    }

    public ObserverDispatcher(DecryptMnemonicFragment decryptMnemonicFragment) {
        this.kind = 19;
        this.target = decryptMnemonicFragment;
    }

    public ObserverDispatcher(CreateMnemActivity createMnemActivity) {
        this.kind = 20;
        this.target = createMnemActivity;
    }

    public ObserverDispatcher(ImportMnemFragment importMnemFragment) {
        this.kind = 21;
        this.target = importMnemFragment;
    }

    public ObserverDispatcher(ChatFileFragment chatFileFragment) {
        this.kind = 22;
        this.target = chatFileFragment;
    }

    public ObserverDispatcher(ChatMediaFragment chatMediaFragment) {
        this.kind = 23;
        this.target = chatMediaFragment;
    }

    public ObserverDispatcher(ImageGalleryFragment imageGalleryFragment) {
        this.kind = 24;
        this.target = imageGalleryFragment;
    }

    public ObserverDispatcher(SearchFileActivity searchFileActivity) {
        this.kind = 25;
        this.target = searchFileActivity;
    }

    public ObserverDispatcher(VideoGalleryFragment videoGalleryFragment) {
        this.kind = 26;
        this.target = videoGalleryFragment;
    }

    public ObserverDispatcher(RedPacketRecordActivity redPacketRecordActivity) {
        this.kind = 27;
        this.target = redPacketRecordActivity;
    }

    public ObserverDispatcher(SearchChatLogFragment searchChatLogFragment) {
        this.kind = 28;
        this.target = searchChatLogFragment;
    }

    /**
     * Code 29 has no case label of its own and reaches the search history logic through the
     * default branch.
     */
    public ObserverDispatcher(SearchHistoryFragment searchHistoryFragment) {
        this.kind = 29;
        this.target = searchHistoryFragment;
    }
}
