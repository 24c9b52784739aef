/*
 * Wraps KeyModule.provide as a Dagger provider. create hands out one shared instance from a lazily
 * loaded holder class, and get boxes the constant true that provide returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import javax.inject.Provider;

public final class FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

	public static final class InstanceHolder {
		static final FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_ProvideFactory();

		private InstanceHolder() {
		}
	}

	public static FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static boolean provide() {
		return FreshWeighPurchaseReceiptViewModel_HiltModules.KeyModule.provide();
	}

	@Override // javax.inject.Provider
	public Boolean get() {
		// Boolean.valueOf returns the cached Boolean.TRUE, so repeated calls allocate nothing.
		return Boolean.valueOf(provide());
	}
}
