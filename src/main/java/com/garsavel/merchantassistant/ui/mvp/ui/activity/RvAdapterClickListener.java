/*
 * Click listener for a row of SelectGoodsActivity.RvAdapter. It carries the adapter and that row's
 * BaseViewHolder, so the handler receives the row it was bound to.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class RvAdapterClickListener implements View.OnClickListener {
        public final  int type;
        public final  SelectGoodsActivity.RvAdapter rvAdapter;
        public final  BaseViewHolder  baseViewHolder;
        public RvAdapterClickListener(SelectGoodsActivity.RvAdapter rvAdapter, BaseViewHolder  baseViewHolder,int type) {this.rvAdapter=rvAdapter;this.baseViewHolder= baseViewHolder;this.type=type;
        }

        @Override
        public void onClick(View v) {
            // Type 0 calls onPlusClick, and any other value calls onSubtractClick.
            if (type==0)
            SelectGoodsActivity.RvAdapter.onPlusClick(rvAdapter,baseViewHolder,v);
            else  SelectGoodsActivity.RvAdapter.onSubtractClick(rvAdapter,baseViewHolder,v);
        }
    }
