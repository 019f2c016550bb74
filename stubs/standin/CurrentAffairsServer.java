package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had: answers the current-affairs download
 * (POST /HindiCurrentAffairsMCQ) and the update check (GET /update) from its own data file.
 */
public class CurrentAffairsServer {

    public static final String DATA = "stubs/standin/server-data.json";

    /** Starts the server on loopback at this port, serving the data file at this path. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/HindiCurrentAffairsMCQ", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                send(exchange, newer(read(dataFile), form(body)).toString());
            } catch (JSONException | NumberFormatException e) {
                exchange.sendResponseHeaders(400, -1);
            }
        });
        server.createContext("/update", exchange -> {
            try {
                send(exchange, Integer.toString(read(dataFile).getInt("versionCode")));
            } catch (JSONException e) {
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        return server;
    }

    /** The questions whose Id is above IdNumber and the months whose type is above type. */
    static JSONObject newer(JSONObject data, Map<String, String> params) throws JSONException {
        int lastId = Integer.parseInt(params.get("IdNumber"));
        int lastType = Integer.parseInt(params.get("type"));
        JSONArray questions = new JSONArray();
        JSONArray all = data.getJSONArray("questions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject q = all.getJSONObject(i);
            if (q.getInt("Id") > lastId) {
                questions.put(new JSONObject().put("Id", q.getString("Id"))
                        .put("Question", q.getString("Question")).put("Answer", q.getString("Answer"))
                        .put("Options", q.getString("Options")).put("Month", q.getString("Month")));
            }
        }
        JSONArray months = new JSONArray();
        all = data.getJSONArray("months");
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.getInt("type") > lastType) {
                months.put(new JSONObject().put("monthInfo", m.getString("monthInfo"))
                        .put("type", m.getString("type")));
            }
        }
        return new JSONObject()
                .put("status", questions.length() > 0 ? "200" : "201")
                .put("count", Integer.toString(questions.length())).put("data", questions)
                .put("monthStatus", months.length() > 0 ? "200" : "201")
                .put("monthCount", Integer.toString(months.length())).put("monthData", months);
    }

    private static JSONObject read(String dataFile) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
        start(port, args.length > 1 ? args[1] : DATA);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }
}
