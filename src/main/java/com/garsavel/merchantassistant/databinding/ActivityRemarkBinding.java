/*
 * Holds direct references to the views of the activity_remark layout: an EditText, a TextView and
 * a nested title-bar binding. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id and builds the holder only when all of them are
 * found; otherwise it throws a NullPointerException naming the first absent id. The root is kept
 * as a plain View and is never cast, so bind accepts a root of any view class here.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRemarkBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TitleBar1Binding top;

    @NonNull
    public final TextView tvRemark;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private ActivityRemarkBinding(@NonNull View rootView, @NonNull EditText etRemark,
            @NonNull TitleBar1Binding top, @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.top = top;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With true, LayoutInflater
        // would return parent instead, and bind would search under parent. A non-null parent still
        // supplies layout params for root.
        View root = inflater.inflate(R.layout.activity_remark, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.et_remark;
            EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // The included title bar gets its own binding from the found view, built before
            // tv_remark is checked.
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.id.tv_remark;
            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            return new ActivityRemarkBinding(rootView, etRemark, binding_top, tvRemark);
        }
        // Gives a name like "com.garsavel.merchantassistant:id/et_remark" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
