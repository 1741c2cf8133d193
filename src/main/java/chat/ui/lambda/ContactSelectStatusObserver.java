package chat.ui.lambda;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.chat.forward.ForwardContact;

import app.thread.AddressUtils;

import kotlin.jvm.internal.Intrinsics;

import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.ui.ContactSelectFragment;
import com.seltavex.architecture.base.BaseFragment;

import app.file.f_2;

import kotlin.Pair;

import ia.q_2;

import java.util.Iterator;

import state.LoadingState;

import kotlin.reflect.KProperty;

/**
 * Type 0 hands a LoadingState to the fragment's load-state handler. Any other type takes a Pair of
 * address key and status code and refreshes every matching row.
 */
public final class ContactSelectStatusObserver implements Observer {
    public final int type;

    public final ContactSelectFragment owner;

    public ContactSelectStatusObserver(ContactSelectFragment contactSelectFragment, int type) {
        this.type = type;
        this.owner = contactSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                BaseFragment baseFragment = this.owner;
                LoadingState loadingState = (LoadingState) obj;
                KProperty[] properties = ContactSelectFragment.bindingProperties;
                Intrinsics.g(baseFragment, "this$0");
                Intrinsics.f(loadingState, "it");
                baseFragment.handleLoadState(loadingState);
                return;
            }
            default: {
                ContactSelectFragment contactSelectFragment = this.owner;
                Pair pair = (Pair) obj;
                KProperty[] properties = ContactSelectFragment.bindingProperties;
                Intrinsics.g(contactSelectFragment, "this$0");
                // The key is compared with AddressUtils.normalize output, so it must already be
                // normalized the same way or no row matches.
                String key = (String) pair.a();
                int intValue = ((Number) pair.b()).intValue();
                // The loop scans the whole list rather than stopping at the first hit, so every
                // row sharing the address is updated. index is the adapter position used for
                // notification.
                Iterator<ForwardContact> it = contactSelectFragment.getAdapter().a_5.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    String address = null;
                    if (index < 0) {
                        f_2.V();
                        throw null;
                    }
                    ForwardContact forwardContact = (ForwardContact) next;
                    // Only type 1 (group) contacts are considered; other contacts are skipped.
                    if (forwardContact.getContact().getType() == 1) {
                        // Group items are matched by the normalized address of their first server
                        Server server = q_2.n0(forwardContact.getContact().getServers());
                        if (server != null) {
                            String serverAddress = server.getAddress();
                            if (serverAddress != null) {
                                address = AddressUtils.normalize(serverAddress);
                            }
                        }
                        if (Intrinsics.c(address, key)) {
                            // Passing a payload to notifyItemChanged delivers it to the
                            // payload-aware bind. The row can then update its status under
                            // "STATUS" without a full rebind.
                            contactSelectFragment.getAdapter().notifyItemChanged(index, BundleKt.bundleOf(new Pair<>("STATUS", Integer.valueOf(intValue))));
                        }
                    }
                    index = nextIndex;
                }
                return;
            }
        }
    }
}
