/*
 * Provides the add-item checks used by the inventory screens. The property interceptor rejects
 * composite items (item type "1") and split items (item type "2") unless the "SysSplitItemInOut"
 * system setting is "1". The lifecycle interceptor rejects items in blocked lifecycle states. Each
 * check returns true to reject an item and can show a vibrating toast.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BaseInventoryKeeperModel extends AbsModel implements InventoryKeeperModel {

    public BaseInventoryKeeperModel(Context context) {
        super(context);
    }

    /**
     * Item types other than "1" and "2" always pass. For type "1" (composite) and type "2"
     * (split), the item is accepted only when the SysSplitItemInOut setting exists with value "1".
     * A missing setting, or any other value, rejects the item and shows the matching toast when
     * showToastWithVibrator is true.
     */
    boolean checkItemPropertyFor(boolean showToastWithVibrator, DetailBean itemBean) {
        boolean isInvalid = false;

        if ("1".equals(itemBean.getItemType())) {
            // This reads the setting through dbManager.getNewSession() rather than through the
            // inherited daoSession.
            QueryBuilder queryBuilder = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut");
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            SysSetting categroyAuthSettings = (SysSetting) queryBuilder.unique();
            if (categroyAuthSettings != null) {
                // A setting row with a null value would throw a NullPointerException here. The
                // empty branch means the item is accepted.
                if (categroyAuthSettings.getSysVarValue().equals("1")) {

                } else {
                    isInvalid = true;
                    if (showToastWithVibrator) {
                        ToastUtils.showToastWithVibrator("此商品为组合商品");
                    }
                }
            } else {
                isInvalid = true;
                if (showToastWithVibrator) {
                    ToastUtils.showToastWithVibrator("此商品为组合商品");
                }
            }
        } else if ("2".equals(itemBean.getItemType())) {
            QueryBuilder queryBuilder = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut");
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            SysSetting categroyAuthSettings = (SysSetting) queryBuilder.unique();
            if (categroyAuthSettings != null) {
                if (categroyAuthSettings.getSysVarValue().equals("1")) {

                } else {
                    isInvalid = true;
                    if (showToastWithVibrator) {
                        ToastUtils.showToastWithVibrator("此商品为拆分商品");
                    }
                }
            } else {
                isInvalid = true;
                if (showToastWithVibrator) {
                    ToastUtils.showToastWithVibrator("此商品为拆分商品");
                }
            }
        }

        return isInvalid;

    }

    /**
     * WSH, TY and YSC are always rejected, and TT is rejected unless
     * ErpVersionType.isYunFanOrYuYun() is true. When an item is rejected, a toast with its name
     * and state is always shown.
     */
    static boolean checkItemLifeCycle(DetailBean itemBean) {
        boolean isInvalid = false;
        LifeCycle lifeCycle = LifeCycle.create(itemBean.getLifecycleFlag());
        isInvalid = lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC;
        if (!ErpVersionType.isYunFanOrYuYun()) {
            isInvalid = isInvalid || lifeCycle == LifeCycle.TT;
        }
        if (isInvalid) {
            ToastUtils.showToastWithVibrator("【" + itemBean.getItemName() + "】状态为:" + LifeCycle.create(itemBean.getLifecycleFlag()).toString());
        }
        return isInvalid;
    }

    /**
     * showToastWithVibrator is not used here, so the toast depends only on whether the item is
     * rejected.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean showToastWithVibrator) {
        return bean -> checkItemLifeCycle(bean);
    }


    /**
     * Unlike the lifecycle interceptor, this one passes showToastWithVibrator through, so the
     * caller decides whether the property toasts are shown.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean showToastWithVibrator) {
        return bean -> checkItemPropertyFor(showToastWithVibrator, bean);
    }













}
