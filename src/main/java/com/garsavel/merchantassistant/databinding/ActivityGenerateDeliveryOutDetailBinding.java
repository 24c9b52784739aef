/*
 * Binds the views of the activity_generate_delivery_out_detail layout, rooted in a LinearLayout,
 * into one object. It holds a CheckBox, an EditText, an ImageView, a RecyclerView, four inner
 * LinearLayouts, six TextViews and a nested TitleBar1Binding, and also exposes the root as
 * content. inflate builds the layout and calls bind, which resolves fifteen children by id in
 * field order. bind then either constructs the binding or throws a NullPointerException naming the
 * first id that had no view, so each public field is non-null on any returned instance.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateDeliveryOutDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkFilter;

    /**
     * Same object as rootView; bind assigns it from the root directly, so it can never be missing,
     * but the root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llGoodsTotalNum;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rv;

    /**
     * Binding for the title bar under the id top, built only after that view was found.
     */
    @NonNull
    public final TitleBar1Binding top;

    @NonNull
    public final TextView tvApprove;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvGoodsTotalNum;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchResultCount;

    @NonNull
    public final TextView tvTareQty;

    /**
     * Only reached from bind once every lookup succeeded, so all seventeen arguments are non-null.
     */
    private ActivityGenerateDeliveryOutDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkFilter,
            @NonNull LinearLayout content, @NonNull EditText etSearch, @NonNull ImageView ivClear,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llGoodsTotalNum, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llTitle, @NonNull RecyclerView rv, @NonNull TitleBar1Binding top,
            @NonNull TextView tvApprove, @NonNull TextView tvComplete, @NonNull TextView tvGoodsTotalNum,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchResultCount, @NonNull TextView tvTareQty) {
        this.rootView = rootView;
        this.checkFilter = checkFilter;
        this.content = content;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.llBottom = llBottom;
        this.llGoodsTotalNum = llGoodsTotalNum;
        this.llSearch = llSearch;
        this.llTitle = llTitle;
        this.rv = rv;
        this.top = top;
        this.tvApprove = tvApprove;
        this.tvComplete = tvComplete;
        this.tvGoodsTotalNum = tvGoodsTotalNum;
        this.tvSearch = tvSearch;
        this.tvSearchResultCount = tvSearchResultCount;
        this.tvTareQty = tvTareQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateDeliveryOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller receives a detached root to attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateDeliveryOutDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs LayoutParams during inflation; the add happens below when
        // attachToParent is true, which requires a non-null parent because addView is called on it
        // without a check.
        View root = inflater.inflate(R.layout.activity_generate_delivery_out_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateDeliveryOutDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block with id holding that lookup's id,
        // and success returns from inside it. For example, if checkFilter and et_search are found
        // but ivClear is absent, the third check breaks with id equal to R.ViewIds.ivClear, and
        // the remaining twelve lookups are skipped.
        missingId: {
            id = R.ViewIds.checkFilter;
            CheckBox checkFilter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkFilter == null) {
                break missingId;
            }

            // Taken from the root between lookups without touching id, so a later failure still
            // reports the child that failed, never content.
            LinearLayout content = (LinearLayout) rootView;

            id = R.ViewIds.et_search;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.ViewIds.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.ViewIds.llBottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.ViewIds.llGoodsTotalNum;
            LinearLayout llGoodsTotalNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGoodsTotalNum == null) {
                break missingId;
            }

            id = R.ViewIds.llSearch;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.ViewIds.llTitle;
            LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.ViewIds.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.ViewIds.top;
            // Looked up as a plain View because it is wrapped in a nested binding instead of being
            // stored directly.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.ViewIds.tvApprove;
            TextView tvApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApprove == null) {
                break missingId;
            }

            id = R.ViewIds.tv_complete;
            TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.ViewIds.tvGoodsTotalNum;
            TextView tvGoodsTotalNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTotalNum == null) {
                break missingId;
            }

            id = R.ViewIds.tvSearch;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.ViewIds.tvSearchResultCount;
            TextView tvSearchResultCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResultCount == null) {
                break missingId;
            }

            id = R.ViewIds.tvTareQty;
            TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTareQty == null) {
                break missingId;
            }

            // The same root is passed twice, as rootView and as content, both cast to
            // LinearLayout.
            return new ActivityGenerateDeliveryOutDetailBinding((LinearLayout) rootView, checkFilter, content, etSearch,
                    ivClear, llBottom, llGoodsTotalNum, llSearch, llTitle, rv, binding_top, tvApprove, tvComplete,
                    tvGoodsTotalNum, tvSearch, tvSearchResultCount, tvTareQty);
        }
        // Only a break reaches this line, so id always refers to a view that was looked up and
        // came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
