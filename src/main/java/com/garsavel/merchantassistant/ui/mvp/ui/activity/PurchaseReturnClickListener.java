/*
 * Dispatches clicks on the purchase return detail screen to one of eight static actions on
 * PurchaseReturnDetailActivity. The action is picked by the selector given at construction, so
 * each button gets its own instance of this single class.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final   class PurchaseReturnClickListener implements View.OnClickListener{
        public  final   PurchaseReturnDetailActivity activity;
        public final  int selector;
        public PurchaseReturnClickListener(final PurchaseReturnDetailActivity activity, int selector){
            this.activity=activity;
            this.selector=selector;
        }

        @Override
        public void onClick(final View v) {
            // Selectors 0 to 6 are matched explicitly. Any other value, including 7, runs
            // onFooterClick, so a wrong value still triggers an action instead of doing nothing.
            switch (selector){
                case 0:
                    PurchaseReturnDetailActivity.onHeaderClick(activity,v);
                    return;
                case 1:
                   PurchaseReturnDetailActivity.finishFromButton(activity,v);
                    return;
                case 2:
                    PurchaseReturnDetailActivity.saveFromButton(activity,v);
                    return;
                case 3:
                    PurchaseReturnDetailActivity.onReturnListClick(activity,v);
                    return;
                case 4:
                    PurchaseReturnDetailActivity.onClearItemsClick(activity,v);
                    return;
                // Here printing is reached only by selector 5, unlike
                // DeliveryReturnInClickListener, where printing is the default branch.
                case 5:
                      PurchaseReturnDetailActivity.printFromButton(activity,v);
                    return;
                case 6:
                      PurchaseReturnDetailActivity.onBackClick(activity,v);
                    return;
                default:
                    PurchaseReturnDetailActivity.onFooterClick(activity,v);
                    return;
            }

        }
    }
