/*
 * Binds the pay collection layout: a ConstraintLayout root with two image views, a pay-name text
 * and a plain view, all looked up by id. inflate builds the view tree and hands its root to bind,
 * while bind alone can wrap an existing tree. Either way, an instance exists only when all four
 * children were found.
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

public final class PayCollectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivV1;
    public final ImageView ivView1;
    public final TextView tvPayName;
    /**
     * Typed only as View, so callers get no widget-specific methods from it.
     */
    public final View view;

    private PayCollectionBinding(ConstraintLayout rootView, ImageView ivV1, ImageView ivView1, TextView tvPayName, View view2) {
        this.rootView = rootView;
        this.ivV1 = ivV1;
        this.ivView1 = ivView1;
        this.tvPayName = tvPayName;
        this.view = view2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PayCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PayCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the branch below, so bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.pay_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayCollectionBinding bind(View rootView) {
        // i is moved forward before each lookup, so on failure it holds the id of the first child
        // that was null, e.g. R.id.tv_pay_name when only the two images were found.
        int i = R.id.iv_v1;
        ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_v1);
        if (ivV1 != null) {
            i = R.id.iv_view1;
            ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_view1);
            if (ivView1 != null) {
                i = R.id.tv_pay_name;
                TextView tvPayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pay_name);
                if (tvPayName != null) {
                    i = R.id.view;
                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view);
                    if (view2 != null) {
                        return new PayCollectionBinding((ConstraintLayout) rootView, ivV1, ivView1, tvPayName, view2);
                    }
                }
            }
        }
        // Any missing child ends here; the message carries the resource name of i rather than the
        // raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
