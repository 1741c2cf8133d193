/*
 * Multi-type RecyclerView adapter that renders the messages inside a forwarded batch. Item
 * providers are registered once at construction, and getItemType routes each item to one of them
 * by its message type. addData appends items, recomputes the time headers across the whole list
 * and then notifies the inserted range.
 */
package com.bravarex.chat.conversation.adapter

import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import app.forward.ui.ChatAdapter
import app.forward.ui.ForwardCardItem
import app.forward.ui.ForwardImageProvider
import app.forward.ui.SystemTipItem
import app.forward.ui.VideoItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import dtalk.biz.Biz

class ForwardAdapter(
    batchMsg: ChatMessage,
    message: MutableList<ChatListItem>,
    listener: ChatAdapter.ChatAdapterConfig
) : BaseProviderMultiAdapter<ChatListItem>(message) {

    init {
        addItemProvider(ForwardCardItem(listener, 3))
        addItemProvider(SystemTipItem(listener, 0))
        addItemProvider(ForwardImageProvider(batchMsg, listener))
        addItemProvider(VideoItemProvider(listener))
        addItemProvider(ForwardCardItem(listener, 1))
        addItemProvider(SystemTipItem(listener, 1))
        addItemProvider(ForwardCardItem(listener, 2))
        addItemProvider(ForwardCardItem(listener, 0))
    }

    override fun getItemType(data: List<ChatListItem>, position: Int): Int {
        val itemType = data[position].msgType
        // Message type numbers unknown to Biz.MessageType map to -1, and known ones pass through
        // unchanged.
        return if (Biz.MessageType.forNumber(itemType) == null) -1 else itemType
    }

    override fun addData(newData: Collection<ChatListItem>) {
        data.addAll(newData)
        // time holds the datetime of the last item that showed a header, not of the previous item.
        var time = 0L
        // 与上一条显示时间的消息间隔超过10分钟时才显示时间
        data?.forEachIndexed { index, item ->
            if (index == 0) {
                time = item.datetime
                item.showTime = true
            } else {
                val itemTime = item.datetime
                val timeDiff = itemTime - time
                // Example: items at 0, 5 and 12 minutes show, hide and show, because 5 is within
                // 10 minutes of 0 while 12 is 12 minutes past 0. A gap of exactly 10 minutes does
                // not show a time.
                if (timeDiff > 10 * 60 * 1000) {
                    item.showTime = true
                    time = itemTime
                } else {
                    item.showTime = false
                }
            }
        }
        // The inserted range starts at the old size plus the header count.
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }
}
