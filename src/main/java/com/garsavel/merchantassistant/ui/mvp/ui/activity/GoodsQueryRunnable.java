/*
 * Runs one of two scroll actions when executed: selector 0 calls scrollToMarket on
 * GoodsQueryActivity, and any other value calls the scrollToPrice helper.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class GoodsQueryRunnable implements Runnable {
        public final  GoodsQueryActivity activity;
        public final int selector;
        public GoodsQueryRunnable(GoodsQueryActivity activity,int selector){this.activity=activity;this.selector=selector;}
        @Override
        public void run() {
          if (selector==0) GoodsQueryActivity.scrollToMarket(activity);  else  GoodsQueryActivity$getItemPrice$1.scrollToPrice(activity);
        }
    }
