// Stands in for the chat server (the "comet" WebSocket at /sub/ and the HTTP /record/push2), a remote service
// the app connects to at the URL the user chose. It runs on 127.0.0.1 and does the server's work on what the
// app sends: authenticates each connection by the user id in its auth frame, assigns each message a logId and
// datetime, stores it, acknowledges it to the sender and delivers it to the recipient's connections.
package chatserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Frames are chat33.comet.Socket.Proto (version 1, op 2, seq 3, ack 4, body 5), read and written by field number
 * since the generated classes live in the app: op 1 auth (AuthMsg{app_id 1, ext 2 = dtalk.biz.AuthExt, user_id 2,
 * device_id 6}) answered by op 2 (AuthReply{device_id 1, device_name 2, timestamp 3, type 4}); op 3 heartbeat
 * answered by op 4; op 7 send (an Api.Proto{event_type 1, body 2 = Biz.Message}) answered by op 8 with the same
 * seq and an Api.Proto holding SendMsgAck{log_id 1, log_seq 2, datetime 3}; delivery to the recipient as op 9,
 * which it acknowledges with op 10 (ack = that seq).
 */
public final class ChatServer {
    /** One stored message: who sent it to whom, its server ids, and the Biz.Message bytes as delivered. */
    public static final class Stored {
        public final long logId;
        public final long datetime;
        public final String from;
        public final String target;
        public final int channelType;
        public final String msgId;
        public final byte[] message;
        public volatile boolean delivered;

        Stored(long logId, long datetime, String from, String target, int channelType, String msgId, byte[] message) {
            this.logId = logId;
            this.datetime = datetime;
            this.from = from;
            this.target = target;
            this.channelType = channelType;
            this.msgId = msgId;
            this.message = message;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final AtomicLong logIds = new AtomicLong(1000);
    private final List<Stored> stored = new CopyOnWriteArrayList<>();
    /** Authenticated connections by user id. */
    private final Map<String, Set<Session>> online = new ConcurrentHashMap<>();
    /** Group members by group id (Message.target of channel_type 1): the users who sent to it. */
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();

    public ChatServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() == null ? "" : request.getPath();
                if (path.startsWith("/sub")) return new MockResponse().withWebSocketUpgrade(new Session());
                if (path.startsWith("/record/push2") && "POST".equals(request.getMethod())) return push(request);
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public ChatServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The server's base URL (http://127.0.0.1:port), as a user would enter it as a chat server. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        for (Set<Session> sessions : online.values()) for (Session s : sessions) if (s.socket != null) s.socket.close(1001, "server shut down");
        server.shutdown();
    }

    /** The messages stored so far, in the order received. */
    public List<Stored> messages() {
        return new ArrayList<>(stored);
    }

    /** Whether a connection of [userId] is authenticated. */
    public boolean isOnline(String userId) {
        Set<Session> s = online.get(userId);
        return s != null && !s.isEmpty();
    }

    // ---- the work ----

    /** Stores a Biz.Message sent by [sender], routes it, and returns the SendMsgAck bytes. */
    private byte[] accept(String sender, byte[] messageBytes) throws IOException {
        String from = sender, target = "", msgId = "";
        int channelType = 0;
        CodedInputStream in = CodedInputStream.newInstance(messageBytes);
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: channelType = in.readInt32(); break;
                case 3: msgId = in.readString(); break;
                case 4: from = in.readString(); break;
                case 5: target = in.readString(); break;
                default: in.skipField(tag);
            }
        }
        if (from.isEmpty()) from = sender;
        long logId = logIds.incrementAndGet();
        long datetime = System.currentTimeMillis();
        // The server's log_id (2) and datetime (8) are appended: the last value of a field is the one read.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(messageBytes);
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        c.writeInt64(2, logId);
        c.writeInt64(8, datetime);
        if (!from.equals(sender)) c.writeString(4, sender);
        c.flush();
        Stored s = new Stored(logId, datetime, sender, target, channelType, msgId, out.toByteArray());
        stored.add(s);

        List<String> recipients = new ArrayList<>();
        if (channelType == 0) {
            recipients.add(target);
        } else {
            Set<String> members = groups.computeIfAbsent(target, k -> ConcurrentHashMap.newKeySet());
            members.add(sender);
            for (String m : members) if (!m.equals(sender)) recipients.add(m);
        }
        byte[] delivery = apiProto(0, s.message);
        for (String r : recipients) {
            Set<Session> sessions = online.get(r);
            if (sessions != null) for (Session session : sessions) session.deliver(s, delivery);
        }

