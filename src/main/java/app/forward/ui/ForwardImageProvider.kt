/*
 * Shows a forwarded image in the chat list. createView and convert both get a
 * LayoutForwardImageBinding from the holder's container through bindOrInflate. convert sizes the
 * image view from the content's pixel size, kept between ImageMessageProvider.MIN_SIZE and
 * MAX_SIZE, and then loads the picture with Glide. The Glide source is a ForwardImageModel built
 * from the item and a path taken from the constructor's message. The placeholder and error options
 * are built once per provider, on first use.
 */
package app.forward.ui

import android.view.View
import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutForwardImageBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import model.ForwardImageModel
import provider.ImageMessageProvider
import com.bumptech.glide.request.RequestOptions

class ForwardImageProvider(val message: ChatMessage?, config: ChatAdapter.ChatAdapterConfig) :
	ChatAdapter(config) {

	/**
	 * The view type this provider reports for its items.
	 */
	private val itemType = 3

	override fun getViewType(): Int = itemType

	private val placeholderOptions by lazy {
		val requestOptions = RequestOptions()
			.diskCacheStrategy(DiskCacheStrategy.ALL)

		val placeHolderId = R.drawable.biz_image_placeholder
		requestOptions.placeholder(placeHolderId).error(placeHolderId)
	}

	override fun createView(holder: BaseViewHolder): View = run {
		val group = getContainer(holder)
		bindOrInflate<LayoutForwardImageBinding>(context, group).contentLayout
	}

	override fun convert(holder: BaseViewHolder, item: ChatListItem) {
		val g = getContainer(holder)
		val b = bindOrInflate<LayoutForwardImageBinding>(context, g)

		// 按照图片的宽高，计算真实显示的宽高
		val pxWidth = item.content.width
		val pxHeight = item.content.height


		var min = ImageMessageProvider.MIN_SIZE
		val max = ImageMessageProvider.MAX_SIZE

		val arr = IntArray(2)
		// If either dimension is unknown (0), the view becomes a square at the midpoint. For
		// example, with min 100 and max 300 it is 200×200.
		if (pxWidth == 0 || pxHeight == 0) {
			arr[0] = (min + max) / 2
			arr[1] = arr[0]
		} else {
			// 高-宽>=0，竖图
			if (pxHeight - pxWidth >= 0) {
				// The image is portrait or square. A narrow one is widened to min and its height
				// scaled by the same factor, then capped at max. For example, 50×200 with min 100
				// and max 300 becomes 100×400, which is capped to 100×300, so the aspect ratio is
				// lost when the cap applies.
				if (pxWidth < min) {
					arr[0] = min
					arr[1] = (pxHeight.toFloat() / pxWidth.toFloat() * min).toInt()
					arr[1] = if (arr[1] > max) max else arr[1]
				} else {
					// A tall image gets height max and a proportional width, raised to at least
					// min. For example, 200×600 with max 300 becomes 100×300.
					if (pxHeight > max) {
						arr[0] = (pxWidth.toFloat() / pxHeight.toFloat() * max).toInt()
						arr[0] = if (arr[0] < min) min else arr[0]
						arr[1] = max
					} else {
						arr[0] = pxWidth
						arr[1] = pxHeight
					}
				}
			} else {
				// Landscape mirror of the portrait branch: a short image gets height min, and a
				// wide one gets width max.
				if (pxHeight < min) {
					arr[0] = (pxWidth.toFloat() / pxHeight.toFloat() * min).toInt()
					arr[0] = if (arr[0] > max) max else arr[0]
					arr[1] = min
				} else {
					if (pxWidth > max) {
						arr[0] = max
						arr[1] = (pxHeight.toFloat() / pxWidth.toFloat() * max).toInt()
						arr[1] = if (arr[1] < min) min else arr[1]
					} else {
						arr[0] = pxWidth
						arr[1] = pxHeight
					}
				}
			}
		}

		// The layout params are edited in place and then assigned back so the view lays itself out
		// again at the new size.
		val params = b.ivImage.layoutParams
		params.width = arr[0]
		params.height = arr[1]
		b.ivImage.layoutParams = params


		// The path comes from the constructor's message, not from the item, so every item this
		// provider binds gets the same path.
		val path = message?.let {
			MessageUtils.getPath(it)
		} ?: ""
		// A 10% thumbnail shows first. The placeholder covers both loading and failure.
		Glide.with(context)
			.load(ForwardImageModel(item, path))
			.thumbnail(0.1f)
			.apply(placeholderOptions)
			.into(b.ivImage)

	}

	override fun onViewAttached(view: View, item: ChatListItem) {

	}

	override fun onViewDetached(view: View, item: ChatListItem) {

	}
}
