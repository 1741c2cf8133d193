/*
 * Screen that either invites members to an existing group or creates a new one. A non-zero groupId
 * argument selects invite mode, and zero selects create mode. A child SelectFriendFragment does
 * the picking and reports each change through selectionListener. Those changes are mirrored into
 * selectedUsers, which backs a horizontal strip of chosen avatars. Confirm sends the chosen ids to
 * addMembers or createGroup, and either groupInfo or stickTopResult finishes the activity. The
 * search view feeds the child's keywordTrigger.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.contact.SelectFriendFragment
import com.bravarex.chat.databinding.FragmentSelectGroupMemberBinding
import state.LoadingState
import app.ui.ext.loadImage
import app.chat.target.Transaction2
import model.ContactError
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.file.hideKeyboard
import app.file.showKeyboard

class SelectGroupMemberFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupMemberBinding::class.java, this)
    private lateinit var selectAdapter: BaseQuickAdapter<ContactError, BaseViewHolder>
    private var server = ""
    private var groupId = 0L
    private val selectedUsers = mutableListOf<ContactError>()
    private var groupUsers: ArrayList<String>? = null

    private val viewModel: GroupViewModel by viewModel()

    override fun initData() {
        // Close the search first, then leave the navigation stack, then the activity
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.searchView.onBackPressed()) return@addCallback
            if (findNavController().popBackStack()) return@addCallback
            // popBackStack returns false when nothing is left to pop, so finishing the activity is
            // the last fallback.
            activity?.finish()
        }
        // The child receives the group's existing user ids under "selectUsers".
        fragment = SelectFriendFragment().apply {
            arguments = bundleOf(
                Pair("selectUsers", groupUsers),
            )
        }
        fragment.selectionListener = { user, select ->
            if (select) {
                selectedUsers.add(user)
                // The notify calls use positions in selectedUsers, the list handed to the adapter,
                // so the strip stays aligned with it.
                selectAdapter.notifyItemInserted(selectedUsers.size - 1)
                binding.rvSelected.scrollToPosition(selectedUsers.size - 1)
            } else {
                // indexOf relies on ContactError equality; an unknown user gives -1 and nothing
                // changes. For example, deselecting the second of three users removes position 1.
                val index = selectedUsers.indexOf(user)
                if (index >= 0) {
                    selectedUsers.removeAt(index)
                    selectAdapter.notifyItemRemoved(index)
                }
            }
            binding.tvSelect.text = selectedUsers.size.toString()
            if (groupId == 0L) {
                if (selectedUsers.isEmpty()) {
                    binding.btConfirm.setText(R.string.biz_skip)
                } else {
                    binding.btConfirm.setText(R.string.chat_action_create_group)
                }
            }
        }
        childFragmentManager.beginTransaction().apply {
            add(R.id.fcv_container, fragment)
            commit()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        server = arguments?.getString("server") ?: ""
        // getLong yields 0 when the key is absent, so a missing groupId means create mode.
        groupId = arguments?.getLong("groupId") ?: 0L
        // If the value is absent or not an ArrayList, as? leaves groupUsers null.
        groupUsers = arguments?.getSerializable("groupUsers") as? ArrayList<String>
        if (groupId != 0L) {
            binding.header.title = getString(R.string.chat_title_invite_group_members)
            binding.btConfirm.setText(R.string.chat_action_invite)
        } else {
            binding.header.title = getString(R.string.chat_title_create_group)
            binding.btConfirm.setText(R.string.biz_skip)
        }
        binding.rvSelected.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            selectAdapter =
                object : BaseQuickAdapter<ContactError, BaseViewHolder>(R.layout.item_select_contact, selectedUsers) {
                    override fun convert(holder: BaseViewHolder, item: ContactError) {
                        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
                        avatar.loadImage(item.avatar, R.mipmap.default_avatar_round)
                        // Tapping a chosen avatar goes to the child fragment; selectedUsers itself
                        // only changes through selectionListener.
                        holder.itemView.setOnClickListener { onItemClick(item) }
                    }
                }
            adapter = selectAdapter
        }
        viewModel.stateLive.observe(viewLifecycleOwner) { handleLoadingState(it) }
        viewModel.groupInfo.observe(viewLifecycleOwner) { handleGroupInfo(it) }
        viewModel.stickTopResult.observe(viewLifecycleOwner) { handleStickTop(it) }
    }

    private fun onConfirmClick(view: View) {
        val users = selectedUsers.map { it.getId() }
        if (groupId != 0L) {
            viewModel.addMembers(server, groupId, users)
        } else {
            // Create mode calls createGroup even when nothing is selected, which is the skip case,
            // and then passes an empty id list.
            viewModel.createGroup(server, null, users)
        }
    }

    private fun handleLoadingState(loading: LoadingState) {
        setupLoading(loading)
    }

    /**
     * The payload is ignored; any emission closes the screen.
     */
    private fun handleStickTop(any: Any) {
        activity?.finish()
    }

    /**
     * Any group info emission, including null, closes the activity.
     */
    private fun handleGroupInfo(groupInfo: Transaction2?) {
        activity?.finish()
    }

    /**
     * Assigned in initData and used by the search and item-click handlers.
     */
    private lateinit var fragment: SelectFriendFragment

    override fun initListener() {
        binding.header.setOnLeftClickListener {
            activity?.onBackPressed()
        }
        binding.header.setRightText(getString(R.string.chat_home_action_search))
        binding.header.setOnRightClickListener {
            binding.searchView.expand()
            // The keyboard is shown 100 ms after expand is requested rather than right away.
            binding.searchView.postDelayed({
                showKeyboard(binding.searchView.focusView)
            }, 100)
        }
        binding.searchView.setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
            override fun onSearchCancel() {
                hideKeyboard(binding.searchView.focusView)
                binding.searchView.setText(null)
                binding.searchView.reduce()
            }
        })
        binding.searchView.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
            override fun onTextChange(text: String) {
                // Every text change is pushed to the child's view model as the new search keyword.
                fragment.viewModel.keywordTrigger.value = text
            }
        })
        binding.btConfirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun createView(): View {
        return binding.root
    }

    private fun onItemClick(contact: ContactError) {
        fragment.onItemClick(contact)
    }

    companion object {
        /** The fragment's delegated properties (read by app.binding.ObserverDispatcher case 15). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(SelectGroupMemberFragment::binding)
    }
}
