/*
 * Binds the aty_sdk_shared_list layout: a loading layout, an included title bar wrapped as
 * TitleBar1Binding, a WebView and a description text. bind resolves them in order. Each required
 * view ends the search with a NullPointerException naming the first missing ID, but the
 * description is looked up without a check. So unlike the other fields, tvTitleDesc can be null on
 * a valid instance.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class AtySdkSharedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout loadingLayout;

    public final TitleBar1Binding top;

    /**
     * The only field bind does not check, so code using it must test for null first.
     */
    public final TextView tvTitleDesc;

    public final WebView webView;

    private AtySdkSharedListBinding(ConstraintLayout rootView, LinearLayout loadingLayout,
            TitleBar1Binding top, TextView tvTitleDesc, WebView webView) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.top = top;
        this.tvTitleDesc = tvTitleDesc;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AtySdkSharedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtySdkSharedListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout's own root. Attaching through
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.aty_sdk_shared_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtySdkSharedListBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.loading_layout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.top;
            // Plain View lookup before wrapping, so a missing include fails under the top ID.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            // This view is optional in the layout and may be null.
            TextView tvTitleDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_desc);

            // id is not updated for the optional lookup, so when web_view is missing the message
            // names web_view, never tv_title_desc.
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout throws ClassCastException if the layout root has
            // another type.
            return new AtySdkSharedListBinding((ConstraintLayout) rootView, loadingLayout,
                    binding_top, tvTitleDesc, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
