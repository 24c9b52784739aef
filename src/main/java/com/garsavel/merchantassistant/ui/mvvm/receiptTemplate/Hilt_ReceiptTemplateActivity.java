/*
 * Hilt base class for ReceiptTemplateActivity. A listener registered in the constructor calls
 * inject once a context is available, and inject casts the lazily built component to
 * ReceiptTemplateActivity_GeneratedInjector to populate the activity. onCreate links the manager's
 * SavedStateHandleHolder to this activity's default ViewModel creation extras, and onDestroy
 * clears it. getDefaultViewModelProviderFactory returns Hilt's activity factory layered over the
 * superclass factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ReceiptTemplateActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the lock-free null check in lazyComponentManager is paired with a
     * correctly published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents double injection: inject checks it first and sets it before calling the injector.
     */
    private boolean injected = false;

    public Hilt_ReceiptTemplateActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Because the listener is added in the constructor, it is already in place when
        // super.onCreate dispatches context availability, so injection precedes
        // initSavedStateHandleHolder.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiptTemplateActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = lazyComponentManager();
        SavedStateHandleHolder extrasHolder = componentManager.getSavedStateHandleHolder();
        savedStateHandleHolder = extrasHolder;
        // The extras are attached only if the holder reports itself invalid; a valid holder keeps
        // its current state.
        if (extrasHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Skips the lock once a manager exists. The repeated null test inside the synchronized block
     * stops a second thread that also saw null from creating a duplicate.
     */
    public final ActivityComponentManager lazyComponentManager() {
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
        ActivityComponentManager manager = lazyComponentManager();
        return manager.generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called only once per instance, from the locked section of lazyComponentManager; overriding
     * it replaces the manager that every accessor returns.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's wrapper receives the superclass factory as its fallback for ViewModels that Hilt
        // does not construct.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        // If the component is not a ReceiptTemplateActivity_GeneratedInjector, or this object is
        // not a ReceiptTemplateActivity, a ClassCastException is thrown here.
        ReceiptTemplateActivity_GeneratedInjector injector = (ReceiptTemplateActivity_GeneratedInjector) generatedComponent();
        injector.injectReceiptTemplateActivity((ReceiptTemplateActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate did not reach initSavedStateHandleHolder, so clear
        // is skipped in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
