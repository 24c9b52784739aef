/*
 * Single listener for the client editor screen that implements the settle-cycle popup, memo
 * dialog, operator picker and level dialog callbacks. Each event goes to a static handler on
 * ClientEditorActivity with the stored activity passed first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.ClientSettleCycle;
import com.garsavel.merchantassistant.net.response.LevelBean;
import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog;
import com.garsavel.merchantassistant.ui.dialog.LevelDialog;
import com.garsavel.merchantassistant.util.PopupWindowUtil;

public final class ClientEditorListener implements PopupWindowUtil.OnPopupCycleClickListener, ClientMemoDialog.CallBack, BusinessActivity.OnBusinessResult, LevelDialog.CallBack {
    public final ClientEditorActivity activity;
    /**
     * Matters only to selBack; the memo, cycle and operator callbacks reach the same handler
     * whatever mode the instance was built with.
     */
    public final int mode;

    public ClientEditorListener(ClientEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void btnOk(String memo) {
        ClientEditorActivity.onMemoConfirm(activity, memo);
    }

    @Override
    public void onClick(View view, ClientSettleCycle clientSettleCycle) {
        ClientEditorActivity.onSettleCycleSelected(activity, view, clientSettleCycle);
    }

    @Override
    public void onOperatorResult(Operator operator) {
        ClientEditorActivity.onOperatorSelected(activity, operator);
    }

    @Override
    public void selBack(LevelBean levelBean) {
        // Two handlers share the LevelDialog callback: mode 3 selects onLevelSelected and every
        // other value onOtherLevelSelected.
        switch (mode) {
            case 3:
                ClientEditorActivity.onLevelSelected(activity, levelBean);
                break;
            default:
                ClientEditorActivity.onOtherLevelSelected(activity, levelBean);
                break;
        }
    }
}
