/*
 * Connects ProcurementPlanDetailActivity, a BaseOrderDetailAty subclass, to a Hilt activity
 * component. T, bounded by DetailBean, and P, bounded by BaseViewModel, are passed unchanged to
 * the base. A context listener registered in the constructor calls inject, which takes the
 * component from a lazily created ActivityComponentManager. The SavedStateHandleHolder comes from
 * that same manager; onCreate sets it and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_ProcurementPlanDetailActivity<T extends DetailBean, P extends BaseViewModel> extends BaseOrderDetailAty<T, P> implements GeneratedComponentManager {
    /**
     * Volatile, so a manager written under the lock is fully visible to the unlocked read in
     * componentManagerInternal.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ProcurementPlanDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The listener calls inject once a context is available. The injected flag turns
                // any further call into a no-op.
                Hilt_ProcurementPlanDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // The default creation extras are applied only to an invalid holder.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels Hilt knows are built from the component. The superclass factory handles all
        // the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked before injecting. The cast means this instance must be a
        // ProcurementPlanDetailActivity.
        this.injected = true;
        ((ProcurementPlanDetailActivity_GeneratedInjector) generatedComponent()).injectProcurementPlanDetailActivity((ProcurementPlanDetailActivity) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Follows super.onCreate, so the component manager already exists from injection and is
        // reused here.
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

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked creation. The outer check skips the lock once set, and the inner one
        // prevents a second manager.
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
