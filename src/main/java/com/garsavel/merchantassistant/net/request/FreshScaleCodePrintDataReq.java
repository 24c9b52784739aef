/*
 * Builds a string map of print data for one weighed fresh item. It fills every key from a sheet,
 * branch, supplier, detail row and two weight values. Each variable value passes through safe, so
 * the six-argument constructor puts no null values, only text or empty strings.
 */
package com.garsavel.merchantassistant.net.request;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FreshScaleCodePrintDataReq extends HashMap<String, String> implements Serializable {
    /**
     * Maps input that CommonUtils.isNullOrBlank accepts to the empty string and returns anything
     * else unchanged.
     */
    private String safe(String safeStr) {
        return CommonUtils.isNullOrBlank(safeStr) ? "" : safeStr;
    }

    public FreshScaleCodePrintDataReq(String mSheetNo,
                                      String mBranchNo,
                                      String mSupNo,
                                      DetailBean mDetailBean,
                                      String weight,
                                      String count) {
        put("SheetNo", safe(mSheetNo));
        put("BranchNo", safe(mBranchNo));
        put("SupNo", safe(mSupNo));
        // With a null detail, every item key gets the empty string, so a call with only sheet,
        // branch, supplier and weights still yields the full key set.
        put("ItemId", mDetailBean == null ? "" : safe(mDetailBean.getItemId()));
        put("ItemSubNo", mDetailBean == null ? "" : safe(mDetailBean.getItemSubno()));
        put("ItemName", mDetailBean == null ? "" : safe(mDetailBean.getItemName()));
        put("ItemMemo", mDetailBean == null ? "" : safe(mDetailBean.getMemo()));
        put("UnitNo", mDetailBean == null ? "" : safe(mDetailBean.getUnitNo()));
        put("OriginalPrice", mDetailBean == null ? "" : safe(mDetailBean.getActuralPrice()));
        put("SalePrice", mDetailBean == null ? "" : safe(mDetailBean.getRetailPrice()));
        // weight fills both OriginalQty and sourceWeight, while count goes under the key weight.
        // For example, weight "1.25" and count "3" give OriginalQty "1.25", sourceWeight "1.25"
        // and weight "3".
        put("OriginalQty", safe(weight));//这里的原始量是称重重量
        put("OriginalAmount", mDetailBean == null ? "" : safe(mDetailBean.getSubAmt()));
        // The print time is taken once here, to the minute, in the device's default locale.
        // SimpleDateFormat is not thread-safe, and creating one per call keeps it unshared.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        put("PrintDate", sDateFormat.format(new Date()));
        put("PrintNumber", "1");
        put("DiscountType", "0");
        put("FreshFlag", "2");
        put("LocalFreshFlag", mDetailBean == null ? "" : safe(mDetailBean.getFreshFlag()));
        put("ProductDate", mDetailBean == null ? "" : safe(mDetailBean.getProductDate()));
        put("detailId", mDetailBean == null ? "" : safe(mDetailBean.getDetailId()));
        put("weight", safe(count));
        put("sourceWeight", safe(weight));//这里的称重是称重质量
    }

    /**
     * Creates an empty map with none of the keys above.
     */
    public FreshScaleCodePrintDataReq() {
    }
}
