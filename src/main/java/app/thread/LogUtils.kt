package app.thread

import android.util.Log
import chat33.comet.Socket
import com.bravarex.arch.connection.utils.ProtocolPrinter
import router.route

/** Log lines of the frames the app sends. */
object LogUtils {
    /** The frame printer (/core/printer, ProtocolPrinterImpl). */
    private val printer by route<ProtocolPrinter>("/core/printer")

    fun send(proto: Socket.Proto, tag: String) {
        Log.d("msg", tag + printer?.print(proto).orEmpty())
    }
}
