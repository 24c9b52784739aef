package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;

/**
 * {@link BreakageDialog.CallBack} button-confirm callbacks for {@link BreakageDetailActivity}.
 */
public final class BreakageConfirmListener implements BreakageDialog.CallBack {
    /**
     * 0 routes to breakage reporting and any other value to breakage repair. Both get the dialog's
     * five strings in the same order.
     */
    public final int kind;
    public final BreakageDetailActivity activity;
    public final DetailBean bean;

    /**
     * @param activity host activity
     * @param bean     detail bean for this dialog
     * @param kind     0 = report breakage, otherwise breakage repair
     */
    public BreakageConfirmListener(BreakageDetailActivity activity, DetailBean bean, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void btnOk(String input, String count, String type, String reason, String remark) {
        // The bean captured at construction goes with every confirmation, so one listener belongs
        // to one detail item.
        switch (kind) {
            case 0:
                BreakageDetailActivity.onReportBreakageConfirmed(activity, bean, input, count, type, reason, remark);
                break;
            default:
                BreakageDetailActivity.onBreakageRepairConfirmed(activity, bean, input, count, type, reason, remark);
                break;
        }
    }
}
