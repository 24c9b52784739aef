/*
 * Connects a settings activity to Hilt for field injection and view-model creation. The
 * constructor adds a context-available listener whose callback runs inject. inject injects the
 * concrete subclass once through the component of a lazily created ActivityComponentManager. In
 * onCreate the manager's SavedStateHandleHolder is stored and seeded with default creation extras
 * if invalid; onDestroy clears it.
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

public abstract class Hilt_FreshPurchaseCostEditActivity extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked read in activityComponentManager sees either null or a completely
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Prevents a second injection if the context-available callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FreshPurchaseCostEditActivity() {
        _initHiltInternal();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FreshPurchaseCostEditActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseCostEditActivity((FreshPurchaseCostEditActivity) this);
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FreshPurchaseCostEditActivity.this.inject();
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
        // The outer null check avoids locking on every call; the inner one stops two threads that
        // both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so a subclass may return a different manager; activityComponentManager
     * calls it only while the field is null.
     */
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
        // An invalid holder receives the default creation extras; otherwise its existing extras
        // are kept.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null-checked because the field is only assigned in onCreate.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
