/*
 * Gives ShelfSelectAty its Hilt wiring on top of BaseActivity. A context-available listener added
 * in the constructor runs inject once, which casts the lazily built component to
 * ShelfSelectAty_GeneratedInjector. View models are created through Hilt's factory, which wraps
 * the default one. onCreate fetches the SavedStateHandleHolder from the same component manager
 * after super.onCreate, and onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShelfSelectAty extends BaseActivity implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked first check in getComponentManager sees a fully constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder savedStateHandleHolder;

   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so a repeated context-available callback injects only once.
    */
   private boolean injected = false;

   public Hilt_ShelfSelectAty() {
      _initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ShelfSelectAty.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      // The outer check skips locking once a manager exists; the inner check stops two threads
      // that both saw null from each creating one.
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

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public GeneratedComponentManager componentManager() {
      return this.getComponentManager();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt builds the view models bound in its graph and hands any others to the factory from
      // super.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ShelfSelectAty_GeneratedInjector) this.generatedComponent())
               .injectShelfSelectAty((ShelfSelectAty) this);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      // Null when onCreate never reached initSavedStateHandleHolder, and then clear is skipped.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }
}
