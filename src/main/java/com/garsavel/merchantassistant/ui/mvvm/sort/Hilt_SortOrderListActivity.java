package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

/**
 * Injects fields from the context-available callback, so they are set before the subclass onCreate
 * body reads them.
 */
public abstract class Hilt_SortOrderListActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();

    private jg.k_2 savedStateHandleHolder;

    private volatile jg.b_2 componentManager;

    private boolean injected = false;

    public Hilt_SortOrderListActivity() {
        // The listener is registered in the constructor so that it exists before context
        // availability is dispatched.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SortOrderListActivity.this.inject();
            }
        });
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return this.componentManager_2();
    }

    /**
     * Double-checked locking. The volatile field publishes the manager to all threads, and the
     * lock ensures only one manager is created.
     */
    public final jg.b_2 componentManager_2() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager_2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = this.componentManager_2().b();
        // Default creation extras are handed over only when a() returns true.
        if (this.savedStateHandleHolder.a()) {
            this.savedStateHandleHolder.b(this.getDefaultViewModelCreationExtras());
        }
    }

    public void inject() {
        // The flag keeps injection to once per instance, even if the callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((SortOrderListActivity_GeneratedInjector) this.generatedComponent()).injectSortOrderListActivity(
                    (SortOrderListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has used the component manager.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped if onCreate never set the holder. Clearing a drops the holder's reference on
        // destroy.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a = null;
        }
    }
}
