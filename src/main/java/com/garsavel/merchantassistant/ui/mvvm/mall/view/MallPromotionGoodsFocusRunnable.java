/*
 * Holds one EditText so that either of two onResume helpers of MallPromotionGoodsDialog can run as
 * a deferred task. classId decides which one each run calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.EditText;

// Posted EditText tasks of MallPromotionGoodsDialog, chosen by classId.

public final class MallPromotionGoodsFocusRunnable implements Runnable {
    /**
     * 0 runs the nested onResume helper. Every other value runs onResume$lambda$6.
     */
    public final int classId;
    public final EditText editText;

    public MallPromotionGoodsFocusRunnable(EditText editText, int i) {
        this.classId = i;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                MallPromotionGoodsDialog.onResume$lambda$5$lambda$4(this.editText);
                return;
            default:
                MallPromotionGoodsDialog.onResume$lambda$6(this.editText);
                return;
        }
    }
}
