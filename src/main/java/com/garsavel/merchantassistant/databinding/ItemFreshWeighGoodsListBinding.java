/*
 * Binds item_fresh_weigh_goods_list, a LinearLayout row holding a delivery area with warning and
 * waiting icons, a sort status bar with label and progress texts, and texts for the name and the
 * requested purchase number. bind looks up all eleven children by ID in a nested chain and reaches
 * the constructor only when every lookup succeeds. Any gap ends the chain and falls through to a
 * single throw. The inflate overloads build the layout and pass it through the same bind, so
 * inflated views and views supplied from outside are checked the same way.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshWeighGoodsListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Field names are the camel-case form of underscore IDs, so cl_delivery becomes clDelivery;
     * the same pattern holds for every field below.
     */
    public final ConstraintLayout clDelivery;

    public final ImageView ivDeliveryWarning;

    public final ImageView ivWaitDelivery;

    public final LinearLayout llSortStatusBar;

    public final TextView tvDelivery;

    public final TextView tvDeliveryHint;

    public final TextView tvName;

    public final TextView tvRequestPurchaseNum;

    public final TextView tvRequestPurchaseNumHint;

    public final TextView tvSortStatusLabel;

    public final TextView tvSortStatusProgress;

    private ItemFreshWeighGoodsListBinding(LinearLayout rootView,
            ConstraintLayout clDelivery, ImageView ivDeliveryWarning, ImageView ivWaitDelivery,
            LinearLayout llSortStatusBar, TextView tvDelivery, TextView tvDeliveryHint,
            TextView tvName, TextView tvRequestPurchaseNum, TextView tvRequestPurchaseNumHint,
            TextView tvSortStatusLabel, TextView tvSortStatusProgress) {
        this.rootView = rootView;
        this.clDelivery = clDelivery;
        this.ivDeliveryWarning = ivDeliveryWarning;
        this.ivWaitDelivery = ivWaitDelivery;
        this.llSortStatusBar = llSortStatusBar;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryHint = tvDeliveryHint;
        this.tvName = tvName;
        this.tvRequestPurchaseNum = tvRequestPurchaseNum;
        this.tvRequestPurchaseNumHint = tvRequestPurchaseNumHint;
        this.tvSortStatusLabel = tvSortStatusLabel;
        this.tvSortStatusProgress = tvSortStatusProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout that contains all eleven IDs with the view types cast below;
     * a view of the wrong type under a listed ID throws ClassCastException at its cast, not the
     * missing-view exception.
     */
    public static ItemFreshWeighGoodsListBinding bind(View rootView) {
        // id is reassigned just before each lookup, so on failure it holds the ID that returned
        // null. If the first six lookups succeed and tv_name is absent, the chain stops there and
        // the message reports tv_name; the four later IDs are never searched.
        int id = R.ViewIds.cl_delivery;
        ConstraintLayout clDelivery = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.cl_delivery);
        if (clDelivery != null) {
            id = R.ViewIds.iv_delivery_warning;
            ImageView ivDeliveryWarning = (ImageView)ViewBindings.findChildViewById(rootView, R.ViewIds.iv_delivery_warning);
            if (ivDeliveryWarning != null) {
                id = R.ViewIds.iv_wait_delivery;
                ImageView ivWaitDelivery = (ImageView)ViewBindings.findChildViewById(rootView, R.ViewIds.iv_wait_delivery);
                if (ivWaitDelivery != null) {
                    id = R.ViewIds.ll_sort_status_bar;
                    // The sort status bar is required like the others, so a layout without
                    // ll_sort_status_bar cannot be bound even though only its label and progress
                    // texts are read elsewhere in this binding.
                    LinearLayout llSortStatusBar = (LinearLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.ll_sort_status_bar);
                    if (llSortStatusBar != null) {
                        id = R.ViewIds.tv_delivery;
                        TextView tvDelivery = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery);
                        if (tvDelivery != null) {
                            id = R.ViewIds.tv_delivery_hint;
                            TextView tvDeliveryHint = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery_hint);
                            if (tvDeliveryHint != null) {
                                id = R.ViewIds.tv_name;
                                TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
                                if (tvName != null) {
                                    id = R.ViewIds.tv_request_purchase_num;
                                    TextView tvRequestPurchaseNum = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_request_purchase_num);
                                    if (tvRequestPurchaseNum != null) {
                                        id = R.ViewIds.tv_request_purchase_num_hint;
                                        TextView tvRequestPurchaseNumHint = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_request_purchase_num_hint);
                                        if (tvRequestPurchaseNumHint != null) {
                                            id = R.ViewIds.tv_sort_status_label;
                                            TextView tvSortStatusLabel = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sort_status_label);
                                            if (tvSortStatusLabel != null) {
                                                id = R.ViewIds.tv_sort_status_progress;
                                                TextView tvSortStatusProgress = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sort_status_progress);
                                                if (tvSortStatusProgress != null) {
                                                    // The root is cast only here, after all eleven
                                                    // lookups, so a root that is not a LinearLayout
                                                    // fails with ClassCastException at this point and
                                                    // not earlier.
                                                    return new ItemFreshWeighGoodsListBinding((LinearLayout) rootView, clDelivery, ivDeliveryWarning, ivWaitDelivery, llSortStatusBar, tvDelivery, tvDeliveryHint, tvName, tvRequestPurchaseNum, tvRequestPurchaseNumHint, tvSortStatusLabel, tvSortStatusProgress);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // readable package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFreshWeighGoodsListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container
        // and is never attached.
        return inflate(inflater, null, false);
    }

    public static ItemFreshWeighGoodsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root; when
        // attachToParent is true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_fresh_weigh_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
