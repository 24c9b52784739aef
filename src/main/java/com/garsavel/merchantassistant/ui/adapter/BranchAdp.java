/*
 * Binds each branch to one row of the branch layout, putting its name in the first text view and
 * its id in the second.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.library.base.base.BaseAdapter;

public class BranchAdp extends BaseAdapter<BranchInfo, BaseViewHolder> {

  public BranchAdp() {
    super(R.layout.adp_branch);
  }

  @Override public void convert(BaseViewHolder helper, BranchInfo item) {
    helper.setText(R.id.tv_clien_name, item.getBranchName());
    helper.setText(R.id.tv_link_man, item.getBranchId());
  }
}
