/*
 * Turns a socket frame into a one-line log string. The frame's op number chooses how much of it is
 * shown. Auth frames and ops 7–9 have their body parsed by protobuf and passed to
 * MessageLogFormatter. The other ops show only seq, and for op 10 and unknown ops also ack. A
 * parse failure falls back to a plain dump, so print always returns a string and never throws from
 * its own code.
 */
package com.bravarex.chat.core.processor

import android.content.Context
import chat33.comet.Socket
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.arch.connection.utils.ProtocolPrinter
import dtalk.proto.Api
import app.processor.MessageLogFormatter

@Route(path = "/core/printer")
class ProtocolPrinterImpl : ProtocolPrinter {
    override fun init(context: Context) {
    }

    /**
     * The mutable s adds nothing here. Each branch builds a single template and returns it as the
     * value of the when.
     */
    override fun print(proto: Socket.Proto): String {
        try {
            var s = ""
            // 按 op 类型拼接日志
            return when (proto.op) {
                // Op 1 is read as an AuthMsg. For example, op=1 with seq=5 gives the op name, two
                // tabs, "seq=5", a tab, and then the formatted auth message.
                1 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\t\tseq=${proto.seq}\t${
                        MessageLogFormatter.formatAuthMsg(
                            Socket.AuthMsg.parseFrom(proto.body)
                        )
                    }"
                    s
                }
                2 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\tseq=${proto.seq}"
                    s
                }
                3 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\t\tseq=${proto.seq}"
                    s
                }
                4 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\tseq=${proto.seq}"
                    s
                }
                // Ops 7, 8 and 9 all parse the body as Api.Proto. They differ only in how many
                // tabs follow the op name.
                7 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\t\t\tseq=${proto.seq}\t${
                        MessageLogFormatter.formatProto(
                            Api.Proto.parseFrom(proto.body)
                        )
                    }"
                    s
                }
                8 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\tseq=${proto.seq}\t${
                        MessageLogFormatter.formatProto(
                            Api.Proto.parseFrom(proto.body)
                        )
                    }"
                    s
                }
                9 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\t\tseq=${proto.seq}\t${
                        MessageLogFormatter.formatProto(
                            Api.Proto.parseFrom(proto.body)
                        )
                    }"
                    s
                }
                10 -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\tseq=${proto.seq}\tack=${proto.ack}"
                    s
                }
                else -> {
                    s += "op=${Socket.Op.forNumber(proto.op)}\t\tseq=${proto.seq}\tack=${proto.ack}"
                    s
                }
            }
        } catch (e: Exception) {
            // This branch is reached when a parseFrom call throws on a body that does not match
            // its message type. The raw body's toString is logged instead.
            return "op=${Socket.Op.forNumber(proto.op)} seq=${proto.seq} body=${proto.body}"
        }
    }
}
