/*
 * Binds a level list row: a ConstraintLayout root with one text view for the level id and one for
 * the level name. bind finds both by id and returns the binding, or throws naming the missing id;
 * inflate creates the layout and passes its root to bind.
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

public final class LevelItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvLevelId;

    public final TextView tvLevelName;

    private LevelItemBinding(ConstraintLayout rootView, TextView tvLevelId,
            TextView tvLevelName) {
        this.rootView = rootView;
        this.tvLevelId = tvLevelId;
        this.tvLevelName = tvLevelName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LevelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LevelItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row root is what bind receives; addView attaches it
        // afterwards on request and fails if parent is null.
        View root = inflater.inflate(R.layout.level_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LevelItemBinding bind(View rootView) {
        int id;
        missingId: {
            // tv_level_id is checked first, so when both are missing only it appears in the error.
            id = R.ViewIds.tv_level_id;
            TextView tvLevelId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevelId == null) {
                break missingId;
            }

            id = R.ViewIds.tv_level_name;
            TextView tvLevelName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevelName == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root of another type throws
            // ClassCastException here.
            return new LevelItemBinding((ConstraintLayout) rootView, tvLevelId, tvLevelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
