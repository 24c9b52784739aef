/*
 * Binds the adp_cashier layout: a ConstraintLayout root with a required name TextView and a
 * required plain View. inflate creates the view and passes it to bind. bind finds tv_name then
 * view and builds the holder, or throws naming the first id it could not find.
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

public final class AdpCashierBinding implements ViewBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view;

    @NonNull
    private final ConstraintLayout rootView;

    private AdpCashierBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
            @NonNull View view) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpCashierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true attaches below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adp_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpCashierBinding bind(@NonNull View rootView) {
        int id;
        // Each null branch stores its id and drops to the shared throw; tv_name is checked first,
        // so it is named if both are absent.
        missingId: {
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
            if (tvName == null) {
                id = ViewIds.tv_name;
            } else {
                View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
                if (view == null) {
                    id = ViewIds.view;
                } else {
                    // The root is cast only after both children are found, so a missing child is
                    // reported before a wrong root type.
                    return new AdpCashierBinding((ConstraintLayout) rootView, tvName, view);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
