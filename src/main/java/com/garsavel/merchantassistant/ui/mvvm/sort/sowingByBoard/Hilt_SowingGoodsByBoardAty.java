/*
 * Hooks Hilt injection into the lifecycle of SowingGoodsByBoardAty. The constructor registers a
 * context-available listener whose inject() call asks the lazily built activity component for the
 * injector and passes in this activity as the concrete subclass. onCreate then takes the
 * saved-state holder from the same component manager, and onDestroy clears it. View models made
 * through the default factory go through Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SowingGoodsByBoardAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads skipping the lock in lazyComponentManager still see a manager
     * published inside the lock in full.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null until onCreate sets it, hence the null check in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() run at most once, even if the context listener fires again.
     */
    private boolean injected = false;

    public Hilt_SowingGoodsByBoardAty() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Reached from lazyComponentManager while the lock is held, so through that path one manager
     * is built per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory so that view models this activity
        // requests can be built with injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SowingGoodsByBoardAty_GeneratedInjector) generatedComponent()).injectSowingGoodsByBoardAty(((SowingGoodsByBoardAty) this));
        }
    }

    // Passes the default view-model creation extras to the holder when it asks for them.
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = (lazyComponentManager()).getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
