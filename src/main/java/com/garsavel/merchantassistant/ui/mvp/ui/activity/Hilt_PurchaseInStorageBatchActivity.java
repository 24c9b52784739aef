/*
 * Connects a PurchaseInStorageBatchActivity to its Hilt component, sitting between that activity
 * and BaseDaggerActivity. A context listener added in the constructor calls inject once, which
 * builds the ActivityComponentManager on first use and hands the activity to its injector.
 * onCreate then takes the manager's SavedStateHandleHolder and onDestroy clears it. The view-model
 * factory is also routed through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to PurchaseInStorageBatchActivity, so any other subclass would throw
 * ClassCastException when injected.
 */
abstract class Hilt_PurchaseInStorageBatchActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in activityComponentManager sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PurchaseInStorageBatchActivity() {
        // Injection is deferred to the context listener because the constructor runs before the
        // activity has a context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PurchaseInStorageBatchActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = activityComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock because another thread may have set the field after
                // the first check; without this second check, two managers could be built.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag flips before the injector call, so any later or re-entrant call returns without
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((PurchaseInStorageBatchActivity_GeneratedInjector) generatedComponent()).injectPurchaseInStorageBatchActivity((PurchaseInStorageBatchActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null if onCreate never reached initSavedStateHandleHolder, so clear runs only on a
        // holder that was stored.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
