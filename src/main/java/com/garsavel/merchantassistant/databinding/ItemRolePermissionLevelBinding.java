/*
 * Binds a row with a ConstraintLayout root that holds five line views, an ImageView and a
 * TextView. inflate builds the row from its layout, and bind checks the seven child IDs in order.
 * bind stops at the first ID not found and throws with that ID's resource name. The five line
 * views stay plain View, so any widget type with those IDs is accepted, while ivSelectState and
 * tvName are cast to their widget types.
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

public final class ItemRolePermissionLevelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Field names here start with a capital letter and drop the underscores of the matching
     * resource IDs; for example, R.id.Condition_2_1_HorizontalLine lands in
     * Condition21HorizontalLine.
     */
    public final View Condition1VerticalLine;
    public final View Condition21HorizontalLine;
    public final View Condition21VerticalLine;
    public final View Condition22HorizontalLine;
    public final View Condition22VerticalLine;
    public final ImageView ivSelectState;
    public final TextView tvName;

    private ItemRolePermissionLevelBinding(ConstraintLayout rootView, View condition1VerticalLine,
            View condition21HorizontalLine, View condition21VerticalLine, View condition22HorizontalLine,
            View condition22VerticalLine, ImageView ivSelectState, TextView tvName) {
        this.rootView = rootView;
        // No this. prefix is needed, because the capitalized field names differ from the lowercase
        // parameter names.
        Condition1VerticalLine = condition1VerticalLine;
        Condition21HorizontalLine = condition21HorizontalLine;
        Condition21VerticalLine = condition21VerticalLine;
        Condition22HorizontalLine = condition22HorizontalLine;
        Condition22VerticalLine = condition22VerticalLine;
        this.ivSelectState = ivSelectState;
        this.tvName = tvName;
    }

    public static ItemRolePermissionLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRolePermissionLevelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it only supplies layout params here; a null parent together with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_role_permission_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRolePermissionLevelBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            // Each step sets id before its lookup, so whichever lookup fails leaves its own ID in
            // id for the message after the block.
            id = R.id.Condition_1_VerticalLine;
            // There is no cast, so the value stays a View, and this check fails only when nothing
            // with this ID is found among the root's descendants.
            View Condition_1_VerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (Condition_1_VerticalLine == null) {
                break missingId;
            }

            id = R.id.Condition_2_1_HorizontalLine;
            View Condition_2_1_HorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (Condition_2_1_HorizontalLine == null) {
                break missingId;
            }

            id = R.id.Condition_2_1_VerticalLine;
            View Condition_2_1_VerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (Condition_2_1_VerticalLine == null) {
                break missingId;
            }

            id = R.id.Condition_2_2_HorizontalLine;
            View Condition_2_2_HorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (Condition_2_2_HorizontalLine == null) {
                break missingId;
            }

            id = R.id.Condition_2_2_VerticalLine;
            View Condition_2_2_VerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (Condition_2_2_VerticalLine == null) {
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

            // Reached only when all seven lookups returned non-null; the root cast here throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemRolePermissionLevelBinding((ConstraintLayout) rootView,
                    Condition_1_VerticalLine, Condition_2_1_HorizontalLine, Condition_2_1_VerticalLine,
                    Condition_2_2_HorizontalLine, Condition_2_2_VerticalLine, ivSelectState, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
