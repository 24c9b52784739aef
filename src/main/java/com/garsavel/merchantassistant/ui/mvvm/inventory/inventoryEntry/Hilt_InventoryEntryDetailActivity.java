/*
 * Hilt base placed between InventoryEntryDetailActivity and BaseOrderDetailAty, passing the bean
 * and view-model type parameters straight through. The constructor adds a listener that injects
 * the activity once its context is available, which happens within super.onCreate. After that,
 * onCreate fetches the saved-state holder from the same lazily created component manager.
 * onDestroy clears the holder, and the default ViewModel factory is wrapped by Hilt's.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class Hilt_InventoryEntryDetailActivity<T extends DetailBean, P extends BaseViewModel>
        extends BaseOrderDetailAty<T, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Null until onCreate assigns it, which is why onDestroy tests it first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Volatile because obtainComponentManager reads it outside the lock on its fast path.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Lets the injector run once per activity instance; later inject() calls return at once.
     */
    private boolean injected = false;

    public Hilt_InventoryEntryDetailActivity() {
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

    public ActivityComponentManager componentManager() {
        return obtainComponentManager();
    }

    /**
     * Only obtainComponentManager calls this, under the lock, when no manager has been stored yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt as the delegate for ViewModels Hilt does not
        // bind itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marked before the injector call, so repeat or re-entrant calls skip it. The cast
            // demands the runtime class be InventoryEntryDetailActivity.
            injected = true;
            ((InventoryEntryDetailActivity_GeneratedInjector) generatedComponent()).injectInventoryEntryDetailActivity(((InventoryEntryDetailActivity) this));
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

    private void initSavedStateHandleHolder() {
        ActivityComponentManager componentManager = obtainComponentManager();
        savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // Extras are supplied only when the holder reports itself invalid; otherwise its
            // current extras stay.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager obtainComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Repeats the test inside the lock so that two racing callers end up sharing one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
