/*
 * Builds and runs the order-detail request for an order detail screen as an RxJava Observable. The
 * nested Builder collects the screen's AppContext, port and sheet identifiers, and build() copies
 * them into final fields. appContext must be set before api() or api2(), since both dereference it
 * at once. Both flag the request as invoked on the screen's ApiRequestState, send an
 * OrderDetaiReq, and pass each HttpResult to a parser. The parser trims each DetailBean's code
 * fields, flags the load as succeeded and emits the list, or emits a CodeException. api() treats
 * an empty list as an error; api2() accepts it.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.exception.CodeException;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import app.util.CommonUtils;

@Deprecated
public class GetOrderDetailAPIHelper {
    /**
     * Filled lazily from GlobeUtil.api on the first request and reused after.
     */
    private Api api;
    private final AppContext<? extends BaseOrderDetailAty> appContext;
    private final String port;
    private final String sheetNo;
    private final String sheetId;
    private final String sheetType;
    private final String branchIdDb;

    private GetOrderDetailAPIHelper(Builder builder) {
        appContext = builder.appContext;
        port = builder.port;
        sheetNo = builder.sheetNo;
        sheetId = builder.sheetId;
        sheetType = builder.sheetType;
        branchIdDb = builder.branchIdDb;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 返回数据为空时按错误处理
     */
    private ObservableSource parseDetailResult(HttpResult result) {
        // The succeed flag is set only when data is present. A successful but null or empty list
        // becomes an error with the message 返回数据为空, and a failed result becomes a CodeException
        // built from it.
        if (ApiResultUtils.isSucceeded(result)) {
            if (result.getData() != null && !((List) result.getData()).isEmpty()) {
                //去除编码字段首尾空格
                for (DetailBean bean : (List<DetailBean>) result.getData()) {
                    // Trimming keeps later comparisons on item, sub number, supplier, unit and
                    // class codes from failing on surrounding spaces.
                    bean.setItemId(CommonUtils.trimNullToEmpty(bean.getItemId()));
                    bean.setItemSubno(CommonUtils.trimNullToEmpty(bean.getItemSubno()));
                    bean.setSupNo(CommonUtils.trimNullToEmpty(bean.getSupNo()));
                    bean.setUnitNo(CommonUtils.trimNullToEmpty(bean.getUnitNo()));
                    bean.setItemClsId(CommonUtils.trimNullToEmpty(bean.getItemClsId()));
                }
                appContext.getContext().getApiRequestState().setLoadOrderDetailSucceed(true);
                return RxNetUtils.createData((List) result.getData());
            }
            return Observable.error(new CodeException("返回数据为空"));
        }
        return Observable.error(new CodeException(result));
    }

    private ObservableSource parseDetailResultWithoutEmptyCheck(HttpResult result) {
        if (ApiResultUtils.isSucceeded(result)) {
            // A null list is treated as empty, so success always emits a list and sets the succeed
            // flag.
            List<DetailBean> data = result.getData() != null ? (List<DetailBean>) result.getData() : new ArrayList<>();
            //去除编码字段首尾空格
            for (DetailBean bean : data) {
                bean.setItemId(CommonUtils.trimNullToEmpty(bean.getItemId()));
                bean.setItemSubno(CommonUtils.trimNullToEmpty(bean.getItemSubno()));
                bean.setSupNo(CommonUtils.trimNullToEmpty(bean.getSupNo()));
                bean.setUnitNo(CommonUtils.trimNullToEmpty(bean.getUnitNo()));
                bean.setItemClsId(CommonUtils.trimNullToEmpty(bean.getItemClsId()));
            }
            appContext.getContext().getApiRequestState().setLoadOrderDetailSucceed(true);
            return RxNetUtils.createData((List) data);
        }
        return Observable.error(new CodeException(result));
    }

    public Observable<List<DetailBean>> api() {
        appContext.getContext().getApiRequestState().setInvokeOrderDetailRequest(true);
        if (api == null) {
            api = GlobeUtil.api;
        }
        OrderDetaiReq req = new OrderDetaiReq();
        req.SheetNo = sheetNo;
        req.SheetId = sheetId;
        // The type is sent only when non-empty, and BranchIdDb only when non-empty and the ERP is
        // YunFan or YuYun.
        if (!TextUtils.isEmpty(sheetType)) {
            req.SheetType = sheetType;
        }
        if (!TextUtils.isEmpty(branchIdDb) && ErpVersionType.isYunFanOrYuYun()) {
            req.BranchIdDb = branchIdDb;
        }
        // Integer.MAX_VALUE lifts flatMap's limit on concurrently subscribed inner sources.
        return api.getOrderDetai2(port, req).flatMap(this::parseDetailResult, Integer.MAX_VALUE);
    }

    public Observable<List<DetailBean>> api2() {
        appContext.getContext().getApiRequestState().setInvokeOrderDetailRequest(true);
        if (api == null) {
            api = GlobeUtil.api;
        }
        OrderDetaiReq req = new OrderDetaiReq();
        req.SheetNo = sheetNo;
        req.SheetId = sheetId;
        // Only sheet number and ID are sent here, without type or branch.
        return api.getOrderDetai3(port, req).flatMap(this::parseDetailResultWithoutEmptyCheck, Integer.MAX_VALUE);
    }

    public static final class Builder {
        private AppContext<? extends BaseOrderDetailAty> appContext;
        private String branchIdDb;
        private String port;
        private String sheetId;
        private String sheetType;
        /**
         * sheetNo defaults to empty; the other fields stay null until set.
         */
        private String sheetNo = "";

        private Builder() {
        }

        public Builder appContext(AppContext<? extends BaseOrderDetailAty> appContext) {
            this.appContext = appContext;
            return this;
        }

        public Builder branchIdDb(String branchIdDb) {
            this.branchIdDb = branchIdDb;
            return this;
        }

        public GetOrderDetailAPIHelper build() {
            return new GetOrderDetailAPIHelper(this);
        }

        public Builder port(String port) {
            this.port = port;
            return this;
        }

        public Builder sheetId(String sheetId) {
            this.sheetId = sheetId;
            return this;
        }

        public Builder sheetNo(String sheetNo) {
            this.sheetNo = sheetNo;
            return this;
        }

        public Builder sheetType(String sheetType) {
            this.sheetType = sheetType;
            return this;
        }
    }

}
