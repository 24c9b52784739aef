package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import app.di2.ExtrasHolder;

public abstract class Hilt_SpecialBranchActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile jg.b_2 componentManager;
    private ExtrasHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SpecialBranchActivity() {
        super();
        // Hooking the listener here means inject() fires as the context attaches, before subclass
        // onCreate reads injected fields.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager()
                .b();
        if (savedStateHandleHolder.hasNoExtras()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final jg.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Double-checked locking. Without the inner check two threads could each build a
                // manager, and volatile publishes it safely.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the call, so later or nested calls skip injection. The cast throws unless
            // this is a SpecialBranchActivity.
            injected = true;
            ((SpecialBranchActivity_GeneratedInjector) generatedComponent()).injectSpecialBranchActivity((SpecialBranchActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. Extras already present are left alone.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
