/*
 * Hilt base class for the shelves-out done screen that wires field injection and ViewModel
 * creation into the activity lifecycle. The constructor registers a context listener, so inject()
 * runs once when the context becomes available, before the subclass uses its fields. A lazily
 * built ActivityComponentManager is shared by injection, the saved-state holder and
 * generatedComponent(). onCreate seeds that holder with creation extras after super.onCreate, and
 * onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ShelvesOutDoneActivity extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked read in componentManagerInternal never sees a half-built
     * manager from another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before the injector call, so any nested inject() made during injection does nothing.
     */
    private boolean injected = false;

    public Hilt_ShelvesOutDoneActivity() {
        // Registering here ensures the listener exists before any lifecycle callback can make the
        // context available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once built, and the second
     * test inside the lock keeps two racing threads from each creating a manager.
     */
    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and not final, so a subclass can supply a different manager; it is reached only
     * through componentManagerInternal, which caches the first result.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    /**
     * Runs after super.onCreate; an invalid holder is given the activity's default creation extras
     * so SavedStateHandles can later be built from them.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The generated component must implement the injector interface, or the cast throws
     * ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ShelvesOutDoneActivity_GeneratedInjector) generatedComponent())
                    .injectShelvesOutDoneActivity((ShelvesOutDoneActivity) this);
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the held creation extras once the activity is gone
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt-annotated ViewModels come from Hilt and any others
        // fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
