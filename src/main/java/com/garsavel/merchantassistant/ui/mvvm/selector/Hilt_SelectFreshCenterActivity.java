/*
 * Adds Hilt support to SelectFreshCenterActivity on top of BaseSelectActivity. The constructor
 * registers a context-available listener, and when it fires inject has the component fill the
 * activity's members, the component coming from an ActivityComponentManager created on first use.
 * In onCreate the manager's SavedStateHandleHolder is fetched and handed the default creation
 * extras if it needs them, and onDestroy clears it. The default view model factory is wrapped so
 * view models are built from the same component.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity;

import java.io.Serializable;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SelectFreshCenterActivity<T extends Serializable> extends BaseSelectActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so another thread reading the field without the lock never sees a half-built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock object reserved for creating componentManager exactly once.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Left null until onCreate calls initSavedStateHandleHolder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Prevents injecting the activity's members more than once.
     */
    private boolean injected = false;

    public Hilt_SelectFreshCenterActivity() {
        // Runs in the constructor so the listener is registered before any context is attached.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SelectFreshCenterActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // If the manager has not been created yet, this call creates it.
        savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
        // Hand the default creation extras to the holder when it asks for them
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the one from the parent class: view models Hilt knows are created
        // from the component, all others by the parent factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Because the flag is set first, an injection that throws is not retried by later calls.
        if (!injected) {
            injected = true;
            ((SelectFreshCenterActivity_GeneratedInjector) generatedComponent()).injectSelectFreshCenterActivity((SelectFreshCenterActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Comes after super.onCreate, so the parent classes are fully created before the holder is
        // fetched.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if onCreate never got as far as initSavedStateHandleHolder; the check keeps
        // onDestroy from throwing in that case.
        if (extrasHolder != null) {
            // Release the held creation extras
            extrasHolder.clear();
        }
    }

    /**
     * The first null check avoids locking once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one. Every caller receives the same
     * manager.
     */
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (null == this.componentManager) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (null == this.componentManager) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
