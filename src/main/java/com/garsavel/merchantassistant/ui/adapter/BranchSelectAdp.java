/*
 * Lists branches and marks the ones in a separately kept selection with a visible image. The
 * selection is matched by branch id rather than by object, and setSelectBranch replaces it as a
 * whole.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.library.base.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BranchSelectAdp extends BaseAdapter<BranchInfo, BaseViewHolder> {
  private final List<BranchInfo> branchInfos = new ArrayList<>();

  public BranchSelectAdp(List<BranchInfo> branchInfos) {
    super(R.layout.adp_branch_setting, branchInfos);
  }

  /**
   * 设置选中项
   */
  public void setSelectBranch(List<BranchInfo> branchInfos) {
    // The given entries are copied into the field, so later changes to the caller's list do not
    // change the marks. Rows show the new selection the next time they are bound.
    this.branchInfos.clear();
    this.branchInfos.addAll(branchInfos);
  }

  @Override public void convert(BaseViewHolder helper, BranchInfo item) {
    // The mark is hidden first because a recycled row may still show the mark from an earlier
    // item.
    helper.getView(R.id.image).setVisibility(View.GONE);
    for (int i = 0; i < branchInfos.size(); i++) {
      if (item.getBranchId().equals(branchInfos.get(i).getBranchId())) {
        helper.getView(R.id.image).setVisibility(View.VISIBLE);
        break;
      }
    }
    helper.setText(R.id.tv_code, item.getBranchId());
    helper.setText(R.id.tv_name, item.getBranchName());
  }
}
