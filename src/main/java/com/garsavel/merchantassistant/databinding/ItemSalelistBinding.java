/*
 * Binds a ConstraintLayout row with an ImageView and five TextViews. inflate builds the row from
 * its layout and passes the root to bind. bind looks up the six children by ID in a fixed order
 * and throws a NullPointerException naming the first one not found. The binding then keeps each
 * child in a public final field for the caller to fill.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSalelistBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * This is the only child that is not a TextView; bind casts it to ImageView, so the layout
     * must use ImageView or a subclass for this ID.
     */
    public final ImageView imgRight;
    public final TextView tvOrderDate;
    public final TextView tvPrice;
    public final TextView tvSaleReturn;
    public final TextView tvSheetNo;
    public final TextView tvVip;

    private ItemSalelistBinding(ConstraintLayout rootView, ImageView imgRight, TextView tvOrderDate, TextView tvPrice,
            TextView tvSaleReturn, TextView tvSheetNo, TextView tvVip) {
        this.rootView = rootView;
        this.imgRight = imgRight;
        this.tvOrderDate = tvOrderDate;
        this.tvPrice = tvPrice;
        this.tvSaleReturn = tvSaleReturn;
        this.tvSheetNo = tvSheetNo;
        this.tvVip = tvVip;
    }

    public static ItemSalelistBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ItemSalelistBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself; when attaching, the addView
        // below adds the row to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_salelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSalelistBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            // img_right is checked first, so a row missing both it and any TextView reports
            // img_right.
            id = R.id.img_right;
            ImageView imgRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale_return;
            // Each lookup from here on runs only after all earlier ones succeeded.
            TextView tvSaleReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaleReturn == null) {
                break missingId;
            }

            id = R.id.tv_sheet_no;
            TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSheetNo == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemSalelistBinding((ConstraintLayout) rootView, imgRight, tvOrderDate, tvPrice,
                    tvSaleReturn, tvSheetNo, tvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
