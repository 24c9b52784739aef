/*
 * Reports whether the current user may use delivery-out from this shop. That requires view
 * permission on the delivery-out order kind and a branch record for the current shop whose
 * dispatching flag is "1".
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import app.defaults.AppHelper;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.IInterface.IFreshPurchaseModel;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;

public class BaseFreshPurchaseModel extends AbsModel implements IFreshPurchaseModel {


    public BaseFreshPurchaseModel(Context context) {
        super(context);
    }

    @Override
    public boolean getDeliveryGrant() {
        // The permission check runs first, so the branch lookup only happens for users who can
        // view delivery-out orders. If either step fails, the result is false.
        if (GrantUtils.getInstance().checkOrderView(OrderKind.PEISONGCHUKU.getOrderName())) {
            BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
            if (null != branchInfo) {
                return "1".equals(branchInfo.getDispatching());
            }
        }
        return false;
    }
}
