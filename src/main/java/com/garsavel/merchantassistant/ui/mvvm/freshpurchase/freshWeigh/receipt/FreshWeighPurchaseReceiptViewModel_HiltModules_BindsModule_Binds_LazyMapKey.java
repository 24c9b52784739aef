/*
 * Stores the receipt view model's fully qualified class name as a string map key; the typed field
 * keeps that class referenced.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

public final class FreshWeighPurchaseReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	static FreshWeighPurchaseReceiptViewModel keepFieldType;
	public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel";
}
