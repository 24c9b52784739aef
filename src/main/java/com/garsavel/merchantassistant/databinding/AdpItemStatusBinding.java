/*
 * Binds a row layout whose root is a SwipeMenuLayout, giving typed access to a content container,
 * an optional guideline, three text views and a plain view. Both inflate overloads funnel into
 * bind, which walks the children in a fixed order. bind either constructs the binding once or
 * throws with the resource name of the first required child that is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpItemStatusBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;

    public final ConstraintLayout clContent;

    public final Guideline guideline1;

    /**
     * Not looked up: bind stores the cast root here, so this field is identical to what getRoot()
     * returns.
     */
    public final SwipeMenuLayout swipeMenuLayout;

    public final TextView tvClassId;

    public final TextView tvClassName;

    public final TextView tvDelete;

    public final View vV1;

    private AdpItemStatusBinding(SwipeMenuLayout rootView,
            ConstraintLayout clContent, Guideline guideline1,
            SwipeMenuLayout swipeMenuLayout, TextView tvClassId,
            TextView tvClassName, TextView tvDelete, View vV1) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.guideline1 = guideline1;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvClassId = tvClassId;
        this.tvClassName = tvClassName;
        this.tvDelete = tvDelete;
        this.vV1 = vV1;
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    public static AdpItemStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdpItemStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView only when asked means a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.adp_item_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpItemStatusBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported;
        // guideline1 is optional and may be null.
        int id;
        missingId: {
            // First required lookup; because it precedes the root cast, a missing clContent is
            // reported before a wrong root type could be noticed.
            id = R.id.clContent;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);
            if (clContent == null) {
                break missingId;
            }

            // The id variable is not updated here, so a missing guideline leaves no trace in any
            // later error message and does not stop binding.
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);

            // Throws ClassCastException when the root is not a SwipeMenuLayout, after clContent
            // has already been found.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

            id = R.id.tv_class_id;
            TextView tvClassId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_class_id);
            if (tvClassId == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_class_name);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.v_v1;
            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
            if (vV1 == null) {
                break missingId;
            }

            // rootView is cast twice, for the root and for swipeMenuLayout, so both fields hold
            // the same object; guideline1 is the only argument that may be null.
            return new AdpItemStatusBinding((SwipeMenuLayout) rootView, clContent, guideline1, swipeMenuLayout, tvClassId, tvClassName, tvDelete, vV1);
        }
        // If, say, tv_class_name is missing, id was set to R.id.tv_class_name just before the
        // failed lookup, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
