/*
 * Holds the injection entry point that Hilt_ManageStockPcsActivity casts its component to.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public interface ManageStockPcsActivity_GeneratedInjector {
    void injectManageStockPcsActivity(ManageStockPcsActivity manageStockPcsActivity);
}
