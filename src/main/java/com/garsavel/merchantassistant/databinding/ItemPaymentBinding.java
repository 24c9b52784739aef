/*
 * Binds the payment row layout to typed final fields: a ConstraintLayout root with two images and
 * two text views. inflate builds the tree and defers to bind. bind returns a binding only when all
 * four children are found; otherwise it throws with the first missing id.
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

public final class ItemPaymentBinding implements ViewBinding {
    public final ImageView imgPaymentIcon;
    public final ImageView iv;
    private final ConstraintLayout rootView;
    public final TextView tvPaidAmt;
    public final TextView tvPaymentName;

    private ItemPaymentBinding(ConstraintLayout rootView, ImageView imgPaymentIcon, ImageView iv, TextView tvPaidAmt, TextView tvPaymentName) {
        this.rootView = rootView;
        this.imgPaymentIcon = imgPaymentIcon;
        this.iv = iv;
        this.tvPaidAmt = tvPaidAmt;
        this.tvPaymentName = tvPaymentName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attaching, so the returned root has no parent yet.
     */
    public static ItemPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static ItemPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: img_payment_icon, iv, tv_paid_amt, tv_payment_name. If both text
     * views are missing, only tv_paid_amt is reported, because it is checked first.
     */
    public static ItemPaymentBinding bind(View rootView) {
        int i = R.id.img_payment_icon;
        ImageView imgPaymentIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imgPaymentIcon != null) {
            i = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iv != null) {
                i = R.id.tv_paid_amt;
                TextView tvPaidAmt = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvPaidAmt != null) {
                    i = R.id.tv_payment_name;
                    TextView tvPaymentName = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvPaymentName != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new ItemPaymentBinding((ConstraintLayout) rootView, imgPaymentIcon, iv, tvPaidAmt, tvPaymentName);
                    }
                }
            }
        }
        // i still holds the id that failed, and it is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
