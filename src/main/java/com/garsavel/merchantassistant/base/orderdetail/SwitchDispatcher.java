/*
 * A single object that stands in for many small callbacks across the app: RxJava Consumer,
 * Function, BiFunction and Predicate, plus Convert, ITotalItemCountGet and OnSuccessListener. Each
 * method switches on the selector given at construction, casts its argument to the type that
 * branch expects, and then forwards it or extracts a value from it. No case label appears in more
 * than one method's switch, so each selector value belongs to one method. Every switch has a
 * default, so an unlisted selector runs that default branch and throws ClassCastException if the
 * value has a different type.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import com.garsavel.merchantassistant.base.provider.OrderDetailListViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.ITotalItemCountGet;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchInfo;
import logging.AppLog;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult;
import com.garsavel.merchantassistant.net.request.GoodsPriceTypeResponse;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp;
import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetCounterGrantResp;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierResponse;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierSupListResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponse;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardResp;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel;
import com.garsavel.merchantassistant.ui.mvp.model.MainModel;
import com.garsavel.merchantassistant.ui.mvp.model.SaleModel;
import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;
import com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelEditPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.util.List;

import io.reactivex.functions.Predicate;

// selector 决定各回调方法执行的逻辑
public final class SwitchDispatcher implements io.reactivex.functions.Consumer, ITotalItemCountGet, io.reactivex.functions.Function, Convert, Predicate, OnSuccessListener, io.reactivex.functions.BiFunction {
    /**
     * The only state, fixed at construction, so an instance always takes the same branch in each
     * method.
     */
    public final int selector;

    public SwitchDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object obj) {
        // Selectors 0, 2, 3, 9 and the default treat the value as a Throwable and log it; 4 and 17
        // expect a List, 8 a GetSystemSetResponse, and 11 a Disposable.
        switch (this.selector) {
            case 0:
                ExceptionLogKt.logFile((Throwable) obj);
                return;
            case 2:
                WaiMaiLoopService.logLoopErrorMessage((Throwable) obj);
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4:
                DownloadBranchInfo.matchCurrentBranch((List) obj);
                return;
            // Selectors 5 and 6 log the same message with the downloaded list's size; an empty
            // list logs 0.
            case 5:
                AppLog.info("DownloadItemPrice-->表名=itemprice|本次下载条数=" + ((List) obj).size());
                return;
            case 6:
                AppLog.info("DownloadItemPrice-->表名=itemprice|本次下载条数=" + ((List) obj).size());
                return;
            case 8:
                Api.dispatchSystemSet((GetSystemSetResponse) obj);
                return;
            case 9:
                AppLog.error("位置上报失败：" + ((Throwable) obj).getMessage());
                return;
            case 11:
                ShopCartHelper.ignoreShopCartPrice((io.reactivex.disposables.Disposable) obj);
                return;
            case 17:
                MainModel.applyYunShangSettings((List) obj);
                return;
            default:
                UpLoadOrderModel.logUploadTickError((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object response) {
        // Selectors 7, 12, 14, 21 and 25 unwrap a response by returning its getDATA_1 value; 16
        // and 20 hand the mapping to a model method. Any other value is treated as an HttpResult
        // for the label template mapping.
        switch (this.selector) {
            case 7:
                return ((GoodsPriceTypeResponse) response).getDATA_1();
            case 12:
                return ((GetMoreSupplierResponse) response).getDATA_1();
            case 14:
                return ((GetReportItemPurchaseResponse) response).getDATA_1();
            case 16:
                return GoodsQueryModel.getFirstReportItemSaleData((GetReportItemSaleResponse) response);
            case 20:
                return SaleModel.convertGiftCardVips((GiftCardResp) response);
            case 21:
                return ((GetMoreSupplierSupListResponse) response).getDATA_1();
            case 25:
                return ((ShengxianCartShopResp) response).getDATA_1();
            default:
                return LabelPrintPresenter.mapTemplateResult((HttpResult) response);
        }
    }

    @Override
    public final boolean test(Object response) {
        // Selector 13 tests a purchase report response; every other selector tests a sale report
        // response, so a purchase response given under another selector fails the cast.
        boolean hasReportData;
        switch (this.selector) {
            case 13:
                hasReportData = GoodsQueryModel.hasReportItemPurchaseData((GetReportItemPurchaseResponse) response);
                break;
            default:
                hasReportData = GoodsQueryModel.hasReportItemSaleData((GetReportItemSaleResponse) response);
                break;
        }
        return hasReportData;
    }

    @Override // com.garsavel.merchantassistant.util.convert.Convert
    public final Object convert(Object item) {
        // Ignores the selector: every instance returns the item's math quantity, so the item must
        // implement MathDifferenceHelper2.IMath.
        return ((MathDifferenceHelper2.IMath) item).getMathQty();
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.ITotalItemCountGet
    public int countGet(Object detailBean) {
        // Also ignores the selector; the count for one DetailBean comes straight from
        // OrderDetailListViewProvider.countOne.
        return OrderDetailListViewProvider.countOne((DetailBean) detailBean);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object obj) {
        // Selector 18 saves a String cash id, 19 handles a data protection result, 24 caches a
        // counter grant, and 28 passes its result to saveOrganNo. Any other selector expects a
        // GetSystemSetResponse.
        switch (this.selector) {
            case 18:
                MainModel.saveCashId((String) obj);
                return;
            case 19:
                MainModel.handleDataProtectionResult((DataProtectionResBean) obj);
                return;
            case 24:
                FormCategoryPresenter.cacheCounterGrant((GetCounterGrantResp) obj);
                return;
            case 28:
                MainPresenter.saveOrganNo((YunShangApiHttpResult) obj);
                return;
            default:
                MainPresenter.saveDisCodeReduceSetting((GetSystemSetResponse) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Selector 23 combines a VIP detail response with a List through fillOperatorNameInternal.
        // Any other selector pairs two values with createStringPair, so both must be Strings or
        // null.
        switch (this.selector) {
            case 23:
                return AddVipPresenter.fillOperatorNameInternal((GetVipDetailResp) obj, (List) obj2);
            default:
                return LabelEditPresenter.createStringPair((String) obj, (String) obj2);
        }
    }
}
