/*
 * Binds a row whose root is a SwipeMenuLayout holding three TextViews, and exposes them as public
 * final fields. Either inflate method builds the row from its layout and passes the root to bind.
 * bind looks up each child by ID and throws on the first one it cannot find. bind also works on a
 * view inflated some other way.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRoleMemberBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;
    /**
     * Holds the same object as rootView, because bind casts the root itself instead of searching
     * for a child.
     */
    public final SwipeMenuLayout swipeMenuLayout;
    public final TextView tvDelete;
    public final TextView tvOperId;
    public final TextView tvOperName;

    private ItemRoleMemberBinding(SwipeMenuLayout rootView, SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
            TextView tvOperId, TextView tvOperName) {
        this.rootView = rootView;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvDelete = tvDelete;
        this.tvOperId = tvOperId;
        this.tvOperName = tvOperName;
    }

    public static ItemRoleMemberBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the row is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    public static ItemRoleMemberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row as the return value; attaching is left to addView,
        // which throws if parent is null.
        View root = inflater.inflate(R.layout.item_role_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoleMemberBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException, not with the missing-view error.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvOperId;
            TextView tvOperId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOperId == null) {
                break missingId;
            }

            id = R.id.tvOperName;
            TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOperName == null) {
                break missingId;
            }

            return new ItemRoleMemberBinding((SwipeMenuLayout) rootView, swipeMenuLayout, tvDelete,
                    tvOperId, tvOperName);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }
}
