/*
 * Base activity that hooks Hilt dependency injection into the wholesale order detail screen. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. One lazily created ActivityComponentManager is shared by injection,
 * generatedComponent() and the saved-state holder. onCreate fetches that holder and onDestroy
 * clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WholeSaleOrderDetailAty extends BaseOrderDetailAty implements GeneratedComponentManager {
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards inject() so the injector runs at most once per instance.
    */
   private boolean injected;
   /**
    * Monitor used only by the synchronized block in lazyComponentManager.
    */
   private final Object componentManagerLock;

   public Hilt_WholeSaleOrderDetailAty() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_WholeSaleOrderDetailAty.this.inject();
         }
      });
   }

   public GeneratedComponentManager componentManager() {
      ActivityComponentManager manager = this.lazyComponentManager();
      return manager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.lazyComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so view models requested without an explicit factory go
      // through Hilt's activity factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so a re-entrant call during injection returns
         // without injecting twice.
         this.injected = true;
         ((WholeSaleOrderDetailAty_GeneratedInjector)this.generatedComponent()).injectWholeSaleOrderDetailAty((WholeSaleOrderDetailAty)this);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      // The null check covers destruction when onCreate never reached initSavedStateHandleHolder.
      if (holder != null) {
         holder.clear();
      }

   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.lazyComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, and they come from the
      // activity's default view-model creation extras.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   // Double-checked lazy creation of the component manager.
   public final ActivityComponentManager lazyComponentManager() {
      // The field is volatile, so the unlocked first check sees a fully published manager. The
      // second check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
