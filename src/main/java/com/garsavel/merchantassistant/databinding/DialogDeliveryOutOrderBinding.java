/*
 * Gives typed access to the views of the dialog_delivery_out_order layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind, which
 * can also take a root inflated elsewhere. bind finds each view by ID below the root and passes
 * them to the private constructor. Four lookups may return null and are kept as they are, while
 * any other missing view stops binding with a NullPointerException naming that view's resource ID.
 * All fields are public and final, so the references stay fixed for the life of the binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Fulfils ViewBinding by exposing the root through getRoot, here narrowed to ConstraintLayout;
 * only bind creates instances.
 */
public final class DialogDeliveryOutOrderBinding implements ViewBinding {
    /**
     * clContent, clScrollContent and contentContainer are stored without a null check in bind, so
     * each may be null and callers must guard their use.
     */
    public final ConstraintLayout clContent;
    public final ConstraintLayout clScrollContent;
    public final NestedScrollView contentContainer;
    /**
     * edDiscount and etMemo are required in this layout: bind throws if ed_discount or et_memo is
     * missing, and casts both to EditText.
     */
    public final EditText edDiscount;
    public final EditText edNum;
    public final EditText edPiece;
    /**
     * Declared as the app's PriceEditText, so the view at ed_price must be of that class or the
     * cast in bind throws ClassCastException.
     */
    public final PriceEditText edPrice;
    public final EditText etMemo;
    public final Guideline guideline1;
    public final ImageView ivGiving;
    public final TextView piece;
    public final TextView psSpec;
    public final TextView tvCancel;
    public final TextView tvId;
    public final TextView tvMemo;
    public final TextView tvName;
    public final TextView tvNum;
    public final TextView tvOk;
    public final TextView tvOriginal;
    public final TextView tvOriginalNum;
    public final TextView tvOriginalPrice;
    public final TextView tvPrice;
    public final TextView tvPsSpec;
    public final TextView tvSalePrice;
    public final TextView tvSize;
    public final TextView tvSizeView;
    public final TextView tvUnit;
    public final TextView tvV1;
    public final TextView tvV3;
    public final TextView tvV4;
    public final TextView tvV5;
    /**
     * Can be null, because bind passes the v_d_v1 lookup through without checking it; vV1 below is
     * required.
     */
    public final View vDV1;
    public final View vV1;

    /**
     * Typed as ConstraintLayout because bind casts the root to that class before constructing, so
     * getRoot needs no cast at the call site.
     */
    private final ConstraintLayout rootView;

