/*
 * Hilt base class for SortRecheckListActivity. It lazily creates a single ActivityComponentManager
 * per activity, injects the activity through it once a Context is available, and links the
 * component's SavedStateHandleHolder to the lifecycle. The constructor registers the context
 * listener, onCreate reads the saved-state holder after super.onCreate, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the inherited factory so that Hilt supplies the
 * ViewModels requested from this activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SortRecheckListActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Serialises the first creation of componentManager so that concurrent callers all share one
     * manager.
     */
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Declared volatile so the check made without the lock in componentManager_2 sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Set before injecting, so later inject calls skip the injector.
     */
    private boolean injected = false;

    public Hilt_SortRecheckListActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SortRecheckListActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager componentManager() {
        return this.componentManager_2();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check keeps a thread that waited on the lock from replacing the manager another thread
     * created.
     */
    public final ActivityComponentManager componentManager_2() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager_2 calls it at most once per activity instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager_2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = this.componentManager_2().getSavedStateHandleHolder();
        // The default creation extras are given to the holder only when it is invalid; otherwise
        // it keeps its current extras.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public void inject() {
        // The cast to SortRecheckListActivity throws ClassCastException if another subclass
        // extends this base.
        if (!this.injected) {
            this.injected = true;
            ((SortRecheckListActivity_GeneratedInjector) this.generatedComponent()).injectSortRecheckListActivity(
                    (SortRecheckListActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never reached initSavedStateHandleHolder, so the check
        // avoids a NullPointerException.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
