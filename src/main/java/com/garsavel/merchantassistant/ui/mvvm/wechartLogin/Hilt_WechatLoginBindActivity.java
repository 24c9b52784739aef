/*
 * Base activity that connects Hilt injection to WechatLoginBindActivity. The constructor registers
 * a context-available listener whose inject call has the generated component fill the subclass's
 * members, once only. The ActivityComponentManager is built lazily under double-checked locking.
 * onCreate fetches its SavedStateHandleHolder and supplies default view-model creation extras when
 * the holder is invalid, and onDestroy clears the holder. The default view-model factory is
 * wrapped through DefaultViewModelFactories so view models are resolved through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WechatLoginBindActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked fast-path read in activityComponentManager never sees a partly built
    * manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards inject so the generated injector runs at most once per activity instance.
    */
   private boolean injected = false;

   public Hilt_WechatLoginBindActivity() {
      // The listener fires when the context becomes available, ahead of onCreate, so injected
      // fields exist before subclass setup reads them.
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_WechatLoginBindActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.activityComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a valid holder is left as
      // it is.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public ActivityComponentManager componentManager() {
      return this.activityComponentManager();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.activityComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps super's factory, so view models outside Hilt's graph still come from
      // the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before the injector call, so a failure during injection is not retried by later
         // calls.
         this.injected = true;
         ((WechatLoginBindActivity_GeneratedInjector)this.generatedComponent()).injectWechatLoginBindActivity((WechatLoginBindActivity) this);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the holder field remains null until onCreate completes.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null-checked because the holder is only assigned in onCreate, so onDestroy without a prior
      // onCreate skips the clear.
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }

   }

   public final ActivityComponentManager activityComponentManager() {
      // Double-checked locking: the first check avoids the lock once a manager exists, and the
      // second stops two threads that both saw null from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
