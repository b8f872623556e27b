package androidx.appcompat;

import java.util.Map;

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

    public static final class layout {

        /** Puts the value into the JSON object only when it is not null, so a null value leaves the key absent. */
        public static void h(JSONObject json, String key, Object value) throws JSONException {
            if (value != null) {
                json.put(key, value);
            }
        }
    }
}
