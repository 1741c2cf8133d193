/*
 * Section list item that wraps arbitrary content; header rows and content rows report different
 * item types.
 */
package app.chat.vm

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

data class ChatMediaEntity(
        override val isHeader: Boolean,
        val content: Any
) : SectionEntity, Serializable {
    override val itemType: Int
        get() = if (isHeader) -99 else -100
}
