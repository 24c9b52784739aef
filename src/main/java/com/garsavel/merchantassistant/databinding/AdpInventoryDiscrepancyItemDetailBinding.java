/*
 * Holds the views of one row so callers can fill its ten text views without repeated lookups. Both
 * inflate overloads inflate the same layout and delegate to bind. bind resolves each text view by
 * id in a fixed order and either returns a fully populated binding or throws. Every reference is
 * final and set once in the private constructor, so a binding stays tied to the view tree it was
 * built from; a different row root needs its own bind call.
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

public final class AdpInventoryDiscrepancyItemDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
     * the same LinearLayout.
     */
    public final LinearLayout llItemDetail;

    public final TextView tvBusinessNum;

    public final TextView tvCostAmt;

    public final TextView tvCostPrc;

    public final TextView tvInventoryAmt;

    public final TextView tvInventoryNum;

    public final TextView tvLockAmt;

    public final TextView tvLockNum;

    public final TextView tvRetailPrc;

    public final TextView tvYkAmt;

    public final TextView tvYkNum;

    private AdpInventoryDiscrepancyItemDetailBinding(LinearLayout rootView,
            LinearLayout llItemDetail, TextView tvBusinessNum,
            TextView tvCostAmt, TextView tvCostPrc,
            TextView tvInventoryAmt, TextView tvInventoryNum,
            TextView tvLockAmt, TextView tvLockNum,
            TextView tvRetailPrc, TextView tvYkAmt, TextView tvYkNum) {
        this.rootView = rootView;
        this.llItemDetail = llItemDetail;
        this.tvBusinessNum = tvBusinessNum;
        this.tvCostAmt = tvCostAmt;
        this.tvCostPrc = tvCostPrc;
        this.tvInventoryAmt = tvInventoryAmt;
        this.tvInventoryNum = tvInventoryNum;
        this.tvLockAmt = tvLockAmt;
        this.tvLockNum = tvLockNum;
        this.tvRetailPrc = tvRetailPrc;
        this.tvYkAmt = tvYkAmt;
        this.tvYkNum = tvYkNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdpInventoryDiscrepancyItemDetailBinding inflate(
            LayoutInflater inflater) {
        // Passes no parent, so layout params declared on the layout's root are not applied and the
        // view is never attached.
        return inflate(inflater, null, false);
    }

    public static AdpInventoryDiscrepancyItemDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adp_inventory_discrepancy_item_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly;
        // with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpInventoryDiscrepancyItemDetailBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported.
        int id;
        missingId: {
            // The root is taken as the row container with no lookup, so a root that is not a
            // LinearLayout fails here with a ClassCastException before any id is checked.
            LinearLayout llItemDetail = (LinearLayout) rootView;

            // Each lookup first stores its id so that, on break, id names the view that was
            // missing; because checks run in this order, if both tvBusinessNum and tvCostAmt are
            // absent only tvBusinessNum is reported.
            id = R.id.tvBusinessNum;
            TextView tvBusinessNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBusinessNum);
            if (tvBusinessNum == null) {
                break missingId;
            }

            id = R.id.tvCostAmt;
            TextView tvCostAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCostAmt);
            if (tvCostAmt == null) {
                break missingId;
            }

            id = R.id.tvCostPrc;
            TextView tvCostPrc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCostPrc);
            if (tvCostPrc == null) {
                break missingId;
            }

            id = R.id.tvInventoryAmt;
            TextView tvInventoryAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInventoryAmt);
            if (tvInventoryAmt == null) {
                break missingId;
            }

            id = R.id.tvInventoryNum;
            TextView tvInventoryNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInventoryNum);
            if (tvInventoryNum == null) {
                break missingId;
            }

            id = R.id.tvLockAmt;
            TextView tvLockAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLockAmt);
            if (tvLockAmt == null) {
                break missingId;
            }

            id = R.id.tvLockNum;
            TextView tvLockNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLockNum);
            if (tvLockNum == null) {
                break missingId;
            }

            id = R.id.tvRetailPrc;
            TextView tvRetailPrc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRetailPrc);
            if (tvRetailPrc == null) {
                break missingId;
            }

            id = R.id.tvYkAmt;
            TextView tvYkAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYkAmt);
            if (tvYkAmt == null) {
                break missingId;
            }

            id = R.id.tvYkNum;
            TextView tvYkNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYkNum);
            if (tvYkNum == null) {
                break missingId;
            }

            // Reached only when all ten text views were found, so every field of the returned
            // binding is non-null.
            return new AdpInventoryDiscrepancyItemDetailBinding((LinearLayout) rootView, llItemDetail, tvBusinessNum, tvCostAmt, tvCostPrc, tvInventoryAmt, tvInventoryNum, tvLockAmt, tvLockNum, tvRetailPrc, tvYkAmt, tvYkNum);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
