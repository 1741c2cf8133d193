package app

/** Logs [message] at info level with this string as the tag. */
fun String.logI(message: String) = app.file.ResultUtils.logInfo(this, message)
