/*
 * Gives ShelvesOutListAty its injected dependencies and view-model setup; inject() casts this to
 * ShelvesOutListAty, so any other subclass throws ClassCastException there. Injection runs from a
 * context-available listener added in the constructor and uses the component of an
 * ActivityComponentManager created on first use under a lock. onCreate gets the manager's
 * SavedStateHandleHolder and onDestroy clears it. getDefaultViewModelProviderFactory routes view
 * models through DefaultViewModelFactories.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelvesOutListAty extends BaseActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    /**
     * Dedicated lock object for creating the component manager, so the activity's own monitor is
     * not used.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ShelvesOutListAty() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ShelvesOutListAty.this.inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // Once created, the same manager is returned for the life of the activity.
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ShelvesOutListAty_GeneratedInjector) generatedComponent()).injectShelvesOutListAty((ShelvesOutListAty) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls activityComponentManager(), so the manager is created here if injection has not
        // created it already.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, and skipped when onCreate never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }


}
