/*
 * Base activity that sets up dependency injection for ShelvesOutDetailAty. The constructor
 * registers a listener so injection runs once the context is available. The component manager is
 * created lazily on first use and shared by generatedComponent, inject and the saved-state holder.
 * onCreate obtains the saved-state holder after the superclass has run, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelvesOutDetailAty extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile makes the fully built manager visible to other threads that read it outside the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null until onCreate has run, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject so that a second call does nothing.
     */
    private boolean injected = false;

    public Hilt_ShelvesOutDetailAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ShelvesOutDetailAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Runs after super.onCreate, so the holder is fetched only once the activity has been
        // created.
        this.savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Extras are filled in only when the holder reports itself invalid. A holder that is
        // already valid keeps what it has.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        // Called only through activityComponentManager, which stores the result, so a manager is
        // created once per activity.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so view models are created
        // through the injection-aware factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so an injection that throws is not tried
            // again.
            this.injected = true;
            ((ShelvesOutDetailAty_GeneratedInjector) generatedComponent()).injectShelvesOutDetailAty((ShelvesOutDetailAty) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two managers.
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
