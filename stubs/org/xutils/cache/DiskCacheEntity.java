package org.xutils.cache;

/**
 * Stand-in for xUtils3 (org.xutils, not served here): one disk cache record, with how often and
 * when it was last read.
 */
public class DiskCacheEntity {

    private long hits;
    private long lastAccess;

    public long getHits() {
        return hits;
    }

    public void setHits(long hits) {
        this.hits = hits;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }
}
