/*
 * Wires a settings activity into Hilt injection and view-model creation. The constructor registers
 * a listener that calls inject when the context becomes available. inject casts the component from
 * a lazily built ActivityComponentManager to this activity's injector. onCreate then takes the
 * manager's SavedStateHandleHolder and seeds it with default extras when invalid, and onDestroy
 * clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FreshMoreTimesGenerateInboundSettingActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked locking in activityComponentManager never hands another
     * thread a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject so a repeated context-available callback cannot inject the fields twice.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FreshMoreTimesGenerateInboundSettingActivity() {
        _initHiltInternal();
    }

    /**
     * The cast throws ClassCastException unless this object is a
     * FreshMoreTimesGenerateInboundSettingActivity.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FreshMoreTimesGenerateInboundSettingActivity_GeneratedInjector) generatedComponent()).injectFreshMoreTimesGenerateInboundSettingActivity((FreshMoreTimesGenerateInboundSettingActivity) this);
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FreshMoreTimesGenerateInboundSettingActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // the lock stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // An invalid holder has no extras yet, so it gets the activity's default creation extras;
        // a valid one keeps what it already holds.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // The field is only set once onCreate reaches initSavedStateHandleHolder, so it can still
        // be null here.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
