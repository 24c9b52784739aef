/*
 * Adds Hilt injection to a settings activity based on BaseActivity, and makes the activity's
 * default ViewModel factory Hilt-aware. A listener registered by the constructor calls inject()
 * when the context becomes available, and inject() uses a lazily built ActivityComponentManager to
 * inject the concrete PricingOptionsSettingActivity. onCreate takes a SavedStateHandleHolder from
 * that manager, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PricingOptionsSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the one-time creation inside the lock is visible to threads that read the
     * field without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PricingOptionsSettingActivity() {
        // Registering in the constructor puts the listener in place before creation dispatches
        // context availability.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PricingOptionsSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // Only an invalid holder is given the default ViewModel creation extras; a valid one
        // already has extras.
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
        // Public and overridable, so a subclass can supply its own manager;
        // componentManagerInternal calls it at most once.
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManagerInternal() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag before the injector call keeps a repeat call from injecting twice. The
        // cast below requires a PricingOptionsSettingActivity, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PricingOptionsSettingActivity_GeneratedInjector) generatedComponent()).injectPricingOptionsSettingActivity((PricingOptionsSettingActivity) this);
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
            // Clearing happens after super.onDestroy, and only if onCreate assigned a holder.
            extrasHolder.clear();
        }
    }
}
