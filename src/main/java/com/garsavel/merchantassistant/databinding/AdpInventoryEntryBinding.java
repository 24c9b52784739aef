/*
 * Binds one entry row made of two image views, ten text views and a plain view under a root kept
 * as a plain View. bind checks eleven of these children as required and leaves three unchecked, so
 * the returned binding may carry up to three null references. No cast is applied to the root, so
 * any root view type is accepted. Only a missing required child makes bind throw.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpInventoryEntryBinding implements ViewBinding {
    /**
     * Declared as View, so getRoot() gives callers no layout-specific type and bind never casts
     * the root.
     */
    private final View rootView;

    public final ImageView img;

    /**
     * Like tvRemark and tvSheetNo2, this can be null; bind stores whatever the lookup returned, so
     * check it before use.
     */
    public final ImageView line;

    public final TextView tvAmt;

    public final TextView tvOperName;

    public final TextView tvRecheckTag;

    public final TextView tvRemark;

    public final TextView tvSheetNo;

    public final TextView tvSheetNo2;

    public final TextView tvSheetSort;

    public final TextView tvTime;

    public final TextView tvTimeView;

    public final TextView tvTitle;

    public final TextView tvV1;

    public final View vV1;

    private AdpInventoryEntryBinding(View rootView, ImageView img,
            ImageView line, TextView tvAmt, TextView tvOperName,
            TextView tvRecheckTag, TextView tvRemark, TextView tvSheetNo,
            TextView tvSheetNo2, TextView tvSheetSort, TextView tvTime,
            TextView tvTimeView, TextView tvTitle, TextView tvV1,
            View vV1) {
        this.rootView = rootView;
        this.img = img;
        this.line = line;
        this.tvAmt = tvAmt;
        this.tvOperName = tvOperName;
        this.tvRecheckTag = tvRecheckTag;
        this.tvRemark = tvRemark;
        this.tvSheetNo = tvSheetNo;
        this.tvSheetNo2 = tvSheetNo2;
        this.tvSheetSort = tvSheetSort;
        this.tvTime = tvTime;
        this.tvTimeView = tvTimeView;
        this.tvTitle = tvTitle;
        this.tvV1 = tvV1;
        this.vV1 = vV1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdpInventoryEntryBinding inflate(LayoutInflater inflater) {
        // For callers with no container: no parent is given and the root is never attached.
        return inflate(inflater, null, false);
    }

    public static AdpInventoryEntryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.adp_inventory_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException rather than returning null, so a caller never receives an entry
     * with a required view missing.
     */
    public static AdpInventoryEntryBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported;
        // line, tvRemark and tvSheetNo2 are optional and may be null.
        int id;
        missingId: {
            // Checked first, so if img and any later required view are both absent, the exception
            // names img.
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
            if (img == null) {
                break missingId;
            }

            // No id assignment and no check here, so a missing line view neither stops binding nor
            // changes which id an error reports.
            ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.line);

            id = R.id.tv_amt;
            TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amt);
            if (tvAmt == null) {
                break missingId;
            }

            id = R.id.tv_oper_name;
            TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_oper_name);
            if (tvOperName == null) {
                break missingId;
            }

            id = R.id.tv_recheck_tag;
            TextView tvRecheckTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_tag);
            if (tvRecheckTag == null) {
                break missingId;
            }

            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_remark);

            id = R.id.tv_sheet_no;
            TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_no);
            if (tvSheetNo == null) {
                break missingId;
            }

            TextView tvSheetNo2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_no_2);

            id = R.id.tv_sheet_sort;
            TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_sort);
            if (tvSheetSort == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_view;
            TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time_view);
            if (tvTimeView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_v1;
            TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v1);
            if (tvV1 == null) {
                break missingId;
            }

            id = R.id.v_v1;
            // Looked up as a plain View with no cast, so any view type carrying this id satisfies
            // the check.
            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
            if (vV1 == null) {
                break missingId;
            }

            // rootView goes in uncast as the root; the three optional references may be null here
            // while the other eleven are guaranteed non-null.
            return new AdpInventoryEntryBinding(rootView, img, line, tvAmt, tvOperName, tvRecheckTag, tvRemark, tvSheetNo, tvSheetNo2, tvSheetSort, tvTime, tvTimeView, tvTitle, tvV1, vV1);
        }
        // For a missing tv_title, for example, id equals R.id.tv_title when the block breaks, and
        // its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
