/*
 * Callback contract with a separate method for a DetailBean being added, updated or removed, each
 * receiving that bean.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

interface OnDetailBeanOperationListener {
    fun onDetailBeanAdded(detailBean: DetailBean)
    fun onDetailBeanUpdated(detailBean: DetailBean)
    fun onDetailBeanRemoved(detailBean: DetailBean)
}
