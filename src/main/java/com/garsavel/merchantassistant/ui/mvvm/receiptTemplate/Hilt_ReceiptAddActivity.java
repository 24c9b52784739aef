/*
 * Base class that connects ReceiptAddActivity to Hilt. A context-available listener added in the
 * constructor triggers inject, which obtains the component from a lazily created
 * ActivityComponentManager and casts it to ReceiptAddActivity_GeneratedInjector to fill the
 * activity's fields. After super.onCreate, the manager's SavedStateHandleHolder is attached to the
 * activity's ViewModel creation extras, and it is cleared in onDestroy. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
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

public abstract class Hilt_ReceiptAddActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a thread taking the lock-free path in lazyComponentManager never
     * sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flipped to true before injection starts, which makes inject a one-shot operation per
     * instance.
     */
    private boolean injected = false;

    public Hilt_ReceiptAddActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Fires while super.onCreate runs, so fields are injected before the subclass's onCreate
        // body uses them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiptAddActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = lazyComponentManager();
        SavedStateHandleHolder extrasHolder = componentManager.getSavedStateHandleHolder();
        savedStateHandleHolder = extrasHolder;
        // Extras are supplied only when the holder reports itself invalid; otherwise the existing
        // holder state is kept.
        if (extrasHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The first check avoids locking on every call after creation. The check inside the lock makes
     * concurrent first callers share one manager instead of each creating one.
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
        ActivityComponentManager lazy = lazyComponentManager();
        return lazy.generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Invoked only from lazyComponentManager under the lock, at most once per instance; a subclass
     * override decides which manager is used from then on.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Keeps the superclass factory as the delegate, so ViewModels that Hilt does not bind are
        // still created the usual way.
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    public void inject() {
        if (injected) {
            return;
        }

        injected = true;
        // Throws ClassCastException if the component lacks ReceiptAddActivity_GeneratedInjector or
        // if this object is not a ReceiptAddActivity.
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
        // Guards the case where onCreate did not get as far as assigning the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
