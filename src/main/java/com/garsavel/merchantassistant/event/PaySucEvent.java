/*
 * Mutable holder for a finished payment, with a recharge flag, the change amount and the list of
 * payment detail records, all public fields set directly by whoever builds it.
 */
package com.garsavel.merchantassistant.event;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import java.util.List;

public class PaySucEvent {
    public boolean isRecharge;
    public double giveChangePrice;//找零
    public List<PosPayssDetailBean> payMents;//支付方式

    @Override
    public String toString() {
        return "PaySucEvent{" +
                "isRecharge=" + isRecharge +
                ", giveChangePrice=" + giveChangePrice +
                ", payMents=" + payMents +
                '}';
    }
}
