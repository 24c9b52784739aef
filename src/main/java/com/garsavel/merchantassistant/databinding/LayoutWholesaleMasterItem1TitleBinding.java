/*
 * Binds the title variant of the wholesale order row, with the same view set as the plain row: an
 * icon, a divider image and seven text views for amount, sheet number, sheet sort, status, time,
 * tip and title under a ConstraintLayout root. bind finds the nine children in a fixed order and
 * returns a binding only if all are present, else it throws naming the first absent id; inflate
 * creates the layout and passes its root to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutWholesaleMasterItem1TitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView img;

    /**
     * Not a child view: it is the root itself, so it and getRoot are one object.
     */
    public final ConstraintLayout laySelect;

    public final ImageView line;

    public final TextView tvAmt;

    public final TextView tvSheetNo;

    public final TextView tvSheetSort;

    public final TextView tvStatus;

    public final TextView tvTime;

    public final TextView tvTip;

    public final TextView tvTitle;

    private LayoutWholesaleMasterItem1TitleBinding(ConstraintLayout rootView,
            ImageView img, ConstraintLayout laySelect, ImageView line,
            TextView tvAmt, TextView tvSheetNo, TextView tvSheetSort,
            TextView tvStatus, TextView tvTime, TextView tvTip,
            TextView tvTitle) {
        this.rootView = rootView;
        this.img = img;
        this.laySelect = laySelect;
        this.line = line;
        this.tvAmt = tvAmt;
        this.tvSheetNo = tvSheetNo;
        this.tvSheetSort = tvSheetSort;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutWholesaleMasterItem1TitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWholesaleMasterItem1TitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false so the call returns this row's root, not the parent; a true flag is
        // honoured afterwards with addView and needs a parent.
        View root = inflater.inflate(R.layout.layout_wholesale_master_item1_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutWholesaleMasterItem1TitleBinding bind(View rootView) {
        // Assigned before every lookup so the value left after a break identifies which required
        // view was absent.
        int id;
        missingId: {
            id = R.ViewIds.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Cast between lookups: if the root is not a ConstraintLayout this throws
            // ClassCastException, but only after img has been found.
            ConstraintLayout laySelect = (ConstraintLayout) rootView;

            id = R.ViewIds.line;
            ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.ViewIds.tv_amt;
            TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmt == null) {
                break missingId;
            }

            id = R.ViewIds.tv_sheet_no;
            TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSheetNo == null) {
                break missingId;
            }

            id = R.ViewIds.tv_sheet_sort;
            TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSheetSort == null) {
                break missingId;
            }

            id = R.ViewIds.tv_status;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.ViewIds.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.ViewIds.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            // tv_title is checked last, so it is named in an error only when all other views are
            // present.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutWholesaleMasterItem1TitleBinding((ConstraintLayout) rootView, img,
                    laySelect, line, tvAmt, tvSheetNo, tvSheetSort, tvStatus, tvTime, tvTip,
                    tvTitle);
        }
        // Only a break gets here; the id is turned into its resource name, e.g. a missing
        // tv_status gives that name in the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
