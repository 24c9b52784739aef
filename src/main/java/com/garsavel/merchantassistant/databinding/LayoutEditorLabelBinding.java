/*
 * Declares a label row's views and its two bindable strings, name and text, and offers static
 * factories that inflate or attach layout_editor_label and return the typed binding. A subclass
 * implements the abstract setters, which put the strings into tvTitle and tvDetail, while the
 * getters here only return the last stored value. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and uses the default component
 * when none is passed.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorLabelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clIndex;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String mLabelName;
    @Bindable
    protected String mLabelText;

    public LayoutEditorLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clIndex
        , View line
        , TextView tvDetail
        , TextView tvTitle
    ) {
        // The local field count comes from the subclass, and each view reference is assigned once
        // here into a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.line = line;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }
    public abstract void setLabelName(@Nullable String labelName);
    @Nullable
    public String getLabelName() {
        return mLabelName;
    }
    public abstract void setLabelText(@Nullable String labelText);
    @Nullable
    public String getLabelText() {
        return mLabelText;
    }
    @NonNull
    public static LayoutEditorLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutEditorLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the view gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor_label, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutEditorLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorLabelBinding>inflateInternal(inflater, R.layout.layout_editor_label, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static LayoutEditorLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static LayoutEditorLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEditorLabelBinding)bind(component, view, R.layout.layout_editor_label);
    }
}
