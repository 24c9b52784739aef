/*
 * Base class that wires Hilt injection and view-model state into the branch-set activity. The
 * constructor registers a context-available listener, so inject runs once the activity has a
 * context. The injected flag stops repeated calls from injecting twice. The component manager is
 * created lazily on first use and backs both injection and the saved-state holder. onCreate sets
 * that holder up after super.onCreate, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FreshPurchaseRequestBranchSetActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FreshPurchaseRequestBranchSetActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        // Only an invalid holder receives the default view-model creation extras; a valid one
        // keeps the extras it already holds.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt's activity factory, and the result replaces it
        // as the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing.
            injected = true;
            ((FreshPurchaseRequestBranchSetActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseRequestBranchSetActivity(((FreshPurchaseRequestBranchSetActivity) this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Runs after super.onCreate, so the holder is set up only once the base activity has done
        // its own creation work.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives without initSavedStateHandleHolder having
        // run.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManagerInternal() {
        // Because the field is volatile, this first read without the lock never sees a partly
        // constructed manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
