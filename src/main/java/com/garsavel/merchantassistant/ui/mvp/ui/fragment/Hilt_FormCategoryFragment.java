/*
 * Supplies FormCategoryFragment with Hilt injection. When the fragment attaches, it builds a
 * context wrapper from the host context, lazily creates a FragmentComponentManager, and injects
 * the fragment once through the component cast to FormCategoryFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups and inflated views
 * resolve against the fragment's component. Both onAttach overloads share componentContext and
 * injected and run the same initialize-then-inject sequence. The Activity overload also rejects
 * reattachment to a different activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FormCategoryFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Built once by initializeComponentContext and never replaced, which is why a reattach must be
    * to the same activity.
    */
   private ContextWrapper componentContext;
   /**
    * Declared volatile so the unlocked first read in getOrCreateComponentManager sees a fully
    * built manager.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * While false, getContext returns null once the base context is gone, rather than the cached
    * wrapper.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Set before injecting, so a second attach call skips injection.
    */
   private boolean injected = false;

   public Hilt_FormCategoryFragment() {
   }

   /**
    * Both values are taken together on the first call only, so the flag reflects the context seen
    * at that time.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public FragmentComponentManager componentManager() {
      return this.getOrCreateComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   /**
    * Example: with the base context null and disableGetContextFix false, this returns null; with
    * it true, it still returns the wrapper built earlier.
    */
   @Override
   public Context getContext() {
      Context context;
      if (super.getContext() == null && !this.disableGetContextFix) {
         context = null;
      } else {
         this.initializeComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The cast requires the component to implement FormCategoryFragment_GeneratedInjector and this
    * object to be a FormCategoryFragment; otherwise it throws ClassCastException.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FormCategoryFragment_GeneratedInjector)this.generatedComponent()).injectFormCategoryFragment((FormCategoryFragment)this);
      }

   }

   /**
    * super runs first so that super.getContext() is available when the wrapper is built.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Double-checked lazy creation of the component manager.
   public final FragmentComponentManager getOrCreateComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // sameActivity is false only when a wrapper already exists and FragmentComponentManager.findActivity(wrapper) differs
      // from the activity now attaching. A first attach always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
