/*
 * Maps a click on a DeliveryReturnInDetailActivity control to one of four static actions of that
 * activity. The action is chosen by an integer fixed when the listener is built, so one class
 * serves several buttons.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final  class DeliveryReturnInClickListener implements View.OnClickListener {
        public final  DeliveryReturnInDetailActivity activity;
        public final  int selector;
        public DeliveryReturnInClickListener(DeliveryReturnInDetailActivity activity,int selector){this.activity=activity;this.selector=selector;}

        @Override
        public void onClick(View v) {
            switch (selector ){
                case 0:
                    DeliveryReturnInDetailActivity.onReturnInClick(activity,v);
                    return;
                case 1:
                    DeliveryReturnInDetailActivity.saveFromButton(activity,v);
                    return;
                case 2:
                    DeliveryReturnInDetailActivity.confirmAudit(activity,v);
                    return;
                // Every selector outside 0 to 2 lands here, so a mistyped selector runs
                // printFromButton rather than doing nothing.
                default:
                    DeliveryReturnInDetailActivity.printFromButton(activity,v);
                    return;
            }
        }
    }
