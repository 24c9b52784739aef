/*
 * Binds the views of the dialog_price_tag_model_usage layout, whose root is a LinearLayout, into
 * an object of final fields. Both inflate overloads end in bind, which looks up twenty-two
 * required child IDs one at a time, nesting each next lookup inside the previous null check. The
 * first missing view ends the walk with a NullPointerException naming it. When all are present,
 * bind casts the root to LinearLayout and passes everything to the private constructor. The fields
 * then never change, and getRoot returns that same root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind; every field is final and every child reference on a returned
 * instance has been checked non-null.
 */
public final class DialogPriceTagModelUsageBinding implements ViewBinding {
    /**
     * Each of the four Group fields controls the visibility of the views it references in the
     * layout, so one visibility change on a group affects all of them at once.
     */
    public final Group groupDelivery;
    public final Group groupReceive;
    public final Group groupSale;
    public final Group groupSorting;
    public final ImageView ivClose;
    /**
     * The RadioButton fields are bound separately from the four RadioGroup fields. A caller can
     * reach an individual button directly without searching inside a group.
     */
    public final RadioButton rbAllPieceBoxNum;
    public final RadioButton rbBoxNum;
    public final RadioButton rbDiscountTag;
    public final RadioButton rbFreshScaleCodeTag;
    public final RadioButton rbPriceTag;
    public final RadioButton rbSortTag;
    public final RadioButton rbStorageLocationCode;
    public final RadioButton rbTrayNum;
    public final RadioGroup rgDelivery;
    public final RadioGroup rgReceive;
    public final RadioGroup rgSale;
    public final RadioGroup rgSorting;
    /**
     * Typed as LinearLayout, so bind must cast the root. A root of any other type passes the child
     * checks and then throws ClassCastException at the constructor call.
     */
    private final LinearLayout rootView;
    public final TextView tvDeliveryTitle;
    public final TextView tvReceiveTitle;
    public final TextView tvSaleTitle;
    public final TextView tvSortingTitle;
    public final TextView tvTitle;

    /**
     * Called from bind alone, once all twenty-two child lookups have returned non-null views; the
     * constructor only stores what it is given.
     */
    private DialogPriceTagModelUsageBinding(LinearLayout rootView, Group groupDelivery, Group groupReceive, Group groupSale, Group groupSorting, ImageView ivClose, RadioButton rbAllPieceBoxNum, RadioButton rbBoxNum, RadioButton rbDiscountTag, RadioButton rbFreshScaleCodeTag, RadioButton rbPriceTag, RadioButton rbSortTag, RadioButton rbStorageLocationCode, RadioButton rbTrayNum, RadioGroup rgDelivery, RadioGroup rgReceive, RadioGroup rgSale, RadioGroup rgSorting, TextView tvDeliveryTitle, TextView tvReceiveTitle, TextView tvSaleTitle, TextView tvSortingTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.groupDelivery = groupDelivery;
        this.groupReceive = groupReceive;
        this.groupSale = groupSale;
        this.groupSorting = groupSorting;
        this.ivClose = ivClose;
        this.rbAllPieceBoxNum = rbAllPieceBoxNum;
        this.rbBoxNum = rbBoxNum;
        this.rbDiscountTag = rbDiscountTag;
        this.rbFreshScaleCodeTag = rbFreshScaleCodeTag;
        this.rbPriceTag = rbPriceTag;
        this.rbSortTag = rbSortTag;
        this.rbStorageLocationCode = rbStorageLocationCode;
        this.rbTrayNum = rbTrayNum;
        this.rgDelivery = rgDelivery;
        this.rgReceive = rgReceive;
        this.rgSale = rgSale;
        this.rgSorting = rgSorting;
        this.tvDeliveryTitle = tvDeliveryTitle;
        this.tvReceiveTitle = tvReceiveTitle;
        this.tvSaleTitle = tvSaleTitle;
        this.tvSortingTitle = tvSortingTitle;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPriceTagModelUsageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The layout root gets no layout params
        // from a container, and the addView branch below is skipped.
        return inflate(inflater, null, false);
    }

    public static DialogPriceTagModelUsageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent.
        // The parent argument only lets the inflater build layout params suited to it.
        View view = inflater.inflate(R.layout.dialog_price_tag_model_usage, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps bind working on the layout root. This line requires
            // parent to be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogPriceTagModelUsageBinding bind(View rootView) {
        // id is reassigned before each lookup and left untouched when a check fails, so it always
        // identifies the view that was missing. For example, if rgSale is absent, id equals
        // R.ViewIds.rgSale when control reaches the throw.
        int id = R.ViewIds.groupDelivery;
        // The lookup searches views below rootView. The Group cast assumes the layout declares
        // groupDelivery on a Group; any other type raises ClassCastException rather than the
        // missing-view error.
        Group groupDelivery = (Group) ViewBindings.findChildViewById(rootView, id);
        if (groupDelivery != null) {
            id = R.ViewIds.groupReceive;
            Group groupReceive = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupReceive != null) {
                id = R.ViewIds.groupSale;
                Group groupSale = (Group) ViewBindings.findChildViewById(rootView, id);
                if (groupSale != null) {
                    id = R.ViewIds.groupSorting;
                    Group groupSorting = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (groupSorting != null) {
                        id = R.ViewIds.ivClose;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivClose != null) {
                            id = R.ViewIds.rbAllPieceBoxNum;
                            RadioButton rbAllPieceBoxNum = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (rbAllPieceBoxNum != null) {
                                id = R.ViewIds.rbBoxNum;
                                RadioButton rbBoxNum = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (rbBoxNum != null) {
                                    id = R.ViewIds.rbDiscountTag;
                                    RadioButton rbDiscountTag = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (rbDiscountTag != null) {
                                        id = R.ViewIds.rbFreshScaleCodeTag;
                                        RadioButton rbFreshScaleCodeTag = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (rbFreshScaleCodeTag != null) {
                                            id = R.ViewIds.rbPriceTag;
                                            RadioButton rbPriceTag = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (rbPriceTag != null) {
                                                id = R.ViewIds.rbSortTag;
                                                RadioButton rbSortTag = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (rbSortTag != null) {
                                                    id = R.ViewIds.rbStorageLocationCode;
                                                    RadioButton rbStorageLocationCode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (rbStorageLocationCode != null) {
                                                        id = R.ViewIds.rbTrayNum;
                                                        RadioButton rbTrayNum = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (rbTrayNum != null) {
                                                            id = R.ViewIds.rgDelivery;
                                                            // RadioGroup lookups follow the eight RadioButton
                                                            // lookups. If both a button and a group are missing,
                                                            // the error names the button, since the nesting
                                                            // stops at the first failure.
                                                            RadioGroup rgDelivery = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                            if (rgDelivery != null) {
                                                                id = R.ViewIds.rgReceive;
                                                                RadioGroup rgReceive = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                if (rgReceive != null) {
                                                                    id = R.ViewIds.rgSale;
                                                                    RadioGroup rgSale = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rgSale != null) {
                                                                        id = R.ViewIds.rgSorting;
                                                                        RadioGroup rgSorting = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rgSorting != null) {
                                                                            id = R.ViewIds.tvDeliveryTitle;
                                                                            TextView tvDeliveryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDeliveryTitle != null) {
                                                                                id = R.ViewIds.tvReceiveTitle;
                                                                                TextView tvReceiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvReceiveTitle != null) {
                                                                                    id = R.ViewIds.tvSaleTitle;
                                                                                    TextView tvSaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSaleTitle != null) {
                                                                                        id = R.ViewIds.tvSortingTitle;
                                                                                        TextView tvSortingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvSortingTitle != null) {
                                                                                            id = R.ViewIds.tvTitle;
                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvTitle != null) {
                                                                                                // Runs only when every nested check has passed; the
                                                                                                // root cast happens here, after all child lookups.
                                                                                                return new DialogPriceTagModelUsageBinding((LinearLayout) rootView, groupDelivery, groupReceive, groupSale, groupSorting, ivClose, rbAllPieceBoxNum, rbBoxNum, rbDiscountTag, rbFreshScaleCodeTag, rbPriceTag, rbSortTag, rbStorageLocationCode, rbTrayNum, rgDelivery, rgReceive, rgSale, rgSorting, tvDeliveryTitle, tvReceiveTitle, tvSaleTitle, tvSortingTitle, tvTitle);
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
        // Control reaches this line only after a failed check, never after a successful return.
        // getResourceName converts id into its package:type/entry name for the message. Since
        // lookups run in a fixed order, with rbTrayNum and tvTitle both missing only rbTrayNum is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
