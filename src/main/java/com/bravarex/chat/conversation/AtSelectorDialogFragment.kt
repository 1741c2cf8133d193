/*
 * Opens a bottom sheet that lists the group's members from the local database, watched live. A
 * coroutine meanwhile asks GroupRepository for the members, which the observers then show. Picking
 * the everyone row or a member passes an address and a name to onSelected and closes the sheet.
 * The caller must supply "gid" as a numeric string.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.data.GroupMemberView
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogAtSelectorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import prefs.DatabaseProvider
import androidx.lifecycle.lifecycleScope
import app.repository.GroupRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** The @mention picker of the group "gid": everyone ("ALL") and each member; the pick goes to [onSelected] (address, name). */
class AtSelectorDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: DialogAtSelectorBinding

    /**
     * Called with the picked address and display name; when it is null, a pick only closes the
     * sheet.
     */
    var onSelected: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogAtSelectorBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : BaseQuickAdapter<GroupMemberView, BaseViewHolder>(R.layout.item_text_popup) {
            override fun convert(holder: BaseViewHolder, item: GroupMemberView) {
                holder.setText(R.id.tv_text, item.getDisplayName())
            }
        }
        // The row passes the member's userId as the address, together with its display name.
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.data[position].userId, adapter.data[position].getDisplayName()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The everyone row sends the fixed "ALL" address along with a fixed label as its name.
        binding.llAtAll.setOnClickListener { pick("ALL", "\u6240\u6709\u4eba") }
        // If "gid" is missing, the !! throws; if it isn't a number, toLong throws; either way the
        // view is never set up.
        val gid = requireArguments().getString("gid")!!.toLong()
        // A single query feeds two observers, both tied to the view lifecycle so they stop when
        // the view is destroyed.
        val members = DatabaseProvider.getDatabase().groupUserDao().getGroupUsers(gid)
        // The everyone row counts the members (app.utils.ObserverDispatcher case 4).
        members.observe(viewLifecycleOwner, app.utils.ObserverDispatcher(this))
        // Each emission replaces the adapter's whole list.
        members.observe(viewLifecycleOwner) { adapter.setList(it) }
        // The members as the group's server has them now.
        lifecycleScope.launch { get<GroupRepository>().getGroupUserList(null, gid) }
    }

    private fun pick(address: String, name: String) {
        onSelected?.invoke(address, name)
        // The sheet closes only after the callback has run.
        dismiss()
    }
}
