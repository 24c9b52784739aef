package com.garsavel.merchantassistant.base.create;

/**
 * Source of an item entry; declaration order fixes each constant's ordinal().
 */
public enum SearchItemFrom {
    Scanner, //扫描条码
    Manual, //手工录入
    ShoppingCart, //历史购物车
    BatchInput    //批量输入
}
