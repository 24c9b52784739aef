/*
 * Hooks a view-model-typed activity into Dagger Hilt. A single ActivityComponentManager, created
 * lazily under a lock, backs every lookup of the component. The constructor's listener injects
 * MorePackagPriceActivity when the context becomes available. onCreate then takes the saved-state
 * holder from the same manager, and onDestroy clears it. The default view model factory is
 * replaced by Hilt's wrapper.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * P is passed straight to BaseDaggerActivity; inject casts this to MorePackagPriceActivity, so
 * that is the only subclass that works.
 */
abstract class Hilt_MorePackagPriceActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MorePackagPriceActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added during construction so the listener is already registered when onCreate dispatches
        // context-available callbacks.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MorePackagPriceActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder componentManager = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = componentManager;
        // Creation extras are handed to the holder only when it reports itself invalid; a valid
        // holder is kept as is.
        if (componentManager.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Wraps the default view model factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // For view models Hilt does not provide, the returned factory delegates to the one from
        // the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guarded by the flag so the injector runs at most once for this instance, however often
        // the listener fires.
        if (!this.injected) {
            this.injected = true;
            ((MorePackagPriceActivity_GeneratedInjector) generatedComponent()).injectMorePackagPriceActivity((MorePackagPriceActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Context-available listeners run inside super.onCreate in the AndroidX activity, so the
        // instance is already injected when the holder is bound.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached initSavedStateHandleHolder; clearing is then skipped.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: fast unlocked path after creation, and a
        // recheck under the lock so concurrent first calls build just one manager.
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
