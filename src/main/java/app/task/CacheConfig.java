/*
 * Public mutable fields with no checks. Left unset, they are false, 0 and 0.
 */
package app.task;

/**
 * Settings of a TimedCache: whether it is on, its time to live in seconds and its greatest entry count.
 */
public class CacheConfig {
    public boolean enabled;
    public long ttlSeconds;
    public int maxSize;
}
