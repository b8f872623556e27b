package androidx.appcompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The project's own small helpers, called under these names by the mappers: {@link id} for maps and
 * {@link layout} for JSON objects.
 */
public final class R {

    public static final class id {

        /** Puts the value into the map only when it is not null, so a null value leaves the key absent. */
        public static void g(Map<String, Object> map, String key, Object value) {
            if (value != null) {
                map.put(key, value);
            }
        }
    }

    /**
     * Typed optional getters give null for a missing or JSON-null key and throw JSONException for a
     * value of the wrong type.
     */
    public static final class layout {

        public static Boolean a(JSONObject json, String key) throws JSONException {
            return absent(json, key) ? null : json.getBoolean(key);
        }

        public static Double b(JSONObject json, String key) throws JSONException {
            return absent(json, key) ? null : json.getDouble(key);
        }

        public static Double c(JSONObject json, String key) throws JSONException {
            return b(json, key);
        }

        public static Integer d(JSONObject json, String key) throws JSONException {
            return absent(json, key) ? null : json.getInt(key);
        }

        public static Long e(JSONObject json, String key) throws JSONException {
            return absent(json, key) ? null : json.getLong(key);
        }

        public static String f(JSONObject json, String key) throws JSONException {
            return absent(json, key) ? null : json.getString(key);
        }

        private static boolean absent(JSONObject json, String key) {
            return !json.has(key) || json.isNull(key);
        }

        /** Puts the value into the JSON object only when it is not null, so a null value leaves the key absent. */
        public static void h(JSONObject json, String key, Object value) throws JSONException {
            if (value != null) {
                json.put(key, value);
            }
        }

        public static JSONArray k(List<String> values) {
            return new JSONArray(values);
        }

        public static List<String> l(JSONArray array) throws JSONException {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
            return values;
        }
    }
}
