// Stands in for the object storage (OSS) upload service, a remote service the app's OSS provider
// ("/oss/fzm_oss") posts pictures to at the host the app names (the account's chat server). It runs on
// 127.0.0.1, stores each uploaded file and answers its URL, where the file is then served; the chat server's
// stand-in serves uploads through one of its own (serve).
package oss;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * POST /oss/upload, a multipart form whose "file" part is the file: stores it and answers
 * {"code":0,"data":{"url":"<base>/oss/files/<id>-<name>"}}; a form without a file is answered with code
 * -1. GET on that URL serves the stored bytes.
 */
public final class OssServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The base URL the stored files are served at. */
    private final Supplier<String> base;

    public OssServer() {
        base = this::url;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = serve(request);
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
    }

    /** Uploads served by another server at [base], which hands its requests to serve. */
    public OssServer(Supplier<String> base) {
        this.base = base;
    }

    /** An upload, or a stored file's GET, answered; null for any other request. */
    public MockResponse serve(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        if (path.startsWith("/oss/upload") && "POST".equals(request.getMethod())) return upload(request);
        byte[] file = files.get(path);
        if (file != null && "GET".equals(request.getMethod())) return new MockResponse().setBody(new Buffer().write(file));
        return null;
    }

    public OssServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The base URL, http://127.0.0.1:port. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The bytes stored at [url], null when nothing is. */
    public byte[] file(String url) {
        return url.startsWith(base.get()) ? files.get(url.substring(base.get().length())) : null;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String boundary = type == null ? null : okhttp3.MediaType.parse(type).parameter("boundary");
        if (boundary == null) return reply(-1, "not a multipart form", null);
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition == null || !disposition.contains("name=\"file\"")) continue;
                String name = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                String path = "/oss/files/" + UUID.randomUUID() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, part.body().readByteArray());
                return reply(0, "", "{\"url\":\"" + base.get() + path + "\"}");
            }
        } catch (IOException e) {
            return reply(-1, e.getMessage(), null);
        }
        return reply(-1, "no file", null);
    }

    private static MockResponse reply(int code, String message, String data) {
        return new MockResponse().setHeader("Content-Type", "application/json")
            .setBody("{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + data + "}");
    }
}
