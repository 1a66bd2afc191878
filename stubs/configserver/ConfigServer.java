package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the remote config server, on this machine's loopback address. It answers
 * GET /api/queryConfigByKey?key=K with {"code":200, ...the data file's entry for K...}, or with
 * {"code":404} for a key the file lacks. The data file, a JSON object keyed by key, is read again
 * for every request.
 * Run: java -cp target/classes:GSON_JAR configserver.ConfigServer [port] [data file]
 */
public class ConfigServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("key=")) key = URLDecoder.decode(param.substring(4), "UTF-8");
            }
            JsonObject configs = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("code", configs.has(key) ? 200 : 404);
            if (configs.has(key)) {
                configs.getAsJsonObject(key).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8520;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/configserver/configs.json");
        start(port, data);
        System.out.println("config server on http://localhost:" + port + "/ serving " + data);
    }
}
