package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import provider.Provider2;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Provider2 {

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

	@Override // provider.Provider2
	public Boolean get() {
		return Boolean.valueOf(provide());
	}
}
