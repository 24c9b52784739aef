/*
 * Holds the injection entry point that the activity's Hilt base casts its component to and calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseBranchSelectionActivity_GeneratedInjector {
    void injectFreshPurchaseBranchSelectionActivity(FreshPurchaseBranchSelectionActivity freshPurchaseBranchSelectionActivity);
}
