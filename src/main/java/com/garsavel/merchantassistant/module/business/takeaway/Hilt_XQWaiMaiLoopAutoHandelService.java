/*
 * Injection base for XQWaiMaiLoopAutoHandelService, which is a LifecycleService. onCreate injects
 * the instance through the generated component before the superclass runs. The component comes
 * from a ServiceComponentManager that is built on first need by double-checked locking and then
 * cached, and a flag keeps injection to one run per instance.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_XQWaiMaiLoopAutoHandelService extends LifecycleService implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked first null check sees a manager published inside the
     * synchronized block only once it is fully built.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_XQWaiMaiLoopAutoHandelService() {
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
        // The flag is set before the injector call, so any repeat call to inject skips straight to
        // return.
        this.injected = true;
        ((XQWaiMaiLoopAutoHandelService_GeneratedInjector) generatedComponent()).injectXQWaiMaiLoopAutoHandelService((XQWaiMaiLoopAutoHandelService) this);
    }

    @Override
    public void onCreate() {
        // Must precede super.onCreate so that dependencies exist before any lifecycle observer
        // reacts to creation.
        inject();
        super.onCreate();
    }

    // Double-checked lazy creation of the component manager.
    public final ServiceComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            // The lock field is final, so locking this local copy is the same as locking the field
            // itself.
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
