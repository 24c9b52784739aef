/*
 * Wires Hilt injection into SalePromoteActivity. The constructor registers a context-available
 * listener that calls inject, so injection happens inside super.onCreate, before onCreate reads
 * the SavedStateHandleHolder from the component manager. onDestroy later clears that holder. The
 * component manager is created lazily and shared by generatedComponent, componentManager and the
 * holder lookup.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SalePromoteActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published by one thread is seen fully built by other threads in
     * the double-checked lock below.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards inject so that a repeated context-available dispatch does not inject twice.
     */
    private boolean injected = false;

    public Hilt_SalePromoteActivity() {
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
        savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
        // When the holder reports itself invalid, it is handed the activity's default ViewModel
        // creation extras.
        if (savedStateHandleHolder.isInvalid())
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's activity factory, so ViewModelProvider
        // lookups from this activity go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once per instance. The flag is set before the injector call, and the cast
     * requires the generated component to implement SalePromoteActivity_GeneratedInjector and this
     * object to be a SalePromoteActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SalePromoteActivity_GeneratedInjector) generatedComponent()).injectSalePromoteActivity(
                    (SalePromoteActivity) this);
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
        // Drop the holder's reference once the activity is destroyed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked locking: the unlocked check skips the lock after the first creation, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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
