// Stands in for the app's backend: app data per package, the ad-error report and the images they name.
package com.dorratia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on this machine's loopback address. POST .../app_data answers with the
 * app data (a ResponseApp) of the package named in the X-Package-Name header, built from the data
 * file; POST .../ad_error_report stores and prints the report; GET /images/NAME serves
 * stubs/images/NAME. Image paths and alternate URLs in the data file are relative to the server.
 * Run: java -cp target/classes:GSON_JAR com.dorratia.backend.BackendServer [port [data file]]
 */
public class BackendServer {

    public static final String DEFAULT_DATA_FILE = "stubs/backend-data.json";

    private static HttpServer server;
    private static JsonObject data;
    private static File imagesFolder;
    private static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        System.out.println("Backend stand-in listening on " + getApiUrl());
    }

    /**
     * Starts the server with the default data file; port 0 takes a free port (see getPort).
     */
    public static void start(int port) throws IOException {
        start(port, DEFAULT_DATA_FILE);
    }

    public static synchronized void start(int port, String dataFile) throws IOException {
        stop();
        File file = new File(dataFile);
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        imagesFolder = new File(file.getAbsoluteFile().getParentFile(), "images");
        reports.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The API base URL to give the app (AdUtils.setBaseUrl): http://localhost:PORT/api/
     */
    public static String getApiUrl() {
        return "http://localhost:" + getPort() + "/api/";
    }

    /**
     * The ad-error reports received since the start, oldest first: form fields plus "package".
     */
    public static List<Map<String, String>> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
                File image = new File(imagesFolder, path.substring("/images/".length()));
                if (image.isFile() && image.getParentFile().equals(imagesFolder)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                    return;
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/app_data")) {
                sendJson(exchange, appData(exchange, readForm(exchange)));
                return;
            } else if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/ad_error_report")) {
                sendJson(exchange, errorReport(exchange, readForm(exchange)));
                return;
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonObject failure(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("statuscode", 0);
        response.addProperty("msg", message);
        return response;
    }

    private static JsonObject appData(HttpExchange exchange, Map<String, String> form) {
        String packageName = exchange.getRequestHeaders().getFirst("X-Package-Name");
        if (!"android".equals(exchange.getRequestHeaders().getFirst("X-Client"))) {
            return failure("Unknown client");
        }
        if (packageName == null || !data.has(packageName)) {
            return failure("No app data for package " + packageName);
        }
        JsonObject response = data.getAsJsonObject(packageName).deepCopy();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        // An update is offered only to installations older than the current version
        int versionCode = parseInt(form.get("app_version_code"));
        if (!response.has("current_app_version") || versionCode >= response.get("current_app_version").getAsInt()) {
            response.addProperty("is_update", 0);
        }
        absolute(response.getAsJsonArray("related"), base, "app_icon_url");
        absolute(response.getAsJsonArray("custom"), base, "app_icon", "app_header_image");
        if (response.has("meta_data") && response.get("meta_data").isJsonObject()) {
            JsonObject metaData = response.getAsJsonObject("meta_data");
            JsonArray alternateUrls = new JsonArray();
            if (metaData.has("alternate_data_urls")) {
                for (JsonElement url : metaData.getAsJsonArray("alternate_data_urls")) {
                    alternateUrls.add(url.getAsString().startsWith("http") ? url.getAsString() : base + url.getAsString());
                }
            }
            metaData.add("alternate_data_urls", alternateUrls);
            // The app reads meta_data as a string holding a JSON object
            response.addProperty("meta_data", metaData.toString());
        }
        response.addProperty("statuscode", 1);
        response.addProperty("msg", "App data of " + packageName);
        System.out.println("app data for " + packageName + " version " + versionCode);
        return response;
    }

    private static void absolute(JsonArray items, String base, String... keys) {
        if (items == null) {
            return;
        }
        for (JsonElement item : items) {
            for (String key : keys) {
                JsonObject object = item.getAsJsonObject();
                if (object.has(key) && !object.get(key).getAsString().startsWith("http")) {
                    object.addProperty(key, base + object.get(key).getAsString());
                }
            }
        }
    }

    private static JsonObject errorReport(HttpExchange exchange, Map<String, String> form) {
        String packageName = exchange.getRequestHeaders().getFirst("X-Package-Name");
        if (packageName == null || !data.has(packageName)) {
            return failure("No app data for package " + packageName);
        }
        form.put("package", packageName);
        reports.add(form);
        System.out.println("ad error report from " + packageName + ": " + form);
        JsonObject response = new JsonObject();
        response.addProperty("statuscode", 1);
        response.addProperty("msg", "Report stored");
        return response;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
