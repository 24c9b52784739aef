/*
 * Declares the data-binding type for the layout_editor_branch layout: six view fields plus four
 * bindable variables, checked, hideLine, hideRoot and labelName. Getters read the protected fields
 * directly, while setters are abstract, so a concrete subclass decides which changes mark views
 * dirty and trigger a rebind. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_editor_branch,
 * passing a null component unless one is given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorBranchBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSelect;
    @NonNull
    public final ConstraintLayout clIndex;
    @NonNull
    public final View line;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    /**
     * The variables are Boolean and not boolean, so an unset variable reads as null here.
     */
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected Boolean mHideLine;
    @Bindable
    protected Boolean mHideRoot;
    @Bindable
    protected String mLabelName;

    public LayoutEditorBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSelect, ConstraintLayout clIndex, View line, RadioGroup radioGroup,
        RadioButton rb1, RadioButton rb2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.clIndex = clIndex;
        this.line = line;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
    }

    /**
     * Abstract so the concrete binding chooses whether a change flags views as dirty and schedules
     * a rebind.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    /**
     * Same as the four-argument overload with a null component.
     */
    public static LayoutEditorBranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LayoutEditorBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static LayoutEditorBranchBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutEditorBranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and returns its binding. With attachToRoot true, root
        // must be non-null.
        return ViewDataBinding.<LayoutEditorBranchBinding>inflateInternal(inflater, R.layout.layout_editor_branch, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutEditorBranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorBranchBinding>inflateInternal(inflater, R.layout.layout_editor_branch, null, false, component);
    }

    @Deprecated
    public static LayoutEditorBranchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_editor_branch.
        return (LayoutEditorBranchBinding)bind(component, view, R.layout.layout_editor_branch);
    }

    public abstract void setHideLine(@Nullable Boolean hideLine);

    @Nullable
    public Boolean getHideLine() {
        return mHideLine;
    }

    public abstract void setHideRoot(@Nullable Boolean hideRoot);

    @Nullable
    public Boolean getHideRoot() {
        return mHideRoot;
    }

    public abstract void setLabelName(@Nullable String labelName);

    @Nullable
    public String getLabelName() {
        return mLabelName;
    }
}
