/*
 * Holds the same string class key as the Binds entry, here for the KeyModule provide entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

public final class FreshWeighPurchaseReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	static FreshWeighPurchaseReceiptViewModel keepFieldType;
	public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel";
}
