/*
 * Binds the activity_role_member layout, rooted in a LinearLayout, to its RecyclerView, its save
 * TextView and a nested title-bar binding. Both inflate overloads produce the root view and pass
 * it to bind. bind resolves rvMembers, titleBar and tvSave in that order. It then either returns
 * the holder or throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 角色人员
 */
public final class ActivityRoleMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMembers;

    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvSave;

    /**
     * Receives only views that bind has already found; the title bar arrives as its own binding,
     * not as the raw view.
     */
    private ActivityRoleMemberBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMembers, @NonNull TitleBar1Binding titleBar,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.rvMembers = rvMembers;
        this.titleBar = titleBar;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoleMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoleMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. With true, LayoutInflater would
        // return parent, and bind would search under the wrong view.
        View root = inflater.inflate(R.layout.activity_role_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoleMemberBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.rvMembers;
            RecyclerView rvMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMembers == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // binding_titleBar wraps the found titleBar view, and only this wrapper is stored in
            // the holder.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvSave;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException after all
            // three lookups succeed.
            return new ActivityRoleMemberBinding((LinearLayout) rootView, rvMembers,
                    binding_titleBar, tvSave);
        }
        // For example, with rvMembers present but titleBar absent, id still equals R.id.titleBar
        // here and the message ends in "id/titleBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
