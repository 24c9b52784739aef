/*
 * Gives typed access to the activity_role_permissions layout: a RecyclerView and a title bar bound
 * through TitleBarSearchBinding. bind checks rvRoleList before titleBar, builds the nested binding
 * from the found title view and casts the root to LinearLayout. A null lookup ends the block and
 * is reported by resource name in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRolePermissionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRoleList;

    /**
     * Typed as TitleBarSearchBinding, unlike the TitleBar1Binding fields of the other screens, so
     * it is not interchangeable with them.
     */
    @NonNull
    public final TitleBarSearchBinding titleBar;

    private ActivityRolePermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRoleList, @NonNull TitleBarSearchBinding titleBar) {
        this.rootView = rootView;
        this.rvRoleList = rvRoleList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRolePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRolePermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because the addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.activity_role_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRolePermissionsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.rvRoleList;
            RecyclerView rvRoleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRoleList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding runs only after titleBar is found, so this method never hands it
            // null.
            TitleBarSearchBinding binding_titleBar = TitleBarSearchBinding.bind(titleBar);

            // Throws ClassCastException when the root is not a LinearLayout, even though both
            // children exist.
            return new ActivityRolePermissionsBinding((LinearLayout) rootView, rvRoleList,
                    binding_titleBar);
        }
        // For example, this gives "com.garsavel.merchantassistant:id/titleBar" when only the title
        // bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
