/*
 * Binds a popup layout made of a ConstraintLayout root holding one RecyclerView with id rv. Both
 * inflate methods converge on bind, which looks that child up and refuses to build the binding
 * without it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupColumnBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rv;

    private PopupColumnBinding(ConstraintLayout rootView2, RecyclerView rv2) {
        this.rootView = rootView2;
        this.rv = rv2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopupColumnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; see the attach branch below.
        View root = inflater.inflate(R.layout.popup_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupColumnBinding bind(View rootView2) {
        // With a single required child, no id tracker is needed; the error names R.id.rv directly.
        RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv);
        if (rv2 != null) {
            // The root cast assumes a ConstraintLayout at the top of the layout.
            return new PopupColumnBinding((ConstraintLayout) rootView2, rv2);
        }
        // Thrown when no view with id rv exists under the root; getResourceName turns the id into
        // its readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.rv)));
    }
}
