/*
 * Routes LiveData updates to one of twenty screens through a single Observer. A constructor
 * records the screen and a type number. onChanged switches on that number and casts the emitted
 * value to what that screen expects. It then either calls a static handler on the screen class or
 * updates the screen's views, adapter or navigation inline. A value whose class does not match the
 * case throws ClassCastException.
 */
package app.observer;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.chat.target.ChatTargetOwner;
import app.chat.target.SearchResult;
import app.click.RouteConfig;

import asset.AssetInfo;

import assetlist.AssetFilter;

import base.Signal;

import coll.ListOps;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.search.SearchLocalActivity;
import com.bravarex.chat.search.SearchResultScopedFragment;
import com.bravarex.chat.security.SecuritySettingActivity;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;
import com.bravarex.chat.setting.SettingCenterActivity;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.EditInfoActivity;
import com.bravarex.chat.ui.FileDetailActivity;
import com.bravarex.chat.ui.ForwardSelectFragment;
import com.bravarex.chat.ui.QRCodeActivity;
import com.bravarex.chat.wallet.ui.AssetDetailActivity;
import com.bravarex.chat.wallet.ui.AssetsListFragment;
import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity;
import com.bravarex.chat.wallet.ui.coins.ChainCoinFragment;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.rtc.R;
import com.bravarex.rtc.ui.AudioCallFragment;
import com.bravarex.rtc.ui.RTCCallActivity;
import com.bravarex.rtc.ui.VideoCallFragment;
import com.bravarex.wallet.sdk.db.entity.Coin;
import com.sylerix.shop.ui.ShopTransferActivity;
import com.seltavex.architecture.base.BaseFragment;

import result.Result;

import ext.AvatarImages;
import app.ui.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import router.ARouterHelper;

import seq.FilteredSeq;
import seq.SeqOps;
import seq.WrappedSeq;

import state.LoadingState;

import user.UserInfo;

public final class LiveDataObserver implements Observer {
    /**
     * Holds the screen given to the constructor; onChanged casts it back according to type.
     */
    public final Object target;
    /**
     * Always from 0 to 19, since only the constructors assign it.
     */
    public final int type;

    /**
     * Each constructor fixes one type number for its screen class, so adding a screen means adding
     * a constructor and a switch case with the same number.
     */
    public LiveDataObserver(SearchLocalActivity searchLocalActivity) {
        this.type = 0;
        this.target = searchLocalActivity;
    }

    public LiveDataObserver(SearchResultScopedFragment searchResultScopedFragment) {
        this.type = 1;
        this.target = searchResultScopedFragment;
    }

    public LiveDataObserver(SecuritySettingActivity securitySettingActivity) {
        this.type = 2;
        this.target = securitySettingActivity;
    }

    public LiveDataObserver(VerifyEncryptPasswordDialogFragment verifyEncryptPasswordDialogFragment) {
        this.type = 3;
        this.target = verifyEncryptPasswordDialogFragment;
    }

    public LiveDataObserver(SettingCenterActivity settingCenterActivity) {
        this.type = 4;
        this.target = settingCenterActivity;
    }

    public LiveDataObserver(EditAvatarActivity editAvatarActivity) {
        this.type = 5;
        this.target = editAvatarActivity;
    }

    public LiveDataObserver(EditInfoActivity editInfoActivity) {
        this.type = 6;
        this.target = editInfoActivity;
    }

    public LiveDataObserver(FileDetailActivity fileDetailActivity) {
        this.type = 7;
        this.target = fileDetailActivity;
    }

    public LiveDataObserver(ForwardSelectFragment forwardSelectFragment) {
        this.type = 8;
        this.target = forwardSelectFragment;
    }

    public LiveDataObserver(QRCodeActivity qRCodeActivity) {
        this.type = 9;
        this.target = qRCodeActivity;
    }

    public LiveDataObserver(AssetDetailActivity assetDetailActivity) {
        this.type = 10;
        this.target = assetDetailActivity;
    }

    public LiveDataObserver(AssetsListFragment assetsListFragment) {
        this.type = 11;
        this.target = assetsListFragment;
    }

    public LiveDataObserver(WalletIndexFragment walletIndexFragment) {
        this.type = 12;
        this.target = walletIndexFragment;
    }

    public LiveDataObserver(AddCoinActivity addCoinActivity) {
        this.type = 13;
        this.target = addCoinActivity;
    }

    public LiveDataObserver(ChainCoinFragment chainCoinFragment) {
        this.type = 14;
        this.target = chainCoinFragment;
    }

    public LiveDataObserver(SearchCoinActivity searchCoinActivity) {
        this.type = 15;
        this.target = searchCoinActivity;
    }

    public LiveDataObserver(AudioCallFragment audioCallFragment) {
        this.type = 16;
        this.target = audioCallFragment;
    }

    public LiveDataObserver(RTCCallActivity rTCCallActivity) {
        this.type = 17;
        this.target = rTCCallActivity;
    }

    public LiveDataObserver(VideoCallFragment videoCallFragment) {
        this.type = 18;
        this.target = videoCallFragment;
    }

