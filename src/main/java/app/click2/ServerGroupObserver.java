/*
 * Keeps ChatServerListFragment's adapter in step with two LiveData sources. Type 0 takes a fresh
 * server-group list and shows it, putting a company entry first when the current company user's
 * company has a non-empty IM server. Other types take a (normalized address, status) pair and
 * refresh rows whose status differs. mAdapter must be initialized before either branch runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.click2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConnectionManager;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import company.Company;
import company.CompanyUser;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ServerGroupObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final ChatServerListFragment fragment;

	public ServerGroupObserver(ChatServerListFragment chatServerListFragment, int type) {
		this.type = type;
		this.fragment = chatServerListFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		int i = this.type;
		int i2 = 0;
		switch (i) {
			case 0:
				ChatServerListFragment this$0 = this.fragment;
				List groups = (List) obj;
				ChatServerListFragment.Companion companion = ChatServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				// The company user is read twice from the same LiveData; name and url both become
				// null when the user or its company is missing.
				CompanyUser companyUser = (CompanyUser) this$0.getViewModel().getCompanyUser().getValue();
				String name;
				Company company;
				if (companyUser != null && (company = companyUser.getCompany()) != null) {
					name = company.getName();
				} else {
					name = null;
				}
				CompanyUser companyUser2 = (CompanyUser) this$0.getViewModel().getCompanyUser().getValue();
				String url;
				Company company2;
				if (companyUser2 != null && (company2 = companyUser2.getCompany()) != null) {
					url = company2.getImServer();
				} else {
					url = null;
				}
				// a company entry is put first when the company has a url
				if (url != null && url.length() != 0) {
					BaseQuickAdapter baseQuickAdapter = this$0.mAdapter;
					if (baseQuickAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
						throw null;
					}
					Intrinsics.checkNotNullExpressionValue(groups, "servers");
					// toMutableList copies the emitted list, so the insert at index 0 does not
					// touch the list held by the LiveData.
					List mutableList = CollectionsKt.toMutableList(groups);
					// name must be non-null here; a company with an IM server but no name throws.
					Intrinsics.checkNotNull(name);
					ServerGroupInfo companyGroup = new ServerGroupInfo("company", 0, name, url);
					((ArrayList) mutableList).add(0, companyGroup);
					baseQuickAdapter.setList(mutableList);
				} else {
					BaseQuickAdapter baseQuickAdapter2 = this$0.mAdapter;
					if (baseQuickAdapter2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
						throw null;
					}
					baseQuickAdapter2.setList(groups);
				}
				return;
			default:
				ChatServerListFragment this$02 = this.fragment;
				Pair pair2 = (Pair) obj;
				ChatServerListFragment.Companion companion2 = ChatServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				// The key arrives already normalized by ConnectionManager.Companion.keyOf, so each
				// row's address goes through the same function before the comparison.
				String str3 = (String) pair2.getFirst();
				int intValue = ((Number) pair2.getSecond()).intValue();
				BaseQuickAdapter baseQuickAdapter3 = this$02.mAdapter;
				if (baseQuickAdapter3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
					throw null;
				}
				// Indexed walk in which i2 is the row position; the overflow check guards against
				// the index wrapping past Integer.MAX_VALUE.
				for (Object obj2 : baseQuickAdapter3.getData()) {
					int i4 = i2 + 1;
					if (i2 < 0) {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					ServerGroupInfo serverGroupInfo = (ServerGroupInfo) obj2;
					// Example: for the pair (k, 2), a row at position 3 whose address key is k and
					// whose status is 1 gets notifyItemChanged(3); rows already at status 2 or
					// with other keys are left alone.
					if (Intrinsics.areEqual(ConnectionManager.Companion.keyOf(serverGroupInfo.getAddress()), str3) && serverGroupInfo.getStatus() != intValue) {
						RecyclerView.Adapter adapter = this$02.mAdapter;
						if (adapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
							throw null;
						}
						adapter.notifyItemChanged(i2);
					}
					i2 = i4;
				}
				return;
		}
	}
}
