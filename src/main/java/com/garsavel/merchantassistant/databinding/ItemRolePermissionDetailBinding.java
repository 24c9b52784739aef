/*
 * Binds a row with a ConstraintLayout root holding a Guideline, an ImageView and a TextView. The
 * inflate methods build the row and pass its root to bind. bind finds the three children by ID in
 * a fixed order and throws an error naming the first one missing. The result exposes the children
 * as public final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRolePermissionDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The Guideline is a required lookup like the others, so a layout without a view of this ID
     * cannot be bound.
     */
    public final Guideline guideLine;
    public final ImageView ivSelectState;
    public final TextView tvName;

    private ItemRolePermissionDetailBinding(ConstraintLayout rootView, Guideline guideLine, ImageView ivSelectState,
            TextView tvName) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.ivSelectState = ivSelectState;
        this.tvName = tvName;
    }

    public static ItemRolePermissionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRolePermissionDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the addView below does
        // any attaching.
        View root = inflater.inflate(R.layout.item_role_permission_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRolePermissionDetailBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            id = R.id.guideLine;
            // findChildViewById searches the root's descendants; the cast assumes the view with
            // this ID is a Guideline and throws ClassCastException if it is not.
            Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.ivSelectState;
            ImageView ivSelectState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast comes only after all three lookups succeed, so a wrong root type shows
            // up here.
            return new ItemRolePermissionDetailBinding((ConstraintLayout) rootView, guideLine,
                    ivSelectState, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
