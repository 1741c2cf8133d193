/*
 * Lists the file messages of one chat, named by the target and channelType fragment arguments, in
 * a RecyclerView with pull-to-refresh and load-more paging. The view model comes from the hosting
 * activity, so its editing flag and data are shared with anything else using that activity's
 * instance. initData requests the first page and registers observers that feed results back.
 * Refresh repeats the first-page request, and load-more continues from the view model's cursor.
 * Each bound row picks an icon from the file extension and, depending on the editing flag, either
 * forwards row clicks to its checkbox or opens the file detail route.
 */
package com.bravarex.chat.media

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentChatFileBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.widget.ChatRelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.chat.data.ChatMessage
import app.media.forward.CheckBoxClickListener
import app.media.forward.ChatFileObserver
import app.media.forward.MessageCheckListener
import app.binding.ObserverDispatcher
import app.click.ClickDispatcher
import bean.SimpleFileBean
import router.ARouterHelper
import app.address.FileSizeFormatter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatFileFragment : BizFragment() {

    val binding: FragmentChatFileBinding by BizFragment.FragmentBindingDelegate(
        FragmentChatFileBinding::class.java, this
    )

    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    val viewModel: ChatFileViewModel by lazy {
        requireActivity().getViewModel<ChatFileViewModel>()
    }

    internal var target = ""

    internal var channelType = 0

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty target and channel type 0.
        target = arguments?.getString("target") ?: ""
        channelType = arguments?.getInt("channelType", 0) ?: 0
        binding.rvChatFile.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(
            R.layout.item_chat_file, mutableListOf()
        ) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                // The extension is the text after the last dot, and matching is case-sensitive:
                // "Report.PDF" yields "PDF" and the generic icon. A name without a dot is matched
                // whole, and a null name becomes an empty string.
                val icon = when (item.file.name?.split(".")?.lastOrNull() ?: "") {
                    "avi", "f4v", "flv", "mkv", "mp4", "mov", "mpg", "rmvb" ->
                        R.mipmap.icon_file_video

                    "doc", "docx" -> R.mipmap.icon_file_doc
                    "mp3", "ogg", "wav", "wma" -> R.mipmap.icon_file_music
                    "pdf" -> R.mipmap.icon_file_pdf
                    "xls", "xlsx" -> R.mipmap.icon_file_xls
                    else -> R.mipmap.icon_file_other
                }
                holder.setImageResource(R.id.iv_file_type, icon)
                holder.setText(R.id.tv_file_name, item.file.name)
                holder.setGone(R.id.cb_select, !viewModel.isEditing)
                holder.setText(R.id.tv_file_date, FileSizeFormatter.formatDate(item.time))
                holder.setText(R.id.tv_file_size, FileSizeFormatter.formatSize(item.file.size))
                val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
                cbSelect.tag = item
                cbSelect.isChecked = item.selected
                // Replaced on every bind because rows are recycled, so the listener is tied to the
                // current item.
                cbSelect.setOnCheckedChangeListener(MessageCheckListener(item, this@ChatFileFragment))
                holder.setText(R.id.tv_uploader, item.sender?.getDisplayName())
                // Both branches set the click listener and isSelectable, so a recycled row never
                // keeps the other mode's behaviour.
                if (viewModel.isEditing) {
                    val container = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    container.setOnClickListener(CheckBoxClickListener(cbSelect, 0))
                    container.isSelectable = true
                } else {
                    val container = holder.getView<ChatRelativeLayout>(R.id.cl_container)
                    // ClickHandler case 6 (ChatFileFragment): the file's detail screen.
                    container.setOnClickListener { ARouterHelper.getInstance().build("/main/file_detail")
                        .withSerializable("file", item.file).withSerializable("message", item).navigation() }
                    container.isSelectable = false
                }
            }
        }
        binding.rvChatFile.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_chat_file_empty)
    }

    override fun initData() {
        // Long.MAX_VALUE is the cursor for the first page, and onRefresh passes the same value.
        viewModel.fetchChatFile(target, channelType, Long.MAX_VALUE)
        viewModel.fileListLiveData.observe(viewLifecycleOwner, ChatFileObserver(this, 0))
        viewModel.selectModeLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // Media list updates go through the same observer class, with 1 instead of 0.
        viewModel.getMediaList().observe(viewLifecycleOwner, ChatFileObserver(this, 1))
    }

    override fun initListener() {
        binding.llSearch.setOnClickListener(ClickDispatcher(this))
        binding.swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // continue from the cursor of the last loaded page
                viewModel.fetchChatFile(target, channelType, viewModel.fileCursor)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.fetchChatFile(target, channelType, Long.MAX_VALUE)
            }
        })
    }

    override fun createView(): View = binding.root

    companion object {}

}
