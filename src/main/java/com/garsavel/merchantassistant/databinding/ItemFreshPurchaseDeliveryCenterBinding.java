/*
 * Wraps the item_fresh_purchase_delivery_center layout, whose root is itself a ConstraintLayout,
 * and gives typed references to its check box image and left text. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by ID. A caller gets
 * either a complete binding or an exception naming the first view that is missing.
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

public final class ItemFreshPurchaseDeliveryCenterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child.
     */
    public final ConstraintLayout clContent;

    public final ImageView ivCheckBox;

    public final TextView tvLeft;

    private ItemFreshPurchaseDeliveryCenterBinding(ConstraintLayout rootView,
            ConstraintLayout clContent, ImageView ivCheckBox, TextView tvLeft) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCheckBox = ivCheckBox;
        this.tvLeft = tvLeft;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFreshPurchaseDeliveryCenterBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // even when both children exist.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        // id holds the ID being searched, so a null lookup reports that view; with ivCheckBox
        // present and tvLeft missing, the message ends with the resource name of tvLeft.
        int id = R.ViewIds.ivCheckBox;
        ImageView ivCheckBox = (ImageView)ViewBindings.findChildViewById(rootView, R.ViewIds.ivCheckBox);
        if (ivCheckBox != null) {
            id = R.ViewIds.tvLeft;
            TextView tvLeft = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tvLeft);
            if (tvLeft != null) {
                return new ItemFreshPurchaseDeliveryCenterBinding((ConstraintLayout) rootView, clContent, ivCheckBox, tvLeft);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFreshPurchaseDeliveryCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreshPurchaseDeliveryCenterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root; with
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fresh_purchase_delivery_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
