/*
 * Base service that builds its dependency component when first needed and injects
 * UpLoadOrderService's fields in onCreate. lazyComponentManager creates the
 * ServiceComponentManager once, under a lock, and generatedComponent reads from it. inject casts
 * that component to UpLoadOrderService_GeneratedInjector and passes it this service.
 */
package com.garsavel.merchantassistant.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_UpLoadOrderService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes any second call to inject do nothing.
     */
    private boolean injected = false;

    public Hilt_UpLoadOrderService() {}

    public ServiceComponentManager componentManager() {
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
        if (injected == false) {
            injected = true;
            ((UpLoadOrderService_GeneratedInjector) (this.generatedComponent()))
                    .injectUpLoadOrderService((UpLoadOrderService) this);
        }
    }

    public final ServiceComponentManager lazyComponentManager() {
        // The volatile field gives double-checked locking: the unlocked check skips the lock once
        // the manager exists, and the locked check keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Injection runs first, so fields are set before the superclass setup and before
        // onStartCommand reads them.
        inject();
        super.onCreate();
    }
}
