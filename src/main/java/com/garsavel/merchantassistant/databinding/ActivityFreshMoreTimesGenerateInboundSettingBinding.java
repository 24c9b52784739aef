/*
 * Wraps the activity_fresh_more_times_generate_inbound_setting layout: a LinearLayout root holding
 * one ConstraintLayout row, one SwitchButton, an included title bar and two TextViews. inflate
 * produces the root and passes it to bind. bind resolves the five children in a fixed order and
 * constructs the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class ActivityFreshMoreTimesGenerateInboundSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed ConstraintLayout; bind casts the found view, so a different widget type for this ID
     * throws ClassCastException.
     */
    public final ConstraintLayout cbMoreTimesGenerateInbound;

    /**
     * SwitchButton from the com.kyleduo.switchbutton library; the layout must declare that class
     * for this ID.
     */
    public final SwitchButton switchMoreTimesGenerateInbound;

    /**
     * Binding of the included title bar; the include's own children are bound and checked by
     * TitleBar1Binding.bind.
     */
    public final TitleBar1Binding title;

    public final TextView tvHintMoreTimesGenerateInbound;

    public final TextView tvMoreTimesGenerateInbound;

    private ActivityFreshMoreTimesGenerateInboundSettingBinding(LinearLayout rootView,
            ConstraintLayout cbMoreTimesGenerateInbound, SwitchButton switchMoreTimesGenerateInbound,
            TitleBar1Binding title, TextView tvHintMoreTimesGenerateInbound,
            TextView tvMoreTimesGenerateInbound) {
        this.rootView = rootView;
        this.cbMoreTimesGenerateInbound = cbMoreTimesGenerateInbound;
        this.switchMoreTimesGenerateInbound = switchMoreTimesGenerateInbound;
        this.title = title;
        this.tvHintMoreTimesGenerateInbound = tvHintMoreTimesGenerateInbound;
        this.tvMoreTimesGenerateInbound = tvMoreTimesGenerateInbound;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFreshMoreTimesGenerateInboundSettingBinding inflate(
            LayoutInflater inflater) {
        // Creates the tree with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityFreshMoreTimesGenerateInboundSettingBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent. Attaching is done by addView
        // afterwards, which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fresh_more_times_generate_inbound_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFreshMoreTimesGenerateInboundSettingBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so when a null result drops control out of this block,
        // id identifies the view that was not found.
        missingId: {
            id = R.id.cbMoreTimesGenerateInbound;
            ConstraintLayout cbMoreTimesGenerateInbound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cbMoreTimesGenerateInbound);
            if (cbMoreTimesGenerateInbound != null) {
                id = R.id.switchMoreTimesGenerateInbound;
                SwitchButton switchMoreTimesGenerateInbound = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switchMoreTimesGenerateInbound);
                if (switchMoreTimesGenerateInbound != null) {
                    id = R.id.title;
                    View title = ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // A missing child inside the title bar include makes this call throw
                        // first, and the two TextView lookups after it do not run.
                        TitleBar1Binding binding_title = TitleBar1Binding.bind(title);
                        id = R.id.tvHintMoreTimesGenerateInbound;
                        TextView tvHintMoreTimesGenerateInbound = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHintMoreTimesGenerateInbound);
                        if (tvHintMoreTimesGenerateInbound != null) {
                            id = R.id.tvMoreTimesGenerateInbound;
                            TextView tvMoreTimesGenerateInbound = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreTimesGenerateInbound);
                            if (tvMoreTimesGenerateInbound != null) {
                                // Reached only after all five lookups return non-null. The root
                                // must be a LinearLayout or this cast throws.
                                return new ActivityFreshMoreTimesGenerateInboundSettingBinding((LinearLayout) rootView, cbMoreTimesGenerateInbound, switchMoreTimesGenerateInbound, binding_title, tvHintMoreTimesGenerateInbound, tvMoreTimesGenerateInbound);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvHintMoreTimesGenerateInbound is absent, id holds its ID here and the
        // message ends with id/tvHintMoreTimesGenerateInbound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
