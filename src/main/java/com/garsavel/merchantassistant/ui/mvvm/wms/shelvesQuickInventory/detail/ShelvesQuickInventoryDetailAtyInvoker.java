/*
 * A Function0 that takes the place of seven no-argument lambdas of ShelvesQuickInventoryDetailAty,
 * choosing a static helper by kind and returning the helper's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import kotlin.jvm.functions.Function0;

public final class ShelvesQuickInventoryDetailAtyInvoker implements Function0 {
    public final ShelvesQuickInventoryDetailAty activity;
    // Selects which lambda body this instance runs.
    public final int kind;

    public ShelvesQuickInventoryDetailAtyInvoker(ShelvesQuickInventoryDetailAty shelvesQuickInventoryDetailAty, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryDetailAty;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 5 map one-to-one onto the helpers in the order listed. Any other value,
        // such as 6 or a negative number, reaches invokeSelectBranch. Kinds 3 and 4 return
        // whatever isEditable and createInventorySate produce.
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryDetailAty.invokeSearchLocal(this.activity);
            case 1:
                return ShelvesQuickInventoryDetailAty.invokeSearchAction(this.activity);
            case 2:
                return ShelvesQuickInventoryDetailAty.invokeBackPressed(this.activity);
            case 3:
                return ShelvesQuickInventoryDetailAty.isEditable(this.activity);
            case 4:
                return ShelvesQuickInventoryDetailAty.createInventorySate(this.activity);
            case 5:
                return ShelvesQuickInventoryDetailAty.invokeJumpSetting(this.activity);
            default:
                return ShelvesQuickInventoryDetailAty.invokeSelectBranch(this.activity);
        }
    }
}
