/*
 * Drives an OCR recharge screen by loading the recharge packages and the current balance once at
 * construction. It merges both into one state object that emits whenever either value changes.
 * addMoney builds a request from the chosen package and an order number and shows a loading state
 * around the call. On success it replaces the balance with the server's post-change amount, and
 * failures other than cancellation become an error-dialog message.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.business.bean.AddMoneyReq
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.ktExpand.logFile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OCRRechargeViewModel(
    private val repository: OCRRechargeRepository
) : BaseViewModel() {

    // 充值套餐
    private val _rechargePackages = MutableStateFlow<List<ProductMessageItem>>(ArrayList())
    // 当前充值金额
    private val _currentMoney = MutableStateFlow(0.0)

    /**
     * Both sources are StateFlows, so the first emission is an empty package list with a balance
     * of 0.0.
     */
    val state = combine(_rechargePackages, _currentMoney) { packages, amount ->
        OCRRechargeState(packages, amount)
    }

    // 充值失败时的弹窗提示
    private val _showErrorDialog = MutableLiveData<String>()
    val showErrorDialog: LiveData<String> = _showErrorDialog

    init {
        launch {
            // The balance is queried only after the package list has been assigned, because the
            // two suspending calls run in sequence.
            _rechargePackages.value = repository.queryProductMessage()
            _currentMoney.value = repository.selectAuthRecordOrder()
        }
    }

    fun addMoney(item: ProductMessageItem?, orderNo: String) {
        // A null package produces only a toast: no request is sent and no loading state is shown.
        if (item == null) {
            showToast("未找到充值套餐")
            return
        }
        viewModelScope.launch {
            try {
                _showDialog.value = LoadingState(true)
                val req = AddMoneyReq().apply {
                    thirdBillNo = orderNo
                    addMoney = item.price
                    changeAmount = item.authCount
                    priceId = item.id
                    productCode = item.code
                    productName = item.name
                    // A missing payBillNo is sent as an empty string.
                    payBillNo = item.payBillNo ?: ""
                }
                val resp = repository.addMoney(req)
                // The balance comes from the server's result, not from local arithmetic; an
                // afterChangeAmount of 120 becomes 120.0.
                _currentMoney.value = resp.afterChangeAmount.toDouble()
            } catch (e: Exception) {
                e.logFile()
                // Cancellation is still logged but never shown to the user.
                if (e !is CancellationException) {
                    _showErrorDialog.value = ApiResultUtils.getHttpErrorMsg(e)
                }
            } finally {
                // This runs on success, failure and cancellation alike, so the loading state is
                // always cleared.
                _showDialog.value = LoadingState(false)
            }
        }
    }

    fun updateChangeAmount(amount: Int) {
        // Sets the balance locally with no server call; for example, 50 becomes 50.0 and state
        // re-emits.
        _currentMoney.value = amount.toDouble()
    }

}
