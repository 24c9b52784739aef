// Stand-in for the cash-box payment SDK's trade callback (cashbox.TradeCallback).
package cashbox;

import app.parcel2.StringMapParcel;
import cashboxmodel.ResultInfo;
import cashboxmodel.SignImage;

public interface TradeCallback {
    void onTradeFail(ResultInfo info);

    void onTradeSuccess(StringMapParcel map);

    void onTradeSuccessWithSign(StringMapParcel map, SignImage signImage);
}
