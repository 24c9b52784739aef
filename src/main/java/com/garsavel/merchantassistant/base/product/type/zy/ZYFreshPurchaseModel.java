/*
 * Decides whether the current user may use the DIAO_BO_DAN order kind in fresh purchasing. The
 * user's grant for that order kind is the starting answer. It is forced to false for certain
 * branch types unless the league flag setting is on.
 */
package com.garsavel.merchantassistant.base.product.type.zy;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.IInterface.IFreshPurchaseModel;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;

import app.config.AppSettings;
import app.defaults.AppHelper;

public class ZYFreshPurchaseModel implements IFreshPurchaseModel {
    @Override
    public boolean getDeliveryGrant() {
        boolean checkOrderView;
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        GrantUtils grantUtils = GrantUtils.getInstance();

        checkOrderView = grantUtils.checkOrderView(OrderKind.DIAO_BO_DAN.getOrderName()); //取得该用户的权限

        boolean isLeagueFlag = AppSettings.isDeliveryTransferInOutLeagueFlag();

        // A missing branch row or a null property is treated like property "3" or "5": each of
        // these forces false, but only while isLeagueFlag is off.
        if ((branchInfo == null || branchInfo.getProperty() == null || "3".equals(branchInfo.getProperty()) || "5".equals(branchInfo.getProperty())) && !isLeagueFlag) {
            checkOrderView = false;

        }
        return checkOrderView;
    }
}
