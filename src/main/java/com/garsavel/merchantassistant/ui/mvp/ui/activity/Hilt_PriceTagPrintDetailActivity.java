/*
 * Connects a detail activity built on BaseOrderDetailAty to Hilt injection and Hilt's ViewModel
 * factory. The constructor's context listener calls inject(), which injects the concrete
 * PriceTagPrintDetailActivity through the component of a lazily created ActivityComponentManager.
 * onCreate stores a SavedStateHandleHolder taken from the same manager, and onDestroy clears it.
 * The manager is created once and reused by every later call.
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

abstract class Hilt_PriceTagPrintDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Written once, under componentManagerLock; volatile lets readers outside the lock see the
     * completed object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures that a second context-available callback or a direct call leaves the fields injected
     * just once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PriceTagPrintDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PriceTagPrintDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The manager is reached through componentManagerInternal, so this works whether or not
        // inject() already created it.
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
            // A thread that waited on the lock re-checks the field and reuses the manager created
            // by the thread ahead of it.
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
        // Hilt's activity factory decorates the superclass factory, which is kept as the fallback
        // for ViewModels Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Once the flag is set, the method returns at once. The cast below requires a
        // PriceTagPrintDetailActivity, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PriceTagPrintDetailActivity_GeneratedInjector) generatedComponent()).injectPriceTagPrintDetailActivity((PriceTagPrintDetailActivity) this);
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
