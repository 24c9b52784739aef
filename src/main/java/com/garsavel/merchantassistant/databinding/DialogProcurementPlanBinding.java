/*
 * Gives typed access to the child views of the procurement plan dialog layout through final public
 * fields. Callers either call `inflate`, which builds `R.layout.dialog_procurement_plan`,
 * optionally adds it to a parent, and then calls `bind`, or they call `bind` directly on a root
 * from that layout. `bind` walks a fixed list of IDs, collects the views, and either builds the
 * instance through the private constructor or throws a `NullPointerException` for the first
 * required ID that is absent. Once built, the instance keeps its root and view references
 * unchanged.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogProcurementPlanBinding implements ViewBinding {
    /**
     * Root passed to `bind`; every field was looked up beneath it, and `getRoot` hands back this
     * same view.
     */
    private final View rootView;

    /**
     * Can be null, as `bind` keeps it without checking; the same applies to `guideline2`, `line1`,
     * `scrollView`, `vDV2` and `vV1`. Check them before calling any method on them.
     */
    public final ConstraintLayout clDetail;

    /**
     * Guaranteed non-null once an instance exists, since `bind` throws if `ed_num` is missing.
     * This holds for each field not named as nullable above.
     */
    public final EditText edNum;

    public final EditText edPiece;

    /**
     * Declared as a plain `EditText`, so any `EditText` subclass at `ed_price` in the layout
     * passes `bind`'s cast.
     */
    public final EditText edPrice;

    public final EditText etMemo;

    public final Guideline guideline1;

    public final Guideline guideline2;

    public final ImageView ivGiving;

    public final ImageView ivV1;

    /**
     * Required, like `ivV1`: a missing `iv_v2` stops `bind`.
     */
    public final ImageView ivV2;

    public final View line1;

    public final ScrollView scrollView;

    public final TextView tvCancel;

    public final TextView tvCgSpec;

    public final TextView tvId;

    public final TextView tvInventory;

    public final TextView tvMemo;

    public final TextView tvName;

    public final TextView tvNum;

    public final TextView tvOk;

    public final TextView tvPiece;

    public final TextView tvPrice;

    public final TextView tvSalePrice;

    public final TextView tvSales;

    public final TextView tvSize;

    public final TextView tvSupName;

    public final TextView tvSupView;

    public final TextView tvUnit;

    public final TextView tvUnitView;

    public final TextView tvV1;

    public final TextView tvV2;

    public final TextView tvV3;

    public final TextView tvV4;

    public final TextView tvV9;

    public final View vDV2;

    public final View vV1;

    /**
     * Only `bind` calls this private constructor. Parameter order must match the argument list in
     * `bind`; most neighbours share a type, so a swap would compile yet attach the wrong views to
     * fields.
     */
    private DialogProcurementPlanBinding(View rootView,
            ConstraintLayout clDetail, EditText edNum, EditText edPiece,
            EditText edPrice, EditText etMemo, Guideline guideline1,
            Guideline guideline2, ImageView ivGiving, ImageView ivV1,
            ImageView ivV2, View line1, ScrollView scrollView,
            TextView tvCancel, TextView tvCgSpec, TextView tvId,
            TextView tvInventory, TextView tvMemo, TextView tvName,
            TextView tvNum, TextView tvOk, TextView tvPiece,
            TextView tvPrice, TextView tvSalePrice, TextView tvSales,
            TextView tvSize, TextView tvSupName, TextView tvSupView,
            TextView tvUnit, TextView tvUnitView, TextView tvV1,
            TextView tvV2, TextView tvV3, TextView tvV4,
            TextView tvV9, View vDV2, View vV1) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.edNum = edNum;
        this.edPiece = edPiece;
        this.edPrice = edPrice;
        this.etMemo = etMemo;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivGiving = ivGiving;
        this.ivV1 = ivV1;
        this.ivV2 = ivV2;
        this.line1 = line1;
        this.scrollView = scrollView;
        this.tvCancel = tvCancel;
        this.tvCgSpec = tvCgSpec;
        this.tvId = tvId;
        this.tvInventory = tvInventory;
        this.tvMemo = tvMemo;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvPiece = tvPiece;
        this.tvPrice = tvPrice;
        this.tvSalePrice = tvSalePrice;
        this.tvSales = tvSales;
        this.tvSize = tvSize;
        this.tvSupName = tvSupName;
        this.tvSupView = tvSupView;
        this.tvUnit = tvUnit;
        this.tvUnitView = tvUnitView;
        this.tvV1 = tvV1;
        this.tvV2 = tvV2;
        this.tvV3 = tvV3;
        this.tvV4 = tvV4;
        this.tvV9 = tvV9;
        this.vDV2 = vDV2;
        this.vV1 = vV1;
    }

    /**
     * Gives back the root stored at construction, the top of the `dialog_procurement_plan` tree,
     * rather than a new view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's `layout_` attributes are not resolved
     * against any container.
     */
    public static DialogProcurementPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null `parent` is allowed only with `attachToParent` false; otherwise `addView` is called
     * on null and throws `NullPointerException`.
     */
    public static DialogProcurementPlanBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing `parent` lets the inflater create
        // matching layout params, leaving the add to the step below.
        View root = inflater.inflate(R.layout.dialog_procurement_plan, parent, false);
        // When requested, the root is added before `bind`, so a later failure in `bind` leaves it
        // already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views under `rootView` with `ViewBindings.findChildViewById`, which returns
     * null for an absent ID instead of throwing. Required views are checked in declaration order,
     * so the error reports the earliest one missing. For example, with `tv_sup_name` and `tv_unit`
     * both absent, the message names `tv_sup_name`.
     */
    public static DialogProcurementPlanBinding bind(View rootView) {
        // Optional views may be null; a missing required view aborts with its resource name.
        int id;
        // A break from any failed check skips the constructor call and lands on the error lines
        // after this block; the block otherwise always returns.
        missingId: {
            // Looked up without touching `id`, so a missing `clDetail` neither stops `bind` nor
            // changes the ID used in an error.
            ConstraintLayout clDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDetail);

            // Assigning `id` before the lookup keeps it equal to the ID being tested, which is
            // what the error message reads after a break.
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
            // The cast here is to `EditText`, so the layout may use a plain `EditText` or any
            // subclass for `ed_price`.
            EditText edPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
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

            // `guideline2` is optional even though `guideline1` above is checked.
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

            // Each `ImageView` in the layout is required here, including `iv_v2`.
            id = R.id.iv_v2;
            ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV2 == null) {
                break missingId;
            }

            // `line1` and `scrollView` are both optional lookups with no check.
            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);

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

            // `tv_sup_name` and `tv_sup_view` follow the same required pattern as the other
            // `TextView`s.
            id = R.id.tv_sup_name;
            TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupName == null) {
                break missingId;
            }

            id = R.id.tv_sup_view;
            TextView tvSupView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupView == null) {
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

            // Last required check; once `tv_v9` passes, nothing further can abort `bind`.
            id = R.id.tv_v9;
            TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV9 == null) {
                break missingId;
            }

            // `vDV2` and `vV1` may be null and are passed to the constructor as they are.
            View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

            // Runs only after every required lookup has returned a view; arguments line up with
            // the constructor's parameters.
            return new DialogProcurementPlanBinding(rootView, clDetail, edNum, edPiece,
                    edPrice, etMemo, guideline1, guideline2, ivGiving, ivV1, ivV2, line1,
                    scrollView, tvCancel, tvCgSpec, tvId, tvInventory, tvMemo, tvName, tvNum, tvOk,
                    tvPiece, tvPrice, tvSalePrice, tvSales, tvSize, tvSupName, tvSupView, tvUnit,
                    tvUnitView, tvV1, tvV2, tvV3, tvV4, tvV9, vDV2, vV1);
        }
        // Converts the failed numeric ID into its `package:type/name` resource name, so the
        // message names the layout ID that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever gets an instance with a required field left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
