/*
 * Binds the adp_info_collection_item layout, a ConstraintLayout holding a divider and four text
 * views. inflate creates the views, and bind finds each one by ID in order. If one cannot be
 * found, bind throws a NullPointerException naming the first missing view; otherwise it returns an
 * instance whose public fields are all non-null.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class AdpInfoCollectionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind makes no cast and accepts any view type with the divider ID.
     */
    public final View divider;

    public final TextView tvContent;

    public final TextView tvPurpose;

    public final TextView tvScene;

    public final TextView tvTitle;

    private AdpInfoCollectionItemBinding(ConstraintLayout rootView, View divider,
            TextView tvContent, TextView tvPurpose, TextView tvScene, TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvContent = tvContent;
        this.tvPurpose = tvPurpose;
        this.tvScene = tvScene;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdpInfoCollectionItemBinding inflate(LayoutInflater inflater) {
        // Null parent: the root gets no container layout parameters, and the attach branch is
        // skipped.
        return inflate(inflater, null, false);
    }

    public static AdpInfoCollectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Without attaching, the inflater returns the layout's own root, which bind requires to be
        // a ConstraintLayout.
        View root = inflater.inflate(R.layout.adp_info_collection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpInfoCollectionItemBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // The cast throws ClassCastException, not the NullPointerException below, if the view
            // with this ID is not a TextView.
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_purpose;
            TextView tvPurpose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurpose == null) {
                break missingId;
            }

            id = R.id.tv_scene;
            TextView tvScene = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScene == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new AdpInfoCollectionItemBinding((ConstraintLayout) rootView, divider, tvContent,
                    tvPurpose, tvScene, tvTitle);
        }
        // getResourceName turns the int ID into its package:id/entry name, for example
        // package:id/tv_scene when tv_scene is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
