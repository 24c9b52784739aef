/*
 * Wires dependency injection into ShelvesOutGoodsAty; inject() casts this to that class, so an
 * instance of any other subclass fails there with ClassCastException. The constructor registers a
 * listener that calls inject() once a context exists. inject() takes the component from a lazily
 * created ActivityComponentManager, casts it to ShelvesOutGoodsAty_GeneratedInjector and passes
 * the activity in. onCreate then prepares the manager's SavedStateHandleHolder and onDestroy
 * clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelvesOutGoodsAty extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile so a thread that skips the lock in activityComponentManager() sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so fields are injected at most once per instance, even if the listener fires
     * again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ShelvesOutGoodsAty() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ShelvesOutGoodsAty.this.inject();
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
        // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
        // inside the lock stops two racing threads from each creating a manager.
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
            ((ShelvesOutGoodsAty_GeneratedInjector) generatedComponent()).injectShelvesOutGoodsAty((ShelvesOutGoodsAty) this);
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
        // Null when onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }


}
