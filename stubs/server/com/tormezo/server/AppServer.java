package com.tormezo.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which cannot be had here: the REST API the app reaches through
 * GuestApi and UserApi (under /api/) and the pregnancy content API of the pregnancy module's RestApi
 * (under /conteudo/). It keeps accounts, sessions and synced data in memory, serves courses from
 * courses.json and pregnancy content from pregnancy-content.json, and prints one-time codes instead
 * of mailing them. Every answer is HTTP 200 with the envelope the app reads; an unknown or ended
 * session gets code 403 (the app logs out), a request with no session code 401.
 *
 * Run: java com.tormezo.server.AppServer [port] [data directory]; tests call start(port).
 */
public class AppServer {
    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new Gson();

    private final HttpServer httpServer;
    private final JsonObject courseData;
    private final JsonObject pregnancyContent;
    private final SecureRandom random = new SecureRandom();
    private final int masterCode;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Integer> oneTimeCodes = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private String updateRequiredMessage;

    /** One account: guest accounts have no email until they are migrated. */
    static class Account {
        JsonObject user;
        String email;
        String password;
        String language;
        JsonElement reminders = JsonNull.INSTANCE;
        JsonElement cycleBasicInfo = JsonNull.INSTANCE;
        JsonObject pushRegistration;
        final Map<String, JsonObject> cycles = new LinkedHashMap<>();
        final Map<Long, JsonObject> dayRecords = new HashMap<>();
        final Map<String, JsonObject> pregnancyInfos = new LinkedHashMap<>();
        final Map<Integer, JsonObject> courseHistories = new LinkedHashMap<>();
    }

    private AppServer(int port, Path dataDir) throws IOException {
        courseData = readJson(dataDir.resolve("courses.json"));
        pregnancyContent = readJson(dataDir.resolve("pregnancy-content.json"));
        masterCode = 1000 + random.nextInt(9000);
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/api/", this::handleApi);
        httpServer.createContext("/conteudo/", this::handleContent);
    }

