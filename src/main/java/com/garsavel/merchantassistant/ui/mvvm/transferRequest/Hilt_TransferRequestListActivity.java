/*
 * Connects Hilt dependency injection to the transfer request list screen, sitting between
 * SimpleBaseOrderListAty2 and the concrete TransferRequestListActivity. The constructor registers
 * a listener, so inject() runs once the activity's context becomes available. inject() asks a
 * lazily created ActivityComponentManager for the activity component and passes the concrete
 * activity to that component's injector. onCreate later takes a SavedStateHandleHolder from the
 * same manager, and onDestroy clears it. The default ViewModel factory is wrapped so that
 * Hilt-bound view models are resolved through this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.SimpleBaseOrderListAty2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TransferRequestListActivity<P extends BaseViewModel> extends SimpleBaseOrderListAty2<P> implements GeneratedComponentManager {
    /**
     * volatile makes a fully built manager visible to other threads once it is assigned, which the
     * double-checked locking in activityComponentManager depends on.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection if the context-available event is dispatched more than
     * once.
     */
    private boolean injected = false;
    /**
     * Stays null until onCreate has run, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TransferRequestListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is registered in the constructor, so it is in place before any lifecycle
        // callback can fire.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_TransferRequestListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Only an invalid holder is given the activity's default creation extras; a valid holder
        // keeps the extras it already has.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models Hilt knows about come from the component
        // and all others fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Exposes the component manager through the generic interface type.
    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    /**
     * The first null check skips the lock on every later call; the second check, inside the lock,
     * stops two racing threads from each creating a manager.
     */
    public final ActivityComponentManager activityComponentManager() {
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
     * Left public and non-final so a subclass can replace how the manager is built;
     * activityComponentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns
            // without injecting again.
            this.injected = true;
            ((TransferRequestListActivity_GeneratedInjector) generatedComponent()).injectTransferRequestListActivity((TransferRequestListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; if nothing has touched the component manager yet, this call
        // creates it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before onCreate reached
        // initSavedStateHandleHolder.
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
