/*
 * Exposes a sample's timestamp in milliseconds and an integer type code.
 */
package app.core;

public interface TimedSample {
    long getTimeMillis();
    int getType();
}
