/*
 * Base class that wires dependency injection into StockLimitSetActivity. A context-available
 * listener added in the constructor calls inject, which injects the activity a single time through
 * the generated component. After super.onCreate the saved-state holder is fetched and given
 * creation extras when invalid, and onDestroy clears it. All component access goes through
 * lazyComponentManager, so injection, component lookup and holder setup share one manager per
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_StockLimitSetActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager published inside the synchronized block is visible, fully constructed,
     * to threads reading it without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flipped to true before the injection call, so any repeat call to inject is a no-op.
     */
    private boolean injected = false;

    public Hilt_StockLimitSetActivity() {
        _initHiltInternal();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the default factory from the superclass with the injection framework's activity
        // factory wrapped around it, so view models can come from this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Injects at most once; the casts assume this object is a StockLimitSetActivity and the
        // component implements StockLimitSetActivity_GeneratedInjector.
        if (!injected) {
            injected = true;
            ((StockLimitSetActivity_GeneratedInjector) generatedComponent())
                    .injectStockLimitSetActivity((StockLimitSetActivity) this);
        }
    }

    private void _initHiltInternal() {
        // Added in the constructor so injection happens when the context becomes available, before
        // later lifecycle code touches injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid; otherwise its current
        // state stays.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the held extras so they aren't retained.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Returns the cached component manager, or creates one and caches it.
     */
    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // one keeps two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
