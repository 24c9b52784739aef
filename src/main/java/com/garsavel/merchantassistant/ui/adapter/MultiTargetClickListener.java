/*
 * Holds two objects and an int and, on click, passes them to one of four handlers chosen by id.
 * The targets are an item selection in the form-category quick switch adapter, a page click in the
 * guide dialog, and a menu click in either of two popup menus. The two objects are cast inside
 * each branch, so their types must match the id.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.garsavel.merchantassistant.bean.FunctionGroup;
import com.garsavel.merchantassistant.ui.dialog.GuideDialog;
import com.garsavel.merchantassistant.ui.dialog.GuideDialog$onCreate$1;
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuToPromotion;
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final Object first;
    /**
     * Passed to every handler; it comes first in the guide page call and second in the other
     * three.
     */
    public final int intArg;
    public final Object second;
    public final int switchId;

    public MultiTargetClickListener(Object obj, int i, Object obj2, int i2) {
        this.switchId = i2;
        this.first = obj;
        this.intArg = i;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Ids 0, 1 and 2 are matched explicitly; any other id runs the MoreMenuWindow handler.
        switch (this.switchId) {
            case 0:
                FormCategoryQuickSwitchAdapter.onItemSelected((FormCategoryQuickSwitchAdapter) this.first, this.intArg, (FunctionGroup) this.second, v);
                return;
            case 1:
                GuideDialog$onCreate$1.onPageClick(this.intArg, (GuideDialog$onCreate$1) this.first, (GuideDialog) this.second, v);
                return;
            case 2:
                MoreMenuToPromotion.handleMenuClick((MoreMenuToPromotion) this.first, this.intArg, (MoreMenuToPromotion.MenuInfo) this.second, v);
                return;
            default:
                MoreMenuWindow.handleMenuClick((MoreMenuWindow) this.first, this.intArg, (MoreMenuWindow.MenuInfo) this.second, v);
                return;
        }
    }

    /**
     * Fixes id 1 and stores the callback object as first and the dialog as second, which matches
     * the casts in case 1.
     */
    public MultiTargetClickListener(int i, GuideDialog$onCreate$1 guideDialog$onCreate$1, GuideDialog guideDialog) {
        this.switchId = 1;
        this.intArg = i;
        this.first = guideDialog$onCreate$1;
        this.second = guideDialog;
    }
}
