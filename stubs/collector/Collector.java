/*
 * Stand-in for the event collector server that OPTCLogInstance posts to, which can't be had here.
 * Not the real server: it checks what the posts let it check, answers {"code":0} and records each
 * accepted post, one line, on standard output and in collected.log.
 *
 * Run: java stubs/collector/Collector.java [port]   (default 8089, on 127.0.0.1)
 * The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Collector {

    /** The secret that the SDK signs with. */
    private static final String SECRET = "YOUR_SECRET";

    private static final Map<String, List<String>> REQUIRED = new HashMap<>();

    static {
        REQUIRED.put("/collect/tick", Arrays.asList(
                "requestId", "appId", "uid", "event", "sendTime", "sig", "level", "detail", "eventId"));
        REQUIRED.put("/collect/history", Arrays.asList(
                "requestId", "appId", "uid", "sendTime", "serverId", "sig", "info", "events"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Collector::handle);
        server.start();
        System.out.println("collector listening on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // Through a proxy the request target is the absolute URL; its path routes the post.
        String path = exchange.getRequestURI().getPath();
        List<String> required = REQUIRED.get(path);
        if (required == null || !"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, "{\"code\":1,\"msg\":\"unknown request\"}");
            return;
        }
        Map<String, String> params = form(exchange.getRequestBody());
        for (String name : required) {
            if (!params.containsKey(name)) {
                answer(exchange, "{\"code\":2,\"msg\":\"missing " + name + "\"}");
                return;
            }
        }
        String time = params.get("sendTime");
        String sig = md5(time + SECRET + time + params.get("appId") + time + SECRET);
        if (!sig.equals(params.get("sig"))) {
            answer(exchange, "{\"code\":3,\"msg\":\"bad sig\"}");
            return;
        }
        record(path + " " + params);
        answer(exchange, "{\"code\":0}");
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] param = pair.split("=", 2);
            if (param.length == 2) {
                params.put(URLDecoder.decode(param[0], "UTF-8"), URLDecoder.decode(param[1], "UTF-8"));
            }
        }
        return params;
    }

    private static synchronized void record(String line) throws IOException {
        System.out.println(line);
        try (Writer log = new FileWriter("collected.log", true)) {
            log.write(line + "\n");
        }
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
