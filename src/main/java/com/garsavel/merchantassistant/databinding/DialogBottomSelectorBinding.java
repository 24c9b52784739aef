/*
 * Holds the views of the dialog_bottom_selector layout under a RelativeLayout root. inflate
 * creates the tree, and bind finds the cancel text, the RecyclerView list and the popup
 * LinearLayout. bind throws a NullPointerException carrying the resource name of the first one
 * missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RecyclerView lvItem;

    @NonNull
    public final LinearLayout popLayout;

    /**
     * rel is not looked up by id. bind assigns the root itself, so rel and getRoot() return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rel;

    private DialogBottomSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
            @NonNull RecyclerView lvItem, @NonNull LinearLayout popLayout,
            @NonNull RelativeLayout rel) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.lvItem = lvItem;
        this.popLayout = popLayout;
        this.rel = rel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSelectorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming the
        // absent view.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.lv_item;
            RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (lvItem == null) {
                break missingId;
            }

            id = R.id.pop_layout;
            LinearLayout popLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (popLayout == null) {
                break missingId;
            }

            // Both this cast and the one in the return throw ClassCastException if the root is not
            // a RelativeLayout. The root itself needs no null check.
            RelativeLayout rel = (RelativeLayout) rootView;

            return new DialogBottomSelectorBinding((RelativeLayout) rootView, cancel, lvItem,
                    popLayout, rel);
        }
        // Reached only through a break. Builds the message from the resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
