/*
 * Binds the adapter_inventory_discrepancy_lp_deal layout to typed fields: a LinearLayout root
 * holding a CheckBox and a TextView. Both inflate overloads funnel into bind. bind casts the root,
 * looks up each required child by id and builds the holder, or throws naming the first child it
 * could not find. The LinearLayout field and getRoot return the same object, since bind reuses the
 * cast root for both.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdapterInventoryDiscrepancyLpDealBinding implements ViewBinding {

    @NonNull
    public final LinearLayout adapterInventoryDiscrepancyDealLl;

    @NonNull
    public final CheckBox adapterInventoryDiscrepancyDealNameCb;

    @NonNull
    public final TextView adapterInventoryDiscrepancyDealNameTv;

    @NonNull
    private final LinearLayout rootView;

    private AdapterInventoryDiscrepancyLpDealBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adapterInventoryDiscrepancyDealLl,
            @NonNull CheckBox adapterInventoryDiscrepancyDealNameCb,
            @NonNull TextView adapterInventoryDiscrepancyDealNameTv) {
        this.rootView = rootView;
        this.adapterInventoryDiscrepancyDealLl = adapterInventoryDiscrepancyDealLl;
        this.adapterInventoryDiscrepancyDealNameCb = adapterInventoryDiscrepancyDealNameCb;
        this.adapterInventoryDiscrepancyDealNameTv = adapterInventoryDiscrepancyDealNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInventoryDiscrepancyLpDealBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInventoryDiscrepancyLpDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent to build layout params while
        // leaving attachment to the check below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.adapter_inventory_discrepancy_lp_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInventoryDiscrepancyLpDealBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one error exit: each lookup first stores its id, so a break
        // leaves id naming the view that was missing. The checkbox is checked first, so if both
        // are absent the message names it.
        missingId: {
            // Throws ClassCastException if the root is not a LinearLayout, before any child lookup
            // runs.
            LinearLayout adapterInventoryDiscrepancyDealLl = (LinearLayout) rootView;
            id = ViewIds.adapter_inventory_discrepancy_deal_name_cb;
            CheckBox adapterInventoryDiscrepancyDealNameCb = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.adapter_inventory_discrepancy_deal_name_cb);
            if (adapterInventoryDiscrepancyDealNameCb == null) {
                break missingId;
            }

            id = ViewIds.adapter_inventory_discrepancy_deal_name_tv;
            TextView adapterInventoryDiscrepancyDealNameTv = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.adapter_inventory_discrepancy_deal_name_tv);
            if (adapterInventoryDiscrepancyDealNameTv == null) {
                break missingId;
            }

            return new AdapterInventoryDiscrepancyLpDealBinding((LinearLayout) rootView,
                    adapterInventoryDiscrepancyDealLl, adapterInventoryDiscrepancyDealNameCb,
                    adapterInventoryDiscrepancyDealNameTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
