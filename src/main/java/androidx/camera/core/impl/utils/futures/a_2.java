/*
 * Adapts one shared class to many unrelated listener and callback interfaces so that screens,
 * camera and picture-preview code can each register a single object. Each constructor records the
 * target it is given in e and a fixed tag in d. Methods that several screens share switch on d to
 * pick the cast and the behaviour, while the single-purpose callbacks cast e directly and forward
 * to a static handler on the target's class. An instance therefore only works for the callbacks
 * that match the constructor used to build it.
 */
package androidx.camera.core.impl.utils.futures;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.account.AccountFragment;
import com.bravarex.chat.app.MainActivity;
import com.bravarex.chat.conversation.SessionListFragment;
import com.bravarex.chat.group.GroupListFragment;
import com.bravarex.chat.group.GroupUserListFragment;
import com.bravarex.chat.login.words.BackupMnemActivity;
import com.bravarex.chat.media.FileManagementActivity;
import com.bravarex.chat.redpacket.ui.PacketRecordFragment;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;
import com.bravarex.chat.ui.AvatarPickResultListener;
import com.bravarex.chat.ui.CaptureActivity;
import com.bravarex.chat.ui.ContactCardSelectFragment;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.FileDetailActivity;
import com.bravarex.chat.ui.QRCodeActivity;
import com.bravarex.chat.ui.QRScanActivity;
import com.bravarex.chat.ui.QRScanResultCallback;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment;
import com.bravarex.chat.widget.SideBar;
import com.bravarex.wallet.sdk.db.entity.Coin;
import com.bravarex.wallet.sdk.utils.CoinExtKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.sylerix.shop.ui.ShopTransferActivity;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.photoview.OnViewTapListener;

import app.utils.FetchRawHashFunction;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import kotlin.reflect.KProperty;

