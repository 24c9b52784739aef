/*
 * Base activity that wires FreshPurchaseWaveEditActivity into Hilt and passes its view model type
 * P, bounded by BaseViewModel, on to BaseDaggerActivity. A lazily built component manager supplies
 * the activity component, which injects the activity once its context is available. The same
 * manager hands out the saved-state holder, which onCreate sets up and onDestroy clears. The
 * default ViewModel factory is wrapped so Hilt can create view models here.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FreshPurchaseWaveEditActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lets inject run its injector only once per activity instance.
     */
    private boolean injected = false;

    public Hilt_FreshPurchaseWaveEditActivity() {
        super();
        // Registering the listener in the constructor makes injection happen as soon as the
        // context is available.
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

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // check inside the lock keeps two racing threads from creating two managers.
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

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Setting the flag before calling the injector makes a re-entrant call during
            // injection a no-op.
            injected = true;
            ((FreshPurchaseWaveEditActivity_GeneratedInjector) generatedComponent())
                    .injectFreshPurchaseWaveEditActivity((FreshPurchaseWaveEditActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder is fetched only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against destruction before onCreate set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory create injected view models and fall back to the base
        // factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Extras are written only when the holder reports itself invalid, so a valid holder keeps
        // its current extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
