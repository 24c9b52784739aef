/*
 * Shows customers in a list with one highlighted row and an order button on each row, and the
 * layout and colours differ between tablets and phones. Callers move the highlight with
 * updateSelect, which redraws only the old and new rows. convert reads curSelect to pick each
 * row's background.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.library.base.base.BaseAdapter;

import java.util.List;

import com.blankj.utilcode.util.DeviceUtils;
import app.util.CommonUtils;

public class ClientMangeAdp extends BaseAdapter<ClientInfo, BaseViewHolder> {
  /**
   * Holds an adapter layout position, and -1 means no row is highlighted.
   */
  private int curSelect = -1;//当前选中项

  public ClientMangeAdp() {
    super(R.layout.adp_client_mange);
  }

  @Override public void setNewData(List<ClientInfo> data) {
    super.setNewData(data);
  }

  /**
   * 更新选中
   */
  public void updateSelect(int select) {
    if (curSelect == select) return;
    // Both rows are redrawn, so the old one loses the highlight and the new one gains it.
    notifyItemChanged(curSelect);
    notifyItemChanged(select);
    curSelect = select;
  }

  @Override public void convert(BaseViewHolder helper, ClientInfo item) {
    String linkMan =
        CommonUtils.isNotEmpty(item.getLinkMan()) ? item.getLinkMan().trim() : "";
    String telephone =
        CommonUtils.isNotEmpty(item.getTelephone()) ? item.getTelephone().trim()
            : "";
    // On phones one text holds both contact and phone. For example, contact "Sales" and phone
    // "555" give "Sales 555", and an empty contact gives just "555".
    if (!DeviceUtils.isTablet()) {
      linkMan = CommonUtils.isEmpty(linkMan) ? telephone :
          linkMan + " " + telephone;
    }
    int color = R.color.white;
    int selectColor;
    if (DeviceUtils.isTablet()) {
      // Tablets stripe the list, so odd positions get the third background colour and even ones
      // stay white.
      if (helper.getLayoutPosition() % 2 != 0) {
        color = R.color.third_bg_color;
      }
      selectColor = R.color.item_select_bg;
    } else {
      selectColor = R.color.item_focus;
    }
    helper.setBackgroundColor(R.id.clContent,
        ResourceUtilsKt.getKMColor(curSelect != helper.getLayoutPosition() ? color : selectColor));
    helper.getView(R.id.tv_to_order)
        .setVisibility("1".equals(item.getStatus())
            ? View.VISIBLE
            : View.INVISIBLE);
    // The view is hidden as INVISIBLE rather than GONE, so the row keeps its space.
    helper.getView(R.id.tv_link_man).setVisibility(
        TextUtils.isEmpty(linkMan) || TextUtils.isEmpty(linkMan.trim())
            ? View.INVISIBLE
            : View.VISIBLE);
    if (DeviceUtils.isTablet()) {
      helper.getView(R.id.tv_tel).setVisibility(
          TextUtils.isEmpty(telephone) || TextUtils.isEmpty(telephone.trim())
              ? View.INVISIBLE
              : View.VISIBLE);
    }
    helper.setText(R.id.tv_clien_name, item.getCustName())
        .addOnClickListener(R.id.tv_to_order)
        .addOnClickListener(R.id.clContent)
        .setText(R.id.tv_link_man, linkMan)
        .setText(R.id.tv_tel, telephone);
  }
}
