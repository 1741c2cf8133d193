package com.bravarex.chat.media

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import click.ChatMediaItemClickListener
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentChatMediaBinding
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.widget.ChatRelativeLayout
import app.chat.data.ChatMessage
import app.media.forward.ChatMediaObserver
import app.media.forward.CheckBoxClickListener
import n9.f_2
import netutils.AppUtils
import app.binding.ObserverDispatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import p9.g_2
import app.chat.ui.CheckedChangeListener
import utils.AvatarImages
import utils.ViewUtils
import app.chat.vm.ChatMediaEntity

class ChatMediaFragment : BizFragment() {

    /** 会话ID */
    private var target = ""

    /** 会话类型 */
    private var channelType = 0

    private lateinit var mAdapter: BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>

    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view and is
     * shared within that activity.
     */
    private val viewModel: ChatFileViewModel by lazy {
        requireActivity().getViewModel<ChatFileViewModel>()
    }

    private val binding: FragmentChatMediaBinding by BizFragment.FragmentBindingDelegate(
        FragmentChatMediaBinding::class.java,
        this
    )

    override fun createView(): View {
        return binding.root
    }

    override fun initData() {
        // Long.MAX_VALUE is the starting cursor, the same value the refresh callback uses.
        // Load-more continues from viewModel.mediaCursor instead.
        viewModel.fetchChatMedia(target, channelType, Long.MAX_VALUE)

        viewModel.mediaListLiveData.observe(viewLifecycleOwner, ChatMediaObserver(this, 0))
        viewModel.selectModeLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.operationResult.observe(viewLifecycleOwner, ChatMediaObserver(this, 1))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // These must be set before initData, which uses them in its first fetch.
        target = arguments?.getString("target") ?: ""
        channelType = arguments?.getInt("channelType", 0) ?: 0
        // If no window manager is available, the width falls back to 360dp and the height stays 0.
        val point = Point(ViewUtils.dp2px(360), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewUtils.getWindowManager(requireContext())?.currentWindowMetrics?.bounds?.let {
                point.x = it.width()
                point.y = it.height()
            }
        } else {
            ViewUtils.getWindowManager(requireContext())?.defaultDisplay?.getRealSize(point)
        }
        // 按窗口宽度计算四列网格中每项的边长
        val size = (point.x - ViewUtils.dp2px(10)) / 4

        val manager = GridLayoutManager(activity, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Date headers span all four columns so each starts its own row, while media items
                // take one cell. mAdapter is assigned below before the adapter is attached, so it
                // is set whenever spans are queried.
                return if (mAdapter.data[position].isHeader) 4 else 1
            }
        }
        binding.mediaList.layoutManager = manager

        mAdapter = object : BaseSectionQuickAdapter<ChatMediaEntity, BaseViewHolder>(
            R.layout.item_chat_media_header,
            R.layout.item_chat_media,
            mutableListOf()
        ) {
            override fun convertHeader(helper: BaseViewHolder, item: ChatMediaEntity) {
                helper.setText(R.id.tv_date, item.getContent() as String)
            }

            override fun convert(helper: BaseViewHolder, item: ChatMediaEntity) {
                val baseSection = item.getContent() as ChatMessage
                // The checkbox is only visible while editing.
                helper.setGone(R.id.cb_select, !viewModel.isEditing)

                val image = helper.getView<ImageView>(R.id.iv_media)
                val layoutParams = image.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                image.layoutParams = layoutParams
                val uri =
                    AppUtils.resolveAvailablePath(baseSection.msg, requireContext())
                AvatarImages.load(image, uri, placeholder = R.drawable.biz_image_placeholder_r0)

                val selectView = helper.getView<CheckBox>(R.id.cb_select)
                selectView.tag = baseSection
                selectView.isChecked = baseSection.isSelected
                selectView.setOnCheckedChangeListener(
                    CheckedChangeListener(
                        baseSection,
                        this@ChatMediaFragment,
                        item
                    )
                )
                // Rows are recycled, so the click listener and the selectable flag are reset on
                // every bind in both modes.
                if (viewModel.isEditing) {
                    val view = helper.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(CheckBoxClickListener(selectView, 1))
                    view.isSelectable = true
                } else {
                    val view = helper.getView<ChatRelativeLayout>(R.id.cl_container)
                    view.setOnClickListener(
                        ChatMediaItemClickListener(
                            this@ChatMediaFragment,
                            baseSection
                        )
                    )
                    view.isSelectable = false
                }

                // Shows the duration as zero-padded minutes and seconds, for example 125 becomes
                // "02:05". Minutes are not capped, so 3725 gives "62:05".
                if (baseSection.msgType == 4) {
                    val time = baseSection.msg.duration
                    val stringBuilder = StringBuilder()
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
        binding.mediaList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_chat_media_empty)
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : g_2 {
            override fun e(refreshLayout: f_2) {
                viewModel.fetchChatMedia(
                    target, channelType, viewModel.mediaCursor
                )
            }

            override fun g(refreshLayout: f_2) {
                viewModel.fetchChatMedia(target, channelType, Long.MAX_VALUE)
            }
        })
    }

    companion object
}
