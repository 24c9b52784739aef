/*
 * Binds discount rows held as string maps, reading the keys DiscountItem, Discount and DiscountNo.
 * The IS_CHECKED key decides whether the row shows a tick or the empty icon. Row taps go to the
 * child click listener, so the screen can toggle that flag.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;

import java.util.List;
import java.util.Map;

public class LabelPrintDiscountAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public static final String IS_CHECKED = "isChecked";

    public LabelPrintDiscountAdapter(List<Map<String, String>> discountSheetResps) {
        super(R.layout.item_discount_print, discountSheetResps);
    }


    @Override
    public void convert(BaseViewHolder holder, Map<String, String> map) {

        holder.setText(R.id.tv_name, map.get("DiscountItem"));
        holder.setText(R.id.tv_discount, map.get("Discount") + "折");
        holder.setText(R.id.tv_barcode, map.get("DiscountNo"));

        // Only the exact string "1" counts as checked; a missing key or any other value shows the
        // unselected icon.
        int selectId = "1".equals(map.get(IS_CHECKED)) ? R.drawable.ic_success_theme_svg : R.mipmap.ic_un_selected;
        holder.setImageResource(R.id.iv, selectId);
        holder.addOnClickListener(R.id.cl_index);

    }
}
