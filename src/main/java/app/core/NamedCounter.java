/*
 * Holds a fixed label, a replaceable string value and a thread-safe counter seeded by the
 * constructor.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedCounter {

    public final String label;
    public String value;
    public final AtomicInteger refCount;

    public NamedCounter(String label, String value, int count) {
        this.label = label;
        this.value = value;
        refCount = new AtomicInteger(count);
    }

}
