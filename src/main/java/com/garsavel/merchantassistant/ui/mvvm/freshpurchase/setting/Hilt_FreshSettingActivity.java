/*
 * Enables Hilt injection for a settings activity. The constructor registers a context-available
 * listener that calls inject. inject injects once through the component of an
 * ActivityComponentManager created lazily with double-checked locking. onCreate stores the
 * manager's SavedStateHandleHolder, giving an invalid one the default view-model creation extras,
 * and onDestroy clears it. The default view-model factory is replaced by Hilt's factory wrapping
 * the inherited one.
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

public abstract class Hilt_FreshSettingActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked locking in activityComponentManager returns a fully built
     * manager on every thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stops repeated inject calls from injecting again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FreshSettingActivity() {
        _initHiltInternal();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FreshSettingActivity_GeneratedInjector) generatedComponent()).injectFreshSettingActivity((FreshSettingActivity) this);
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FreshSettingActivity.this.inject();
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
        // The unlocked check skips locking once built; the locked recheck prevents a second
        // manager when two threads race.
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
        // Only an invalid holder is given the default creation extras.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate did not store the holder, so nothing is cleared.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
