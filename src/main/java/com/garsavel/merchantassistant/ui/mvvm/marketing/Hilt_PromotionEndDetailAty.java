/*
 * Injects PromotionEndDetailAty's dependencies on top of BaseOrderDetailAty. A listener registered
 * in the constructor calls inject() once a context is available. One lazily built
 * ActivityComponentManager serves inject(), generatedComponent() and the saved-state holder.
 * onCreate takes that holder from the manager and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PromotionEndDetailAty extends BaseOrderDetailAty implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in getOrCreateComponentManager sees a fully built
     * manager; it stays null until the first call.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated context-available callback never injects the same
     * activity twice.
     */
    private boolean injected = false;

    public Hilt_PromotionEndDetailAty() {
        // Registered in the constructor so the listener is already in place when the activity
        // first gets a context.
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
        // Extras are attached only when the holder reports itself invalid; a valid holder is left
        // unchanged.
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
     * Runs at most once per activity, under componentManagerLock; a subclass may override it to
     * supply another manager.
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
        // The casts below throw ClassCastException unless the component implements the injector
        // interface and this object is a PromotionEndDetailAty.
        if (!injected) {
            injected = true;
            ((PromotionEndDetailAty_GeneratedInjector) generatedComponent())
                    .injectPromotionEndDetailAty((PromotionEndDetailAty) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never reached initSavedStateHandleHolder; then there is
        // nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models bound in the component come from it and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
