/*
 * Base activity that sets up Hilt injection for WmsContainerCodePrintActivity. The constructor
 * registers a context-available listener, so inject() runs as soon as the activity has a Context.
 * inject() gets the Hilt component from a lazily built ActivityComponentManager and hands the
 * activity to the injector interface. onCreate then fetches the SavedStateHandleHolder from the
 * same manager, and onDestroy clears it. The default view-model factory is wrapped so that Hilt
 * can build view models for this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WmsContainerCodePrintActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock used only by componentManager_2 while it creates the manager.
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject() run the field injection at most once, even if the context-available listener
     * fires again.
     */
    private boolean injected = false;
    /**
     * Stays null until onCreate runs. onDestroy checks for null so that it does not clear a holder
     * that was never obtained.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WmsContainerCodePrintActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, before any lifecycle callback, so injection has happened
        // by the time onCreate can rely on injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WmsContainerCodePrintActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManager_2().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // A holder that reports itself invalid is given the activity's default view-model creation
        // extras before view models use it.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager componentManager() {
        return componentManager_2();
    }

    /**
     * Called by componentManager_2 only the first time a manager is needed, and each call builds a
     * new manager bound to this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory, which DefaultViewModelFactories wraps, so view
        // models that Hilt does not manage still work.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WmsContainerCodePrintActivity_GeneratedInjector) generatedComponent()).injectWmsContainerCodePrintActivity((WmsContainerCodePrintActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    /**
     * Double-checked locking. Because the field is volatile, the unlocked read sees a fully built
     * manager, and the second null check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager_2() {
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
