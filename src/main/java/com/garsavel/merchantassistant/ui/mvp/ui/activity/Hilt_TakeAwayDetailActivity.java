/*
 * Connects TakeAwayDetailActivity to Hilt injection. The constructor registers a context listener
 * that calls inject(). inject() gets the activity component through lazyComponentManager() and
 * runs member injection once per instance. onCreate later takes a SavedStateHandleHolder from the
 * same manager and onDestroy clears it. View models come from Hilt's wrapper around the inherited
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Package-private and abstract; P only passes through to BaseDaggerActivity, and inject() requires
 * the runtime object to be a TakeAwayDetailActivity.
 */
abstract class Hilt_TakeAwayDetailActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock in lazyComponentManager() still sees a fully
     * published manager; null until first requested.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected;

    public Hilt_TakeAwayDetailActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Injection waits for the context-available callback rather than running inside this
        // constructor.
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
        // Only an invalid holder receives the activity's default creation extras, which it needs
        // before saved-state handles can be built for view models.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two racing threads from each creating a manager.
        if (componentManager == null) {
            Object localComponentManagerLock;
            localComponentManagerLock = this.componentManagerLock;
            synchronized (localComponentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        final ActivityComponentManager activityComponentManager = new ActivityComponentManager(this);
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final androidx.lifecycle.ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        final androidx.lifecycle.ViewModelProvider.Factory wrapped = DefaultViewModelFactories.getActivityFactory(this, base);
        return wrapped;
    }

    public void inject() {
        // Setting the flag first means a second context callback or a re-entrant call injects
        // nothing more.
        if (!injected) {
            injected = true;
            final TakeAwayDetailActivity_GeneratedInjector activityInjector;
            activityInjector = ((TakeAwayDetailActivity_GeneratedInjector) generatedComponent());
            activityInjector.injectTakeAwayDetailActivity((TakeAwayDetailActivity) this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initSavedStateHandleHolder(), so this check keeps
        // onDestroy from throwing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
