/*
 * Supplies Hilt injection and a Hilt-aware ViewModel factory to a detail activity built on
 * BaseOrderDetailAty. Its type parameters are passed straight through to that base class. The
 * constructor registers a listener that calls inject() once a context is available, and inject()
 * uses the component of one lazily created manager to inject the concrete
 * PrepareInventoryDetailActivity. onCreate takes a SavedStateHandleHolder from that manager, and
 * onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_PrepareInventoryDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile pairs with the lock below, so a thread that skips the lock still sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not reset anywhere, so injection happens once for the lifetime of this instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PrepareInventoryDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PrepareInventoryDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Calling componentManagerInternal here creates the manager if inject() has not already
        // done so.
        SavedStateHandleHolder extrasHolder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            // Only the first caller that finds the field null builds the manager; later callers,
            // including one waiting on the lock, get the stored instance.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory falls
        // back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The cast below requires a PrepareInventoryDetailActivity instance; any other
            // subclass throws ClassCastException.
            this.injected = true;
            ((PrepareInventoryDetailActivity_GeneratedInjector) generatedComponent()).injectPrepareInventoryDetailActivity((PrepareInventoryDetailActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
