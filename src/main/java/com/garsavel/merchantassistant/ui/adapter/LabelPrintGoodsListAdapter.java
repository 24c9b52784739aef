/*
 * Binds label-print product rows with name, sub-number, selection icon and quantity, and turns row
 * swiping off. Rows whose getResItem is non-blank keep a fixed quantity, so their plus and minus
 * buttons are hidden. Taps on plus, minus and the selection area go to the child click listener,
 * which the hosting screen handles.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.library.base.base.BaseVHAdapter;

import java.util.List;

public class LabelPrintGoodsListAdapter extends BaseVHAdapter<DetailBean> {

  public LabelPrintGoodsListAdapter(List<DetailBean> detailBeanList) {
    super(R.layout.item_label_print, detailBeanList);
  }

  @Override
  public void convert(BaseViewHolder holder, DetailBean goodsBean) {
    holder.setText(R.id.tv_name, goodsBean.getItemName());
    holder.setText(R.id.tv_barcode, goodsBean.getItemSubno());
    holder.setImageResource(R.id.iv, goodsBean.isSelect() ? R.drawable.ic_success_theme_svg : R.mipmap.ic_un_selected);
    SwipeMenuLayout svMenuLayout = holder.getView(R.id.swipe_menu_layout);
    // Swipe is switched off on every bind, so the menu of the shared item layout cannot open in
    // this list.
    svMenuLayout.setSwipeEnable(false);
    if (CommonUtils.isNotBlank(goodsBean.getResItem())) {
      holder.setText(R.id.tv_num, PriceNumberHelper.displayQty(goodsBean.getActuralQty()));
      // INVISIBLE rather than GONE keeps the buttons' space, so the quantity stays aligned with
      // rows that show them. The else branch must restore VISIBLE because views are recycled.
      holder.getView(R.id.iv_plus).setVisibility(View.INVISIBLE);
      holder.getView(R.id.iv_subtract).setVisibility(View.INVISIBLE);
    } else {
      holder.setText(R.id.tv_num, PriceNumberHelper.displayQty(goodsBean.getActuralQty()));
      holder.getView(R.id.iv_plus).setVisibility(View.VISIBLE);
      holder.getView(R.id.iv_subtract).setVisibility(View.VISIBLE);
    }

    holder.addOnClickListener(R.id.iv_plus, R.id.iv_subtract, R.id.lay_select_item_to);
  }
}
