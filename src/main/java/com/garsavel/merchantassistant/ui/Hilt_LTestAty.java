package com.garsavel.merchantassistant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import app.di2.k_2;

import kotlin.collections.q_2;

/**
 * Base for LTestAty. It injects fields once a context is available and owns one component manager
 * per instance, created on first use.
 */
public abstract class Hilt_LTestAty extends BaseActivity implements kg.b_2 {
    private volatile jg.b_2 componentManager;
    private k_2 savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LTestAty() {
        // Registered in the constructor so the listener is in place before the activity first
        // receives a context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LTestAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        k_2 holder = componentManagerOrCreate().b();
        this.savedStateHandleHolder = holder;
        if (holder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    public kg.b_2 componentManager() {
        return componentManagerOrCreate();
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q_2.C(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injection call. A repeated or re-entrant call does
            // nothing, and a failed injection is never retried.
            this.injected = true;
            ((LTestAty_GeneratedInjector) generatedComponent()).injectLTestAty((LTestAty) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        k_2 holder = this.savedStateHandleHolder;
        // Null if the activity is destroyed before onCreate reaches initSavedStateHandleHolder.
        if (holder != null) {
            holder.a = null;
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the instance across threads, so
     * createComponentManager runs at most once per activity.
     */
    public final jg.b_2 componentManagerOrCreate() {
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
