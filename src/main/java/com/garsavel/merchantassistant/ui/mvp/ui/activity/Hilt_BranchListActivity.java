/*
 * Adds dependency injection and view-model support to a generic dagger base activity for
 * BranchListActivity, passing its view-model type P through. The constructor installs a
 * context-available listener that triggers inject. inject casts the component from a lazily
 * created ActivityComponentManager and injects the concrete activity. After super.onCreate the
 * manager's SavedStateHandleHolder receives default creation extras. onDestroy clears the holder,
 * and the default view-model factory is wrapped so component view models can be built.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class Hilt_BranchListActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
/**
 * Created lazily by activityComponentManager; volatile so the null check outside the lock reads a
 * fully constructed manager.
 */
private volatile ActivityComponentManager componentManager;

private final Object componentManagerLock = new Object();
/**
 * Makes inject idempotent: the second and later calls do nothing.
 */
private boolean injected = false;

public  Hilt_BranchListActivity() {
    super();
    // The listener must be registered in the constructor to be present when creation reports the
    // context as available.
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
public void inject() {
    // The cast below expects this object to be a BranchListActivity; a different subclass would
    // raise ClassCastException.
    if (!injected) {
        injected = true;

        ((BranchListActivity_GeneratedInjector) generatedComponent()).injectBranchListActivity(((BranchListActivity)this));
    }
}

    private SavedStateHandleHolder savedStateHandleHolder;

    // Hands the default view model creation extras to the holder when it has none yet.
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Only a holder still marked invalid receives extras; one that is already set keeps its
        // own.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(
                    getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate so the base activity's creation is complete before the
        // extras are taken.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onDestroy runs although initSavedStateHandleHolder never assigned
        // the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager(){
        // First check skips the lock once a manager exists; the second, under the lock, prevents
        // two managers being built concurrently.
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
     * Public extension point for the manager; called at most once per activity by
     * activityComponentManager while holding the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback delegate inside the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
