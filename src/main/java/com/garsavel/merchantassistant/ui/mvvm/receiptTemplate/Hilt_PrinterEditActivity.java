/*
 * Base class that wires PrinterEditActivity into Hilt. The constructor registers a
 * context-available listener that calls inject. inject fetches the component from a lazily built
 * ActivityComponentManager and fills the activity's fields through
 * PrinterEditActivity_GeneratedInjector. onCreate then binds the manager's SavedStateHandleHolder
 * to this activity's ViewModel creation extras, and onDestroy clears it. The default ViewModel
 * factory is wrapped so Hilt can build ViewModels for this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PrinterEditActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the unlocked read in lazyComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so any later inject call returns without injecting again.
     */
    private boolean injected = false;

    public Hilt_PrinterEditActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection happens as soon as a context exists, which is
        // during super.onCreate and before initSavedStateHandleHolder runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PrinterEditActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = lazyComponentManager();
        SavedStateHandleHolder extrasHolder = componentManager.getSavedStateHandleHolder();
        savedStateHandleHolder = extrasHolder;
        // Only a holder reported invalid receives the default ViewModel creation extras; a valid
        // holder keeps what it already has.
        if (extrasHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Uses double-checked locking. The fast path skips the lock once the manager exists, and the
     * second null check inside the lock stops two threads that both saw null from building two
     * managers.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }

        Object lock = componentManagerLock;
        synchronized (lock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
            return componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager lazy = lazyComponentManager();
        return lazy.generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called at most once per activity, from inside the lock in lazyComponentManager. Overriding
     * it changes the manager that every later call returns.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory wraps the superclass factory, keeping it as the fallback for
        // ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        // The component must implement PrinterEditActivity_GeneratedInjector, or this cast throws
        // ClassCastException. The next cast also needs this object to be a PrinterEditActivity.
        PrinterEditActivity_GeneratedInjector injector = (PrinterEditActivity_GeneratedInjector) generatedComponent();
        injector.injectPrinterEditActivity((PrinterEditActivity) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never reached initSavedStateHandleHolder, so this
        // check avoids a NullPointerException during teardown.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
