/*
 * Supplies TransferShelfAty's Hilt wiring over BaseActivity. Construction registers a listener
 * that injects the activity through TransferShelfAty_GeneratedInjector when its context becomes
 * available. The ActivityComponentManager is created on first request and reused, and view-model
 * creation goes through Hilt's activity factory. The SavedStateHandleHolder is taken from that
 * manager in onCreate, after super.onCreate, and cleared in onDestroy after super.onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TransferShelfAty extends BaseActivity implements GeneratedComponentManager {
   /**
    * Read without the lock on the fast path, so it must be volatile for a manager built on one
    * thread to be seen whole on another.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Only inject reads or sets this; once set, later calls to inject do nothing.
    */
   private boolean injected = false;

   public Hilt_TransferShelfAty() {
      _initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_TransferShelfAty.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked lazy creation gives at most one manager per activity, with the lock taken
      // only while none exists yet.
      if (componentManager == null) {
         Object lock = componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public GeneratedComponentManager componentManager() {
      return getComponentManager();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!injected) {
         injected = true;
         ((TransferShelfAty_GeneratedInjector) generatedComponent())
               .injectTransferShelfAty((TransferShelfAty) this);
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
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      // Stays null if onCreate did not reach initSavedStateHandleHolder, in which case nothing is
      // cleared.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }

   private void initSavedStateHandleHolder() {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
         savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
   }
}
