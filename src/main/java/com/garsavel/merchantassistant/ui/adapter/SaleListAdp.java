/*
 * Binds sales list rows with the rounded sale amount, operation date and flow number. The
 * sale-return tag appears only on rows whose sell way is "B"; on all other rows it is GONE.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.SalesListBean;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;

import java.util.List;

public class SaleListAdp extends BaseQuickAdapter<SalesListBean, BaseViewHolder> {
    public SaleListAdp(List<SalesListBean> data) {
        super(R.layout.item_salelist, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesListBean item) {
        helper.setText(R.id.tv_price, CalcUtilKt.round2(item.getSaleAmount()))
                .setText(R.id.tv_order_date, item.getOperDate())
                .setText(R.id.tv_sheet_no, item.getFlowNo());
        // setGone with true shows the view and with false makes it GONE, so every bind resets the
        // tag on a recycled row.
        helper.setGone(R.id.tv_sale_return, "B".equals(item.getSellWay()));
    }
}
