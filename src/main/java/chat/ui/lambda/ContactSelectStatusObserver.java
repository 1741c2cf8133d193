/*
 * Reacts to LiveData values for a ContactSelectFragment, using a type index fixed at construction.
 * Type 0 passes a LoadingState to the fragment's inherited load-state handler. Any other type
 * receives a pair of a server key and a status number. It then walks the adapter's ForwardContact
 * items, and for each group whose first server address maps to that key, it notifies that row with
 * a partial payload that carries only the status.
 */
package chat.ui.lambda;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import app.chat.forward.ForwardContact;

import app.binding.ConnectionManager;

import kotlin.jvm.internal.Intrinsics;

import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.ui.ContactSelectFragment;
import com.seltavex.architecture.base.BaseFragment;


import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import state.LoadingState;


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
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(loadingState, "it");
                baseFragment.handleLoadState(loadingState);
                return;
            }
            default: {
                ContactSelectFragment contactSelectFragment = this.owner;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(contactSelectFragment, "this$0");
                String key = (String) pair.getFirst();
                // The second element may be any Number; it is narrowed to int before it goes into
                // the payload.
                int intValue = ((Number) pair.getSecond()).intValue();
                Iterator<ForwardContact> it = contactSelectFragment.getAdapter().getData().iterator();
                // index tracks each item's adapter position so notifyItemChanged targets the
                // matching row; it advances for every item, matched or not.
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    String address = null;
                    ForwardContact forwardContact = (ForwardContact) next;
                    // Only contacts of type 1 are compared; all other items keep a null address
                    // and are skipped.
                    if (forwardContact.getContact().getType() == 1) {
                        // Group items are matched by the normalized address of their first server
                        Server server = CollectionsKt.firstOrNull(forwardContact.getContact().getServers());
                        if (server != null) {
                            String serverAddress = server.getAddress();
                            if (serverAddress != null) {
                                address = ConnectionManager.Companion.keyOf(serverAddress);
                            }
                        }
                        // areEqual accepts null on either side, so a group with no servers or no
                        // address matches only a null key.
                        if (Intrinsics.areEqual(address, key)) {
                            // Every matching group is notified, not just the first; for example, a
                            // match at position 3 with status 2 notifies row 3 with a bundle
                            // holding STATUS=2.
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
