/*
 * Wraps a stock query in a CommonRequest that carries a fixed procedure name and sends it through
 * StockQueryModel. Each response is reduced to its DATA_1 list of StockBean rows, and the caller
 * owns subscription and threading.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.StockQueryReq;
import com.garsavel.merchantassistant.net.request.StockQueryResp;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.ui.mvp.model.StockQueryModel;

import java.util.List;

public class StockQueryPresenter extends BaseViewModel {

    private final StockQueryModel model;

    public StockQueryPresenter(StockQueryModel model) {
        this.model = model;
    }

    //商品库存查询
    public io.reactivex.Observable<List<StockBean>> getInfo(StockQueryReq stockQueryReq) {
        CommonRequest<StockQueryReq> commonRequest =
                new CommonRequest<>("ma_pr_report_itemstock", stockQueryReq);

        // RxJava 2 map does not accept null, so a response whose getDATA_1 returns null makes the
        // stream signal an error instead of emitting.
        return model.getStock(commonRequest).map(StockQueryResp::getDATA_1);
    }

}
