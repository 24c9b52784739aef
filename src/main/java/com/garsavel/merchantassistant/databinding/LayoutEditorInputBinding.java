/*
 * Declares the view handles and bindable values of a text-input editor row. Eight views are fixed
 * at construction: the container, the edit field, the divider, two linear containers and three
 * text views. Seven values are stored through subclass setters and read back by the getters: edit
 * text, hint, input type, label, max length, right-hand text and the showMi flag. Static helpers
 * inflate layout_editor_input or bind an existing view, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEditorInputBinding extends ViewDataBinding {

    public final ConstraintLayout clIndex;

    public final EditText etDetail;

    public final View line;

    public final LinearLayout llInput;

    public final LinearLayout llName;

    public final TextView tvRight;

    public final TextView tvTitle;

    public final TextView tvTitleMi;

    /**
     * Views are matched by position, in the alphabetical order of the field names, so a subclass
     * must pass its casts in that same order.
     */
    public LayoutEditorInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clIndex, EditText etDetail, View line, LinearLayout llInput, LinearLayout llName, TextView tvRight, TextView tvTitle, TextView tvTitleMi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.etDetail = etDetail;
        this.line = line;
        this.llInput = llInput;
        this.llName = llName;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvTitleMi = tvTitleMi;
    }

    public abstract void setEditText(@Nullable String editText);

    @Nullable
    public String getEditText() {
        return mEditText;
    }

    public abstract void setHintText(@Nullable String hintText);

    @Nullable
    public String getHintText() {
        return mHintText;
    }

    /**
     * inputType is a boxed Integer, so null is a storable value distinct from 0.
     */
    public abstract void setInputType(@Nullable Integer inputType);

    @Nullable
    public Integer getInputType() {
        return mInputType;
    }

    public abstract void setLabelName(@Nullable String labelName);

    @Nullable
    public String getLabelName() {
        return mLabelName;
    }

    /**
     * maxLength is also boxed, so it may hold null as well as a number.
     */
    public abstract void setMaxLength(@Nullable Integer maxLength);

    @Nullable
    public Integer getMaxLength() {
        return mMaxLength;
    }

    public abstract void setRightText(@Nullable String rightText);

    @Nullable
    public String getRightText() {
        return mRightText;
    }

    /**
     * showMi may be null as well as true or false.
     */
    public abstract void setShowMi(@Nullable Boolean showMi);

    @Nullable
    public Boolean getShowMi() {
        return mShowMi;
    }

    /**
     * All seven values stay null until their setter runs.
     */
    @Nullable
    protected String mEditText;

    @Nullable
    protected String mHintText;

    @Nullable
    protected Integer mInputType;

    @Nullable
    protected String mLabelName;

    @Nullable
    protected Integer mMaxLength;

    @Nullable
    protected String mRightText;

    @Nullable
    protected Boolean mShowMi;

    @NonNull
    public static LayoutEditorInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attach flag leave the new root detached.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorInputBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_input, null, false, component);
    }

    @NonNull
    public static LayoutEditorInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, and the binding is
        // returned either way.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorInputBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_input, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEditorInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view that was inflated from layout_editor_input.
        return (LayoutEditorInputBinding)bind(component, view, com.garsavel.merchantassistant.R.layout.layout_editor_input);
    }
}
