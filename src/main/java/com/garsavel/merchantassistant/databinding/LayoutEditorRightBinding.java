/*
 * Declares a row with a title, a detail text, an arrow image and a divider, plus five bindable
 * values: three Booleans for hiding the arrow, the divider and the root, and two label strings.
 * The setters are abstract, left to a subclass to store and apply the values, while the getters
 * just return the stored field. Static inflate and bind overloads all end in ViewDataBinding with
 * layout_editor_right and use the default component when none is given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorRightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clIndex;
    @NonNull
    public final View line;
    /**
     * Despite its tv prefix this is an ImageView, so use image calls on it rather than text calls.
     */
    @NonNull
    public final ImageView tvArrow;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    /**
     * The three hide flags are nullable wrappers, so code that reads them through the getters must
     * allow for null.
     */
    @Bindable
    protected Boolean mHideArrow;
    @Bindable
    protected Boolean mHideLine;
    @Bindable
    protected Boolean mHideRoot;
    @Bindable
    protected String mLabelName;
    @Bindable
    protected String mLabelText;

    public LayoutEditorRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clIndex
        , View line
        , ImageView tvArrow
        , TextView tvDetail
        , TextView tvTitle
    ) {
        // Passes the local field count on; each view is stored once into a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.line = line;
        this.tvArrow = tvArrow;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }
    public abstract void setHideArrow(@Nullable Boolean hideArrow);
    @Nullable
    public Boolean getHideArrow() {
        return mHideArrow;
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
    public abstract void setLabelText(@Nullable String labelText);
    @Nullable
    public String getLabelText() {
        return mLabelText;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static LayoutEditorRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutEditorRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor_right, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutEditorRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorRightBinding>inflateInternal(inflater, R.layout.layout_editor_right, root, attachToRoot, component);
    }
    public static LayoutEditorRightBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static LayoutEditorRightBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEditorRightBinding)bind(component, view, R.layout.layout_editor_right);
    }
}
