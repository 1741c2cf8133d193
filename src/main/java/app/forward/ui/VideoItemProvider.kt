/*
 * Shows a forwarded video item. It reuses the image provider's sizing rules with
 * VideoMessageProvider's MIN_SIZE and MAX_SIZE bounds. The cover is loaded with Glide from the
 * path that AppUtils.resolveAvailablePath picks for the content, and the duration is shown as
 * minutes:seconds.
 */
package app.forward.ui

import android.view.View
import app.chat.data.ChatListItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutForwardVideoBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import netutils.AppUtils
import app.chat.ui.VideoMessageProvider
import com.bumptech.glide.request.RequestOptions

class VideoItemProvider(config: ChatAdapter.ChatAdapterConfig) : ChatAdapter(config) {

	private val itemType = 4
	/**
	 * The view type this provider reports for its items.
	 */
	override fun getViewType(): Int = itemType

	private val frameOptions by lazy {
		val placeHolderId = R.drawable.biz_image_placeholder
		RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
			.placeholder(placeHolderId).error(placeHolderId)
	}

	override fun createView(holder: BaseViewHolder): View {
		val group = getContainer(holder)
		val b = bindOrInflate<LayoutForwardVideoBinding>(context, group)
		return b.contentLayout
	}

	override fun convert(holder: BaseViewHolder, item: ChatListItem) {
		val group = getContainer(holder)
		val b = bindOrInflate<LayoutForwardVideoBinding>(context, group)
		val width = item.content.width
		val height = item.content.height
		// 按照图片的宽高，计算真实显示的宽高
		val min = VideoMessageProvider.MIN_SIZE
		val max = VideoMessageProvider.MAX_SIZE

		val arr = IntArray(2)
		// A zero width or height gives a square at (min + max) / 2.
		if (width == 0 || height == 0) {
			arr[0] = (min + max) / 2
			arr[1] = arr[0]
		} else {
			// 高-宽>=0，竖图
			if (height - width >= 0) {
				// The video is portrait or square. A narrow one is widened to min and its height
				// scaled and then capped at max, so very tall videos lose their aspect ratio.
				if (width < min) {
					arr[0] = min
					arr[1] = (height.toFloat() / width.toFloat() * min).toInt()
					arr[1] = if (arr[1] > max) max else arr[1]
				} else {
					// A tall video is brought down to height max with a proportional width of at
					// least min.
					if (height > max) {
						arr[0] = (width.toFloat() / height.toFloat() * max).toInt()
						arr[0] = if (arr[0] < min) min else arr[0]
						arr[1] = max
					} else {
						arr[0] = width
						arr[1] = height
					}
				}
			} else {
				// Landscape mirror: a short video gets height min and a proportional width capped
				// at max.
				if (height < min) {
					arr[0] = (width.toFloat() / height.toFloat() * min).toInt()
					arr[0] = if (arr[0] > max) max else arr[0]
					arr[1] = min
				} else {
					// A wide video gets width max and a proportional height of at least min.
					if (width > max) {
						arr[0] = max
						arr[1] = (height.toFloat() / width.toFloat() * max).toInt()
						arr[1] = if (arr[1] < min) min else arr[1]
					} else {
						arr[0] = width
						arr[1] = height
					}
				}
			}
		}

		// Assigning the params back makes the cover view lay itself out at the new size.
		var params = b.ivCover.layoutParams
		params.width = arr[0]
		params.height = arr[1]
		b.ivCover.layoutParams = params


		Glide.with(context)
			.load(AppUtils.resolveAvailablePath(item.content, context))
			.thumbnail(0.1f)
			.apply(frameOptions)
			.into(b.ivCover)

		// The duration is treated as whole seconds. For example, 125 becomes "02:05". Minutes are
		// not wrapped into hours, so 3725 shows as "62:05".
		val duration = item.content.duration

		val playTime = StringBuilder()
		val min2 = duration / 60
		val second = duration % 60
		// A leading zero keeps single-digit minutes and seconds two characters wide.
		if (min2 < 10) {
			playTime.append(0)
		}
		playTime.append(min2).append(":")
		if (second < 10) {
			playTime.append(0)
		}
		playTime.append(second)

		b.tvDuration.text = playTime.toString()
	}

	override fun onViewAttached(view: View, item: ChatListItem) {
	}

	override fun onViewDetached(view: View, item: ChatListItem) {
	}
}
