/*
 * Wires PriceTagDiscountDetailAty, which sits on BaseOrderDetailAty, into Hilt's activity
 * component. Injection runs once from a listener registered in the constructor, when the context
 * becomes available, and goes through the component that lazyComponentManager() creates a single
 * time. onCreate stores that manager's SavedStateHandleHolder and gives it the default creation
 * extras if it is invalid. onDestroy clears the holder. The ViewModel factory is Hilt's activity
 * factory wrapped around the inherited one.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PriceTagDiscountDetailAty extends BaseOrderDetailAty implements GeneratedComponentManager {
    /**
     * Shared monitor for the lazy creation of componentManager.
     */
    private final Object componentManagerLock;
    /**
     * Makes inject() a no-op after the first successful pass.
     */
    private boolean injected;
    /**
     * volatile, so the unsynchronized read cannot observe a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_PriceTagDiscountDetailAty() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // The listener is added in the constructor, so it is already registered when the context is
      // attached.
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_PriceTagDiscountDetailAty.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.lazyComponentManager().getSavedStateHandleHolder();
      // A valid holder keeps its extras, and only an invalid one is given new ones.
      if (savedStateHandleHolder.isInvalid()) {
         savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Marked before calling the injector, so no path injects twice.
         this.injected = true;
         ((PriceTagDiscountDetailAty_GeneratedInjector)this.generatedComponent()).injectPriceTagDiscountDetailAty((PriceTagDiscountDetailAty)this);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Placed after super.onCreate, where injection has already created the component manager
      // this reads.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      // Null when onCreate did not get far enough to store the holder.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }

   }

   public final ActivityComponentManager lazyComponentManager() {
      // Checked without the lock first, then again inside it, so only one manager is ever
      // assigned.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
