/*
 * Wraps another price getter and forwards every price query to it. Branch-based arguments are
 * first passed through YuYunFactory.getShopId, so a branch whose property is "8" is priced under
 * its parent branch. Lookups by item code alone, and getUnitPrice, go through unchanged.
 */
package com.garsavel.merchantassistant.base.product.type.yuyun;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.Item;

import java.util.LinkedHashMap;
import java.util.List;

public class YuYunBasePriceGet implements IBasePriceGet {
    /**
     * The delegate that does the actual price lookup; YuYunFactory supplies a BasePriceGet here,
     * and every method in this class ends in one call to it.
     */
    private final IBasePriceGet iBasePriceGet;

    public YuYunBasePriceGet(IBasePriceGet iBasePriceGet) {
        this.iBasePriceGet = iBasePriceGet;
    }

    @Override
    public Price getBasePrice(String itemCode, String quid, String unit, String branchId) {
        return iBasePriceGet.getBasePrice(itemCode, quid, unit, YuYunFactory.getShopId(branchId));
    }

    @Override
    public Price getBranchOrInfoPrice(String itemCode, String unit, String branchId) {
        return iBasePriceGet.getBranchOrInfoPrice(itemCode, unit, YuYunFactory.getShopId(branchId));
    }

    @Override
    public Price getBranchPrice(String itemCode, String unit, String branchId) {
        return iBasePriceGet.getBranchPrice(itemCode, unit, YuYunFactory.getShopId(branchId));
    }

    @Override
    public Price getInfoPrice(String itemCode) {
        return iBasePriceGet.getInfoPrice(itemCode);
    }

    @Override
    public LinkedHashMap<Item, Price> getPriceList(List<Item> itemList, String frontBranch) {
        return iBasePriceGet.getPriceList(itemList, YuYunFactory.getShopId(frontBranch));
    }

    /**
     * Unlike the other branch-based methods, this one hands branchId to the delegate without
     * mapping it through getShopId.
     */
    @Override
    public Price getUnitPrice(String branchId, String itemCode, String unit) {
        return iBasePriceGet.getUnitPrice(branchId, itemCode, unit);
    }
}