public final class a_2 implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener, ExplainReasonCallbackWithBeforeParam,
        BottomNavigationView.OnNavigationItemSelectedListener, OnItemChildClickListener, RequestCallback, SideBar.OnLetterChangeListener, OnItemClickListener, OnRefreshListener,
        app.callback.ClickListener, OnLoadMoreListener, n8.MessageFocusDao.ResultListener, l5.ImageRecognizer.ResultListener,
        OnQueryDataResultListener, OnViewTapListener {
    // selects which captured target and callback this instance serves
    public final int d;
    /**
     * The target screen, adapter, future or host; each callback casts it back to the type its tag
     * implies, so a mismatched tag fails with ClassCastException.
     */
    public final Object e;

    /**
     * Tag 4 (Activity constructor) and every other tag, in practice tag 5 (Fragment constructor),
     * show the same permission-reason dialog; only the object used to resolve the localized
     * strings differs.
     */
    public void onExplainReason(ExplainScope scope, List deniedList, boolean beforeRequest) {
        switch (d) {
            case 4:
                {
                    Activity activity = (Activity) this.e;
                    List<String> permissions = FetchRawHashFunction.permissions;
                    scope.showRequestReasonDialog(deniedList, activity.getString(R.string.biz_need_permission_to_use),
                            activity.getString(R.string.biz_confirm), activity.getString(R.string.biz_cancel));
                    return;
                }
            default:
                {
                    Fragment fragment = (Fragment) this.e;
                    List<String> permissions = FetchRawHashFunction.permissions;
                    scope.showRequestReasonDialog(deniedList, fragment.getString(R.string.biz_need_permission_to_use),
                            fragment.getString(R.string.biz_confirm), fragment.getString(R.string.biz_cancel));
                    return;
                }
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        // Serves only the GroupUserListFragment constructor and does not consult d; an empty
        // letter throws from charAt(0).
        GroupUserListFragment fragment = (GroupUserListFragment) this.e;
        GroupUserListFragment.Companion companion = GroupUserListFragment.Companion;
        char firstChar = letter.charAt(0);
        // first header entry whose letter matches
        int position = -1;
        // Linear scan for the first section header (item type 0) whose letter starts with the same
        // character. For members [header A, user, header B] and letter "B" the scan stops at index
        // 2; with no match position stays -1 and nothing scrolls.
        for (int index = 0; index < fragment.members.size(); index++) {
            if (fragment.members.get(index).getItemType() == 0
                    && fragment.members.get(index).getLetter().charAt(0) == firstChar) {
                position = index;
                break;
            }
        }
        if (position != -1) {
            LinearLayoutManager manager = fragment.manager;
            // The manager is a late-initialised property, so using this callback before the
            // fragment sets it up throws instead of scrolling.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            // Offset 0 puts the matched header at the top edge of the list rather than merely
            // bringing it into view.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (d) {
            case 7:
                {
                    GroupListFragment fragment = (GroupListFragment) this.e;
                    GroupListFragment.Companion companion = GroupListFragment.Companion;
                    // Opens the chat screen for the tapped group, keyed by the group id with
                    // channelType 1, before switching tabs.
                    Postcard postcard = ARouter.getInstance().build("/main/chat")
                            .withString("address", fragment.groups.get(position).getId());
                    postcard.withInt("channelType", 1).navigation();
                    androidx.lifecycle.MutableLiveData<app.tab.TabPosition> data =
                            bus.LiveDataBus.INSTANCE.get(bus.MainEvents.class).tabPosition();
                    app.tab.TabPosition event = new app.tab.TabPosition(0, 1);
                    // The tab change to TabPosition(0, 1) is posted to the main looper 300 ms
                    // later; setValue on LiveData must run on the main thread, which the
                    // main-looper Handler guarantees.
                    new Handler(android.os.Looper.getMainLooper()).postDelayed(() -> data.setValue(event), 300L);
                    return;
                }
            case 12:
                RedPacketDetailActivity.onItemClick((RedPacketDetailActivity) this.e, adapter, view, position);
                return;
            case 14:
                {
                    ContactCardSelectFragment fragment = (ContactCardSelectFragment) this.e;
                    int classInit = ContactCardSelectFragment.classInit;
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    // The chosen contact travels back in the "contact" extra; result code -1 is
                    // Activity.RESULT_OK, so the caller treats the pick as successful before this
                    // screen finishes.
                    intent.putExtra("contact", fragment.getAdapter().data.get(position).getContact());
                    activity.setResult(-1, intent);
                    fragment.requireActivity().finish();
                    return;
                }
            default:
                {
                    // Reached for tag 20 (TransactionListFragment); other tags that land here
                    // would fail the cast.
                    TransactionListFragment fragment = (TransactionListFragment) this.e;
                    TransactionListFragment.Companion companion = TransactionListFragment.Companion;
                    Postcard postcard = ARouter.getInstance().build("/wallet/transaction_detail");
                    BaseQuickAdapter listAdapter = fragment.mAdapter;
                    // Both mAdapter and coin must already be set: an unset adapter throws an
                    // uninitialized-property exception and a null coin fails checkNotNull with a
                    // NullPointerException.
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The detail screen gets the tapped row's txid plus the fragment coin's chain,
                    // platform and token symbol, all read from the same coin field.
                    Postcard withTxId = postcard.withString("txId",
                            ((com.bravarex.wallet.sdk.bean.Transactions) listAdapter.getData().get(position)).getTxid());
                    Coin chainCoin = fragment.coin;
                    Intrinsics.checkNotNull(chainCoin);
                    Postcard withChain = withTxId.withString("chain", chainCoin.getChain());
                    Coin platformCoin = fragment.coin;
                    Intrinsics.checkNotNull(platformCoin);
                    Postcard withPlatform = withChain.withString("platform", platformCoin.getPlatform());
                    Coin symbolCoin = fragment.coin;
                    Intrinsics.checkNotNull(symbolCoin);
                    withPlatform.withString("symbol", CoinExtKt.getTokenSymbol(symbolCoin)).navigation();
                    return;
                }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (d) {
            case 2:
                {
                    AccountFragment fragment = (AccountFragment) this.e;
                    KProperty[] properties = AccountFragment.delegatedProperties;
                    // Only taps on the rl_container child react; other child views of a menu row
                    // are ignored.
                    if (view.getId() == R.id.rl_container) {
                        Pair<String, Bundle> route =
                                ((menu.AccountMenuItem) fragment.getMenuItems().get(position)).getRoute();
                        // A route takes precedence: its path and Bundle drive navigation, and the
                        // menu item's action runs only when there is no route; an item with
                        // neither does nothing.
                        if (route != null) {
                            String path = route.getFirst();
                            Bundle bundle = route.getSecond();
                            ARouter.getInstance().build(path).with(bundle).navigation();
                        } else {
                            kotlin.jvm.functions.Function0<Unit> action =
                                    ((menu.AccountMenuItem) fragment.getMenuItems().get(position)).getAction();
                            if (action != null) {
                                action.invoke();
                            }
                        }
                    }
                    return;
                }
            default:
                // Default covers tag 9, the BackupMnemActivity constructor.
                BackupMnemActivity.onItemChildClick((BackupMnemActivity) this.e, adapter, view, position);
                return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Does not consult d, so it expects the PacketRecordFragment constructor. A
        // pull-to-refresh reloads with the fragment's current record type and time range, passing
        // "" as the last argument.
        PacketRecordFragment fragment = (PacketRecordFragment) this.e;
        PacketRecordFragment.Companion companion = PacketRecordFragment.Companion;
        fragment.loadRecords(fragment.recordType, fragment.startTime, fragment.endTime, "");
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Cases 15 and the default both lazily create one shared ImageLoaderEngine under a lock on
        // this class object.
        Class<app.chat.media.ImageLoaderEngine> engineClass = app.chat.media.ImageLoaderEngine.class;
        switch (d) {
            case 10:
                FileManagementActivity.onPermissionResult((FileManagementActivity) this.e, allGranted, grantedList,
                        deniedList);
                return;
            case 15:
                {
                    EditAvatarActivity activity = (EditAvatarActivity) this.e;
                    if (allGranted) {
                        // Opens the gallery limited to a single image, without compression and
                        // without a camera entry.
                        PictureSelectionModel model = PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(false)
                                .isCamera(false).theme(R.style.chat_picture_style);
                        // Double-checked creation: the outer check skips locking once the engine
                        // exists, and the inner check stops two racing callers from both
                        // constructing it.
                        if (app.chat.media.ImageLoaderEngine.instance == null) {
                            synchronized (engineClass) {
                                if (app.chat.media.ImageLoaderEngine.instance == null) {
                                    app.chat.media.ImageLoaderEngine.instance = new app.chat.media.ImageLoaderEngine(null);
                                }
                            }
                        }
                        model.imageEngine(app.chat.media.ImageLoaderEngine.instance)
                                .forResult(new AvatarPickResultListener(activity));
                    } else {
                        // When any requested permission is denied, a toast replaces the picker.
                        app.ui.ext.ToastUtils.show(activity, R.string.biz_permission_not_granted);
                    }
                    return;
                }
            case 16:
                FileDetailActivity.onPermissionResult((FileDetailActivity) this.e, allGranted, grantedList,
                        deniedList);
                return;
            case 17:
                QRCodeActivity.onPermissionResult((QRCodeActivity) this.e, allGranted, grantedList, deniedList);
                return;
            default:
                {
                    // Default covers tag 18 (QRScanActivity); the picked image goes to
                    // QRScanResultCallback rather than the avatar listener.
                    QRScanActivity activity = (QRScanActivity) this.e;
                    if (allGranted) {
                        PictureSelectionModel model = PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(false)
                                .isCamera(false).theme(R.style.chat_picture_style);
                        if (app.chat.media.ImageLoaderEngine.instance == null) {
                            synchronized (engineClass) {
                                if (app.chat.media.ImageLoaderEngine.instance == null) {
                                    app.chat.media.ImageLoaderEngine.instance = new app.chat.media.ImageLoaderEngine(null);
                                }
                            }
                        }
                        model.imageEngine(app.chat.media.ImageLoaderEngine.instance)
                                .forResult(new QRScanResultCallback(activity));
                    } else {
                        app.ui.ext.ToastUtils.show(activity, R.string.biz_permission_not_granted);
                    }
                    return;
                }
        }
    }

    /**
     * Tags are distinct per constructor but not in declaration order; for example ListenableFuture
     * gets 0 and CallbackHost gets 21.
     */
    public a_2(Activity activity) {
        d = 4;
        this.e = activity;
    }

    public a_2(CameraController cameraController) {
        d = 1;
        this.e = cameraController;
    }

    /**
     * Java picks the most specific overload from the static argument type, so a fragment declared
     * as one of the listed subclasses gets that subclass's tag, and any other fragment gets 5.
     */
    public a_2(Fragment fragment) {
        d = 5;
        this.e = fragment;
    }

    public a_2(AccountFragment accountFragment) {
        d = 2;
        this.e = accountFragment;
    }

    public a_2(MainActivity mainActivity) {
        d = 3;
        this.e = mainActivity;
    }

    public a_2(SessionListFragment sessionListFragment) {
        d = 6;
        this.e = sessionListFragment;
    }

    public a_2(GroupListFragment groupListFragment) {
        d = 7;
        this.e = groupListFragment;
    }

    public a_2(GroupUserListFragment groupUserListFragment) {
        d = 8;
        this.e = groupUserListFragment;
    }

    public a_2(BackupMnemActivity backupMnemActivity) {
        d = 9;
        this.e = backupMnemActivity;
    }

    public a_2(FileManagementActivity fileManagementActivity) {
        d = 10;
        this.e = fileManagementActivity;
    }

    public a_2(PacketRecordFragment packetRecordFragment) {
        d = 11;
        this.e = packetRecordFragment;
    }

    public a_2(RedPacketDetailActivity redPacketDetailActivity) {
        d = 12;
        this.e = redPacketDetailActivity;
    }

    public a_2(CaptureActivity captureActivity) {
        d = 13;
        this.e = captureActivity;
    }

    public a_2(ContactCardSelectFragment contactCardSelectFragment) {
        d = 14;
        this.e = contactCardSelectFragment;
    }

    public a_2(EditAvatarActivity editAvatarActivity) {
        d = 15;
        this.e = editAvatarActivity;
    }

    public a_2(FileDetailActivity fileDetailActivity) {
        d = 16;
        this.e = fileDetailActivity;
    }

    public a_2(QRCodeActivity qrCodeActivity) {
        d = 17;
        this.e = qrCodeActivity;
    }

    public a_2(QRScanActivity qrScanActivity) {
        d = 18;
        this.e = qrScanActivity;
    }

    public a_2(SearchCoinActivity searchCoinActivity) {
        d = 19;
        this.e = searchCoinActivity;
    }

    public a_2(TransactionListFragment transactionListFragment) {
        d = 20;
        this.e = transactionListFragment;
    }

    public a_2(ListenableFuture listenableFuture) {
        d = 0;
        this.e = listenableFuture;
    }

    public a_2(ShopTransferActivity shopTransferActivity) {
        d = 22;
        this.e = shopTransferActivity;
    }

    public a_2(PicturePreviewActivity picturePreviewActivity) {
        d = 23;
        this.e = picturePreviewActivity;
    }

    public a_2(PictureSimpleFragmentAdapter pictureSimpleFragmentAdapter) {
        d = 24;
        this.e = pictureSimpleFragmentAdapter;
    }

    public a_2(app.scanner.CallbackHost callbackHost) {
        d = 21;
        this.e = callbackHost;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Completion of the wrapped future is forwarded to the adapter's completer by
        // Futures.propagate.
        Futures.propagate((ListenableFuture) e, completer);
        // CallbackToFutureAdapter uses the returned object only as a descriptive tag in the
        // resulting future's toString.
        return "nonCancellationPropagating[" + e + "]";
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more request re-runs the coin search, passing the refresh layout so the
        // activity can end the loading state.
        SearchCoinActivity.onSearch((SearchCoinActivity) e, refreshLayout);
    }

    @Override
    public void onClick() {
        CaptureActivity.onScanClick((CaptureActivity) e);
    }

    @Override
    public void onComplete(List list, int page, boolean hasMore) {
        PicturePreviewActivity.h((PicturePreviewActivity) e, list, page, hasMore);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean is forwarded unchanged, so MainActivity decides whether the
        // bottom-navigation item shows as selected.
        return MainActivity.onNavigationSelected((MainActivity) e, item);
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Coin; any other type throws ClassCastException at this cast.
        ShopTransferActivity.onTokenSelectedFromDrawer((ShopTransferActivity) e, (Coin) result);
    }

    @Override
    public void onRotationChanged(int rotation) {
        // Each device rotation change is forwarded with the raw rotation value.
        CameraController.a((CameraController) e, rotation);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The tap position in view coordinates is passed through unchanged.
        PictureSimpleFragmentAdapter.c((PictureSimpleFragmentAdapter) e, view, x, y);
    }
}
