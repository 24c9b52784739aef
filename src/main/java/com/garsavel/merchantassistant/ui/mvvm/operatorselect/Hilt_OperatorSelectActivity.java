/*
 * Connects OperatorSelectActivity to Dagger Hilt's activity component. The constructor registers a
 * listener that calls inject() once the activity's context becomes available. inject() reaches the
 * component through lazyComponentManager(), which builds one ActivityComponentManager on first use
 * and returns that same object afterwards. onCreate takes the SavedStateHandleHolder from that
 * manager, and onDestroy clears it. ViewModels are created through Hilt's activity factory, which
 * wraps the default one.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OperatorSelectActivity extends BaseActivity implements GeneratedComponentManager {
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * A final lock object, so every thread synchronizes on the same monitor when the component
    * manager is first built.
    */
   private final Object componentManagerLock;
   /**
    * volatile lets the unlocked null check in lazyComponentManager see a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Flipped before the injector runs, so a second listener callback or direct call cannot inject
    * the fields twice.
    */
   private boolean injected;

   public Hilt_OperatorSelectActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // The listener is registered during construction, so it is already in place when the context
      // arrives and fields are set before subclass code runs in onCreate.
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_OperatorSelectActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.lazyComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default creation extras; a valid holder keeps what it
      // already has.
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
      // Guards against repeat injection.
      if (!this.injected) {
         this.injected = true;
         ((OperatorSelectActivity_GeneratedInjector)this.generatedComponent()).injectOperatorSelectActivity((OperatorSelectActivity)this);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // This runs after super.onCreate, so injection has already happened and the component
      // manager exists.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
      // The field stays null if onCreate never reached initSavedStateHandleHolder.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }

   }

   public final ActivityComponentManager lazyComponentManager() {
      // Double-checked locking: the common path skips the lock, and the second check inside the
      // lock stops two threads from each creating a manager.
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
