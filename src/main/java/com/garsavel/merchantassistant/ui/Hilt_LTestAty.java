/*
 * Connects an activity to Hilt. It lazily creates one ActivityComponentManager and injects the
 * LTestAty subclass once, when a context first becomes available. It routes default view model
 * creation through Hilt's activity factory. It also keeps a SavedStateHandleHolder, set in
 * onCreate and cleared in onDestroy. Injection and the holder both go through
 * componentManagerOrCreate, so the manager exists before either one needs it.
 */
package com.garsavel.merchantassistant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_LTestAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards the one-time creation in componentManagerOrCreate; the volatile field above lets the
     * unlocked first check see a fully assigned manager.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LTestAty() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred to the context-available callback because the constructor runs
        // before the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LTestAty.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManagerOrCreate().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Extras are set only when the holder reports itself invalid; a valid holder keeps its
        // existing extras.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return componentManagerOrCreate();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated calls do nothing, so injection happens at most once per
        // instance; the cast below throws if this object is not an LTestAty.
        if (!this.injected) {
            this.injected = true;
            ((LTestAty_GeneratedInjector) generatedComponent()).injectLTestAty((LTestAty) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the holder is set up only once the base activity has
        // finished its own creation.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if onCreate never reached initSavedStateHandleHolder, and in that
        // case nothing is cleared.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManagerOrCreate() {
        // Double-checked locking: the common path reads the volatile field without locking, and
        // only a null read enters the lock and checks again, so at most one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
