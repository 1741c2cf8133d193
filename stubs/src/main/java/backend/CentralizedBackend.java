// Stands in for the app's central backend (the CENTRALIZED host), which can't be had here. It runs on 127.0.0.1
// and answers the version check (POST /app/version/check) with the release it is configured with, whatever
// version the app reports: the app decides whether that release is newer; it serves the release's package (GET /app.apk). It is also the backup service
// (POST /backup/...): it "sends" verification codes (keeping the last one, for tests to read), binds a phone or
// email to an address when the code matches, and keeps each address's encrypted words.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class CentralizedBackend {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private volatile Map<String, Object> release;
    private final Map<String, String> codes = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> bound = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> records = new java.util.concurrent.ConcurrentHashMap<>();
    /** The release's package, served on GET /app.apk. */
    public volatile byte[] apk;
    /** The last verification code sent, by SMS or email. */
    public volatile String lastCode;

    /** The release the version check answers with. */
    public void setRelease(int versionCode, String versionName, String downloadUrl, List<String> description,
                           String md5, long fileSize, boolean forceUpdate) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("versionCode", versionCode);
        r.put("versionName", versionName);
        r.put("downloadUrl", downloadUrl);
        r.put("description", description);
        r.put("md5", md5);
        r.put("fileSize", fileSize);
        r.put("isForceUpdate", forceUpdate);
        release = r;
    }

    /** Starts on a free port of 127.0.0.1 and returns its base URL. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, Object> answer = new LinkedHashMap<>();
                if ("GET".equals(request.getMethod()) && "/app.apk".equals(request.getPath()) && apk != null) {
                    return new MockResponse().setBody(new okio.Buffer().write(apk));
                }
                if ("POST".equals(request.getMethod()) && "/app/version/check".equals(request.getPath()) && release != null) {
                    answer.put("code", 0);
                    answer.put("data", release);
                } else if (request.getPath().startsWith("/backup/")) {
                    Map<String, String> body = gson.fromJson(request.getBody().readUtf8(), Map.class);
                    String sig = request.getHeader("Signature");
                    Object data = backup(request.getPath().substring(8), body, sig == null ? "" : sig.substring(sig.lastIndexOf('#') + 1));
                    answer.put("code", data == null ? 400 : 0);
                    answer.put("message", data == null ? "refused" : null);
                    answer.put("data", data);
                } else {
                    answer.put("code", 404);
                    answer.put("message", "no such request: " + request.getMethod() + " " + request.getPath());
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/").toString();
    }

    private Object backup(String call, Map<String, String> body, String signer) {
        String target = body.containsKey("phone") ? body.get("phone") : body.get("email");
        String what = call.substring(call.indexOf('-') + 1);
        if (what.equals("send")) {
            lastCode = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            codes.put(target, lastCode);
            return true;
        }
        if (what.equals("query")) return Map.of("exists", bound.containsKey(target));
        if (what.equals("mnemonic")) {
            record(signer).put("mnemonic", body.get("mnemonic"));
            return true;
        }
        if (what.equals("retrieve")) {
            String query = body.get("query");
            String address = query == null || query.isEmpty() ? signer : bound.get(query);
            return address == null || !records.containsKey(address) ? null : records.get(address);
        }
        if (body.get("code") == null || !body.get("code").equals(codes.remove(target))) return null;
        if (what.equals("binding")) {
            bound.put(target, body.get("address"));
            record(body.get("address")).put(call.startsWith("phone") ? "phone" : "email", target);
            return true;
        }
        String address = bound.get(target);
        return address == null ? null : records.get(address);
    }

    /** What the backup service keeps for [address] (its phone, email and encrypted words), or null. */
    public Map<String, Object> backupOf(String address) {
        return records.get(address);
    }

    private Map<String, Object> record(String address) {
        return records.computeIfAbsent(address, a -> new java.util.concurrent.ConcurrentHashMap<>(Map.of("address", a)));
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
