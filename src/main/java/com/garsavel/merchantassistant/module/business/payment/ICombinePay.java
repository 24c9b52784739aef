/*
 * Contract for a checkout that combines several payment kinds on one sheet. It has one entry
 * method per kind, each fed a PayBean, plus accessors for the coupon-consumption and
 * delete-repay-order requests and a setter for member info.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;

import java.util.List;

public interface ICombinePay {

    String getSheetNo();

    /**
     * Interface fields are implicitly public static final, so these display names are shared
     * constants rather than per-instance state.
     */
    String cashPayName = "现金支付";
    String vipPayName = "会员卡";
    String douyinCouponPayName = "抖音券";
    String xddPayName = "享钱支付";
    String otherPayName = "其他支付";
    String discountPayName = "整单折让";
    String couponPayName = "优惠券";
    String integralPayName = "积分支付";
    String roundPayName = "自动抹零";

    void cashPay(PayBean payBean);

    void vipPay(PayBean payBean);

    void xddPay(PayBean payBean);

    void otherPay(PayBean payBean);

    void discountPay(PayBean payBean);

    void changePay(PayBean payBean);

    void roundPay(PayBean payBean);

    void couponPay(PayBean payBean);

    void integralPay(PayBean payBean);

    MultiConsumeCouponAfterReq getMultiConsumeCouponAfter();

    List<DeleteRePayOrderReqVo> getDelRePayOrderReqVos();

    void setVipInfo(VipInfoResp vipInfoResp);
}
