/*
 * Binds a LinearLayout row with two TextViews, tvNo and tvPaymentName. inflate builds the row, and
 * bind finds both children by ID, throwing with the resource name of the first missing ID. The
 * result holds the children as public final fields.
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

public final class ItemSalePaymentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvNo;
    public final TextView tvPaymentName;

    private ItemSalePaymentsBinding(LinearLayout rootView, TextView tvNo, TextView tvPaymentName) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvPaymentName = tvPaymentName;
    }

    public static ItemSalePaymentsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, nothing is added anywhere and the root gets
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemSalePaymentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_payments, parent, false);
        // Only reached when attachToParent is true, so parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSalePaymentsBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            id = R.id.tv_no;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_payment_name;
            TextView tvPaymentName = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Reached only after tv_no was found, so a message naming tv_payment_name means tv_no
            // exists.
            if (tvPaymentName == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException when the root is not a LinearLayout,
            // after both lookups pass.
            return new ItemSalePaymentsBinding((LinearLayout) rootView, tvNo, tvPaymentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
