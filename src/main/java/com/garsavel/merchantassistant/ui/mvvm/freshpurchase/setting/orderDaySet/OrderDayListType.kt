/*
 * Distinguishes the two kinds of order-day list: store and customer.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

enum class OrderDayListType {
    STORE,
    CUSTOMER;

}
