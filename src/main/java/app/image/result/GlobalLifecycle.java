/*
 * A single shared lifecycle that is always resumed. Adding an observer replays create, start and
 * resume at once against the shared owner. Removing an observer does nothing, and the state it
 * reports is always RESUMED.
 */
package app.image.result;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    /**
     * The static instance and owner point at each other, since the owner's getLifecycle returns
     * this instance.
     */
    public static final GlobalLifecycle instance = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because the replay calls its callbacks
        // directly. Any other kind throws IllegalArgumentException. The observer is never stored,
        // so it gets no later events.
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
            GlobalLifecycleOwner globalLifecycleOwner = owner;
            defaultObserver.onCreate(globalLifecycleOwner);
            defaultObserver.onStart(globalLifecycleOwner);
            defaultObserver.onResume(globalLifecycleOwner);
            return;
        }
        throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
