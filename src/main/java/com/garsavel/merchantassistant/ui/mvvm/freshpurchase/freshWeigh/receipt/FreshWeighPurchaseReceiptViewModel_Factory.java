/*
 * Builds FreshWeighPurchaseReceiptViewModel for Dagger from three providers: one for the
 * repository, one for the receipt model and one for the utilities. create only stores the
 * providers. Each get asks every provider for a value and passes all three to the constructor, so
 * whether instances are shared depends entirely on the providers given.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils;

import javax.inject.Provider;

public final class FreshWeighPurchaseReceiptViewModel_Factory implements Provider {
	private final Provider freshPurchaseUtilsProvider;
	private final Provider freshWeighPurchaseReceiptModelProvider;
	private final Provider repositoryProvider;

	private FreshWeighPurchaseReceiptViewModel_Factory(Provider provider, Provider provider2, Provider provider3) {
		this.repositoryProvider = provider;
		this.freshWeighPurchaseReceiptModelProvider = provider2;
		this.freshPurchaseUtilsProvider = provider3;
	}

	public static FreshWeighPurchaseReceiptViewModel_Factory create(Provider provider, Provider provider2,
			Provider provider3) {
		return new FreshWeighPurchaseReceiptViewModel_Factory(provider, provider2, provider3);
	}

	public static FreshWeighPurchaseReceiptViewModel newInstance(FreshWeighRepository freshWeighRepository,
			FreshWeighPurchaseReceiptModel freshWeighPurchaseReceiptModel,
			FreshPurchaseUtils freshPurchaseUtils) {
		return new FreshWeighPurchaseReceiptViewModel(freshWeighRepository, freshWeighPurchaseReceiptModel,
				freshPurchaseUtils);
	}

	@Override // javax.inject.Provider
	public FreshWeighPurchaseReceiptViewModel get() {
		// Each provider's value is cast to a fixed type, so create must receive the providers in
		// the order repository, model, utilities; a swapped pair fails here with
		// ClassCastException.
		return newInstance((FreshWeighRepository) this.repositoryProvider.get(),
				(FreshWeighPurchaseReceiptModel) this.freshWeighPurchaseReceiptModelProvider.get(),
				(FreshPurchaseUtils) this.freshPurchaseUtilsProvider.get());
	}
}
