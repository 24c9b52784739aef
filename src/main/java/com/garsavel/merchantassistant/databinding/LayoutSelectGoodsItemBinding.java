/*
 * Holds typed references to the views of a goods-selection row: the root RelativeLayout and five
 * TextViews found beneath it. inflate creates the layout and hands its root to bind, which looks
 * up each child by id and either returns a complete binding or throws naming the first id that was
 * not found. Fields are final and set once in the private constructor, so a binding can only be
 * obtained through inflate or bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutSelectGoodsItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout laySelect;

    public final TextView tvItemNo;

    public final TextView tvItemSize;

    public final TextView tvTitle;

    public final TextView tvUnit;

    public final TextView unit;

    private LayoutSelectGoodsItemBinding(RelativeLayout rootView,
            RelativeLayout laySelect, TextView tvItemNo,
            TextView tvItemSize, TextView tvTitle, TextView tvUnit,
            TextView unit) {
        this.rootView = rootView;
        this.laySelect = laySelect;
        this.tvItemNo = tvItemNo;
        this.tvItemSize = tvItemSize;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.unit = unit;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutSelectGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSelectGoodsItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the call returns the row's own root, which bind expects; a
        // true flag adds it to parent afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.layout_select_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSelectGoodsItemBinding bind(View rootView) {
        // id is set before each lookup so that, when a lookup breaks out of the labelled block, it
        // still holds the id that failed, for the error message.
        int id;
        missingId: {
            // laySelect is the root itself, cast rather than searched for; a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout laySelect = (RelativeLayout) rootView;

            id = R.ViewIds.tv_itemNo;
            TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemNo == null) {
                break missingId;
            }

            id = R.ViewIds.tv_item_size;
            TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemSize == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.ViewIds.unit;
            TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            return new LayoutSelectGoodsItemBinding((RelativeLayout) rootView, laySelect, tvItemNo,
                    tvItemSize, tvTitle, tvUnit, unit);
        }
        // Reached only by a break; turns the failing numeric id into its resource name, e.g. a
        // missing tv_unit is reported by that name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
