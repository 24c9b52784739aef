/*
 * Binds sales detail lines: item name, unit price and quantity joined by an x, and the line amount
 * rounded through round2. The adapter only formats values and computes no totals.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.library.base.base.BaseAdapter;

import java.util.List;

public class SaleDetailsAdp extends BaseAdapter<SalesDetailBean.DATA1Bean, BaseViewHolder> {

    public SaleDetailsAdp(List<SalesDetailBean.DATA1Bean> data) {
        super(R.layout.item_sale_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesDetailBean.DATA1Bean item) {
        // Each setter returns the holder, so the three fields are bound in one chained call.
        helper.setText(R.id.tv_goods_name, item.getItemName())
                .setText(R.id.tv_price_qty, PriceNumberHelper.displayPrice(item.getSalePrice()) + "x" + PriceNumberHelper.displayQty(item.getSaleQty()))
                .setText(R.id.tv_goods_price, CalcUtilKt.round2(item.getSaleMoney()));
    }
}
