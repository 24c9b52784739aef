/*
 * Holds the views of the activity_role_permissions_set layout, rooted in a ConstraintLayout: a
 * container, two EditTexts, two plain Views, two RecyclerViews, four TextViews and a nested title
 * bar. bind checks twelve required ids in declaration order and wraps the title-bar view in a
 * TitleBar1Binding when it reaches it. Everything goes to the private constructor only if nothing
 * is missing. The first null lookup aborts the block, and its id becomes the name in the thrown
 * NullPointerException; views after it are never looked up. Both inflate overloads end in bind, so
 * these checks run on every inflation.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 角色设置页面
 */
public final class ActivityRolePermissionsSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoleInfo;

    @NonNull
    public final EditText etRoleName;

    @NonNull
    public final EditText etRoleNo;

    @NonNull
    public final View lineRoleId;

    @NonNull
    public final View lineRoleName;

    @NonNull
    public final RecyclerView rvLeftPermissions;

    @NonNull
    public final RecyclerView rvRightPermissions;

    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvRoleIdPrompt;

    @NonNull
    public final TextView tvRoleIdPromptStar;

    @NonNull
    public final TextView tvRoleNamePrompt;

    @NonNull
    public final TextView tvRoleNameStar;

    /**
     * Private: every instance comes from bind, so each final field is set once to a view that was
     * found and never changes afterward.
     */
    private ActivityRolePermissionsSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoleInfo, @NonNull EditText etRoleName,
            @NonNull EditText etRoleNo, @NonNull View lineRoleId, @NonNull View lineRoleName,
            @NonNull RecyclerView rvLeftPermissions, @NonNull RecyclerView rvRightPermissions,
            @NonNull TitleBar1Binding titleBar, @NonNull TextView tvRoleIdPrompt,
            @NonNull TextView tvRoleIdPromptStar, @NonNull TextView tvRoleNamePrompt,
            @NonNull TextView tvRoleNameStar) {
        this.rootView = rootView;
        this.clRoleInfo = clRoleInfo;
        this.etRoleName = etRoleName;
        this.etRoleNo = etRoleNo;
        this.lineRoleId = lineRoleId;
        this.lineRoleName = lineRoleName;
        this.rvLeftPermissions = rvLeftPermissions;
        this.rvRightPermissions = rvRightPermissions;
        this.titleBar = titleBar;
        this.tvRoleIdPrompt = tvRoleIdPrompt;
        this.tvRoleIdPromptStar = tvRoleIdPromptStar;
        this.tvRoleNamePrompt = tvRoleNamePrompt;
        this.tvRoleNameStar = tvRoleNameStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRolePermissionsSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRolePermissionsSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater's own attach flag stays false, so the return value is the layout root.
        // Attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_role_permissions_set, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRolePermissionsSetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            // Each step first records its id, then breaks on null. For example, if etRoleNo is
            // missing, clRoleInfo and etRoleName are found, the block exits at etRoleNo, and later
            // ids such as titleBar are not checked.
            id = R.id.clRoleInfo;
            ConstraintLayout clRoleInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoleInfo == null) {
                break missingId;
            }

            id = R.id.etRoleName;
            // The cast expects an EditText or a subclass. Any other view type here throws
            // ClassCastException rather than the missing-view error.
            EditText etRoleName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etRoleName == null) {
                break missingId;
            }

            id = R.id.etRoleNo;
            EditText etRoleNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etRoleNo == null) {
                break missingId;
            }

            id = R.id.lineRoleId;
            View lineRoleId = ViewBindings.findChildViewById(rootView, id);
            if (lineRoleId == null) {
                break missingId;
            }

            id = R.id.lineRoleName;
            View lineRoleName = ViewBindings.findChildViewById(rootView, id);
            if (lineRoleName == null) {
                break missingId;
            }

            id = R.id.rvLeftPermissions;
            RecyclerView rvLeftPermissions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLeftPermissions == null) {
                break missingId;
            }

            id = R.id.rvRightPermissions;
            RecyclerView rvRightPermissions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRightPermissions == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The title-bar binding is built here, after both RecyclerViews are found and before
            // the four TextViews are checked.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvRoleIdPrompt;
            TextView tvRoleIdPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleIdPrompt == null) {
                break missingId;
            }

            id = R.id.tvRoleIdPromptStar;
            TextView tvRoleIdPromptStar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleIdPromptStar == null) {
                break missingId;
            }

            id = R.id.tvRoleNamePrompt;
            TextView tvRoleNamePrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleNamePrompt == null) {
                break missingId;
            }

            id = R.id.tvRoleNameStar;
            TextView tvRoleNameStar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoleNameStar == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // class, even when all twelve lookups succeeded.
            return new ActivityRolePermissionsSetBinding((ConstraintLayout) rootView, clRoleInfo,
                    etRoleName, etRoleNo, lineRoleId, lineRoleName, rvLeftPermissions,
                    rvRightPermissions, binding_titleBar, tvRoleIdPrompt, tvRoleIdPromptStar,
                    tvRoleNamePrompt, tvRoleNameStar);
        }
        // Resolves the last id tried to a name such as
        // "com.garsavel.merchantassistant:id/tvRoleNameStar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
