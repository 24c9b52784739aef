/*
 * Holds typed references to the views of the activity_wholesale_sort layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind looks up each required child by id, wraps the included title bar in its
 * own LayoutTitleBarMoreBinding, and passes everything to the private constructor. If any lookup
 * finds nothing, bind throws a NullPointerException that names the first missing id, so every
 * field of a returned binding is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWholesaleSortBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; bind casts the given view to
     * LinearLayout, so a layout with another root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView btnInsert;

    public final ConstraintLayout clGoods;

    public final ClearEditText etSearch;

    public final ImageView ivView2;

    public final LinearLayout llSecondClass;

    public final RecyclerView rvClass;

    public final RecyclerView rvGoods;

    public final RecyclerView rvSearchGoods;

    public final RecyclerView rvSmallClass;

    /**
     * A nested binding, not a view: bind finds the included view by id and wraps it, so callers
     * reach the title bar's own children through this object.
     */
    public final LayoutTitleBarMoreBinding titleBar;

    public final TextView tvInsertGood;

    public final TextView tvSearch;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each argument is
     * stored as is.
     */
    private ActivityWholesaleSortBinding(LinearLayout rootView, TextView btnInsert,
            ConstraintLayout clGoods, ClearEditText etSearch,
            ImageView ivView2, LinearLayout llSecondClass,
            RecyclerView rvClass, RecyclerView rvGoods,
            RecyclerView rvSearchGoods, RecyclerView rvSmallClass,
            LayoutTitleBarMoreBinding titleBar, TextView tvInsertGood,
            TextView tvSearch) {
        this.rootView = rootView;
        this.btnInsert = btnInsert;
        this.clGoods = clGoods;
        this.etSearch = etSearch;
        this.ivView2 = ivView2;
        this.llSecondClass = llSecondClass;
        this.rvClass = rvClass;
        this.rvGoods = rvGoods;
        this.rvSearchGoods = rvSearchGoods;
        this.rvSmallClass = rvSmallClass;
        this.titleBar = titleBar;
        this.tvInsertGood = tvInsertGood;
        this.tvSearch = tvSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no layout params from a container
     * and is left detached.
     */
    public static ActivityWholesaleSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    public static ActivityWholesaleSortBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only lets the root take layout params from it,
        // and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_wholesale_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWholesaleSortBinding bind(View rootView) {
        // Set before every lookup so that, when a check breaks out of the block, it still holds
        // the id that was missing.
        int id;
        // Lookups run in field order and stop at the first miss; e.g. if btn_insert and cl_goods
        // exist but et_search does not, the break leaves id at et_search and the later ids are
        // never checked.
        missingId: {
            id = R.ViewIds.btn_insert;
            TextView btnInsert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnInsert == null) {
                break missingId;
            }

            id = R.ViewIds.cl_goods;
            ConstraintLayout clGoods = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clGoods == null) {
                break missingId;
            }

            id = R.ViewIds.et_search;
            ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.ViewIds.iv_view2;
            ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivView2 == null) {
                break missingId;
            }

            id = R.ViewIds.ll_second_class;
            LinearLayout llSecondClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSecondClass == null) {
                break missingId;
            }

            id = R.ViewIds.rv_class;
            RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvClass == null) {
                break missingId;
            }

            id = R.ViewIds.rv_goods;
            RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.ViewIds.rv_search_goods;
            RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchGoods == null) {
                break missingId;
            }

            id = R.ViewIds.rv_small_class;
            RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSmallClass == null) {
                break missingId;
            }

            id = R.ViewIds.title_bar;
            // Kept as a plain View rather than cast, because the included layout is handed to its
            // own binding once the null check passes.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarMoreBinding binding_titleBar = LayoutTitleBarMoreBinding.bind(titleBar);

            id = R.ViewIds.tv_insert_good;
            TextView tvInsertGood = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsertGood == null) {
                break missingId;
            }

            id = R.ViewIds.tv_search;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new ActivityWholesaleSortBinding((LinearLayout) rootView, btnInsert, clGoods,
                    etSearch, ivView2, llSecondClass, rvClass, rvGoods, rvSearchGoods,
                    rvSmallClass, binding_titleBar, tvInsertGood, tvSearch);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
