/*
 * Supplies FreshWeighPurchaseReceiptModel instances to Dagger. create returns one shared factory
 * held in a lazily loaded holder class, and each get builds a new model with no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import javax.inject.Provider;

public final class FreshWeighPurchaseReceiptModel_Factory implements Provider {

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

	@Override // javax.inject.Provider
	public FreshWeighPurchaseReceiptModel get() {
		return newInstance();
	}
}
