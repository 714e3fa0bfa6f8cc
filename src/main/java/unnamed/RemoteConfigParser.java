package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Reads the one remote config, a flat JSON object:
 * {"oppoAdHidden":false,"aliAdHidden":false,"huaweiAdHidden":true,
 * "content":"broadcast text","url":"https://...","clickable":true,"versionCode":2}.
 * A missing or null key reads as false, "" or 0; text that is not a JSON object throws.
 */
public class RemoteConfigParser {

    public static boolean isOppoAdHidden(String config) {
        return getBoolean(config, "oppoAdHidden");
    }

    public static boolean isAliAdHidden(String config) {
        return getBoolean(config, "aliAdHidden");
    }

    /** The flag for the huawei and samsung channels. */
    public static boolean isHuaweiAdHidden(String config) {
        return getBoolean(config, "huaweiAdHidden");
    }

    public static String getContent(String config) {
        return getString(config, "content");
    }

    public static String getUrl(String config) {
        return getString(config, "url");
    }

    public static boolean isClickable(String config) {
        return getBoolean(config, "clickable");
    }

    public static int getVersionCode(String config) {
        JsonElement value = get(config, "versionCode");
        return value == null ? 0 : value.getAsInt();
    }

    private static JsonElement get(String config, String key) {
        JsonElement value = new JsonParser().parse(config).getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    private static boolean getBoolean(String config, String key) {
        JsonElement value = get(config, key);
        return value != null && value.getAsBoolean();
    }

    private static String getString(String config, String key) {
        JsonElement value = get(config, key);
        return value == null ? "" : value.getAsString();
    }
}
