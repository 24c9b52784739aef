/*
 * Routes clicks on SaleActivity controls to twelve static SaleActivity handlers. The type chosen
 * at construction identifies the control, so one class serves all of them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SaleActionClickListener implements View.OnClickListener {
        public final SaleActivity saleActivity;
        public final int type;

        /**
         * Nothing checks type here; an out-of-range value shows up only when a click runs the
         * default handler.
         */
        public SaleActionClickListener(SaleActivity saleActivity, int type) {this.saleActivity=saleActivity;this.type=type; }

        @Override
        public void onClick(View v) {
            // Types 0 to 10 map to fixed handlers in order. Any value outside that range runs
            // onPaymentClick rather than being ignored.
            switch (type){
                case 0:
                    SaleActivity.onViewFindGoods(saleActivity, v);
                    return;
                case 1:
                    SaleActivity.onPopupTitleClick(saleActivity, v);
                    return;
                case 2:
                    SaleActivity.onOpenSaleClick(saleActivity, v);
                    return;
                case 3:
                    SaleActivity.onViewSaleClick(saleActivity, v);
                    return;
                case 4:
                    SaleActivity.onBackClick(saleActivity, v);
                    return;
                case 5:
                    SaleActivity.onViewTagClick(saleActivity, v);
                    return;
                case 6:
                    SaleActivity.onTmpClick(saleActivity, v);
                    return;
                case 7:
                    SaleActivity.onTaxClick(saleActivity, v);
                    return;
                case 8:
                    SaleActivity.onFocusModeClick(saleActivity, v);
                    return;
                case 9:
                    SaleActivity.onSaveClick(saleActivity, v);
                    return;
                case 10:
                    SaleActivity.onCashClick(saleActivity, v);
                    return;
                default:
                    SaleActivity.onPaymentClick(saleActivity, v);
                    return;
            }

        }
    }
