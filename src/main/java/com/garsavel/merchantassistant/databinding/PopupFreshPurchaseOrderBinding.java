/*
 * Binds a popup layout with a LinearLayout root containing two separator views and three text
 * entries whose ids name adding a customer, generating a purchase and one-click sorting. inflate
 * creates the tree and passes its root to bind. bind checks the five children in order and builds
 * the binding only if every one is present. Fields are public and final, so callers read the views
 * directly and they stay fixed for the binding's life.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupFreshPurchaseOrderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * line and line2 are plain Views; bind only checks that they exist.
     */
    public final View line;
    public final View line2;
    public final TextView tvAddCustomer;
    public final TextView tvGeneratePurchase;
    public final TextView tvOneClickSort;

    private PopupFreshPurchaseOrderBinding(LinearLayout rootView2, View line3, View line22, TextView tvAddCustomer2, TextView tvGeneratePurchase2, TextView tvOneClickSort2) {
        this.rootView = rootView2;
        this.line = line3;
        this.line2 = line22;
        this.tvAddCustomer = tvAddCustomer2;
        this.tvGeneratePurchase = tvGeneratePurchase2;
        this.tvOneClickSort = tvOneClickSort2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupFreshPurchaseOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupFreshPurchaseOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is left false so inflate returns this root rather than the parent.
        View root = inflater.inflate(R.layout.popup_fresh_purchase_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupFreshPurchaseOrderBinding bind(View rootView2) {
        // i advances with each lookup; if line and line2 exist but tv_add_customer does not, the
        // throw below names tv_add_customer.
        int i = R.id.line;
        View line3 = ViewBindings.findChildViewById(rootView2, R.id.line);
        if (line3 != null) {
            i = R.id.line2;
            View line22 = ViewBindings.findChildViewById(rootView2, R.id.line2);
            if (line22 != null) {
                i = R.id.tv_add_customer;
                TextView tvAddCustomer2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_add_customer);
                if (tvAddCustomer2 != null) {
                    i = R.id.tv_generate_purchase;
                    TextView tvGeneratePurchase2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_generate_purchase);
                    if (tvGeneratePurchase2 != null) {
                        i = R.id.tv_one_click_sort;
                        TextView tvOneClickSort2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_one_click_sort);
                        if (tvOneClickSort2 != null) {
                            // The root cast requires a LinearLayout at the top of
                            // popup_fresh_purchase_order.
                            return new PopupFreshPurchaseOrderBinding((LinearLayout) rootView2, line3, line22, tvAddCustomer2, tvGeneratePurchase2, tvOneClickSort2);
                        }
                    }
                }
            }
        }
        // A single exit for all five failure cases, which differ only by the value of i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
