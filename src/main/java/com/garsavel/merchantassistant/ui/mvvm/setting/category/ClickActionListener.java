/*
 * One View.OnClickListener class serves three unrelated static click handlers; it holds no target,
 * so the clicked view is the only context each handler receives.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import android.view.View;

import com.garsavel.merchantassistant.ui.view.ScanGoodsView;
import com.garsavel.merchantassistant.util.Shake.ShakeActionHandler;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;

    public ClickActionListener(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to the settings frame handler and 1 to the scan view's handler; any other
        // value goes to the float button handler.
        switch (this.type) {
            case 0:
                SettingCategoryFragment.onFrameClick(view);
                return;
            case 1:
                ScanGoodsView.onClickNoop(view);
                return;
            default:
                ShakeActionHandler.onFloatButtonClick(view);
                return;
        }
    }
}
