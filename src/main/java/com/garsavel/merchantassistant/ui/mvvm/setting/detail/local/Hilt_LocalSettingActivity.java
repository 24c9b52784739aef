/*
 * Abstract base that sets up Dagger Hilt injection for LocalSettingActivity. The constructor
 * registers a context-available listener that calls inject. Inject takes the component from a
 * lazily created ActivityComponentManager and hands the activity to
 * LocalSettingActivity_GeneratedInjector at most once. onCreate pulls the SavedStateHandleHolder
 * from that same manager, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LocalSettingActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that repeated context callbacks or direct calls inject the activity at most
     * once.
     */
    private boolean injected = false;

    public Hilt_LocalSettingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering in the constructor puts the listener in place before any context is
        // dispatched to the activity, so injection waits for that dispatch.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LocalSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder comes from the component manager. Its extras are replaced only when it
        // reports itself invalid.
        this.savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models Hilt knows about are created through it
        // while the default factory stays as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public final ActivityComponentManager componentManagerInstance() {
        // Double-checked locking on a volatile field gives at most one manager per activity and
        // skips the lock once the field is set.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LocalSettingActivity_GeneratedInjector) generatedComponent()).injectLocalSettingActivity((LocalSettingActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder stored here is the one onDestroy clears.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached initSavedStateHandleHolder, in which case nothing is
        // cleared.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
