/*
 * Injects StatusActivity through Hilt while extending BaseActivity. inject() runs from a context
 * listener registered at construction time. It reads the component from an
 * ActivityComponentManager that is built on first use under a lock, and it injects the activity
 * once. onCreate takes the manager's SavedStateHandleHolder and fills in creation extras if it is
 * invalid; onDestroy clears it. View models are created through Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_StatusActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Shared by all callers of getComponentManager; volatile makes a manager assigned under the
     * lock visible to later unlocked reads.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_StatusActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added during construction, before any context exists, so inject() runs as soon as one is
        // attached.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager()
                .getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking ensures concurrent first calls end up with the same single
        // manager.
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

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt's factory
        // does not create.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // A repeat call skips injection because the flag is already true; the cast needs this
            // object to be a StatusActivity.
            injected = true;
            ((StatusActivity_GeneratedInjector) generatedComponent()).injectStatusActivity((StatusActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder comes from the same component manager used for injection.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Guards against a null holder when onCreate ended before assigning the field.
            savedStateHandleHolder.clear();
        }
    }
}
