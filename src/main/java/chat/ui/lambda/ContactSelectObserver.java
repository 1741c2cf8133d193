/*
 * Routes LiveData updates to a ContactSelectFragment, with the type index fixed at construction
 * choosing the behavior. Type 0 reads the value as a CompanyUser and shows or hides the
 * ctlSelectOa block. Any other type reads it as a list and hands it to the fragment's adapter.
 */
package chat.ui.lambda;

import android.view.View;

import androidx.lifecycle.Observer;

import app.address.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

import com.bravarex.chat.ui.ContactSelectFragment;

import company.CompanyUser;

import java.util.List;


public final class ContactSelectObserver implements Observer {
    /**
     * Set once in the constructor; 0 selects the visibility toggle, and every other value replaces
     * the adapter data.
     */
    public final int type;

    public final ContactSelectFragment owner;

    public ContactSelectObserver(ContactSelectFragment contactSelectFragment, int type) {
        this.type = type;
        this.owner = contactSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ContactSelectFragment contactSelectFragment = this.owner;
                CompanyUser companyUser = (CompanyUser) obj;
                Intrinsics.checkNotNullParameter(contactSelectFragment, "this$0");
                // The block is shown (visibility 0) only when the user has a valid id and the
                // fragment is enabled; if either check fails it is hidden with visibility 8.
                if (MiscUtils.hasValidId(companyUser) && contactSelectFragment.isEnabled()) {
                    View view = contactSelectFragment.getBinding().ctlSelectOa.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "binding.ctlSelectOa.root");
                    view.setVisibility(0);
                    return;
                }
                View hiddenView = contactSelectFragment.getBinding().ctlSelectOa.getRoot();
                Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.ctlSelectOa.root");
                hiddenView.setVisibility(8);
                return;
            }
            default: {
                ContactSelectFragment contactSelectFragment = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(contactSelectFragment, "this$0");
                // The list is cast without checking its elements and goes straight to the adapter.
                contactSelectFragment.getAdapter().setList(list);
                return;
            }
        }
    }
}
