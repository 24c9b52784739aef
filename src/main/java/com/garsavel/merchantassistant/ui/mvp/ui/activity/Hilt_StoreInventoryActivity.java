/*
 * Adds Hilt injection to StoreInventoryActivity, built on BaseDaggerActivity and passing the
 * BaseViewModel-bound type parameter P straight through to it. A constructor-registered context
 * listener calls inject(). inject() gets the component from a lazily built, lock-guarded
 * ActivityComponentManager and injects the concrete activity once. The same manager provides the
 * SavedStateHandleHolder set up in onCreate and cleared in onDestroy. View models are created
 * through the component's factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_StoreInventoryActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile because getComponentManager reads it outside the lock and must not see a
     * half-initialised manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_StoreInventoryActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Runs when the activity gets a context, so injection needs no explicit
                        // call from the subclass.
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager()
                .getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids synchronising after creation; the inner check under the lock
        // makes sure only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which stays in use for view models the
        // component does not provide.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Once the flag is true, further calls do nothing; the cast fails unless this is a
            // StoreInventoryActivity.
            injected = true;
            ((StoreInventoryActivity_GeneratedInjector) generatedComponent()).injectStoreInventoryActivity((StoreInventoryActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, the holder is taken from the component manager and given extras if
        // invalid.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate did not get as far as assigning the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
