package com.garsavel.merchantassistant.module.business.takeaway;

import androidx.lifecycle.d0_2;

import app.di2.ServiceComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_WaiMaiLoopService extends d0_2 implements GeneratedComponentManager {
    /**
     * volatile so a manager created under the lock is fully visible to threads that read it
     * without locking.
     */
    private volatile ServiceComponentHolder componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WaiMaiLoopService() {
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ServiceComponentHolder createComponentManager() {
        return new ServiceComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * The flag makes injection happen only once, even if inject is called again.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WaiMaiLoopService_GeneratedInjector) generatedComponent()).injectWaiMaiLoopService((WaiMaiLoopService) this);
    }

    /**
     * Injection runs before super.onCreate so injected fields are already set when the
     * superclass's creation code runs.
     */
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    // Double-checked lazy creation of the component manager.
    public final ServiceComponentHolder lazyComponentManager() {
        if (this.componentManager == null) {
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
