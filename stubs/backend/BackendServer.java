package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's HTTP backend (the host behind APIClient's BASE_URL): a small in-memory
 * server on the JDK's com.sun.net.httpserver doing the work of each {@code function/...} endpoint
 * of APIInterface, in the shapes the app sends (query maps, the AppManifest form field, multipart
 * uploads) and reads (the JSON field names of UserResponse, UserApps, AppsResponse, IconCategories,
 * SVGIcon, Product). Icons and payment products come from stubs/backend/catalog.json; everything
 * else from what was sent before. Uploaded files are kept and served back under {@code files/}.
 * It also answers the directions request (a route between the two points sent).
 *
 * API for runs and tests:
 * <pre>
 *   BackendServer s = BackendServer.startLocal(); // 127.0.0.1, free port; sets the app's base URL
 *   s.url()                 // "http://127.0.0.1:PORT/"
 *   s.stop()                // stops it and clears the base-URL setting
 *   s.user(email)           // a user's record as JSON (UserGuid, UserEmail, UserPassword, DeviceToken,
 *                           //   UserId, SocialData, PasswordResets, ...) or null
 *   s.apps(email)           // that user's apps (UserApps JSON, AppManifest field holds the saved
 *                           //   manifest text), deleted ones left out
 *   s.file(path)            // bytes of an uploaded/generated file ("users/1/user.png", "apps/GUID/x.png") or null
 *   s.addPurchase(token)    // a test's own call: lets GoogleAppSubscription accept this purchase token
 * </pre>
 * The setting is the system property {@value #URL_PROPERTY}, read by app.igen.spectrum.data.APIClient.
 * Error codes sent (ErrorCode / ErrorMessage): 1002 UserNameNotExisting, 1003 WrongPassword,
 * 1004 UserAlreadyExisting, 1005 InvalidCredentials, 1006 AppNotExisting, 1007 MissingParameter,
 * 1008 PurchaseNotFound.
 */
public final class BackendServer {
    public static final String URL_PROPERTY = "spectrum.backend.url";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // by lower-case e-mail
    private final Map<String, JsonObject> apps = new LinkedHashMap<>();       // by UserAppGuid
    private final Map<String, byte[]> files = new LinkedHashMap<>();          // by path under files/
    private final Set<String> purchases = new HashSet<>();
    private final JsonObject catalog;
    private int nextUserId = 1;

    private BackendServer(HttpServer http, JsonObject catalog) {
        this.http = http;
        this.catalog = catalog;
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 on a free port and points the app at it. */
    public static BackendServer startLocal() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendServer server = new BackendServer(http, loadCatalog());
            http.start();
            System.setProperty(URL_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        if (url().equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    public synchronized JsonObject user(String email) {
        JsonObject u = users.get(email.toLowerCase(Locale.ROOT));
        return u == null ? null : u.deepCopy();
    }

    public synchronized List<JsonObject> apps(String email) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject u = users.get(email.toLowerCase(Locale.ROOT));
        if (u == null) return list;
        for (JsonObject a : apps.values()) {
            if (str(a, "OwnerGuid").equals(str(u, "UserGuid")) && !a.get("Deleted").getAsBoolean()) list.add(a.deepCopy());
        }
        return list;
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized void addPurchase(String token) {
        purchases.add(token);
    }

    private static JsonObject loadCatalog() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("catalog.json");
        byte[] bytes = in != null ? in.readAllBytes()
                : Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs", "backend", "catalog.json"));
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- dispatch

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (RuntimeException e) {
            reply = json(500, error(1007, String.valueOf(e.getMessage())));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("/files/")) {
            byte[] bytes = files.get(path.substring("/files/".length()));
            return bytes == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "application/octet-stream", bytes);
        }
        if (path.equals("/maps/api/directions/json")) return json(200, directions(q));
        if (!path.startsWith("/function/")) return new Reply(404, "text/plain", new byte[0]);
        String function = path.substring("/function/".length());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType.startsWith("multipart/")) parts = parseMultipart(contentType, body, q);
        switch (function) {
            case "UserEmailCheck": return json(200, emailCheck(q));
            case "UserDeviceLogin": return json(200, login(q));
            case "UserRegistration": return json(200, register(q));
            case "TokenDeviceLogin": return json(200, tokenLogin(q));
            case "PasswordReset": return json(200, passwordReset(q));
            case "ChangeUserData": return json(200, changeUserData(q));
            case "CreateApp": return appReply(createApp(q));
            case "SetAppInfo": return appReply(setAppInfo(q));
            case "SetAppManifest": return appReply(setAppManifest(q));
            case "GetAppsForUser": return json(200, appsForUser(q));
            case "DeleteUserApp": return json(200, deleteApp(q));
            case "PublishApplication": return json(200, publish(q));
            case "ImageUpload": return upload(q, parts, false);
            case "UserImageUpload": return upload(q, parts, true);
            case "ResizeImage": return resize(q);
            case "GetSVGCategories": return json(200, catalog.getAsJsonArray("categories"));
            case "GetSVGIcons": return json(200, icons(q));
            case "GetListOfPaymentProducts": return products(q);
            case "GoogleAppSubscription": return json(200, subscribe(q));
            default: return new Reply(404, "text/plain", new byte[0]);
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject emailCheck(Map<String, String> q) {
        JsonObject r = new JsonObject();
        // The check itself succeeds either way; an unknown address is told by ErrorMessage.
        r.addProperty("result", "true");
        if (!users.containsKey(lower(q.get("Email")))) {
            r.addProperty("ErrorCode", "1002");
            r.addProperty("ErrorMessage", "UserNameNotExisting");
        }
        return r;
    }

    private JsonObject login(Map<String, String> q) {
        JsonObject u = users.get(lower(q.get("UserName")));
        if (u == null) return error(1002, "UserNameNotExisting");
        if (!str(u, "UserPassword").equals(q.get("UserPassword"))) return error(1003, "WrongPassword");
        return session(u, q);
    }

    private JsonObject register(Map<String, String> q) {
        String email = q.get("UserEmail");
        if (email == null || email.isEmpty() || q.get("UserPassword") == null) return error(1007, "MissingParameter");
        if (users.containsKey(lower(email))) return error(1004, "UserAlreadyExisting");
        return session(newUser(email, q.get("UserPassword")), q);
    }

    private JsonObject tokenLogin(Map<String, String> q) {
        String token = q.get("Token");
        if (token == null || token.isEmpty()) return error(1007, "MissingParameter");
        String email = q.get("UserEmail");
        // Without an e-mail the sign-in token names the user.
        String key = email == null || email.isEmpty() ? "social-" + q.get("SocialNetwork") + "-" + token : email;
        JsonObject u = users.get(lower(key));
        if (u == null) u = newUser(key, null);
        return session(u, q);
    }

    private JsonObject passwordReset(Map<String, String> q) {
        JsonObject u = users.get(lower(q.get("UserEmail")));
        if (u == null) return error(1002, "UserNameNotExisting");
        u.addProperty("PasswordResets", u.get("PasswordResets").getAsInt() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("result", "true");
        r.addProperty("UserEmail", str(u, "UserEmail"));
        return r;
    }

    private JsonObject changeUserData(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return error(1005, "InvalidCredentials");
        if (q.containsKey("SocialData")) u.addProperty("SocialData", q.get("SocialData"));
        String email = q.get("UserEmail");
        if (email != null && !email.isEmpty() && !lower(email).equals(lower(str(u, "UserEmail")))) {
            if (users.containsKey(lower(email))) return error(1004, "UserAlreadyExisting");
            users.remove(lower(str(u, "UserEmail")));
            u.addProperty("UserEmail", email);
            users.put(lower(email), u);
        }
        if (q.containsKey("LangId")) u.addProperty("LangId", q.get("LangId"));
        return userReply(u, str(u, "DeviceToken"));
    }

    private JsonObject newUser(String email, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("UserId", String.valueOf(nextUserId++));
        u.addProperty("UserGuid", UUID.randomUUID().toString());
        u.addProperty("UserEmail", email);
        if (password != null) u.addProperty("UserPassword", password);
        u.addProperty("UserStatusId", "1");
        u.addProperty("SocialData", "{}");
        u.addProperty("PasswordResets", 0);
        u.add("DeviceTokens", new JsonArray());
        users.put(lower(email), u);
        return u;
    }

    /** A login on a device: a new device token, kept with the device id it was issued to. */
    private JsonObject session(JsonObject u, Map<String, String> q) {
        String token = UUID.randomUUID().toString();
        u.getAsJsonArray("DeviceTokens").add(token);
        u.addProperty("DeviceToken", token);
        u.addProperty("DeviceId", String.valueOf(q.get("DeviceId")));
        if (q.containsKey("langid")) u.addProperty("LangId", q.get("langid"));
        return userReply(u, token);
    }

    private JsonObject userReply(JsonObject u, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "true");
        r.addProperty("UserGuid", str(u, "UserGuid"));
        r.addProperty("UserEmail", str(u, "UserEmail"));
        r.addProperty("DeviceToken", token);
        r.addProperty("UserId", str(u, "UserId"));
        r.addProperty("UserStatusId", str(u, "UserStatusId"));
        List<JsonObject> own = appsOf(u);
        int screens = 0;
        JsonArray names = new JsonArray();
        for (JsonObject a : own) {
            if (a.has("AppManifest")) {
                screens++;
                names.add(str(a, "UserAppGuid"));
            }
        }
        r.addProperty("ScreenCount", String.valueOf(screens));
        r.addProperty("HasScreens", String.valueOf(screens > 0));
        r.add("Screens", names);
        r.addProperty("SocialData", str(u, "SocialData"));
        r.addProperty("ErrorCode", "0");
        return r;
    }

    private JsonObject authorized(Map<String, String> q) {
        String guid = q.get("UserGuid");
        String token = q.get("DeviceToken");
        for (JsonObject u : users.values()) {
            if (str(u, "UserGuid").equals(guid)) {
                for (JsonElement t : u.getAsJsonArray("DeviceTokens")) {
                    if (t.getAsString().equals(token)) return u;
                }
                return null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- apps

    private List<JsonObject> appsOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : apps.values()) {
            if (str(a, "OwnerGuid").equals(str(u, "UserGuid")) && !a.get("Deleted").getAsBoolean()) list.add(a);
        }
        return list;
    }

    private JsonObject ownApp(JsonObject u, Map<String, String> q) {
        JsonObject a = apps.get(String.valueOf(q.get("UserAppGuid")));
        if (a == null || !str(a, "OwnerGuid").equals(str(u, "UserGuid")) || a.get("Deleted").getAsBoolean()) return null;
        return a;
    }

    private Reply appReply(JsonElement app) {
        if (app instanceof JsonObject && app.getAsJsonObject().has("ErrorCode")) {
            return json(app.getAsJsonObject().get("ErrorCode").getAsString().equals("1005") ? 401 : 404, app);
        }
        return json(200, clientApp(app.getAsJsonObject()));
    }

    /** The app as the app reads it (UserApps): stored fields less the server's own. */
    private JsonObject clientApp(JsonObject a) {
        JsonObject c = a.deepCopy();
        c.remove("OwnerGuid");
        c.remove("Deleted");
        c.remove("AppManifest");
        return c;
    }

    private JsonElement createApp(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return error(1005, "InvalidCredentials");
        String guid = UUID.randomUUID().toString();
        JsonObject a = new JsonObject();
        a.addProperty("UserAppGuid", guid);
        a.addProperty("OwnerGuid", str(u, "UserGuid"));
        a.addProperty("Deleted", false);
        a.addProperty("AppName", q.getOrDefault("AppName", "App Name"));
        a.addProperty("AppCategory", "");
        a.addProperty("AppTypeId", "7");
        a.addProperty("AppStatusId", "1");
        a.addProperty("StatusHexColor", "#e4400e");
        a.addProperty("Version", "1");
        a.addProperty("Published", false);
        a.addProperty("publishCount", 0);
        a.addProperty("TotalViews", "0");
        a.addProperty("Shares", "0");
        a.addProperty("isSubscribed", "false");
        a.addProperty("AssetsPathUrl", url() + "files/apps/" + guid);
        a.addProperty("AppURL", url() + "apps/" + guid);
        a.addProperty("AppPreviewURL", url() + "preview/" + guid);
        a.addProperty("LastUpdatedUTC", Instant.now().toString());
        apps.put(guid, a);
        return a;
    }

    private JsonElement setAppInfo(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return error(1005, "InvalidCredentials");
        JsonObject a = ownApp(u, q);
        if (a == null) return error(1006, "AppNotExisting");
        for (String key : new String[] {"AppName", "AppCategory"}) {
            if (q.containsKey(key)) a.addProperty(key, q.get(key));
        }
        a.addProperty("LastUpdatedUTC", Instant.now().toString());
        return a;
    }

    private JsonElement setAppManifest(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return error(1005, "InvalidCredentials");
        JsonObject a = ownApp(u, q);
        if (a == null) return error(1006, "AppNotExisting");
        String manifest = q.get("AppManifest");
        if (manifest == null) return error(1007, "MissingParameter");
        String guid = str(a, "UserAppGuid");
        a.addProperty("AppManifest", manifest);
        files.put("apps/" + guid + "/manifest.json", manifest.getBytes(StandardCharsets.UTF_8));
        a.addProperty("AppManifestURL", url() + "files/apps/" + guid + "/manifest.json");
        a.addProperty("LastUpdatedUTC", Instant.now().toString());
        return a;
    }

    private JsonObject appsForUser(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return appsError(1005, "InvalidCredentials");
        JsonArray list = new JsonArray();
        int views = 0;
        int shares = 0;
        for (JsonObject a : appsOf(u)) {
            list.add(clientApp(a));
            views += Integer.parseInt(str(a, "TotalViews"));
            shares += Integer.parseInt(str(a, "Shares"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("result", true);
        r.addProperty("HasApps", list.size() > 0);
        r.add("UserApps", list);
        r.addProperty("TotalViews", String.valueOf(views));
        r.addProperty("TotalShares", String.valueOf(shares));
        return r;
    }

    private JsonObject deleteApp(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return error(1005, "InvalidCredentials");
        JsonObject a = ownApp(u, q);
        if (a == null) return error(1006, "AppNotExisting");
        a.addProperty("Deleted", true);
        JsonObject r = new JsonObject();
        r.addProperty("result", "true");
        return r;
    }

    private JsonObject publish(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return appsError(1005, "InvalidCredentials");
        JsonObject a = ownApp(u, q);
        if (a == null) return appsError(1006, "AppNotExisting");
        if (!a.has("AppManifest")) return appsError(1007, "MissingParameter");
        a.addProperty("Published", true);
        a.addProperty("publishCount", a.get("publishCount").getAsInt() + 1);
        if (!"15".equals(str(a, "AppStatusId"))) {
            a.addProperty("AppStatusId", "2");
            a.addProperty("StatusHexColor", "#e3b90e");
        }
        JsonObject r = new JsonObject();
        r.addProperty("result", true);
        r.addProperty("AppStatusId", Integer.parseInt(str(a, "AppStatusId")));
        return r;
    }

    private Reply products(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return json(401, error(1005, "InvalidCredentials"));
        if (ownApp(u, q) == null) return json(404, error(1006, "AppNotExisting"));
        return json(200, catalog.getAsJsonArray("products"));
    }

    private JsonObject subscribe(Map<String, String> q) {
        JsonObject u = authorized(q);
        if (u == null) return appsError(1005, "InvalidCredentials");
        JsonObject a = ownApp(u, q);
        if (a == null) return appsError(1006, "AppNotExisting");
        // Only a purchase the store knows of (here: one a test registered) subscribes the app.
        if (!purchases.contains(String.valueOf(q.get("PurchaseToken")))) return appsError(1008, "PurchaseNotFound");
        a.addProperty("isSubscribed", "true");
        a.addProperty("AppStatusId", "15");
        a.addProperty("StatusHexColor", "#04bf14");
        JsonObject r = new JsonObject();
        r.addProperty("result", true);
        r.addProperty("AppStatusId", 15);
        return r;
    }

    private JsonArray icons(Map<String, String> q) {
        JsonArray list = new JsonArray();
        String category = String.valueOf(q.get("CategoryId"));
        for (JsonElement icon : catalog.getAsJsonArray("icons")) {
            if (icon.getAsJsonObject().get("CatId").getAsString().equals(category)) list.add(icon);
        }
        return list;
    }

    // ---------------------------------------------------------------- files

    private Reply upload(Map<String, String> q, Map<String, byte[]> parts, boolean userImage) {
        JsonObject u = authorized(q);
        if (u == null) return json(401, error(1005, "InvalidCredentials"));
        byte[] image = parts.get("Image");
        String name = q.get("FileName");
        // An upload the app leaves unnamed (a blank FileName) is stored under a new name of the
        // server's own, which ImageURL gives back.
        if (name != null && name.trim().isEmpty()) name = UUID.randomUUID() + "." + ("png".equalsIgnoreCase(q.get("FileType")) ? "png" : "jpg");
        if (image == null || name == null || name.isEmpty() || name.contains("/")) return json(400, error(1007, "MissingParameter"));
        String path;
        if (userImage) {
            path = "users/" + str(u, "UserId") + "/" + name;
        } else {
            JsonObject a = ownApp(u, q);
            if (a == null) return json(404, error(1006, "AppNotExisting"));
            path = "apps/" + str(a, "UserAppGuid") + "/" + name;
            if (name.startsWith("icon-")) a.addProperty("AppIconUrl", url() + "files/" + path);
        }
        files.put(path, image);
        return json(200, imageReply(path));
    }

    private Reply resize(Map<String, String> q) throws IOException {
        JsonObject u = authorized(q);
        if (u == null) return json(401, error(1005, "InvalidCredentials"));
        String source = String.valueOf(q.get("ImageUrl"));
        String prefix = url() + "files/";
        byte[] bytes = source.startsWith(prefix) ? files.get(source.substring(prefix.length()).replaceFirst("\\?.*", "")) : null;
        BufferedImage in = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        String name = q.get("FileName");
        if (in == null || name == null || name.contains("/")) return json(404, error(1007, "MissingParameter"));
        int width = parseInt(q.get("Width"));
        int height = parseInt(q.get("Height"));
        // A zero side keeps the picture's proportions.
        if (width <= 0 && height <= 0) width = in.getWidth();
        if (width <= 0) width = Math.max(1, in.getWidth() * height / in.getHeight());
        if (height <= 0) height = Math.max(1, in.getHeight() * width / in.getWidth());
        String type = "png".equalsIgnoreCase(q.get("FileType")) ? "png" : "jpg";
        BufferedImage out = new BufferedImage(width, height, type.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(in, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ImageIO.write(out, type, buffer);
        String dir = source.substring(prefix.length()).replaceFirst("\\?.*", "");
        String path = dir.substring(0, dir.lastIndexOf('/') + 1) + name;
        files.put(path, buffer.toByteArray());
        return json(200, imageReply(path));
    }

    private JsonObject imageReply(String path) {
        JsonObject r = new JsonObject();
        r.addProperty("result", true);
        r.addProperty("ImageURL", url() + "files/" + path);
        r.addProperty("LastUpdatedUTC", Instant.now().toString());
        return r;
    }

    // ---------------------------------------------------------------- directions

    /** A route between the two points sent: one leg of straight steps, as encoded polylines. */
    private JsonObject directions(Map<String, String> q) {
        JsonObject r = new JsonObject();
        // Only origin and destination are read. The Google Directions API also needs a key
        // parameter and answers REQUEST_DENIED without a valid one, and it honours mode, waypoints
        // and other options; all of these are ignored here.
        double[] from = latLng(q.get("origin"));
        double[] to = latLng(q.get("destination"));
        // The Google service also takes addresses or place names and geocodes them. Here only a
        // "lat,lng" pair of two numbers is accepted, and anything else gives INVALID_REQUEST with
        // an empty routes array.
        if (from == null || to == null) {
            r.addProperty("status", "INVALID_REQUEST");
            r.add("routes", new JsonArray());
            return r;
        }
        JsonArray steps = new JsonArray();
        // The real service follows roads and gives each leg and step distance, duration, locations
        // and instructions. Here the route is the straight line from origin to destination, cut
        // into four equal steps, each carrying only a two-point polyline. For example, from 0,0 to
        // 4,8 the first step runs from 0,0 to 1,2.
        int count = 4;
        for (int i = 0; i < count; i++) {
            double[] a = between(from, to, (double) i / count);
            double[] b = between(from, to, (double) (i + 1) / count);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(a, b));
            JsonObject step = new JsonObject();
            step.add("polyline", polyline);
            steps.add(step);
        }
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        r.addProperty("status", "OK");
        r.add("routes", routes);
        return r;
    }

    private static double[] latLng(String value) {
        if (value == null) return null;
        String[] p = value.split(",");
        try {
            return p.length == 2 ? new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] between(double[] a, double[] b, double t) {
        return new double[] {a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    /** The encoded polyline format: deltas of 1e-5 degrees, 5-bit chunks offset by 63. */
    private static String encode(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "false");
        r.addProperty("ErrorCode", String.valueOf(code));
        r.addProperty("ErrorMessage", message);
        return r;
    }

    private JsonObject appsError(int code, String message) {
        JsonObject r = error(code, message);
        r.addProperty("result", false);
        return r;
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * Splits a multipart/form-data body. Text parts go into fields; every part's bytes are
     * returned by name.
     */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body, Map<String, String> fields) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            boolean isFile = false;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                    for (String attr : line.split(";")) {
                        attr = attr.trim();
                        if (attr.startsWith("name=")) name = attr.substring(5).replace("\"", "");
                        if (attr.startsWith("filename=")) isFile = true;
                    }
                }
            }
            if (name != null) {
                parts.put(name, content);
                if (!isFile) fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
