/*
 * Binds the views of the activity_yc_setting layout: two LinearLayouts, an EditText, and the
 * included title bar as a TitleBar1Binding. bind requires three of the four lookups and throws a
 * NullPointerException naming the first missing id. ll_salesQueryDays_title is looked up without a
 * check, so that field alone can be null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityYcSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llSalesQueryDays;

    /**
     * May be null when the layout lacks this id; read it with a null check.
     */
    public final LinearLayout llSalesQueryDaysTitle;

    public final EditText salesQueryDays;

    public final TitleBar1Binding top;

    private ActivityYcSettingBinding(LinearLayout rootView,
            LinearLayout llSalesQueryDays, LinearLayout llSalesQueryDaysTitle,
            EditText salesQueryDays, TitleBar1Binding top) {
        this.rootView = rootView;
        this.llSalesQueryDays = llSalesQueryDays;
        this.llSalesQueryDaysTitle = llSalesQueryDaysTitle;
        this.salesQueryDays = salesQueryDays;
        this.top = top;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent and no attaching, so the root gets no layout params from a
     * container.
     */
    public static ActivityYcSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityYcSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds to parent only on request; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_yc_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityYcSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.ll_salesQueryDays;
            LinearLayout llSalesQueryDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSalesQueryDays == null) {
                break missingId;
            }

            // Optional view: may be null
            LinearLayout llSalesQueryDaysTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_salesQueryDays_title);

            // The optional lookup above does not set id, so a failure message never names
            // ll_salesQueryDays_title; id still holds ll_salesQueryDays until this line reassigns
            // it.
            id = R.ViewIds.salesQueryDays;
            EditText salesQueryDays = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (salesQueryDays == null) {
                break missingId;
            }

            id = R.ViewIds.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            return new ActivityYcSettingBinding((LinearLayout) rootView, llSalesQueryDays,
                    llSalesQueryDaysTitle, salesQueryDays, binding_top);
        }
        // Reached only after a break, when id holds whichever of the three required ids was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
