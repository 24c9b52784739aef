/*
 * Base service that sets up dependency injection for WaiMaiLoopService. On creation it asks a
 * lazily built ServiceComponentManager for the generated component and has that component inject
 * the service instance. The manager is created once under a lock and cached in a volatile field,
 * and injection runs at most once per instance.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_WaiMaiLoopService extends LifecycleService implements GeneratedComponentManager {
    /**
     * volatile so that a manager assigned inside the lock is seen fully built by threads that read
     * the field without locking.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WaiMaiLoopService() {
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting so that any second call returns early.
        this.injected = true;
        ((WaiMaiLoopService_GeneratedInjector) generatedComponent()).injectWaiMaiLoopService((WaiMaiLoopService) this);
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are ready before the lifecycle
        // dispatches its create event to observers.
        inject();
        super.onCreate();
    }

    // Double-checked lazy creation of the component manager.
    public final ServiceComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
