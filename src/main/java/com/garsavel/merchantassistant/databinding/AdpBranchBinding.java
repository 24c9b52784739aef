/*
 * Binds the adp_branch layout: a ConstraintLayout root with two TextViews, for client name and
 * link man, and a plain View. inflate creates the view and passes it to bind. bind finds the three
 * children in order and either builds the holder or throws naming the first missing id. The root
 * is exposed only through getRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpBranchBinding implements ViewBinding {

    @NonNull
    public final TextView tvClienName;

    @NonNull
    public final TextView tvLinkMan;

    @NonNull
    public final View view;

    @NonNull
    private final ConstraintLayout rootView;

    private AdpBranchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClienName,
            @NonNull TextView tvLinkMan, @NonNull View view) {
        this.rootView = rootView;
        this.tvClienName = tvClienName;
        this.tvLinkMan = tvLinkMan;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpBranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching is left to the branch below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adp_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpBranchBinding bind(@NonNull View rootView) {
        int id;
        // Order is tv_clien_name, tv_link_man, view. The first null sets id and exits the block,
        // so later lookups are skipped and only that id is reported.
        missingId: {
            TextView tvClienName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_clien_name);
            if (tvClienName == null) {
                id = ViewIds.tv_clien_name;
            } else {
                TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_link_man);
                if (tvLinkMan == null) {
                    id = ViewIds.tv_link_man;
                } else {
                    // Bound as a plain View, so any widget type with this id is accepted.
                    View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
                    if (view == null) {
                        id = ViewIds.view;
                    } else {
                        // The root is cast only after all three children are found; a root that is
                        // not a ConstraintLayout surfaces as ClassCastException here.
                        return new AdpBranchBinding((ConstraintLayout) rootView, tvClienName, tvLinkMan,
                                view);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
