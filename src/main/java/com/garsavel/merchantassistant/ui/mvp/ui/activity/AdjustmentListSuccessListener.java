/*
 * Hands a successful result list to the setAdapterData helper of one of two list screens, so one
 * listener class serves both.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final  class AdjustmentListSuccessListener implements OnSuccessListener {
        public    final   int type;
         public  final BaseQuickAdapter baseQuickAdapter;
        public  AdjustmentListSuccessListener(BaseQuickAdapter baseQuickAdapter,int type ){this.baseQuickAdapter=baseQuickAdapter;this.type=type;}

        @Override
        public void onNext(Object o) {
            // Type 0 feeds AdjustmentListActivity, and every other value goes to
            // AdjustmentReasonListActivity, not only 1. The result must be a List or the cast
            // throws ClassCastException.
            if (type==0) AdjustmentListActivity.setAdapterData(baseQuickAdapter,(List) o);
                else AdjustmentReasonListActivity.setAdapterData(baseQuickAdapter,(List) o);
        }
    }
