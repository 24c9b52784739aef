/*
 * Connects an activity to Dagger Hilt. getComponentManager lazily builds one
 * ActivityComponentManager per instance, and every other method reaches the component through it.
 * The constructor registers a listener that injects LoginActivity, and onCreate then binds the
 * saved-state holder from the same manager. onDestroy clears that holder, and view models are
 * built through Hilt's factory.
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
 * inject casts this to LoginActivity, so that class is the only valid subclass; any other subclass
 * would fail with a ClassCastException.
 */
abstract class Hilt_LoginActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_LoginActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is added in the constructor so it already exists when onCreate dispatches
        // context-available callbacks.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // Extras are set only when the holder reports itself invalid; a valid holder keeps what it
        // already has.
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
        // Hilt's activity factory falls back to the superclass factory for view models that Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Injection runs at most once per instance, so a second context-available callback does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The AndroidX activity fires context-available listeners inside super.onCreate, so
        // injection has finished before the holder is bound.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if initSavedStateHandleHolder never ran, and then nothing is cleared.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field keeps later reads lock-free. The second check
        // under the lock stops two threads that both saw null from each creating a manager.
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
