/*
 * Lifecycle owner that always returns the shared GlobalLifecycle instance, which is always
 * resumed.
 */
package app.image.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.instance;
    }
}
