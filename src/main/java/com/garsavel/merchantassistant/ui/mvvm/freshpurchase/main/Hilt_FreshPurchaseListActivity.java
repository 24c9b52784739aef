/*
 * Adds dependency-injection plumbing to a BaseActivity so that FreshPurchaseListActivity gets its
 * fields injected exactly once. The constructor registers a context-available listener whose
 * callback runs inject(), and inject() uses the component from the lazily created
 * ActivityComponentManager. onCreate obtains the SavedStateHandleHolder from that manager and
 * seeds it with default ViewModel creation extras if it is invalid, and onDestroy clears it.
 * ViewModel factory lookups pass through DefaultViewModelFactories.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FreshPurchaseListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the fast path in getComponentManager, which takes no lock, reads a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Assigned only in onCreate, so onDestroy must handle it still being null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Once true, further inject() calls return immediately.
     */
    private boolean injected = false;

    public Hilt_FreshPurchaseListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection cannot happen in the constructor, before the activity has a context, so it
        // runs from this callback.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // Fresh extras go only into an invalid holder; a valid holder is left as it is.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Because the flag is set first, a throwing injector is not called again.
            injected = true;
            ((FreshPurchaseListActivity_GeneratedInjector) generatedComponent()).injectFreshPurchaseListActivity((FreshPurchaseListActivity) this);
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
            savedStateHandleHolder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check under the lock means only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
