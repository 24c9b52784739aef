package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import provider.Provider2;

/**
 * Holds no state, so create hands out one shared factory, while each get still builds a new model.
 */
public final class FreshWeighPurchaseReceiptModel_Factory implements Provider2 {

	/**
	 * The shared factory is created only when create is first called.
	 */
	public static final class InstanceHolder {
		static final FreshWeighPurchaseReceiptModel_Factory INSTANCE = new FreshWeighPurchaseReceiptModel_Factory();

		private InstanceHolder() {
		}
	}

	public static FreshWeighPurchaseReceiptModel_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static FreshWeighPurchaseReceiptModel newInstance() {
		return new FreshWeighPurchaseReceiptModel();
	}

	@Override // provider.Provider2
	public FreshWeighPurchaseReceiptModel get() {
		return newInstance();
	}
}
