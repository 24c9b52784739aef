/*
 * Declares the data-binding type for the layout_divider_section layout, exposing one view,
 * divider, and no bindable variables. Its static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component pass null for it, and the library then picks the concrete binding instance.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutDividerSectionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    public LayoutDividerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    /**
     * Same as the four-argument overload with a null component.
     */
    public static LayoutDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LayoutDividerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static LayoutDividerSectionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and returns the binding that belongs to it. With
        // attachToRoot true, root must be non-null.
        return ViewDataBinding.<LayoutDividerSectionBinding>inflateInternal(inflater, R.layout.layout_divider_section, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutDividerSectionBinding>inflateInternal(inflater, R.layout.layout_divider_section, null, false, component);
    }

    @Deprecated
    public static LayoutDividerSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast relies on the view having been
        // inflated from layout_divider_section.
        return (LayoutDividerSectionBinding)bind(component, view, R.layout.layout_divider_section);
    }
}
