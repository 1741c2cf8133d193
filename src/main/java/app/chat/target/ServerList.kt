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
    ) : Serializable
}