        ByteArrayOutputStream ack = new ByteArrayOutputStream();
        CodedOutputStream a = CodedOutputStream.newInstance(ack);
        a.writeInt64(1, logId);
        // log_seq: the message's place in the server's log, which is its time; the app stores it as the datetime.
        a.writeInt64(2, datetime);
        a.writeInt64(3, datetime);
        a.flush();
        return ack.toByteArray();
    }

    private static byte[] apiProto(int eventType, byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        if (eventType != 0) c.writeInt32(1, eventType);
        c.writeBytes(2, ByteString.copyFrom(body));
        c.flush();
        return out.toByteArray();
    }

    private static byte[] frame(int op, int seq, int ack, byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        c.writeInt32(1, 1);
        c.writeInt32(2, op);
        if (seq != 0) c.writeInt32(3, seq);
        if (ack != 0) c.writeInt32(4, ack);
        if (body.length > 0) c.writeBytes(5, ByteString.copyFrom(body));
        c.flush();
        return out.toByteArray();
    }

    /** Reads a Socket.Proto: {op, seq, ack} and the body. */
    private static final class Frame {
        int op, seq, ack;
        byte[] body = new byte[0];

        static Frame parse(byte[] bytes) throws IOException {
            Frame f = new Frame();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 2: f.op = in.readInt32(); break;
                    case 3: f.seq = in.readInt32(); break;
                    case 4: f.ack = in.readInt32(); break;
                    case 5: f.body = in.readByteArray(); break;
                    default: in.skipField(tag);
                }
            }
            return f;
        }
    }

    /** Field [field] (length-delimited) of [bytes], or empty. */
    private static byte[] bytesField(byte[] bytes, int field) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        byte[] found = new byte[0];
        for (int tag; (tag = in.readTag()) != 0; ) {
            if ((tag >>> 3) == field && (tag & 7) == 2) found = in.readByteArray();
            else in.skipField(tag);
        }
        return found;
    }

    /** /record/push2: a multipart form whose "message" part is a Socket.Proto op 7; answers {logId, datetime}. */
    private MockResponse push(RecordedRequest request) {
        try {
            String type = request.getHeader("Content-Type");
            String boundary = type == null ? null : type.replaceFirst(".*boundary=", "");
            byte[] proto = null;
            try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    byte[] b = part.body().readByteArray();
                    if (disposition != null && disposition.contains("name=\"message\"")) proto = b;
                }
            }
            if (proto == null) return json(1, "{}");
            Frame f = Frame.parse(proto);
            byte[] message = bytesField(f.body, 2);
            String sender = "";
            CodedInputStream in = CodedInputStream.newInstance(message);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if ((tag >>> 3) == 4) sender = in.readString(); else in.skipField(tag);
            }
            byte[] ack = accept(sender, message);
            CodedInputStream a = CodedInputStream.newInstance(ack);
            long logId = 0, datetime = 0;
            for (int tag; (tag = a.readTag()) != 0; ) {
                if ((tag >>> 3) == 1) logId = a.readInt64();
                else if ((tag >>> 3) == 3) datetime = a.readInt64();
                else a.skipField(tag);
            }
            return json(0, "{\"logId\":" + logId + ",\"datetime\":" + datetime + ",\"logTime\":" + datetime + "}");
        } catch (Exception e) {
            return json(1, "{}");
        }
    }

    private static MockResponse json(int status, String data) {
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"result\":" + status + ",\"status\":" + status + ",\"code\":" + status + ",\"message\":\"\",\"data\":" + data + "}");
    }

    /** One WebSocket connection. */
    private final class Session extends WebSocketListener {
        volatile WebSocket socket;
        volatile String userId;
        private final AtomicInteger seq = new AtomicInteger();
        private final Map<Integer, Stored> unacked = new ConcurrentHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            try {
                Frame f = Frame.parse(bytes.toByteArray());
                if (userId == null && f.op != 1) {
                    webSocket.close(4001, "not authenticated");
                    return;
                }
                switch (f.op) {
                    case 1: {
                        byte[] ext = bytesField(f.body, 2);
                        String user = "", device = "";
                        CodedInputStream in = CodedInputStream.newInstance(ext);
                        for (int tag; (tag = in.readTag()) != 0; ) {
                            int n = tag >>> 3;
                            if (n == 2) user = in.readString();
                            else if (n == 6) device = in.readString();
                            else in.skipField(tag);
                        }
                        if (user.isEmpty()) {
                            webSocket.close(4001, "no user id");
                            return;
                        }
                        userId = user;
                        online.computeIfAbsent(user, k -> new CopyOnWriteArraySet()).add(this);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        CodedOutputStream c = CodedOutputStream.newInstance(out);
                        c.writeString(1, device);
                        c.writeString(2, "chatserver");
                        c.writeInt64(3, System.currentTimeMillis());
                        c.writeInt32(4, 1);
                        c.flush();
                        webSocket.send(okio.ByteString.of(frame(2, f.seq, 0, out.toByteArray())));
                        // Messages stored for this user while it was away are delivered now.
                        for (Stored s : stored) {
                            if (!s.delivered && s.channelType == 0 && s.target.equals(user)) deliver(s, apiProto(0, s.message));
                        }
                        break;
                    }
                    case 3:
                        webSocket.send(okio.ByteString.of(frame(4, f.seq, 0, new byte[0])));
                        break;
                    case 7: {
                        byte[] message = bytesField(f.body, 2);
                        byte[] ack = accept(userId, message);
                        webSocket.send(okio.ByteString.of(frame(8, f.seq, 0, apiProto(0, ack))));
                        break;
                    }
                    case 10: {
                        Stored s = unacked.remove(f.ack);
                        if (s != null) s.delivered = true;
                        break;
                    }
                    default:
                        break;
                }
            } catch (IOException e) {
                webSocket.close(1002, "bad frame");
            }
        }

        void deliver(Stored s, byte[] apiProto) throws IOException {
            int n = seq.incrementAndGet();
            unacked.put(n, s);
            WebSocket ws = socket;
            if (ws != null) ws.send(okio.ByteString.of(frame(9, n, 0, apiProto)));
        }

        private void gone() {
            String u = userId;
            if (u != null) {
                Set<Session> s = online.get(u);
                if (s != null) s.remove(this);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            gone();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone();
        }
    }

    private static final class CopyOnWriteArraySet extends java.util.concurrent.CopyOnWriteArraySet<Session> {
    }
}
