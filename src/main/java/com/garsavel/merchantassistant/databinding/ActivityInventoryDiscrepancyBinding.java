/*
 * Gives typed access to the views of the activity_inventory_discrepancy layout, mixing plain views
 * with nested bindings for included header rows, the empty view and the title bar. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each id in a fixed
 * order, wraps included views in their own binding classes, and builds the instance through the
 * private constructor. A missing view stops the process with a NullPointerException naming the
 * first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityInventoryDiscrepancyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbSelectAll;

    /**
     * Two header rows share AdpInventoryDiscrepancyItemDetailBinding, and two share
     * AdpInventoryDiscrepancyItemNameBinding. Each field is a separate instance bound to its own
     * included view, found under its own id.
     */
    @NonNull
    public final AdpInventoryDiscrepancyItemDetailBinding discrepancyItemDetailTitle;

    @NonNull
    public final AdpInventoryDiscrepancyItemDetailBinding discrepancyItemDetailTotalTitle;

    @NonNull
    public final AdpInventoryDiscrepancyItemNameBinding discrepancyItemNameTitle;

    @NonNull
    public final AdpInventoryDiscrepancyItemNameBinding discrepancyItemNameTotalTitle;

    /**
     * A nested binding over an included view, separate from llEmpty, which is held as a plain
     * LinearLayout.
     */
    @NonNull
    public final LayoutNoGoodsListEmptyViewBinding emptyView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Held as a ConstraintLayout, and bind casts to that type, so the element with id llLeft must
     * be one or binding fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llLeft;

    @NonNull
    public final RecyclerView rvInventoryDetail;

    @NonNull
    public final RecyclerView rvInventoryDetailName;

    @NonNull
    public final TitleBar1Binding titleBar;

    /**
     * Called only from bind once every lookup and nested bind has succeeded; it stores the
     * references without checking them.
     */
    private ActivityInventoryDiscrepancyBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull CheckBox cbSelectAll,
            @NonNull AdpInventoryDiscrepancyItemDetailBinding discrepancyItemDetailTitle,
            @NonNull AdpInventoryDiscrepancyItemDetailBinding discrepancyItemDetailTotalTitle,
            @NonNull AdpInventoryDiscrepancyItemNameBinding discrepancyItemNameTitle,
            @NonNull AdpInventoryDiscrepancyItemNameBinding discrepancyItemNameTotalTitle,
            @NonNull LayoutNoGoodsListEmptyViewBinding emptyView, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout llLeft,
            @NonNull RecyclerView rvInventoryDetail, @NonNull RecyclerView rvInventoryDetailName,
            @NonNull TitleBar1Binding titleBar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cbSelectAll = cbSelectAll;
        this.discrepancyItemDetailTitle = discrepancyItemDetailTitle;
        this.discrepancyItemDetailTotalTitle = discrepancyItemDetailTotalTitle;
        this.discrepancyItemNameTitle = discrepancyItemNameTitle;
        this.discrepancyItemNameTotalTitle = discrepancyItemNameTotalTitle;
        this.emptyView = emptyView;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.llLeft = llLeft;
        this.rvInventoryDetail = rvInventoryDetail;
        this.rvInventoryDetailName = rvInventoryDetailName;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInventoryDiscrepancyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInventoryDiscrepancyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent only informs the root's layout params, and
        // the attach step below runs only on request.
        View root = inflater.inflate(R.layout.activity_inventory_discrepancy, parent, false);
        // Requesting attachment with a null parent throws NullPointerException at addView, after
        // the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top of this layout, a LinearLayout whose children carry every id below.
     * The first absent id ends the search and is reported.
     */
    @NonNull
    public static ActivityInventoryDiscrepancyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A break jumps past the return to the throw, with id left at the lookup that failed. For
        // example, if btnSave and llEmpty are both missing, the block exits at btnSave, and only
        // that name appears in the message.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbSelectAll;
            CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.discrepancyItemDetailTitle;
            View discrepancyItemDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (discrepancyItemDetailTitle == null) {
                break missingId;
            }
            // Each included view is wrapped right after its presence check, before the lookups
            // that follow. An exception from a nested bind therefore surfaces before later ids are
            // examined.
            AdpInventoryDiscrepancyItemDetailBinding binding_discrepancyItemDetailTitle = AdpInventoryDiscrepancyItemDetailBinding.bind(discrepancyItemDetailTitle);

            id = R.id.discrepancyItemDetailTotalTitle;
            View discrepancyItemDetailTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (discrepancyItemDetailTotalTitle == null) {
                break missingId;
            }
            AdpInventoryDiscrepancyItemDetailBinding binding_discrepancyItemDetailTotalTitle = AdpInventoryDiscrepancyItemDetailBinding.bind(discrepancyItemDetailTotalTitle);

            id = R.id.discrepancyItemNameTitle;
            View discrepancyItemNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (discrepancyItemNameTitle == null) {
                break missingId;
            }
            AdpInventoryDiscrepancyItemNameBinding binding_discrepancyItemNameTitle = AdpInventoryDiscrepancyItemNameBinding.bind(discrepancyItemNameTitle);

            id = R.id.discrepancyItemNameTotalTitle;
            View discrepancyItemNameTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (discrepancyItemNameTotalTitle == null) {
                break missingId;
            }
            AdpInventoryDiscrepancyItemNameBinding binding_discrepancyItemNameTotalTitle = AdpInventoryDiscrepancyItemNameBinding.bind(discrepancyItemNameTotalTitle);

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            LayoutNoGoodsListEmptyViewBinding binding_emptyView = LayoutNoGoodsListEmptyViewBinding.bind(emptyView);

            id = R.id.llBottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.llLeft;
            ConstraintLayout llLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.rvInventoryDetail;
            RecyclerView rvInventoryDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInventoryDetail == null) {
                break missingId;
            }

            id = R.id.rvInventoryDetailName;
            RecyclerView rvInventoryDetailName = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInventoryDetailName == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            // Reached only when every lookup above succeeded; casting rootView to LinearLayout is
            // the last step that can still fail.
            return new ActivityInventoryDiscrepancyBinding((LinearLayout) rootView, btnCancel, btnSave,
                    cbSelectAll, binding_discrepancyItemDetailTitle, binding_discrepancyItemDetailTotalTitle,
                    binding_discrepancyItemNameTitle, binding_discrepancyItemNameTotalTitle,
                    binding_emptyView, llBottom, llEmpty, llLeft, rvInventoryDetail,
                    rvInventoryDetailName, binding_titleBar);
        }
        // Turns the failing numeric id into its package:id/name form for the message. A missing
        // cbSelectAll, for example, reports a name ending in :id/cbSelectAll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
