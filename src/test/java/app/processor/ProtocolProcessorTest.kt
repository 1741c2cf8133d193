/*
 * Builds a ProtocolProcessor over two recording message processors and one signaling processor,
 * then sends three encoded frames through it. It checks which processor saw which input and in
 * what order. It also checks that other event types come back untouched and how
 * MessageLogFormatter prints frames.
 */
package app.processor

import app.protocol.Processor
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.biz.signal.Signaling
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pipeline's entry: encoded frames as the server sends them (an Api.Proto whose body is a Biz.Message or a
 * Signaling.Msg) go through ProtocolProcessor to the message and signaling processor chains.
 */
@RunWith(RobolectricTestRunner::class)
class ProtocolProcessorTest {
    /**
     * Records each call's connection name and input, then returns result(input), so each test
     * decides whether to pass the input on or drop it.
     */
    private class Recorder<T>(val result: (T) -> T?) : Processor<T> {
        val seen = mutableListOf<Pair<String, T>>()
        override suspend fun process(name: String, input: T): T? {
            seen += name to input
            return result(input)
        }
    }

    /**
     * Encodes a frame as the server does: an Api.Proto with the event number and body, as bytes.
     * It is parsed back before processing, so protobuf encoding runs in both directions.
     */
    private fun frame(eventType: Biz.EventType, body: ByteString): ByteArray =
        Api.Proto.newBuilder().setEventType(eventType.number).setBody(body).build().toByteArray()

    @Test
    fun framesReachTheProcessorChains() = runBlocking {
        val friend = "1FriendAddress"
        val me = "1MyAddress"
        val text = Biz.Message.newBuilder().setChannelType(0).setLogId(101).setMsgId("m1").setFrom(friend)
            .setTarget(me).setMsgType(Biz.MessageType.Text).setDatetime(1000)
            .setMsg(Msg.Text.newBuilder().setContent("hello").build().toByteString()).build()
        // A group notification, channelType 1 with target 42, which the first recorder drops.
        val notice = Biz.Message.newBuilder().setChannelType(1).setLogId(102).setMsgId("m2").setFrom(friend)
            .setTarget("42").setMsgType(Biz.MessageType.Notification).setDatetime(2000)
            .setMsg(Msg.Notification.newBuilder().setType(1).build().toByteString()).build()
        // A revoke signal for logId 101, the text above.
        val revoke = Signaling.Msg.newBuilder().setAction(Signaling.SignalAction.Revoke.number)
            .setBody(Signaling.SignalRevoke.newBuilder().setLogId(101).setOperator(friend).build().toByteString())
            .build()

        // The first message processor drops group messages (null ends the chain); the second sees the rest.
        val first = Recorder<Biz.Message> { if (it.channelType == 1) null else it }
        val second = Recorder<Biz.Message> { it }
        val signals = Recorder<Signaling.Msg> { it }
        // Message processors run in list order, and the signaling list receives only signaling
        // frames.
        val processor = ProtocolProcessor(listOf(first, second), listOf(signals))

        val frames = listOf(
            frame(Biz.EventType.message, text.toByteString()),
            frame(Biz.EventType.message, notice.toByteString()),
            frame(Biz.EventType.signaling, revoke.toByteString()),
        )
        // Message and signaling frames are consumed by the chains.
        for (bytes in frames) assertNull(processor.process("conn", Api.Proto.parseFrom(bytes)))

        // The first recorder saw both messages in arrival order; the revoke never reached it.
        assertEquals(listOf(text, notice), first.seen.map { it.second })
        assertEquals(listOf("conn", "conn"), first.seen.map { it.first })
        // The notice is absent here because the first recorder returned null for channelType 1.
        assertEquals(listOf(text), second.seen.map { it.second })
        assertEquals("hello", Msg.Text.parseFrom(second.seen.single().second.msg).content)
        val signal = signals.seen.single().second
        // The action travels as a number; forNumber maps it back to the enum.
        assertEquals(Signaling.SignalAction.Revoke, Signaling.SignalAction.forNumber(signal.action))
        assertEquals(101L, Signaling.SignalRevoke.parseFrom(signal.body).logId)

        // Any other event number is passed on unchanged.
        val other = Api.Proto.newBuilder().setEventType(1).build()
        // assertSame requires the very same object back, not an equal copy.
        assertSame(other, processor.process("conn", other))

        // The log line of each frame.
        val line = MessageLogFormatter.formatProto(Api.Proto.parseFrom(frames[0]))
        // startsWith is used because the line goes on past the text's content; the assertion
        // message is the line itself.
        assertTrue(line, line.startsWith("event=message, body=[from=$friend, to=$me, msgType=Text, logId=101, msg=content=hello"))
        // A signaling frame's log line holds only the event and the action name.
        assertEquals("event=signaling, action=Revoke", MessageLogFormatter.formatProto(Api.Proto.parseFrom(frames[2])))
    }
}
