/*
 * Glide target for a gallery image view that shows the loaded drawable and starts it if it is a
 * GIF. It then draws the drawable into a bitmap, decodes a QR code from it off the main thread
 * inside the fragment's lifecycle scope, and adds a recognize-QR menu entry when a code is found.
 * It also attaches a long-press listener to the view.
 */
package app.media.forward

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.utils.QrCodeDecoder
import com.bumptech.glide.request.target.DrawableImageViewTarget as c_2
import com.bumptech.glide.request.transition.Transition as d_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bravarex.chat.R
import com.bravarex.chat.media.ImageGalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuItem
import qrcode.QrScanner

class GalleryImageTarget(private val fragment: ImageGalleryFragment, target: ImageView?) :
      c_2(target, false) {

      override fun onResourceReady(resource: Drawable, transition: d_2<in Drawable>?) {
            super.onResourceReady(resource, transition)
            // GIF drawables are made visible and started here so that they animate once shown.
            if (resource is GifDrawable) {
                  resource.setVisible(true, false)
                  resource.start()
            }
            val image = view
            // 1. 二维码识别
            val bitmap = Bitmap.createBitmap(resource.intrinsicWidth, resource.intrinsicHeight, if (resource.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
            // The bitmap is ARGB_8888 if the drawable has any transparency, and RGB_565 only if it
            // is fully opaque.
            val canvas = Canvas(bitmap)
            // Bounds are set to the intrinsic size so the whole image fills the bitmap exactly.
            resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
            resource.draw(canvas)
            fragment.lifecycleScope.launch {
                  val text = withContext(Dispatchers.IO) {
                        QrCodeDecoder.decodeQrCode(bitmap)
                  }
                  // A null result means no QR code was found, and the menu stays unchanged.
                  if (text != null) {
                        fragment.menuItems.add(MenuItem(fragment.getString(R.string.chat_action_recognize_qrcode)) {
                              // The activity closes only when handleScan reports that it handled
                              // the text.
                              if (QrScanner.handleScan(fragment.requireContext(), text)) {
                                    fragment.activity?.finish()
                              }
                        })
                        // The adapter gets the whole list again so the new entry shows.
                        fragment.optionAdapter.setData(fragment.menuItems)
                  }
            }
            // 3. 长按事件 - 为单张照片设置长按事件
            image.setOnLongClickListener(ImageLongClickListener(image, fragment))
      }
}
