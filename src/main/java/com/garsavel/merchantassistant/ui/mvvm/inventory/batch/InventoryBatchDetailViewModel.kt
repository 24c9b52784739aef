/*
 * Drives an inventory batch detail screen: it reads permissions, batch lists, entry headers and
 * details through the repository, and runs a chained discrepancy submission. The chain starts at
 * changeInventoryBatchStatus with a status other than "0", then adds the discrepancy, submits its
 * handling and approves items not yet entered, each request subscribed only after the previous one
 * succeeds. A failure at any step stores the error message in mInventoryDiscrepancyWarnStr and
 * calls changeInventoryBatchStatus again with "0", whose success reports false with that message
 * to the same result callback. Full success reports true with an empty string.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.BatchNoReq
import com.garsavel.merchantassistant.net.response.InventoryBatchBean
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.exceptions.UserSession

class InventoryBatchDetailViewModel(
    private val repository: InventoryRepository
): BaseViewModel(){

    /** 差异处理失败时回调给调用方的提示信息 */
    private var mInventoryDiscrepancyWarnStr = "差异检查失败，请重试"



    /** approve 为 true 时查询查看差异权限，否则查询生成差异权限 */
    fun getDifferenceGrant ( approve: Boolean ): Boolean {
        // The flag only picks which of two repository grant checks runs, and its value is returned
        // as is.
        return if(approve){
            repository.viewDifferencesGrant()
        }else{
            repository.generateDifferencesGrant()
        }
    }



    /**
     * 查询盘点批次列表，取出单号匹配的一项
     * @param checkNo 盘点批次单号
     * @return Observable<InventoryBatchBean>
     */
    fun getInventoryBatch (checkNo: String) = repository.getInventoryBatch(BatchNoReq().apply { OperId = UserSession.getOperId() })
        .map { list -> findInventoryBatch(checkNo, list) }


    /**
     * 查询盘点录入表头
     * @param sheetNo 单号，可能为空
     */
    suspend fun getInventoryEntryMasterHeader (sheetNo: String) = repository.getInventoryEntryMasterHeader(sheetNo)

    /**
     * 加载盘点批次详情
     * @param sheetNo 单号
     */
    suspend fun loadInventoryBatchDetail (sheetNo: String) = repository.loadInventoryBatchDetail(sheetNo)

    /**
     * 添加盘点差异，成功后提交差异处理；失败则把批次状态改回 "0"
     * @param sheetNo 盘点批次号
     * @param optIn 操作类型
     */
    private fun addInventoryDiscrepancy ( sheetNo: String, optIn: String, dealType: String, result: (Boolean, String) -> Unit ) {
        // First request after a successful status change; on success it passes the same sheetNo,
        // optIn, dealType and callback on to addInventoryDiscrepancyDeal.
        repository.addInventoryDiscrepancy( sheetNo, optIn)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    {
                        addInventoryDiscrepancyDeal(sheetNo, optIn, dealType, result)
                    },
                    false,
                    true,
                    { error ->
                        mInventoryDiscrepancyWarnStr = error?.message ?: mInventoryDiscrepancyWarnStr
                        // Rolls the batch status back to "0"; the success branch of that call then
                        // hands the stored message to result as a failure.
                        changeInventoryBatchStatus(sheetNo, optIn, "0", dealType, result)
                        dismissLoading()
                    })
            )
    }



    /**
     * 查询差异处理列表
     * @param result 列表是否非空，以及列表本身
     */
    fun getInventoryDiscrepancyDeal(result: (Boolean, List<InventoryDiscrepancyDeal>) -> Unit) {
        // The suspending repository call runs inside launch, so the callback fires asynchronously;
        // for example, a list of three entries gives (true, list), and an empty list gives (false,
        // emptyList).
        launch {
            val list = repository.getInventoryDiscrepancyDeal()
            if(list.isEmpty()){
                result.invoke( false, list)
            }else{
                result.invoke(true,list)
            }
        }
    }


    /**
     * 差异处理结果提交，成功后进行审核；失败则把批次状态改回 "0"
     * @param sheetNo 单号
     * @param optIn 操作类型
     * @param dealType 处理方式
     */
    private fun addInventoryDiscrepancyDeal (
        sheetNo: String, optIn: String, dealType: String, result: (Boolean, String) -> Unit
    ) {
        repository.addInventoryDiscrepancyDeal(sheetNo, optIn, dealType)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    {
                        // Second step succeeded, so the chain moves on to the approval of items
                        // not yet entered, still carrying the same callback.
                        inventoryNotInputApprove(sheetNo, optIn, dealType, result)
                    },
                    false,
                    true,
                    { error ->
                        mInventoryDiscrepancyWarnStr = error?.message ?: mInventoryDiscrepancyWarnStr
                        // Same rollback rule as the first step: keep the error text if there is
                        // one, otherwise keep the previous warning.
                        changeInventoryBatchStatus(sheetNo, optIn, "0", dealType, result)
                        dismissLoading()
                    })
            )
    }
    /**
     * 修改盘点批次状态
     * 状态为 "0" 时回调失败及提示信息，否则继续添加盘点差异
     */
    fun changeInventoryBatchStatus (
        sheetNo: String, optIn: String, status: String, dealType: String, result: (Boolean, String) -> Unit
    ) {
        // Loading is shown both when the chain starts and again when a rollback with "0" begins.
        showLoading()
        repository.changeInventoryBatchStatus(sheetNo, optIn, status)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    {
                        // "0" marks the rollback path and ends the chain with a failure; any other
                        // value, for example "1", starts addInventoryDiscrepancy.
                        if (status == "0") {
                            result.invoke(false, mInventoryDiscrepancyWarnStr)
                        } else {
                            addInventoryDiscrepancy(sheetNo, optIn, dealType, result)
                        }
                    },
                    false,
                    true,
                    { error ->
                        mInventoryDiscrepancyWarnStr = error?.message ?: mInventoryDiscrepancyWarnStr
                        // A failed status change only records the message and hides loading, and
                        // no further step is started from here.
                        dismissLoading()
                    })
            )
    }

    /**
     * 作废盘点批次
     */
    suspend fun discardBatch ( sheetNo: String) {
        repository.discardBatch(sheetNo)
    }

    /**
     * 未录入审核，失败则把批次状态改回 "0"
     * @param sheetNo 单号
     * @param optIn 操作类型
     * @param dealType 处理方式
     * @param result [boolean, string] 操作成功、失败 文字信息
     */
    private fun inventoryNotInputApprove (
        sheetNo: String, optIn: String, dealType: String, result: (Boolean, String) -> Unit,
    ) {
        repository.inventoryNotInputApprove(sheetNo, optIn)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    {
                        // Final success of the chain; the message is empty because only the
                        // failure path carries text.
                        result.invoke(true, "")
                        dismissLoading()
                    },
                    false,
                    true,
                    { error ->
                        mInventoryDiscrepancyWarnStr = error?.message ?: mInventoryDiscrepancyWarnStr
                        // A failed approval rolls the status back the same way as the earlier
                        // steps.
                        changeInventoryBatchStatus(sheetNo, optIn, "0", dealType, result)
                        dismissLoading()
                    })
            )
    }

    /**
     * find returns null when no bean's sheetNo equals the given value; when two beans match, the
     * first one in list order is kept.
     */
    companion object {
        /** 按单号查找第一个匹配的盘点批次 */
        private fun findInventoryBatch ( sheetNo: String?, list: List<InventoryBatchBean> ) =
            list.find { bean -> bean.sheetNo == sheetNo }
    }
}
