/*
 * Hilt base for DeliveryInActivity, layered on the generic BaseOrderListAty order-list screen and
 * passing its row and view model type parameters through. It lazily builds one
 * ActivityComponentManager per instance and injects the subclass the first time the context
 * becomes available. Default view model creation is routed through Hilt's factory. A
 * SavedStateHandleHolder is fetched after super.onCreate and cleared after super.onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DeliveryInActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P> implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in activityComponentManager never sees a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_DeliveryInActivity() {
        // Registering in the constructor puts the listener in place before the context is
        // dispatched, and that dispatch is what calls inject().
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DeliveryInActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder receives the activity's default creation extras so view model
        // saved-state handles can still be built.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        // The outer check avoids locking once the manager exists; the inner check under the lock
        // keeps two threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook, reached at most once per instance through the lazy getter.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models Hilt knows are built by Hilt, with the base
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a reentrant call during injection does nothing.
            this.injected = true;
            ((DeliveryInActivity_GeneratedInjector) generatedComponent()).injectDeliveryInActivity((DeliveryInActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the holder is obtained from a created activity; onDestroy
        // clears it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when the activity is destroyed before onCreate set the holder.
        if (holder != null) {
            holder.clear();
        }
    }
}
