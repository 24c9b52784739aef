/*
 * Holds typed references to the views of the layout_detail_item1 row layout, built either by
 * inflating that layout or by looking up children of a view that is already inflated. Both inflate
 * overloads end in bind, which finds each child by id under the root and throws a
 * NullPointerException naming the first required id it cannot find. The root must be a
 * ConstraintLayout, and it is stored twice: as rootView for getRoot and as laySelect. Only tv_sort
 * may be absent, so callers must null-check tvSort before they use it.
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
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind, directly or through inflate.
 */
public final class LayoutDetailItem1Binding implements ViewBinding {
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
     * The view for id tv_sort.
     */
    @Nullable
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

    private LayoutDetailItem1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivErrorMsg, @NonNull ConstraintLayout laySelect,
            @NonNull TextView tvDifference, @NonNull TextView tvItemNo,
            @NonNull TextView tvItemSize, @NonNull TextView tvPriceNum, @Nullable TextView tvSort,
            @NonNull TextView tvSubAmt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivErrorMsg = ivErrorMsg;
        this.laySelect = laySelect;
        this.tvDifference = tvDifference;
        this.tvItemNo = tvItemNo;
        this.tvItemSize = tvItemSize;
        this.tvPriceNum = tvPriceNum;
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
    public static LayoutDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without attaching to any parent; the caller must add getRoot to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent to build layout params for the root.
        // Attaching happens separately below, so bind always receives the layout's own root and
        // not the parent.
        View root = inflater.inflate(R.layout.layout_detail_item1, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here. A null parent is allowed unless attachToParent is
            // true, in which case this line throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailItem1Binding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.garsavel.merchantassistant.R.id.iv_error_msg;
            ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivErrorMsg == null) {
                break missingId;
            }

            // No lookup is done here because laySelect is the root itself. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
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

            // tv_sort is optional and may be null
            id = com.garsavel.merchantassistant.R.id.tv_sort;
            TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);

            // Lookups run in a fixed order and stop at the first miss. For example, if both
            // tv_subAmt and tv_title are absent, only tv_subAmt is reported.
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

            return new LayoutDetailItem1Binding((ConstraintLayout) rootView, ivErrorMsg, laySelect,
                    tvDifference, tvItemNo, tvItemSize, tvPriceNum, tvSort, tvSubAmt, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so a missing tv_title gives a
        // message ending in id/tv_title after its package prefix. It throws if the id has no
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
