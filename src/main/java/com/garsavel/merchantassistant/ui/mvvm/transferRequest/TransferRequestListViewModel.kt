/*
 * Loads and deletes transfer request orders through TransferRequestRepository inside launch blocks
 * and publishes the loaded list on orderList. getOrderData remembers its request in lastedRequest,
 * so calls without an argument repeat the previous query. The two grant checks ask GrantUtils for
 * add and delete permission on the DIAO_BO_SHEN_QING order name.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.Tools
import io.reactivex.exceptions.UserSession

class TransferRequestListViewModel(private val repository: TransferRequestRepository) : BaseViewModel() {

    /**
     * The mutable backing field stays private; observers only see the read-only orderList.
     */
    private val _orderList = MutableLiveData<List<MasterBean>>()
    val orderList: LiveData<List<MasterBean>>
        get() = _orderList

    /**
     * Shared by every getOrderData call; it holds the most recent query.
     */
    private var lastedRequest: OrderMasterReq? = null

    /**
     * Deletion and reload share one launch block, so the reload starts only after the delete call
     * returns.
     */
    fun delTransferRequest(sheetNo: String) {
        launch {
            repository.delTransferRequest(
                DeleteCollectRequest(sheetNo, UserSession.getOperId(), "TA")
            )
            getOrderData()
        }
    }

    fun getOrderData(req: OrderMasterReq? = null) {
        launch {
            // Without a request, reuse the last one or build a default one
            req?.apply { lastedRequest = req } ?: let {
                if (lastedRequest == null) {
                    lastedRequest = OrderMasterReq().also {
                        it.begin_date = Tools.getStartTime(7)
                        it.end_date = Tools.getEndTime()
                        it.operId = UserSession.getOperId()
                        it.sheetType = "TA"
                    }
                }
            }
            // The !! cannot fail here, since the branch above assigns lastedRequest whenever it is
            // null. postValue may be called from any thread.
            val result = repository.getTransferList(lastedRequest!!)
            _orderList.postValue(result)
        }
    }

    /**
     * Both checks read the current grant each time they are called rather than caching it.
     */
    fun isInsertGrant() = GrantUtils.getInstance().checkOrderAdd(OrderKind.DIAO_BO_SHEN_QING.getOrderName())

    fun isDeleteGrant() = GrantUtils.getInstance().checkOrderDelete(OrderKind.DIAO_BO_SHEN_QING.getOrderName())
}
