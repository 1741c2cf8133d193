package entity

import java.io.Serializable

/**
 * One end (sender or target) of a forwarded message's source: an id and the name shown for it.
 */
data class MessageParticipant(
    var id: String,
    var name: String
) : Serializable
