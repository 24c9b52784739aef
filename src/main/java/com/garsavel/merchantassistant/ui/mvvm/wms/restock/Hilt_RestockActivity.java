/*
 * Base activity that wires Hilt injection into RestockActivity. A context-available listener
 * registered in the constructor calls inject(), which runs only once. inject() obtains the
 * component from the ActivityComponentManager, which is created lazily under a lock, and passes
 * the activity to RestockActivity_GeneratedInjector. onCreate keeps the manager's
 * SavedStateHandleHolder, onDestroy clears it, and the view-model factory is wrapped so that Hilt
 * view models resolve.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_RestockActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Ensures that repeated context-available events inject fields only once.
     */
    private boolean injected = false;
    /**
     * Null before onCreate, which is why onDestroy guards against null before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_RestockActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so that injection happens when the Context first becomes
        // available, ahead of the subclass's own setup.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RestockActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManager_2().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // When the holder reports itself invalid, it is given the default view-model creation
        // extras.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return componentManager_2();
    }

    public ActivityComponentManager createComponentManager() {
        // Builds a new manager bound to this activity. componentManager_2 calls it at most once
        // per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models not managed by Hilt can still be
        // created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RestockActivity_GeneratedInjector) generatedComponent()).injectRestockActivity((RestockActivity) this);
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

    /**
     * Double-checked locking on a volatile field. The unlocked read avoids locking once the
     * manager exists, and the locked recheck stops duplicate creation.
     */
    public final ActivityComponentManager componentManager_2() {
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
