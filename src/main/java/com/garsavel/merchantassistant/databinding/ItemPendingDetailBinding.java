package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * laySelectItemTo and rootView are the same RelativeLayout; the root gets no separate lookup.
 */
public final class ItemPendingDetailBinding implements a_2 {
    public final RelativeLayout laySelectItemTo;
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

    @Override // u4.a_2
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemPendingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPendingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pending_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPendingDetailBinding bind(View rootView) {
        // This cast runs before any lookup. A layout whose root is not a RelativeLayout fails with
        // ClassCastException even when child views are also missing.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int i = R.id.line;
        // line is kept as a plain View, so a view of any type with this id passes.
        View line = q_2.y(i, rootView);
        if (line != null) {
            i = R.id.llAmt;
            LinearLayout llAmt = (LinearLayout) q_2.y(i, rootView);
            if (llAmt != null) {
                i = R.id.tvActualPrice;
                TextView tvActualPrice = (TextView) q_2.y(i, rootView);
                if (tvActualPrice != null) {
                    i = R.id.tvAmt;
                    TextView tvAmt = (TextView) q_2.y(i, rootView);
                    if (tvAmt != null) {
                        i = R.id.tvBarcode;
                        TextView tvBarcode = (TextView) q_2.y(i, rootView);
                        if (tvBarcode != null) {
                            i = R.id.tvName;
                            TextView tvName = (TextView) q_2.y(i, rootView);
                            if (tvName != null) {
                                i = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) q_2.y(i, rootView);
                                if (tvOriginalPrice != null) {
                                    // The same object is passed twice, as both root and
                                    // laySelectItemTo.
                                    return new ItemPendingDetailBinding(relativeLayout, relativeLayout, line, llAmt, tvActualPrice, tvAmt, tvBarcode, tvName, tvOriginalPrice);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first id whose lookup returned null; line is checked first and
        // tvOriginalPrice last.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
