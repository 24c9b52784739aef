/*
 * Gives FreshWeighPurchaseReceiptFragment Hilt field injection. On attach it wraps the fragment's
 * context, builds a FragmentComponentManager on first use, and asks the resulting component to
 * inject the fragment once. getContext returns the same wrapper, and layout inflation uses a
 * similar wrapper, so code working from those contexts can reach this fragment's component. The
 * default ViewModel factory is replaced by one that can also build Hilt view models.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.base.BaseFragment;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FreshWeighPurchaseReceiptFragment extends BaseFragment implements GeneratedComponentManager {
	private ContextWrapper componentContext;
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean disableGetContextFix = false;
	private boolean injected = false;

	/**
	 * Runs only while no wrapper exists, so the first attach fixes both the wrapper and the
	 * context-fix flag, and later attaches reuse them.
	 */
	private void initializeComponentContext() {
		if (this.componentContext == null) {
			this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override // dagger.hilt.internal.GeneratedComponentManager
	public final Object generatedComponent() {
		return getOrCreateComponentManager().generatedComponent();
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Double-checked locking: the volatile field lets later readers skip the lock, and the second
	 * null check inside the lock stops two threads that both saw null from each creating a
	 * manager.
	 */
	public final FragmentComponentManager getOrCreateComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	/**
	 * The injected flag makes a second attach skip injection, so fields already set are not
	 * injected again.
	 */
	public void inject() {
		if (!this.injected) {
			this.injected = true;
			((FreshWeighPurchaseReceiptFragment_GeneratedInjector) generatedComponent()).injectFreshWeighPurchaseReceiptFragment(
					(FreshWeighPurchaseReceiptFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentContext;
		// Rejects attaching to a different activity, because the wrapper and component built for
		// the first activity would otherwise be reused with it.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Inflates through a clone bound to a wrapper around the inflater's context, so views
		// created with it can reach this fragment's component.
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public Context getContext() {
		// With the fix enabled, this returns null while the fragment has no base context, rather
		// than wrapping a null one. Otherwise it returns the wrapper, creating it on first use.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return this.componentContext;
	}

	public GeneratedComponentManager componentManager() {
		return getOrCreateComponentManager();
	}
}
