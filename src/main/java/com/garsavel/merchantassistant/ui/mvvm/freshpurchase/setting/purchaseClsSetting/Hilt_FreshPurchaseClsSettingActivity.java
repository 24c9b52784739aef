/*
 * Base class that wires dependency injection into FreshPurchaseClsSettingActivity. The constructor
 * registers a listener that calls inject once a context exists. inject uses the component from a
 * lazily built ActivityComponentManager to inject the activity a single time. onCreate links the
 * saved-state holder to default creation extras, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshPurchaseClsSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile lets the double-checked read in lazyComponentManager see a fully built manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set on the first inject so later calls do nothing.
     */
    private boolean injected = false;

    public Hilt_FreshPurchaseClsSettingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener runs when the activity's context becomes available, so injection happens
        // before subclass code in onCreate reads injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FreshPurchaseClsSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = lazyComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // Extras are set only when the holder reports invalid, so a valid holder keeps the extras
        // it has.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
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
        // Passes the inherited factory to DefaultViewModelFactories and returns the factory it
        // builds for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The first check skips the lock once a manager exists. The second check, inside the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection does not
            // inject twice.
            this.injected = true;
            ((FreshPurchaseClsSettingActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseClsSettingActivity((FreshPurchaseClsSettingActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already run inject.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // The holder is null if onCreate never reached initSavedStateHandleHolder, so the check
        // avoids a NullPointerException.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
