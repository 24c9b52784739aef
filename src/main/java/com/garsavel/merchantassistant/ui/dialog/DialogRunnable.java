/*
 * A Runnable that runs one of six static actions on a view or dialog, chosen by type. target is
 * stored as KeyEvent.Callback, an interface both EditText and Android dialogs implement, and is
 * cast to the concrete class in run.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.KeyEvent;
import android.widget.EditText;

public final class DialogRunnable implements Runnable {
    public final int type;
    // The view or dialog to act on; its concrete class depends on type.
    public final KeyEvent.Callback target;

    public DialogRunnable(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 expects an EditText, 1 a CouponInfoDialog, 2 a CouponPayDialog, 3 a DateDialog and 4 a
        // GoodsArrangeDialog. Any other value treats target as a PriceTagDiscountDialog.
        switch (this.type) {
            case 0:
                PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter.runForEditText((EditText) this.target);
                return;
            case 1:
                CouponInfoDialog.focusCouponInput((CouponInfoDialog) this.target);
                return;
            case 2:
                CouponPayDialog.showKeyboard((CouponPayDialog) this.target);
                return;
            case 3:
                DateDialog.dismissIfShowing((DateDialog) this.target);
                return;
            case 4:
                GoodsArrangeDialog.focusSideField((GoodsArrangeDialog) this.target);
                return;
            default:
                PriceTagDiscountDialog.endInitializing((PriceTagDiscountDialog) this.target);
                return;
        }
    }
}
