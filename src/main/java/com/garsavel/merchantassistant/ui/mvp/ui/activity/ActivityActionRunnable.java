/*
 * Packages one of three deferred screen actions as a Runnable, so code that accepts a Runnable can
 * run it later. The action code chooses which static handler runs, and the stored activity and
 * argument are cast to the types that handler needs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public final class ActivityActionRunnable implements Runnable {
    public final BaseActivity activity;
    public final Object argument;
    public final int action;

    /**
     * The action decides the required types: 0 needs a ScanActivity with a String, 1 a
     * ScanSunmiActivity with a String, and any other value a SearchItemForGoodsListActivity with a
     * ClassicsFooter. A mismatch throws ClassCastException only when run is called.
     */
    public ActivityActionRunnable(BaseActivity activity, Object argument, int action) {
        this.action = action;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                ScanActivity.finishWithResult((ScanActivity) this.activity, (String) this.argument);
                return;
            case 1:
                ScanSunmiActivity.forwardScanSuccess((ScanSunmiActivity) this.activity, (String) this.argument);
                return;
            default:
                SearchItemForGoodsListActivity.hideFooterArrow((SearchItemForGoodsListActivity) this.activity, (ClassicsFooter) this.argument);
                return;
        }
    }
}
