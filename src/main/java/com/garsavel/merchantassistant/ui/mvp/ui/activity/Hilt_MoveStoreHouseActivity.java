/*
 * Binds an order-list activity base to Dagger Hilt through one ActivityComponentManager. The
 * manager is created on first use and reached only via getComponentManager. A listener set up in
 * the constructor injects MoveStoreHouseActivity when the context appears. onCreate binds the
 * manager's saved-state holder afterwards, and onDestroy clears it. View models come from Hilt's
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.SimpleBaseOrderListAty2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * P passes through to SimpleBaseOrderListAty2 unchanged. inject casts this to
 * MoveStoreHouseActivity, so that class must be the one extending it.
 */
abstract class Hilt_MoveStoreHouseActivity<P extends BaseViewModel> extends SimpleBaseOrderListAty2<P> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MoveStoreHouseActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registering in the constructor places the listener before onCreate, which is when the
        // activity dispatches context-available callbacks.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MoveStoreHouseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // The holder receives the default creation extras only if it reports isInvalid; otherwise
        // it is not touched.
        if (componentManager.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Wraps the default view model factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper serves the view models Hilt provides and hands every other request to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Injection happens once per instance; later listener callbacks find the flag set and
        // return.
        if (!this.injected) {
            this.injected = true;
            ((MoveStoreHouseActivity_GeneratedInjector) generatedComponent()).injectMoveStoreHouseActivity((MoveStoreHouseActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // In the AndroidX activity, super.onCreate dispatches the context-available listeners, so
        // inject has run before the holder is set up.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if initSavedStateHandleHolder never ran, so there is nothing to clear.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field lets callers skip the lock after creation. Rechecking inside the
        // synchronized block stops two racing first calls from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
