/*
 * Wraps the activity_fresh_branch_order_generate_setting layout, a LinearLayout root holding two
 * ConstraintLayout rows, two SwitchButton widgets, an included title bar and three TextViews.
 * inflate creates the view tree and passes it to bind. bind can also be called on a root that was
 * inflated elsewhere. bind resolves eight children in declaration order and stops at the first one
 * that is absent. It reports that one through a NullPointerException carrying its resource name,
 * so an instance exists only when every reference is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshBranchOrderGenerateSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * These two fields are typed ConstraintLayout, so the layout must declare ConstraintLayout for
     * these IDs or the cast in bind fails.
     */
    public final ConstraintLayout cbAuditGeneratedOrder;

    public final ConstraintLayout cbFirstCreateDelivery;

    /**
     * SwitchButton comes from the com.kyleduo.switchbutton library. The layout must use that class
     * for both switch IDs.
     */
    public final SwitchButton switchAuditGeneratedOrder;

    public final SwitchButton switchFirstCreateDelivery;

    /**
     * Binding of the included title bar; its own views are reached through this object, not
     * through findViewById on the root.
     */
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

    public static ActivityFreshBranchOrderGenerateSettingBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller is expected to place the
        // root itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityFreshBranchOrderGenerateSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, and the root is added
        // with addView instead. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_fresh_branch_order_generate_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFreshBranchOrderGenerateSettingBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup share one error path below. id always names
        // the view whose lookup was attempted last.
        missingId: {
            id = R.id.cbAuditGeneratedOrder;
            ConstraintLayout cbAuditGeneratedOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cbAuditGeneratedOrder);
            if (cbAuditGeneratedOrder != null) {
                id = R.id.cbFirstCreateDelivery;
                ConstraintLayout cbFirstCreateDelivery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cbFirstCreateDelivery);
                if (cbFirstCreateDelivery != null) {
                    id = R.id.switchAuditGeneratedOrder;
                    SwitchButton switchAuditGeneratedOrder = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switchAuditGeneratedOrder);
                    if (switchAuditGeneratedOrder != null) {
                        id = R.id.switchFirstCreateDelivery;
                        SwitchButton switchFirstCreateDelivery = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switchFirstCreateDelivery);
                        if (switchFirstCreateDelivery != null) {
                            id = R.id.title;
                            // The title is fetched as a plain View because it is an included
                            // layout; TitleBar1Binding.bind then checks its inner views.
                            View title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // If the included title bar lacks one of its own required views,
                                // the exception comes from TitleBar1Binding.bind and the three
                                // TextView lookups after it never run.
                                TitleBar1Binding binding_title = TitleBar1Binding.bind(title);
                                id = R.id.tvAuditGeneratedOrder;
                                TextView tvAuditGeneratedOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAuditGeneratedOrder);
                                if (tvAuditGeneratedOrder != null) {
                                    id = R.id.tvFirstCreateDelivery;
                                    TextView tvFirstCreateDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFirstCreateDelivery);
                                    if (tvFirstCreateDelivery != null) {
                                        id = R.id.tvHintFirstCreateDelivery;
                                        TextView tvHintFirstCreateDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHintFirstCreateDelivery);
                                        if (tvHintFirstCreateDelivery != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null. The root must be a LinearLayout or this
                                            // cast throws ClassCastException.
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
        // Example: if tvFirstCreateDelivery is absent, id equals R.id.tvFirstCreateDelivery here
        // and the message ends with id/tvFirstCreateDelivery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
