/*
 * Binds a ConstraintLayout row with two TextViews, tvBottom and tvName. inflate builds the row,
 * and bind finds both by ID in that order, throwing with the resource name of the first missing
 * one. The binding exposes the children as public final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemScheduleSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvBottom;
    public final TextView tvName;

    private ItemScheduleSelectBinding(ConstraintLayout rootView, TextView tvBottom, TextView tvName) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
        this.tvName = tvName;
    }

    public static ItemScheduleSelectBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemScheduleSelectBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is this row; attaching to parent happens only
        // through the addView below.
        View root = inflater.inflate(R.layout.item_schedule_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemScheduleSelectBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            id = R.id.tv_bottom;
            TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // Reached only if tv_bottom was found, so a tv_name message means tv_bottom is
            // present.
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemScheduleSelectBinding((ConstraintLayout) rootView, tvBottom, tvName);
        }
        // id holds whichever of the two IDs failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
