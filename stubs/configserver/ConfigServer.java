/*
 * Stand-in for the app's config server, which can't be had here. A small HTTP server that answers
 * GET /configApps/findOne?packageName=X with the config object for X from a JSON data file (an array
 * of objects keyed as ConfigApp's SerializedNames), and 404 when X has no entry. The file is read on
 * every request, so an edit shows at the next one.
 * Run: java -cp <app class path> configserver.ConfigServer [port, default 8089] [data file]
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigServer {
    public static final String DATA_FILE = "stubs/configserver/configApps.json";

    public static HttpServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/configApps/findOne", exchange -> answer(exchange, dataFile));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dataFile) throws IOException {
        String packageName = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("packageName=")) {
                packageName = URLDecoder.decode(pair.substring("packageName=".length()), StandardCharsets.UTF_8);
            }
        }
        String data = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        JsonElement found = null;
        for (JsonElement config : new JsonParser().parse(data).getAsJsonArray()) {
            JsonElement name = config.getAsJsonObject().get("packageName");
            if (name != null && name.getAsString().equals(packageName)) {
                found = config;
            }
        }
        byte[] body = (found == null ? "{\"message\":\"not found\"}" : found.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(found == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, new File(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("Config server stand-in on http://localhost:" + port + "/");
    }
}
