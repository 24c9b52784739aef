/*
 * Holds direct references to the views of the activity_goods_detail layout and builds them from an
 * inflated or existing root. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout, optionally adds it to the parent and hands the root to bind. bind looks up
 * 25 required child views by id in a fixed order, wraps the one under top in a TitleBar1Binding,
 * and calls the private constructor only after every lookup has succeeded. The first view that is
 * not found ends the lookup with a NullPointerException naming its resource, so no partially built
 * binding is ever returned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with a CoordinatorLayout root; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clV2;

    @NonNull
    public final ConstraintLayout colButton;

    /**
     * The only EditText among the fields; every other leaf view is a TextView, ImageView or plain
     * View.
     */
    @NonNull
    public final EditText etNum;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView ivPlus;

    @NonNull
    public final TextView ivSubtract;

    @NonNull
    public final RecyclerView rvImg;

    /**
     * A nested binding rather than a view: built in bind from the view with id top, so the title
     * bar's children are reached through it.
     */
    @NonNull
    public final TitleBar1Binding top;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBarcode;

    @NonNull
    public final TextView tvBland;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvIntroduce;

    @NonNull
    public final TextView tvItemSize;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductionPlace;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnit2;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    /**
     * Called only from bind, after each argument has been looked up and checked for null; it just
     * stores them.
     */
    private ActivityGoodsDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout clV2,
            @NonNull ConstraintLayout colButton, @NonNull EditText etNum, @NonNull ImageView ivHead,
            @NonNull TextView ivPlus, @NonNull TextView ivSubtract, @NonNull RecyclerView rvImg,
            @NonNull TitleBar1Binding top, @NonNull TextView tvAdd, @NonNull TextView tvBarcode,
            @NonNull TextView tvBland, @NonNull TextView tvCancel, @NonNull TextView tvIntroduce,
            @NonNull TextView tvItemSize, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvProductionPlace, @NonNull TextView tvRemark, @NonNull TextView tvUnit,
            @NonNull TextView tvUnit2, @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4,
            @NonNull View v5) {
        this.rootView = rootView;
        this.clV2 = clV2;
        this.colButton = colButton;
        this.etNum = etNum;
        this.ivHead = ivHead;
        this.ivPlus = ivPlus;
        this.ivSubtract = ivSubtract;
        this.rvImg = rvImg;
        this.top = top;
        this.tvAdd = tvAdd;
        this.tvBarcode = tvBarcode;
        this.tvBland = tvBland;
        this.tvCancel = tvCancel;
        this.tvIntroduce = tvIntroduce;
        this.tvItemSize = tvItemSize;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvProductionPlace = tvProductionPlace;
        this.tvRemark = tvRemark;
        this.tvUnit = tvUnit;
        this.tvUnit2 = tvUnit2;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view bind received, not any parent it was added to.
        return rootView;
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself rather than the
        // parent; attaching is done by addView instead, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then searches the children of the freshly inflated root.
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported by its id.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it, with
        // id still naming the view that failed; reaching the return means all 25 lookups
        // succeeded.
        missingId: {
            // id is assigned before each lookup so that it names the view being searched for when
            // a break happens.
            id = R.id.cl_v2;
            // findChildViewById searches the views under rootView; if a view with this id exists
            // but has another type, the cast throws ClassCastException instead of reaching the
            // missing-view error.
            ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clV2 == null) {
                break missingId;
            }

            id = R.id.col_button;
            ConstraintLayout colButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (colButton == null) {
                break missingId;
            }

            id = R.id.et_num;
            EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.iv_subtract;
            TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubtract == null) {
                break missingId;
            }

            id = R.id.rv_img;
            RecyclerView rvImg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvImg == null) {
                break missingId;
            }

            id = R.id.top;
            // Looked up as a plain View because it is wrapped in its own binding below rather than
            // stored directly.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // The field top stores this binding, not the view found above.
            TitleBar1Binding topBinding = TitleBar1Binding.bind(top);

            id = R.id.tv_add;
            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_barcode;
            TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBarcode == null) {
                break missingId;
            }

            id = R.id.tv_bland;
            TextView tvBland = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBland == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_introduce;
            TextView tvIntroduce = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_item_size;
            TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemSize == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_production_place;
            TextView tvProductionPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductionPlace == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_unit2;
            TextView tvUnit2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit2 == null) {
                break missingId;
            }

            // v1 to v5 are typed as plain View, so any view class carrying these ids is accepted.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so bind also needs a root of that type even
            // when every child is present.
            return new ActivityGoodsDetailBinding((CoordinatorLayout) rootView, clV2, colButton, etNum,
                    ivHead, ivPlus, ivSubtract, rvImg, topBinding, tvAdd, tvBarcode, tvBland,
                    tvCancel, tvIntroduce, tvItemSize, tvName, tvPrice, tvProductionPlace,
                    tvRemark, tvUnit, tvUnit2, v1, v2, v3, v4, v5);
        }
        // getResourceName turns the numeric id into its resource name, so a missing price view is
        // reported by the name of tv_price instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
