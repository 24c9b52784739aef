/*
 * Picker for the collection operator, with two possible data sources. loadData chooses the source
 * by ERP version: for YunFan it calls the WMS service for the current shop, and otherwise it reads
 * the local database's operator table. Both paths map each Operator to a row keyed by operId and
 * operName and pass the list to updateAdapter. The search hint comes from the getSearchHintText
 * override, not from setHintText.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.ktExt.handlerResultNotNull
import com.garsavel.merchantassistant.net.request.BranchRowVersionReq
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 用于选择代收款员
 *
 */
@AndroidEntryPoint
class SelectGatherManAty : Hilt_SelectGatherManAty<Operator>() {

    override fun getSearchHintText(): String {
        return "请输入名称/编码"
    }

    override fun loadData() {
        launch {
            // The version check runs again on every loadData call, so the source follows the
            // current ERP setting.
            if (ErpVersionType.isYunFan()) {
                getYunFanGatherList()
            } else {
                getLocalGatherList()
            }
        }
    }

    /**
     * This is not a suspend function but runs inside the launch coroutine. It loads every row of
     * the operator table, with no shop filter.
     */
    private fun getLocalGatherList() {
        val data = GlobeUtil.dbManager.session.operatorDao.loadAll()
        // The capacity of 10 only sizes the list at the start; it grows for larger tables.
        val resultList: MutableList<ItemSelectBean<Operator>> = ArrayList(10)
        for (operator in data) {
            resultList.add(ItemSelectBean(operator, operator.operId, operator.operName))
        }
        updateAdapter(resultList)
    }

    private suspend fun getYunFanGatherList() {
        // The request uses a fixed RowVersion string and the current shop code as BranchNo.
        val data = WmsService.service.GetGatherManList(req = BranchRowVersionReq().also {
            it.RowVersion = "-1"
            it.BranchNo = AppHelper.getShopCode()
        }).handlerResultNotNull()
        val resultList: MutableList<ItemSelectBean<Operator>> = ArrayList(10)
        for (operator in data) {
            resultList.add(ItemSelectBean(operator, operator.operId, operator.operName))
        }
        updateAdapter(resultList)
    }
}
