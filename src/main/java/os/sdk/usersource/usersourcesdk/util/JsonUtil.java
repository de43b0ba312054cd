/*
 * Turns a map into a JSON string, using a new Gson instance on each call.
 */
package os.sdk.usersource.usersourcesdk.util;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtil {
    public static String toJson(Map<?, ?> map) {
        return new Gson().toJson(map);
    }
}
