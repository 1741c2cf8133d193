/*
 * Bundles many UI callback interfaces into one class so that each screen can pass it to a list,
 * picker, permission request or image viewer. Each constructor stores the owner object and a type
 * index tied to that owner's class. Each callback method casts owner back to a class, either by
 * switching on type or directly. Because of this, an instance must be used only for the callback
 * that matches the owner it was built with, or the cast throws.
 */
package chat.ui.lambda;

import android.view.View;

import app.chat.contact.Contact;

import app.thread.AddressUtils;

import callback.CallbackHost;

import kotlin.jvm.internal.Intrinsics;

import coin.CoinSelector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.ui.ForwardSelectFragment;
import com.bravarex.chat.ui.QRScanActivity;
import com.bravarex.chat.ui.SearchOnlineActivity;
import com.bravarex.chat.ui.TransferSelectFragment;
import com.bravarex.chat.wallet.ui.AssetsListFragment;
import com.bravarex.rtc.ui.RTCCallActivity;
import com.bravarex.wallet.sdk.db.entity.Coin;
import com.sylerix.shop.ui.ShopTransferActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity;
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.photoview.OnViewTapListener;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.ext.ToastUtils;

import java.util.List;

public final class SelectionCallbacks
implements k1.b_2,
x8.d_2,
k1.a_2,
CoinSelector.OnResultListener,
OnViewTapListener,
OnQueryDataResultListener,
PictureWeChatPreviewGalleryAdapter.OnItemClickListener,
CallbackHost.Callback {
    /**
     * Set by the constructor overload: 0 forward, 1 QR scan, 2 search, 3 transfer, 4 assets, 5
     * call, 6 shop transfer, 7 external preview, 8 preview, 9 selector, 10 WeChat-style preview,
     * 11 CallbackHost.
     */
    public final int type;
    public final Object owner;

    /**
     * Type 11 is not named in any switch below, so each switch sends it to its default branch.
     */
    public SelectionCallbacks(CallbackHost owner) {
        this.type = 11;
        this.owner = owner;
    }

    public SelectionCallbacks(ForwardSelectFragment owner) {
        this.type = 0;
        this.owner = owner;
    }

    public SelectionCallbacks(QRScanActivity owner) {
        this.type = 1;
        this.owner = owner;
    }

    public SelectionCallbacks(SearchOnlineActivity owner) {
        this.type = 2;
        this.owner = owner;
    }

    public SelectionCallbacks(TransferSelectFragment owner) {
        this.type = 3;
        this.owner = owner;
    }

    public SelectionCallbacks(AssetsListFragment owner) {
        this.type = 4;
        this.owner = owner;
    }

    public SelectionCallbacks(RTCCallActivity owner) {
        this.type = 5;
        this.owner = owner;
    }

    public SelectionCallbacks(ShopTransferActivity owner) {
        this.type = 6;
        this.owner = owner;
    }

    public SelectionCallbacks(PictureExternalPreviewActivity.SimpleFragmentAdapter owner) {
        this.type = 7;
        this.owner = owner;
    }

    public SelectionCallbacks(PicturePreviewActivity owner) {
        this.type = 8;
        this.owner = owner;
    }

    public SelectionCallbacks(PictureSelectorActivity owner) {
        this.type = 9;
        this.owner = owner;
    }

    public SelectionCallbacks(PictureSelectorPreviewWeChatStyleActivity owner) {
        this.type = 10;
        this.owner = owner;
    }

    @Override
    public void d(BaseQuickAdapter adapter, View view, int i) {
        switch (this.type) {
            case 0: {
                ForwardSelectFragment fragment = (ForwardSelectFragment) this.owner;
                int flag = ForwardSelectFragment.FLAG;
                Intrinsics.g(fragment, "this$0");
                Contact contact = fragment.forwardItems.get(i).getContact();
                if (contact.getType() == 1) {
                    // A group can only be forwarded to when its first server is known
                    List<Server> servers = contact.getServers();
                    // Selection is refused with a toast when the group has no servers, or when the
                    // normalized address of its first server is not found by the server manager;
                    // non-group contacts skip this check.
                    if (servers.isEmpty() || fragment.getServerManager().find(AddressUtils.normalize(servers.get(0).getAddress())) == null) {
                        ToastUtils.show(fragment, R.string.chat_tips_can_not_forward_group_no_server);
                        return;
                    }
                }
                fragment.getViewModel().select(contact);
                return;
            }
            case 3: {
                TransferSelectFragment fragment = (TransferSelectFragment) this.owner;
                int flag = TransferSelectFragment.FLAG;
                Intrinsics.g(fragment, "this$0");
                // Opens the wallet transfer route with the clicked contact's id as target,
                // transferType 1, and the fragment's symbol, chain and platform, then finishes the
                // hosting activity.
                ARouter.getInstance().build("/wallet/transfer").withString("target", fragment.getAdapter().a_5.get(i).getContact().getId())
                        .withInt("transferType", 1).withString("symbol", fragment.symbol).withString("chain", fragment.chain)
                        .withString("platform", fragment.platform).navigation();
                fragment.requireActivity().finish();
                return;
            }
            default: {
                AssetsListFragment fragment = (AssetsListFragment) this.owner;
                int flag = AssetsListFragment.FLAG;
                Intrinsics.g(fragment, "this$0");
                CoinSelector.OnResultListener listener = fragment.listener;
                // With no listener the click does nothing; otherwise the coin at position i is
                // handed to it.
                if (listener != null) {
                    listener.onResult(fragment.getAdapter().a_5.get(i));
                }
                return;
            }
        }
    }

    @Override
    public void f(BaseQuickAdapter adapter, View view, int i) {
        // The owner is cast to SearchOnlineActivity without checking type.
        SearchOnlineActivity.handleItemClick((SearchOnlineActivity) this.owner, adapter, view, i);
    }

    @Override
    public void onComplete(List data, int currentPage, boolean isHasMore) {
        switch (this.type) {
            case 8:
                PicturePreviewActivity.f((PicturePreviewActivity) this.owner, data, currentPage, isHasMore);
                return;
            default:
                PictureSelectorActivity.l((PictureSelectorActivity) this.owner, data, currentPage, isHasMore);
                return;
        }
    }

    @Override
    public void onItemClick(int position, LocalMedia media, View view) {
        // The owner is cast to the WeChat-style preview activity regardless of type.
        PictureSelectorPreviewWeChatStyleActivity.i((PictureSelectorPreviewWeChatStyleActivity) this.owner, position, media, view);
    }

    @Override
    public void onResult(Object result) {
        // A coin selection always goes to ShopTransferActivity, with the result cast to Coin.
        ShopTransferActivity.onCoinSelected((ShopTransferActivity) this.owner, (Coin) result);
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (this.type) {
            case 1:
                QRScanActivity.onPermissionResult((QRScanActivity) this.owner, allGranted, grantedList, deniedList);
                return;
            default:
                RTCCallActivity.onPermissionResult((RTCCallActivity) this.owner, allGranted, grantedList, deniedList);
                return;
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap on a photo view goes to the external preview adapter's static handler together
        // with the tap coordinates.
        PictureExternalPreviewActivity.SimpleFragmentAdapter.a((PictureExternalPreviewActivity.SimpleFragmentAdapter) this.owner,
                view, x, y);
    }
}
