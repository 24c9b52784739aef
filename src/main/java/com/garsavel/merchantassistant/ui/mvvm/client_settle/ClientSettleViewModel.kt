/*
 * Sends client settlement requests through ClientRepository inside the base class's launch and
 * passes results to the screen through LiveData. Values are delivered with postValue, so observers
 * receive them on the main thread. resetBill posts nothing, and approveState becomes true only
 * once the approve call has returned normally.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.BillList
import com.garsavel.merchantassistant.net.request.ClientApproveBillReq
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq
import io.reactivex.exceptions.UserSession

/**
 * Description:客户结算
 */
class ClientSettleViewModel(private val repository: ClientRepository) : BaseViewModel() {
    //结算信息
    val billState = MutableLiveData<ClientBillCountResp>()

    //插入结算单返回
    val insertBillState =MutableLiveData<ClientBillCountResp>()

    //表格数据
    val billList = MutableLiveData<BillList>()

    //审核
    val approveState = MutableLiveData<Boolean>()

    //保存单据之后的信息（单号 & 更新标识）
    val saveBillInfo = MutableLiveData<Pair<String,String?>>()

    /**
     * 撤销
     */
    fun resetBill(clientResetReq: ClientResetReq) {
        // No LiveData is updated afterwards, so observers get no signal when the reset completes.
        launch {
            repository.resetBill(clientResetReq)
        }
    }

    /**
     * 保存
     * @param clientSettleInsertReq 请求数据
     */
    fun saveBill(clientSettleInsertReq: ClientSettleInsertReq) {
        launch {
            val data = repository.insertBill(clientSettleInsertReq)
            // Posted before insertBillState, carrying the SheetNo and Version from the insert
            // response as a pair.
            saveBillInfo.postValue(Pair(data.SheetNo,data.Version))
            insertBillState.postValue(data)
        }
    }

    /**
     * 审核
     */
    fun approveBill(payWay:String,sheetNo:String,version: String) {
        launch {
            // The request takes operator id, sheet number, pay way and version, which is not the
            // order of this method's parameters.
            repository.approveBill(ClientApproveBillReq(UserSession.getOperId(),sheetNo,payWay,version))
            approveState.postValue(true)
        }
    }

    /**
     * 结算信息
     * @param customerNo 客户编号
     */
    fun checkBill(customerNo: String) {
        launch {
            val data = repository.checkBill(customerNo)
            billState.postValue(data)
        }
    }

    /**
     * 单据列表
     * @param customerNo 客户编号
     */
    fun getBillList(customerNo: String,sheetNo:String="") {
        launch {
            // The optional sheetNo is passed on unchanged alongside the customer number.
            val data = repository.getBillList(customerNo,sheetNo)
            billList.postValue(data)
        }
    }


    /*
    * 是否能操作撤销
    **/
    fun isDeleteGrant(): Boolean {
        // Returns GrantUtils' verdict for the client settlement order kind, called with the
        // argument 3, without further checks.
        return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.KE_HU_JIE_SUAN.orderName, 3)
    }

}
