/*
 * Keeps a search text and last selected position per key in one process-wide map, so callers can
 * store that state and read it back later under the same key.
 */
package com.garsavel.merchantassistant.ui.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索词记录工具
 */
public class SearchKeyRecordHelper {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static final class InstanceHolder {
        static final SearchKeyRecordHelper instance = new SearchKeyRecordHelper();

        private InstanceHolder() {
        }
    }

    public static SearchKeyRecordHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A plain HashMap with no locking and no eviction, so entries stay for the life of the
     * instance.
     */
    private final Map<String, Cache> map;

    private SearchKeyRecordHelper() {
        map = new HashMap<>();
    }

    /**
     * Returns null when nothing was stored for the key.
     */
    public Cache getRecord(String key) {
        return map.get(key);
    }

    /**
     * A later put under the same key replaces the earlier record.
     */
    public void putRecord(String key, Cache cache) {
        map.put(key, cache);
    }

    public static class Cache {
        private final String searchRecord;
        private final int lastSelectPos;

        public Cache(String searchRecord, int lastSelectPos) {
            this.searchRecord = searchRecord;
            this.lastSelectPos = lastSelectPos;
        }

        public int getLastSelectPos() {
            return lastSelectPos;
        }

        public String getSearchRecord() {
            return searchRecord;
        }
    }

}
