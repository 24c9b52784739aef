/*
 * Hilt's activity base casts its generated component to this interface to inject the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public interface FreshPurchaseRequestBranchSetActivity_GeneratedInjector {
    void injectFreshPurchaseRequestBranchSetActivity(FreshPurchaseRequestBranchSetActivity freshPurchaseRequestBranchSetActivity);
}
