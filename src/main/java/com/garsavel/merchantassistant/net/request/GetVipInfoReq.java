/*
 * Mutable request carrying a single lookup value, VipNo, which stays null until setVipNo is
 * called.
 */
package com.garsavel.merchantassistant.net.request;

public class GetVipInfoReq extends RowBaseReq {
    /**
     * VipNo  手机号或会员卡号
     */
    private String VipNo;

    public String getVipNo() {
        return VipNo;
    }

    public void setVipNo(String vipNo) {
        VipNo = vipNo;
    }
}
