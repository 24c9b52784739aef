/*
 * Links an activity to Dagger Hilt around a single, lazily built ActivityComponentManager that
 * getComponentManager hands to every caller. The constructor's listener injects
 * MultipleCustomerActivity when the context becomes available. onCreate subsequently binds the
 * saved-state holder from that manager, and onDestroy clears it. View models are created through
 * Hilt's factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Only MultipleCustomerActivity can extend this class, since inject casts this to that type.
 */
public abstract class Hilt_MultipleCustomerActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MultipleCustomerActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The constructor is the point where the listener is guaranteed to be registered before
        // onCreate signals context availability.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MultipleCustomerActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // The holder is given the default creation extras only when it reports isInvalid; a valid
        // holder is not changed.
        if (componentManager.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Wraps the default view model factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for view models that Hilt does not provide fall through to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Checked and set before injecting, so the component injects this instance only once even
        // if the listener runs again.
        if (!this.injected) {
            this.injected = true;
            ((MultipleCustomerActivity_GeneratedInjector) generatedComponent()).injectMultipleCustomerActivity((MultipleCustomerActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Context-available listeners fire inside super.onCreate in the AndroidX activity, so
        // injection precedes binding the holder.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when initSavedStateHandleHolder was never reached, and then clearing is skipped.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // First check skips the lock once the volatile field is set. The second, inside the lock,
        // makes concurrent first callers share a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
