/*
 * Binds a row with a ConstraintLayout root, an image view, a text view and a plain view. bind
 * takes the root as clV1 without a lookup, then requires the three children in order. It throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpItemSubnoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The root itself rather than a child, so clV1 and getRoot() return the same ConstraintLayout.
     */
    public final ConstraintLayout clV1;

    public final ImageView ivClear;

    public final TextView tvItemName;

    public final View vV1;

    private AdpItemSubnoBinding(ConstraintLayout rootView,
            ConstraintLayout clV1, ImageView ivClear,
            TextView tvItemName, View vV1) {
        this.rootView = rootView;
        this.clV1 = clV1;
        this.ivClear = ivClear;
        this.tvItemName = tvItemName;
        this.vV1 = vV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdpItemSubnoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdpItemSubnoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adp_item_subno, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpItemSubnoBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported.
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout fails with
            // ClassCastException before any child is looked up, while id is still unassigned.
            ConstraintLayout clV1 = (ConstraintLayout) rootView;

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_name);
            if (tvItemName == null) {
                break missingId;
            }

            // Last required check; if it breaks, id holds R.id.v_v1 and the exception reports that
            // name.
            id = R.id.v_v1;
            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
            if (vV1 == null) {
                break missingId;
            }

            // Every argument is non-null here, since each lookup above either succeeded or left
            // the block.
            return new AdpItemSubnoBinding((ConstraintLayout) rootView, clV1, ivClear, tvItemName, vV1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
