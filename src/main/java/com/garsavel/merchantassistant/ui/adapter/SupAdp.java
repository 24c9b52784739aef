/*
 * Binds a list of SupInfo records to rows of the adp_branch layout.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.library.base.base.BaseAdapter;

import java.util.List;

public class SupAdp extends BaseAdapter<SupInfo, BaseViewHolder> {

    public SupAdp(List<SupInfo> list) {
        super(R.layout.adp_branch, list);
    }


    @Override
    public void setNewData(List<SupInfo> newData) {
        super.setNewData(newData);
    }


    @Override
    public void convert(BaseViewHolder helper, SupInfo item) {
        helper.setText(R.id.tv_clien_name, item.getSupName())
                .setText(R.id.tv_link_man, item.getSupId());

    }
}
