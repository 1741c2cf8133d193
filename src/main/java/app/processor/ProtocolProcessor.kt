/*
 * Unpacks incoming Api.Proto envelopes by event type and hands the decoded body to the matching
 * processor chain. Message and signaling bodies are parsed into Biz.Message or Signaling.Msg, run
 * through msgProcessors or signalingProcessors in list order, and then null is returned. Any other
 * event type comes back unchanged. A body that fails to parse throws out of process, and no
 * processor runs.
 */
package app.processor

import app.protocol.Processor
import dtalk.biz.Biz
import dtalk.biz.signal.Signaling
import dtalk.proto.Api
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProtocolProcessor(
    val msgProcessors: List<Processor<Biz.Message>>,
    val signalingProcessors: List<Processor<Signaling.Msg>>,
) : Processor<Api.Proto> {
    override suspend fun process(key: String, value: Api.Proto): Api.Proto? {
        // An event number that the enum does not know, which forNumber gives as null, lands in the
        // else branch.
        return when (Biz.EventType.forNumber(value.eventType)) {
            Biz.EventType.message -> {
                // The parse happens right inside the block, so a parse exception is rethrown to
                // the caller of process.
                val msg = suspendCancellableCoroutine<Biz.Message> { cont ->
                    try {
                        cont.resume(Biz.Message.parseFrom(value.body))
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
                runProcessors(msgProcessors, key, msg)
                // Null marks the envelope as consumed, whatever the chain returned.
                null
            }
            Biz.EventType.signaling -> {
                val msg = suspendCancellableCoroutine<Signaling.Msg> { cont ->
                    try {
                        cont.resume(Signaling.Msg.parseFrom(value.body))
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
                runProcessors(signalingProcessors, key, msg)
                null
            }
            else -> value
        }
    }

    // Each processor gets the previous one's result; a null result stops the chain.
    suspend fun <T> runProcessors(processors: List<Processor<T>>, key: String, value: T) {
        var v: T? = value
        for (p: Processor<T> in processors) {
            if (v == null) break
            v = p.process(key, v)
        }
    }
}
