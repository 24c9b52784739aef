/*
 * Wraps item_fresh_purchase_search_dialog, a layout made of a single TextView, so the root and the
 * tv field are the same view and no child lookup takes place.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshPurchaseSearchDialogBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tv;

    private ItemFreshPurchaseSearchDialogBinding(TextView rootView, TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemFreshPurchaseSearchDialogBinding bind(View rootView) {
        // Casting null succeeds in Java, so this check is the only thing that stops a binding
        // holding null views from being built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tv = (TextView) rootView;
        return new ItemFreshPurchaseSearchDialogBinding((TextView) rootView, tv);
    }

    public static ItemFreshPurchaseSearchDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreshPurchaseSearchDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true the view is
        // added by hand, so a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_fresh_purchase_search_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
