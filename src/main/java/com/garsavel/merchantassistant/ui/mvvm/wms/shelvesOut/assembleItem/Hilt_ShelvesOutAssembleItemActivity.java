/*
 * Hilt base class for the shelves-out assemble-item screen that connects injection and ViewModel
 * creation to the activity lifecycle. A listener added in the constructor calls inject() once when
 * the context becomes available. One lazily created ActivityComponentManager backs injection,
 * generatedComponent() and the SavedStateHandleHolder. onCreate gives that holder creation extras
 * after super.onCreate, and onDestroy releases it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ShelvesOutAssembleItemActivity extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * volatile pairs with the double-checked lock below, so readers on any thread see a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flipped before injection starts, so repeated or nested inject() calls leave fields
     * untouched.
     */
    private boolean injected = false;

    public Hilt_ShelvesOutAssembleItemActivity() {
        // The listener has to be added before the lifecycle starts, which is why this runs in the
        // constructor.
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
     * The first null check avoids locking after creation, and the check repeated under the lock
     * stops two threads each building their own manager.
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
     * Overridable factory hook, but its result is cached by componentManagerInternal on the first
     * call only.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    /**
     * Called after super.onCreate; if the holder reports invalid it receives the default creation
     * extras needed to build SavedStateHandles.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Throws ClassCastException if the component does not implement the assemble-item injector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ShelvesOutAssembleItemActivity_GeneratedInjector) generatedComponent())
                    .injectShelvesOutAssembleItemActivity((ShelvesOutAssembleItemActivity) this);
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
        // Hilt ViewModels are served by Hilt, and other ViewModels by the wrapped superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
