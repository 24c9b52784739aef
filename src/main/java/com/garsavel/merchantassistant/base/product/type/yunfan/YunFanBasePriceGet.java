/*
 * Wraps another base-price lookup and forwards every call to it. Before forwarding, four of the
 * methods pass one id argument through YunFanFactory.getRealBranchId, so a two-part
 * underscore-joined id such as "B1_S7" reaches the wrapped lookup as "B1".
 */
package com.garsavel.merchantassistant.base.product.type.yunfan;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.Item;

import java.util.LinkedHashMap;
import java.util.List;

public class YunFanBasePriceGet implements IBasePriceGet {
    private final IBasePriceGet iBasePriceGet;

    public YunFanBasePriceGet(IBasePriceGet iBasePriceGet) {
        this.iBasePriceGet = iBasePriceGet;
    }

    /**
     * Here the last argument, uid, is rewritten while branchId passes through unchanged; a null or
     * blank uid becomes "".
     */
    @Override
    public Price getBasePrice(String branchId, String itemId, String subNo, String uid) {
        return iBasePriceGet.getBasePrice(branchId, itemId, subNo, YunFanFactory.getRealBranchId(uid));
    }

    @Override
    public Price getBranchOrInfoPrice(String branchId, String itemId, String subno) {
        return iBasePriceGet.getBranchOrInfoPrice(branchId, itemId, YunFanFactory.getRealBranchId(subno));
    }

    @Override
    public Price getBranchPrice(String branchId, String itemId, String subNo) {
        return iBasePriceGet.getBranchPrice(branchId, itemId, YunFanFactory.getRealBranchId(subNo));
    }

    /**
     * getInfoPrice and getUnitPrice forward their arguments untouched.
     */
    @Override
    public Price getInfoPrice(String s) {
        return iBasePriceGet.getInfoPrice(s);
    }

    @Override
    public LinkedHashMap<Item, Price> getPriceList(List<Item> itemList, String branchId) {
        return iBasePriceGet.getPriceList(itemList, YunFanFactory.getRealBranchId(branchId));
    }

    @Override
    public Price getUnitPrice(String s, String s1, String s2) {
        return iBasePriceGet.getUnitPrice(s, s1, s2);
    }
}
