/*
 * Binds the adapter_more_select_item layout, whose root is itself the only bound view: a single
 * CheckBox. inflate builds the view and hands it to bind, which wraps it without any child lookup,
 * so moreSelectCb and getRoot return the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterMoreSelectItemBinding implements ViewBinding {

    @NonNull
    public final CheckBox moreSelectCb;

    @NonNull
    private final CheckBox rootView;

    private AdapterMoreSelectItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox moreSelectCb) {
        this.rootView = rootView;
        this.moreSelectCb = moreSelectCb;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMoreSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMoreSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_more_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMoreSelectItemBinding bind(@NonNull View rootView) {
        // Checked by hand despite the annotation, so a null root fails here with the parameter's
        // name instead of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed, so unlike bindings with children this one never throws a
        // missing-view error; a root that is not a CheckBox throws ClassCastException.
        CheckBox moreSelectCb = (CheckBox) rootView;

        return new AdapterMoreSelectItemBinding((CheckBox) rootView, moreSelectCb);
    }
}
