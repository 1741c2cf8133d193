package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import app.click2.UserSideBarListener
import app.utils.ObserverDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravarex.chat.databinding.FragmentUserListBinding
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.ContactError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A list of users over [ContactListViewModel] (the friends, the black list): each row shows the user's
 * name, sorted by [comparator]; the subclass picks the list, its loading ([loadData], also on pull-to-refresh)
 * and the row's click.
 */
abstract class UserListFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentUserListBinding::class.java, this)

    val viewModel: ContactListViewModel by viewModel()

    val comparator: Comparator<ContactError> = compareBy({ it.getSortKey() }, { it.getDisplayName() })

    val adapter = object : BaseQuickAdapter<ContactError, BaseViewHolder>(R.layout.item_contact) {
        override fun convert(holder: BaseViewHolder, item: ContactError) {
            holder.setText(R.id.tv_name, item.getDisplayName())
        }
    }

    /** The rows shown, the adapter's own list (the side bar searches it). */
    @JvmField
    val users: MutableList<ContactError> = adapter.data

    lateinit var manager: LinearLayoutManager

    /** The list, with the letter index beside it: a letter brings its first user to the top; a pull reloads it. */
    override fun createView(): View {
        manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.sideBar.setOnTouchingLetterChangedListener(UserSideBarListener(this, 0))
        binding.refreshLayout.setOnRefreshListener(UserSideBarListener(this, 1))
        return binding.root
    }

    /** Called with a user and whether it is now picked, when a row of a selectable list is clicked. */
    var selectionListener: ((ContactError, Boolean) -> Unit)? = null

    /** Whether a row click picks the user (selection lists) rather than the subclass's action. */
    open fun isSelectable(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (isSelectable()) adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter.data[position]) }
    }

    override fun initData() {
        // A load ended: the pull-to-refresh ends (app.utils.ObserverDispatcher case 3).
        viewModel.stateLive.observe(viewLifecycleOwner, ObserverDispatcher(this))
        observeViewModel()
        loadData()
    }

    open fun observeViewModel() {}

    open fun loadData() {}

    /** Picks or unpicks [contact] and reports it to [selectionListener]. */
    fun onItemClick(contact: ContactError) {
        contact.isSelected = !contact.isSelected
        selectionListener?.invoke(contact, contact.isSelected)
    }

    override fun initListener() {}

    /** A new list: sorted, into the adapter. */
    fun showUsers(users: List<ContactError>) = adapter.setList(users.sortedWith(comparator))
}
