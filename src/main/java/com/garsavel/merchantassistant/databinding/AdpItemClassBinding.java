/*
 * Binds a row layout with a ConstraintLayout root holding a guideline, two text views and a plain
 * view. Both inflate overloads end in bind. bind requires all four children and throws a
 * NullPointerException naming the first one absent, so a returned binding has no null fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpItemClassBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Never null: unlike the guideline in AdpItemBrandBinding and AdpItemStatusBinding, bind
     * treats this one as required.
     */
    public final Guideline guideline1;

    public final TextView tvClassId;

    public final TextView tvClassName;

    public final View vV1;

    private AdpItemClassBinding(ConstraintLayout rootView, Guideline guideline1,
            TextView tvClassId, TextView tvClassName, View vV1) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.tvClassId = tvClassId;
        this.tvClassName = tvClassName;
        this.vV1 = vV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdpItemClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdpItemClassBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned root is left without a parent, so the caller
        // must add it to a container itself.
        View root = inflater.inflate(R.layout.adp_item_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpItemClassBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported.
        int id;
        missingId: {
            // Lookup order decides the reported id: with both guideline1 and v_v1 missing, the
            // message names guideline1 because the block breaks at the first failed check.
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.tv_class_id;
            TextView tvClassId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_class_id);
            if (tvClassId == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_class_name);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.v_v1;
            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
            if (vV1 == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view message.
            return new AdpItemClassBinding((ConstraintLayout) rootView, guideline1, tvClassId, tvClassName, vV1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
