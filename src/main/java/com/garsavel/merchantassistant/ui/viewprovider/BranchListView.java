/*
 * Shows a header row whose detail text lists several branches as one comma-separated string. The
 * Builder takes context and title up front and optional branch list, clickable and arrows flags,
 * both flags defaulting to true. The constructor builds an OrderHeaderViewProvider row with the
 * title and passes it to OrderTitleViewAdapter, then pushes the settings into it. Most overridden
 * methods delegate straight to the inherited view, and branchGroupCode is only stored and
 * returned.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.net.response.BranchBean;

import java.util.ArrayList;
import java.util.List;

public class BranchListView extends OrderTitleViewAdapter implements IOrderHeaderView {

    private String branchGroupCode;
    private List<BranchBean> branchInfo = new ArrayList<>();

    public BranchListView(Builder builder) {
        super(builder.context, new OrderHeaderViewProvider.Builder().setTitle(builder.title).build(builder.context));
        // setClickable runs after setBranchInfo here, but before any setOnItemClickListener call,
        // which depends on the clickable state.
        setBranchInfo(builder.branchInfos);
        setClickable(builder.clickable);
        setArrows(builder.arrows);
    }

    public static final class Builder {
        private final Context context;
        private final String title;
        /**
         * Defaults to an empty list, so a build without branchInfo shows an empty detail.
         */
        private List<BranchBean> branchInfos = new ArrayList<>();
        private boolean clickable = true;
        private boolean arrows = true;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder branchInfo(List<BranchBean> branchInfos) {
            this.branchInfos = branchInfos;
            return this;
        }

        public Builder clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder arrows(boolean arrows) {
            this.arrows = arrows;
            return this;
        }

        public BranchListView build() {
            return new BranchListView(this);
        }
    }

    public String getBranchGroupCode() {
        return branchGroupCode;
    }

    public void setBranchGroupCode(String branchGroupCode) {
        this.branchGroupCode = branchGroupCode;
    }

    /**
     * An empty list and a null list both give null, so callers test for null rather than for
     * emptiness.
     */
    public List<BranchBean> getBranchInfos() {
        if (branchInfo != null && branchInfo.size() > 0) {
            return branchInfo;
        }
        return null;
    }

    /**
     * The detail joins the names with commas and nothing after the last one: names A, B, C give
     * "A,B,C", a single A gives "A", and an empty or null list gives "".
     */
    public void setBranchInfo(List<BranchBean> branchInfo) {
        this.branchInfo = branchInfo;
        if (branchInfo != null) {
            StringBuilder detailSb = new StringBuilder();
            for (int i = 0; i < branchInfo.size(); i++) {
                if (i + 1 == branchInfo.size()) {
                    detailSb.append(branchInfo.get(i).getBranchName());
                } else {
                    detailSb.append(branchInfo.get(i).getBranchName()).append(",");
                }
            }

            setDetail(detailSb.toString());
        } else {
            setDetail("");
        }

    }

    @Override
    public void setDetail(String detail) {
        view.setDetail(detail);
    }

    /**
     * The listener is attached only if the row is clickable right now; a later setClickable(true)
     * does not attach a listener passed while the row was not clickable.
     */
    @Override
    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        if (view.isClickable()) {
            view.setOnItemClickListener(onClickListener);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        view.setClickable(clickable);
    }

    @Override
    public void setArrows(boolean arrows) {
        view.setArrows(arrows);
    }

    @Override
    public void setDivider(boolean hasDivider) {
        view.setDivider(hasDivider);
    }

    @Override
    public void setEnabled(boolean clickable) {
        view.setEnabled(clickable);
    }


    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }

}
