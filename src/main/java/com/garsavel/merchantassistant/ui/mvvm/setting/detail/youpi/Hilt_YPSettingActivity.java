/*
 * Supplies YPSettingActivity with its dependency injection, its view model factory and its
 * saved-state handle. The activity component manager is created once, on first use, behind a lock.
 * The constructor registers a context-available listener that calls inject. As a result, fields
 * are filled during the super.onCreate chain, before a subclass's onCreate continues. onCreate
 * then binds the saved-state holder, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_YPSettingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until onCreate runs, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built manager without
     * taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent: the first call wins and later calls return at once.
     */
    private boolean injected = false;

    public Hilt_YPSettingActivity() {
        // Registering in the constructor puts the listener in place before the activity can
        // receive its context, so injection is never skipped.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_YPSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid, so a holder that is already
        // valid keeps its existing extras.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock after the first creation, and
     * the second test inside the lock stops two racing threads from both creating a manager.
     */
    public final ActivityComponentManager lazyComponentManager() {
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
     * lazyComponentManager calls this at most once per instance, and caches the result.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a reentrant inject call made during
            // injection does nothing.
            this.injected = true;
            ((YPSettingActivity_GeneratedInjector) generatedComponent()).injectYPSettingActivity((YPSettingActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context-available listener has already
        // injected and created the component manager.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }
}
