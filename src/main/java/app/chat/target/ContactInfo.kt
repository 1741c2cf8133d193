package app.chat.target

import model.ContactError
import java.io.Serializable

/** What a notification shows of a user, a group or a group member. */
interface ContactInfo : Serializable {
    fun getId(): String

    /** 0 for a user, 1 for a group. */
    fun getType(): Int

    fun getDisplayName(): String

    val avatar: String?

    /** The chat servers that reach the user or host the group. */
    val servers: List<com.bravarex.chat.core.data.bean.Server> get() = emptyList()

    companion object {
        /** A user the account blocked (flag bit 2) gets no notifications. */
        fun forbiddenSecretChat(info: ContactInfo): Boolean = info is ContactError && info.flag and 2 == 2
    }
}
