/*
 * Routes a RadioGroup checked change to one of three static handlers, chosen by type when the
 * listener is built, and passes on the two stored objects with the group and the checked id. Type
 * 0 expects a Builder and an ItemSingleSelectHeaderView. Type 1 expects a MyViewProvider4 and a
 * CheckedChangeListener. Any other value expects a LayoutEditorBranchBinding and a
 * CashierPermissionActivity.
 */
package com.garsavel.merchantassistant.base.provider;

import android.widget.RadioGroup;

import com.garsavel.merchantassistant.databinding.LayoutEditorBranchBinding;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.CashierPermissionActivity;

public final class CheckedChangeBinder implements RadioGroup.OnCheckedChangeListener {
    // selects which handler receives the checked change
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The arguments are stored without checks and are cast only inside onCheckedChanged, so a
     * mismatched pair throws ClassCastException on the first change.
     */
    public CheckedChangeBinder(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                ItemSingleSelectHeaderView.onCheckedWithBuilder((ItemSingleSelectHeaderView.Companion.Builder) this.first, (ItemSingleSelectHeaderView) this.second, radioGroup, i);
                return;
            case 1:
                MyViewProvider4.onRadioChecked((MyViewProvider4) this.first, (InventoryManagementDetailActivity.CheckedChangeListener) this.second, radioGroup, i);
                return;
            default:
                CashierPermissionActivity.onBranchRadioChecked((LayoutEditorBranchBinding) this.first, (CashierPermissionActivity) this.second, radioGroup, i);
                return;
        }
    }
}
