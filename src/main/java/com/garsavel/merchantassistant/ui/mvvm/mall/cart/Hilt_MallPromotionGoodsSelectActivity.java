/*
 * Abstract base for MallPromotionGoodsSelectActivity that adds Hilt injection and saved-state
 * support. A listener registered in the constructor calls inject() when the context becomes
 * available. inject() casts the component from the lazily created ActivityComponentManager to
 * MallPromotionGoodsSelectActivity_GeneratedInjector and injects the activity. onCreate stores the
 * manager's SavedStateHandleHolder, and onDestroy clears it. The view-model factory is Hilt's
 * activity factory, which uses the superclass factory as its delegate.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MallPromotionGoodsSelectActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked read in activityComponentManager sees a manager that another
     * thread has fully built and stored.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only while the manager is first created; once it exists, reads do not lock.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second call to inject() from injecting the same instance again.
     */
    private boolean injected = false;
    /**
     * Stays null if onCreate has not run, which is why onDestroy tests it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MallPromotionGoodsSelectActivity() {
        // The listener must exist before the context appears, so it is added during construction
        // rather than in a lifecycle method.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MallPromotionGoodsSelectActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Creation extras are handed to the holder only when holder.isInvalid() returns true.
        SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return activityComponentManager();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager activityComponentManager() {
        // Double-checked: the outer test skips locking once the manager exists, and the inner test
        // keeps a second thread that also saw null from replacing it.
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
     * Creates a fresh manager on each call; activityComponentManager keeps the first result and
     * reuses it.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory to fall back on for view models it does
        // not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // If injected is already true, this returns at once. For example, a second
        // context-available callback injects nothing.
        if (this.injected) {
            return;
        }
        // Set before the injector runs, so a failure during injection is not retried by later
        // calls.
        this.injected = true;
        ((MallPromotionGoodsSelectActivity_GeneratedInjector) generatedComponent()).injectMallPromotionGoodsSelectActivity((MallPromotionGoodsSelectActivity) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate so the holder and its extras are read once the base activity
        // has run its own creation.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local and checked for null, so clear is skipped when no holder was stored.
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
