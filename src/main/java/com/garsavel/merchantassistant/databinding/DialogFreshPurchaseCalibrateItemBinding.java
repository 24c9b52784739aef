/*
 * Binds the dialog_fresh_purchase_calibrate_item layout, whose ConstraintLayout root holds
 * eighteen required child views: two ClearEditText inputs, three ConstraintLayout groups, one
 * SwitchButton, nine text views and three plain views. inflate creates the tree and passes it to
 * bind. bind resolves every child by ID in a fixed order and creates the instance through the
 * private constructor only when all of them are found. The first missing view stops the search and
 * raises a NullPointerException naming that ID, so any instance returned has every field set and
 * fixed for its lifetime.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;

/**
 * Final, with a private constructor, so an instance can only come from bind or the inflate
 * overloads that call it.
 */
public final class DialogFreshPurchaseCalibrateItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind casts the view found under this ID to ClearEditText, so a view of any other class there
     * raises ClassCastException.
     */
    public final ClearEditText etUnitTareQty;

    public final ClearEditText etUnitWeight;

    public final ConstraintLayout layoutCalibrateItem;

    public final ConstraintLayout layoutUnitTareQty;

    public final ConstraintLayout layoutUnitWeight;

    /**
     * line, v2 and vDV1 are held as plain View, so their lookups make no cast and accept any view
     * type.
     */
    public final View line;

    /**
     * SwitchButton comes from the com.kyleduo.switchbutton library imported above.
     */
    public final SwitchButton switchCalibrateItem;

    public final TextView tvCalibrateItem;

    public final TextView tvCancel;

    public final TextView tvOk;

    public final TextView tvTitle;

    public final TextView tvUnitTareQty;

    public final TextView tvUnitTareQtyUnit;

    public final TextView tvUnitWeight;

    public final TextView tvUnitWeightUnit;

    public final TextView tvWarn;

    public final View v2;

    public final View vDV1;

    /**
     * Parameter order must match the argument order in bind's return. Swapping two arguments of
     * the same type, such as tvCancel and tvOk, would still compile but wire the fields to the
     * wrong views.
     */
    private DialogFreshPurchaseCalibrateItemBinding(ConstraintLayout rootView,
            ClearEditText etUnitTareQty, ClearEditText etUnitWeight,
            ConstraintLayout layoutCalibrateItem, ConstraintLayout layoutUnitTareQty,
            ConstraintLayout layoutUnitWeight, View line, SwitchButton switchCalibrateItem,
            TextView tvCalibrateItem, TextView tvCancel, TextView tvOk, TextView tvTitle,
            TextView tvUnitTareQty, TextView tvUnitTareQtyUnit, TextView tvUnitWeight,
            TextView tvUnitWeightUnit, TextView tvWarn, View v2, View vDV1) {
        this.rootView = rootView;
        this.etUnitTareQty = etUnitTareQty;
        this.etUnitWeight = etUnitWeight;
        this.layoutCalibrateItem = layoutCalibrateItem;
        this.layoutUnitTareQty = layoutUnitTareQty;
        this.layoutUnitWeight = layoutUnitWeight;
        this.line = line;
        this.switchCalibrateItem = switchCalibrateItem;
        this.tvCalibrateItem = tvCalibrateItem;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvUnitTareQty = tvUnitTareQty;
        this.tvUnitTareQtyUnit = tvUnitTareQtyUnit;
        this.tvUnitWeight = tvUnitWeight;
        this.tvUnitWeightUnit = tvUnitWeightUnit;
        this.tvWarn = tvWarn;
        this.v2 = v2;
        this.vDV1 = vDV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFreshPurchaseCalibrateItemBinding inflate(LayoutInflater inflater) {
        // With a null parent there are no container layout parameters, and the attach branch never
        // runs.
        return inflate(inflater, null, false);
    }

    public static DialogFreshPurchaseCalibrateItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_fresh_purchase_calibrate_item, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFreshPurchaseCalibrateItemBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every null check below breaks out of this block, skipping the return and reaching the
        // exception with id set to the view that failed.
        missingId: {
            id = R.id.et_unit_tare_qty;
            // findChildViewById searches beneath the root. The cast throws ClassCastException if
            // the view found is not a ClearEditText.
            ClearEditText etUnitTareQty = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etUnitTareQty == null) {
                break missingId;
            }

            id = R.id.et_unit_weight;
            ClearEditText etUnitWeight = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etUnitWeight == null) {
                break missingId;
            }

            id = R.id.layout_calibrate_item;
            ConstraintLayout layoutCalibrateItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCalibrateItem == null) {
                break missingId;
            }

            id = R.id.layout_unit_tare_qty;
            ConstraintLayout layoutUnitTareQty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutUnitTareQty == null) {
                break missingId;
            }

            id = R.id.layout_unit_weight;
            ConstraintLayout layoutUnitWeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutUnitWeight == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.switch_calibrate_item;
            // The cast to SwitchButton fails with ClassCastException, not the NullPointerException
            // below, if the view with this ID is of another class.
            SwitchButton switchCalibrateItem = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchCalibrateItem == null) {
                break missingId;
            }

            id = R.id.tv_calibrate_item;
            TextView tvCalibrateItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrateItem == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit_tare_qty;
            TextView tvUnitTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTareQty == null) {
                break missingId;
            }

            id = R.id.tv_unit_tare_qty_unit;
            TextView tvUnitTareQtyUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTareQtyUnit == null) {
                break missingId;
            }

            id = R.id.tv_unit_weight;
            TextView tvUnitWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitWeight == null) {
                break missingId;
            }

            id = R.id.tv_unit_weight_unit;
            TextView tvUnitWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitWeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_warn;
            TextView tvWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWarn == null) {
                break missingId;
            }

            id = R.id.v2;
            // No cast, so only a missing view can fail this step.
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v_d_v1;
            View vDV1 = ViewBindings.findChildViewById(rootView, id);
            if (vDV1 == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups return non-null, and the arguments follow
            // the constructor's parameter order.
            return new DialogFreshPurchaseCalibrateItemBinding((ConstraintLayout) rootView,
                    etUnitTareQty, etUnitWeight, layoutCalibrateItem, layoutUnitTareQty,
                    layoutUnitWeight, line, switchCalibrateItem, tvCalibrateItem, tvCancel, tvOk,
                    tvTitle, tvUnitTareQty, tvUnitTareQtyUnit, tvUnitWeight, tvUnitWeightUnit,
                    tvWarn, v2, vDV1);
        }
        // Example: if tv_ok and tv_warn are both missing, the search breaks at tv_ok because it is
        // checked first. The message names only tv_ok, and tv_warn is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
