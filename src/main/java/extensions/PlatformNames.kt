package extensions

import platform.Platform

/** The platform's name as the wallet's coins carry it ("bty"). */
fun Platform.toPlatformName() = name.lowercase()
