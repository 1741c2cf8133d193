/*
 * Image loading for the picture picker: every load call, folder and grid thumbnails included,
 * comes down to one Glide load of the URL into the given ImageView, started from the given
 * context, and every caller shares a single lazily created instance.
 */
package app.chat.media

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** The picture picker's image loading, through Glide. */
class ImageLoaderEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The long-image view and the completion callback are not used; the URL goes through the same
     * plain load as the other calls.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) =
        loadImage(context, url, imageView)

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    companion object {
        // Built on first use; the private constructor makes this the only instance.
        val instance by lazy { ImageLoaderEngine() }
    }
}
