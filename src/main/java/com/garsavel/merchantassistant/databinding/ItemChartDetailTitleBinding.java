/*
 * Holds typed references to the item_chart_detail_title layout: the ConstraintLayout root, exposed
 * both as rootView and as cl, plus the ivSort image and the tv text. Inflation always goes through
 * bind. bind casts the root, looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemChartDetailTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * cl is the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final TextView tv;

    private ItemChartDetailTitleBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout cl, @NonNull ImageView ivSort,
                                        @NonNull TextView tv) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivSort = ivSort;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChartDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChartDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself for bind. Attaching then requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_chart_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChartDetailTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivSort first, then tv. If both are missing, the exception names ivSort,
        // since id still holds that value when the block is left.
        missingId:
        {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before any child lookup.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.ivSort;
            ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ItemChartDetailTitleBinding((ConstraintLayout) rootView, cl, ivSort, tv);
        }
        // Resolves the numeric ID to its resource name so the error message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
