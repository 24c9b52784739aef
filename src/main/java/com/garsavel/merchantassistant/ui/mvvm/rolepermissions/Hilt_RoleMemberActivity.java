/*
 * Generic Hilt base for RoleMemberActivity on top of BaseDaggerActivity, with P as its
 * BaseViewModel type. Construction registers a context listener that performs one-time injection.
 * onCreate fetches the saved-state holder from the component manager, and onDestroy clears it.
 * lazyComponentManager is the single path to the ActivityComponentManager and creates it on first
 * use. Context listeners are dispatched from ComponentActivity's onCreate before its body
 * continues, so fields are injected before the holder is initialised.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RoleMemberActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
    /**
     * Volatile gives safe publication for the double-checked creation in lazyComponentManager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection if inject is called again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_RoleMemberActivity() {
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

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder is seeded with default creation extras; a still-valid holder
        // keeps its existing contents.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The first check avoids locking on later calls; the second, under the lock, keeps
        // concurrent callers from creating two managers.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never got as far as initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so re-entry skips injection; the cast fails unless this is a
            // RoleMemberActivity.
            injected = true;
            ((RoleMemberActivity_GeneratedInjector) generatedComponent()).injectRoleMemberActivity((RoleMemberActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the ViewModels it provides; other classes are created by the superclass
        // factory it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
