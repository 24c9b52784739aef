package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import app.di2.ExtrasHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for WechatLoginBindActivity. It performs one-time injection and owns the component manager
 * and view-model extras.
 */
public abstract class Hilt_WechatLoginBindActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private volatile jg.b_2 componentManager;
   private final Object componentManagerLock = new Object();
   private ExtrasHolder savedStateHandleHolder;
   private boolean injected = false;

   public Hilt_WechatLoginBindActivity() {
      this._initHiltInternal();
   }

   /**
    * Registering here, in the constructor, means injection happens during super.onCreate, before
    * the subclass touches its fields.
    */
   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new i.b_2() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_WechatLoginBindActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // Existing extras are left alone. Default creation extras are set only when the holder has
      // none.
      this.savedStateHandleHolder = this.activityComponentManager().b();
      if (this.savedStateHandleHolder.hasNoExtras()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public dagger.hilt.internal.GeneratedComponentManagerHolder componentManager() {
      return this.activityComponentManager();
   }

   public jg.b_2 createComponentManager() {
      return new jg.b_2(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.activityComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The flag is set first, so repeat calls are no-ops and a failed injection is not retried.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WechatLoginBindActivity_GeneratedInjector)this.generatedComponent()).injectWechatLoginBindActivity((WechatLoginBindActivity) this);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This must run after super.onCreate, by which point injection is done.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clearing the extras lets them be released once the activity is destroyed.
      ExtrasHolder savedStateHandleHolder = this.savedStateHandleHolder;
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.extras = null;
      }

   }

   /**
    * Double-checked locking on a volatile field guarantees a single component manager even under
    * concurrent first calls.
    */
   public final jg.b_2 activityComponentManager() {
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
