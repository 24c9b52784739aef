/*
 * Binds the adp_client_mange layout: a root of any view type holding four required TextViews, for
 * client name, link man, tel and to-order, plus an optional plain View. inflate creates the view
 * and hands it to bind. bind finds the required children in order and throws naming the first
 * missing one, then looks up the optional view without checking it. clContent is the root itself,
 * so it and getRoot return the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpClientMangeBinding implements ViewBinding {

    @NonNull
    public final View clContent;

    @NonNull
    public final TextView tvClienName;

    @NonNull
    public final TextView tvLinkMan;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvToOrder;

    // Optional: the layout may lack this view, so it can be null
    @Nullable
    public final View view;

    /**
     * Typed as plain View, so bind never casts the root and accepts any layout root type.
     */
    @NonNull
    private final View rootView;

    private AdpClientMangeBinding(@NonNull View rootView, @NonNull View clContent,
            @NonNull TextView tvClienName, @NonNull TextView tvLinkMan, @NonNull TextView tvTel,
            @NonNull TextView tvToOrder, @Nullable View view) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvClienName = tvClienName;
        this.tvLinkMan = tvLinkMan;
        this.tvTel = tvTel;
        this.tvToOrder = tvToOrder;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpClientMangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpClientMangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true attaches below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adp_client_mange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpClientMangeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes every missing required view to one throw. id holds the failed
        // lookup, and since each failure exits at once, that is the first missing view in the
        // order tv_clien_name, tv_link_man, tv_tel, tv_to_order.
        missingId: {
            View clContent = rootView;
            TextView tvClienName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_clien_name);
            if (tvClienName == null) {
                id = ViewIds.tv_clien_name;
            } else {
                TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_link_man);
                if (tvLinkMan == null) {
                    id = ViewIds.tv_link_man;
                } else {
                    TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_tel);
                    if (tvTel == null) {
                        id = ViewIds.tv_tel;
                    } else {
                        TextView tvToOrder = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_to_order);
                        if (tvToOrder == null) {
                            id = ViewIds.tv_to_order;
                        } else {
                            // Unlike the four lookups above, no null check follows, so bind
                            // succeeds without this view and the field may be null; callers must
                            // test it before use.
                            View view = ViewBindings.findChildViewById(rootView, ViewIds.view);

                            return new AdpClientMangeBinding(rootView, clContent, tvClienName, tvLinkMan,
                                    tvTel, tvToOrder, view);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
