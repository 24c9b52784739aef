/*
 * Lets a settings activity take part in Hilt injection and Hilt view-model creation. A
 * context-available listener added in the constructor calls inject, which injects once through the
 * component of a lazily built ActivityComponentManager. After super.onCreate, the manager's
 * SavedStateHandleHolder is stored and, if invalid, given default creation extras. onDestroy
 * clears that holder, and the default view-model factory is wrapped by Hilt's.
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

public abstract class Hilt_FreshMoreTimesGenerateOrderSettingActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so a manager published under the lock is seen whole by threads that take the
     * unlocked fast path.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a later call to inject returns without touching the component.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FreshMoreTimesGenerateOrderSettingActivity() {
        _initHiltInternal();
    }

    public void inject() {
        if (!this.injected) {
            // Only a FreshMoreTimesGenerateOrderSettingActivity passes the cast; any other
            // subclass makes it throw.
            this.injected = true;
            ((FreshMoreTimesGenerateOrderSettingActivity_GeneratedInjector) generatedComponent()).injectFreshMoreTimesGenerateOrderSettingActivity((FreshMoreTimesGenerateOrderSettingActivity) this);
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FreshMoreTimesGenerateOrderSettingActivity.this.inject();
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
        // Double-checked locking: the outer check avoids locking after creation, and the inner one
        // ensures only one manager is created per instance.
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
        // Extras are only supplied when the holder reports itself invalid, so a holder that
        // already carries extras is left unchanged.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate never stored the holder, in which case there is nothing to clear.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
