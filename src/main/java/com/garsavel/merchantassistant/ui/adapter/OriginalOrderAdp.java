/*
 * Binds order header rows. The title is the supplier name when type is 3 or 4 and the customer
 * name for any other type, followed by the sheet number and operation date. The amount is shown
 * only when priceGrant is set, and as "--" otherwise; tv_range is hidden on every row.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.library.base.base.BaseAdapter;

import java.util.List;

public class OriginalOrderAdp extends BaseAdapter<MasterBean, BaseViewHolder> {
    /**
     * Set by the caller; only 3 and 4 switch the title to the supplier name.
     */
    private final int type;
    private final boolean priceGrant;

    public OriginalOrderAdp(List<MasterBean> list, int type, boolean priceGrant) {
        super(R.layout.adp_original_order, list);
        this.type = type;
        this.priceGrant = priceGrant;
    }

    @Override public void convert(BaseViewHolder helper, MasterBean item) {

        if (3 == type || 4 == type) {  //供应商
            helper.setText(R.id.tv_title, item.getSupName());
        }
        else {//会员
            helper.setText(R.id.tv_title, item.getCustName());

        }
        helper.setText(R.id.tv_sheet_no, item.getSheetNo());  //单号
        helper.setText(R.id.tv_time, item.getOperDate());    //时间
        helper.setGone(R.id.tv_range, false);
        if (priceGrant) {
            //金额
            if (ErpVersionType.isYunFan() && item.getTotalOrderAmt()==null) {
                // On the YunFan build a null getTotalOrderAmt shows 0; every other case formats
                // getTotalAmt with displayAmt.
                helper.setText(R.id.tv_price, "0");
            }else {
                helper.setText(R.id.tv_price, PriceNumberHelper.displayAmt(item.getTotalAmt()));
            }

        } else {
            helper.setText(R.id.tv_price, "--");
        }
    }
}
