/*
 * Glide bitmap transformation that, when showIcon is set, draws the play icon centred on the
 * loaded frame and returns the same bitmap; otherwise the input passes through untouched. A
 * drawable that isn't a BitmapDrawable is first rasterized into a temporary bitmap, which is
 * recycled after drawing.
 */
package app.ui.listener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import com.bravarex.chat.R
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class VideoIconTransformation(private val context: Context, private val showIcon: Boolean) :
    BitmapTransformation() {
    /**
     * Encoded once per instance so updateDiskCacheKey doesn't re-encode the ID on every call.
     */
    private val cacheKeyBytes = ID.toByteArray()

    override fun transform(
        pool: BitmapPool,
        input: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // outWidth and outHeight play no part; the icon is placed using the input's own size.
        if (!showIcon) return input;
        val width = input.width
        val height = input.height
        val iconDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_msg_video_play_small, null)
        val iconBitmap: Bitmap? = iconDrawable?.let { drawable ->
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                // Opaque drawables use RGB_565, which takes half the memory; anything with
                // transparency needs ARGB_8888 to keep its alpha.
                val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                // fall back to a 1x1 bitmap when the drawable has no intrinsic size
                val bitmap = if (drawable.intrinsicHeight > 0 && drawable.intrinsicWidth > 0) {
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, config)
                } else {
                    Bitmap.createBitmap(1, 1, config)
                }
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        }
        // For a 200x120 frame and a 48x48 icon, the top-left lands at (76, 36); an icon larger
        // than the frame gets negative offsets and is clipped.
        if (null != iconBitmap) {
            // Drawing onto the input requires a mutable bitmap; Canvas throws
            // IllegalStateException for an immutable one.
            val canvas = Canvas(input)
            canvas.drawBitmap(input, 0f, 0f, null)
            // draw the play icon centred over the frame
            canvas.drawBitmap(
                iconBitmap,
                ((width - iconBitmap.width) / 2.0f),
                ((height - iconBitmap.height) / 2.0f),
                null
            )
            // Only the temporary bitmap is recycled; a BitmapDrawable's bitmap belongs to the
            // drawable, so it must stay alive.
            if (iconDrawable !is BitmapDrawable) iconBitmap.recycle()
        }
        return input
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The flag byte gives the with-icon and without-icon results different disk cache keys.
        messageDigest.update(cacheKeyBytes)
        messageDigest.update((if (showIcon) 1 else 0).toByte())
    }

    companion object {
        private const val ID = "com.bravarex.chat.widget.VideoIconTransformation"
    }
}
