package app.chat.target

import java.io.Serializable

/**
 * The servers offered to choose from, as the server sends them: chat servers (type 1) and contract servers
 * (type 2), each a name and an address.
 */
data class ServerList(
    val chatServers: List<Node> = emptyList(),
    val contractServers: List<Node> = emptyList(),
) {
    data class Node(
        val name: String = "",
        val address: String = "",
    ) : Serializable {
        /** The server_history row of a server the user entered; -1 for one of the fetched list. */
        var id: Int = -1
        /** 1 chat, 2 contract for a server the user entered; 0 for one of the fetched list. */
        var type: Int = 0
        var isSelected: Boolean = false
        /** Whether its host answered the last ping. */
        var isConnected: Boolean = false

        /** Only the servers the user entered can be edited. */
        fun showOperation(): Boolean = type != 0
    }
}
