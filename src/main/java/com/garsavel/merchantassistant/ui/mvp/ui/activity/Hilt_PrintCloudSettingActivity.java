package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;

/**
 * Only PrintCloudSettingActivity may extend this, because inject casts this to that class.
 */
public abstract class Hilt_PrintCloudSettingActivity<P extends BaseViewModel> extends BaseDaggerActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile is needed so the unlocked first check never observes a partly constructed manager.
     */
    private volatile jg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private jg.k_2 savedStateHandleHolder;

    public Hilt_PrintCloudSettingActivity() {
        // Adds the context-available listener during construction, so injection is tied to that
        // callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new i.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PrintCloudSettingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        jg.k_2 extrasHolder = componentManagerInternal().b();
        this.savedStateHandleHolder = extrasHolder;
        if (extrasHolder.a()) {
            this.savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
        return componentManagerInternal();
    }

    public jg.b_2 createComponentManager() {
        return new jg.b_2(this);
    }

    public final jg.b_2 componentManagerInternal() {
        // Double-checked locking. Only one manager is ever created, even when threads race on the
        // first call.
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
        // The default factory comes from q_2.C applied to this activity and the superclass's
        // factory. It is used when no factory is given.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // One-shot guard. Repeated context callbacks return without injecting.
            this.injected = true;
            ((PrintCloudSettingActivity_GeneratedInjector) generatedComponent()).injectPrintCloudSettingActivity((PrintCloudSettingActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. The holder is kept so onDestroy can clear it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        jg.k_2 extrasHolder = this.savedStateHandleHolder;
        // Skipped when onCreate never assigned the holder.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
