/*
 * Adds injection to PromotionListSelectAty, passing its Serializable element type T straight to
 * BaseSelectActivity. The constructor registers a context-available listener whose inject() pulls
 * the component from a lazily made ActivityComponentManager and injects the activity. That manager
 * also yields the SavedStateHandleHolder, which onCreate prepares and onDestroy clears. View
 * models come from the activity factory wrapped around the inherited one.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity;

import java.io.Serializable;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PromotionListSelectAty<T extends Serializable> extends BaseSelectActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile because the first null check happens outside the lock; assignment happens only
     * inside it.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the injector runs at most once per activity instance.
     */
    private boolean injected = false;

    public Hilt_PromotionListSelectAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        //noinspection Convert2Lambda
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
        // When the holder is invalid it is given the default creation extras; a valid holder keeps
        // its state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * getOrCreateComponentManager calls this once, under the lock; an override here swaps the
     * manager for every caller.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The cast targets the raw PromotionListSelectAty type, so T plays no part; a component
        // lacking the injector interface throws ClassCastException.
        if (!injected) {
            injected = true;
            ((PromotionListSelectAty_GeneratedInjector) generatedComponent())
                    .injectPromotionListSelectAty((PromotionListSelectAty) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the same manager that inject() used, fetched once super.onCreate
        // returns.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initSavedStateHandleHolder assigned
        // the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Component-bound view models are created through the component; any others use the
        // default factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
