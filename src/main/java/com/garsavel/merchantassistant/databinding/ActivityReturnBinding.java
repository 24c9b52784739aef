/*
 * Exposes the views of the activity_return layout, whose root must be a ConstraintLayout: a header
 * container, a ClearEditText, a ClearTextView, an ImageView, three TextViews, two plain Views, a
 * RecyclerView and a nested title bar. bind resolves eleven required ids one by one and returns a
 * holder only if every one is found. The first null ends the search, and that id goes into the
 * thrown NullPointerException. Both inflate overloads funnel into bind, so a layout lacking any of
 * these views fails at inflation time, not on a later field access.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.ClearTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityReturnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout colHead;

    @NonNull
    public final ClearEditText etOrderNo;

    @NonNull
    public final ImageView ivVipNo;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TitleBar1Binding top;

    @NonNull
    public final TextView tvReturnByGoods;

    @NonNull
    public final ClearTextView tvVipNo;

    /**
     * A required plain View: bind fails if v_order_no is absent, even though no subclass cast is
     * applied to it.
     */
    @NonNull
    public final View vOrderNo;

    @NonNull
    public final View vReturnByGoods;

    @NonNull
    public final TextView vipNo;

    private ActivityReturnBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout colHead, @NonNull ClearEditText etOrderNo,
            @NonNull ImageView ivVipNo, @NonNull TextView orderNo, @NonNull RecyclerView rvList,
            @NonNull TitleBar1Binding top, @NonNull TextView tvReturnByGoods,
            @NonNull ClearTextView tvVipNo, @NonNull View vOrderNo,
            @NonNull View vReturnByGoods, @NonNull TextView vipNo) {
        this.rootView = rootView;
        this.colHead = colHead;
        this.etOrderNo = etOrderNo;
        this.ivVipNo = ivVipNo;
        this.orderNo = orderNo;
        this.rvList = rvList;
        this.top = top;
        this.tvReturnByGoods = tvReturnByGoods;
        this.tvVipNo = tvVipNo;
        this.vOrderNo = vOrderNo;
        this.vReturnByGoods = vReturnByGoods;
        this.vipNo = vipNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here; attaching waits for the explicit
        // addView.
        View root = inflater.inflate(R.layout.activity_return, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReturnBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.col_head;
            ConstraintLayout colHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (colHead == null) {
                break missingId;
            }

            id = R.id.et_order_no;
            // The cast assumes et_order_no is a ClearEditText. A view of another class there
            // throws ClassCastException, not the missing-view error.
            ClearEditText etOrderNo = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etOrderNo == null) {
                break missingId;
            }

            id = R.id.iv_vip_no;
            ImageView ivVipNo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipNo == null) {
                break missingId;
            }

            id = R.id.order_no;
            TextView orderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Built between the rv_list and tv_return_by_goods checks, so the title bar is bound
            // before the remaining ids are tested.
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.id.tv_return_by_goods;
            TextView tvReturnByGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturnByGoods == null) {
                break missingId;
            }

            id = R.id.tv_vip_no;
            // tv_vip_no must be a ClearTextView for this cast to pass.
            ClearTextView tvVipNo = (ClearTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipNo == null) {
                break missingId;
            }

            id = R.id.v_order_no;
            View vOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (vOrderNo == null) {
                break missingId;
            }

            id = R.id.v_return_by_goods;
            View vReturnByGoods = ViewBindings.findChildViewById(rootView, id);
            if (vReturnByGoods == null) {
                break missingId;
            }

            id = R.id.vip_no;
            TextView vipNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipNo == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast, even after all eleven lookups
            // succeed.
            return new ActivityReturnBinding((ConstraintLayout) rootView, colHead, etOrderNo,
                    ivVipNo, orderNo, rvList, binding_top, tvReturnByGoods, tvVipNo, vOrderNo,
                    vReturnByGoods, vipNo);
        }
        // For example, "com.garsavel.merchantassistant:id/vip_no" when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
