// Stands in for the team (OA) backend (the OA host), a remote web service that can't be had here. On 127.0.0.1 it
// serves the team web pages (GET: a page naming its path and query) and the OA API the app calls. It keeps the
// teams made and joined (createTeam and join: what the create-team and join-team pages do).
// POST /v1/staff/info {id} gives the member that address is (the signed caller when no id; 13001 when none),
// /v1/enterprise/info {id} the team (13012 when none), /v1/staff/list {entId} its staff and owner.
package web;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class OAServer {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    /** Team id -> the team (company.Company's fields). */
    private final Map<String, Map<String, Object>> teams = new ConcurrentHashMap<>();
    /** Member address -> the member (company.CompanyUser's fields). */
    private final Map<String, Map<String, Object>> staff = new ConcurrentHashMap<>();

    /** Makes a team named [name] owned by [owner]; gives its id. */
    public synchronized String createTeam(String owner, String name, String imServer, String nodeServer) {
        String id = String.valueOf(100000 + teams.size() + 1);
        Map<String, Object> team = new LinkedHashMap<>(Map.of("id", id, "avatar", "", "name", name, "description", "",
                "imServer", imServer, "nodeServer", nodeServer, "oaServer", server.url("/").toString(), "rootDepId", id + "-0"));
        teams.put(id, team);
        join(owner, id, 1);
        return id;
    }

    /** Adds [address] to team [entId] with [role] (1 the owner, 2 a member). */
    public void join(String address, String entId, int role) {
        Map<String, Object> team = teams.get(entId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("depId", team.get("rootDepId")); m.put("depName", team.get("name")); m.put("entId", entId);
        m.put("entName", team.get("name")); m.put("id", address); m.put("name", address.substring(0, 6));
        m.put("role", role); m.put("joinTime", System.currentTimeMillis()); m.put("isActivated", true);
        staff.put(address, m);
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
                String caller = chatserver.ChatServer.caller(request.getHeader("Signature"));
                Object id = body.get("id");
                Object data = null;
                int code = 404;
                switch (request.getPath()) {
                    case "/v1/staff/info":
                        data = staff.get(id == null ? caller : id);
                        code = 13001;
                        break;
                    case "/v1/enterprise/info":
                        data = teams.get(id);
                        code = 13012;
                        break;
                    case "/v1/staff/list":
                        List<Object> list = new ArrayList<>();
                        Object leader = null;
                        for (Map<String, Object> m : staff.values()) {
                            if (!m.get("entId").equals(body.get("entId"))) continue;
                            list.add(m);
                            if (m.get("role").equals(1)) leader = m;
                        }
                        Map<String, Object> all = new LinkedHashMap<>();
                        all.put("leader", leader);
                        all.put("staffList", list);
                        data = all;
                        break;
                }
                Map<String, Object> answer = data == null ? Map.of("code", code, "message", "not found: " + request.getPath())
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
