/*
 * Declares the view handles and bindable values for a date editor row: eight views taken from the
 * layout, plus the hideLine and labelName values that subclasses store and render. Static inflate
 * and bind helpers create an instance either by inflating the layout_editor_date resource or by
 * wrapping a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. The getters return the last stored values, which stay null
 * until a setter runs.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEditorDateBinding extends ViewDataBinding {

    public final ConstraintLayout clIndex;

    public final View line;

    public final LinearLayout llName;

    public final TextView tvDiv;

    public final TextView tvEnd;

    public final TextView tvStart;

    public final TextView tvTitle;

    public final TextView tvTitleMi;

    /**
     * The views arrive already cast by the subclass constructor and are matched by position.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public LayoutEditorDateBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clIndex, View line, LinearLayout llName, TextView tvDiv, TextView tvEnd, TextView tvStart, TextView tvTitle, TextView tvTitleMi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.line = line;
        this.llName = llName;
        this.tvDiv = tvDiv;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.tvTitleMi = tvTitleMi;
    }

    /**
     * Each subclass decides which dirty bit the stored value raises and which views it changes.
     */
    public abstract void setHideLine(@Nullable Boolean hideLine);

    @Nullable
    public Boolean getHideLine() {
        return mHideLine;
    }

    public abstract void setLabelName(@Nullable String labelName);

    @Nullable
    public String getLabelName() {
        return mLabelName;
    }

    /**
     * Written by the subclass setters and read back by the getters above.
     */
    @Nullable
    protected Boolean mHideLine;

    @Nullable
    protected String mLabelName;

    @NonNull
    public static LayoutEditorDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attach flag mean the new root is not added to any view group.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_date, null, false, component);
    }

    @NonNull
    public static LayoutEditorDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, and the binding is
        // returned in either case.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_date, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEditorDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view that was inflated from layout_editor_date.
        return (LayoutEditorDateBinding)bind(component, view, com.garsavel.merchantassistant.R.layout.layout_editor_date);
    }
}
