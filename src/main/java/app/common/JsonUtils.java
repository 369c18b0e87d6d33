package app.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * One shared Gson instance for stored preferences, request logging and notification payloads.
 */
public class JsonUtils {

    private static final int MAX_LOG_LENGTH = 1000;

    /**
     * Gson instances are thread-safe, so one shared instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A null or empty json gives null.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonClass(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonElement(JsonElement element, Class<T> type) {
        return gson.fromJson(element, type);
    }

    /**
     * Keeps log lines short: a body longer than 1000 chars is cut and marked with "...".
     */
    public static String formatForLog(String body) {
        if (body == null) {
            return "";
        }
        // For example, a 1500-char body logs as its first 1000 chars plus "...", 1003 in all. A
        // body of exactly 1000 stays whole.
        return body.length() > MAX_LOG_LENGTH ? body.substring(0, MAX_LOG_LENGTH) + "..." : body;
    }
}
