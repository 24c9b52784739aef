/*
 * Binds the order-picking body row layout to typed view fields, so callers can fill its text views
 * without looking each one up again. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves all thirteen text views under the ConstraintLayout root. A caller that
 * already holds an inflated view of this layout can call bind directly. bind either returns a
 * binding whose view fields are all non-null or throws, so a caller never sees a half-filled
 * binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderPickingBodyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it already typed as
     * ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final TextView tvBarcode;
    public final TextView tvDeliveryCount;
    public final TextView tvDeliveryLabel;
    public final TextView tvDeliveryUnit;
    public final TextView tvDifference;
    public final TextView tvName;
    public final TextView tvNo;
    public final TextView tvOneClickPicking;
    public final TextView tvShelfNo;
    public final TextView tvSortCount;
    public final TextView tvSortLabel;
    public final TextView tvSortUnit;
    public final TextView tvSpec;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private ItemOrderPickingBodyBinding(ConstraintLayout rootView, TextView tvBarcode, TextView tvDeliveryCount, TextView tvDeliveryLabel, TextView tvDeliveryUnit, TextView tvDifference, TextView tvName, TextView tvNo, TextView tvOneClickPicking, TextView tvShelfNo, TextView tvSortCount, TextView tvSortLabel, TextView tvSortUnit, TextView tvSpec) {
        this.rootView = rootView;
        this.tvBarcode = tvBarcode;
        this.tvDeliveryCount = tvDeliveryCount;
        this.tvDeliveryLabel = tvDeliveryLabel;
        this.tvDeliveryUnit = tvDeliveryUnit;
        this.tvDifference = tvDifference;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvOneClickPicking = tvOneClickPicking;
        this.tvShelfNo = tvShelfNo;
        this.tvSortCount = tvSortCount;
        this.tvSortLabel = tvSortLabel;
        this.tvSortUnit = tvSortUnit;
        this.tvSpec = tvSpec;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for a null parent with no attaching. With no parent, the inflater creates no
     * layout params for the root, so the caller must supply them when it adds the view somewhere.
     */
    public static ItemOrderPickingBodyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    public static ItemOrderPickingBodyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root's layout params are built for it. Attaching is
        // always false here, and the view is added by hand below, so it is added at most once.
        View root = inflater.inflate(R.layout.item_order_picking_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in a fixed order and stops at the first one that is
     * absent. Because the ifs are nested, later ids are not searched once one fails. rootView must
     * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException
     * even when every child is found.
     */
    public static ItemOrderPickingBodyBinding bind(View rootView) {
        // i always holds the id currently being searched, so after any failed check it names the
        // missing view for the error below.
        int i = R.id.tv_barcode;
        TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvBarcode != null) {
            i = R.id.tv_delivery_count;
            TextView tvDeliveryCount = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvDeliveryCount != null) {
                i = R.id.tv_delivery_label;
                TextView tvDeliveryLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvDeliveryLabel != null) {
                    i = R.id.tv_delivery_unit;
                    TextView tvDeliveryUnit = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvDeliveryUnit != null) {
                        i = R.id.tv_difference;
                        TextView tvDifference = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvDifference != null) {
                            i = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvName != null) {
                                i = R.id.tv_no;
                                TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvNo != null) {
                                    // These two ids are camel-case, unlike the snake-case ids
                                    // around them. The R.id names here must match the layout
                                    // exactly.
                                    i = R.id.tvOneClickPicking;
                                    TextView tvOneClickPicking = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvOneClickPicking != null) {
                                        i = R.id.tvShelfNo;
                                        TextView tvShelfNo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvShelfNo != null) {
                                            i = R.id.tv_sort_count;
                                            TextView tvSortCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvSortCount != null) {
                                                i = R.id.tv_sort_label;
                                                TextView tvSortLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvSortLabel != null) {
                                                    i = R.id.tv_sort_unit;
                                                    TextView tvSortUnit = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvSortUnit != null) {
                                                        i = R.id.tv_spec;
                                                        TextView tvSpec = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvSpec != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // children have been found.
                                                            return new ItemOrderPickingBodyBinding((ConstraintLayout) rootView, tvBarcode, tvDeliveryCount, tvDeliveryLabel, tvDeliveryUnit, tvDifference, tvName, tvNo, tvOneClickPicking, tvShelfNo, tvSortCount, tvSortLabel, tvSortUnit, tvSpec);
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
        // Reached only when a lookup returned null. For example, if tv_name is absent, i still
        // holds R.id.tv_name, and the message ends with id/tv_name. It is an unchecked
        // NullPointerException, so it propagates unless the caller catches it.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
