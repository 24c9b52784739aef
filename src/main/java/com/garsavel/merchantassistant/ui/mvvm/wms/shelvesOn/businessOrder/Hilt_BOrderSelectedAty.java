/*
 * Connects BOrderSelectedAty to Hilt. The constructor registers a listener that calls inject when
 * a context becomes available. inject fetches the generated component from a component manager
 * created on first request, then casts it to BOrderSelectedAty_GeneratedInjector to inject the
 * activity. After super.onCreate the saved-state holder is taken from the same manager, and
 * onDestroy clears it. View model creation goes through Hilt's activity factory wrapped around the
 * superclass default.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BOrderSelectedAty extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so a thread that skips the lock in requireComponentManager still reads a completely
    * constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder savedStateHandleHolder;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so that repeated context-available callbacks inject members only once.
    */
   private boolean injected = false;

   public Hilt_BOrderSelectedAty() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_BOrderSelectedAty.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.requireComponentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
         // Only an invalid holder is given the activity's default view model creation extras; a
         // valid one is left as it is.
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public ActivityComponentManager componentManager() {
      return this.requireComponentManager();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.requireComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((BOrderSelectedAty_GeneratedInjector)this.generatedComponent()).injectBOrderSelectedAty((BOrderSelectedAty)this);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Ordered after super.onCreate so the holder is initialized once the base activity has
      // finished its own creation.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      // Stays null if onDestroy runs without onCreate having reached initSavedStateHandleHolder,
      // so the clear is skipped.
      if (holder != null) {
         holder.clear();
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager requireComponentManager() {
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
