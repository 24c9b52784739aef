/*
 * Base class that the activity extends in order to receive dependency injection. The constructor
 * registers a listener that calls inject once a context exists, and the injected flag limits
 * injection to one run. The component manager is created lazily under a lock and backs both
 * generatedComponent and the view-model factory. onCreate binds the saved-state holder, and
 * onDestroy clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FieldMappingAty extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * volatile makes sure the unlocked read in activityComponentManager sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_FieldMappingAty() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Injects dependencies as soon as a context is available
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_FieldMappingAty.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      SavedStateHandleHolder holder = this.activityComponentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // Extras are set only when the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
      if (holder.isInvalid()) {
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // After the first injection, repeated calls do nothing.
      if (!this.injected) {
         this.injected = true;
         ((FieldMappingAty_GeneratedInjector)this.generatedComponent()).injectFieldMappingAty((FieldMappingAty)this);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is bound only after super.onCreate returns, so code running inside
      // super.onCreate cannot use savedStateHandleHolder yet.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      // The check covers a destroy that happens before onCreate has set the holder.
      if (holder != null) {
         holder.clear();
      }

   }

   public final ActivityComponentManager activityComponentManager() {
      // The unlocked check skips the lock once the manager exists, and the second check under the
      // lock stops two threads from each creating a manager.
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
