package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of ReceiptAddActivity that holds its injection setup: one lazily built component manager
 * per instance and a single injection.
 */
public abstract class Hilt_ReceiptAddActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private jg.k_2 savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_ReceiptAddActivity() {
        _initHiltInternal();
    }

    /**
     * Injection waits for the context-available callback, because the constructor runs before any
     * context is attached.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiptAddActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        jg.b_2 componentManager = lazyComponentManager();
        jg.k_2 extrasHolder = componentManager.b();
        savedStateHandleHolder = extrasHolder;
        // The holder is stored either way; creation extras reach it only when a() is true.
        if (extrasHolder.a()) {
            savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * volatile makes the fast unlocked read see a complete manager. The lock with its second null
     * check creates exactly one manager.
     */
    public final jg.b_2 lazyComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }

        Object lock = componentManagerLock;
        synchronized (lock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
            return componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        jg.b_2 lazy = lazyComponentManager();
        return lazy.generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return lazyComponentManager();
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    /**
     * The flag is set before injecting, so repeat callbacks return early and the injector runs at
     * most once.
     */
    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        ReceiptAddActivity_GeneratedInjector injector = (ReceiptAddActivity_GeneratedInjector) generatedComponent();
        injector.injectReceiptAddActivity((ReceiptAddActivity) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never ran. Clearing a releases what it held after
        // destruction.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
