/*
 * Routes cache queries to registered TimedCache instances by keyword and coordinates concurrent
 * loads of the same query. get consults the first enabled cache whose keywords match. On a hit it
 * returns the stored value; on a miss it either marks the query as pending or waits while another
 * caller's pending mark stands. put stores the value in every matching enabled cache, evicting one
 * entry when a cache is full. It then clears the pending mark and wakes one waiter. getInstance
 * lazily creates one shared registry.
 */
package app.task;

import android.text.TextUtils;

import cache.CacheResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class EntryRegistry {
    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully built
     * registry to other threads.
     */
    public static volatile EntryRegistry instance;
    /**
     * Only getInstance creates this map. A registry made with the constructor alone has it null,
     * and get, put and contains would then throw.
     */
    public HashMap cachesByName;
    /**
     * This value only affects toString. getInstance uses 0.
     */
    public final int kind;
    
    public EntryRegistry(final int n) {
        this.kind = n;
    }
    
    public static EntryRegistry getInstance() {
        if (EntryRegistry.instance == null) {
            synchronized (EntryRegistry.class) {
                if (EntryRegistry.instance == null) {
                    final EntryRegistry registry = new EntryRegistry(0);
                    registry.cachesByName = new HashMap();
                    EntryRegistry.instance = registry;
                }
            }
        }
        return EntryRegistry.instance;
    }

    public CacheResult get(final CacheQuery query) {
        if (query != null) {
            // Every branch below returns, so only the first enabled cache with matching keywords
            // is ever consulted.
            for (final TimedCache timedCache : (Collection<TimedCache>) this.cachesByName.values()) {
                if (timedCache != null && timedCache.enabled && timedCache.matchesKeywords(query)) {
                    // The staleness check runs before the lookup so that entries past the ttl are
                    // cleared rather than returned.
                    timedCache.expireIfStale();
                    synchronized (timedCache.entriesLock) {
                        if (timedCache.containsEntry(timedCache.entries, query)) {
                            return new CacheResult(timedCache.getValue(timedCache.entries, query), true, 1);
                        }
                    }
                    synchronized (timedCache.pendingLock) {
                        // Each wait is capped at one second. This matters because put calls
                        // notify, which wakes only one thread, so other waiters recheck after the
                        // timeout.
                        if (timedCache.containsEntry(timedCache.pending, query)) {
                            // another caller is loading this query; wait until its value arrives or it is withdrawn
                            while (!timedCache.containsEntry(timedCache.entries, query)
                                    && timedCache.containsEntry(timedCache.pending, query)) {
                                try {
                                    timedCache.pendingLock.wait(1000L);
                                }
                                catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        else {
                            // The first caller to miss records the query as pending with a null
                            // value, which makes later callers for the same query wait for put.
                            timedCache.pending.put(query, null);
                        }
                    }
                    // This path is reached both after waiting and after marking the query pending.
                    // The flag is false even when the awaited value is now present.
                    return new CacheResult(timedCache.getValue(timedCache.entries, query), false, 1);
                }
            }
        }
        return null;
    }
    
    public synchronized void register(final String key, final TimedCache timedCache) {
        this.cachesByName.put(key, timedCache);
    }
    
    public void put(final CacheQuery query, final Object value) {
        for (final TimedCache timedCache : (Collection<TimedCache>) this.cachesByName.values()) {
            if (timedCache != null && timedCache.enabled && query != null && timedCache.matchesKeywords(query)) {
                synchronized (timedCache.entriesLock) {
                    final int size = timedCache.entries.size();
                    // Example: with maxSize 10 and 10 entries, the first non-null key in insertion
                    // order is removed before the new entry is added, so the size returns to 10.
                    if (size > 0 && size >= timedCache.maxSize) {
                        // evict the oldest non-null key
                        final Iterator iterator = timedCache.entries.keySet().iterator();
                        CacheQuery oldest = null;
                        while (iterator.hasNext()) {
                            final CacheQuery cl = (CacheQuery) iterator.next();
                            if (cl != null) {
                                oldest = cl;
                                break;
                            }
                        }
                        timedCache.removeEntry(timedCache.entries, oldest);
                    }
                    // Expiry runs after eviction. If the ttl has passed, the cache is emptied and
                    // then holds only this new entry.
                    timedCache.expireIfStale();
                    timedCache.entries.put(query, value);
                }
                synchronized (timedCache.pendingLock) {
                    timedCache.removeEntry(timedCache.pending, query);
                    // The pending mark is removed before notify, so the woken waiter's loop
                    // condition no longer holds and it returns.
                    timedCache.pendingLock.notify();
                }
            }
        }
    }
    
    /**
     * This check looks only at keywords. It ignores enabled and whether any entry is stored.
     */
    public boolean contains(final CacheQuery query) {
        if (query == null) {
            return false;
        }
        for (final TimedCache timedCache : (Collection<TimedCache>) this.cachesByName.values()) {
            if (timedCache != null && timedCache.matchesKeywords(query)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String toString() {
        // Kind 1 renders the registered names as a comma-joined list. Every other kind uses the
        // default Object text.
        switch (this.kind) {
            case 1: {
                StringBuilder set = new StringBuilder("LastDetectEntity{zimId='null', params=[");
                HashMap localCaches = this.cachesByName;
                set.append(localCaches == null ? "null" : TextUtils.join(",", localCaches.keySet()));
                set.append("], detectCallback=null}");
                return set.toString();
            }
            default:
                return super.toString();
        }
    }
}
