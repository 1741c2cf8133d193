// Stands in for the app's central backend (the CENTRALIZED host), which can't be had here. It runs on 127.0.0.1
// and answers the version check (POST /app/version/check) with the release it is configured with, whatever
// version the app reports: the app decides whether that release is newer.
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
                if ("POST".equals(request.getMethod()) && "/app/version/check".equals(request.getPath()) && release != null) {
                    answer.put("code", 0);
                    answer.put("data", release);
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

    public void stop() throws IOException {
        server.shutdown();
    }
}
