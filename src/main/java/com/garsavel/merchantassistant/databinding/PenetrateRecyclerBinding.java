/*
 * Wraps a layout whose root view is itself the RecyclerView, so there are no children to look up.
 * bind only checks for null and casts, storing that one view both as the root and as rvPenetrate.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class PenetrateRecyclerBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView rvPenetrate;

    private PenetrateRecyclerBinding(RecyclerView rootView2, RecyclerView rvPenetrate2) {
        this.rootView = rootView2;
        this.rvPenetrate = rvPenetrate2;
    }

    @Override
    public RecyclerView getRoot() {
        // The same object as rvPenetrate.
        return this.rootView;
    }

    public static PenetrateRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PenetrateRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params, then attached manually only when
        // asked.
        View root = inflater.inflate(R.layout.penetrate_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PenetrateRecyclerBinding bind(View rootView2) {
        // A null root throws NullPointerException with the message rootView; a root of another
        // type would throw ClassCastException at the cast instead.
        if (rootView2 != null) {
            RecyclerView recyclerView = (RecyclerView) rootView2;
            return new PenetrateRecyclerBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
