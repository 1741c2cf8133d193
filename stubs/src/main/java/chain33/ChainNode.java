// Stands in for the Chain33 node of the CONTRACT host (a remote service): JSON-RPC 2.0 over HTTP POST on
// 127.0.0.1, for the "chat" contract. It makes the raw transactions of the contract's actions, takes them back
// signed (secp256k1, checked with bitcoinj as walletapi signs), applies them to the state it keeps (friends,
// black lists, user fields, server groups) and answers Chain33.Query and Chain33.QueryTransaction from it.
// For the wallet (WALLET host) it keeps coin (BTY) and token accounts: Chain33.GetBalance, CreateRawTransaction
// (a transfer, refused without the balance when sent), GetTxByAddr and the token list (Query token GetTokens),
// the wallet backend's recommended fees of a chain (GET /interface/fees/recommended?name=, as {code, data}) and,
// for any other GET, the wallet's web page (one naming its path).
// It also keeps the red-packet contract (execer "redpacket"): packets, claims signed with a packet's key, the
// claimed shares and their withdrawal to coins, refunds; see the section at the end.
package chain33;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bouncycastle.util.encoders.Hex;

/**
 * A transaction is Chain33's protobuf Transaction {execer 1, payload 2, signature 3 = {ty 1, pubkey 2,
 * signature 3}, fee 4, expire 5, nonce 6}; its payload here is the action as JSON. The signature is ECDSA over
 * SHA-256 of the transaction without its signature, and its hash is SHA-256 of the same bytes. A transaction is
 * applied when sent: its receipt has ty 2 when the action was applied, 1 when the contract refused it.
 */
public final class ChainNode {
    /** One address's records. Friends and the black list are kept in address order, as the queries page them. */
    private static final class Account {
        final Map<String, JsonObject> friends = new TreeMap<>();
        final Map<String, JsonObject> blocked = new TreeMap<>();
        final Map<String, JsonObject> fields = new TreeMap<>();
        final Map<String, JsonObject> serverGroups = new TreeMap<>();
        int serverGroupIds;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> txs = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Coin and token accounts: address -> "coins:BTY" / "token:SYMBOL" -> amount in 1e-8 units. */
    private final Map<String, Map<String, Long>> balances = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new TreeMap<>();
    /** Hashes of the applied transfers, oldest first; a transfer's height is its place here. */
    private final List<String> transfers = new ArrayList<>();
    static final long FEE = 100000;

