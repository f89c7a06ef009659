// Stand-in for the ad SDK's server (the real one can't be had). It takes the SDK's POSTed JSON:
// get_waterfall answers the providers that its config (stubs/waterfall.json) lists for the ad type,
// report_event records and prints each event. Over GET it serves the files of a folder (the app's icons).
// Start: mvn -q test-compile exec:java -Dexec.mainClass=adserver.AdServer [-Dexec.args=PORT]
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdServer {
    public static final int DEFAULT_PORT = 8765;

    /** The body of each get_waterfall request and each reported event, in the order they came. */
    public final List<JSONObject> waterfallRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());

    private final JSONObject config;
    private final File files;
    private final HttpServer server;

    /** Port 0 takes a free one. */
    public AdServer(int port, JSONObject config, File files) throws IOException {
        this.config = config;
        this.files = files;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(files, new File(exchange.getRequestURI().getPath()).getName());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = Files.readAllBytes(file.toPath());
        } else {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject answer;
            try {
                answer = answer(new JSONObject(request));
            } catch (JSONException e) {
                answer = error("bad request: " + e.getMessage());
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject answer(JSONObject request) throws JSONException {
        String method = request.optString("method");
        if (method.equals("get_waterfall")) {
            JSONObject body = request.getJSONObject("body");
            waterfallRequests.add(body);
            String adType = body.optString("ad_type");
            JSONArray providers = config.optJSONArray(adType);
            if (providers == null) {
                return error("unknown ad type: " + adType);
            }
            return new JSONObject().put("status_code", 1).put("ad_type", adType)
                    .put("refresh_limit", config.optInt("refresh_limit")).put("providers", providers);
        }
        if (method.equals("report_event")) {
            JSONArray body = request.getJSONArray("body");
            for (int i = 0; i < body.length(); i++) {
                JSONObject event = body.getJSONObject(i);
                events.add(event);
                System.out.println("event " + event.optString("ad_id") + " " + event.optString("event"));
            }
            return new JSONObject().put("status_code", 1);
        }
        return error("unknown method: " + method);
    }

    private static JSONObject error(String errorStr) {
        return new JSONObject(Map.of("status_code", 0, "error_str", errorStr));
    }

    /** The shipped config and icons, as the app and the README's example use them. */
    public static AdServer startShipped(int port) throws IOException, JSONException {
        String config = new String(Files.readAllBytes(new File("stubs/waterfall.json").toPath()), StandardCharsets.UTF_8);
        return new AdServer(port, new JSONObject(config), new File("stubs/icons"));
    }

    public static void main(String[] args) throws Exception {
        AdServer server = startShipped(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ad server stand-in on " + server.url());
    }
}
