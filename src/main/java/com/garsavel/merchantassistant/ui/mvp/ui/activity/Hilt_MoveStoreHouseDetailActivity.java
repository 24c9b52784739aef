/*
 * Ties an order-detail activity base to Dagger Hilt. A lazily created ActivityComponentManager,
 * shared through getComponentManager, provides the component. A constructor-registered listener
 * uses that component to inject MoveStoreHouseDetailActivity once a context exists. onCreate then
 * binds the manager's saved-state holder, and onDestroy clears it. View model creation is routed
 * through Hilt's factory.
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
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * T, bounded by DetailBean, and P, bounded by BaseViewModel, are forwarded unchanged to
 * BaseOrderDetailAty. inject casts this to MoveStoreHouseDetailActivity, so only that subclass
 * works.
 */
abstract class Hilt_MoveStoreHouseDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MoveStoreHouseDetailActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The injection listener must exist before onCreate dispatches context availability, which
        // is why it is added here.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MoveStoreHouseDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // setExtras runs only for a holder reporting isInvalid; a valid holder is left as it is.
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
        // The returned factory handles the view models Hilt provides and delegates the rest to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run per instance, even if context availability is
        // signalled again.
        if (!this.injected) {
            this.injected = true;
            ((MoveStoreHouseDetailActivity_GeneratedInjector) generatedComponent()).injectMoveStoreHouseDetailActivity((MoveStoreHouseDetailActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate is where the AndroidX activity fires context-available listeners, so
        // injection is complete before the holder is bound.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when initSavedStateHandleHolder never executed, so clearing is skipped.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Unlocked check for the common case of an existing manager; the locked recheck ensures
        // only one manager is created even when two threads arrive first together.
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
