/*
 * Shows and holds the single branch chosen on an order-detail screen, and serves as an order
 * memento. setBranchInfo is the core step: it stores the given info or an empty one, shows its
 * name, and, when the info has an id, swaps in the greenDAO row stored with that id. It then tells
 * the change listener about the result. The getters return "" instead of null, and restoring a
 * memento goes through setBranchInfo, so it queries the database and fires the listener again.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.view.View;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.module.function.momento.IOrderMemento;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BranchView extends OrderTitleViewAdapter implements IOrderHeaderView,
        IOrderMemento<BranchInfo>, IState {

    private BranchInfo branchInfo = new BranchInfo();
    private OnBranchChangeListener onBranchChangeListener;

    private BranchView(Builder builder) {
        super(builder.appContext.getContext(), new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .setClear(builder.clear)
                .build(builder.appContext.getContext()));
        // The change listener cannot be set yet during construction, so this first setBranchInfo
        // notifies no one.
        setBranchInfo(builder.branchInfo);
        setClickable(builder.clickable);
        setArrows(builder.arrows);
        setDivider(builder.divider);
    }

    public static Builder newBuilder(AppContext<? extends BaseOrderDetailAty> appContext,
                                     String title) {
        return new Builder(appContext, title);
    }

    public static final class Builder {
        private final AppContext<? extends BaseOrderDetailAty> appContext;
        private final String title;
        private boolean clickable = true;
        private boolean arrows = true;
        private boolean divider = true;
        /**
         * Defaults to false and is only passed to the header row's setClear.
         */
        private boolean clear = false;
        private BranchInfo branchInfo = new BranchInfo();

        private Builder(AppContext<? extends BaseOrderDetailAty> appContext, String title) {
            this.appContext = appContext;
            this.title = title;
        }

        public Builder clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder divider(boolean divider) {
            this.divider = divider;
            return this;
        }

        public Builder arrows(boolean arrows) {
            this.arrows = arrows;
            return this;
        }

        public Builder branchInfo(BranchInfo branchInfo) {
            this.branchInfo = branchInfo;
            return this;
        }

        public BranchView build() {
            return new BranchView(this);
        }

        public Builder clear(boolean clear) {
            this.clear = clear;
            return this;
        }
    }

    public BranchInfo getBranchInfo() {
        return branchInfo;
    }

    /**
     * getBranchName, getBranchId and getDeliveryPriceClass all map a null field to "" so callers
     * need no null check.
     */
    public String getBranchName() {
        if (branchInfo.getBranchName() != null) {
            return branchInfo.getBranchName();
        } else {
            return "";
        }
    }


    public String getBranchId() {

        if (branchInfo.getBranchId() != null) {
            return branchInfo.getBranchId();
        } else {
            return "";
        }
    }

    public String getDeliveryPriceClass() {
        if (branchInfo.getDeliveryPriceClass() == null) {
            return "";
        } else {
            return branchInfo.getDeliveryPriceClass();
        }
    }

    public void setBranchInfo(BranchInfo branchInfo) {
        if (branchInfo == null) {
            branchInfo = new BranchInfo();
        }
        this.branchInfo = branchInfo;

        // The detail shows the name of the passed object; if a stored row is found below, its name
        // is not shown here.
        setDetail(branchInfo.getBranchName());

        if (!CommonUtils.isNullOrBlank(branchInfo.getBranchId())) {
            // look up the stored branch with the same id
            QueryBuilder queryBuilder = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder();
            WhereCondition condition = BranchInfoDao.Properties.BranchId.eq(branchInfo.getBranchId());
            // An empty extra-condition array leaves the id match as the only filter.
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            // greenDAO's unique() gives null when no row has this id.
            BranchInfo storedInfo = (BranchInfo) queryBuilder.unique();
            if (storedInfo != null) {
                // Without a stored row, the passed object stays as the current branch.
                this.branchInfo = storedInfo;
            }
        }

        // The listener receives this.branchInfo, which may be the stored row rather than the
        // argument.
        if (onBranchChangeListener != null) {
            onBranchChangeListener.onChange(this.branchInfo);
        }
    }

    public String getDetail() {
        return view.getDetail();
    }

    @Override
    public void setDetail(String detail) {
        view.setDetail(detail);

    }

    /**
     * The listener is attached only if the row is already clickable; a later setClickable(true)
     * does not add it.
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

    @Override
    public BranchInfo createMemento() {
        // Returns the same object the view holds, so later changes to that object also appear in
        // the memento.
        return branchInfo;
    }

    @Override
    public void restoreMemento(BranchInfo memento) {
        // A null memento becomes an empty BranchInfo and an empty detail, and the change listener
        // fires as for any other set.
        setBranchInfo(memento);
    }

    public void setOnBranchChangeListener(OnBranchChangeListener onBranchChangeListener) {
        this.onBranchChangeListener = onBranchChangeListener;
    }

    public interface OnBranchChangeListener {
        void onChange(BranchInfo newBranchInfo);
    }


}
