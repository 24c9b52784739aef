/*
 * Builds the data for printing labels: it fetches item print maps, discount-code and sort-order
 * print data, and label templates through the Api, returning RxJava Observables. Item print maps
 * are matched back to the detail rows they were requested for and kept in a detail-to-map table,
 * and each matched map also receives the detail's fresh flag. createPrintListMap then repeats each
 * selected row's stored map according to its quantity. handlerItemPrintData trims fields and, for
 * fresh items in kilogram units under a template with a catty type set, swaps the unit and halves
 * the listed prices. The table has to be filled before createPrintListMap or getPrintDataMap can
 * return anything.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetAttachmentDetailReq;
import com.garsavel.merchantassistant.net.request.GetItemPrintDataReq;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.model.LabelPrintModel;
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountId;
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderPrint;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;
import app.callbacks.DispatchingListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelPrintPresenter extends BaseViewModel {
    /**
     * Key under which each matched print map carries the detail's fresh flag;
     * saveDetailBeanMapping writes it only when absent and handlerItemPrintData reads it to decide
     * on unit conversion.
     */
    private static final String KEY_FreshFlag = "FreshFlag";
    /**
     * 详情条目标签数据集合映射
     */
    private final Map<DetailBean, Map<String, String>> detailBeanMapping = new HashMap<>();
    private final Api api;

    public LabelPrintPresenter(Api api) {
        this.api = api;
    }

    /**
     * 获取打印数据条目
     */
    public io.reactivex.Observable<List<Map<String, String>>> getItemPrintData(List<DetailBean> details, String sheetNo, String branchNo) {
        // The listener is attached with doOnNext, so it runs on each emitted list as a side effect
        // while the list passes downstream unchanged; it is built with this presenter and the same
        // details sent in the request.
        io.reactivex.Observable<List<Map<String, String>>> itemPrintData = api.getItemPrintData(new GetItemPrintDataReq(details, sheetNo, branchNo));
        DispatchingListener listener = new DispatchingListener(13, this, details);
        return itemPrintData.doOnNext(listener);
    }

    /**
     * 根据传入的打折码生成对应的打印数据
     * @param discountId 打折码id
     */
    public io.reactivex.Observable<HttpResult<BaseData1<Map<String, String>>>> getDiscountPrintData(String discountId) {
        PostDiscountId req = new PostDiscountId(discountId, null);
        // The discount id is wrapped with a null second field and sent under a fixed request name;
        // realUrl() of the same request object supplies the target URL.
        CommonRequest request = new CommonRequest<>("ma_pr_get_discount_printdata", req);
        return api.getDiscountCodeService().getDiscountCodePrintData(
                request.realUrl(),
                request
        );
    }

    /**
     * 获取拣货单打印数据
     * @param agrpGather 分拣汇总单号
     * @param pu_no      归属单头号码
     */
    public io.reactivex.Observable<HttpResult<BaseData1<Map<String, String>>>> getSortPrintData(
            String agrpGather,
            String pu_no,
            String printType
    ) {
        PostSortOrderPrint req = new PostSortOrderPrint(agrpGather, pu_no, printType);
        // Same pattern as the discount request: the three values go into PostSortOrderPrint, which
        // is wrapped under a fixed request name whose realUrl() gives the target.
        CommonRequest request = new CommonRequest<>("Ma_pr_get_AgrpGather_PuPrintData", req);
        return api.getSortService().getSortPrintData(request.realUrl(), request);
    }

    /**
     * 打印标签模板获取
     */
    public io.reactivex.Observable<TemplateBean> getAttachmentDetail(String downloadId) {
        GetAttachmentDetailReq req = new GetAttachmentDetailReq(downloadId);
        // Because the Observable is raw, whatever the mapper produces is returned as
        // Observable<TemplateBean> without a compile-time type check.
        io.reactivex.Observable detailObservable = api.getAttachmentDetailByHttpResult(req)
                .compose(RxNetUtils.ioMainWithSucceedStatus());
        SwitchDispatcher mapper = new SwitchDispatcher(27);
        return detailObservable.map(mapper);
    }

    /**
     * Public static entry to checkTemplateData: returns the result's data as a TemplateBean or
     * throws when it is null.
     */
    public static TemplateBean mapTemplateResult(HttpResult result) {
        return checkTemplateData(result);
    }

    /**
     * Static bridge that hands a server print list to the given presenter, which rebuilds its
     * detail-to-map table from it.
     */
    public static void dispatchItemPrintData(LabelPrintPresenter presenter, List details, List printMaps) {
        presenter.onItemPrintData(details, printMaps);
    }

    private static TemplateBean checkTemplateData(HttpResult result) {
        try {
            if (result.getData() == null) {
                // A null payload becomes a checked Exception, which sneakyThrow below rethrows
                // without wrapping.
                throw new Exception("\u6a21\u677f\u4e0b\u8f7d\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5!");
            }
            return (TemplateBean) result.getData();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler accept that the
            // method ends here. A payload that is not a TemplateBean fails the cast and surfaces
            // as a ClassCastException through the same path.
            throw sneakyThrow(thrown);
        }
    }

    private void onItemPrintData(List details, List printMaps) {
        saveDetailBeanMapping(details, printMaps);
    }

    /**
     * 下载附件
     */
    public io.reactivex.Observable<okhttp3.ResponseBody> downloadAttachment(String downloadId) {
        return api.downloadFile(downloadId);
    }

    /**
     * Pairs each detail with the first print map whose item id and sub-number both match after
     * erpTrim; when ErpVersionType.isYunFan() the map keys are code and barcode, otherwise ItemNo
     * and ItemSubNo.
     */
    private void saveDetailBeanMapping(List<DetailBean> details, List<Map<String, String>> printMaps) {
        String idKey = ErpVersionType.isYunFan() ? "code" : "ItemNo";
        String subNoKey = ErpVersionType.isYunFan() ? "barcode" : "ItemSubNo";
        // The table is cleared only when both lists are present; if printMaps is null, earlier
        // pairings stay and still go through the fresh-flag pass below.
        if (details != null && printMaps != null) {
            detailBeanMapping.clear();
            for (DetailBean detail : details) {
                for (Map<String, String> printBeans : printMaps) {
                    // TextUtils.equals treats two nulls as equal, so if erpTrim yields null on
                    // both sides the fields count as matching.
                    boolean matchId = TextUtils.equals(StringsKt.erpTrim(printBeans.get(idKey)),
                            StringsKt.erpTrim(detail.getItemId()));
                    boolean matchSub = TextUtils.equals(StringsKt.erpTrim(printBeans.get(subNoKey)),
                            StringsKt.erpTrim(detail.getItemSubno()));
                    if (matchId && matchSub) {
                        detailBeanMapping.put(detail, printBeans);
                        // The break keeps the first matching map; later maps for the same item are
                        // ignored.
                        break;
                    }
                }
            }
        }
        if (details != null) {
            for (DetailBean detail : details) {
                Map<String, String> printMap = detailBeanMapping.get(detail);
                // Writes into the server's map itself, and a FreshFlag the map already holds is
                // kept.
                if (printMap != null && !printMap.containsKey(KEY_FreshFlag)) {
                    printMap.put(KEY_FreshFlag, detail.getFreshFlag());
                }
            }
        }
    }

    /**
     * 是否需要执行“按斤打印”转换
     */
    private boolean shouldConvertUnit(String freshFlag, TemplateBean template, String unitNo) {
        // All five checks must pass; a null template, or a catty type that is empty or "0",
        // disables conversion whatever the unit.
        return DetailBean.isFresh(freshFlag) &&
                template != null &&
                !TextUtils.isEmpty(template.getCattyType()) &&
                !"0".equals(template.getCattyType()) &&
                isKilogramUnit(unitNo);
    }

    /**
     * 按斤打印单位转换
     * @param template 打印模板
     */
    private void convertUnitAndPrices(Map<String, String> allDatum, TemplateBean template) {
        // Both unit fields are overwritten with the template's catty unit text, even if only one
        // of them was present.
        allDatum.put("UnitNo", template.getCattyTypeStr());
        allDatum.put("unit_name", template.getCattyTypeStr());
        //零售单位价格修改
        convertPrice(allDatum, "SalePrice");
        convertPrice(allDatum, "VipPrice");
        convertPrice(allDatum, "VipPrice1");
        convertPrice(allDatum, "VipPrice2");
        convertPrice(allDatum, "SpecPrice");
        convertPrice(allDatum, "VipSpecPrice");
        convertPrice(allDatum, "PfPrice");
        //主子品
        convertPrice(allDatum, "retail_price");
        convertPrice(allDatum, "member_price");
    }

    /**
     * 对指定 key 的价格进行现有的“按斤打印”假设（除以 2 再格式化）
     */
    private void convertPrice(Map<String, String> allDatum, String key) {
        String rawPrice = allDatum.get(key);
        if (!TextUtils.isEmpty(rawPrice)) {
            double oldPrice = CommonUtils.parseDoubleSafe(rawPrice);
            // Example: a raw "12.50" parses to 12.5, halves to 6.25 and is stored via
            // formatDecimal(6.25, 2); empty or missing keys are left alone, so no key is added.
            double newPrice = oldPrice / 2.0;
            allDatum.put(key, CommonUtils.formatDecimal(newPrice, 2));
        }
    }

    /**
     * 判断单位是否需要按斤转换
     */
    private boolean isKilogramUnit(String unitNo) {
        // KG matches case-insensitively; the other two strings must match exactly, and no trimming
        // happens here.
        return "KG".equalsIgnoreCase(unitNo) ||
                "\u516c\u65a4".equals(unitNo) ||
                "\u5343\u514b".equals(unitNo);
    }

    /**
     * 处理打印商品条目数据
     * @param template 用于转换单位(标签模板管理中的单位)
     * @param allData  打印数据
     */
    public void handlerItemPrintData(TemplateBean template, List<Map<String, String>> allData) {
        if (allData == null || allData.isEmpty()) return;

        // Maps are changed in place; nothing is returned.
        for (Map<String, String> allDatum : allData) {
            // 去空格，防止 null 异常
            trimAndUpdateMapValue(allDatum, "OriginalItemId");
            trimAndUpdateMapValue(allDatum, "OriginalItemSubno");

            // 安全获取字段
            String unitNo = trimAndGetMapValue(allDatum, "UnitNo");
            // unit_name is consulted only when UnitNo is missing or blank after trimming.
            if (TextUtils.isEmpty(unitNo)) {
                unitNo = trimAndGetMapValue(allDatum, "unit_name");
            }

            // The value is normally the one saveDetailBeanMapping copied from the detail; a map
            // without the key gives an empty string here.
            String freshFlag = trimAndGetMapValue(allDatum, KEY_FreshFlag);

            // 唯一判断点
            if (shouldConvertUnit(freshFlag, template, unitNo)) {
                convertUnitAndPrices(allDatum, template);
            }
        }
    }

    /**
     * 将字符串字段去掉前后空格后更新回 map
     */
    private void trimAndUpdateMapValue(Map<String, String> allDatum, String key) {
        allDatum.put(key, trimAndGetMapValue(allDatum, key));
    }

    /**
     * 安全获取并去除字符串首尾空格
     */
    private String trimAndGetMapValue(Map<String, String> allDatum, String key) {
        String value = allDatum.get(key);
        if (value == null) {
            return "";
        }
        return value.trim();
    }

    /**
     * 根据条目数量,组装打印数据
     */
    public List<Map<String, String>> createPrintListMap(List<DetailBean> selectDetailLists) {

        ArrayList<Map<String, String>> arrays = new ArrayList<>();

        if (selectDetailLists != null) {
            for (DetailBean detailBean : selectDetailLists) {

                // Only rows marked selected and already paired in the table produce entries;
                // others are skipped silently.
                if (detailBean.isSelect()) {
                    Map<String, String> map = getPrintDataMap(detailBean);
                    if (map != null) {
                        double qty = PriceNumberHelper.getQty2(detailBean.getActuralQty());
                        // The double quantity drives the loop, so a fraction rounds up: 2.5 adds
                        // the map three times, while 0 or less adds none. Every entry is the same
                        // map object, so editing one edits all.
                        for (int i = 0; i < qty; i++) {
                            arrays.add(map);
                        }
                    }
                }
            }
        }

        return arrays;
    }

    public Map<String, String> getPrintDataMap(DetailBean detailBean) {
        if (detailBean != null) {
            // Returns the table's own map, not a copy.
            return detailBeanMapping.get(detailBean);
        }
        return null;
    }

    //区分是否有会员价
    public boolean isHaveVipPrice(Map<String, String> allDatum) {
        if (allDatum == null) return false;
        double salePrice = CommonUtils.parseDoubleSafe(allDatum.get(LabelPrintModel.getSalePriceKey()));
        double vip0 = CommonUtils.parseDoubleSafe(allDatum.get(LabelPrintModel.getVipPriceKey()));
        // A zero member price counts as the sale price. Example: sale 10 with VipPrice 0,
        // VipPrice1 0 and VipPrice2 8 gives 10, 10 and 8, so the result is true; all three zero
        // gives false.
        double vip0Final = vip0 == 0.0 ? salePrice : vip0;
        double vip1 = CommonUtils.parseDoubleSafe(allDatum.get("VipPrice1"));
        double vip1Final = vip1 == 0.0 ? salePrice : vip1;
        double vip2 = CommonUtils.parseDoubleSafe(allDatum.get("VipPrice2"));
        double vip2Final = vip2 == 0.0 ? salePrice : vip2;

        if (salePrice == vip0Final && salePrice == vip1Final && salePrice == vip2Final) {
            return false;
        }
        return true;
    }

    public boolean haveSpecialPrice(Map<String, String> allDatum) {
        if (allDatum == null) return false;
        // Only the exact string "1" counts; null, blank or any other value gives false.
        return "1".equals(allDatum.get("SpecFlag"));
    }

    // 不声明受检异常地抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so this cast is not checked at run time and the original throwable,
        // checked or not, is thrown unchanged.
        throw (T) thrown;
    }

}
