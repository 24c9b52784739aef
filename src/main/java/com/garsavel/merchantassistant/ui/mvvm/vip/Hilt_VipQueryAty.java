/*
 * Base activity that connects Hilt injection to VipQueryAty. The constructor registers a
 * context-available listener whose inject call asks the generated component to fill the subclass's
 * members, once only. The ActivityComponentManager behind that component is built lazily on first
 * use. onCreate fetches the manager's SavedStateHandleHolder and, when it is invalid, hands it the
 * default view-model creation extras. onDestroy clears the holder. The default view-model factory
 * is wrapped through DefaultViewModelFactories so view models are resolved through Hilt.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_VipQueryAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked read in activityComponentManager sees a fully built manager
    * published by another thread.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards inject so the generated injector runs at most once per activity instance.
    */
   private boolean injected = false;

   public Hilt_VipQueryAty() {
      // The listener fires when the context becomes available, which is before onCreate, so
      // injected fields are set before subclass setup code reads them.
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_VipQueryAty.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.activityComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so an already valid
      // holder keeps what it has.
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
      // Hilt's factory is given super's factory to wrap, so view models Hilt does not supply still
      // come from the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so an exception from injection is not retried
         // on a later call.
         this.injected = true;
         ((VipQueryAty_GeneratedInjector)this.generatedComponent()).injectVipQueryAty((VipQueryAty) this);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is fetched after super.onCreate has finished, and only here, so the field is
      // null until onCreate has run.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null-checked because the holder is assigned only in onCreate, so an activity destroyed
      // without it set skips the clear.
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }

   }

   public final ActivityComponentManager activityComponentManager() {
      // Double-checked locking: the outer check skips the lock once a manager exists, and the
      // inner check stops two threads that both saw null from each building one.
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
