package avatarimage

import com.bravarex.chat.biz.widget.ChatAvatarView

object AvatarImages {
    fun load(view: ChatAvatarView, url: String?, placeholder: Int) = view.load(url, placeholder)

    /** Shows the picture at [url] in [view], [placeholder] meanwhile or without one ([options] and [flags] as the callers pass them). */
    @JvmStatic
    fun loadAvatar(view: ChatAvatarView, url: String?, placeholder: Int, options: Any?, flags: Int) = view.load(url, placeholder)
}
