package crypto

/** The SHA-256 digest of these bytes (what CoreServiceImpl.getSign signs). */
fun ByteArray.hash(): ByteArray = app.ui.ext.sha256(this)
