package app.chat.target

import android.os.Bundle
import com.bravarex.chat.core.data.bean.Server
import java.io.Serializable
import sorting.ChatTarget as ChatTargetBase

interface ChatTargetOwner : ChatTargetBase, Serializable {

    fun getId(): String

    val nickname: String get() = getDisplayName()

    val avatar: String?

    fun getType(): Int

    /** The chat servers that reach the user or host the group. */
    val servers: List<Server> get() = emptyList()

    /**
     * 获取属性集
     */
    val extras: Bundle? get() = null

    /**
     * 获取显示名称
     * */
    fun getDisplayName(): String

    // What PriorityComparator sorts by: the display name's pinyin, its first letter as the section ("#" when none).
    override fun priority(): Int = 0
    override fun name(): String = getDisplayName()
    override fun pinyin(): String = app.address.MiscUtils.toPinyinInitials(getDisplayName())
    override fun key(): String = pinyin().take(1).uppercase().takeIf { it.isNotEmpty() && it[0] in 'A'..'Z' } ?: "#"

    companion object {
        /** A user the account blocked (flag bit 2) gets no notifications. */
        fun forbiddenSecretChat(info: ChatTargetOwner): Boolean = info is model.ContactError && info.flag and 2 == 2
    }

    object IdMasker {
        fun mask(owner: ChatTargetOwner, receiver: String): String {
            // Values of 8 characters or fewer are returned unmasked.
            if (receiver.length <= 8) return receiver
            val before = receiver.substring(0, 4)
            val after = receiver.substring(receiver.length - 4)
            // For example, abcdef123456 becomes abcd****3456; owner is never read.
            return "${before}****$after"
        }
    }

}
