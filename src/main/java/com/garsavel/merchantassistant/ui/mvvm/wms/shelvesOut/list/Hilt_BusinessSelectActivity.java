/*
 * Sets up dependency injection for BusinessSelectActivity, the class that inject() casts this to.
 * A listener added in the constructor calls inject() when the activity gets a context. That call
 * injects through the component held by a lazily built ActivityComponentManager, cast to
 * BusinessSelectActivity_GeneratedInjector. onCreate fetches the manager's SavedStateHandleHolder,
 * filling its extras when it is invalid, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BusinessSelectActivity extends BaseActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_BusinessSelectActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering in the constructor means injection is driven by the context-available
        // callback rather than by code in the subclass's onCreate.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_BusinessSelectActivity.this.inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager activityComponentManager() {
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
     * Not final, unlike activityComponentManager(), so a subclass can supply a different manager;
     * activityComponentManager() calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the activity's own default factory to DefaultViewModelFactories as the delegate
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection returns without
            // injecting twice.
            injected = true;
            ((BusinessSelectActivity_GeneratedInjector) generatedComponent()).injectBusinessSelectActivity((BusinessSelectActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }


}
