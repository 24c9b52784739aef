/*
 * Binds the storehouse goods list layout to typed fields: an add button, the goods list, a tips
 * text, the branch name text and its prompt, and the nested title bar. inflate builds the tree
 * from the layout resource and passes the root to bind. bind resolves every ID and builds the
 * holder only when all are found. The title bar is kept as a TitleBar1Binding rather than a plain
 * View, so callers reach its children through that nested binding. getRoot returns the
 * LinearLayout root for the caller to display.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStorehouseGoodsListBinding implements ViewBinding {
    public final ImageButton ivAdd;
    public final RecyclerView rvGoods;
    private final LinearLayout rootView;
    public final TextView tips;
    public final TitleBar1Binding titleBar;
    public final TextView tvBranchName;
    public final TextView tvBranchNamePrompt;

    private ActivityStorehouseGoodsListBinding(LinearLayout rootView, ImageButton ivAdd, RecyclerView rvGoods, TextView tips, TitleBar1Binding titleBar, TextView tvBranchName, TextView tvBranchNamePrompt) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.rvGoods = rvGoods;
        this.tips = tips;
        this.titleBar = titleBar;
        this.tvBranchName = tvBranchName;
        this.tvBranchNamePrompt = tvBranchNamePrompt;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStorehouseGoodsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root, not parent. The root is
     * added to parent afterwards only when attachToParent is true.
     */
    public static ActivityStorehouseGoodsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_storehouse_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the six IDs in a fixed order inside nested null checks. id always holds the last ID
     * tried, so the thrown message reports the first missing view; for example, if ivAdd, rvGoods
     * and tips are found but titleBar is not, the message names titleBar.
     */
    public static ActivityStorehouseGoodsListBinding bind(View rootView) {
        int id = R.ViewIds.ivAdd;
        ImageButton ivAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (ivAdd != null) {
            id = R.ViewIds.rvGoods;
            RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoods != null) {
                id = R.ViewIds.tips;
                TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tips != null) {
                    id = R.ViewIds.titleBar;
                    // Kept as a plain View because it is handed to TitleBar1Binding.bind instead
                    // of being stored directly.
                    View titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        // The title bar is bound before the two branch name lookups, so any
                        // exception from TitleBar1Binding.bind is raised before a later missing
                        // view could be reported.
                        TitleBar1Binding titleBarBinding = TitleBar1Binding.bind(titleBar);
                        id = R.ViewIds.tvBranchName;
                        TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBranchName != null) {
                            id = R.ViewIds.tvBranchNamePrompt;
                            TextView tvBranchNamePrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvBranchNamePrompt != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // LinearLayout.
                                return new ActivityStorehouseGoodsListBinding((LinearLayout) rootView, ivAdd, rvGoods, tips, titleBarBinding, tvBranchName, tvBranchNamePrompt);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
