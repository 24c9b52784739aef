/*
 * Binds a small popup whose LinearLayout root holds two TextViews, whose ids name multiple delete
 * and settings. inflate builds the tree and delegates to bind. bind requires both TextViews and
 * otherwise throws, so a returned binding always has both fields set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupWholesaleClassifyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMultipleDelete;
    public final TextView tvSetting;

    private PopupWholesaleClassifyBinding(LinearLayout rootView2, TextView tvMultipleDelete2, TextView tvSetting2) {
        this.rootView = rootView2;
        this.tvMultipleDelete = tvMultipleDelete2;
        this.tvSetting = tvSetting2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupWholesaleClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupWholesaleClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root the parent's layout params while
        // returning the root itself.
        View root = inflater.inflate(R.layout.popup_wholesale_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWholesaleClassifyBinding bind(View rootView2) {
        // i starts at tv_multiple_delete and moves to tv_setting only after the first is found, so
        // the error names whichever lookup failed first.
        int i = R.id.tv_multiple_delete;
        TextView tvMultipleDelete2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_multiple_delete);
        if (tvMultipleDelete2 != null) {
            i = R.id.tv_setting;
            TextView tvSetting2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_setting);
            if (tvSetting2 != null) {
                // The root cast assumes a LinearLayout.
                return new PopupWholesaleClassifyBinding((LinearLayout) rootView2, tvMultipleDelete2, tvSetting2);
            }
        }
        // Thrown for either missing TextView; the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
