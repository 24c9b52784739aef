package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils;

import provider.Provider2;

/**
 * Keeps providers rather than instances, so every get asks each provider again for the repository,
 * model and utils.
 */
public final class FreshWeighPurchaseReceiptViewModel_Factory implements Provider2 {
	private final Provider2 freshPurchaseUtilsProvider;
	private final Provider2 freshWeighPurchaseReceiptModelProvider;
	private final Provider2 repositoryProvider;

	/**
	 * The order is repository, model, utils. All three share one type, so passing them in the
	 * wrong order still compiles but fails on the casts in get.
	 */
	private FreshWeighPurchaseReceiptViewModel_Factory(Provider2 provider, Provider2 provider2, Provider2 provider3) {
		this.repositoryProvider = provider;
		this.freshWeighPurchaseReceiptModelProvider = provider2;
		this.freshPurchaseUtilsProvider = provider3;
	}

	public static FreshWeighPurchaseReceiptViewModel_Factory create(Provider2 provider, Provider2 provider2,
			Provider2 provider3) {
		return new FreshWeighPurchaseReceiptViewModel_Factory(provider, provider2, provider3);
	}

	public static FreshWeighPurchaseReceiptViewModel newInstance(FreshWeighRepository freshWeighRepository,
			FreshWeighPurchaseReceiptModel freshWeighPurchaseReceiptModel,
			FreshPurchaseUtils freshPurchaseUtils) {
		return new FreshWeighPurchaseReceiptViewModel(freshWeighRepository, freshWeighPurchaseReceiptModel,
				freshPurchaseUtils);
	}

	@Override // provider.Provider2
	public FreshWeighPurchaseReceiptViewModel get() {
		return newInstance((FreshWeighRepository) this.repositoryProvider.get(),
				(FreshWeighPurchaseReceiptModel) this.freshWeighPurchaseReceiptModelProvider.get(),
				(FreshPurchaseUtils) this.freshPurchaseUtilsProvider.get());
	}
}
