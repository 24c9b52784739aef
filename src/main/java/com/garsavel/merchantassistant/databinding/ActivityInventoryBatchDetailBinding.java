/*
 * Holds typed references to the views of the activity_inventory_batch_detail layout that it looks
 * up, so activity code can reach them without repeated findViewById calls. Control runs one way.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds each child by
 * id, wraps the title bar in its own TitleBar1Binding, and passes the results to the private
 * constructor. The instance shares its view tree with whatever owns the root, which getRoot
 * returns. If any looked-up view is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, and the static inflate and bind methods are the only way to create one.
 */
public final class ActivityInventoryBatchDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to LinearLayout to fill this
     * field, so a layout whose top element is another type fails at that cast with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the resource id col_step_1. bind maps underscored ids to camel-case fields in
     * the same way, for example tv_step_1 to tvStep1.
     */
    @NonNull
    public final ConstraintLayout colStep1;

    @NonNull
    public final LinearLayout llDifferenceCheck;

    @NonNull
    public final RecyclerView rvInventoryEntryList;

    @NonNull
    public final RecyclerView rvRecheckInventoryList;

    /**
     * A ConstraintLayout Group is not drawn itself; the library applies the group's visibility to
     * the views it references in the layout. Toggling step3Group or step4Group therefore shows or
     * hides that whole set together.
     */
    @NonNull
    public final Group step3Group;

    @NonNull
    public final Group step4Group;

    @NonNull
    public final NestedScrollView sv;

    /**
     * This is a nested binding over the included title bar, not a view. It is built by
     * TitleBar1Binding.bind during this class's bind, and the title bar's children are reached
     * through this object.
     */
    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvBranchDetail;

    @NonNull
    public final TextView tvBranchDetailTips;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvBranchTips;

    @NonNull
    public final TextView tvCreateInventoryEntry;

    @NonNull
    public final TextView tvCreateRecheckInventory;

    @NonNull
    public final TextView tvDifferenceCheck;

    @NonNull
    public final TextView tvFirstStep;

    @NonNull
    public final TextView tvFourStep;

    @NonNull
    public final TextView tvInventoryEnd;

    @NonNull
    public final TextView tvLockTime;

    @NonNull
    public final TextView tvLockTimeTips;

    @NonNull
    public final TextView tvRangeName;

    @NonNull
    public final TextView tvRangeTips;

    @NonNull
    public final TextView tvSecondStep;

    @NonNull
    public final TextView tvStep1;

    /**
     * Declared as plain View, so bind stores the found view without a cast and accepts any view
     * type under this id, unlike the TextView fields.
     */
    @NonNull
    public final View tvStep1Line;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final View tvStep2Line;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final View tvStep3Line;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvThirdStep;

    /**
     * Only bind calls this, after it has confirmed that every lookup is non-null. The constructor
     * itself checks nothing and just stores each reference in its field.
     */
    private ActivityInventoryBatchDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout colStep1, @NonNull LinearLayout llDifferenceCheck,
            @NonNull RecyclerView rvInventoryEntryList,
            @NonNull RecyclerView rvRecheckInventoryList, @NonNull Group step3Group,
            @NonNull Group step4Group, @NonNull NestedScrollView sv,
            @NonNull TitleBar1Binding titleBar, @NonNull TextView tvBranchDetail,
            @NonNull TextView tvBranchDetailTips, @NonNull TextView tvBranchName,
            @NonNull TextView tvBranchTips, @NonNull TextView tvCreateInventoryEntry,
            @NonNull TextView tvCreateRecheckInventory, @NonNull TextView tvDifferenceCheck,
            @NonNull TextView tvFirstStep, @NonNull TextView tvFourStep,
            @NonNull TextView tvInventoryEnd, @NonNull TextView tvLockTime,
            @NonNull TextView tvLockTimeTips, @NonNull TextView tvRangeName,
            @NonNull TextView tvRangeTips, @NonNull TextView tvSecondStep, @NonNull TextView tvStep1,
            @NonNull View tvStep1Line, @NonNull TextView tvStep2, @NonNull View tvStep2Line,
            @NonNull TextView tvStep3, @NonNull View tvStep3Line, @NonNull TextView tvStep4,
            @NonNull TextView tvThirdStep) {
        this.rootView = rootView;
        this.colStep1 = colStep1;
        this.llDifferenceCheck = llDifferenceCheck;
        this.rvInventoryEntryList = rvInventoryEntryList;
        this.rvRecheckInventoryList = rvRecheckInventoryList;
        this.step3Group = step3Group;
        this.step4Group = step4Group;
        this.sv = sv;
        this.titleBar = titleBar;
        this.tvBranchDetail = tvBranchDetail;
        this.tvBranchDetailTips = tvBranchDetailTips;
        this.tvBranchName = tvBranchName;
        this.tvBranchTips = tvBranchTips;
        this.tvCreateInventoryEntry = tvCreateInventoryEntry;
        this.tvCreateRecheckInventory = tvCreateRecheckInventory;
        this.tvDifferenceCheck = tvDifferenceCheck;
        this.tvFirstStep = tvFirstStep;
        this.tvFourStep = tvFourStep;
        this.tvInventoryEnd = tvInventoryEnd;
        this.tvLockTime = tvLockTime;
        this.tvLockTimeTips = tvLockTimeTips;
        this.tvRangeName = tvRangeName;
        this.tvRangeTips = tvRangeTips;
        this.tvSecondStep = tvSecondStep;
        this.tvStep1 = tvStep1;
        this.tvStep1Line = tvStep1Line;
        this.tvStep2 = tvStep2;
        this.tvStep2Line = tvStep2Line;
        this.tvStep3 = tvStep3;
        this.tvStep3Line = tvStep3Line;
        this.tvStep4 = tvStep4;
        this.tvThirdStep = tvThirdStep;
    }

    /**
     * Returns the same root object on every call: the one inflate produced, or the one bind
     * received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent. No layout params come from a parent and nothing is
     * attached, so the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityInventoryBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInventoryBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params for the root from the parent's type; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.activity_inventory_batch_detail, parent, false);
        // attachToParent true requires a non-null parent. With a null parent, parent.addView
        // throws NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order, from col_step_1 through tvThirdStep, and either returns
     * a complete binding or throws. ViewBindings.findChildViewById searches the children of
     * rootView. If a view of the wrong type sits under one of these ids, its cast raises
     * ClassCastException.
     */
    @NonNull
    public static ActivityInventoryBatchDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each break leaves this labelled block and skips the return, falling through to the throw
        // below with id still holding the lookup that failed. For example, if tvLockTime and
        // tvRangeName were both absent, the block exits at tvLockTime, so only that name is
        // reported.
        missingId: {
            id = R.id.col_step_1;
            ConstraintLayout colStep1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (colStep1 == null) {
                break missingId;
            }

            id = R.id.llDifferenceCheck;
            LinearLayout llDifferenceCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDifferenceCheck == null) {
                break missingId;
            }

            id = R.id.rvInventoryEntryList;
            RecyclerView rvInventoryEntryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInventoryEntryList == null) {
                break missingId;
            }

            id = R.id.rvRecheckInventoryList;
            RecyclerView rvRecheckInventoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecheckInventoryList == null) {
                break missingId;
            }

            id = R.id.step3Group;
            Group step3Group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (step3Group == null) {
                break missingId;
            }

            id = R.id.step4Group;
            Group step4Group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (step4Group == null) {
                break missingId;
            }

            id = R.id.sv;
            NestedScrollView sv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The wrap happens right after the presence check and before the remaining lookups.
            // Anything TitleBar1Binding.bind throws therefore surfaces before later ids such as
            // tvBranchDetail are examined.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvBranchDetail;
            TextView tvBranchDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchDetail == null) {
                break missingId;
            }

            id = R.id.tvBranchDetailTips;
            TextView tvBranchDetailTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchDetailTips == null) {
                break missingId;
            }

            id = R.id.tvBranchName;
            TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tvBranchTips;
            TextView tvBranchTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchTips == null) {
                break missingId;
            }

            id = R.id.tvCreateInventoryEntry;
            TextView tvCreateInventoryEntry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreateInventoryEntry == null) {
                break missingId;
            }

            id = R.id.tvCreateRecheckInventory;
            TextView tvCreateRecheckInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreateRecheckInventory == null) {
                break missingId;
            }

            id = R.id.tvDifferenceCheck;
            TextView tvDifferenceCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDifferenceCheck == null) {
                break missingId;
            }

            id = R.id.tvFirstStep;
            TextView tvFirstStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFirstStep == null) {
                break missingId;
            }

            id = R.id.tvFourStep;
            TextView tvFourStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFourStep == null) {
                break missingId;
            }

            id = R.id.tvInventoryEnd;
            TextView tvInventoryEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryEnd == null) {
                break missingId;
            }

            id = R.id.tvLockTime;
            TextView tvLockTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLockTime == null) {
                break missingId;
            }

            id = R.id.tvLockTimeTips;
            TextView tvLockTimeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLockTimeTips == null) {
                break missingId;
            }

            id = R.id.tvRangeName;
            TextView tvRangeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRangeName == null) {
                break missingId;
            }

            id = R.id.tvRangeTips;
            TextView tvRangeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRangeTips == null) {
                break missingId;
            }

            id = R.id.tvSecondStep;
            TextView tvSecondStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondStep == null) {
                break missingId;
            }

            id = R.id.tv_step_1;
            TextView tvStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            // The three step-line views are fetched without a cast, matching their View-typed
            // fields.
            id = R.id.tv_step_1_line;
            View tvStep1Line = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Line == null) {
                break missingId;
            }

            id = R.id.tv_step_2;
            TextView tvStep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step_2_line;
            View tvStep2Line = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Line == null) {
                break missingId;
            }

            id = R.id.tv_step_3;
            TextView tvStep3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_step_3_line;
            View tvStep3Line = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3Line == null) {
                break missingId;
            }

            id = R.id.tv_step_4;
            TextView tvStep4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tvThirdStep;
            TextView tvThirdStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThirdStep == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so no argument passed here is null;
            // the rootView cast is the last check that can still fail.
            return new ActivityInventoryBatchDetailBinding((LinearLayout) rootView, colStep1,
                    llDifferenceCheck, rvInventoryEntryList, rvRecheckInventoryList, step3Group,
                    step4Group, sv, binding_titleBar, tvBranchDetail, tvBranchDetailTips,
                    tvBranchName, tvBranchTips, tvCreateInventoryEntry, tvCreateRecheckInventory,
                    tvDifferenceCheck, tvFirstStep, tvFourStep, tvInventoryEnd, tvLockTime,
                    tvLockTimeTips, tvRangeName, tvRangeTips, tvSecondStep, tvStep1, tvStep1Line,
                    tvStep2, tvStep2Line, tvStep3, tvStep3Line, tvStep4, tvThirdStep);
        }
        // getResourceName gives the full package:type/entry form. A missing tv_step_2 therefore
        // yields a message ending in the package name followed by :id/tv_step_2.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a caller receives either a fully bound object or
        // this exception, whose message is the fixed prefix joined to the resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
