/*
 * Builds its component on first request from the supplied provider and caches it for later calls.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponentManager;

public final class LazyComponentHolder implements GeneratedComponentManager {
  public volatile Object component;
  public final Object lock = new Object();
  public final ComponentProvider provider;

  public LazyComponentHolder(ComponentProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the component is set, and the second check under the
    // lock stops a racing thread from calling the provider again.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = provider.get();
        }
      }
    }
    return component;
  }
}
