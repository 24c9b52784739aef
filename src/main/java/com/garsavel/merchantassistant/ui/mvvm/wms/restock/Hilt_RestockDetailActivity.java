/*
 * Base activity that wires Hilt injection into RestockDetailActivity. The constructor registers a
 * context-available listener whose call to inject() injects fields once, through the component
 * held by a lazily built ActivityComponentManager. onCreate stores that manager's
 * SavedStateHandleHolder and onDestroy clears it. getDefaultViewModelProviderFactory wraps the
 * default factory so that Hilt can build this screen's view models.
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

public abstract class Hilt_RestockDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Flag that limits field injection to a single run per activity instance.
     */
    private boolean injected = false;
    /**
     * Remains null until onCreate, so onDestroy clears it only if it was obtained.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_RestockDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Attached in the constructor so that injection runs as soon as a Context exists, before
        // fields are used during creation.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RestockDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManager_2().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder receives the activity's default view-model creation extras.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return componentManager_2();
    }

    public ActivityComponentManager createComponentManager() {
        // Hook that componentManager_2 uses the first time a manager is needed. Each call makes a
        // new manager.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for view models that Hilt does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RestockDetailActivity_GeneratedInjector) generatedComponent()).injectRestockDetailActivity((RestockDetailActivity) this);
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
     * Double-checked locking. The volatile field makes the fast path safe to read, and the recheck
     * inside the lock prevents two managers being built.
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
