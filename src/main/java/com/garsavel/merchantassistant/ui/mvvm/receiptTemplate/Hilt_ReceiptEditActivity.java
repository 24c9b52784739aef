/*
 * Hilt base class for ReceiptEditActivity. Its constructor adds a context-available listener that
 * runs inject, which takes the component from a lazily built ActivityComponentManager and injects
 * the activity through ReceiptEditActivity_GeneratedInjector. onCreate stores the manager's
 * SavedStateHandleHolder and gives it the default ViewModel creation extras when it is invalid,
 * and onDestroy clears that holder. The activity's default ViewModel factory is replaced by Hilt's
 * wrapper around the superclass factory.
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

public abstract class Hilt_ReceiptEditActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile makes the unsynchronized first read in lazyComponentManager return either null or a
     * completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * The early return on true means repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    public Hilt_ReceiptEditActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Runs when the context becomes available inside super.onCreate, before
        // initSavedStateHandleHolder and before any subclass code after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiptEditActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = lazyComponentManager();
        savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
        // Only an invalid holder gets the activity's default creation extras; a holder that is
        // already valid is left unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Returns the existing manager without locking once it is set. Otherwise it locks and
     * re-checks, so two threads racing on the first call still end up with a single manager.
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
     * Runs at most once per instance, under the lock in lazyComponentManager; overriding it swaps
     * the manager used for injection and the holder.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Non-Hilt ViewModels still come from the superclass factory, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        // A component that does not implement ReceiptEditActivity_GeneratedInjector, or a subclass
        // that is not a ReceiptEditActivity, fails here with ClassCastException.
        ReceiptEditActivity_GeneratedInjector injector = (ReceiptEditActivity_GeneratedInjector) generatedComponent();
        injector.injectReceiptEditActivity((ReceiptEditActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandleHolder never ran, for example if onCreate failed before
        // reaching it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
