/*
 * Binds the header items of the fresh purchase list into the adp_fresh_purchase_list_top layout.
 * Each item shows either a fixed title or its branch's name, with a font size picked by the name's
 * length.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.TextView;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;

import java.util.List;

public class FreshPurchaseListTopAdapter extends BaseQuickAdapter<FreshPurchaseListTopAdapter.TopBean, BaseViewHolder> {
    public FreshPurchaseListTopAdapter(List<TopBean> data) {
        super(R.layout.adp_fresh_purchase_list_top, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopBean item) {
        // A non-blank title wins, and the fallback reads the branch bean. An item whose title is
        // blank therefore needs to have been built from a branch bean.
        String branchName;
        if (CommonUtils.isNotBlank(item.getTitle())) {
            branchName = item.getTitle();
        } else {
            branchName = item.getBranchBean().getBranchName();
        }
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(branchName);
        // A name with more than five characters drops to size 12: a six-character name gets 12,
        // while a five-character one keeps 14.
        if (CommonUtils.isNotBlank(branchName) && branchName.length() > 5) {
            tvName.setTextSize(12);
        } else {
            tvName.setTextSize(14);
        }
    }

    /**
     * Each constructor sets only one of the two fields and leaves the other null.
     */
    public static final class TopBean {
        private GetFreashPrBillPurchaseBillResp.BranchBean branchBean;
        private String title;

        public TopBean(GetFreashPrBillPurchaseBillResp.BranchBean branchBean) {
            this.branchBean = branchBean;
        }

        public TopBean(String title) {
            this.title = title;
        }

        public GetFreashPrBillPurchaseBillResp.BranchBean getBranchBean() {
            return branchBean;
        }

        public String getTitle() {
            return title;
        }
    }
}
