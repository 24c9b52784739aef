/*
 * Procurement model for YuYun that rewrites the branch argument of each price and supplier query
 * through YuYunFactory.getShopId, then hands the call otherwise unchanged to BaseProcurementModel.
 * The factory also gives it a YuYunBasePriceGet, so the price getter it holds maps branch ids as
 * well.
 */
package com.garsavel.merchantassistant.base.product.type.yuyun;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.base.BaseProcurementModel;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public class YuYunProcurementModel extends BaseProcurementModel {
    public YuYunProcurementModel(Context context, IBasePriceGet iBasePriceGet) {
        super(context, iBasePriceGet);
    }

    @Override
    public double getProcurementPrice(String itemCode, String order, String units, String upBranchId, String unitType) {
        // A null or empty upBranchId comes back from getShopId unchanged, so the base method then
        // sees the same value it would see without this override.
        String shopCode = YuYunFactory.getShopId(upBranchId);
        return super.getProcurementPrice(itemCode, order, units, shopCode, unitType);
    }

    @Override
    public Price getPrice(String itemCode, String order, String units, String upBranchId, String unitType) {
        String shopCode = YuYunFactory.getShopId(upBranchId);
        return super.getPrice(itemCode, order, units, shopCode, unitType);
    }

    @Override
    public double getStockPrice(String itemCode, String order, String units, String upBranchId, String unitType) {

        String shopCode = YuYunFactory.getShopId(upBranchId);
        return super.getStockPrice(itemCode, order, units, shopCode, unitType);
    }

    @Override
    public List<SupPriceBean> GetShopSup(String itemCode, String units, String barcode, String tradeType, String upBranchId) {
        // Only the branch id changes; item code, units, barcode and trade type reach the base
        // supplier lookup exactly as given.
        String shopCode = YuYunFactory.getShopId(upBranchId);
        return super.GetShopSup(itemCode, units, barcode, tradeType, shopCode);
    }

    @Override
    public List<SupPriceBean> GetSup(DetailBean billDetBean, String upBranchId) {
        // The bill detail passes through untouched; only the branch id is remapped before the
        // supplier lookup.
        String shopCode = YuYunFactory.getShopId(upBranchId);
        return super.GetSup(billDetBean, shopCode);
    }
}