    /**
     * Inflates without a container: the root gets no parent-derived layout parameters and is not
     * attached, leaving placement to the caller.
     */
    public static DialogDeliveryOutOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is then called on
     * it after inflation.
     */
    public static DialogDeliveryOutOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root instead of parent, and parent, when
        // given, still provides its layout parameters; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.dialog_delivery_out_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure in bind happens after the optional addView, so with attachToParent true the
        // root has already joined parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Returns a binding only when every required view is found below rootView and rootView is a
     * ConstraintLayout; otherwise it throws, reporting the first missing required view in lookup
     * order.
     */
    public static DialogDeliveryOutOrderBinding bind(View rootView) {
        // Optional views: may be absent in some layout variants
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_scroll_content);
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.contentContainer);
        // i is set to each required view's ID just before its lookup, so at the throw it names the
        // view that came back null. Example: if every view through et_memo exists but guideline1
        // does not, i equals R.id.guideline1 and the message ends in id/guideline1.
        int i = R.id.ed_discount;
        // A null result passes the cast and is caught by the check below, but a view of another
        // class throws ClassCastException here, which is not reported through the resource-name
        // message.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_discount);
        if (editText != null) {
            i = R.id.ed_num;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_num);
            if (editText2 != null) {
                i = R.id.ed_piece;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_piece);
                if (editText3 != null) {
                    i = R.id.ed_price;
                    PriceEditText priceEditText = (PriceEditText) ViewBindings.findChildViewById(rootView, R.id.ed_price);
                    if (priceEditText != null) {
                        i = R.id.et_memo;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_memo);
                        if (editText4 != null) {
                            i = R.id.guideline1;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
                            if (guideline != null) {
                                i = R.id.iv_giving;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_giving);
                                if (imageView != null) {
                                    i = R.id.piece;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.piece);
                                    if (textView != null) {
                                        i = R.id.ps_spec;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ps_spec);
                                        if (textView2 != null) {
                                            i = R.id.tv_cancel;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                                            if (textView3 != null) {
                                                i = R.id.tv_id;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_id);
                                                if (textView4 != null) {
                                                    i = R.id.tv_memo;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_memo);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_name;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                        if (textView6 != null) {
                                                            i = R.id.tv_num;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
                                                            if (textView7 != null) {
                                                                i = R.id.tv_ok;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                                                                if (textView8 != null) {
                                                                    i = R.id.tv_original;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original);
                                                                    if (textView9 != null) {
                                                                        i = R.id.tv_original_num;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original_num);
                                                                        if (textView10 != null) {
                                                                            i = R.id.tv_original_price;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
                                                                            if (textView11 != null) {
                                                                                i = R.id.tv_price;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.tv_ps_spec;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ps_spec);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.tv_sale_price;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sale_price);
                                                                                        if (textView14 != null) {
                                                                                            i = R.id.tv_size;
                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
                                                                                            if (textView15 != null) {
                                                                                                i = R.id.tv_size_view;
                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size_view);
                                                                                                if (textView16 != null) {
                                                                                                    i = R.id.tv_unit;
                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unit);
                                                                                                    if (textView17 != null) {
                                                                                                        i = R.id.tv_v1;
                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v1);
                                                                                                        if (textView18 != null) {
                                                                                                            i = R.id.tv_v3;
                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v3);
                                                                                                            if (textView19 != null) {
                                                                                                                i = R.id.tv_v4;
                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v4);
                                                                                                                if (textView20 != null) {
                                                                                                                    i = R.id.tv_v5;
                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v5);
                                                                                                                    if (textView21 != null) {
                                                                                                                        // v_d_v1 is read before i moves on to v_v1 and is
                                                                                                                        // never checked, so a missing v_d_v1 leaves vDV1
                                                                                                                        // null instead of failing.
                                                                                                                        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);
                                                                                                                        // v_v1 is the last required view and is kept as a
                                                                                                                        // plain View, so its lookup needs no cast.
                                                                                                                        i = R.id.v_v1;
                                                                                                                        View viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
                                                                                                                        if (viewFindChildViewById2 != null) {
                                                                                                                            // The cast of rootView to ConstraintLayout happens
                                                                                                                            // only after all required views are found, so a root
                                                                                                                            // of another class fails here with
                                                                                                                            // ClassCastException. The positional arguments must
                                                                                                                            // follow the constructor's parameter order exactly,
                                                                                                                            // since swapping two TextViews would still compile.
                                                                                                                            return new DialogDeliveryOutOrderBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, nestedScrollView, editText, editText2, editText3, priceEditText, editText4, guideline, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, viewFindChildViewById, viewFindChildViewById2);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first required view that returned null; getResourceName turns i into the
        // view's full resource name for the message. The four optional views are never named here,
        // because i is never set to their IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout root passed to bind, which is the inflated layout itself and
     * not the parent given to inflate.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so the only way to get an instance is bind, which has already checked the required
     * views and the root type; the constructor itself just stores each reference.
     */
    private DialogDeliveryOutOrderBinding(ConstraintLayout rootView, ConstraintLayout clContent, ConstraintLayout clScrollContent, NestedScrollView contentContainer, EditText edDiscount, EditText edNum, EditText edPiece, PriceEditText edPrice, EditText etMemo, Guideline guideline1, ImageView ivGiving, TextView piece, TextView psSpec, TextView tvCancel, TextView tvId, TextView tvMemo, TextView tvName, TextView tvNum, TextView tvOk, TextView tvOriginal, TextView tvOriginalNum, TextView tvOriginalPrice, TextView tvPrice, TextView tvPsSpec, TextView tvSalePrice, TextView tvSize, TextView tvSizeView, TextView tvUnit, TextView tvV1, TextView tvV3, TextView tvV4, TextView tvV5, View vDV1, View vV1) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clScrollContent = clScrollContent;
        this.contentContainer = contentContainer;
        this.edDiscount = edDiscount;
        this.edNum = edNum;
        this.edPiece = edPiece;
        this.edPrice = edPrice;
        this.etMemo = etMemo;
        this.guideline1 = guideline1;
        this.ivGiving = ivGiving;
        this.piece = piece;
        this.psSpec = psSpec;
        this.tvCancel = tvCancel;
        this.tvId = tvId;
        this.tvMemo = tvMemo;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvOriginal = tvOriginal;
        this.tvOriginalNum = tvOriginalNum;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvPsSpec = tvPsSpec;
        this.tvSalePrice = tvSalePrice;
        this.tvSize = tvSize;
        this.tvSizeView = tvSizeView;
        this.tvUnit = tvUnit;
        this.tvV1 = tvV1;
        this.tvV3 = tvV3;
        this.tvV4 = tvV4;
        this.tvV5 = tvV5;
        this.vDV1 = vDV1;
        this.vV1 = vV1;
    }
}
