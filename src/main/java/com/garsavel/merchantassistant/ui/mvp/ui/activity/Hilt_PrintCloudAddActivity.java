/*
 * Makes an activity built on BaseDaggerActivity injectable by Hilt and gives it Hilt's ViewModel
 * factory. The constructor adds a listener that calls inject() once a context is available.
 * inject() injects the concrete PrintCloudAddActivity using the component of a component manager
 * that is created lazily and reused. The same manager supplies the SavedStateHandleHolder that
 * onCreate keeps and onDestroy clears.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PrintCloudAddActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents the fields from being injected more than once if inject() is reached again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PrintCloudAddActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PrintCloudAddActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder extrasHolder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = extrasHolder;
        // An invalid holder gets the activity's default ViewModel creation extras; otherwise its
        // existing extras are kept.
        if (extrasHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked locking: the first check avoids the lock once the manager exists, and the
        // second check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory remains the delegate for any ViewModel that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PrintCloudAddActivity_GeneratedInjector) generatedComponent()).injectPrintCloudAddActivity((PrintCloudAddActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the parent classes finish their creation work before the
        // holder is fetched.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Skips clearing when no holder was assigned, which happens if onDestroy runs without
            // initSavedStateHandleHolder.
            extrasHolder.clear();
        }
    }
}
