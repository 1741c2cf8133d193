/*
 * Loads an image URL into an ImageView with Glide, passing the request through a block that can
 * change it before it goes into the view. By default that block uses one resource as both
 * placeholder and error image.
 */
@file:JvmName("AvatarImages")

package app.ui.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * A placeholder of 0 means none, so the request is returned unchanged.
 */
val placeholderBlock: (RequestBuilder<Drawable>, Int) -> RequestBuilder<Drawable> = { requestBuilder, placeholder ->
    if (placeholder != 0) requestBuilder.apply(RequestOptions().placeholder(placeholder).error(placeholder)) else requestBuilder
}

/**
 * [com.bumptech.glide.Glide]加载图片
 * @param placeholder 占位图及错误图
 */
@JvmOverloads
fun ImageView.loadImage(
    url:String?,
    placeholder:Int = 0,
    block: (RequestBuilder<Drawable>, Int) -> RequestBuilder<Drawable> = placeholderBlock
) {
    val requestBuilder = Glide.with(this).load(url)
    block(requestBuilder,placeholder).into(this)
}
