/*
 * Creates threads for executors, with a name prefix picked by kind and a per-factory counter
 * appended. Kind 2 builds an ik.NamedThread with an extra argument of 3; every other kind builds a
 * plain Thread. Any kind outside 0–4 uses the "xTID#" prefix.
 */
package app.core;

import ik.NamedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every thread this factory makes. getAndIncrement is atomic, so concurrent
     * newThread calls get distinct numbers.
     */
    public final AtomicInteger counter;
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        // Kind 4 starts at 0, so its first thread is arch_disk_io_0. Every other kind, including 0
        // through the default branch, starts at 1.
        switch (kind) {
            case 1:
                this.counter = new AtomicInteger(1);
                return;
            case 2:
                this.counter = new AtomicInteger(1);
                return;
            case 3:
                this.counter = new AtomicInteger(1);
                return;
            case 4:
                this.counter = new AtomicInteger(0);
                return;
            case 5:
                this.counter = new AtomicInteger(1);
                return;
            default:
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0:
                return new Thread(r, "disklrucache#" + this.counter.getAndIncrement());
            case 1:
                return new Thread(r, "ModernAsyncTask #" + this.counter.getAndIncrement());
            case 2:
                return new NamedThread(r, "pama#" + this.counter.getAndIncrement(), 3);
            case 3:
                return new Thread(r, "disklrucache#" + this.counter.getAndIncrement());
            case 4:
                // For kind 4 the name is set after construction rather than passed to the
                // constructor.
                Thread thread = new Thread(r);
                thread.setName("arch_disk_io_" + this.counter.getAndIncrement());
                return thread;
            default:
                return new Thread(r, "xTID#" + this.counter.getAndIncrement());
        }
    }
}
