// Stand-in for the cash-box payment SDK's client (com.torderel.cashbox.minisdk, R8 name b_2): y0
// gives the client, A0 signs in, F0 pays by card, t0 repeals a card order; an instance made with
// (kind, flag) carries the trade numbers of a repeal. No cash box is here: sign-in and every trade
// fail, so nothing is paid.
package com.torderel.cashbox.minisdk;

import android.content.Context;

import app.parcel2.StringMapParcel;
import cashbox.AuthCallback;
import cashbox.TradeCallback;
import cashboxmodel.ResultInfo;
import com.torderel.cashbox.minisdk.model.Config;

public final class b_2 {
    private static b_2 client;
    public final int kind;
    public final boolean flag;
    /** Cash-box trade number of the order to repeal. */
    public String b;
    /** Merchant trade number of the order to repeal. */
    public String c_2;

    public b_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public static synchronized b_2 y0(Context context) {
        if (client == null) {
            client = new b_2(0, false);
        }
        return client;
    }

    private static ResultInfo absent() {
        return new ResultInfo("0003", "cash box not present");
    }

    public void A0(Config config, AuthCallback callback) {
        callback.onAuthFail(absent());
    }

    public void F0(PayType payType, String amount, String tradeNo, String transactionId, SignType signType,
                   String sign, StringMapParcel extra, TradeCallback callback) {
        callback.onTradeFail(absent());
    }

    public void t0(String amount, String transactionId, String sign, SignType signType, b_2 tradeInfo,
                   StringMapParcel extra, TradeCallback callback) {
        callback.onTradeFail(absent());
    }
}
