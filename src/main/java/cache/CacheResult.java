/*
 * Immutable lookup answer: all three fields are final and set once by the constructor.
 */
package cache;

/**
 * Answer of EntryRegistry.get: the cached value (null on a miss), whether it was a hit, and the kind of result.
 */
public final class CacheResult {
    public final Object value;
    public final boolean hit;
    public final int kind;

    public CacheResult(Object value, boolean hit, int kind) {
        this.value = value;
        this.hit = hit;
        this.kind = kind;
    }
}
