/*
 * Binds item_fresh_purchase_sup_list, a ConstraintLayout row with one text for a name and one for
 * a price. bind resolves the two texts by ID in a fixed order and casts the root only after both
 * are found. A caller therefore gets both references or an exception naming the first view that is
 * missing.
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

public final class ItemFreshPurchaseSupListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvSupName;

    public final TextView tvSupPrice;

    private ItemFreshPurchaseSupListBinding(ConstraintLayout rootView, TextView tvSupName,
            TextView tvSupPrice) {
        this.rootView = rootView;
        this.tvSupName = tvSupName;
        this.tvSupPrice = tvSupPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFreshPurchaseSupListBinding bind(View rootView) {
        // id moves ahead of each lookup; if tv_sup_name is found but tv_sup_price is not, id
        // already holds tv_sup_price, and that name goes into the message.
        int id = R.ViewIds.tv_sup_name;
        TextView tvSupName = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sup_name);
        if (tvSupName != null) {
            id = R.ViewIds.tv_sup_price;
            TextView tvSupPrice = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sup_price);
            if (tvSupPrice != null) {
                // The root is cast last, so a root that is not a ConstraintLayout fails with
                // ClassCastException only after both children have been found.
                return new ItemFreshPurchaseSupListBinding((ConstraintLayout) rootView, tvSupName, tvSupPrice);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFreshPurchaseSupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreshPurchaseSupListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters to the inflated row; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.item_fresh_purchase_sup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
