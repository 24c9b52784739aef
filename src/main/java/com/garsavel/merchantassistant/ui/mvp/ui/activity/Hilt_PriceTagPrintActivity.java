/*
 * Hooks a list-screen activity based on BaseOrderListAty into Hilt. A listener added in the
 * constructor calls inject() when the activity's context becomes available. inject() gets the
 * component from a component manager built lazily, once per instance, and injects the concrete
 * PriceTagPrintActivity. After the parent onCreate, a SavedStateHandleHolder is obtained from that
 * manager and kept until onDestroy clears it. getDefaultViewModelProviderFactory routes ViewModel
 * creation through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_PriceTagPrintActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped to true before the component is used, so repeated calls to inject() do nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PriceTagPrintActivity() {
        // Registering here makes inject() run during activity creation rather than leaving it to
        // subclass code.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PriceTagPrintActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // If the holder is invalid it lacks creation extras, so it receives the activity's default
        // ViewModel creation extras.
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
        // Double-checked locking keeps the lock off the common path: once componentManager is set,
        // this check returns without synchronizing.
        if (this.componentManager == null) {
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
        // Wraps the factory from the superclass so that ViewModels Hilt does not provide still
        // come from the original factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PriceTagPrintActivity_GeneratedInjector) generatedComponent()).injectPriceTagPrintActivity((PriceTagPrintActivity) this);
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
        // Skipped when the field was never assigned, for example if onDestroy runs without
        // initSavedStateHandleHolder having completed.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
