/*
 * Binds the views of the layout_new_product_second_part layout to typed, final fields so callers
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required child by id in a fixed order and casts it to its
 * widget type. Once every lookup has succeeded, bind passes them all to the private constructor.
 * bind can also be called on a root the caller inflated. The first id with no matching view stops
 * the lookups and is reported by resource name in a NullPointerException, so a binding with a null
 * field is never returned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one view reference per required id plus the root; all fields are final and set once by the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class LayoutNewProductSecondPartBinding implements ViewBinding {
    
    /**
     * Same object as clV2, since bind casts the root itself into both; it is exposed through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * The only nested ConstraintLayout looked up by id; bind looks it up first, so a layout
     * missing it is reported under cl_goods_property before any other id is checked.
     */
    public final ConstraintLayout clGoodsProperty;
    /**
     * Not a child lookup: bind fills this with the root cast to ConstraintLayout, so clV2 and
     * getRoot() return the same view.
     */
    public final ConstraintLayout clV2;

    public final EditText edPyStr;

    public final EditText etExpirationDay;

    public final ImageView ivV1;
    public final ImageView ivV2;
    public final ImageView ivV3;

    /**
     * Typed as plain View, so bind applies no cast and any widget carrying the id line is
     * accepted.
     */
    public final View line;

    public final RadioButton ordinary;
    public final RadioButton piece;

    /**
     * The RadioGroup and the RadioButtons ordinary, piece and weight are each looked up by id on
     * their own; bind does not check that the buttons sit inside this group.
     */
    public final RadioGroup radioGroupId;

    public final TextView tvFreshFlag;
    public final TextView tvGoodsProperty;
    public final TextView tvGoodsPropertyLeft;
    public final TextView tvGoodsPropertyStar;
    public final TextView tvItemBrand;
    public final TextView tvItemClsNo;

    public final TextView tvSupId;

    public final TextView tvV10;
    public final TextView tvV105;
    public final TextView tvV107;
    public final TextView tvV11;
    public final TextView tvV12;
    public final TextView tvV7;
    public final TextView tvV8;
    public final TextView tvV9;

    public final View vV10;
    public final View vV11;
    public final View vV7;
    public final View vV8;
    public final View vV9;

    public final RadioButton weight;

    /**
     * Private, so bind is the only path that builds a binding, and it calls this only after every
     * lookup returned non-null.
     */
    private LayoutNewProductSecondPartBinding(
            ConstraintLayout rootView,
            ConstraintLayout clGoodsProperty,
            ConstraintLayout clV2,
            EditText edPyStr,
            EditText etExpirationDay,
            ImageView ivV1,
            ImageView ivV2,
            ImageView ivV3,
            View line,
            RadioButton ordinary,
            RadioButton piece,
            RadioGroup radioGroupId,
            TextView tvFreshFlag,
            TextView tvGoodsProperty,
            TextView tvGoodsPropertyLeft,
            TextView tvGoodsPropertyStar,
            TextView tvItemBrand,
            TextView tvItemClsNo,
            TextView tvSupId,
            TextView tvV10,
            TextView tvV105,
            TextView tvV107,
            TextView tvV11,
            TextView tvV12,
            TextView tvV7,
            TextView tvV8,
            TextView tvV9,
            View vV10,
            View vV11,
            View vV7,
            View vV8,
            View vV9,
            RadioButton weight
    ) {
        this.rootView = rootView;
        this.clGoodsProperty = clGoodsProperty;
        this.clV2 = clV2;
        this.edPyStr = edPyStr;
        this.etExpirationDay = etExpirationDay;
        this.ivV1 = ivV1;
        this.ivV2 = ivV2;
        this.ivV3 = ivV3;
        this.line = line;
        this.ordinary = ordinary;
        this.piece = piece;
        this.radioGroupId = radioGroupId;
        this.tvFreshFlag = tvFreshFlag;
        this.tvGoodsProperty = tvGoodsProperty;
        this.tvGoodsPropertyLeft = tvGoodsPropertyLeft;
        this.tvGoodsPropertyStar = tvGoodsPropertyStar;
        this.tvItemBrand = tvItemBrand;
        this.tvItemClsNo = tvItemClsNo;
        this.tvSupId = tvSupId;
        this.tvV10 = tvV10;
        this.tvV105 = tvV105;
        this.tvV107 = tvV107;
        this.tvV11 = tvV11;
        this.tvV12 = tvV12;
        this.tvV7 = tvV7;
        this.tvV8 = tvV8;
        this.tvV9 = tvV9;
        this.vV10 = vV10;
        this.vV11 = vV11;
        this.vV7 = vV7;
        this.vV8 = vV8;
        this.vV9 = vV9;
        this.weight = weight;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which for the inflate overloads is the freshly inflated
        // top view of the layout.
        return rootView;
    }

    
    public static LayoutNewProductSecondPartBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root, so
        // a caller adding the view later must supply its own.
        return inflate(inflater, null, false);
    }

    
    public static LayoutNewProductSecondPartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the inflater can still build
        // layout params from the parent, and the returned view is the layout's own root rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_new_product_second_part, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; addView appends the root
            // after the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Walks the ids in a fixed order and stops at the first absent one.
     * ViewBindings.findChildViewById returns null when no view under rootView carries the id. Each
     * non-null result is cast to its field's type, throwing ClassCastException if the layout uses
     * a different widget for that id.
     */
    public static LayoutNewProductSecondPartBinding bind(View rootView) {
        // On a break, id holds the view that was not found
        int id;
        // Each failed check breaks out of this block, skipping the return and reaching the throw
        // below; only a full pass through every lookup returns a binding.
        missingId: {
            id = R.id.cl_goods_property;
            ConstraintLayout clGoodsProperty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clGoodsProperty == null) {
                break missingId;
            }

            // The root is cast only after cl_goods_property is found, so a missing
            // cl_goods_property is reported first, and a root that is not a ConstraintLayout then
            // fails here with ClassCastException.
            ConstraintLayout clV2 = (ConstraintLayout) rootView;

            id = R.id.ed_py_str;
            EditText edPyStr = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edPyStr == null) {
                break missingId;
            }

            id = R.id.et_expiration_day;
            EditText etExpirationDay = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etExpirationDay == null) {
                break missingId;
            }

            id = R.id.iv_v1;
            ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV1 == null) {
                break missingId;
            }

            id = R.id.iv_v2;
            ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV2 == null) {
                break missingId;
            }

            id = R.id.iv_v3;
            ImageView ivV3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV3 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ordinary;
            RadioButton ordinary = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (ordinary == null) {
                break missingId;
            }

            id = R.id.piece;
            RadioButton piece = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (piece == null) {
                break missingId;
            }

            id = R.id.radioGroupId;
            RadioGroup radioGroupId = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroupId == null) {
                break missingId;
            }

            id = R.id.tv_fresh_flag;
            TextView tvFreshFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFreshFlag == null) {
                break missingId;
            }

            id = R.id.tv_goods_property;
            TextView tvGoodsProperty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsProperty == null) {
                break missingId;
            }

            id = R.id.tv_goods_property_left;
            TextView tvGoodsPropertyLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPropertyLeft == null) {
                break missingId;
            }

            id = R.id.tv_goods_property_star;
            TextView tvGoodsPropertyStar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPropertyStar == null) {
                break missingId;
            }

            id = R.id.tv_item_brand;
            TextView tvItemBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemBrand == null) {
                break missingId;
            }

            id = R.id.tv_item_cls_no;
            TextView tvItemClsNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemClsNo == null) {
                break missingId;
            }

            id = R.id.tv_sup_id;
            TextView tvSupId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupId == null) {
                break missingId;
            }

            id = R.id.tv_v10;
            TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV10 == null) {
                break missingId;
            }

            id = R.id.tv_v105;
            // Example: if every earlier id is found but tv_v105 is absent, id holds R.id.tv_v105
            // at the break, the message ends with id/tv_v105, and the later ids are never looked
            // up.
            TextView tvV105 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV105 == null) {
                break missingId;
            }

            id = R.id.tv_v107;
            TextView tvV107 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV107 == null) {
                break missingId;
            }

            id = R.id.tv_v11;
            TextView tvV11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV11 == null) {
                break missingId;
            }

            id = R.id.tv_v12;
            TextView tvV12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV12 == null) {
                break missingId;
            }

            id = R.id.tv_v7;
            TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV7 == null) {
                break missingId;
            }

            id = R.id.tv_v8;
            TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV8 == null) {
                break missingId;
            }

            id = R.id.tv_v9;
            TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV9 == null) {
                break missingId;
            }

            id = R.id.v_v10;
            View vV10 = ViewBindings.findChildViewById(rootView, id);
            if (vV10 == null) {
                break missingId;
            }

            id = R.id.v_v11;
            View vV11 = ViewBindings.findChildViewById(rootView, id);
            if (vV11 == null) {
                break missingId;
            }

            id = R.id.v_v7;
            View vV7 = ViewBindings.findChildViewById(rootView, id);
            if (vV7 == null) {
                break missingId;
            }

            id = R.id.v_v8;
            View vV8 = ViewBindings.findChildViewById(rootView, id);
            if (vV8 == null) {
                break missingId;
            }

            id = R.id.v_v9;
            View vV9 = ViewBindings.findChildViewById(rootView, id);
            if (vV9 == null) {
                break missingId;
            }

            id = R.id.weight;
            // Last lookup; reaching the return below means all 31 id lookups and the root cast
            // succeeded.
            RadioButton weight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }

            // The root fills both the rootView and clV2 parameters. Argument order must match the
            // constructor's parameter list, since many neighbouring parameters share a type and a
            // swap would compile but bind the wrong view.
            return new LayoutNewProductSecondPartBinding((ConstraintLayout) rootView, clGoodsProperty,
                    clV2, edPyStr, etExpirationDay, ivV1, ivV2, ivV3,
                    line, ordinary, piece, radioGroupId,
                    tvFreshFlag, tvGoodsProperty, tvGoodsPropertyLeft, tvGoodsPropertyStar,
                    tvItemBrand, tvItemClsNo, tvSupId, tvV10,
                    tvV105, tvV107, tvV11, tvV12,
                    tvV7, tvV8, tvV9, vV10,
                    vV11, vV7, vV8, vV9,
                    weight);
        }
        // Runs only on the failure path: getResourceName turns the numeric id into its full
        // package:id/entry name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it, and the
        // failure surfaces at the caller's inflate or bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
