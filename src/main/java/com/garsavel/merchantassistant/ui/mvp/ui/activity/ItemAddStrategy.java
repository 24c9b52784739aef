/*
 * Implements ItemAddInterceptor by deciding, for each candidate item, whether it may be added. It
 * delegates to a static predicate on one of several activities, chosen by the type fixed at
 * construction, and returns that predicate's answer unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * 通用 添加商品策略
 * */
    public final  class  ItemAddStrategy implements ItemAddInterceptor {
        public final int type;
        public ItemAddStrategy(int type){this.type=type;}
        @Override
        public boolean strategy(Object o) {
            // The interceptor receives an untyped object. Anything other than a DetailBean throws
            // ClassCastException here, before any predicate runs.
            DetailBean detailBean = (DetailBean) o;
            // Types 0 to 11 each map to one predicate. Type 0 goes to SaleActivity, 1 to 5 to
            // SearchItemForShoppingCartActivity, 6 and 7 to SelectGoodsActivity, and 8 to 11 to
            // ShopCartActivity.
            switch (type){
                case 0:
                    return SaleActivity.canAddItem(detailBean);
                case 1:
                    return SearchItemForShoppingCartActivity.isTtLifeCycleRow(detailBean);
                case 2:
                    return SearchItemForShoppingCartActivity.isZtYttOrTtLifeCycle(detailBean);
                case 3:
                    return SearchItemForShoppingCartActivity.isTtLifeCycleItem(detailBean);
                case 4:
                    return SearchItemForShoppingCartActivity.isTtLifeCycleBean(detailBean);
                case 5:
                    return SearchItemForShoppingCartActivity.isTtLifeCycleFlag(detailBean);
                case 6:
                    return  SelectGoodsActivity.isWshTyYscLifecycle(detailBean);
                case 7:
                    return SelectGoodsActivity.isTtLifecycle(detailBean);
                case 8:
                    return ShopCartActivity.isTtLifecycleBean(detailBean);
                case 9:
                    return ShopCartActivity.canAddFromCart(detailBean);
                case 10:
                    return ShopCartActivity.canAddToCart(detailBean);
                case 11:
                    return ShopCartActivity.isTtLifecycleFlag(detailBean);
                // Any other type falls through to this predicate, including negative values and
                // anything above 11.
                default:
                    return ShopCartActivity.isTtLifecycleOnly(detailBean);
            }
        } }