    /** Starts a server on 127.0.0.1:port with the data files in stubs/server. */
    public static AppServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "server"));
    }

    public static AppServer start(int port, Path dataDir) throws IOException {
        AppServer server = new AppServer(port, dataDir);
        server.httpServer.start();
        System.out.println("[server] listening on http://127.0.0.1:" + port + "/ (master code " + server.masterCode + ")");
        return server;
    }

    public void stop() {
        httpServer.stop(0);
    }

    public int masterCode() {
        return masterCode;
    }

    /** The one-time code last sent for this email, or null when none is pending. */
    public synchronized Integer oneTimeCode(String email) {
        return oneTimeCodes.get(email);
    }

    /** From now on every API call is answered 410 with this message, as to an app version no longer served. */
    public synchronized void requireUpdate(String message) {
        updateRequiredMessage = message;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataDir = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "server");
        start(port, dataDir);
    }

    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- the app's API -------------------------------------------------------------------------

    private void handleApi(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply;
        try {
            JsonElement body = readBody(exchange);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String token = exchange.getRequestHeaders().getFirst("sessionToken");
            synchronized (this) {
                reply = dispatch(endpoint, body, query, token);
            }
        } catch (RuntimeException e) {
            reply = failure(400, "Bad request: " + e.getMessage());
        }
        send(exchange, reply);
    }

    private JsonObject dispatch(String endpoint, JsonElement body, Map<String, String> query, String token) {
        if (updateRequiredMessage != null) {
            return failure(410, updateRequiredMessage);
        }
        switch (endpoint) {
            case "checkUserLogin": return checkUserLogin(body.getAsJsonObject());
            case "login": return login(body.getAsJsonObject());
            case "registerUser": return registerUser(body.getAsJsonObject());
            case "forgotPassword": return forgotPassword(body.getAsJsonObject());
            case "resetPassword": return resetPassword(body.getAsJsonObject());
            case "verifyMasterCode":
                return intOf(body.getAsJsonObject(), "code") == masterCode ? success(null) : failure(400, "The code is not valid");
            case "getCourses": return success(courseData.getAsJsonArray("courses"));
            case "getCourse": return getCourse(Integer.parseInt(query.get("courseId")));
            case "getCourseChapterContent": return getCourseChapterContent(body.getAsJsonObject());
            case "sendFeedbackRating":
                feedback.add(body.getAsJsonObject());
                return success(null);
            default:
                break;
        }
        if (token == null) {
            return failure(401, "Please log in");
        }
        Account account = sessions.get(token);
        if (account == null) {
            return failure(403, "Your session has ended, please log in again");
        }
        switch (endpoint) {
            case "authenticateUser": return success(null);
            case "migrateToActualUser": return migrateToActualUser(account, token, body.getAsJsonObject());
            case "isGuestUserMigrated":
                return account.email != null ? success(null) : failure(404, "The guest account has not been migrated");
            case "updateUser": return updateUser(account, body.getAsJsonObject());
            case "saveUserLanguage":
                account.language = stringOf(body.getAsJsonObject(), "language");
                return success(null);
            case "logout":
                sessions.remove(token);
                return success(null);
            case "deleteMe":
                accounts.remove(account);
                sessions.values().removeIf(a -> a == account);
                return success(null);
            case "registerPushNotification":
                account.pushRegistration = body.getAsJsonObject();
                return success(null);
            case "updateReminders":
                account.reminders = body;
                return success(null);
            case "updateCycleBasicInfo":
                account.cycleBasicInfo = body;
                return success(null);
            case "saveCycles":
                for (JsonElement cycle : body.getAsJsonArray()) {
                    account.cycles.put(cycleId(cycle.getAsJsonObject()), cycle.getAsJsonObject());
                }
                return success(null);
            case "deleteCycles":
                for (JsonElement id : body.getAsJsonObject().getAsJsonArray("ids")) {
                    account.cycles.remove(id.getAsString());
                }
                return success(null);
            case "deleteAllCycles":
                account.cycles.clear();
                return success(null);
            case "getCycles": return getCycles(account, body.getAsJsonObject());
            case "saveDayRecord":
                saveDayRecord(account, body.getAsJsonObject());
                return success(null);
            case "saveDayRecords":
                for (JsonElement dayRecord : body.getAsJsonArray()) {
                    saveDayRecord(account, dayRecord.getAsJsonObject());
                }
                return success(null);
            case "getDayRecords": return getDayRecords(account, body.getAsJsonObject());
            case "getOldestDayRecordMillis": return getOldestDayRecord(account);
            case "savePregnancyInfo":
                account.pregnancyInfos.put(stringOf(body.getAsJsonObject(), "id"), body.getAsJsonObject());
                return success(null);
            case "removePregnancyInfo":
                account.pregnancyInfos.remove(stringOf(body.getAsJsonObject(), "id"));
                return success(null);
            case "getAllPregnancyInfos": return success(toArray(account.pregnancyInfos.values()));
            case "saveCourseCompleteHistory":
                account.courseHistories.put(intOf(body.getAsJsonObject(), "courseId"), body.getAsJsonObject());
                return success(null);
            case "getCoursesCompleteHistory": return success(toArray(account.courseHistories.values()));
            default:
                return failure(404, "Unknown endpoint " + endpoint);
        }
    }

    private JsonObject checkUserLogin(JsonObject request) {
        Account account = findByEmail(stringOf(request, "email"));
        if (account != null && sessions.containsValue(account)) {
            return success(null);
        }
        return failure(404, "No session for this account");
    }

    private JsonObject login(JsonObject request) {
        Account account = findByEmail(stringOf(request, "email"));
        if (account == null) {
            return failure(404, "No account for this email");
        }
        if (account.password == null || !account.password.equals(stringOf(request, "password"))) {
            return failure(409, "Wrong password");
        }
        JsonObject data = new JsonObject();
        data.add("user", publicUser(account));
        data.add("cycleBasicInfo", account.cycleBasicInfo);
        data.add("reminders", account.reminders);
        data.addProperty("sessionToken", newSession(account));
        return success(data);
    }

    /** With an email this opens an account; without one it opens a guest account. */
    private JsonObject registerUser(JsonObject request) {
        JsonObject user = request.getAsJsonObject("user");
        String email = stringOf(user, "email");
        if (email != null && findByEmail(email) != null) {
            return failure(423, "This email is already registered");
        }
        Account account = new Account();
        setUser(account, user);
        account.reminders = orNull(request.get("reminders"));
        account.cycleBasicInfo = orNull(request.get("cycleBasicInfo"));
        accounts.add(account);
        return success(sessionData(newSession(account)));
    }

    private JsonObject migrateToActualUser(Account account, String token, JsonObject user) {
        if (account.email != null) {
            return failure(409, "The account is not a guest account");
        }
        String email = stringOf(user, "email");
        if (email == null) {
            return failure(400, "An email is required");
        }
        if (findByEmail(email) != null) {
            return failure(423, "This email is already registered");
        }
        setUser(account, user);
        sessions.remove(token);
        return success(sessionData(newSession(account)));
    }

    private JsonObject updateUser(Account account, JsonObject user) {
        String email = stringOf(user, "email");
        Account owner = email == null ? null : findByEmail(email);
        if (owner != null && owner != account) {
            return failure(423, "This email is already registered");
        }
        setUser(account, user);
        return success(null);
    }

    private JsonObject forgotPassword(JsonObject request) {
        String email = stringOf(request, "email");
        if (findByEmail(email) == null) {
            return failure(404, "No account for this email");
        }
        int code = 100000 + random.nextInt(900000);
        oneTimeCodes.put(email, code);
        System.out.println("[server] one-time code for " + email + ": " + code);
        return success(null);
    }

    private JsonObject resetPassword(JsonObject request) {
        String email = stringOf(request, "email");
        Account account = findByEmail(email);
        Integer code = oneTimeCodes.get(email);
        if (account == null || code == null || code != intOf(request, "OTP")) {
            return failure(400, "The code is not valid");
        }
        oneTimeCodes.remove(email);
        account.password = stringOf(request, "password");
        account.user.addProperty("password", account.password);
        return success(null);
    }

    private JsonObject getCycles(Account account, JsonObject request) {
        long start = request.get("startMillis").getAsLong();
        long end = request.get("endMillis").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cycle : account.cycles.values()) {
            long startDay = longOf(cycle, "startDayMillis");
            if (startDay >= start && startDay <= end) {
                found.add(cycle);
            }
        }
        found.sort(Comparator.comparingLong(cycle -> longOf(cycle, "startDayMillis")));
        return success(toArray(found));
    }

    private void saveDayRecord(Account account, JsonObject dayRecord) {
        account.dayRecords.put(longOf(dayRecord, "dayInMillis"), dayRecord);
    }

    /** Records from startMillis up to, not including, endMillis; the app asks for back-to-back windows. */
    private JsonObject getDayRecords(Account account, JsonObject request) {
        long start = request.get("startMillis").getAsLong();
        long end = request.get("endMillis").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : account.dayRecords.entrySet()) {
            if (entry.getKey() >= start && entry.getKey() < end) {
                found.add(entry.getValue());
            }
        }
        found.sort(Comparator.comparingLong(dayRecord -> longOf(dayRecord, "dayInMillis")));
        return success(toArray(found));
    }

    private JsonObject getOldestDayRecord(Account account) {
        JsonObject oldest = null;
        for (JsonObject dayRecord : account.dayRecords.values()) {
            if (oldest == null || longOf(dayRecord, "dayInMillis") < longOf(oldest, "dayInMillis")) {
                oldest = dayRecord;
            }
        }
        if (oldest == null) {
            return success(null);
        }
        JsonObject data = new JsonObject();
        data.add("id", oldest.get("id"));
        data.addProperty("dayInMillis", longOf(oldest, "dayInMillis"));
        return success(data);
    }

    private JsonObject getCourse(int courseId) {
        for (JsonElement course : courseData.getAsJsonArray("courses")) {
            if (intOf(course.getAsJsonObject(), "id") == courseId) {
                return success(course);
            }
        }
        return failure(404, "Course not found");
    }

    private JsonObject getCourseChapterContent(JsonObject request) {
        for (JsonElement element : courseData.getAsJsonArray("chapterContents")) {
            JsonObject content = element.getAsJsonObject();
            if (intOf(content, "courseId") == intOf(request, "courseId")
                    && intOf(content, "chapterId") == intOf(request, "chapterId")
                    && intOf(content, "topicId") == intOf(request, "topicId")) {
                JsonObject data = new JsonObject();
                data.add("bgImageUrl", content.get("bgImageUrl"));
                data.add("content", content.get("content"));
                return success(data);
            }
        }
        return failure(404, "Chapter not found");
    }

    private Account findByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account account : accounts) {
            if (email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    private void setUser(Account account, JsonObject user) {
        account.user = user.deepCopy();
        account.email = stringOf(user, "email");
        String password = stringOf(user, "password");
        if (password != null) {
            account.password = password;
        }
    }

    private static JsonObject publicUser(Account account) {
        JsonObject user = account.user.deepCopy();
        user.remove("password");
        return user;
    }

    private String newSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    private static JsonObject sessionData(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("sessionToken", token);
        return data;
    }

    /** The cycle's id, or its start day when it has none. */
    private static String cycleId(JsonObject cycle) {
        String id = stringOf(cycle, "id");
        return id != null ? id : String.valueOf(longOf(cycle, "startDayMillis"));
    }

    // ---- the pregnancy content API ---------------------------------------------------------------

    private void handleContent(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonElement found = null;
        if (path.endsWith("/getweekpage")) {
            found = pregnancyContent.getAsJsonObject("weekPages").get(String.valueOf(query.get("week")));
        } else if (path.endsWith("/getpastweekpage")) {
            found = pregnancyContent.getAsJsonObject("pastWeekPages").get(String.valueOf(query.get("week")));
        } else if (path.endsWith("/getarticle_new_app")) {
            found = pregnancyContent.getAsJsonObject("articles").get(String.valueOf(query.get("id")));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isError", found == null);
        reply.add("data", found == null ? JsonNull.INSTANCE : found);
        reply.addProperty("error", found == null ? 404 : 0);
        reply.addProperty("message", found == null ? "Not found" : "");
        send(exchange, reply);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static JsonObject success(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("code", 200);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        reply.addProperty("message", "");
        return reply;
    }

    private static JsonObject failure(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("code", code);
        reply.add("data", JsonNull.INSTANCE);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonArray toArray(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonElement orNull(JsonElement element) {
        return element == null ? JsonNull.INSTANCE : element;
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() || element.getAsString().isEmpty() ? null : element.getAsString();
    }

    private static int intOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static long longOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                query.put(URLDecoder.decode(pair.substring(0, index), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(index + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
