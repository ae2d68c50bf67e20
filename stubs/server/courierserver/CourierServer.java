/*
 * Every request runs through exchange: a POST to /mdmzb.php has its multipart fields or JSON
 * object body passed, with the session cookie, to CourierApi.handle, and the reply goes back as a
 * JSON code/message/data envelope with an optional Set-Cookie. A GET is served from the uploads
 * first, then from generated pictures, the update archive or the HTML pages. Any other method gets
 * 405, and a RuntimeException gets 500. Every read or change of CourierApi or CourierState,
 * including the operator methods, locks on mApi, while the picture cache locks on the server
 * itself.
 */
package courierserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands for the courier app's backend: an in-memory HTTP server on the loopback interface.
 * POST /mdmzb.php answers the app's calls (see CourierApi); GET serves what those answers point
 * at: uploaded photos (/upload/..., avatars at /img/...), generated pictures (/img/...), the update package
 * (/download/...) and the message, course and product pages (/page/...).
 */
public final class CourierServer {

    private static final String SESSION_COOKIE = "COURIER_SESSION";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mBaseUrl;
    private final CourierState mState;
    private final CourierApi mApi;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> mPictures = new HashMap<>();

    private CourierServer(Path seedFile, int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        mState = new CourierState(seedFile, CourierApi.now());
        mApi = new CourierApi(mState, mBaseUrl);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::exchange);
    }

    /** Starts the server on a free loopback port. */
    public static CourierServer start(Path seedFile) throws IOException {
        return start(seedFile, 0);
    }

    public static CourierServer start(Path seedFile, int port) throws IOException {
        CourierServer server = new CourierServer(seedFile, port);
        server.mServer.start();
        System.out.println("[courier-server] listening on " + server.mBaseUrl);
        return server;
    }

    /** e.g. "http://127.0.0.1:41234/", the value for the system property courier.api.url. */
    public String baseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The last SMS code sent to mobile for type ("0" register, "1" password reset, "2" phone/payout account), or null. */
    public String smsCode(String mobile, String type) {
        synchronized (mApi) {
            return mApi.smsCode(mobile, type);
        }
    }

    /** Operator review of a courier's identity check: 1 approved, 2 rejected (memo shown to the courier). */
    public void setVerifyStatus(String mobile, int status, String memo) {
        synchronized (mApi) {
            mApi.setVerifyStatus(mobile, status, memo);
        }
    }

    /** Operator review of a courier's health certificate: 1 approved, 2 rejected (memo shown to the courier). */
    public void setHealthStatus(String mobile, int status, String memo) {
        synchronized (mApi) {
            mApi.setHealthStatus(mobile, status, memo);
        }
    }

    /** The update offered by the version check: status 1 makes it mandatory. */
    public void setVersion(String version, String content, int status) {
        synchronized (mApi) {
            mApi.setVersion(version, content, status);
        }
    }

    /** The courier's last position reported through updateGeo, {xpoint (lng), ypoint (lat)}, or null. */
    public double[] position(String mobile) {
        synchronized (mApi) {
            return mApi.position(mobile);
        }
    }

    /** Ends every login session (a server-side timeout); the app's next call gets 408 and it logs in again. */
    public void expireSessions() {
        synchronized (mApi) {
            mApi.expireSessions();
        }
    }

    /** The operator withdraws every training course: the course list is empty for every courier. */
    public void clearCourses() {
        synchronized (mApi) {
            mApi.clearCourses();
        }
    }

    /** The operator publishes count more training courses and count more products (numbered on from the seed's). */
    public void publish(int count) {
        synchronized (mApi) {
            mApi.publish(count);
        }
    }

    /** Arguments: [seed file, default stubs/server/seed.json] [port, default a free one]. */
    public static void main(String[] args) throws IOException {
        Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        CourierServer server = start(seed, port);
        System.out.println("Run the app with -Dcourier.api.url=" + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("POST") && path.equals("/mdmzb.php")) {
                api(ex);
            } else if (method.equals("GET")) {
                get(ex, path);
            } else {
                send(ex, HttpURLConnection.HTTP_BAD_METHOD, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject request = new JsonObject();
        Map<String, Multipart.Part> files = new HashMap<>();
        if (Multipart.isMultipart(contentType)) {
            for (Multipart.Part part : Multipart.parse(contentType, body)) {
                if (part.filename == null) request.addProperty(part.name, part.text());
                else files.put(part.name, part);
            }
        } else {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) request = json.getAsJsonObject();
            } catch (JsonParseException e) {
                // an unreadable body is answered as an unknown call
            }
        }
        String session = cookie(ex);
        CourierApi.Reply reply;
        synchronized (mApi) {
            reply = mApi.handle(session, request, files);
        }
        System.out.println("[courier-server] " + CourierApi.field(request, "c") + "/" + CourierApi.field(request, "a")
                + " -> " + reply.code + (reply.message.isEmpty() ? "" : " " + reply.message));
        if (reply.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + reply.cookie + "; Path=/; HttpOnly");
        }
        Map<String, Object> envelope = CourierApi.obj("code", reply.code, "message", reply.message, "data", reply.data);
        send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", mGson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] data;
        synchronized (mApi) {
            data = mState.uploads.get(key);
        }
        if (data != null) {
            send(ex, HttpURLConnection.HTTP_OK, key.endsWith(".png") ? "image/png" : "image/jpeg", data);
        } else if (key.startsWith("img/") && key.endsWith(".png")) {
            send(ex, HttpURLConnection.HTTP_OK, "image/png", picture(key));
        } else if (key.equals("download/" + mState.seed.version.file)) {
            send(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", updatePackage());
        } else if (key.startsWith("page/")) {
            page(ex, key.substring("page/".length()).split("/"));
        } else {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The pages the app opens in its WebView. */
    private void page(HttpExchange ex, String[] parts) throws IOException {
        String session = cookie(ex);
        String title = null;
        String content = null;
        synchronized (mApi) {
            int id = parts.length > 1 && parts[1].matches("\\d+") ? Integer.parseInt(parts[1]) : -1;
            if (parts[0].equals("message")) {
                for (CourierState.Message m : mState.seed.messages) {
                    if (m.id == id && mApi.sessionSees(session, m)) {
                        title = m.title;
                        content = "<p>" + escape(CourierState.time(m.time)) + "</p><p>" + escape(m.content) + "</p>";
                    }
                }
            } else if (parts[0].equals("course")) {
                for (CourierState.Course c : mState.seed.courses) {
                    if (c.id != id) continue;
                    if (parts.length > 2 && parts[2].equals("done")) {
                        if (mApi.finishCourse(session, id)) {
                            // the app's WebView closes on this address and refreshes the course list
                            ex.getResponseHeaders().add("Location", mBaseUrl + "mdmzb.php?m=Index&c=Train&a=index");
                            send(ex, HttpURLConnection.HTTP_MOVED_TEMP, "text/plain; charset=utf-8", new byte[0]);
                            return;
                        }
                        title = c.title;
                        content = "<p>请先登录</p>";
                    } else {
                        title = c.title;
                        content = "<p>" + escape(c.content) + "</p><p><a href=\"" + mBaseUrl + "page/course/" + id
                                + "/done\">完成学习</a></p>";
                    }
                }
            } else if (parts[0].equals("equip")) {
                CourierState.Product p = mState.product(String.valueOf(id));
                if (p != null) {
                    title = p.name;
                    content = "<p>" + escape(p.description) + "</p>";
                }
            }
        }
        if (title == null) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3>" + content + "</body></html>";
        send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small square picture in a colour taken from its name. */
    private synchronized byte[] picture(String key) throws IOException {
        byte[] png = mPictures.get(key);
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = (key.hashCode() & 0xffffff) | 0x808080;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            mPictures.put(key, png);
        }
        return png;
    }

    /** The package the version answer names: a small archive generated here (not an installable build). */
    private byte[] updatePackage() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Courier app update " + mState.seed.version.version + "\n" + mState.seed.version.content + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
