package app.utils

import androidx.annotation.DrawableRes
import com.bravarex.chat.R

/** Default avatars: round for a person (channel type 0), the room one for a group. */
object AvatarUtils {
    @DrawableRes
    fun defaultAvatar(type: Int): Int = if (type == 0) R.mipmap.default_avatar_round else R.mipmap.default_avatar_room
}
