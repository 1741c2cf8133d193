// Stands in for the chat server (the "comet" WebSocket at /sub/ and the HTTP /record/push2), a remote service
// the app connects to at the URL the user chose. It runs on 127.0.0.1 and does the server's work on what the
// app sends: authenticates each connection by the user id in its auth frame, assigns each message a logId and
// datetime, stores it, acknowledges it to the sender and delivers it to the recipient's connections. It also keeps
// the groups that its /group/app/ requests create and change (members, roles, mutes, name, avatar, key), signalling
// joins, exits, a new name, avatar, mute and join settings, roles, mutes and disbanding to the members' connections, and the
// calls that its /app/rtc/ requests start, answer and stop, signalling each to the other side's connections,
// revokes a message for its sender (/app/record/revoke), signalling it to both sides, signals who focuses a message
// (/app/record/focus) to its sender and recipients, and answers
// GET /app/server/list with itself and the servers offered through it (offerServer),
// and GET /app/module/state with the business modules it has switched on or off (modules). A muted member's group message is refused.
// Uploads (POST /oss/upload) are stored and served back at its own address, by the OSS stand-in's serve (uploads).
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
        /** Who it is for (the peer, or the group's other members when it was sent), and who has acknowledged it. */
        final List<String> recipients = new CopyOnWriteArrayList<>();
        final Set<String> receivedBy = ConcurrentHashMap.newKeySet();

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
    /** The files uploaded to this server, served back at its address. */
    public final oss.OssServer uploads = new oss.OssServer(this::url);

    public ChatServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() == null ? "" : request.getPath();
                if (path.startsWith("/sub")) return new MockResponse().withWebSocketUpgrade(new Session());
                if (path.startsWith("/record/push2") && "POST".equals(request.getMethod())) return push(request);
                if (path.startsWith("/group/app/") && "POST".equals(request.getMethod())) return group(request);
                if (path.startsWith("/app/rtc/") && "POST".equals(request.getMethod())) return rtc(request);
                if (path.startsWith("/app/record/revoke") && "POST".equals(request.getMethod())) return revoke(request);
                if (path.startsWith("/app/record/focus") && "POST".equals(request.getMethod())) return focus(request);
                if (path.startsWith("/app/server/list")) return serverList();
                if (path.startsWith("/app/module/state")) return moduleState();
                MockResponse upload = uploads.serve(request);
                return upload != null ? upload : new MockResponse().setResponseCode(404);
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
        // A muted member's group message is refused: neither stored nor routed, and no log id is given.
        if (channelType != 0 && isMuted(target, sender)) return new byte[0];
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
        s.recipients.addAll(recipients);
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
            if (ack.length == 0) return json(-1, "{}");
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
                        // Messages stored for this user while it was away (one-to-one or to its groups) are delivered now.
                        for (Stored s : stored) {
                            if (s.recipients.contains(user) && !s.receivedBy.contains(user)) deliver(s, apiProto(0, s.message));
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
                        if (s != null) {
                            s.delivered = true;
                            s.receivedBy.add(userId);
                        }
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

    // ---- groups: the /group/app/ requests, from the caller that the "Signature" header names ----

    /** A group: its settings, its AES key (hex) and its members ({address, role (2 owner, 1 admin), nickname, muteTime}). */
    private static final class Group {
        long id;
        String name = "", publicName = "", avatar = "", key;
        int friendType, joinType, muteType;
        final Map<String, JsonObject> members = new java.util.LinkedHashMap<>();
    }

    private final Map<Long, Group> groupsById = new ConcurrentHashMap<>();

    /** Whether [address] may not write in group [gid]: its own mute runs, or mute-all (muteType 1) holds for plain members. */
    private synchronized boolean isMuted(String gid, String address) {
        Group g;
        try { g = groupsById.get(Long.parseLong(gid)); } catch (NumberFormatException e) { return false; }
        JsonObject m = g == null ? null : g.members.get(address);
        if (m == null) return false;
        return m.get("muteTime").getAsLong() > System.currentTimeMillis() || (g.muteType == 1 && m.get("role").getAsInt() == 0);
    }
    private final AtomicLong groupIds = new AtomicLong(100);

    private synchronized MockResponse group(RecordedRequest request) {
        String caller = caller(request.getHeader("Signature"));
        if (caller == null) return json(-10001, "{}");
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String op = request.getPath().substring("/group/app/".length());
        long now = System.currentTimeMillis();
        if (op.equals("create-group")) {
            Group g = new Group();
            g.id = groupIds.incrementAndGet();
            g.name = body.get("name").getAsString();
            byte[] key = new byte[32];
            new java.security.SecureRandom().nextBytes(key);
            g.key = org.bouncycastle.util.encoders.Hex.toHexString(key);
            addMember(g, caller, 2);
            for (JsonElement m : body.getAsJsonArray("memberIds")) addMember(g, m.getAsString(), 0);
            groupsById.put(g.id, g);
            return routeGroup(g, caller);
        }
        if (op.equals("group-list")) {
            JsonArray items = new JsonArray();
            for (Group g : groupsById.values()) if (g.members.containsKey(caller)) items.add(view(g, caller));
            JsonObject page = new JsonObject();
            page.add("items", items);
            return json(0, page.toString());
        }
        Group g = groupsById.get(body.get("id").getAsLong());
        if (g == null) return json(-10002, "{}");
        if (op.equals("group-pub-info")) return json(0, view(g, null).toString());
        if (op.equals("group-join")) {
            if (g.joinType == 1 || !g.members.containsKey(body.get("inviterId").getAsString())) return json(-10003, "{}");
            if (!g.members.containsKey(caller)) {
                addMember(g, caller, 0);
                groupSignal(g, 3, List.of(caller), null);
            }
            return routeGroup(g, caller);
        }
        JsonObject me = g.members.get(caller);
        if (me == null) return json(-10015, "{}");
        int myRole = me.get("role").getAsInt();
        JsonObject target = body.has("memberId") ? g.members.get(body.get("memberId").getAsString()) : null;
        if (body.has("memberId") && target == null) return json(-10016, "{}");
        switch (op) {
            case "group-info": return json(0, view(g, caller).toString());
            case "group-member-info": return json(0, entity(g, target).toString());
            case "group-member-list": {
                JsonArray list = new JsonArray();
                for (JsonObject m : g.members.values()) list.add(entity(g, m));
                return json(0, list.toString());
            }
            case "member-nickname": me.addProperty("nickname", body.get("nickname").getAsString()); return routeGroup(g, null);
            case "group-exit":
                if (myRole == 2) return json(-10003, "{}");
                groupSignal(g, 4, List.of(caller), null);
                g.members.remove(caller);
                return routeGroup(g, null);
            case "group-invite": {
                List<String> added = new ArrayList<>();
                for (JsonElement m : body.getAsJsonArray("newMemberIds")) if (!g.members.containsKey(m.getAsString())) {
                    addMember(g, m.getAsString(), 0);
                    added.add(m.getAsString());
                }
                if (!added.isEmpty()) groupSignal(g, 3, added, null);
                return routeGroup(g, null);
            }
            default: break;
        }
        // The rest are the managers' (owner 2, admins 1); the owner's own changes come last.
        if (myRole == 0 || target != null && target.get("role").getAsInt() >= myRole) return json(-10003, "{}");
        switch (op) {
            case "group-name":
                g.name = body.get("name").getAsString();
                g.publicName = body.get("publicName").getAsString();
                groupSignal(g, 13, List.of(), g.name);
                break;
            case "group-avatar": g.avatar = body.get("avatar").getAsString(); groupSignal(g, 14, g.avatar); break;
            case "group-friend-type": g.friendType = body.get("friendType").getAsInt(); groupSignal(g, 9, g.friendType); break;
            case "group-join-type": g.joinType = body.get("joinType").getAsInt(); groupSignal(g, 8, g.joinType); break;
            case "group-mute-type": g.muteType = body.get("muteType").getAsInt(); groupSignal(g, 10, g.muteType); break;
            case "group-remove":
            case "member-mute-time": {
                long mute = op.equals("group-remove") ? 0 : body.get("muteTime").getAsLong();
                JsonArray done = new JsonArray();
                for (JsonElement e : body.getAsJsonArray("memberIds")) {
                    JsonObject m = g.members.get(e.getAsString());
                    if (m == null || m.get("role").getAsInt() >= myRole) continue;
                    JsonObject d = new JsonObject();
                    d.add("userId", e);
                    if (op.equals("group-remove")) {
                        groupSignal(g, 4, List.of(e.getAsString()), null);
                        g.members.remove(e.getAsString());
                        done.add(e);
                        continue;
                    }
                    m.addProperty("muteTime", mute <= 0 ? 0 : mute >= Long.MAX_VALUE - now ? Long.MAX_VALUE : now + mute);
                    d.add("muteTime", m.get("muteTime"));
                    done.add(d);
                }
                JsonObject reply = new JsonObject();
                reply.add(op.equals("group-remove") ? "userIds" : "members", done);
                List<String> muted = new ArrayList<>();
                for (JsonElement d : done) if (d.isJsonObject()) muted.add(d.getAsJsonObject().get("userId").getAsString());
                if (!muted.isEmpty()) groupSignal(g, 12, muted, mute <= 0 ? 0L : g.members.get(muted.get(0)).get("muteTime").getAsLong());
                routeGroup(g, null);
                return json(0, reply.toString());
            }
            default:
                if (myRole != 2) return json(-10003, "{}");
                if (op.equals("member-type")) {
                    target.addProperty("role", body.get("memberType").getAsInt() == 1 ? 1 : 0);
                    groupSignal(g, 11, target.get("address").getAsString(), target.get("role").getAsInt());
                } else if (op.equals("change-owner")) {
                    target.addProperty("role", 2);
                    me.addProperty("role", 0);
                    groupSignal(g, 11, target.get("address").getAsString(), 2);
                    groupSignal(g, 11, caller, 0);
                } else if (op.equals("group-disband")) {
                    groupSignal(g, 5, List.of(), null);
                    groupsById.remove(g.id);
                    groups.remove(String.valueOf(g.id));
                    return json(0, "{}");
                } else return new MockResponse().setResponseCode(404);
        }
        return routeGroup(g, null);
    }

    /**
     * Sends a group signal (Signaling.Msg{action, body}: group_id 1, then the members joining or leaving 2 and their
     * count 3, or the name as the owner encrypted it 2) to the members' and [addresses]' connections.
     */
    private void groupSignal(Group g, int action, List<String> addresses, String name) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            CodedOutputStream b = CodedOutputStream.newInstance(body);
            b.writeInt64(1, g.id);
            for (String a : addresses) b.writeString(2, a);
            if (!addresses.isEmpty()) b.writeInt32(3, addresses.size());
            if (name != null) b.writeString(2, name);
            b.flush();
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            CodedOutputStream m = CodedOutputStream.newInstance(msg);
            m.writeInt32(1, action);
            m.writeBytes(2, ByteString.copyFrom(body.toByteArray()));
            m.flush();
            Set<String> users = new java.util.HashSet<>(g.members.keySet());
            users.addAll(addresses);
            for (String user : users) {
                Stored s = new Stored(0, System.currentTimeMillis(), "", user, 0, "", msg.toByteArray());
                for (Session session : online.getOrDefault(user, Set.of())) session.deliver(s, apiProto(2, s.message));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Sends a group change signal to the members' connections: Signaling.Msg{action, body}, the body group_id 1 then
     * [fields] as fields 2, 3, ... (a String, an Integer as int32, a Long as int64, a List as repeated strings).
     */
    private void groupSignal(Group g, int action, Object... fields) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            CodedOutputStream b = CodedOutputStream.newInstance(body);
            b.writeInt64(1, g.id);
            for (int i = 0; i < fields.length; i++) {
                Object f = fields[i];
                if (f instanceof String) b.writeString(i + 2, (String) f);
                else if (f instanceof Integer) b.writeInt32(i + 2, (Integer) f);
                else if (f instanceof Long) b.writeInt64(i + 2, (Long) f);
                else for (Object a : (List<?>) f) b.writeString(i + 2, (String) a);
            }
            b.flush();
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            CodedOutputStream m = CodedOutputStream.newInstance(msg);
            m.writeInt32(1, action);
            m.writeBytes(2, ByteString.copyFrom(body.toByteArray()));
            m.flush();
            for (String user : g.members.keySet()) {
                Stored s = new Stored(0, System.currentTimeMillis(), "", user, 0, "", msg.toByteArray());
                for (Session session : online.getOrDefault(user, Set.of())) session.deliver(s, apiProto(2, s.message));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void addMember(Group g, String address, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("address", address);
        m.addProperty("role", role);
        m.addProperty("nickname", "");
        m.addProperty("muteTime", 0L);
        g.members.put(address, m);
    }

    /** Messages to the group go to its members from now on; answers the group as [caller] sees it, or {}. */
    private MockResponse routeGroup(Group g, String caller) {
        Set<String> members = ConcurrentHashMap.newKeySet();
        members.addAll(g.members.keySet());
        groups.put(String.valueOf(g.id), members);
        return json(0, caller == null ? "{}" : view(g, caller).toString());
    }

    /** The group as the app's Transaction2 reads it; a member ([caller]) also gets the key, itself and the members. */
    private static JsonObject view(Group g, String caller) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("publicName", g.publicName);
        o.addProperty("avatar", g.avatar);
        o.addProperty("markId", String.valueOf(g.id));
        int admins = 0, muted = 0;
        JsonArray list = new JsonArray();
        for (JsonObject m : g.members.values()) {
            if (m.get("role").getAsInt() == 2) o.add("owner", m);
            if (m.get("role").getAsInt() == 1) admins++;
            if (m.get("muteTime").getAsLong() > System.currentTimeMillis()) muted++;
            list.add(m);
        }
        if (caller != null) {
            o.addProperty("key", g.key);
            o.add("person", g.members.get(caller));
            o.add("members", list);
        }
        o.addProperty("memberNum", g.members.size());
        o.addProperty("adminNum", admins);
        o.addProperty("muteNum", muted);
        o.addProperty("maximum", 500);
        o.addProperty("friendType", g.friendType);
        o.addProperty("joinType", g.joinType);
        o.addProperty("muteType", g.muteType);
        return o;
    }

    /** A member as the app's GroupUserEntity reads it. */
    private static JsonObject entity(Group g, JsonObject m) {
        JsonObject e = m.deepCopy();
        e.addProperty("gid", g.id);
        e.addProperty("groupUserFlag", 0);
        return e;
    }

    /**
     * The address that signed [header] (base64(DER signature)#input#address, the signature over SHA-256(input) as
     * walletapi's chatSign makes it), or null when the signature is not that address's.
     */
    public static String caller(String header) {
        String[] parts = header == null ? new String[0] : header.split("#");
        if (parts.length != 3) return null;
        try {
            org.bitcoinj.core.ECKey.ECDSASignature sig = org.bitcoinj.core.ECKey.ECDSASignature.decodeFromDER(java.util.Base64.getDecoder().decode(parts[0]));
            org.bitcoinj.core.Sha256Hash hash = org.bitcoinj.core.Sha256Hash.of(org.bitcoinj.core.Sha256Hash.hash(parts[1].getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            for (int recId = 0; recId < 4; recId++) {
                org.bitcoinj.core.ECKey key = org.bitcoinj.core.ECKey.recoverFromSignature(recId, sig, hash, true);
                if (key != null && org.bitcoinj.core.Base58.encodeChecked(0, org.bitcoinj.core.Utils.sha256hash160(key.getPubKey())).equals(parts[2])) return parts[2];
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // ---- calls: the /app/rtc/ requests of the caller that the "Signature" header names, and their signals ----

    /** A call: who called whom, audio (1) or video (2), its room once accepted, how it ended (-1 while it goes on). */
    public static final class Call {
        public final long traceId;
        public final String caller, callee;
        public final int type;
        public volatile int roomId;
        public volatile int stopReason = -1;
        final long started = System.currentTimeMillis();

        Call(long traceId, String caller, String callee, int type) {
            this.traceId = traceId;
            this.caller = caller;
            this.callee = callee;
            this.type = type;
        }
    }

    /** How long a call rings before the app gives it up (ms). */
    public static final long RING_TIMEOUT = 60_000;
    /** The ring time the calls are given (ms); a caller's hang-up after it ends the call as timed out (1). */
    public volatile long ringTimeout = RING_TIMEOUT;
    private final Map<Long, Call> calls = new ConcurrentHashMap<>();
    private final AtomicLong traceIds = new AtomicLong(7000);

    /** The calls so far. */
    public List<Call> calls() {
        return new ArrayList<>(calls.values());
    }

    /** [caller] calls [callee]: the call rings at the callee's connections (startCall). */
    public synchronized Call startCall(String caller, String callee, int type) {
        Call c = new Call(traceIds.incrementAndGet(), caller, callee, type);
        calls.put(c.traceId, c);
        signal(callee, 15, c.traceId, 0, null, 0);
        return c;
    }

    /**
     * [user]'s answer to the call: the callee's accept opens its room and tells the caller (acceptCall, with the room
     * and the caller's signature for it); any other answer ends the call and tells the other side (stopCall: 0 hung
     * up, 2 refused before it was accepted). Null when [user] has no such call going on.
     */
    public synchronized Call answer(String user, long traceId, boolean accept) {
        Call c = calls.get(traceId);
        if (c == null || c.stopReason >= 0 || !user.equals(c.caller) && !user.equals(c.callee)) return null;
        if (accept && user.equals(c.callee) && c.roomId == 0) {
            c.roomId = (int) (traceId % 100_000) + 100_000;
            signal(c.caller, 16, traceId, c.roomId, userSig(c, c.caller), 0);
        } else if (!accept) {
            stop(c, user, c.roomId != 0 ? 0 : System.currentTimeMillis() - c.started >= ringTimeout ? 1 : 2);
        }
        return c;
    }

    /** The callee, busy in another call, answers line-busy: the call ends and the caller is told (stopCall, 3). */
    public synchronized Call lineBusy(String user, long traceId) {
        Call c = calls.get(traceId);
        if (c == null || c.stopReason >= 0 || !user.equals(c.callee)) return null;
        stop(c, user, 3);
        return c;
    }

    private void stop(Call c, String by, int reason) {
        c.stopReason = reason;
        signal(by.equals(c.caller) ? c.callee : c.caller, 17, c.traceId, 0, null, reason);
        // The call's record in the chat: an RTCCall message (9; msg = RTCCall{rtc_type 1}) from the caller to the
        // callee, stored and delivered to both.
        try {
            ByteArrayOutputStream m = new ByteArrayOutputStream();
            CodedOutputStream o = CodedOutputStream.newInstance(m);
            o.writeString(3, "call-" + c.traceId);
            o.writeString(4, c.caller);
            o.writeString(5, c.callee);
            o.writeEnum(6, 9);
            o.writeBytes(7, ByteString.copyFrom(new byte[]{8, (byte) c.type}));
            o.flush();
            accept(c.caller, m.toByteArray());
            Stored s = stored.get(stored.size() - 1);
            Set<Session> sessions = online.get(c.caller);
            if (sessions != null) for (Session session : sessions) session.deliver(s, apiProto(0, s.message));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The signature a user enters the call's room with: its id and the room's, hashed with the server's secret. */
    private String userSig(Call c, String user) {
        return org.bouncycastle.util.encoders.Hex.toHexString(org.bitcoinj.core.Sha256Hash.hash(
                (user + "#" + c.roomId + "#" + server.getPort()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Sends a call signal (Signaling.Msg{action 1, body 2}: remote_msg_id 1, local_msg_id 2, signature 3; stop: reason 3) to [user]'s connections. */
    private void signal(String user, int action, long traceId, int roomId, String sig, int reason) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            CodedOutputStream b = CodedOutputStream.newInstance(body);
            b.writeInt64(1, traceId);
            if (roomId != 0) b.writeInt64(2, roomId);
            if (sig != null) b.writeString(3, sig);
            if (reason != 0) b.writeInt32(3, reason);
            b.flush();
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            CodedOutputStream m = CodedOutputStream.newInstance(msg);
            m.writeInt32(1, action);
            m.writeBytes(2, ByteString.copyFrom(body.toByteArray()));
            m.flush();
            Stored s = new Stored(0, System.currentTimeMillis(), "", user, 0, "", msg.toByteArray());
            Set<Session> sessions = online.get(user);
            if (sessions != null) for (Session session : sessions) session.deliver(s, apiProto(2, s.message));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private synchronized MockResponse rtc(RecordedRequest request) {
        String caller = caller(request.getHeader("Signature"));
        if (caller == null) return json(-10001, "{}");
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String op = request.getPath().substring("/app/rtc/".length());
        Call c;
        if (op.equals("start-call")) c = startCall(caller, body.getAsJsonArray("invitees").get(0).getAsString(), body.get("RTCType").getAsInt());
        else if (op.equals("handle-call")) c = answer(caller, body.get("traceId").getAsLong(), body.get("answer").getAsBoolean());
        else if (op.equals("reply-busy")) c = lineBusy(caller, body.get("traceId").getAsLong());
        else c = calls.get(body.get("traceId").getAsLong());
        if (c == null || !caller.equals(c.caller) && !caller.equals(c.callee)) return json(-10020, "{}");
        JsonObject o = new JsonObject();
        if (op.equals("handle-call") && c.roomId != 0 && caller.equals(c.callee)) {
            o.addProperty("roomId", c.roomId);
            o.addProperty("userSig", userSig(c, caller));
            return json(0, o.toString());
        }
        o.addProperty("traceId", c.traceId);
        o.addProperty("caller", c.caller);
        o.addProperty("target", caller.equals(c.caller) ? c.callee : c.caller);
        o.addProperty("RTCType", c.type);
        o.addProperty("timeout", ringTimeout);
        return json(0, o.toString());
    }

    // ---- revoke: POST /app/record/revoke {type, logId}, from the caller that the "Signature" header names ----

    /**
     * Only the sender may revoke a message: it leaves the server's store (undelivered copies are not delivered any
     * more) and a Revoke signal (Signaling.Msg{action 2, body SignalRevoke{log_id 1, operator 2}}, event type 2)
     * goes to the online connections of the sender and the recipients.
     */
    private MockResponse revoke(RecordedRequest request) {
        String caller = caller(request.getHeader("Signature"));
        if (caller == null) return json(-10001, "{}");
        long logId = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("logId").getAsLong();
        Stored s = null;
        for (Stored m : stored) if (m.logId == logId) s = m;
        if (s == null || !s.from.equals(caller)) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":-2,\"message\":\"only its sender may revoke a message\",\"data\":{}}");
        }
        stored.remove(s);
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            CodedOutputStream c = CodedOutputStream.newInstance(body);
            c.writeInt64(1, logId);
            c.writeString(2, caller);
            c.flush();
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            c = CodedOutputStream.newInstance(msg);
            c.writeInt32(1, 2);
            c.writeBytes(2, ByteString.copyFrom(body.toByteArray()));
            c.flush();
            byte[] signal = apiProto(2, msg.toByteArray());
            List<String> users = new ArrayList<>(s.channelType == 0 ? List.of(s.target) : groups.getOrDefault(s.target, Set.of()));
            if (!users.contains(caller)) users.add(caller);
            for (String u : users) {
                for (Session session : online.getOrDefault(u, Set.of())) {
                    WebSocket ws = session.socket;
                    if (ws != null) ws.send(okio.ByteString.of(frame(9, session.seq.incrementAndGet(), 0, signal)));
                }
            }
        } catch (IOException e) {
            return json(-1, "{}");
        }
        return json(0, "{}");
    }

    // ---- focus: POST /app/record/focus {type, logId}, from the caller that the "Signature" header names ----

    private final Map<Long, Set<String>> focused = new ConcurrentHashMap<>();

    /**
     * A user focuses a stored message: a FocusMessage signal (Signaling.Msg{action 6, body SignalFocusMessage{log_id 1,
     * uid 2, flag 3 (the time), state 4 (how many users have focused it)}}, event type 2) goes to the online connections
     * of the message's sender and recipients.
     */
    private MockResponse focus(RecordedRequest request) {
        String caller = caller(request.getHeader("Signature"));
        if (caller == null) return json(-10001, "{}");
        long logId = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("logId").getAsLong();
        Stored s = null;
        for (Stored m : stored) if (m.logId == logId) s = m;
        if (s == null) return json(-2, "{}");
        Set<String> users = focused.computeIfAbsent(logId, k -> ConcurrentHashMap.newKeySet());
        users.add(caller);
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            CodedOutputStream c = CodedOutputStream.newInstance(body);
            c.writeInt64(1, logId);
            c.writeString(2, caller);
            c.writeInt64(3, System.currentTimeMillis());
            c.writeInt32(4, users.size());
            c.flush();
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            c = CodedOutputStream.newInstance(msg);
            c.writeInt32(1, 6);
            c.writeBytes(2, ByteString.copyFrom(body.toByteArray()));
            c.flush();
            byte[] signal = apiProto(2, msg.toByteArray());
            List<String> to = new ArrayList<>(s.channelType == 0 ? List.of(s.target) : groups.getOrDefault(s.target, Set.of()));
            if (!to.contains(s.from)) to.add(s.from);
            for (String u : to) {
                for (Session session : online.getOrDefault(u, Set.of())) {
                    WebSocket ws = session.socket;
                    if (ws != null) ws.send(okio.ByteString.of(frame(9, session.seq.incrementAndGet(), 0, signal)));
                }
            }
        } catch (IOException e) {
            return json(-1, "{}");
        }
        return json(0, "{}");
    }

    // ---- the server list (GET /app/server/list): this server, then the servers offered through it ----

    private final List<String[]> offered = new CopyOnWriteArrayList<>();

    /** Offers a server in the list the app fetches: [type] 1 a chat server, 2 a contract (chain) server. */
    public void offerServer(int type, String name, String address) {
        offered.add(new String[]{String.valueOf(type), name, address});
    }

    private MockResponse serverList() {
        JsonArray chat = new JsonArray(), contract = new JsonArray();
        chat.add(serverNode("127.0.0.1:" + server.getPort(), url()));
        for (String[] s : offered) (s[0].equals("1") ? chat : contract).add(serverNode(s[1], s[2]));
        JsonObject list = new JsonObject();
        list.add("chatServers", chat);
        list.add("contractServers", contract);
        return json(0, list.toString());
    }

    private static JsonObject serverNode(String name, String address) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("address", address);
        return o;
    }

    // ---- the business modules (GET /app/module/state): each module's bit and whether it is on ----

    public final Map<Integer, Boolean> modules = new java.util.concurrent.ConcurrentHashMap<>();

    private MockResponse moduleState() {
        JsonArray list = new JsonArray();
        modules.forEach((module, on) -> {
            JsonObject o = new JsonObject();
            o.addProperty("module", module);
            o.addProperty("enabled", on);
            list.add(o);
        });
        return json(0, list.toString());
    }

    private static final class CopyOnWriteArraySet extends java.util.concurrent.CopyOnWriteArraySet<Session> {
    }
}
