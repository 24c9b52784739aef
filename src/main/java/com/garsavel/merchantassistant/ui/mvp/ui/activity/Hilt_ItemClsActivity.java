package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

/**
 * Abstract base that ItemClsActivity is meant to extend; P must be a BaseViewModel subtype.
 */
abstract class Hilt_ItemClsActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built manager.
     */
    private volatile jg.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_ItemClsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The constructor only registers this listener; injection waits for the context-available
        // callback.
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final jg.b_2 lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two concurrent first callers from each
                // building a manager.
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

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return lazyComponentManager();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once per instance, and the cast throws ClassCastException unless this object is
     * an ItemClsActivity.
     */
    public void inject() {
        if (!injected) {
            // Set before the injection call, so a re-entrant call returns without injecting twice.
            injected = true;
            ((ItemClsActivity_GeneratedInjector) generatedComponent())
                    .injectItemClsActivity((ItemClsActivity) this);
        }
    }

    private jg.k_2 savedStateHandleHolder;

    private void initSavedStateHandleHolder(){
        savedStateHandleHolder = lazyComponentManager().b();
        if (savedStateHandleHolder.a()){
            savedStateHandleHolder.b(
                    getDefaultViewModelCreationExtras()
            );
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
        // This stays null if onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null){
            savedStateHandleHolder.a = null;
        }
    }
}
