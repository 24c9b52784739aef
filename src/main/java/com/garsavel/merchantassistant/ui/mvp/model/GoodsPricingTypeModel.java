/*
 * Answers two questions for the pricing-type screen: which price types the server allows, and
 * whether the logged-in operator is restricted to particular branches. The first is a call on the
 * Api. The second reads the locally stored operator record for the current session's operator id.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import io.reactivex.exceptions.UserSession;
import app.util3.BaseModel;
import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingTypeContract;

import java.util.List;

public class GoodsPricingTypeModel extends BaseModel implements GoodsPricingTypeContract.Model {
    Api mApi;

    public GoodsPricingTypeModel(Api mApi) {
        this.mApi = mApi;
    }

    @Override
    public Observable<List<GoodsPriceType>> getAgencyAuthority(boolean isNeedAll) {
        // The flag is sent to the server as 1 or 0, not as a boolean.
        return mApi.getAgencyAuthority(isNeedAll ? 1 : 0);
    }

    /**
     * An empty grantBranch means the login operator is not limited to given branches.
     */
    @Override
    public boolean loginOperateHaveSpecifyBranch() {
        // A missing operator record also returns false, the same answer as an empty grant list.
        Operator operator = OperatorHelper.getOperator(UserSession.getOperId());
        return operator != null && !TextUtils.isEmpty(operator.getGrantBranch());
    }
}
