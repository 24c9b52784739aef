package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.k1_2;

import com.garsavel.merchantassistant.base.BaseActivity;

import app.di2.k_2;

import kotlin.collections.q_2;

/**
 * Base for InventoryBatchSelectActivity. inject() casts this to that class, so only that class may
 * extend it.
 */
abstract class Hilt_InventoryBatchSelectActivity
        extends BaseActivity
        implements kg.b_2 {

    private k_2 savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    private volatile jg.b_2 componentManager;

    private boolean injected = false;

    public Hilt_InventoryBatchSelectActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, so injection runs when the context becomes available,
        // before the subclass's onCreate code after super.onCreate reads injected fields.
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public kg.b_2 componentManager() {
        return obtainComponentManager();
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public k1_2 getDefaultViewModelProviderFactory() {
        return q_2.C(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so repeated context callbacks or direct calls inject
        // only once.
        if (!injected) {
            injected = true;
            ((InventoryBatchSelectActivity_GeneratedInjector) generatedComponent()).injectInventoryBatchSelectActivity(((InventoryBatchSelectActivity) this));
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
        // The holder is null if onCreate never reached initSavedStateHandleHolder. Clearing a on
        // destroy drops what it holds for this instance.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    private void initSavedStateHandleHolder() {
        jg.b_2 componentManager = obtainComponentManager();
        savedStateHandleHolder = componentManager.b();
        if (savedStateHandleHolder.a()) {
            savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    public final jg.b_2 obtainComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // manager. The second check under the lock ensures concurrent callers create only one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
