/*
 * Lists purchase bill items with a 1-based index, a highlighted current row and an optional
 * checkbox mode. Check state lives in checkList, keyed by item id rather than position, so check,
 * selectAll and noOneSelect all read and write the same map. convert shows either the index or the
 * checkbox, depending on goodsCheckVisible.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.CommonUtils;

public class FreshPurchaseListLeftAdapter
    extends BaseQuickAdapter<GetFreashPrBillPurchaseBillResp.ItemListBean, BaseViewHolder> {

  private boolean goodsCheckVisible;
  /**
   * Items with a null id are never stored here, so they always show as unchecked.
   */
  private final Map<String, Boolean> checkList = new HashMap<>();
  private int selectedIndex = -1;

  public FreshPurchaseListLeftAdapter(
      List<GetFreashPrBillPurchaseBillResp.ItemListBean> itemListBeans) {
    super(R.layout.adp_fresh_purchase_list_left, itemListBeans);
    goodsCheckVisible = false;
  }

  public void changeGoodsCheckVisible(Boolean flag) {
    goodsCheckVisible = flag;
    notifyDataSetChanged();
  }

  public void check(int position) {
    String msgId = getData().get(position).getItemId();
    if (msgId != null) {
      // A missing entry counts as unchecked, so the first tap stores true and later taps flip the
      // stored value.
      Boolean isChecked = checkList.get(msgId);
      if (isChecked != null) {
        checkList.put(msgId, !isChecked);
      } else {
        checkList.put(msgId, true);
      }
    }
    notifyItemChanged(position);
  }

  public Map<String, Boolean> getCheckList() {
    return checkList;
  }

  /**
   * Returns true for an empty map and for one that holds only false values.
   */
  public boolean noOneSelect() {
    Map<String, Boolean> map = checkList;
    for (String key : map.keySet()) {
      Boolean b = map.get(key);
      if (b != null) {
        if (b) {
          return false;
        }
      }
    }
    return true;
  }

  public void selectAll(boolean selectAll) {
    List<GetFreashPrBillPurchaseBillResp.ItemListBean> datas = getData();
    if (!datas.isEmpty()) {
      for (GetFreashPrBillPurchaseBillResp.ItemListBean data : datas) {
        String msgId = data.getItemId();
        if (msgId != null) {
          // Ids that are not in the current data keep their old state.
          checkList.put(msgId, selectAll);
        }
      }
    }
    notifyDataSetChanged();
  }

  public void setSelectedIndex(int index) {
    selectedIndex = index;
    this.notifyDataSetChanged();
  }

  @Override public void convert(BaseViewHolder helper, GetFreashPrBillPurchaseBillResp.ItemListBean item) {
    helper.setText(R.id.tv_name, item.getItemName())
        .setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition()+1));
    // Names whose stringOrChineseLength is over 10 get text size 13, and all others get 16. Both
    // branches set the size because views are recycled.
    if (CommonUtils.isNotEmpty(item.getItemName())
        && StringsKt.stringOrChineseLength(item.getItemName()) > 10) {
      ((TextView) helper.getView(R.id.tv_name)).setTextSize(13);
    } else {
      ((TextView) helper.getView(R.id.tv_name)).setTextSize(16);
    }

    // This compares the binding position with the index from setSelectedIndex, so the default -1
    // highlights no row.
    if (helper.getBindingAdapterPosition() == selectedIndex) {
      helper.itemView.setBackgroundResource(R.color.item_select_bg);
    } else {
      helper.itemView.setBackgroundColor(0xffffffff);
    }
    helper.setGone(R.id.iv_status, item.getSharedMark());
    // setGone takes visibility here: in checkbox mode the index is gone and the checkbox is shown,
    // and otherwise the reverse.
    helper.setGone(R.id.tv_index, !goodsCheckVisible);
    helper.setGone(R.id.iv_checkBox, goodsCheckVisible);
    helper.setGone(R.id.tvPrinted, item.getLabelPrintMark());
    Boolean isChecked = checkList.get(item.getItemId());
    helper.setImageResource(R.id.iv_checkBox,
        isChecked == null || !isChecked ? R.mipmap.ic_role_permission_default
            : R.mipmap.ic_role_permission_total_select);
    helper.setGone(R.id.iv_negative_inventory, item.isNegativeInventoryException());
  }
}
