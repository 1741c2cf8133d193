/*
 * Shows the messages bundled in one merged forward, received through the router's "message" extra.
 * initView runs the router injection, closes the screen when no message arrived, and otherwise
 * turns each entry of the forward list into a ChatListItem row. A tap on a file row asks
 * DownloadManager2 to download that entry, found by the row's index.
 */
package com.bravarex.chat.conversation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import app.forward.ui.ChatAdapter
import app.interceptor.DownloadManager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.conversation.adapter.ForwardAdapter
import dtalk.biz.Biz

/** The messages of a merged forward [message], one row each. */
@Route(path = "/main/forward_list")
class ForwardListActivity : BizActivity(), ChatAdapter.ChatAdapterConfig {

    @JvmField
    @Autowired
    var message: ChatMessage? = null

    val list by lazy { RecyclerView(this) }
    lateinit var adapter: ForwardAdapter

    override fun getRoot(): View = list

    override fun initView() {
        ARouter.getInstance().inject(this)
        // finish() returns Unit, so a missing message closes the screen and none of the setup
        // below runs.
        val batch = message ?: return finish()
        adapter = ForwardAdapter(batch, mutableListOf(), this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The adapter starts empty and addData appends in forwardList order, so a row's index in
        // adapter.data matches its entry's index in forwardList. senderId fills both of the first
        // two arguments.
        adapter.addData(batch.msg.forwardList.map { ChatListItem(it.senderId, it.senderId, it.msgType, it.content, it.timestamp) })
    }

    override fun initData() {}

    override fun setEvent() {}

    /** A file's row downloads the file. */
    override fun onChatLayoutClick(view: View, item: ChatListItem, adapter: ChatAdapter) {
        // A tap on any other message type is ignored.
        if (item.msgType != Biz.MessageType.File.number) return
        // The download's outcome as a toast (app.binding.ObserverDispatcher case 4).
        DownloadManager2.downloadForward(message!!, this.adapter.data.indexOf(item)).observe(this, app.binding.ObserverDispatcher(this))
    }

    override fun onChatLayoutDoubleTap(view: View, item: ChatListItem) {}

    override fun onChatLayoutLongClick(view: View, item: ChatListItem) = false
}
