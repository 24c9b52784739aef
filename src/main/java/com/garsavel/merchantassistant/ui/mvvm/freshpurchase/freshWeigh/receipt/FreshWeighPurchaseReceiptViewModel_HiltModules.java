/*
 * Declares the receipt view model's modules: BindsModule exposes it as a ViewModel binding, and
 * KeyModule.provide always returns true for its key.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import androidx.lifecycle.ViewModel;

public final class FreshWeighPurchaseReceiptViewModel_HiltModules {

	public static final class KeyModule {
		public static boolean provide() {
			return true;
		}

		private KeyModule() {
		}
	}

	public abstract static class BindsModule {
		public abstract ViewModel binds(FreshWeighPurchaseReceiptViewModel freshWeighPurchaseReceiptViewModel);

		private BindsModule() {
		}
	}

	private FreshWeighPurchaseReceiptViewModel_HiltModules() {
	}
}
