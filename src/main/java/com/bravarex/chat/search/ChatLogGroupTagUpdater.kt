/*
 * Fills a search-result row with the sender's profile as a member of the fragment's target group.
 * Once the suspend lookup returns, it loads the avatar, falling back to the round default on
 * error, and highlights the display name with the current keyword, but only if the tag view still
 * carries this message's id.
 */
package com.bravarex.chat.search

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.HighlightTextView
import app.chat.data.ChatMessage
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

class ChatLogGroupTagUpdater(private val fragment: SearchChatLogFragment, private val item: ChatMessage, private val tagView: View, private val holder: BaseViewHolder) {

    suspend operator fun invoke() {
        // The lookup is keyed by both the fragment's targetId and the sender address.
        val owner = fragment.viewModel.contactManager.getGroupUserInfoFast(fragment.targetId, item.from)
        // the holder may have been rebound to another message meanwhile
        if (tagView.tag == item.msgId) {
            Glide.with(fragment.requireContext()).load(owner.avatar)
                    .apply(ImageRequestOptions().error(R.mipmap.default_avatar_round)).into(holder.getView<ImageView>(R.id.avatar))
            holder.getView<HighlightTextView>(R.id.title).highlightSearchText(owner.getDisplayName(), fragment.viewModel.keyword.value)
        }
    }
}
