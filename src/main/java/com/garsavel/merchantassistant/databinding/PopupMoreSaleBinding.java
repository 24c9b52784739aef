/*
 * Binds the more-sale popup layout: a LinearLayout root with a FrameLayout container, a separator
 * view and four TextViews. The inflate overloads feed the inflated root into bind, which resolves
 * the six children one after another and builds the binding only after the last succeeds. The ids
 * mix camelCase (flContainer, tvCount, tvPendingOrTakeOrder) and snake_case (tv_remark,
 * tv_ying_ye_yuan), while the fields are all camelCase. Renaming an id in the layout therefore
 * means updating the matching lookup here.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupMoreSaleBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A container view; bind requires it to be present but puts nothing in it.
     */
    public final FrameLayout flContainer;
    public final View line;
    public final TextView tvCount;
    public final TextView tvPendingOrTakeOrder;
    public final TextView tvRemark;
    public final TextView tvYingYeYuan;

    private PopupMoreSaleBinding(LinearLayout rootView2, FrameLayout flContainer2, View line2, TextView tvCount2, TextView tvPendingOrTakeOrder2, TextView tvRemark2, TextView tvYingYeYuan2) {
        this.rootView = rootView2;
        this.flContainer = flContainer2;
        this.line = line2;
        this.tvCount = tvCount2;
        this.tvPendingOrTakeOrder = tvPendingOrTakeOrder2;
        this.tvRemark = tvRemark2;
        this.tvYingYeYuan = tvYingYeYuan2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupMoreSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupMoreSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached, leaving attaching to the
        // branch below.
        View root = inflater.inflate(R.layout.popup_more_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupMoreSaleBinding bind(View rootView2) {
        // i is set before each lookup, so the exception reports the first absent child; e.g. with
        // flContainer, line and tvCount found but tvPendingOrTakeOrder missing, i is
        // R.id.tvPendingOrTakeOrder.
        int i = R.id.flContainer;
        FrameLayout flContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.flContainer);
        if (flContainer2 != null) {
            i = R.id.line;
            View line2 = ViewBindings.findChildViewById(rootView2, R.id.line);
            if (line2 != null) {
                i = R.id.tvCount;
                TextView tvCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCount);
                if (tvCount2 != null) {
                    i = R.id.tvPendingOrTakeOrder;
                    TextView tvPendingOrTakeOrder2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvPendingOrTakeOrder);
                    if (tvPendingOrTakeOrder2 != null) {
                        i = R.id.tv_remark;
                        TextView tvRemark2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_remark);
                        if (tvRemark2 != null) {
                            i = R.id.tv_ying_ye_yuan;
                            TextView tvYingYeYuan2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_ying_ye_yuan);
                            if (tvYingYeYuan2 != null) {
                                // Reached only when all six lookups returned non-null; the root
                                // cast expects a LinearLayout.
                                return new PopupMoreSaleBinding((LinearLayout) rootView2, flContainer2, line2, tvCount2, tvPendingOrTakeOrder2, tvRemark2, tvYingYeYuan2);
                            }
                        }
                    }
                }
            }
        }
        // The shared failure path; the resource name of i identifies which of the six ids was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
