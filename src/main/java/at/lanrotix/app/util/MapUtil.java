package at.lanrotix.app.util;

import java.util.Map;

public class MapUtil {

    /**
     * Returns the value mapped to the key, or the default value if the map has no entry for the key.
     */
    public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        // Checks the key first, so a key mapped to null still returns null rather than the
        // default.
        return !map.containsKey(key) ? defaultValue : map.get(key);
    }
}
