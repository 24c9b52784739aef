/*
 * Binds the pending-order detail row layout, whose RelativeLayout root also serves as the
 * laySelectItemTo field. bind casts the root, then resolves a plain View, a LinearLayout and five
 * text views. It returns the binding only when every one of them is present. inflate builds the
 * tree and goes through bind. A failed lookup throws with the first missing id, so a caller gets
 * either a complete binding or an exception.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPendingDetailBinding implements ViewBinding {
    /**
     * Same object as rootView. bind passes the root for both fields, so changes made through
     * either field affect one view.
     */
    public final RelativeLayout laySelectItemTo;
    /**
     * Typed as a plain View, so bind applies no cast to it.
     */
    public final View line;
    public final LinearLayout llAmt;
    private final RelativeLayout rootView;
    public final TextView tvActualPrice;
    public final TextView tvAmt;
    public final TextView tvBarcode;
    public final TextView tvName;
    public final TextView tvOriginalPrice;

    private ItemPendingDetailBinding(RelativeLayout rootView, RelativeLayout laySelectItemTo, View line, LinearLayout llAmt, TextView tvActualPrice, TextView tvAmt, TextView tvBarcode, TextView tvName, TextView tvOriginalPrice) {
        this.rootView = rootView;
        this.laySelectItemTo = laySelectItemTo;
        this.line = line;
        this.llAmt = llAmt;
        this.tvActualPrice = tvActualPrice;
        this.tvAmt = tvAmt;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemPendingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater never attaches here;
     * addView does.
     */
    public static ItemPendingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pending_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other fields, laySelectItemTo is not looked up by id; the root itself fills it.
     */
    public static ItemPendingDetailBinding bind(View rootView) {
        // The root is cast before any lookup. A root that is not a RelativeLayout therefore fails
        // with ClassCastException before any missing-view check runs.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int i = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, i);
        if (line != null) {
            i = R.id.llAmt;
            LinearLayout llAmt = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llAmt != null) {
                i = R.id.tvActualPrice;
                TextView tvActualPrice = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvActualPrice != null) {
                    i = R.id.tvAmt;
                    TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvAmt != null) {
                        i = R.id.tvBarcode;
                        TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvBarcode != null) {
                            i = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvName != null) {
                                i = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvOriginalPrice != null) {
                                    // relativeLayout is passed twice, once as rootView and once as
                                    // laySelectItemTo.
                                    return new ItemPendingDetailBinding(relativeLayout, relativeLayout, line, llAmt, tvActualPrice, tvAmt, tvBarcode, tvName, tvOriginalPrice);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if llAmt is absent, only line has been found, i holds R.id.llAmt, and the
        // message ends with id/llAmt.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
