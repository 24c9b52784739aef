/*
 * Receives a production date choice and a package unit choice for a SaleReturnDialog and forwards
 * each to its static handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;

public final class SaleReturnDialogCallback
        implements MorePackagDialog.CallBack,
                   ProductionDateDialog.CallBack {

    public final SaleReturnDialog dialog;

    public SaleReturnDialogCallback(SaleReturnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void confirm(String year, String month, String day) {
        SaleReturnDialog.handleProductDateSelected(dialog, year, month, day);
    }

    @Override
    public void select(ItemUnit unit) {
        SaleReturnDialog.handleUnitSelected(dialog, unit);
    }
}
