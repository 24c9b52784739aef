/*
 * Lists stock per branch: each StockBean row shows the branch name, its unit and the stock
 * quantity.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.util.FilterBean;
import com.library.base.base.BaseAdapter;

import java.util.List;

import app.util.CommonUtils;

public class StoreInventoryAdp extends BaseAdapter<StockBean, BaseViewHolder> {

    public StoreInventoryAdp(List<StockBean> data) {
        super(R.layout.adp_store_inventory, data);
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void setNewData(List<StockBean> data) {
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, StockBean item) {
        // The stock string is parsed to a double by FilterBean and then formatted with four
        // decimals.
        helper.setText(R.id.tv_name, item.getBranchName())
                .setText(R.id.tv_unitNo, item.getUnitNo())
                .setText(R.id.tv_num, CommonUtils.formatFourDecimals(FilterBean.stringToDouble(item.getStockQty())));
    }

}
