/*
 * Adds dependency injection to PromotionListActivity, which extends BaseActivity. When a context
 * becomes available, the listener from the constructor runs inject(), which asks the shared
 * ActivityComponentManager for its component and injects this activity. The same manager backs
 * generatedComponent() and hands out the SavedStateHandleHolder that onCreate stores and onDestroy
 * clears.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PromotionListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until first requested; volatile pairs with the synchronized block for double-checked
     * creation.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection if the context-available callback runs again.
     */
    private boolean injected = false;

    public Hilt_PromotionListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        //noinspection Convert2Lambda
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default ViewModel creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Invoked once per instance while componentManagerLock is held; a subclass can override it to
     * return a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Flag first, then inject; a component that does not implement
        // PromotionListActivity_GeneratedInjector makes the cast throw.
        if (!injected) {
            injected = true;
            ((PromotionListActivity_GeneratedInjector) generatedComponent())
                    .injectPromotionListActivity((PromotionListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only after the base class has finished its own onCreate.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is skipped if it was never assigned because onCreate did not get that far.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns a wrapper that serves component-bound view models and delegates the rest to the
        // base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
