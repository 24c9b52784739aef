/*
 * Injection entry point that inject() casts the fragment's component to, so it can fill the
 * fragment's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

public interface FreshWeighPurchaseReceiptFragment_GeneratedInjector {
	void injectFreshWeighPurchaseReceiptFragment(FreshWeighPurchaseReceiptFragment freshWeighPurchaseReceiptFragment);
}
