/*
 * Lets Dagger Hilt inject StorehouseGoodsSetActivity, which must extend this class. A
 * context-available listener added in the constructor calls inject(), which takes the activity
 * component from a lazily created ActivityComponentManager and injects this activity at most once.
 * onCreate then fetches the SavedStateHandleHolder from that manager, seeding extras when needed,
 * and onDestroy clears it. ViewModel creation is routed through Hilt's activity factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_StorehouseGoodsSetActivity extends BaseActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting, so later context-available callbacks do nothing.
     */
    private boolean injected = false;

    /**
     * Null until onCreate runs initSavedStateHandleHolder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_StorehouseGoodsSetActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder gets this activity's default ViewModel creation extras; a valid
        // one is left as it is.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-bound ViewModels get their dependencies here; any others fall back to the wrapped
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    /**
     * The casts hold only when this object is a StorehouseGoodsSetActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((StorehouseGoodsSetActivity_GeneratedInjector) generatedComponent()).injectStorehouseGoodsSetActivity((StorehouseGoodsSetActivity) this);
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
        // Null-checked because onCreate may never have reached initSavedStateHandleHolder.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Double-checked locking on componentManagerLock, so only one manager is created even if
     * threads race here.
     */
    public final ActivityComponentManager lazyComponentManager() {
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
