/*
 * Updates the account fragment's header and menu from three observed values, with the
 * constructor's selector fixing the branch for each instance: 0 takes a UserInfo, and 1 or any
 * other value takes a Boolean. Branch 0 fills in the avatar, name, address, title and a QR code,
 * and stores the address on the fragment. Branch 1 works out the settings-menu dot again, and the
 * default branch shows or hides the live-entry view. All three work only through the fragment's
 * binding, adapter and fields.
 */
package app.account.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.account.AccountFragment;
import com.bravarex.chat.biz.widget.ChatAvatarView;

import java.util.Iterator;

import app.session.data.ChatSettings;
import avatarimage.AvatarImages;
import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import menu.AccountMenuItem;
import netutils.AppUtils;
import qrcode.QRCodeUtils;
import user.UserInfo;

public final class AccountUiObserver implements Observer {
    public final int selector;

    public final AccountFragment fragment;

    public AccountUiObserver(AccountFragment accountFragment, int i) {
        this.selector = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0: {
                AccountFragment accountFragment = fragment;
                UserInfo userInfo = (UserInfo) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // A logged-out user leaves the header as it is; nothing is cleared.
                if (userInfo.isLogin()) {
                    ChatAvatarView chatAvatarView = accountFragment.getBinding().ivAvatar;
                    Intrinsics.checkNotNullExpressionValue(chatAvatarView, "binding.ivAvatar");
                    // When no avatar loads, the large default avatar resource is used in its
                    // place.
                    AvatarImages.loadAvatar(chatAvatarView, userInfo.getAvatar(), R.mipmap.default_avatar_big, null, 4);
                    // An empty nickname puts a fixed placeholder text in the name field, but the
                    // title below still gets the empty nickname.
                    if (userInfo.getNickname().length() == 0) {
                        accountFragment.getBinding().tvName.setText("\u8bf7\u8bbe\u7f6e\u6635\u79f0");
                    } else {
                        accountFragment.getBinding().tvName.setText(userInfo.getNickname());
                    }
                    accountFragment.getBinding().tvAddress.setText(userInfo.getAddress());
                    accountFragment.getBinding().tvTitle.setText(userInfo.getNickname());
                    // The title takes the alpha currently held in the fragment's scale field
                    // rather than a fixed value.
                    accountFragment.getBinding().tvTitle.setAlpha(accountFragment.scale);
                    // This is stored before the QR code is built, because the URL below reads the
                    // address back from this field.
                    accountFragment.address = userInfo.getAddress();
                    // QR code of the account address, with the app logo in the middle
                    BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(accountFragment.requireContext(),
                            R.mipmap.ic_bitmap_chat33);
                    // A missing drawable gives a null logo, which is passed on to the QR builder
                    // as it is.
                    Bitmap logo = drawable != null ? drawable.getBitmap() : null;
                    String content = AppUtils.buildUidUrl(AppConfig.INSTANCE, accountFragment.address);
                    accountFragment.getBinding().ivQrCode.setImageBitmap(QRCodeUtils.createQRCode(content, 350, logo));
                }
                return;
            }
            case 1: {
                AccountFragment accountFragment = fragment;
                Boolean value = (Boolean) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                ChatSettings settings = ChatSettings.instance;
                // Look up the settings entry of the menu
                Iterator<AccountMenuItem> iterator = accountFragment.getMenuItems().iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((AccountMenuItem) found).getIconRes() != R.mipmap.icon_my_setting);
                AccountMenuItem item = (AccountMenuItem) found;
                if (item != null) {
                    // The rule matches the settings-dot logic of the other observer: the dot shows
                    // unless both backup and password are set, so backed up without a password
                    // shows it.
                    item.setShowDot(!(settings.isBackedUp() && settings.isPasswordSet()));
                    BaseQuickAdapter adapter = accountFragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // Only that one row is notified, at its index in the adapter data.
                    adapter.notifyItemChanged(adapter.getData().indexOf(item));
                }
                return;
            }
            default: {
                AccountFragment accountFragment = fragment;
                Boolean show = (Boolean) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                View view = accountFragment.getBinding().ivToLive;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivToLive");
                Intrinsics.checkNotNullExpressionValue(show, "it");
                // 8 and 0 are View.GONE and View.VISIBLE: false removes the view from the layout,
                // and true shows it.
                view.setVisibility(!show.booleanValue() ? 8 : 0);
                return;
            }
        }
    }
}
