/*
 * Binds the views of the layout_new_product_third_part layout to final fields: six EditText
 * inputs, eight TextViews, five plain Views and the root. inflate inflates the layout detached and
 * passes its root to bind. bind casts the root, looks up each child by id in declaration order and
 * builds the binding only when all 19 are present. A missing id ends the walk and is thrown as a
 * NullPointerException carrying that id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * One final reference per required id plus the root, all set once by the private constructor.
 */
public final class LayoutNewProductThirdPartBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;

    /**
     * Filled in bind from the root itself rather than by an id lookup, so clV3 and getRoot()
     * return the same object.
     */
    public final ConstraintLayout clV3;

    public final EditText edInPrice;

    public final EditText edPfPrice;

    public final EditText edSalePrice;

    public final EditText edVipPrice;
    public final EditText edVipPrice2;
    public final EditText edVipPrice3;

    /**
     * Their ids, R.id.tvPfPriceGrossProfitMargin and R.id.tvSalePriceGrossProfitMargin, are
     * written in camel case unlike the other ids, so renaming them in the layout means changing
     * those references in bind.
     */
    public final TextView tvPfPriceGrossProfitMargin;
    public final TextView tvSalePriceGrossProfitMargin;
    public final TextView tvV13;
    public final TextView tvV14;

    public final TextView tvV15;
    public final TextView tvV16;

    public final TextView tvV17;
    public final TextView tvV18;

    /**
     * Plain View fields, stored without a cast, so any widget type with these ids is accepted.
     */
    public final View vV13;
    public final View vV14;
    public final View vV15;
    public final View vV16;
    public final View vV17;

    /**
     * Only bind calls this, after every lookup succeeded; many parameters share a type, so their
     * order must stay in step with the call in bind.
     */
    private LayoutNewProductThirdPartBinding(
            ConstraintLayout rootView,
            ConstraintLayout clV3,
            EditText edInPrice,
            EditText edPfPrice,
            EditText edSalePrice,
            EditText edVipPrice,
            EditText edVipPrice2,
            EditText edVipPrice3,
            TextView tvPfPriceGrossProfitMargin,
            TextView tvSalePriceGrossProfitMargin,
            TextView tvV13,
            TextView tvV14,
            TextView tvV15,
            TextView tvV16,
            TextView tvV17,
            TextView tvV18,
            View vV13,
            View vV14,
            View vV15,
            View vV16,
            View vV17
    ) {
        this.rootView = rootView;
        this.clV3 = clV3;
        this.edInPrice = edInPrice;
        this.edPfPrice = edPfPrice;
        this.edSalePrice = edSalePrice;
        this.edVipPrice = edVipPrice;
        this.edVipPrice2 = edVipPrice2;
        this.edVipPrice3 = edVipPrice3;
        this.tvPfPriceGrossProfitMargin = tvPfPriceGrossProfitMargin;
        this.tvSalePriceGrossProfitMargin = tvSalePriceGrossProfitMargin;
        this.tvV13 = tvV13;
        this.tvV14 = tvV14;
        this.tvV15 = tvV15;
        this.tvV16 = tvV16;
        this.tvV17 = tvV17;
        this.tvV18 = tvV18;
        this.vV13 = vV13;
        this.vV14 = vV14;
        this.vV15 = vV15;
        this.vV16 = vV16;
        this.vV17 = vV17;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which is the inflated top view when the binding was
        // built through inflate.
        return rootView;
    }

    
    public static LayoutNewProductThirdPartBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, and the caller supplies layout
        // params when adding it.
        return inflate(inflater, null, false);
    }

    
    public static LayoutNewProductThirdPartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not the parent; a
        // given parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_new_product_third_part, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Requires rootView to be a ConstraintLayout. Each lookup returns null when no child has the
     * id, and each non-null view is cast to its field type, throwing ClassCastException on a
     * mismatch.
     */
    public static LayoutNewProductThirdPartBinding bind(View rootView) {
        // On a break, id holds the view that was not found
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException even if every child is present.
            ConstraintLayout clV3 = (ConstraintLayout) rootView;

            id = R.id.ed_in_price;
            EditText edInPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edInPrice == null) {
                break missingId;
            }

            id = R.id.ed_pf_price;
            EditText edPfPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edPfPrice == null) {
                break missingId;
            }

            id = R.id.ed_sale_price;
            EditText edSalePrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edSalePrice == null) {
                break missingId;
            }

            id = R.id.ed_vip_price;
            EditText edVipPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edVipPrice == null) {
                break missingId;
            }

            id = R.id.ed_vip_price2;
            EditText edVipPrice2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edVipPrice2 == null) {
                break missingId;
            }

            id = R.id.ed_vip_price3;
            EditText edVipPrice3 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edVipPrice3 == null) {
                break missingId;
            }

            id = R.id.tvPfPriceGrossProfitMargin;
            TextView tvPfPriceGrossProfitMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPfPriceGrossProfitMargin == null) {
                break missingId;
            }

            id = R.id.tvSalePriceGrossProfitMargin;
            TextView tvSalePriceGrossProfitMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSalePriceGrossProfitMargin == null) {
                break missingId;
            }

            id = R.id.tv_v13;
            TextView tvV13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV13 == null) {
                break missingId;
            }

            id = R.id.tv_v14;
            TextView tvV14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV14 == null) {
                break missingId;
            }

            // Example: if every earlier id is found but tv_v15 is absent, id holds R.id.tv_v15 at
            // the break and the thrown message ends with id/tv_v15.
            id = R.id.tv_v15;
            TextView tvV15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV15 == null) {
                break missingId;
            }

            id = R.id.tv_v16;
            TextView tvV16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV16 == null) {
                break missingId;
            }

            id = R.id.tv_v17;
            TextView tvV17 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV17 == null) {
                break missingId;
            }

            id = R.id.tv_v18;
            TextView tvV18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV18 == null) {
                break missingId;
            }

            id = R.id.v_v13;
            View vV13 = ViewBindings.findChildViewById(rootView, id);
            if (vV13 == null) {
                break missingId;
            }

            id = R.id.v_v14;
            View vV14 = ViewBindings.findChildViewById(rootView, id);
            if (vV14 == null) {
                break missingId;
            }

            id = R.id.v_v15;
            View vV15 = ViewBindings.findChildViewById(rootView, id);
            if (vV15 == null) {
                break missingId;
            }

            id = R.id.v_v16;
            View vV16 = ViewBindings.findChildViewById(rootView, id);
            if (vV16 == null) {
                break missingId;
            }

            id = R.id.v_v17;
            View vV17 = ViewBindings.findChildViewById(rootView, id);
            if (vV17 == null) {
                break missingId;
            }

            // The root fills both rootView and clV3; the argument order mirrors the constructor's
            // parameter list.
            return new LayoutNewProductThirdPartBinding(
                    (ConstraintLayout) rootView,
                    clV3,
                    edInPrice,
                    edPfPrice,
                    edSalePrice,
                    edVipPrice,
                    edVipPrice2,
                    edVipPrice3,
                    tvPfPriceGrossProfitMargin,
                    tvSalePriceGrossProfitMargin,

                    tvV13,
                    tvV14,
                    tvV15,
                    tvV16,
                    tvV17,
                    tvV18,

                    vV13,
                    vV14,
                    vV15,
                    vV16,
                    vV17
            );
        }
        // Reached only after a break; getResourceName gives the package:id/entry form of the last
        // id tried.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither inflate nor bind declares it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
