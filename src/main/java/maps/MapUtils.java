/*
 * The one factory here keeps no state; each call returns a fresh map that the caller owns and may
 * keep adding to.
 */
package maps;

import java.util.HashMap;

/**
 * Small map builders for intent extras and request bodies.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** A new modifiable HashMap that holds just key to value. */
    public static <K, V> HashMap<K, V> singleEntryMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