    public ChainNode() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                JsonObject reply = new JsonObject();
                if (request.getPath().startsWith("/interface/fees/recommended")) return fees(request.getRequestUrl().queryParameter("name"));
                if ("GET".equals(request.getMethod())) { // the wallet's web pages: one naming its path
                    return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>" + request.getPath() + "</h1></body></html>");
                }
                try {
                    JsonObject call = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                    reply.add("id", call.get("id"));
                    JsonArray params = call.has("params") ? call.getAsJsonArray("params") : new JsonArray();
                    JsonObject param = params.size() > 0 ? params.get(0).getAsJsonObject() : new JsonObject();
                    synchronized (ChainNode.this) {
                        reply.add("result", handle(call.get("method").getAsString(), param));
                    }
                } catch (Exception e) {
                    reply.addProperty("error", String.valueOf(e.getMessage()));
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString());
            }
        });
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public ChainNode start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The node's URL, as the app keeps it for the CONTRACT host. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private JsonElement handle(String method, JsonObject p) throws Exception {
        switch (method) {
            case "chat.CreateRawUpdateFriendTx": return rawTx("friends", p.get("friends"));
            case "chat.CreateRawUpdateBlockTx": return rawTx("list", p.get("list"));
            case "chat.CreateRawUpdateUserTx": return rawTx("fields", p.get("fields"));
            case "chat.CreateRawUpdateServerGroupTx": return rawTx("groups", p.get("groups"));
            case "Chain33.SendTransaction": return send(Hex.decode(strip(p.get("data").getAsString())));
            case "Chain33.QueryTransaction": {
                JsonObject tx = txs.get(strip(p.get("hash").getAsString()));
                if (tx == null) throw new IllegalArgumentException("tx not exist");
                return tx;
            }
            case "Chain33.GetBalance": return balances(p);
            case "Chain33.CreateRawTransaction": return rawTransfer(p);
            case "Chain33.GetTxByAddr": return txByAddr(p);
            case "redpacket.CreateRawTransaction": return rawTx("redpacket", p.get("actionName").getAsString(), p.get("payload"));
            case "redpacket.GetRedPacketInfo": return packet(p.get("packetId").getAsString());
            case "redpacket.GetStatistic": return statistic(p);
            case "redpacket.GetReceiveRecord": {
                JsonObject r = records.getOrDefault(p.get("packetId").getAsString(), Map.of()).get(p.get("address").getAsString());
                if (r == null) throw new IllegalArgumentException("ErrRecordNotFound");
                return r;
            }
            case "Chain33.Query": {
                if ("token".equals(p.get("execer").getAsString()) && "GetTokens".equals(p.get("funcName").getAsString())) {
                    JsonObject out = new JsonObject();
                    JsonArray list = new JsonArray();
                    tokens.values().forEach(list::add);
                    out.add("tokens", list);
                    return out;
                }
                if (!"chat".equals(p.get("execer").getAsString())) throw new IllegalArgumentException("ErrExecNotFound");
                return query(p.get("funcName").getAsString(), p.getAsJsonObject("payload"));
            }
            default: throw new IllegalArgumentException("method not found: " + method);
        }
    }

    // ---- transactions ----

    private JsonElement rawTx(String key, JsonElement items) throws IOException {
        if (items == null || !items.isJsonArray()) throw new IllegalArgumentException("ErrInvalidParam");
        JsonObject action = new JsonObject();
        action.add(key, items);
        return new com.google.gson.JsonPrimitive(Hex.toHexString(encode(action.toString().getBytes(StandardCharsets.UTF_8),
                System.currentTimeMillis() / 1000 + 300, random.nextLong() & Long.MAX_VALUE)));
    }

    private JsonElement rawTx(String execer, String name, JsonElement item) throws IOException {
        JsonObject action = new JsonObject();
        action.add(name, item);
        return new com.google.gson.JsonPrimitive(Hex.toHexString(encode(execer, action.toString().getBytes(StandardCharsets.UTF_8),
                System.currentTimeMillis() / 1000 + 300, random.nextLong() & Long.MAX_VALUE)));
    }

    private static byte[] encode(byte[] payload, long expire, long nonce) throws IOException {
        return encode("chat", payload, expire, nonce);
    }

    private static byte[] encode(String execer, byte[] payload, long expire, long nonce) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        c.writeBytes(1, ByteString.copyFromUtf8(execer));
        c.writeBytes(2, ByteString.copyFrom(payload));
        c.writeInt64(4, 100000);
        c.writeInt64(5, expire);
        c.writeInt64(6, nonce);
        c.flush();
        return out.toByteArray();
    }

    /**
     * Applies the transaction as soon as it is sent, so QueryTransaction can find it straight
     * away. This stub differs from a Chain33 node, which holds a sent transaction in its mempool
     * and executes it only when a block includes it.
     */
    private JsonElement send(byte[] signed) throws Exception {
        byte[] payload = new byte[0], sig = new byte[0], pubkey = new byte[0];
        String execer = "";
        long expire = 0, nonce = 0;
        CodedInputStream in = CodedInputStream.newInstance(signed);
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: execer = in.readStringRequireUtf8(); break;
                case 2: payload = in.readByteArray(); break;
                case 3: {
                    CodedInputStream s = CodedInputStream.newInstance(in.readByteArray());
                    for (int t; (t = s.readTag()) != 0; ) {
                        if ((t >>> 3) == 2) pubkey = s.readByteArray();
                        else if ((t >>> 3) == 3) sig = s.readByteArray();
                        else s.skipField(t);
                    }
                    break;
                }
                case 5: expire = in.readInt64(); break;
                case 6: nonce = in.readInt64(); break;
                default: in.skipField(tag);
            }
        }
        // Field 4 of the signed bytes is never read. The bytes checked against the signature are
        // rebuilt with the fixed fee of 100000, so a transaction signed with any other fee fails
        // with ErrSign. Only coins and token transfers are charged, taking the fee from their JSON
        // payload. This differs from Chain33, where the fee comes from the transaction's own fee
        // field and applies to every transaction.
        byte[] unsigned = encode(execer, payload, expire, nonce);
        if (!verify(pubkey, sig, unsigned)) throw new IllegalArgumentException("ErrSign");
        boolean transfer = "coins".equals(execer) || "token".equals(execer);
        boolean redPacket = "redpacket".equals(execer);
        if (!"chat".equals(execer) && !transfer && !redPacket) throw new IllegalArgumentException("ErrExecNotFound");
        if (expire < System.currentTimeMillis() / 1000) throw new IllegalArgumentException("ErrTxExpire");
        String hash = Hex.toHexString(Sha256Hash.hash(unsigned));
        if (txs.containsKey(hash)) throw new IllegalArgumentException("ErrTxExist");
        String from = address(pubkey);
        JsonObject action = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject receipt = new JsonObject();
        JsonObject tx = new JsonObject();
        if (transfer) transfer(from, execer, action.getAsJsonObject("transfer"), hash, tx);
        try {
            if (redPacket) redPacket(from, action, receipt);
            else if (!transfer) apply(from, action);
            receipt.addProperty("ty", 2);
        } catch (IllegalArgumentException e) {
            receipt.addProperty("ty", 1);
            receipt.addProperty("error", e.getMessage());
        }
        tx.addProperty("hash", "0x" + hash);
        tx.addProperty("fromAddr", from);
        tx.addProperty("execer", execer);
        tx.add("payload", action);
        tx.add("receipt", receipt);
        // blockTime is the time of sending in this stub, since no block is made.
        tx.addProperty("blockTime", System.currentTimeMillis() / 1000);
        txs.put(hash, tx);
        return new com.google.gson.JsonPrimitive("0x" + hash);
    }

    /** Applies a "chat" action of [from]; a refused action changes nothing. */
    private void apply(String from, JsonObject action) {
        Account a = account(from);
        List<Runnable> changes = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String key : action.keySet()) {
            for (JsonElement e : action.getAsJsonArray(key)) {
                JsonObject item = e.getAsJsonObject();
                int type = !key.equals("fields") && item.has("type") ? item.get("type").getAsInt() : 1;
                switch (key) {
                    case "friends":
                    case "list": {
                        String target = item.get(key.equals("friends") ? "friendAddress" : "targetAddress").getAsString();
                        checkAddress(target);
                        if (target.equals(from)) throw new IllegalArgumentException("ErrSelf");
                        Map<String, JsonObject> map = key.equals("friends") ? a.friends : a.blocked;
                        JsonObject record = new JsonObject();
                        record.addProperty("mainAddress", from);
                        record.addProperty(key.equals("friends") ? "friendAddress" : "targetAddress", target);
                        record.addProperty("createTime", now);
                        if (item.has("groups")) record.add("groups", item.get("groups"));
                        changes.add(type == 2 ? () -> map.remove(target) : () -> map.put(target, record));
                        break;
                    }
                    case "fields": {
                        String name = item.get("name").getAsString();
                        changes.add(() -> a.fields.put(name, item));
                        break;
                    }
                    case "groups": {
                        String id = item.has("id") ? item.get("id").getAsString() : "";
                        if (type == 1) {
                            changes.add(() -> {
                                String newId = String.valueOf(++a.serverGroupIds);
                                a.serverGroups.put(newId, group(newId, item));
                            });
                        } else if (!a.serverGroups.containsKey(id)) {
                            throw new IllegalArgumentException("ErrServerGroupNotFound");
                        } else {
                            changes.add(type == 2 ? () -> a.serverGroups.remove(id) : () -> a.serverGroups.put(id, group(id, item)));
                        }
                        break;
                    }
                    default: throw new IllegalArgumentException("ErrActionNotSupport");
                }
            }
        }
        for (Runnable r : changes) r.run();
    }

    private static JsonObject group(String id, JsonObject item) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.add("name", item.get("name"));
        g.add("value", item.get("value"));
        return g;
    }

    // ---- coins and tokens ----

    private static String key(String execer, String symbol) {
        return execer + ":" + symbol;
    }

    private Map<String, Long> wallet(String address) {
        return balances.computeIfAbsent(address, k -> new ConcurrentHashMap<>());
    }

    /** Moves amount (and the fee, in BTY) from [from] to the transfer's "to"; refused without the balance. */
    private void transfer(String from, String execer, JsonObject t, String hash, JsonObject tx) {
        String to = t.get("to").getAsString(), symbol = t.get("symbol").getAsString();
        long amount = t.get("amount").getAsLong();
        checkAddress(to);
        if (amount <= 0) throw new IllegalArgumentException("ErrAmount");
        Map<String, Long> mine = wallet(from);
        String k = key(execer, symbol), fee = key("coins", "BTY");
        long paid = Math.max(FEE, t.has("fee") && !t.get("fee").isJsonNull() ? t.get("fee").getAsLong() : 0);
        long need = k.equals(fee) ? amount + paid : amount;
        if (mine.getOrDefault(k, 0L) < need || mine.getOrDefault(fee, 0L) < paid) throw new IllegalArgumentException("ErrNoBalance");
        mine.merge(k, -amount, Long::sum);
        mine.merge(fee, -paid, Long::sum);
        wallet(to).merge(k, amount, Long::sum);
        transfers.add(hash);
        tx.addProperty("to", to);
        tx.addProperty("amount", amount);
        tx.addProperty("fee", paid);
        tx.addProperty("symbol", symbol);
        tx.add("note", t.get("note"));
        // In this stub the height is the transfer's position among the applied transfers, starting
        // at 1. On Chain33 it is the height of the block holding the transaction.
        tx.addProperty("height", transfers.size());
    }

    /** A chain's recommended fees in coins: the node's least fee (low), and what a transfer sooner (average) or at once (high) pays. */
    private static MockResponse fees(String chain) {
        JsonObject reply = new JsonObject();
        if ("BTY".equals(chain)) {
            JsonObject miner = new JsonObject();
            miner.addProperty("low", java.math.BigDecimal.valueOf(FEE, 8).stripTrailingZeros().toPlainString());
            miner.addProperty("average", java.math.BigDecimal.valueOf(2 * FEE, 8).stripTrailingZeros().toPlainString());
            miner.addProperty("high", java.math.BigDecimal.valueOf(5 * FEE, 8).stripTrailingZeros().toPlainString());
            reply.addProperty("code", 0);
            reply.add("data", miner);
        } else {
            reply.addProperty("code", -1);
            reply.addProperty("message", "unknown chain " + chain);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString());
    }

    private JsonElement balances(JsonObject p) {
        String execer = p.get("execer").getAsString();
        String symbol = p.has("asset_symbol") ? p.get("asset_symbol").getAsString() : "BTY";
        JsonArray out = new JsonArray();
        for (JsonElement a : p.getAsJsonArray("addresses")) {
            JsonObject acc = new JsonObject();
            acc.addProperty("addr", a.getAsString());
            acc.addProperty("balance", wallet(a.getAsString()).getOrDefault(key(execer, symbol), 0L));
            // In this stub the frozen amount is always 0, unlike a Chain33 node, whose balance
            // reply reports the amount actually frozen.
            acc.addProperty("frozen", 0);
            out.add(acc);
        }
        return out;
    }

    private JsonElement rawTransfer(JsonObject p) throws IOException {
        checkAddress(p.get("to").getAsString());
        boolean token = p.has("isToken") && p.get("isToken").getAsBoolean();
        JsonObject t = new JsonObject();
        t.add("to", p.get("to"));
        t.add("amount", p.get("amount"));
        t.add("fee", p.get("fee"));
        t.addProperty("symbol", token ? p.get("tokenSymbol").getAsString() : "BTY");
        t.addProperty("note", p.has("note") ? p.get("note").getAsString() : "");
        JsonObject action = new JsonObject();
        action.add("transfer", t);
        return new com.google.gson.JsonPrimitive(Hex.toHexString(encode(token ? "token" : "coins",
                action.toString().getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000 + 300, random.nextLong() & Long.MAX_VALUE)));
    }

    /** The transfers of addr (of one symbol when given), newest first: flag 0 all, 1 sent, 2 received; index skips that many, count at most. */
    private JsonElement txByAddr(JsonObject p) {
        String addr = p.get("addr").getAsString();
        int flag = p.has("flag") ? p.get("flag").getAsInt() : 0;
        int index = p.has("index") ? p.get("index").getAsInt() : 0, count = p.get("count").getAsInt();
        JsonArray list = new JsonArray();
        int skipped = 0;
        for (int i = transfers.size() - 1; i >= 0 && list.size() < count; i--) {
            JsonObject tx = txs.get(transfers.get(i));
            boolean sent = tx.get("fromAddr").getAsString().equals(addr), got = tx.get("to").getAsString().equals(addr);
            if (p.has("symbol") && !p.get("symbol").getAsString().equals(tx.get("symbol").getAsString())) continue;
            if ((flag == 0 && (sent || got)) || (flag == 1 && sent) || (flag == 2 && got)) {
                if (skipped++ >= index) list.add(tx);
            }
        }
        JsonObject out = new JsonObject();
        out.add("txInfos", list);
        return out;
    }

    /** Credits [address] with [amount] (1e-8 units) of a coin ("coins", "BTY") or token, as a genesis or issue does. */
    public synchronized void fund(String address, String execer, String symbol, long amount) {
        wallet(address).merge(key(execer, symbol), amount, Long::sum);
        if (execer.equals("token") && !tokens.containsKey(symbol)) {
            JsonObject t = new JsonObject();
            t.addProperty("symbol", symbol);
            t.addProperty("owner", address);
            tokens.put(symbol, t);
        }
    }

    /** [address]'s balance of a coin or token, for a test to read. */
    public synchronized long balanceOf(String address, String execer, String symbol) {
        return wallet(address).getOrDefault(key(execer, symbol), 0L);
    }

    // ---- queries ----

    private JsonElement query(String func, JsonObject q) throws Exception {
        String main = q.get("mainAddress").getAsString();
        String target = q.has("targetAddress") ? q.get("targetAddress").getAsString() : null;
        JsonObject out = new JsonObject();
        if (func.equals("GetUser")) {
            checkAddress(target);
            Account t = account(target);
            JsonArray servers = new JsonArray();
            for (JsonObject g : t.serverGroups.values()) {
                JsonObject s = new JsonObject();
                s.add("id", g.get("id"));
                s.add("name", g.get("name"));
                s.add("address", g.get("value"));
                servers.add(s);
            }
            out.add("chatServers", servers);
            JsonObject friend = account(main).friends.get(target);
            out.add("groups", friend != null && friend.has("groups") ? friend.get("groups") : new JsonArray());
            JsonArray fields = new JsonArray();
            for (JsonObject f : t.fields.values()) fields.add(f);
            out.add("fields", fields);
            return out;
        }
        // The lists are the owner's own: the query must be signed by the key of mainAddress.
        JsonObject sign = q.getAsJsonObject("sign");
        TreeMap<String, String> signed = new TreeMap<>();
        for (String k : new String[] {"mainAddress", "targetAddress", "count", "index", "time"}) {
            if (q.has(k)) signed.put(k, q.get(k).getAsString());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] pub = Hex.decode(sign.get("publicKey").getAsString());
        if (!address(pub).equals(main) || !verify(pub, Hex.decode(sign.get("signature").getAsString()),
                Sha256Hash.hash(text.toString().getBytes(StandardCharsets.UTF_8)))) {
            throw new IllegalArgumentException("ErrSign");
        }
        Account a = account(main);
        switch (func) {
            case "GetFriends":
            case "GetBlackList": {
                Map<String, JsonObject> map = func.equals("GetFriends") ? a.friends : a.blocked;
                String index = q.get("index").getAsString();
                int count = q.get("count").getAsInt();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonObject> e : map.entrySet()) {
                    if (list.size() < count && e.getKey().compareTo(index) > 0) list.add(e.getValue());
                }
                out.add(func.equals("GetFriends") ? "friends" : "list", list);
                return out;
            }
            case "GetServerGroup": {
                JsonArray items = new JsonArray();
                for (JsonObject g : a.serverGroups.values()) {
                    JsonObject s = new JsonObject();
                    s.add("id", g.get("id"));
                    s.add("name", g.get("name"));
                    s.add("host", g.get("value"));
                    items.add(s);
                }
                out.add("items", items);
                return out;
            }
            default: throw new IllegalArgumentException("ErrQueryNotSupport");
        }
    }

    // ---- helpers ----

    private Account account(String address) {
        return accounts.computeIfAbsent(address, k -> new Account());
    }

    private static String strip(String hex) {
        return hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
    }

    private static void checkAddress(String address) {
        try {
            Base58.decodeChecked(address);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("ErrInvalidAddress");
        }
    }

    /** The account address of a public key, as the app derives it: Base58Check(0, RIPEMD160(SHA-256(key))). */
    private static String address(byte[] pubkey) {
        return Base58.encodeChecked(0, Utils.sha256hash160(pubkey));
    }

    /** Whether [der] is [pubkey]'s signature (as walletapi's chatSign makes it) of SHA-256([data]). */
    private static boolean verify(byte[] pubkey, byte[] der, byte[] data) {
        try {
            return ECKey.fromPublicOnly(pubkey).verify(Sha256Hash.hash(data), der);
        } catch (Exception e) {
            return false;
        }
    }

    /** [address]'s friend addresses, for a test to read the node's state. */
    public synchronized List<String> friendsOf(String address) {
        return new ArrayList<>(account(address).friends.keySet());
    }

    /** [address]'s black list, for a test to read the node's state. */
    public synchronized List<String> blockedBy(String address) {
        return new ArrayList<>(account(address).blocked.keySet());
    }

    /** The value of [address]'s user field [name] (nickname, avatar, ...), null when unset, for a test to read. */
    public synchronized String fieldOf(String address, String name) {
        JsonObject field = account(address).fields.get(name);
        return field == null ? null : field.get("value").getAsString();
    }

    // ---- the red-packet contract (execer "redpacket") ----
    // A packet holds a BTY amount split into count equal shares (the last takes the rest) until expire (seconds).
    // status 1 open, 2 all claimed, 3 refunded, 4 expired. A claim is signed (DER, over SHA-256 of the claimer's
    // address) with the packet's own key, whose public half the packet keeps; the share goes to the claimer's
    // "redpacket" account, from which "withdraw" moves it to coins. "refund" gives the owner's "redpacket" account the
    // rest after expiry, with a LogExecActive log holding that account's balance (current.balance).
    private final Map<String, JsonObject> packets = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> records = new ConcurrentHashMap<>();

    /** Creates a packet of [owner]'s [amount] BTY (1e-8 units) for [count] claimers, opened with [pubKeyHex]'s key. */
    public synchronized String createRedPacket(String owner, String pubKeyHex, long amount, int count, long expireSeconds) {
        Map<String, Long> mine = wallet(owner);
        if (amount <= 0 || count <= 0 || mine.getOrDefault(key("coins", "BTY"), 0L) < amount) throw new IllegalArgumentException("ErrNoBalance");
        mine.merge(key("coins", "BTY"), -amount, Long::sum);
        JsonObject p = new JsonObject();
        String id = Hex.toHexString(Sha256Hash.hash((owner + System.nanoTime()).getBytes(StandardCharsets.UTF_8)));
        p.addProperty("packetId", id);
        p.addProperty("owner", owner);
        p.addProperty("pubKey", pubKeyHex);
        p.addProperty("amount", amount);
        p.addProperty("remain", amount);
        p.addProperty("count", count);
        p.addProperty("remainCount", count);
        p.addProperty("expireTime", System.currentTimeMillis() / 1000 + expireSeconds);
        p.addProperty("status", 1);
        packets.put(id, p);
        return id;
    }

    private JsonObject packet(String id) {
        JsonObject p = packets.get(id);
        if (p == null) throw new IllegalArgumentException("ErrRedPacketNotFound");
        if (p.get("status").getAsInt() == 1 && p.get("expireTime").getAsLong() < System.currentTimeMillis() / 1000) p.addProperty("status", 4);
        return p;
    }

    private void redPacket(String from, JsonObject action, JsonObject receipt) {
        Map<String, Long> mine = wallet(from);
        String share = key("redpacket", "BTY");
        if (action.has("create")) {
            JsonObject c = action.getAsJsonObject("create");
            receipt.addProperty("packetId", createRedPacket(from, c.get("pubKey").getAsString(), c.get("amount").getAsLong(),
                    c.get("count").getAsInt(), c.get("expire").getAsLong()));
        } else if (action.has("claim")) {
            JsonObject c = action.getAsJsonObject("claim");
            JsonObject p = packet(c.get("packetId").getAsString());
            Map<String, JsonObject> got = records.computeIfAbsent(p.get("packetId").getAsString(), k -> new TreeMap<>());
            if (p.get("status").getAsInt() != 1) throw new IllegalArgumentException("ErrRedPacketStatus" + p.get("status"));
            if (got.containsKey(from)) throw new IllegalArgumentException("ErrRedPacketClaimed");
            byte[] data = from.getBytes(StandardCharsets.UTF_8);
            if (!verify(Hex.decode(p.get("pubKey").getAsString()), Hex.decode(strip(c.getAsJsonObject("redpacketSign").get("signature").getAsString())), data))
                throw new IllegalArgumentException("ErrSign");
            int left = p.get("remainCount").getAsInt();
            long remain = p.get("remain").getAsLong(), amount = left == 1 ? remain : p.get("amount").getAsLong() / p.get("count").getAsInt();
            p.addProperty("remain", remain - amount);
            p.addProperty("remainCount", left - 1);
            if (left == 1) p.addProperty("status", 2);
            JsonObject r = new JsonObject();
            r.addProperty("packetId", p.get("packetId").getAsString());
            r.addProperty("address", from);
            r.addProperty("amount", amount);
            r.addProperty("withdrawn", false);
            got.put(from, r);
            mine.merge(share, amount, Long::sum);
        } else if (action.has("withdraw")) {
            long amount = action.getAsJsonObject("withdraw").get("amount").getAsLong();
            if (amount <= 0 || mine.getOrDefault(share, 0L) < amount) throw new IllegalArgumentException("ErrNoBalance");
            mine.merge(share, -amount, Long::sum);
            mine.merge(key("coins", "BTY"), amount, Long::sum);
            for (Map<String, JsonObject> got : records.values()) {
                JsonObject r = got.get(from);
                if (r != null && !r.get("withdrawn").getAsBoolean() && r.get("amount").getAsLong() <= amount) {
                    amount -= r.get("amount").getAsLong();
                    r.addProperty("withdrawn", true);
                }
            }
        } else if (action.has("refund")) {
            JsonObject p = packet(action.getAsJsonObject("refund").get("packetId").getAsString());
            if (!p.get("owner").getAsString().equals(from)) throw new IllegalArgumentException("ErrNotOwner");
            if (p.get("status").getAsInt() != 4) throw new IllegalArgumentException("ErrRedPacketStatus" + p.get("status"));
            long remain = p.get("remain").getAsLong();
            mine.merge(share, remain, Long::sum);
            p.addProperty("remain", 0);
            p.addProperty("status", 3);
            JsonObject log = new JsonObject(), entry = new JsonObject(), current = new JsonObject();
            current.addProperty("balance", String.valueOf(mine.get(share)));
            log.add("current", current);
            entry.addProperty("tyName", "LogExecActive");
            entry.add("log", log);
            JsonArray logs = new JsonArray();
            logs.add(entry);
            receipt.add("logs", logs);
        } else {
            throw new IllegalArgumentException("ErrActionNotSupport");
        }
    }

    /** The records of operation 0 (the shares [address] received), 1 (the packets it sent) or 2 (the shares of packetId). */
    private JsonObject statistic(JsonObject p) {
        int operation = p.get("operation").getAsInt();
        String address = p.has("address") ? p.get("address").getAsString() : "";
        JsonArray list = new JsonArray();
        long sum = 0;
        if (operation == 1) {
            for (String id : packets.keySet()) {
                JsonObject packet = packet(id);
                if (!packet.get("owner").getAsString().equals(address)) continue;
                list.add(packet);
                sum += packet.get("amount").getAsLong();
            }
        } else {
            for (Map.Entry<String, Map<String, JsonObject>> got : records.entrySet()) {
                for (JsonObject r : got.getValue().values()) {
                    if (operation == 2 ? !got.getKey().equals(p.get("packetId").getAsString()) : !r.get("address").getAsString().equals(address)) continue;
                    list.add(r);
                    sum += r.get("amount").getAsLong();
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", list.size());
        out.addProperty("count", list.size());
        out.addProperty("sum", sum);
        out.addProperty("operation", operation);
        out.add(operation == 1 ? "redPackets" : "receiveRecords", list);
        return out;
    }
}
