/*
 * Contract for looking up Price values from rule, unit, spec, goods and branch ids. getPriceList
 * returns Items mapped to Prices in a LinkedHashMap, so iteration follows insertion order.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.Item;

import java.util.LinkedHashMap;
import java.util.List;

public interface IBasePriceGet {
    Price getInfoPrice(String infoRuleId);

    Price getUnitPrice(String unitRuleId, String spec, String unitId);

    Price getBasePrice(String goodsId, String Branch, String unitId, String spec);

    Price getBranchPrice(String goodsId, String Branch, String unitRuleId);

    Price getBranchOrInfoPrice(String infoRule, String unitRule, String spec);

    LinkedHashMap<Item, Price> getPriceList(List<Item> itemList, String mBranchId);
}
