/*
 * Gives PromotionEndListActivity field injection on top of BaseActivity. The constructor queues a
 * context-available listener that calls inject(), which goes through a single lazily created
 * ActivityComponentManager. That manager also supplies the SavedStateHandleHolder set up in
 * onCreate and released in onDestroy. View model creation is routed through the activity factory
 * in getDefaultViewModelProviderFactory.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PromotionEndListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path; volatile makes that safe with the locked second
     * check.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() idempotent: the flag flips before injection, so later calls return at once.
     */
    private boolean injected = false;

    public Hilt_PromotionEndListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        //noinspection Convert2Lambda
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
        // An invalid holder gets this activity's default creation extras; otherwise its existing
        // state is kept.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Called only from getOrCreateComponentManager, once per instance; overriding it changes which
     * manager every other method uses.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Injection needs the component to implement PromotionEndListActivity_GeneratedInjector;
        // otherwise the cast fails at runtime.
        if (!injected) {
            injected = true;
            ((PromotionEndListActivity_GeneratedInjector) generatedComponent())
                    .injectPromotionEndListActivity((PromotionEndListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched after super.onCreate returns and kept until onDestroy clears it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null if creation failed before initSavedStateHandleHolder ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models bound in the component are created by it; unbound ones use the inherited
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
