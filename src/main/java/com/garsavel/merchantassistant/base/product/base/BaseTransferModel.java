/*
 * Transfer-side product model that decides whether an item may join a transfer and how duplicate
 * lines combine. One static check blocks by lifecycle. An instance check blocks by product
 * properties and reads a split setting from the greenDAO database through the inherited dbManager.
 * getItemLifeCycleInterceptor and getItemPropertyInterceptor expose these rules as add
 * interceptors, the second wrapping this model. Both transfer filters are plain DefaultFilter
 * instances, and lines merge by item id, sub number and unit.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.filter.DefaultFilter;
import com.garsavel.merchantassistant.util.filter.Filter;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import itemhelper.DetailItemHelper;
import app.util.CommonUtils;

public class BaseTransferModel extends AbsModel implements ITransferModel {

    public BaseTransferModel(Context context) {
        super(context);
    }

    public static boolean isLifeCycleBlocked(DetailBean detailBean) {
        return checkTransferLifeCycle(detailBean);
    }

    private static boolean checkTransferLifeCycle(DetailBean detailBean) {
        LifeCycle lifeCycle = LifeCycle.create(detailBean.getLifecycleFlag());
        boolean isBlocked = lifeCycle == LifeCycle.WSH
                || lifeCycle == LifeCycle.TY
                || lifeCycle == LifeCycle.YSC;

        // TT becomes a blocking state as well, except when ErpVersionType.isYunFanOrYuYun() is
        // true.
        if (!ErpVersionType.isYunFanOrYuYun()) {
            isBlocked = isBlocked || lifeCycle == LifeCycle.TT;
        }

        if (isBlocked) {
            ToastUtils.showToastWithVibrator("【" + detailBean.getItemName() + "】状态为:" + LifeCycle.create(detailBean.getLifecycleFlag()).toString());
        }

        return isBlocked;
    }

    @Override
    public Filter getTransferOutFilter() {
        return new DefaultFilter<>();
    }

    @Override
    public Filter getTransferInFilter(String couldInPoolFlag) {
        return new DefaultFilter<>();
    }

    @Override
    public ItemMergeStrategy getItemMergeStrategy() {
        // 按商品id + 顺序号 + 单位合并
        return new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public boolean isMerge(DetailBean sourceBean, DetailBean targetBean) {
                // Merges only into a target with a blank resItem and a matching item id, sub
                // number and unit. A null resItem counts as blank. Every other value is trimmed
                // first, so a null from any of the other getters throws.
                return (targetBean.getResItem() == null || CommonUtils.isNullOrBlank(targetBean.getResItem().trim()))
                        && DetailItemHelper.matchesItemId(targetBean, sourceBean.getItemId().trim())
                        && sourceBean.getItemSubno().trim().equals(targetBean.getItemSubno().trim())
                        && sourceBean.getUnitNo().trim().equals(targetBean.getUnitNo().trim());
            }

            @Override
            public void doMerge(DetailBean sourceBean, DetailBean targetBean) {
                // The merged quantity is written into sourceBean, not targetBean. A target
                // quantity that getQty2 reads as 0 counts as "1", so source "2" with target "0"
                // sums "2" and "1". The line is then recalculated at the source's own price.
                sourceBean.setActuralQty(PriceNumberHelper.sumQty(sourceBean.getActuralQty(), PriceNumberHelper.getQty2(targetBean.getActuralQty()) == 0 ? "1" : targetBean.getActuralQty()));
                DetailItemHelper.recalculate(sourceBean, sourceBean.getActuralPrice());
            }
        };
    }

    /**
     * Static entry point that still needs an instance, because the property check queries the
     * database through that model's dbManager.
     */
    public static boolean isPropertyBlocked(BaseTransferModel model, boolean showToast, DetailBean detailBean) {
        return model.checkPropertyBlocked(showToast, detailBean);
    }

    private boolean checkPropertyBlocked(boolean showToast, DetailBean detailBean) {
        // Pool-flag rules run before the item-type rules, so an item with pool flag 4 is reported
        // as a lease even if it is also a combo item. Pool flag 3 blocks only together with
        // control flag "1".
        if ("3".equals(detailBean.getPoolFlag()) && "1".equals(detailBean.getCtrlStockFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为联营不管库存商品");
            }

            return true;
        }

        if ("4".equals(detailBean.getPoolFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为租赁商品");
            }

            return true;
        }

        // A combo item (type "1") passes only when a SysSplitItemInOut row exists and its value is
        // "1". A missing row blocks it just like any other value. Each check opens a new session.
        if ("1".equals(detailBean.getItemType())) {
            QueryBuilder queryBuilder = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut");
            queryBuilder.where(condition, new WhereCondition[0]);
            SysSetting sysSetting = (SysSetting) queryBuilder.unique();
            if (sysSetting == null) {
                if (showToast) {
                    ToastUtils.showToastWithVibrator("此商品为组合商品");
                }

                return true;
            }

            if (!"1".equals(sysSetting.getSysVarValue())) {
                if (showToast) {
                    ToastUtils.showToastWithVibrator("此商品为组合商品");
                }

                return true;
            }
        } else if ("2".equals(detailBean.getItemType())) {
            QueryBuilder queryBuilder = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut");
            queryBuilder.where(condition, new WhereCondition[0]);
            SysSetting sysSetting = (SysSetting) queryBuilder.unique();

            if (sysSetting == null) {
                if (showToast) {
                    ToastUtils.showToastWithVibrator("此商品为拆分商品");
                }

                return true;
            }

            if (!"1".equals(sysSetting.getSysVarValue())) {
                if (showToast) {
                    ToastUtils.showToastWithVibrator("此商品为拆分商品");
                }

                return true;
            }
        } else if ("1".equals(detailBean.getGradeItem())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为等级商品");
            }

            return true;
        } else if ("1".equals(detailBean.getServesItemFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为服务商品");
            }

            return true;
        }

        // None of the rules matched, so the item may be transferred.
        return false;
    }

    /**
     * 生命周期拦截
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean showToast) {
        // Type code 4, where the sale model uses 3.
        return new ProductTypeInterceptor(4);
    }

    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean showToast) {
        // Wraps this model so the interceptor can run the property check with the caller's
        // showToast flag; the last argument is the fixed code 2.
        return new ModelCheckInterceptor(this, showToast, 2);
    }
}
