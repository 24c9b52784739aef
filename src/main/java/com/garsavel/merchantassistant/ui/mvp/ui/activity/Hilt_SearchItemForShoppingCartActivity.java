/*
 * Wires SearchItemForShoppingCartActivity into a Hilt activity component. A listener added in the
 * constructor fires when the context is available and calls inject(). inject() lazily creates the
 * ActivityComponentManager and lets its component inject the concrete subclass once. During
 * onCreate the same manager supplies the SavedStateHandleHolder, which onDestroy later clears.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SearchItemForShoppingCartActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile write and read make the double-checked build in lazyComponentManager publish a
     * complete manager to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so repeated context callbacks do not inject the fields twice.
     */
    private boolean injected = false;

    public Hilt_SearchItemForShoppingCartActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection cannot happen in the constructor itself because the activity has no context
        // yet, so it is queued until one exists.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SearchItemForShoppingCartActivity.this.inject();
            }
        });
    }

    // Hands the default creation extras to the holder when it has none yet
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in so that the activity-level factory wraps it, rather
        // than it being dropped.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // A second null check under the lock stops two threads from both creating a
                // manager after passing the first check.
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchItemForShoppingCartActivity_GeneratedInjector) this.generatedComponent()).injectSearchItemForShoppingCartActivity((SearchItemForShoppingCartActivity) this);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lazyComponentManager returns the manager already built during injection, or builds it
        // here, so the holder always comes from one component.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the holder was never assigned because onCreate did not reach it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
