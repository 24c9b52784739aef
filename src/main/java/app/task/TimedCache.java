/*
 * A keyword-tagged cache with a time-to-live for the whole cache and a size cap, plus a separate
 * map of queries that are being loaded. EntryRegistry holds entriesLock and pendingLock around
 * most access, and it enforces the size cap. Expiry clears every entry at once instead of tracking
 * the age of each entry. By default the cache is enabled, keeps entries for one day, and holds ten
 * entries.
 */
package app.task;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TimedCache {
    public final Object pendingLock;
    public boolean enabled;
    /**
     * The value is in seconds, and the default of 86400 is one day.
     */
    public long ttlSeconds;
    public int maxSize;
    /**
     * This is a time in milliseconds, set at construction and at each full clear.
     */
    public long lastClearTime;
    public final LinkedHashMap entries;
    public final Object entriesLock;
    public final LinkedHashMap pending;
    public final ArrayList keywords;
    public TimedCache(String... strArr) {
        enabled = true;
        ttlSeconds = 86400L;
        maxSize = 10;
        lastClearTime = 0L;
        entries = new LinkedHashMap();
        entriesLock = new Object();
        pending = new LinkedHashMap();
        pendingLock = new Object();
        keywords = new ArrayList<String>();
        lastClearTime = System.currentTimeMillis();
        entries.clear();
        keywords.clear();
        // Null keywords are skipped, while duplicates are kept.
        for (String str : strArr) {
            if (str != null) {
                keywords.add(str);
            }
        }
    }

    public void configure(CacheConfig cacheConfig) {
        enabled = cacheConfig.enabled;
        ttlSeconds = cacheConfig.ttlSeconds;
        maxSize = cacheConfig.maxSize;
    }

    // drops all entries once the ttl (in seconds) has passed since the last clear
    public final void expireIfStale() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates. With a ttl of 86400, a clear happens only after more than
        // 86,400 whole seconds, for example after 86,401,000 ms.
        if ((currentTimeMillis - lastClearTime) / 1000 > ttlSeconds) {
            entries.clear();
            lastClearTime = currentTimeMillis;
        }
    }

    public boolean containsEntry(LinkedHashMap linkedHashMap, CacheQuery key) {
        if (linkedHashMap == null || key == null) {
            return false;
        }
        return linkedHashMap.containsKey(key);
    }

    public Object getValue(LinkedHashMap linkedHashMap, CacheQuery key) {
        if (linkedHashMap == null || key == null) {
            return null;
        }
        return linkedHashMap.get(key);
    }

    public void removeEntry(LinkedHashMap linkedHashMap, CacheQuery cl) {
        if (linkedHashMap != null) {
            // A null key is ignored, so eviction that found no non-null key changes nothing.
            if (cl == null) {
                return;
            }
            linkedHashMap.remove(cl);
        }
    }

    /**
     * Returns true when any one of this cache's keywords appears in the query's keyword
     * collection. A query with null keywords never matches.
     */
    public final boolean matchesKeywords(CacheQuery cl) {
        if (cl != null && cl.keywords != null) {
            for (String next : (ArrayList<String>) keywords) {
                if (next != null && cl.keywords.contains(next)) {
                    return true;
                }
            }
        }
        return false;
    }
}
