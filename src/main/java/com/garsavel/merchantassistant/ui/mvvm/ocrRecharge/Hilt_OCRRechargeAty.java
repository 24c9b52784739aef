/*
 * Base activity that connects OCRRechargeAty to Hilt. A context-available listener registered in
 * the constructor calls inject, which builds a single ActivityComponentManager on first use and
 * casts its component to the injector. onCreate then fetches the manager's SavedStateHandleHolder,
 * and onDestroy clears it. The default view model factory goes through Hilt, with super's factory
 * passed along as the fallback.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_OCRRechargeAty extends BaseActivity implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked first read in componentManagerInternal sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Stops repeat injection, but it is neither volatile nor locked, so it only guards against
     * repeat calls on one thread.
     */
    private boolean injected = false;


    public Hilt_OCRRechargeAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity fires this listener inside onCreate before the super call returns, so
        // injection has run by the time this class's onCreate reaches initSavedStateHandleHolder.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        // An invalid holder receives the activity's default ViewModel creation extras; a valid one
        // keeps what it has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Throws ClassCastException unless the component implements OCRRechargeAty_GeneratedInjector
     * and this object is an OCRRechargeAty.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((OCRRechargeAty_GeneratedInjector) generatedComponent())
                    .injectOCRRechargeAty((OCRRechargeAty) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the component manager and injection are in place
        // only after the listener has fired.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
