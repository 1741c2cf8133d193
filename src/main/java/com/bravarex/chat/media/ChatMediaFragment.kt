/*
 * Shows one chat's media messages as a four-column grid of square thumbnails grouped under
 * full-width date headers, with pull-to-refresh, paging and a selection mode. initView reads
 * target and channelType from the arguments, sizes the cells from the window width and builds the
 * section adapter, while initData starts the first fetch and observes the ChatFileViewModel.
 * Refresh and load-more in initListener call the same fetch, either from Long.MAX_VALUE or from
 * viewModel.mediaCursor. When viewModel.isEditing is true, a row toggles its checkbox and keeps
 * viewModel.selectedFiles in step with it; otherwise tapping a row opens MediaGalleryActivity on
 * the list's media.
 */
package com.bravarex.chat.media

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import android.content.Intent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bravarex.chat.ui.MediaGalleryActivity
import app.ui.ext.loadImage
import java.io.File
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentChatMediaBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.widget.ChatRelativeLayout
import app.chat.data.ChatMessage
import app.binding.ObserverDispatcher
import app.media.forward.ChatMediaObserver
import app.media.forward.CheckBoxClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.ext.dpIntToPx
import app.ui.ext.windowManager
import app.chat.vm.ChatMediaEntity

class ChatMediaFragment : BizFragment() {

    /** 会话ID */
    internal var target = ""

    /** 会话类型 */
    internal var channelType = 0

    /**
     * Assigned in initView; the span lookup reads it only during layout, which happens after the
     * assignment.
     */
    lateinit var mAdapter: BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>

    /**
     * Taken from the host activity, so isEditing, selectedFiles and mediaCursor belong to the
     * activity and not to this fragment.
     */
    val viewModel: ChatFileViewModel by lazy {
        requireActivity().getViewModel<ChatFileViewModel>()
    }

    val binding: FragmentChatMediaBinding by BizFragment.FragmentBindingDelegate(
        FragmentChatMediaBinding::class.java,
        this
    )

    override fun createView(): View {
        return binding.root
    }

    override fun initData() {
        // Long.MAX_VALUE is passed as the cursor for the first page, the same value onRefresh uses
        // to restart; target and channelType must already be read from the arguments.
        viewModel.fetchChatMedia(target, channelType, Long.MAX_VALUE)

        viewModel.mediaListLiveData.observe(viewLifecycleOwner, ChatMediaObserver(this, 0))
        viewModel.selectModeLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.getMediaList().observe(viewLifecycleOwner, ChatMediaObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        target = arguments?.getString("target") ?: ""
        channelType = arguments?.getInt("channelType", 0) ?: 0
        // 360dp is the fallback width, used only if no window metrics or display can be read.
        val point = Point(dpIntToPx(360), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireContext().windowManager?.currentWindowMetrics?.bounds?.let {
                point.x = it.width()
                point.y = it.height()
            }
        } else {
            requireContext().windowManager?.defaultDisplay?.getRealSize(point)
        }
        // 按窗口宽度计算四列网格中每项的边长
        val size = (point.x - dpIntToPx(10)) / 4

        val manager = GridLayoutManager(activity, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Headers take all 4 spans, so every date starts a new row and its media fill the
                // rows under it.
                return if (mAdapter.data[position].isHeader) 4 else 1
            }
        }
        binding.rvChatMedia.layoutManager = manager

        mAdapter = object : BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>(
            R.layout.item_chat_media_header,
            R.layout.item_chat_media,
            mutableListOf()
        ) {
            override fun convertHeader(helper: BaseViewHolder, item: ChatMediaEntity) {
                // Header rows carry their date text as a String in content, and media rows carry a
                // ChatMessage.
                helper.setText(R.id.tv_date, item.content as String)
            }

            override fun convert(helper: BaseViewHolder, item: ChatMediaEntity) {
                val baseSection = item.content as ChatMessage
                // The checkbox is shown only in editing mode.
                helper.setGone(R.id.cb_select, !viewModel.isEditing)

                val image = helper.getView<ImageView>(R.id.iv_media)
                val layoutParams = image.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                image.layoutParams = layoutParams
                // AppUtils.resolveAvailablePath: the local copy while it exists, else the URL.
                val uri = baseSection.msg.localPath?.takeIf { File(it).exists() } ?: baseSection.msg.url
                image.loadImage(uri, placeholder = R.drawable.biz_image_placeholder_r0)

                val selectView = helper.getView<CheckBox>(R.id.cb_select)
                // The tag is set before isChecked changes, so a listener left on a recycled row
                // from an earlier message sees a different tag and does not change that message's
                // selection.
                selectView.tag = baseSection
                selectView.isChecked = baseSection.selected
                // CheckedChangeListener mode 1 (ChatMediaFragment): the tagged row's message is (un)checked.
                selectView.setOnCheckedChangeListener { button, checked ->
                    if (button.tag == baseSection) {
                        baseSection.selected = checked
                        // Adding and removing keep selectedFiles in step with each message's
                        // selected flag.
                        if (checked) viewModel.selectedFiles.add(item.content as ChatMessage) else viewModel.selectedFiles.remove(item.content as ChatMessage)
                    }
                }
                if (viewModel.isEditing) {
                    val view = helper.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(CheckBoxClickListener(selectView, 1))
                    view.isSelectable = true
                } else {
                    val view = helper.getView<ChatRelativeLayout>(R.id.cl_container)
                    // ClickHandler case 7 (ChatMediaFragment): the gallery of the list's media, at this one.
                    view.setOnClickListener {
                        // Header rows are filtered out, so the gallery index counts only media,
                        // and indexOf finds this row's message in that list.
                        val messages = ArrayList(mAdapter.data.filter { !it.isHeader }.map { it.content as ChatMessage })
                        startActivity(Intent(requireContext(), MediaGalleryActivity::class.java).putExtra("messages", messages)
                            .putExtra("index", messages.indexOf(baseSection)).putExtra("showGallery", false))
                    }
                    view.isSelectable = false
                }

                // Only msgType 4 rows show the play icon and a duration label, and other types
                // hide both so recycled views don't keep them.
                if (baseSection.msgType == 4) {
                    val time = baseSection.msg.duration
                    val stringBuilder = StringBuilder()
                    // The duration is split into minutes and seconds with each part padded to two
                    // digits, so 125 becomes "02:05"; minutes above 99 print in full.
                    val min = time / 60
                    val second = time % 60
                    if (min < 10) {
                        stringBuilder.append(0)
                    }
                    stringBuilder.append(min).append(":")
                    if (second < 10) {
                        stringBuilder.append(0)
                    }
                    stringBuilder.append(second)
                    helper.setText(R.id.tv_duration, "${stringBuilder}")
                    helper.setGone(R.id.iv_video, false)
                    helper.setGone(R.id.tv_duration, false)
                } else {
                    helper.setGone(R.id.iv_video, true)
                    helper.setGone(R.id.tv_duration, true)
                }
            }
        }
        binding.rvChatMedia.adapter = mAdapter
        // The empty layout is shown while the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.layout_chat_media_empty)
    }

    override fun initListener() {
        binding.swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more continues from the cursor the view model keeps, and the results arrive
                // through the observers registered in initData.
                viewModel.fetchChatMedia(
                    target, channelType, viewModel.mediaCursor
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reloads from Long.MAX_VALUE, just like the first load.
                viewModel.fetchChatMedia(target, channelType, Long.MAX_VALUE)
            }
        })
    }

    companion object
}
