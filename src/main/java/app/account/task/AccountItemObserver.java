/*
 * Keeps the account screen's menu list in step with two observed booleans, and the selector given
 * to the constructor picks the branch that every onChanged call runs. Selector 0 refreshes the
 * reminder dot on the settings entry. Any other selector puts the red-packet entry at the top of
 * the list or takes it out. Both branches edit the fragment's menu list and then notify the
 * fragment's adapter, so that adapter must be set before a value arrives or onChanged throws.
 */
package app.account.task;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.account.AccountFragment;

import java.util.Iterator;

import app.session.data.ChatSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import menu.AccountMenuItem;

public final class AccountItemObserver implements Observer {
    /**
     * Set once by the constructor: 0 picks the settings-dot branch, and any other value picks the
     * red-packet branch.
     */
    public final int selector;

    public final AccountFragment fragment;

    public AccountItemObserver(AccountFragment accountFragment, int i) {
        this.selector = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0: {
                AccountFragment accountFragment = fragment;
                Boolean value = (Boolean) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The emitted Boolean is not read here, because the dot is worked out again from
                // the shared settings instance, which must be non-null by now.
                ChatSettings settings = ChatSettings.instance;
                // Look up the settings entry of the menu
                Iterator<AccountMenuItem> iterator = accountFragment.getMenuItems().iterator();
                Object found;
                // Linear search for the first item with the settings icon; found ends as null when
                // no item matches, and the branch then changes nothing.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((AccountMenuItem) found).getIconRes() != R.mipmap.icon_my_setting);
                AccountMenuItem item = (AccountMenuItem) found;
                if (item != null) {
                    // The dot shows unless both backup and password are done: backed up with no
                    // password gives true, and both done gives false.
                    item.setShowDot(!settings.isBackedUp() || !settings.isPasswordSet());
                    BaseQuickAdapter adapter = accountFragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // Only the changed row is rebound, at the item's position in the adapter's own
                    // data list.
                    adapter.notifyItemChanged(adapter.getData().indexOf(item));
                }
                return;
            }
            default: {
                AccountFragment accountFragment = fragment;
                Boolean show = (Boolean) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "it");
                // True prepends the entry and notifies position 0, so list and adapter positions
                // stay aligned.
                if (show) {
                    accountFragment.getMenuItems().add(0, accountFragment.getRedPacketItem());
                    RecyclerView.Adapter adapter = accountFragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter.notifyItemInserted(0);
                } else {
                    int index = accountFragment.getMenuItems().indexOf(accountFragment.getRedPacketItem());
                    // An index of -1 means the entry is absent, so nothing is removed or notified;
                    // otherwise the same index is passed to notifyItemRemoved.
                    if (index != -1) {
                        accountFragment.getMenuItems().remove(index);
                        RecyclerView.Adapter adapter = accountFragment.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter.notifyItemRemoved(index);
                    }
                }
                return;
            }
        }
    }
}
