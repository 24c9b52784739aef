package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Holds the views of activity_fresh_branch_order_generate_setting: two switches, their containers,
 * three labels and a nested title bar binding.
 */
public final class ActivityFreshBranchOrderGenerateSettingBinding implements a_2 {
    private final LinearLayout rootView;

    public final ConstraintLayout cbAuditGeneratedOrder;

    public final ConstraintLayout cbFirstCreateDelivery;

    public final SwitchButton switchAuditGeneratedOrder;

    public final SwitchButton switchFirstCreateDelivery;

    public final TitleBar1Binding title;

    public final TextView tvAuditGeneratedOrder;

    public final TextView tvFirstCreateDelivery;

    public final TextView tvHintFirstCreateDelivery;

    private ActivityFreshBranchOrderGenerateSettingBinding(LinearLayout rootView,
            ConstraintLayout cbAuditGeneratedOrder, ConstraintLayout cbFirstCreateDelivery,
            SwitchButton switchAuditGeneratedOrder, SwitchButton switchFirstCreateDelivery,
            TitleBar1Binding title, TextView tvAuditGeneratedOrder, TextView tvFirstCreateDelivery,
            TextView tvHintFirstCreateDelivery) {
        this.rootView = rootView;
        this.cbAuditGeneratedOrder = cbAuditGeneratedOrder;
        this.cbFirstCreateDelivery = cbFirstCreateDelivery;
        this.switchAuditGeneratedOrder = switchAuditGeneratedOrder;
        this.switchFirstCreateDelivery = switchFirstCreateDelivery;
        this.title = title;
        this.tvAuditGeneratedOrder = tvAuditGeneratedOrder;
        this.tvFirstCreateDelivery = tvFirstCreateDelivery;
        this.tvHintFirstCreateDelivery = tvHintFirstCreateDelivery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container.
     */
    public static ActivityFreshBranchOrderGenerateSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFreshBranchOrderGenerateSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own root view, which bind needs.
        // Attaching is done afterwards by addView, which fails if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.activity_fresh_branch_order_generate_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, and the first absent one stops binding and is reported by
     * name. If a layout change drops or renames any of these ids, bind throws on every call.
     */
    public static ActivityFreshBranchOrderGenerateSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cbAuditGeneratedOrder;
            ConstraintLayout cbAuditGeneratedOrder = (ConstraintLayout) q_2.y(R.id.cbAuditGeneratedOrder, rootView);
            if (cbAuditGeneratedOrder != null) {
                id = R.id.cbFirstCreateDelivery;
                ConstraintLayout cbFirstCreateDelivery = (ConstraintLayout) q_2.y(R.id.cbFirstCreateDelivery, rootView);
                if (cbFirstCreateDelivery != null) {
                    id = R.id.switchAuditGeneratedOrder;
                    SwitchButton switchAuditGeneratedOrder = (SwitchButton) q_2.y(R.id.switchAuditGeneratedOrder, rootView);
                    if (switchAuditGeneratedOrder != null) {
                        id = R.id.switchFirstCreateDelivery;
                        SwitchButton switchFirstCreateDelivery = (SwitchButton) q_2.y(R.id.switchFirstCreateDelivery, rootView);
                        if (switchFirstCreateDelivery != null) {
                            id = R.id.title;
                            // title is an included layout. It is bound through its own binding
                            // class before the remaining lookups run.
                            View title = q_2.y(R.id.title, rootView);
                            if (title != null) {
                                TitleBar1Binding binding_title = TitleBar1Binding.bind(title);
                                id = R.id.tvAuditGeneratedOrder;
                                TextView tvAuditGeneratedOrder = (TextView) q_2.y(R.id.tvAuditGeneratedOrder, rootView);
                                if (tvAuditGeneratedOrder != null) {
                                    id = R.id.tvFirstCreateDelivery;
                                    TextView tvFirstCreateDelivery = (TextView) q_2.y(R.id.tvFirstCreateDelivery, rootView);
                                    if (tvFirstCreateDelivery != null) {
                                        id = R.id.tvHintFirstCreateDelivery;
                                        TextView tvHintFirstCreateDelivery = (TextView) q_2.y(R.id.tvHintFirstCreateDelivery, rootView);
                                        if (tvHintFirstCreateDelivery != null) {
                                            // The cast to LinearLayout comes last, so a wrong root
                                            // type surfaces as a ClassCastException only when all
                                            // views were found.
                                            return new ActivityFreshBranchOrderGenerateSettingBinding((LinearLayout) rootView, cbAuditGeneratedOrder, cbFirstCreateDelivery, switchAuditGeneratedOrder, switchFirstCreateDelivery, binding_title, tvAuditGeneratedOrder, tvFirstCreateDelivery, tvHintFirstCreateDelivery);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last value assigned, which is the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
