/*
 * Base activity for MoveGoodsByCardBoardAty that wires Hilt injection and the Hilt ViewModel
 * factory. The constructor registers a context-available listener so that injection runs once a
 * context exists. The component comes from a lazily created ActivityComponentManager that all
 * accessors share. onCreate stores the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MoveGoodsByCardBoardAty extends BaseActivity implements GeneratedComponentManager {
    /**
     * The field is volatile so that the double-checked locking in activityComponentManager()
     * publishes a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MoveGoodsByCardBoardAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MoveGoodsByCardBoardAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // A valid holder needs nothing more, and only an invalid holder receives the default
        // ViewModel creation extras.
        if (!this.savedStateHandleHolder.isInvalid()) {
            return;
        }
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so any later or re-entrant call does nothing. The
            // cast requires this object to be a MoveGoodsByCardBoardAty.
            this.injected = true;
            ((MoveGoodsByCardBoardAty_GeneratedInjector) generatedComponent()).injectMoveGoodsByCardBoardAty((MoveGoodsByCardBoardAty) this);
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
        // The holder is null if onCreate never reached initSavedStateHandleHolder, and this check
        // skips clearing in that case.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager activityComponentManager() {
        // The unlocked check keeps later calls cheap, and the second check inside the lock stops
        // two threads from each creating a manager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
