/*
 * Renders a video chat message: it sizes a thumbnail from the stored video width and height, loads
 * it with Glide, writes the duration as mm:ss and switches between a progress bar and an upload
 * icon. createContentView, bindItem and convertPayload all fetch one inner binding cached in the
 * tag of message_layout, so whichever runs first inflates it and the others reuse it. Payload
 * updates only redraw the progress state and leave the size, image and duration as bindItem set
 * them.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutMsgVideoBinding
import com.qmuiteam.qmui.widget.QMUIProgressBar
import netutils.AppUtils
import util.ViewUtils

class VideoMessageProvider(config: BaseMessageProvider.ProviderConfig) : BaseMessageProvider(config) {

    companion object {
        /**
         * Bounds in pixels for each thumbnail side, converted from dp when the companion is first
         * loaded.
         */
        val MAX_SIZE = ViewUtils.dp(180)
        val MIN_SIZE = ViewUtils.dp(80)
    }

    /**
     * Built once per provider on first use. The same drawable shows while loading and on failure,
     * and every cache variant is kept on disk.
     */
    private val placeholderOptions by lazy {
        RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.biz_image_placeholder)
                .error(R.drawable.biz_image_placeholder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_msg_normal
    }

    override fun createContentView(helper: BaseViewHolder): View {
        val messageLayout = helper.getView<ViewGroup>(R.id.message_layout)
        // A recycled holder already has the binding in its tag and reuses it. If the tag is null,
        // the binding's static inflate(inflater, parent, true) is invoked by reflection, which
        // attaches the views to messageLayout, and the result is stored as the tag.
        val innerBinding = messageLayout.getTag() as LayoutMsgVideoBinding? ?: let {
            val innerBinding = LayoutMsgVideoBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
                    .invoke(null, ViewUtils.inflater(context), messageLayout, true)
                    .also { messageLayout.tag = it }
            innerBinding as LayoutMsgVideoBinding
        }
        with(innerBinding) {
            return c
        }
    }

    override fun bindItem(helper: BaseViewHolder, item: ChatMessage) {
        val messageLayout = helper.getView<ViewGroup>(R.id.message_layout)
        val innerBinding = messageLayout.getTag() as LayoutMsgVideoBinding? ?: let {
            val innerBinding = LayoutMsgVideoBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
                    .invoke(null, ViewUtils.inflater(context), messageLayout, true)
                    .also { messageLayout.tag = it }
            innerBinding as LayoutMsgVideoBinding
        }
        with(innerBinding) {
            val w = item.content.width
            val h = item.content.height
            var thumbnailWidth = 0
            var thumbnailHeight  = 0
            // A missing dimension gives a square at the midpoint of the bounds. This also keeps
            // the ratio divisions below from dividing by zero.
            if (w == 0 || h == 0) {
                thumbnailWidth = (MAX_SIZE + MIN_SIZE) / 2
                thumbnailHeight = (MAX_SIZE + MIN_SIZE) / 2

            } else if (h - w >= 0) {
                // 高>=宽
                if (w < MIN_SIZE) {
                    thumbnailWidth = MIN_SIZE
                    // The short side is raised to MIN_SIZE and the long side is scaled by the same
                    // ratio, then capped, so very thin videos lose their ratio. For example, with
                    // bounds 80 and 180, a 40x400 video becomes 80x800 and is capped to 80x180.
                    thumbnailHeight = (h.toFloat() / w * MIN_SIZE).toInt()
                    if (thumbnailHeight > MAX_SIZE) {
                        thumbnailHeight = MAX_SIZE
                    }
                } else if (h > MAX_SIZE) {
                    // 需要等比例缩小
                    thumbnailHeight = MAX_SIZE
                    // The long side shrinks to MAX_SIZE and the short side follows the ratio, but
                    // not below MIN_SIZE. With bounds 80 and 180, a 200x400 video becomes 90 wide
                    // and 180 high.
                    thumbnailWidth = (w.toFloat() / h * thumbnailHeight).toInt()
                    if (thumbnailWidth < MIN_SIZE) {
                        thumbnailWidth = MIN_SIZE
                    }
                } else {
                    // Sizes already within the bounds are used unchanged.
                    thumbnailWidth = w
                    thumbnailHeight = h
                }
            } else {
                // 宽>高
                if (h < MIN_SIZE) {
                    // This mirrors the portrait branch with the sides swapped. For example, 400x40
                    // becomes 800x80, and the width is then capped to MAX_SIZE.
                    thumbnailHeight = MIN_SIZE
                    thumbnailWidth = (w.toFloat() / h * thumbnailHeight).toInt()
                    if (thumbnailWidth > MAX_SIZE) {
                        thumbnailWidth = MAX_SIZE
                    }
                } else if (w > MAX_SIZE) {
                    // 需要等比例缩小
                    thumbnailWidth = MAX_SIZE
                    // For example, a 400x300 video with MAX_SIZE 180 becomes 180 wide and 135
                    // high.
                    thumbnailHeight = (h.toFloat() / w * thumbnailWidth).toInt()
                    if (thumbnailHeight < MIN_SIZE) {
                        thumbnailHeight = MIN_SIZE
                    }
                } else {
                    thumbnailWidth = w
                    thumbnailHeight = h
                }
            }

            // Reassigning layoutParams applies the computed size, and Glide's view target reads
            // these params when it sizes the request.
            c.layoutParams = c.layoutParams.apply {
                height = thumbnailHeight
                width = thumbnailWidth
            }
            // thumbnail(0.1f) first shows a copy at a tenth of the resolution while the full image
            // loads.
            Glide.with(context)
                    .load(AppUtils.resolveAvailablePath(item.content, context))
                    .thumbnail(0.1f)
                    .apply(placeholderOptions)
                    .into(c)
            // Duration is treated as seconds, and minutes are neither capped at 59 nor split into
            // hours. So 75 gives "01:15" and 3725 gives "62:05".
            f.text = with(item.content.duration){
                StringBuilder().apply {
                    val min = this@with / 60
                    val second = this@with % 60

                    // append(0) adds the digit 0, which pads single digits to two characters.
                    if (min < 10) {
                        append(0)
                    }
                    append(min)

                    append(":")

                    if (second < 10) {
                        append(0)
                    }
                    append(second)
                }
            }.toString()
            // Uses the progress stored on item, so a full rebind shows the bar from that value.
            updateProgressView(e, d, item, item.progress)
        }
    }

    override fun convertPayload(helper: BaseViewHolder, item: ChatMessage, payload: Bundle) {
        val messageLayout = helper.getView<ViewGroup>(R.id.message_layout)
        val innerBinding = messageLayout.getTag() as LayoutMsgVideoBinding? ?: let {
            val innerBinding = LayoutMsgVideoBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
                    .invoke(null, ViewUtils.inflater(context), messageLayout, true)
                    .also { messageLayout.tag = it }
            innerBinding as LayoutMsgVideoBinding
        }
        with(innerBinding) {
            // Bundle.getFloat returns 0f when the key is absent, and updateProgressView treats 0f
            // as idle and hides the bar.
            updateProgressView(e, d, item, payload.getFloat("MSG_PROGRESS"))
        }
    }

    /**
     * While MessageUtils reports the message as sending, the bar stays hidden whatever the
     * progress. Otherwise progress is a fraction: 0 and 1 hide the bar, and any value between
     * shows it.
     */
    fun updateProgressView(progressBar: QMUIProgressBar, uploadView: ImageView, item: ChatMessage, progress: Float) {
        if (MessageUtils.isSending(item)) {
            progressBar.visibility = View.GONE
            uploadView.visibility = View.VISIBLE
        } else {
            if(progress==0f||progress==1f){
                progressBar.visibility = View.GONE
                uploadView.visibility = View.VISIBLE
            }else {
                // Visibility changes only when it differs, which skips repeated sets on frequent
                // progress payloads.
                if (progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.VISIBLE
                }


                if (uploadView.visibility == View.VISIBLE) {
                    uploadView.visibility = View.GONE
                }

                // The fraction becomes a whole percent by truncation, so 0.457 gives 45.
                progressBar.setProgress((progress * 100).toInt())
            }
        }
    }

    /**
     * Clicks and long clicks on this item type do nothing in this provider.
     */
    override fun onItemClick(view: View, item: ChatMessage) {}

    override fun onItemLongClick(v: View, item: ChatMessage) {}

    /**
     * Every item handled by this provider reports the fixed type 4.
     */
    override fun getItemType(): Int = 4

}
