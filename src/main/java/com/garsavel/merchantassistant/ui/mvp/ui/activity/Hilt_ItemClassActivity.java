/*
 * Hooks ItemClassActivity into Hilt dependency injection, on top of BaseDaggerActivity with view
 * model type P. The constructor registers a listener so that inject() runs once the activity's
 * context is available. Injection goes through an ActivityComponentManager that is built on first
 * use and shared by every accessor. The default view-model factory is wrapped for Hilt, and a
 * SavedStateHandleHolder is fetched after onCreate and cleared in onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_ItemClassActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built on first use by lazyComponentManager. It is volatile, so a thread that sees it
     * non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * This is set before the injector runs, so any later inject() call, including a repeated
     * context callback, does nothing.
     */
    private boolean injected = false;

    public Hilt_ItemClassActivity() {
        super();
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

    public final ActivityComponentManager lazyComponentManager() {
        // The field is checked once without the lock and again inside it, so two threads racing
        // here still create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to ItemClassActivity throws ClassCastException unless the running instance is that
     * subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ItemClassActivity_GeneratedInjector) generatedComponent())
                    .injectItemClassActivity((ItemClassActivity) this);
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder(){
        savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()){
            savedStateHandleHolder.setExtras(
                    getDefaultViewModelCreationExtras()
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the holder field stays null until then. Extras are
        // set only when the holder reports itself invalid.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null){
            savedStateHandleHolder.clear();
        }
    }
}
