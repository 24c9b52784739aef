/*
 * Binds ItemInfo rows that show name, size and sale price per unit, and highlights the row at
 * selectPos. CartPrefs.screenOrientation picks between two styling schemes: plain colours
 * alternating by row parity, or drawable backgrounds. Swipe-to-delete is enabled only for the ERP
 * build types checked in the constructor, and an approval marker is shown only on the YunFan
 * build. Delete and row taps reach the hosting screen through the base adapter's child click
 * listener.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.library.base.base.BaseAdapter;

import java.util.List;

import app.config.CartPrefs;

public class ItemInfoAdapter extends BaseAdapter<ItemInfo, BaseViewHolder> {

    private final boolean isSupportDel;     //是否支持滑动删除
    /**
     * Layout position of the highlighted row; -1 highlights none. setSelectPos redraws the whole
     * list, so the old highlight is cleared.
     */
    private int selectPos = -1;

    public ItemInfoAdapter(List<ItemInfo> itemInfos) {
        super(R.layout.item_info_adapter, itemInfos);
        isSupportDel = ErpVersionType.isYuShangOrZhiYing() ||ErpVersionType.isXiaoWaOrSaas() || ErpVersionType.isYunFan();
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ItemInfo info) {
        int position = holder.getLayoutPosition();
        int color;
        int select;
        if (CartPrefs.screenOrientation) {
            // Even positions get white and odd positions the third background colour, e.g. rows 0,
            // 2 and 4 are white and rows 1 and 3 are shaded.
            if (position % 2 == 0) {
                color = R.color.white;
            } else {
                color = R.color.third_bg_color;
            }
            select = R.color.item_select_bg;
        } else {
            color = R.drawable.select_key_cancel2;
            select = R.drawable.select_key_class_by_selected;
        }

        if (selectPos == holder.getLayoutPosition()) {
            holder.setBackgroundRes(R.id.cl_class, select);
        } else {
            holder.setBackgroundRes(R.id.cl_class, color);
        }
        SwipeMenuLayout svMenuLayout = holder.getView(R.id.swipe_menu_layout);
        svMenuLayout.setSwipeEnable(isSupportDel);
        holder.setText(R.id.tv_name, info.getItemName());
        holder.setText(R.id.tv_item_size, info.getItemSize());
        // The price line is ¥, then the displayNoZero form of the sale price, a slash and the unit
        // number.
        holder.setText(R.id.tv_unit, "¥" + PriceNumberHelper.displayNoZero(info.getSalePrice()) + "/" + info.getUnitNo());
        if (CartPrefs.screenOrientation) {
            TextView tvStatus = holder.getView(R.id.tv_status);
            if (ErpVersionType.isYunFan()) {
                // The view's layout background is stored in its own tag on first bind. A recycled
                // view whose background was cleared for an approved item can then get it back.
                if (tvStatus.getTag(R.id.tv_status) == null) {
                    tvStatus.setTag(R.id.tv_status, tvStatus.getBackground());
                }
                // Approval flag "1" removes the marker background; any other value, including
                // null, restores it.
                if ("1".equals(info.getApproveFlag())) {
                    tvStatus.setBackground(null);
                } else {
                    tvStatus.setBackground((Drawable) tvStatus.getTag(R.id.tv_status));
                }
            } else {
                holder.setGone(R.id.tv_status, false);//隐藏
            }
        } else {
            if (ErpVersionType.isYunFan()) {
                holder.setGone(R.id.iv_status, true);//显示
                ImageView ivStatus = holder.getView(R.id.iv_status);
                // The other layout follows the same rule: flag "1" shows no image, and anything
                // else shows the unapproved icon.
                if ("1".equals(info.getApproveFlag())) {
                    ivStatus.setImageBitmap(null);
                } else {
                    ivStatus.setImageResource(R.mipmap.weishenhe);
                }
            } else {
                holder.setGone(R.id.iv_status, false);//隐藏
            }
        }

        // Both ids are registered so the hosting screen's child click handler receives delete taps
        // and row taps.
        holder.addOnClickListener(R.id.tv_delete);
        holder.addOnClickListener(R.id.cl_class);
    }
}
