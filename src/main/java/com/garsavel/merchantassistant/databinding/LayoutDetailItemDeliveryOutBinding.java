/*
 * Holds typed references to the views of the layout_detail_item_delivery_out row layout, built by
 * inflating that layout or by binding a view that is already inflated. Both inflate overloads
 * funnel into bind, which resolves ten views: nine children by id, plus the root cast to
 * ConstraintLayout. Any absent child aborts with a NullPointerException naming its id. Unlike the
 * detail item 1 binding, this one also carries tv_request_num, and it treats tv_sort as required,
 * so every field here is non-null once an instance exists.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class LayoutDetailItemDeliveryOutBinding implements ViewBinding {
    /**
     * The root view of this binding class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view for id iv_error_msg.
     */
    @NonNull
    public final ImageView ivErrorMsg;

    /**
     * The root view, the same object as returned from getRoot.
     */
    @NonNull
    public final ConstraintLayout laySelect;

    /**
     * The view for id tv_difference.
     */
    @NonNull
    public final TextView tvDifference;

    /**
     * The view for id tv_itemNo.
     */
    @NonNull
    public final TextView tvItemNo;

    /**
     * The view for id tv_item_size.
     */
    @NonNull
    public final TextView tvItemSize;

    /**
     * The view for id tv_price_num.
     */
    @NonNull
    public final TextView tvPriceNum;

    /**
     * The view for id tv_request_num.
     */
    @NonNull
    public final TextView tvRequestNum;

    /**
     * The view for id tv_sort.
     */
    @NonNull
    public final TextView tvSort;

    /**
     * The view for id tv_subAmt.
     */
    @NonNull
    public final TextView tvSubAmt;

    /**
     * The view for id tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    private LayoutDetailItemDeliveryOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivErrorMsg, @NonNull ConstraintLayout laySelect,
            @NonNull TextView tvDifference, @NonNull TextView tvItemNo,
            @NonNull TextView tvItemSize, @NonNull TextView tvPriceNum,
            @NonNull TextView tvRequestNum, @NonNull TextView tvSort, @NonNull TextView tvSubAmt,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivErrorMsg = ivErrorMsg;
        this.laySelect = laySelect;
        this.tvDifference = tvDifference;
        this.tvItemNo = tvItemNo;
        this.tvItemSize = tvItemSize;
        this.tvPriceNum = tvPriceNum;
        this.tvRequestNum = tvRequestNum;
        this.tvSort = tvSort;
        this.tvSubAmt = tvSubAmt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailItemDeliveryOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailItemDeliveryOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not the parent, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.layout_detail_item_delivery_out, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailItemDeliveryOutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.garsavel.merchantassistant.R.id.iv_error_msg;
            ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivErrorMsg == null) {
                break missingId;
            }

            // The root doubles as laySelect. The cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            ConstraintLayout laySelect = (ConstraintLayout) rootView;

            id = com.garsavel.merchantassistant.R.id.tv_difference;
            TextView tvDifference = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDifference == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_itemNo;
            TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemNo == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_item_size;
            TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemSize == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_price_num;
            TextView tvPriceNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceNum == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_request_num;
            TextView tvRequestNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRequestNum == null) {
                break missingId;
            }

            // tv_sort is required here, so a layout without it fails bind with its id in the
            // message.
            id = com.garsavel.merchantassistant.R.id.tv_sort;
            TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_subAmt;
            TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubAmt == null) {
                break missingId;
            }

            id = com.garsavel.merchantassistant.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine child lookups succeeded. The same root object is passed
            // as both rootView and laySelect.
            return new LayoutDetailItemDeliveryOutBinding((ConstraintLayout) rootView, ivErrorMsg,
                    laySelect, tvDifference, tvItemNo, tvItemSize, tvPriceNum, tvRequestNum, tvSort,
                    tvSubAmt, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is appended
        // to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
