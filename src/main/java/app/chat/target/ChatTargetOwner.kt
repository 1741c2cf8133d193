package app.chat.target

import android.os.Bundle
import com.bravarex.chat.core.data.bean.Server
import java.io.Serializable
import sorting.ChatTarget as ChatTargetBase

interface ChatTargetOwner : ChatTargetBase, Serializable {

    fun getId(): String

    fun getNickname(): String

    fun getAvatar(): String

    fun getType(): Int

    fun getServers(): List<Server>

    /**
     * 获取属性集
     */
    fun getExtras(): Bundle

    /**
     * 获取显示名称
     * */
    fun getDisplayName(): String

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
