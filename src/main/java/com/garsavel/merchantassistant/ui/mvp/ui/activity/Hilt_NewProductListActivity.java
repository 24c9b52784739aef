package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;

/**
 * Subclasses must be NewProductListActivity, because inject casts this to that type before
 * injecting.
 */
public abstract class Hilt_NewProductListActivity<T extends MasterBean, P extends BaseViewModel> extends BaseOrderListAty<T, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager.
     */
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private jg.k_2 savedStateHandleHolder;

    public Hilt_NewProductListActivity() {
        // Registered in the constructor, so fields are filled once a context becomes available
        // rather than during construction.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NewProductListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        jg.k_2 extrasHolder = componentManagerInternal().b();
        this.savedStateHandleHolder = extrasHolder;
        if (extrasHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return componentManagerInternal();
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    public final jg.b_2 componentManagerInternal() {
        // Double-checked locking means createComponentManager runs at most once, even when two
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so repeated context callbacks inject only once. The flag is
            // not volatile, so calls are expected on one thread.
            this.injected = true;
            ((NewProductListActivity_GeneratedInjector) generatedComponent()).injectNewProductListActivity((NewProductListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. The component manager may already exist from injection.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        jg.k_2 extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached the holder assignment.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
