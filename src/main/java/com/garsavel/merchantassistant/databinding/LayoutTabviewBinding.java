/*
 * Binds a tab item: a ConstraintLayout root with a number label, a title label and an indicator
 * view. bind resolves the three children by id and builds the binding, or throws naming the first
 * missing id; inflate creates the layout and feeds its root to bind. The rel field and getRoot
 * return the same root object.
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

public final class LayoutTabviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout rel;

    public final TextView tvNum;

    public final TextView tvTitle;

    public final View vIndicator;

    private LayoutTabviewBinding(ConstraintLayout rootView,
            ConstraintLayout rel, TextView tvNum, TextView tvTitle,
            View vIndicator) {
        this.rootView = rootView;
        this.rel = rel;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.vIndicator = vIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutTabviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTabviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated tab root as the return value; the optional addView
        // afterwards attaches it and requires a parent.
        View root = inflater.inflate(R.layout.layout_tabview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTabviewBinding bind(View rootView) {
        int id;
        missingId: {
            // rel is taken from the root directly rather than found by id, so it can never trigger
            // the missing-id path.
            ConstraintLayout rel = (ConstraintLayout) rootView;

            id = R.ViewIds.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.ViewIds.v_indicator;
            // The indicator is kept as a plain View, so no cast is applied and any view type with
            // this id is accepted.
            View vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            return new LayoutTabviewBinding((ConstraintLayout) rootView, rel, tvNum, tvTitle,
                    vIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
