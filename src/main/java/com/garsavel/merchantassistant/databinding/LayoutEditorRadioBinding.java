/*
 * Declares a radio row's seven views, including a FlowLayout for the choices, and three bindable
 * values: a Boolean for the divider and two label strings. A subclass implements the setters that
 * apply these values, and the getters return whatever was last stored. Static inflate and bind
 * overloads all resolve to layout_editor_radio and fall back to the default component when none is
 * passed, so callers get a typed binding whose fields point into that layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.FlowLayout;

public abstract class LayoutEditorRadioBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clIndex;
    /**
     * Container for the radio choices; nothing in this class fills it, so callers add the options
     * themselves.
     */
    @NonNull
    public final FlowLayout flowRadio;
    @NonNull
    public final View line;
    /**
     * llIndex and clIndex are both containers, and the constructor simply stores whichever views
     * the subclass passes for each.
     */
    @NonNull
    public final LinearLayout llIndex;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleMi;
    /**
     * A nullable Boolean, so null is a possible state besides true and false.
     */
    @Bindable
    protected Boolean mHideLine;
    @Bindable
    protected String mLabelName;
    @Bindable
    protected String mLabelText;

    public LayoutEditorRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clIndex
        , FlowLayout flowRadio
        , View line
        , LinearLayout llIndex
        , LinearLayout llName
        , TextView tvTitle
        , TextView tvTitleMi
    ) {
        // Passes the local field count on; each view is stored once into a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.clIndex = clIndex;
        this.flowRadio = flowRadio;
        this.line = line;
        this.llIndex = llIndex;
        this.llName = llName;
        this.tvTitle = tvTitle;
        this.tvTitleMi = tvTitleMi;
    }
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
    public abstract void setLabelText(@Nullable String labelText);
    @Nullable
    public String getLabelText() {
        return mLabelText;
    }
    @NonNull
    public static LayoutEditorRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutEditorRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor_radio, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutEditorRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorRadioBinding>inflateInternal(inflater, R.layout.layout_editor_radio, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view instead of inflating a new one.
     */
    public static LayoutEditorRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static LayoutEditorRadioBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEditorRadioBinding)bind(component, view, R.layout.layout_editor_radio);
    }
}
