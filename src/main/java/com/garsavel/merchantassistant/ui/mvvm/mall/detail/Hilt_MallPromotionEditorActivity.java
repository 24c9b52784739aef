/*
 * Base activity for the promotion editor screen that adds Hilt injection and saved-state handling.
 * The constructor registers a context-available listener that runs inject() a single time, using
 * the component held by a lazily built ActivityComponentManager. onCreate fetches the
 * SavedStateHandleHolder from that manager after the superclass finishes, and onDestroy releases
 * it.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MallPromotionEditorActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Created lazily under componentManagerLock. The volatile keyword makes the lock-free read in
     * componentManagerInternal see a complete object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Stops a second injection if the context listener is invoked more than once.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MallPromotionEditorActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Injection is tied to context availability, not to an explicit call from the editor
        // subclass.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // When the holder reports itself invalid, it receives the activity's default creation
        // extras; otherwise it is left untouched.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // The unlocked check avoids synchronizing after the first call; the locked recheck keeps a
        // second thread from replacing a manager that was just created.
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

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies a factory that can build Hilt view models with their dependencies and falls
        // back to the superclass factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is marked first, then the component is cast to the editor injector, which fills
        // this activity's fields.
        this.injected = true;
        ((MallPromotionEditorActivity_GeneratedInjector) generatedComponent()).injectMallPromotionEditorActivity((MallPromotionEditorActivity) this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate. The manager is created on demand if it does not exist yet.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Guards against onDestroy running without a preceding initSavedStateHandleHolder.
        if (holder != null) {
            holder.clear();
        }
    }
}
