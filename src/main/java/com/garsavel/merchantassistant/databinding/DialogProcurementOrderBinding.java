/*
 * Holds direct references to the child views of the procurement order dialog layout, so callers
 * can reach them without doing their own lookups. `inflate` builds the view tree from
 * `R.layout.dialog_procurement_order`, can attach it to a parent, and passes the root to `bind`.
 * `bind` can also be called on its own with a root already inflated from that layout. `bind` finds
 * each child by ID and stops with a `NullPointerException` naming the first required view it
 * cannot find; otherwise it hands all of them to the private constructor. After that the instance
 * only stores its root and final public fields, so none of its state changes.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogProcurementOrderBinding implements ViewBinding {
    /**
     * The view handed to `bind`. Every field below was found by searching under it, and `getRoot`
     * returns this same object.
     */
    private final View rootView;

    /**
     * May be null: `bind` stores the lookup result for `clContent` without a check, so code that
     * uses it must test it first. The same holds for `dividerTitle`, `guideline2`, `scrollView`,
     * `vDV2` and `vV1`.
     */
    public final ConstraintLayout clContent;

    public final View dividerTitle;

    /**
     * Never null in a built instance, because `bind` aborts when `ed_num` is absent. This holds
     * for each field not listed as nullable above.
     */
    public final EditText edNum;

    public final EditText edPiece;

    /**
     * Typed as the app's `PriceEditText`, so callers get that class's members directly without
     * casting.
     */
    public final PriceEditText edPrice;

    public final EditText etMemo;

    public final Guideline guideline1;

    public final Guideline guideline2;

    public final ImageView ivGiving;

    public final ImageView ivV1;

    public final ScrollView scrollView;

    public final TextView tvCancel;

    public final TextView tvCgSpec;

    public final TextView tvCheckLastInPrice;

    public final TextView tvId;

    public final TextView tvInventory;

    public final TextView tvLastInPrice;

    public final TextView tvMemo;

    public final TextView tvName;

    public final TextView tvNum;

    public final TextView tvOk;

    public final TextView tvPiece;

    public final TextView tvPrice;

    public final TextView tvSalePrice;

    public final TextView tvSales;

    public final TextView tvSize;

    public final TextView tvUnit;

    public final TextView tvUnitView;

    public final TextView tvV1;

    public final TextView tvV2;

    public final TextView tvV3;

    public final TextView tvV4;

    public final TextView tvV5;

    public final TextView tvV9;

    public final View vDV2;

    public final View vV1;

    /**
     * Private, so `bind` is the only way to create an instance. Arguments must come in this exact
     * order; many share the `TextView` type, so swapping two would still compile and wire the
     * wrong widgets to the fields.
     */
    private DialogProcurementOrderBinding(View rootView,
            ConstraintLayout clContent, View dividerTitle,
            EditText edNum, EditText edPiece, PriceEditText edPrice,
            EditText etMemo, Guideline guideline1, Guideline guideline2,
            ImageView ivGiving, ImageView ivV1, ScrollView scrollView,
            TextView tvCancel, TextView tvCgSpec,
            TextView tvCheckLastInPrice, TextView tvId,
            TextView tvInventory, TextView tvLastInPrice,
            TextView tvMemo, TextView tvName, TextView tvNum,
            TextView tvOk, TextView tvPiece, TextView tvPrice,
            TextView tvSalePrice, TextView tvSales, TextView tvSize,
            TextView tvUnit, TextView tvUnitView, TextView tvV1,
            TextView tvV2, TextView tvV3, TextView tvV4,
            TextView tvV5, TextView tvV9, View vDV2, View vV1) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.dividerTitle = dividerTitle;
        this.edNum = edNum;
        this.edPiece = edPiece;
        this.edPrice = edPrice;
        this.etMemo = etMemo;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivGiving = ivGiving;
        this.ivV1 = ivV1;
        this.scrollView = scrollView;
        this.tvCancel = tvCancel;
        this.tvCgSpec = tvCgSpec;
        this.tvCheckLastInPrice = tvCheckLastInPrice;
        this.tvId = tvId;
        this.tvInventory = tvInventory;
        this.tvLastInPrice = tvLastInPrice;
        this.tvMemo = tvMemo;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvPiece = tvPiece;
        this.tvPrice = tvPrice;
        this.tvSalePrice = tvSalePrice;
        this.tvSales = tvSales;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.tvUnitView = tvUnitView;
        this.tvV1 = tvV1;
        this.tvV2 = tvV2;
        this.tvV3 = tvV3;
        this.tvV4 = tvV4;
        this.tvV5 = tvV5;
        this.tvV9 = tvV9;
        this.vDV2 = vDV2;
        this.vV1 = vV1;
    }

    /**
     * Returns the root that was given to `bind`, the top of the `dialog_procurement_order` tree;
     * no new view is made per call.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's `layout_` attributes from the XML have nothing to
     * resolve against, and the result is left detached.
     */
    public static DialogProcurementOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * `parent` may be null only when `attachToParent` is false; with true and a null parent,
     * `addView` throws `NullPointerException`.
     */
    public static DialogProcurementOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater can use `parent` to build layout params
        // without adding the view. Adding is done by hand below when asked.
        View root = inflater.inflate(R.layout.dialog_procurement_order, parent, false);
        if (attachToParent) {
            // The root joins `parent` before `bind` runs, so if `bind` then throws for a missing
            // view, the root stays inside `parent`.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views one at a time in a fixed order and reports only the first absent
     * one. For example, if both `tv_cancel` and `tv_ok` were missing, the message would name
     * `tv_cancel` because it is checked earlier. Lookups use `ViewBindings.findChildViewById`
     * under `rootView`, which yields null rather than throwing when an ID is not found.
     */
    public static DialogProcurementOrderBinding bind(View rootView) {
        // Optional views may be null; a missing required view aborts with its resource name.
        int id;
        // Each failed check breaks out of this labeled block to the shared error code below. The
        // block itself ends in a return, so leaving it any other way means a break happened.
        missingId: {
            // No `id` assignment and no null check here, so a missing `clContent` leaves `id`
            // untouched and the field null.
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);

            View dividerTitle = ViewBindings.findChildViewById(rootView, R.id.divider_title);

            // `id` is set just before each required lookup, so at a break it still holds the ID of
            // the view that came back null.
            id = R.id.ed_num;
            EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edNum == null) {
                break missingId;
            }

            id = R.id.ed_piece;
            EditText edPiece = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edPiece == null) {
                break missingId;
            }

            id = R.id.ed_price;
            // The cast to `PriceEditText` requires the layout to declare that class, or a subclass
            // of it, for `ed_price`; any other class throws `ClassCastException`.
            PriceEditText edPrice = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
            if (edPrice == null) {
                break missingId;
            }

            id = R.id.et_memo;
            EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMemo == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            // Unlike `guideline1` just above, `guideline2` is stored even when the lookup returns
            // null.
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);

            id = R.id.iv_giving;
            ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGiving == null) {
                break missingId;
            }

            id = R.id.iv_v1;
            ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV1 == null) {
                break missingId;
            }

            // `scrollView` is read without a check and may be null.
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_cg_spec;
            TextView tvCgSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCgSpec == null) {
                break missingId;
            }

            id = R.id.tv_check_last_in_price;
            TextView tvCheckLastInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckLastInPrice == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_inventory;
            TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInventory == null) {
                break missingId;
            }

            id = R.id.tv_last_in_price;
            TextView tvLastInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastInPrice == null) {
                break missingId;
            }

            id = R.id.tv_memo;
            TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_piece;
            TextView tvPiece = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPiece == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale_price;
            TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSalePrice == null) {
                break missingId;
            }

            id = R.id.tv_sales;
            TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_unit_view;
            TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitView == null) {
                break missingId;
            }

            id = R.id.tv_v1;
            TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV1 == null) {
                break missingId;
            }

            id = R.id.tv_v2;
            TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV2 == null) {
                break missingId;
            }

            id = R.id.tv_v3;
            TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV3 == null) {
                break missingId;
            }

            id = R.id.tv_v4;
            TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV4 == null) {
                break missingId;
            }

            id = R.id.tv_v5;
            TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV5 == null) {
                break missingId;
            }

            // `tv_v9` is the last required view; reaching past this check means every earlier one
            // was found.
            id = R.id.tv_v9;
            TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV9 == null) {
                break missingId;
            }

            // `vDV2` and `vV1` close the list as optional views and are passed on even if null.
            View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

            // Reached only when all required lookups succeeded. Arguments follow the constructor's
            // parameter order.
            return new DialogProcurementOrderBinding(rootView, clContent, dividerTitle,
                    edNum, edPiece, edPrice, etMemo, guideline1, guideline2, ivGiving, ivV1,
                    scrollView, tvCancel, tvCgSpec, tvCheckLastInPrice, tvId, tvInventory,
                    tvLastInPrice, tvMemo, tvName, tvNum, tvOk, tvPiece, tvPrice, tvSalePrice,
                    tvSales, tvSize, tvUnit, tvUnitView, tvV1, tvV2, tvV3, tvV4, tvV5, tvV9, vDV2,
                    vV1);
        }
        // `getResourceName` turns the numeric ID of the failed lookup into its full
        // `package:type/name` form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
