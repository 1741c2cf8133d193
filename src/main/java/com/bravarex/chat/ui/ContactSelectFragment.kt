/*
 * Abstract base for a contact-picking screen that lists ForwardContact rows in a RecyclerView. A
 * subclass supplies the ContactSelectViewModel, whose state, contact items and company user
 * LiveData are observed through ContactSelectObserver and ContactSelectStatusObserver. The
 * connection state from ConnectionManager is observed the same way. Each row shows a channel
 * section header, an avatar and a name highlighted with the view model's search keyword. Group
 * contacts also get a server-status icon and a group-type label, and both can be refreshed alone
 * through payload binds. The team member picker is an activity-result launcher registered in
 * initListener and started through launchMemberSelect.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.HighlightTextView
import com.bravarex.chat.contract.CompanyMemberSelector
import com.bravarex.chat.databinding.FragmentContactSelectBinding
import com.bravarex.chat.vm.ContactSelectViewModel
import company.CompanyService
import app.binding.ConnectionManager
import model.ContactError as ContactUser
import app.utils.defaultAvatarRes as getDefaultAvatar
import app.chat.forward.ForwardContact
import app.ui.ext.loadImage
import router.ARouterHelper
import netutils.AppUtils
import chat.ui.lambda.ContactSelectObserver
import chat.ui.lambda.ContactSelectStatusObserver
import org.koin.android.ext.android.inject
import app.chat.mute.ContactSelectResultHandler
import router.route

abstract class ContactSelectFragment : BizFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentContactSelectBinding::class.java, this)
    lateinit var teamMemberSelect: ActivityResultLauncher<String>
    /**
     * Set in initView; it must exist before any observer that drives the list delivers data.
     */
    lateinit var adapter: BaseQuickAdapter<ForwardContact, BaseViewHolder>
    val service: ConnectionManager by inject()
    private val oaService: CompanyService? by route("/oa/service")

    abstract fun getViewModel(): ContactSelectViewModel

    /**
     * Passed to the adapter as its initial data, so the header check in convert can find each
     * row's neighbour by position.
     */
    private val items: MutableList<ForwardContact> = ArrayList()

    override fun initData() {
        // The integer passed to each observer marks which stream it is handling; all are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        getViewModel().stateLive.observe(viewLifecycleOwner, ContactSelectStatusObserver(this, 0))
        getViewModel().contactItemsLiveData.observe(viewLifecycleOwner, ContactSelectObserver(this, 1))
        service.observeConnectState(viewLifecycleOwner, ContactSelectStatusObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Runs before the adapter is built, so route-injected members are set before any row is
        // bound.
        ARouterHelper.getInstance().inject(this)
        binding.rvSessionContact.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseQuickAdapter<ForwardContact, BaseViewHolder>(
            R.layout.item_forward_contact,
            items
        ) {
            override fun convert(holder: BaseViewHolder, item: ForwardContact) {
                // Looks up the item by equality in items, not by the holder's adapter position.
                val position = items.indexOf(item)
                // A section header shows only where the channel changes, e.g. channels [1, 1, 2]
                // show headers at rows 0 and 2 and hide the header at row 1.
                if (position == 0) {
                    holder.setGone(R.id.tag, false)
                    holder.setText(R.id.tag, item.tagStringRes)
                } else if (items[position - 1].channel == item.channel) {
                    holder.setGone(R.id.tag, true)
                } else {
                    holder.setGone(R.id.tag, false)
                    holder.setText(R.id.tag, item.tagStringRes)
                }
                val tvName = holder.getView<TextView>(R.id.tv_name)
                // Type 1 contacts get a trailing status icon that reflects only the first server's
                // address.
                if (item.contact.getType() == 1) {
                    val servers = item.contact.servers
                    val drawable = if (servers.isNotEmpty()) {
                        //查找服务器
                        val sc =
                            service.getConnection(servers[0].address)
                        // No known connection shows the not-exist icon, a live one shows no icon,
                        // and any other state shows the disconnect icon.
                        if (sc == null) {
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                        } else if (sc.isConnected()) {
                            null
                        } else {
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_server_disconnect, null)
                        }
                    } else {
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                    }
                    // Needed because setCompoundDrawables draws nothing for a drawable without
                    // bounds; the safe call skips this when the icon is null.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvName.setCompoundDrawables(null, null, drawable, null)
                    // Only values 0, 1 and 2 are handled; 1 and 2 show their own label text and 0
                    // hides the label.
                    when (AppUtils.getGroupType(item.contact)) {
                        0 -> {
                            holder.setGone(R.id.tv_group_type, true)
                        }
                        1 -> {
                            holder.setText(R.id.tv_group_type, "全员")
                            holder.setGone(R.id.tv_group_type, false)
                        }
                        2 -> {
                            holder.setText(R.id.tv_group_type, "部门")
                            holder.setGone(R.id.tv_group_type, false)
                        }
                    }
                } else {
                    // Non-group rows clear the icon and label explicitly, since recycled holders
                    // may still carry them from a group row.
                    tvName.setCompoundDrawables(null, null, null, null)
                    holder.setGone(R.id.tv_group_type, true)
                }
                holder.getView<ImageView>(R.id.iv_avatar).loadImage(
                    item.contact.avatar,
                    getDefaultAvatar(item.contact.getType())
                )

                // Channels 1 and 3 bind the same way; only channel 2 can show a second line.
                when (item.channel) {
                    1 -> {
                        holder.getView<HighlightTextView>(R.id.tv_name)
                            .highlightSearchText(item.contact.getDisplayName(), getViewModel().searchKeyword)
                        holder.setGone(R.id.tv_extra, true)
                    }
                    2 -> {
                        // Channel 2 rows are assumed to hold a ContactUser; any other contact type
                        // here would throw ClassCastException.
                        val c2bItem = item.contact as ContactUser
                        // With a remark, the remark becomes the name and the second line shows the
                        // nickname, or the address when the nickname is empty.
                        if (c2bItem.remark.isEmpty()) {
                            holder.getView<HighlightTextView>(R.id.tv_name)
                                .highlightSearchText(item.contact.getDisplayName(), getViewModel().searchKeyword)
                            holder.setGone(R.id.tv_extra, true)
                        } else {
                            holder.getView<HighlightTextView>(R.id.tv_name)
                                .highlightSearchText(c2bItem.remark, getViewModel().searchKeyword)
                            holder.getView<HighlightTextView>(R.id.tv_extra)
                                .highlightSearchText(
                                    getString(
                                        R.string.chat_tips_nickname_placeholder,
                                        c2bItem.nickname.ifEmpty { c2bItem.address }
                                    ),
                                    getViewModel().searchKeyword
                                )
                            holder.setGone(R.id.tv_extra, false)
                        }
                    }
                    3 -> {
                        holder.getView<HighlightTextView>(R.id.tv_name)
                            .highlightSearchText(item.contact.getDisplayName(), getViewModel().searchKeyword)
                        holder.setGone(R.id.tv_extra, true)
                    }
                }
            }

            // Partial refresh: "TAG" updates the group type label, "STATUS" the server state icon
            override fun convert(
                holder: BaseViewHolder,
                item: ForwardContact,
                payloads: List<Any>
            ) {
                // Only the first payload is read, and it must be a Bundle.
                val bundle = payloads[0] as Bundle
                // Any TAG value other than -1 re-runs just the group-type label logic from the
                // full bind.
                if (bundle.getInt("TAG", -1) != -1) {
                    if (item.contact.getType() == 1) {
                        when (AppUtils.getGroupType(item.contact)) {
                            0 -> {
                                holder.setGone(R.id.tv_group_type, true)
                            }
                            1 -> {
                                holder.setText(R.id.tv_group_type, "全员")
                                holder.setGone(R.id.tv_group_type, false)
                            }
                            2 -> {
                                holder.setText(R.id.tv_group_type, "部门")
                                holder.setGone(R.id.tv_group_type, false)
                            }
                        }
                    } else {
                        holder.setGone(R.id.tv_group_type, true)
                    }
                }
                // The STATUS value only acts as a flag; the icon is recomputed from the current
                // connection state, not from this number.
                val statusCode = bundle.getInt("STATUS", -1)
                if (statusCode != -1) {
                    val tvName = holder.getView<TextView>(R.id.tv_name)
                    if (item.contact.getType() == 1) {
                        val servers = item.contact.servers
                        val drawable = if (servers.isNotEmpty()) {
                            //查找服务器
                            val sc = service.getConnection(servers[0].address)
                            if (sc == null) {
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_server_not_exist,
                                    null
                                )
                            } else if (sc.isConnected()) {
                                null
                            } else {
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_server_disconnect,
                                    null
                                )
                            }
                        } else {
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_server_not_exist, null)
                        }
                        // Same bounds requirement as in the full bind; a connected server yields
                        // null and clears the icon.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvName.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvName.setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }
        binding.rvSessionContact.adapter = adapter
        // Observed after the adapter is attached, so whatever it triggers can reach the list.
        getViewModel().companyUser.observe(viewLifecycleOwner, ContactSelectObserver(this, 0))
    }

    override fun initListener() {
        // AndroidX requires registration before the fragment reaches STARTED, which is why this
        // happens in a setup callback. The handler is cast to the callback type the contract
        // produces, a nullable list of strings.
        teamMemberSelect = registerForActivityResult(CompanyMemberSelector(), ContactSelectResultHandler(this) as androidx.activity.result.ActivityResultCallback<List<String>?>)
    }

    override fun createView(): View {
        return binding.root
    }

    /**
     * Open hook for subclasses; the default always reports true.
     */
    open fun isEnabled(): Boolean = true

    /**
     * Open hook for the picked users; the default does nothing.
     */
    open fun onUsersSelected(users: List<String>) {

    }

    /** The team's member picker with [params] (app.click.ClickDispatcher2 case 18). */
    fun performAction(params: Map<String, String>) = launchMemberSelect(params.toMutableMap())

    /**
     * Needs initListener to have run first, since reading the uninitialized teamMemberSelect
     * throws UninitializedPropertyAccessException.
     */
    fun launchMemberSelect(user: MutableMap<String, String>) {
        // When no company service is routed, oaService is null and the picker is not launched.
        oaService?.apply {
            // The service builds the launch string from the given map, and the result returns
            // through ContactSelectResultHandler.
            teamMemberSelect.launch(buildUrl(user))
        }
    }
}