    public LiveDataObserver(ShopTransferActivity shopTransferActivity) {
        this.type = 19;
        this.target = shopTransferActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SearchLocalActivity.applySearchText((SearchLocalActivity) obj2, (String) obj);
                return;
            case 1: {
                SearchResultScopedFragment fragment = (SearchResultScopedFragment) obj2;
                SearchResult.Scoped scoped = (SearchResult.Scoped) obj;
                // A null value clears the list shown on screen.
                if (scoped == null) {
                    fragment.showResults(null);
                } else if (Objects.equals(scoped.getKeyword(), fragment.getViewModel().getKeyword().getValue())) {
                    // only show results that belong to the current keyword
                    fragment.showResults(scoped.getResults());
                }
                return;
            }
            case 2:
                SecuritySettingActivity.onStatusChanged((SecuritySettingActivity) obj2, (Signal) obj);
                return;
            case 3: {
                VerifyEncryptPasswordDialogFragment fragment = (VerifyEncryptPasswordDialogFragment) obj2;
                LoadingState state = (LoadingState) obj;
                // Only loading states are passed on; any state that is not loading is dropped
                // here.
                if (state.isLoading()) {
                    ViewUtils.handleLoading(fragment, state);
                }
                return;
            }
            case 4:
                SettingCenterActivity.onSwitchChanged((SettingCenterActivity) obj2, (Boolean) obj);
                return;
            case 5:
                EditAvatarActivity.onLoadState((EditAvatarActivity) obj2, (LoadingState) obj);
                return;
            case 6:
                EditInfoActivity.onUserInfoLoaded((EditInfoActivity) obj2, (UserInfo) obj);
                return;
            case 7:
                ((FileDetailActivity) obj2).downloadCallback((Result) obj);
                return;
            case 8: {
                ForwardSelectFragment fragment = (ForwardSelectFragment) obj2;
                ChatTargetOwner chatTarget = (ChatTargetOwner) obj;
                // The chat is reached by sending a route URI to the main screen. For example, a
                // target with id x and type 1 gives the query
                // type=chatNotification&address=x&channelType=1.
                Postcard postcard = ARouterHelper.getInstance().build("/app/main");
                postcard.withParcelable("route",
                        Uri.parse(RouteConfig.ROUTE_BASE + "?type=chatNotification&address=" + chatTarget.getId() + "&channelType="
                        + chatTarget.getType())).withFlags(268435456).navigation(fragment.requireActivity());
                return;
            }
            case 9:
                QRCodeActivity.onLoadState((QRCodeActivity) obj2, (LoadingState) obj);
                return;
            case 10:
                AssetDetailActivity.onDataLoaded((AssetDetailActivity) obj2, (AssetInfo) obj);
                return;
            case 11: {
                AssetsListFragment fragment = (AssetsListFragment) obj2;
                List list = (List) obj;
                // The adapter is marked as loaded before its list is replaced, including when the
                // filtered list comes out empty.
                fragment.getAdapter().loaded = true;
                BaseQuickAdapter adapter = fragment.getAdapter();
                // Entries are filtered lazily with AssetFilter, then collected into a new list for
                // the adapter.
                FilteredSeq filtered = SeqOps.filter(ListOps.asSequence(list), AssetFilter.INSTANCE);
                adapter.w(SeqOps.toList(new WrappedSeq(filtered)));
                return;
            }
            case 12: {
                BaseFragment fragment = (WalletIndexFragment) obj2;
                LoadingState state = (LoadingState) obj;
                fragment.handleLoading(state);
                return;
            }
            case 13:
                AddCoinActivity.onTabsLoaded((AddCoinActivity) obj2, (List) obj);
                return;
            case 14: {
                ChainCoinFragment fragment = (ChainCoinFragment) obj2;
                // The emitted value is not read; the coins are compared with the view model's
                // statusMap, and index has to line up with adapter positions for
                // notifyItemChanged. Example: coins [A on net 1 with status 0, B on net 2 with
                // status 1] and a map holding net 2 with status 0 leave A alone. B takes status 0
                // and the map entry's id, and position 1 is refreshed.
                Iterator<Coin> iterator = fragment.coins.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Coin coin = iterator.next();
                    // A coin whose netId has no entry in the map is left unchanged.
                    Coin current = fragment.getViewModel().statusMap.get(coin.getNetId());
                    // refresh items whose status differs from the latest one
                    if (current != null && coin.getStatus() != current.getStatus()) {
                        coin.setStatus(current.getStatus());
                        coin.setId(current.getId());
                        fragment.getAdapter().notifyItemChanged(index);
                    }
                    index++;
                }
                return;
            }
            case 15:
                SearchCoinActivity.updateResults((SearchCoinActivity) obj2, (List) obj);
                return;
            case 16: {
                AudioCallFragment fragment = (AudioCallFragment) obj2;
                ChatTargetOwner chatTarget = (ChatTargetOwner) obj;
                // The name is set before the avatar load, which uses the default round avatar
                // resource.
                fragment.getBinding().audioName.setText(chatTarget.getDisplayName());
                ChatAvatarView avatar = fragment.getBinding().audioAvatar;
                AvatarImages.loadAvatar(avatar, chatTarget.getAvatarUrl(), R.mipmap.default_avatar_round, null, 4);
                return;
            }
            case 17:
                RTCCallActivity.onStateChanged((RTCCallActivity) obj2, (Signal) obj);
                return;
            case 18: {
                VideoCallFragment fragment = (VideoCallFragment) obj2;
                ChatTargetOwner chatTarget = (ChatTargetOwner) obj;
                // Unlike case 16, this one also stores the target on the fragment before filling
                // in its views.
                fragment.target = chatTarget;
                fragment.getBinding().tvName.setText(chatTarget.getDisplayName());
                ChatAvatarView avatar = fragment.getBinding().ivAvatar;
                AvatarImages.loadAvatar(avatar, chatTarget.getAvatarUrl(), R.mipmap.default_avatar_round, null, 4);
                return;
            }
            default:
                // Reached only by type 19, because the constructors set no other number.
                ShopTransferActivity.onShopAddressChanged((ShopTransferActivity) obj2, (String) obj);
                return;
        }
    }
}
