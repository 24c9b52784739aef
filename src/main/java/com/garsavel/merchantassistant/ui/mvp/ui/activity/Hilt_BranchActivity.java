/*
 * Adds dependency injection and view-model support to a generic dagger base activity for
 * BranchActivity, keeping the view-model type parameter P. A listener registered in the
 * constructor calls inject when a context becomes available. inject hands the activity to the
 * component held by a lazily created ActivityComponentManager. onCreate gives the manager's
 * SavedStateHandleHolder default creation extras, onDestroy clears it, and the default view-model
 * factory is wrapped around the superclass one.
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

abstract class Hilt_BranchActivity<P extends BaseViewModel > extends BaseDaggerActivity<P> implements GeneratedComponentManager {
/**
 * Stays null until the first activityComponentManager call; volatile makes the unlocked read safe
 * to trust once non-null.
 */
private volatile ActivityComponentManager componentManager;

private final Object componentManagerLock = new Object();
/**
 * Guard flag so that repeated listener callbacks or direct calls inject only once.
 */
private boolean injected = false;

public  Hilt_BranchActivity() {
    super();
    // Done in the constructor so the listener exists before creation dispatches context
    // availability.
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
    // The cast below requires this instance to be a BranchActivity; another subclass would throw
    // ClassCastException.
    if (!injected) {
        injected = true;

        ((BranchActivity_GeneratedInjector) generatedComponent()).injectBranchActivity(((BranchActivity)this));
    }
}

    private SavedStateHandleHolder savedStateHandleHolder;

    // Hands the default view model creation extras to the holder when it has none yet.
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Extras are set only on a holder that is still invalid, so an existing holder is left
        // untouched.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(
                    getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Ordered after super.onCreate so the base activity has finished its own creation before
        // the extras are read.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed without onCreate having assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager(){
        // The lock is taken only while the manager is missing; the repeated check inside keeps
        // creation to one manager.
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
     * Overridable hook for the manager instance; activityComponentManager invokes it at most once,
     * inside the lock.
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
        // Wraps the superclass factory, which remains the delegate for view models outside the
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
