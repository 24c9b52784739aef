/*
 * Binds a LinearLayout row with three TextViews. The two inflate methods inflate the layout and
 * hand the root to bind. bind looks up each TextView by ID in a fixed order and throws an error
 * naming the first one missing. The binding then exposes the views through public final fields and
 * getRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSaleDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvGoodsName;
    public final TextView tvGoodsPrice;
    public final TextView tvPriceQty;

    private ItemSaleDetailBinding(LinearLayout rootView, TextView tvGoodsName, TextView tvGoodsPrice,
            TextView tvPriceQty) {
        this.rootView = rootView;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvPriceQty = tvPriceQty;
    }

    public static ItemSaleDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflated root gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemSaleDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_detail, parent, false);
        // Attaching here rather than through inflate keeps the returned root as the row itself
        // instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSaleDetailBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            id = R.id.tv_goods_name;
            TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_qty;
            // Checked last, so if several IDs are missing, the message names tv_goods_name or
            // tv_goods_price before this one.
            TextView tvPriceQty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceQty == null) {
                break missingId;
            }

            return new ItemSaleDetailBinding((LinearLayout) rootView, tvGoodsName, tvGoodsPrice,
                    tvPriceQty);
        }
        // Converts the numeric ID left by the failed step into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
