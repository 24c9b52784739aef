/*
 * Declares the data-binding type for the layout_editor_checkbox layout: views clIndex,
 * flowCheckbox, line and tvTitle, plus the bindable variables hideLine, labelName and labelText.
 * Getters return the protected fields, and the abstract setters leave dirty tracking and rebinding
 * to a concrete subclass. Every static inflate and bind overload passes
 * R.layout.layout_editor_checkbox to ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * a null component unless one is supplied.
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
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.FlowLayout;

public abstract class LayoutEditorCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clIndex;
    @NonNull
    public final FlowLayout flowCheckbox;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvTitle;
    /**
     * A Boolean that may be null when unset; unlike a primitive, it can be read before any value
     * is set.
     */
    @Bindable
    protected Boolean mHideLine;
    @Bindable
    protected String mLabelName;
    @Bindable
    protected String mLabelText;

    public LayoutEditorCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clIndex, FlowLayout flowCheckbox, View line, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.flowCheckbox = flowCheckbox;
        this.line = line;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; whether a change marks the binding dirty is decided by the concrete subclass.
     */
    public abstract void setHideLine(@Nullable Boolean hideLine);

    @Nullable
    public Boolean getHideLine() {
        return mHideLine;
    }

    /**
     * Same as the four-argument overload with a null component.
     */
    public static LayoutEditorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LayoutEditorCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static LayoutEditorCheckboxBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutEditorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for this layout. With attachToRoot true, root
        // must be non-null.
        return ViewDataBinding.<LayoutEditorCheckboxBinding>inflateInternal(inflater, R.layout.layout_editor_checkbox, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutEditorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorCheckboxBinding>inflateInternal(inflater, R.layout.layout_editor_checkbox, null, false, component);
    }

    @Deprecated
    public static LayoutEditorCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_editor_checkbox.
        return (LayoutEditorCheckboxBinding)bind(component, view, R.layout.layout_editor_checkbox);
    }

    public abstract void setLabelName(@Nullable String labelName);

    @Nullable
    public String getLabelName() {
        return mLabelName;
    }

    /**
     * Abstract like the other setters; the getter below returns whatever value was last stored.
     */
    public abstract void setLabelText(@Nullable String labelText);

    @Nullable
    public String getLabelText() {
        return mLabelText;
    }
}
