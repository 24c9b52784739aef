/*
 * Base activity that brings Hilt injection to the price-level selection screen through an
 * ActivityComponentManager. A context-available listener added in the constructor runs inject()
 * once, casting the component to PriceLevelSelectAty_GeneratedInjector to fill the
 * PriceLevelSelectAty subclass. One lazily created manager backs generatedComponent,
 * componentManager and the SavedStateHandleHolder that onCreate fetches. onDestroy clears that
 * holder. getDefaultViewModelProviderFactory is wrapped so Hilt can create the screen's
 * ViewModels.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PriceLevelSelectAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager created on one thread is fully visible to the unlocked null check
     * on another.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;
    /**
     * Once true, later inject calls return without touching the component.
     */
    private boolean injected;

    /**
     * Stays null until onCreate runs, which is why onDestroy clears it only when it is non-null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Hand the default creation extras to the holder when it asks for them.
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        // A holder that is already valid keeps its extras. Only an invalid one receives the
        // activity's default creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public Hilt_PriceLevelSelectAty() {
        componentManagerLock = new Object();
        // Both fields are assigned before the listener goes in, so the first inject call finds
        // injected false.
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The manager needs the activity's context, which does not exist during construction, so
        // injection waits for this callback.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManagerInternal() {
        // The first check avoids locking once the manager exists. The second, under the lock,
        // makes sure only one of two racing threads creates it.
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
     * Hook a subclass can override. componentManagerInternal calls it once per instance at most.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call so that a second inject call does nothing. The casts
            // fail with ClassCastException unless the component implements the injector and this
            // object is a PriceLevelSelectAty.
            injected = true;
            ((PriceLevelSelectAty_GeneratedInjector) this.generatedComponent()).injectPriceLevelSelectAty((PriceLevelSelectAty) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory result;
        // Wraps super's factory: Hilt builds the ViewModels it knows, and the rest fall through to
        // that factory.
        result = DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, when the default creation extras can be read.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the reference kept by the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
