package config

/** The preferences file of the red packets' keys (PrefsStore): "redpacket", and each packet's under its key(). */
object RedPacketPrefsKeys {
    const val name = "red_packet_keys"
}
