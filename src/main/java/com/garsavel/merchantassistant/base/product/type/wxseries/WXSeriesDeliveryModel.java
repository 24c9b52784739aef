/*
 * Decides whether delivery screens should show a price, using a branch property and, in one case,
 * a system setting read from the local greenDAO database. The constructor only hands the context
 * to BaseDeliveryModel, and the static check needs no instance.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import android.content.Context;

import app.db.ToStringBuilderHelper;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.base.BaseDeliveryModel;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class WXSeriesDeliveryModel extends BaseDeliveryModel implements IDeliveryModel {

    public WXSeriesDeliveryModel(Context context) {
        super(context);
    }


    /**
     * Returns false only when all of these hold: the branch is non-null, ErpVersionType.isWaXiao()
     * is true, the property is "4", and the DeliveryBaseprice setting is not one of "0" to "3".
     * Every other path returns true, including a null branch.
     */
    public static boolean showDeliveryPrice(BranchInfo mBranchInfo) {
        if (null != mBranchInfo && ErpVersionType.isWaXiao()) {
            if ("4".equals(mBranchInfo.getProperty())) {
                QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
                WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("DeliveryBaseprice");
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                // unique() expects at most one matching row, and its result is used directly, so a
                // missing row raises NullPointerException here.
                String deliveryBaseprice = ((SysSetting) queryBuilder.unique()).getSysVarValue();

                // For example, a setting of "2" yields true, while "5" or null yields false.
                return "0".equals(deliveryBaseprice) || "1".equals(deliveryBaseprice)
                        || "2".equals(deliveryBaseprice) || "3".equals(deliveryBaseprice);
            }
        }

        return true;
    }

}
