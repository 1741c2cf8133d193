/*
 * Turns start, accept and stop call signals into CallRecord events sent on
 * SignalingManager.eventFlow. The body is parsed with parseProtocol into the type for its action.
 * The record carries only the fields that type has. Other actions send nothing. Whenever handling
 * completes, the same message is returned, so the chain in ProtocolProcessor goes on to the next
 * processor.
 */
package app.processor

import app.protocol.Processor
import app.rtc.CallRecord
import app.rtc.SignalingManager
import dtalk.biz.signal.Signaling

class RTCSignalProcessor : Processor<Signaling.Msg> {
    override suspend fun process(key: String, value: Signaling.Msg): Signaling.Msg? {
        return handleSignal(value)
    }

    /**
     * Never returns null, so this processor never stops a chain.
     */
    suspend fun handleSignal(msg: Signaling.Msg): Signaling.Msg {
        when (Signaling.SignalAction.forNumber(msg.action)) {
            Signaling.SignalAction.startCall -> {
                // A start signal carries only the remote id, so localMsgId is set to 0.
                val call = parseProtocol(Signaling.SignalStartCall::class.java, msg.body)
                SignalingManager.eventFlow.send(
                    CallRecord(
                        remoteMsgId = call.remoteMsgId,
                        localMsgId = 0,
                        action = msg.action
                    )
                )
            }

            Signaling.SignalAction.acceptCall -> {
                // Only an accept fills in the local id, the signature and both ports.
                val call = parseProtocol(Signaling.SignalAcceptCall::class.java, msg.body)
                SignalingManager.eventFlow.send(
                    CallRecord(
                        remoteMsgId = call.remoteMsgId,
                        localMsgId = call.localMsgId,
                        action = msg.action,
                        signature = call.signature,
                        tcpPort = call.tcpPort,
                        udpPort = call.udpPort
                    )
                )
            }

            Signaling.SignalAction.stopCall -> {
                // A stop gives duration and reason, and again sets localMsgId to 0.
                val call = parseProtocol(Signaling.SignalStopCall::class.java, msg.body)
                SignalingManager.eventFlow.send(
                    CallRecord(
                        remoteMsgId = call.remoteMsgId,
                        localMsgId = 0,
                        action = msg.action,
                        duration = call.duration,
                        reason = call.reason,
                    )
                )
            }

            else -> {}
        }
        // The message is returned even after a parse, so later processors see the original body.
        return msg
    }
}
