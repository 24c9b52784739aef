/*
 * Declares the four view handles and four bindable values of an info editor row: hideLine,
 * hideRoot, labelName and labelText. Subclasses implement the setters and store into the protected
 * fields that the getters read back. Static factories either inflate layout_editor_info,
 * optionally into a parent, or bind a view that already exists. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEditorInfoBinding extends ViewDataBinding {

    public final ConstraintLayout clIndex;

    public final View line;

    public final TextView tvStart;

    public final TextView tvTitle;

    /**
     * The handles are assigned once here and are final, so they stay tied to this binding's root.
     */
    public LayoutEditorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clIndex, View line, TextView tvStart, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.line = line;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
    }

    public abstract void setHideLine(@Nullable Boolean hideLine);

    @Nullable
    public Boolean getHideLine() {
        return mHideLine;
    }

    /**
     * Hiding the root has its own setter and field, separate from hiding the divider line.
     */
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

    public abstract void setLabelText(@Nullable String labelText);

    @Nullable
    public String getLabelText() {
        return mLabelText;
    }

    /**
     * All four values stay null until their setter runs.
     */
    @Nullable
    protected Boolean mHideLine;

    @Nullable
    protected Boolean mHideRoot;

    @Nullable
    protected String mLabelName;

    @Nullable
    protected String mLabelText;

    @NonNull
    public static LayoutEditorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the new view is not attached.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorInfoBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_info, null, false, component);
    }

    @NonNull
    public static LayoutEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root.
        return ViewDataBinding.<com.garsavel.merchantassistant.databinding.LayoutEditorInfoBinding>inflateInternal(inflater, com.garsavel.merchantassistant.R.layout.layout_editor_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEditorInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEditorInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view inflated from layout_editor_info.
        return (LayoutEditorInfoBinding)bind(component, view, com.garsavel.merchantassistant.R.layout.layout_editor_info);
    }
}
