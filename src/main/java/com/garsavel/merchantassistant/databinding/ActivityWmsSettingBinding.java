/*
 * Gives typed access to the views of the activity_wms_setting layout: a container, two text views,
 * three SwitchButton widgets, and the included title bar held as a TitleBar1Binding. The inflate
 * overloads build the tree and call bind. bind looks up each view by id in field order and stops
 * at the first one missing, throwing a NullPointerException that names it. When every view is
 * found, it builds the instance through the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWmsSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clDefaultStore;

    /**
     * Each switch is cast to SwitchButton from the switchbutton library, so a view with the same
     * id but another type fails in bind with ClassCastException.
     */
    public final SwitchButton switchAwayDefaultRemainingQty;

    public final SwitchButton switchOverUnfreshInventory;

    public final SwitchButton switchStockOpsConfirm;

    /**
     * Nested binding over the included view with id top; the title bar's children are reached
     * through it, not through this class.
     */
    public final TitleBar1Binding top;

    public final TextView tvDefaultStore;

    public final TextView tvDefaultStoreValue;

    private ActivityWmsSettingBinding(LinearLayout rootView,
            ConstraintLayout clDefaultStore,
            SwitchButton switchAwayDefaultRemainingQty,
            SwitchButton switchOverUnfreshInventory,
            SwitchButton switchStockOpsConfirm, TitleBar1Binding top,
            TextView tvDefaultStore, TextView tvDefaultStoreValue) {
        this.rootView = rootView;
        this.clDefaultStore = clDefaultStore;
        this.switchAwayDefaultRemainingQty = switchAwayDefaultRemainingQty;
        this.switchOverUnfreshInventory = switchOverUnfreshInventory;
        this.switchStockOpsConfirm = switchStockOpsConfirm;
        this.top = top;
        this.tvDefaultStore = tvDefaultStore;
        this.tvDefaultStoreValue = tvDefaultStoreValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root is left detached.
     */
    public static ActivityWmsSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWmsSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, whatever the argument: the parent only supplies
        // layout params, and attaching happens in the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wms_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWmsSettingBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the first missing view; e.g.
        // with cl_default_store present but switch_away_default_remaining_qty absent, the message
        // names the latter and no later id is tried.
        int id;
        missingId: {
            id = R.ViewIds.cl_default_store;
            ConstraintLayout clDefaultStore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDefaultStore == null) {
                break missingId;
            }

            id = R.ViewIds.switch_away_default_remaining_qty;
            SwitchButton switchAwayDefaultRemainingQty = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchAwayDefaultRemainingQty == null) {
                break missingId;
            }

            id = R.ViewIds.switch_over_unfresh_inventory;
            SwitchButton switchOverUnfreshInventory = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchOverUnfreshInventory == null) {
                break missingId;
            }

            id = R.ViewIds.switch_stock_ops_confirm;
            SwitchButton switchStockOpsConfirm = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchStockOpsConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.top;
            // Kept as a plain View until the null check passes, then wrapped by
            // TitleBar1Binding.bind.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.ViewIds.tv_default_store;
            TextView tvDefaultStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultStore == null) {
                break missingId;
            }

            id = R.ViewIds.tv_default_store_value;
            TextView tvDefaultStoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultStoreValue == null) {
                break missingId;
            }

            return new ActivityWmsSettingBinding((LinearLayout) rootView, clDefaultStore,
                    switchAwayDefaultRemainingQty, switchOverUnfreshInventory,
                    switchStockOpsConfirm, binding_top, tvDefaultStore, tvDefaultStoreValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
