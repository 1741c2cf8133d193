/*
 * Holds a contact with a channel number; channel 1 and 2 each map to their own tag string, and any
 * other channel maps to the third.
 */
package app.chat.forward

import app.chat.target.ChatTargetOwner
import com.bravarex.chat.R
import java.io.Serializable

data class ForwardContact(
        val channel: Int,
        val contact: ChatTargetOwner
) : Serializable{

    val tagStringRes: Int
        get() = when (channel) {
            1 -> R.string.chat_tips_forward_contact_tag1
            2 -> R.string.chat_tips_forward_contact_tag2
            else -> R.string.chat_tips_forward_contact_tag3
        }
}
