// Stands in for the shop (the SHOP host), a remote web service that can't be had here. On 127.0.0.1 it serves
// the shop's web pages (GET: a page naming its path and query) and the mall API the app calls: a chat address
// is bound to a new shop account (POST /mall/user/bind, as the shop page does it) and
// POST /mall/user/without/getAddress {outAddress} answers the shop account bound to it ("" when none).
package web;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;

public final class ShopServer {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    /** Chat address -> its shop account's address. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();

    /** Binds [outAddress] to a new shop account (an address of a fresh key), or gives the one it has. */
    public String bind(String outAddress) {
        return accounts.computeIfAbsent(outAddress, k -> Base58.encodeChecked(0, Utils.sha256hash160(new ECKey().getPubKey())));
    }

    /** Starts on a free port of 127.0.0.1 and returns its base URL (ending in "/"). */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("GET".equals(request.getMethod())) {
                    return new MockResponse().setHeader("Content-Type", "text/html")
                            .setBody("<html><body><h1>" + request.getPath() + "</h1></body></html>");
                }
                Map<?, ?> body = gson.fromJson(request.getBody().readUtf8(), Map.class);
                String out = body == null ? null : (String) body.get("outAddress");
                String path = request.getPath();
                Object data = null;
                if ("/mall/user/bind".equals(path) && out != null) {
                    data = bind(out);
                } else if ("/mall/user/without/getAddress".equals(path) && out != null) {
                    data = accounts.getOrDefault(out, "");
                }
                Map<String, Object> answer = data == null ? Map.of("code", 404, "message", "no such request: " + path)
                        : Map.of("code", 0, "data", data);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
