/*
 * Supplies MyApplication's dependency graph. The component manager builds the singleton component
 * through a supplier bound to this application's context, generatedComponent reads that component
 * through componentHolder, and onCreate injects MyApplication's fields before the superclass
 * startup runs.
 */
package com.garsavel.merchantassistant.app;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_MyApplication extends MultiDexApplication implements GeneratedComponentManager {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerMyApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
                            .build();
                }
            });

    public Hilt_MyApplication() {
    }

    public GeneratedComponentManager componentManager() {
        return this.componentHolder();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag makes injection run at most once per instance, so a second call does nothing.
        // The cast requires that the running instance is a MyApplication.
        if (!this.injected) {
            this.injected = true;
            ((MyApplication_GeneratedInjector) this.generatedComponent()).injectMyApplication((MyApplication) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so the injected fields are already set when super.onCreate runs.
        this.hiltInternalInject();
        super.onCreate();
    }

    public final ApplicationComponentManager componentHolder() {
        return this.componentManager;
    }
}
