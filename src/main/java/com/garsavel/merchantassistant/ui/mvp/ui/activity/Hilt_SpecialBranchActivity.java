/*
 * Wires Hilt injection into SpecialBranchActivity, which builds on BaseActivity. A context
 * listener added in the constructor triggers inject(). inject() pulls the activity component from
 * a lazily created, lock-guarded ActivityComponentManager and injects the subclass a single time.
 * The same manager supplies the SavedStateHandleHolder prepared in onCreate and cleared in
 * onDestroy. The view-model factory is routed through that component.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SpecialBranchActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile pairs with the lock in getComponentManager so the fast path without the lock never
     * sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SpecialBranchActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Fires when the activity gains a context, so fields are injected without
                        // the subclass calling inject() itself.
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager()
                .getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null test avoids locking on every call; the second, inside the lock, catches a
        // manager created by a thread that got there first.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        // This is the object inject() casts to SpecialBranchActivity_GeneratedInjector before
        // injecting.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first makes later calls no-ops even if the injection below throws.
            injected = true;
            ((SpecialBranchActivity_GeneratedInjector) generatedComponent()).injectSpecialBranchActivity((SpecialBranchActivity) this);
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
        if (savedStateHandleHolder != null) {
            // Null when onCreate did not reach initSavedStateHandleHolder, so the clear is skipped
            // then.
            savedStateHandleHolder.clear();
        }
    }
}
