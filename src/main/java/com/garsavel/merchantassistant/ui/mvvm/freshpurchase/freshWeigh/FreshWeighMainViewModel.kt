/*
 * Drives the fresh-goods weighing main screen: it chooses a delivery center, checks whether that
 * center has a purchase sheet, optionally chooses a wave, then loads the purchase bill and stores
 * it in the repository. Selected center, wave and sheet number live in repository flows, and
 * `init` turns them into UI state flows for the view. The usual call chain is
 * getFreashPrBillPsBranch, then checkFreshPurchaseStatue, then whetherHaveWave, then
 * getFreashPrBillPurchaseBill. A combined sheet-number and wave flow restarts a polling loop for
 * new request bills. The last collection filters are kept, so later reloads reuse them.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.model.MainModel
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import prefs.SpHelper
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils
import java.util.concurrent.TimeUnit

/**
 * 生鲜称重主页ViewModel
 */
class FreshWeighMainViewModel(
    private val repository: FreshWeighRepository,
    private val mainModel: MainModel
) : BaseViewModel() {

    /**
     * Holds the operator label in the form "operId[operName]", built by updateOperIdAndName.
     */
    private val _operIdAndName = MutableStateFlow("")
    val operIdAndName: StateFlow<String> = _operIdAndName

    // 配送中心
    private val deliveryCenterList = mutableListOf<GetFreashPrBillPsBranchResp>()
    /**
     * Backed by the repository, so a change made through saveDeliveryCenter reaches the collector
     * in `init`.
     */
    val selectedDeliveryCenter = repository.getSelectedDeliveryCenterFlow()

    /**
     * Dialog and selection events for the delivery-center part of the screen, starting from
     * DEFAULT.
     */
    private val _deliveryCenterUiState =
        MutableStateFlow<DeliveryCenterUiState>(DeliveryCenterUiState.DEFAULT)
    val deliveryCenterUiState: StateFlow<DeliveryCenterUiState> = _deliveryCenterUiState

    private val _selectedWave = repository.getSelectedWaveFlow() //当前选择的波次
    val selectedWave = _selectedWave

    private val _waveUiState = MutableStateFlow<WaveUiState>(WaveUiState.DEFAULT)
    val waveUiState: StateFlow<WaveUiState> = _waveUiState

    /**
     *  退出登录
     */
    val logout = MutableLiveData<Unit>()

    /**
     * The last class, collection and supplier filters passed to getFreashPrBillPurchaseBill.
     * Callers can read them, but only that method writes them, and it uses them as defaults on the
     * next call.
     */
    var clsNo: String = ""
        private set
    var colNo: String = ""
        private set
    var supNo: String = ""
        private set

    /**
     * Stays null until the first successful poll. After that, each poll result replaces it.
     */
    private val _addNewOrder = MutableStateFlow<NewOrder?>(null)
    val addNewOrder: StateFlow<NewOrder?> = _addNewOrder

    init {
        updateOperIdAndName()

        //观察选择配送中心状态的变化
        launch {
            // Every emitted center is wrapped unchanged, including the null emitted after the
            // selection is cleared.
            selectedDeliveryCenter.collect { center ->
                _deliveryCenterUiState.update {
                    DeliveryCenterUiState.SelectDeliveryCenter(center)
                }
            }
        }

        //观察波次
        launch {
            // Null waves are skipped, so clearing the wave leaves the last WaveUiState in place.
            this@FreshWeighMainViewModel._selectedWave.collect { wave ->
                wave?.let {
                    _waveUiState.update {
                        WaveUiState.WaveSelected(wave)
                    }
                }
            }
        }

        launch {
            // `combine` emits when either the sheet number or the wave changes, so picking a new
            // wave restarts polling with the new WaveNo. An empty sheet number starts nothing and
            // leaves any running poll as it is.
            repository.getSheetNoFlow().combine(_selectedWave) { sheetNo, wave ->
                sheetNo to wave
            }.collectLatest {
                if (it.first.isNotEmpty()) {
                    checkNewRequestBillPolling()
                }
            }
        }

    }

    /**
     * Attaches each item to the branch whose BranchNo it shares, changing the branch beans in
     * place and returning the same list. Example: items with BranchNo 01, 02, 01 and branches 01,
     * 03 give branch 01 two items, while branch 03 is left untouched.
     */
    private fun branchSetItemList(
        itemExtInfoList: List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean>,
        branchList: List<GetFreashPrBillPurchaseBillResp.BranchBean>
    ): List<GetFreashPrBillPurchaseBillResp.BranchBean> {
        for (branchBean: GetFreashPrBillPurchaseBillResp.BranchBean in branchList) {
            val list = ArrayList<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean>()
            itemExtInfoList.forEach {
                if (branchBean.BranchNo == it.BranchNo) {
                    list.add(it)
                }
            }
            // Assigned only when something matched, so a branch with no items keeps whatever
            // itemExtInfoList it already had.
            if (list.isNotEmpty()) {
                branchBean.itemExtInfoList = list
            }
        }

        return branchList
    }

    /**
     * 刷新操作员名称
     */
    private fun updateOperIdAndName() {
        // A missing operator still yields a label, with empty brackets, for example "1001[]".
        val operator: Operator? = OperatorHelper.getOperator(UserSession.getOperId())
        _operIdAndName.update {
            "${UserSession.getOperId()}[${operator?.operName ?: ""}]"
        }
    }

    /**
     * 查看店铺是否有波次
     */
    @SuppressLint("CheckResult")
    private fun whetherHaveWave() {
        // When the wave step is off, the wave is marked as NoWave and the bill is loaded straight
        // away.
        if (AppSettings.isFreshCollectWaveStepOn(2)) {
            repository.getFreshPurchaseWaveList(repository.getCurrentSheetNo())
                .subscribe(ProgressSubscriber(object : OnSuccessListener<List<WaveBean>> {
                    override fun onNext(response: List<WaveBean>) {
                        // The number of waves decides the path: none, exactly one (selected
                        // automatically), or several.
                        when (response.size) {
                            0 -> {
                                _waveUiState.update { WaveUiState.NoWave }
                                getFreashPrBillPurchaseBill() //获取生鲜采购单信息
                            }

                            1 -> {
                                repository.updateSelectedWave(response[0])
                                _waveUiState.update { WaveUiState.WaveSelected(response[0]) }
                                getFreashPrBillPurchaseBill() //获取生鲜采购单信息
                            }

                            else -> {
                                // Only whether this preference starts with "1" matters. When the
                                // key is missing, the default "111" leads to the dialog branch.
                                val mWaveType = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111")
                                // Without the leading "1", the bill loads with whatever wave is
                                // already stored. Otherwise the dialog receives the list and the
                                // current choice, and the user's pick arrives through updateWave.
                                if (!mWaveType.startsWith("1")) {
                                    getFreashPrBillPurchaseBill() //获取生鲜采购单信息
                                } else {
                                    _waveUiState.update {
                                        WaveUiState.ShowWaveSelectDialog(
                                            response,
                                            repository.getCurrentSelectedWave()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }))
        } else {
            _waveUiState.update { WaveUiState.NoWave }
            getFreashPrBillPurchaseBill() //获取生鲜采购单信息
        }
    }


    /**
     * 查询生鲜采购单状态，检测是否生成采购单
     */
    @SuppressLint("CheckResult")
    fun checkFreshPurchaseStatue(deliveryCenter: GetFreashPrBillPsBranchResp) {
        // When ButtonUtils.isLongFastClick() reports true, the call returns before any request is
        // made.
        if (ButtonUtils.isLongFastClick()) {
            return
        }
        repository.getFreashPrBillStatus(deliveryCenter.branchNo)
            .subscribe(ProgressSubscriber(
                object : OnSuccessListener<GetFreashPrBillStatusResp> {
                    override fun onNext(status: GetFreashPrBillStatusResp) {
                        //A:无采购单
                        if (status.status == "A") {
                            repository.updateSelectedDeliveryCenter(null) // 清除配送中心信息
                            _deliveryCenterUiState.update {
                                DeliveryCenterUiState.ShowNoSheetDialog
                            }
                            return
                        }

                        // Any status other than "A" continues to the wave check for the center
                        // that is already saved.
                        whetherHaveWave()
                    }
                }
            ))
    }

    // 开始轮询接新单
    @SuppressLint("CheckResult")
    fun checkNewRequestBillPolling() {
        // Disposing the previous subscription means each call leaves a single poll running.
        newOrderCheckDisposable?.dispose() // 取消之前的轮询

        // The first tick fires immediately, then one fires every POLLING_INTERVAL_MINUTES on the
        // computation scheduler. Ticks are dropped while the purchase-order grant is false.
        // Request errors become an empty stream, so one failure does not end the interval.
        Observable.interval(0, POLLING_INTERVAL_MINUTES, TimeUnit.MINUTES, Schedulers.computation())
            .filter { getCaiGouDingDanGrant() }
            .flatMap { seq ->
                repository.getfreashPrBillCheckNewRequestBill(
                    repository.getCurrentSheetNo(),
                    repository.getCurrentSelectedWave()?.WaveNo
                ).onErrorResumeNext(Observable.empty())
            }
            .doOnSubscribe {
                // The Disposable is kept so the next call can cancel this poll. It is also added
                // to `composable`.
                newOrderCheckDisposable = it
                composable.add(it)
            }
            .subscribe(ProgressSubscriber<List<GetfreashPrBillCheckNewRequestBillResponse>>().ktCallback {
                // Each successful response list is wrapped in a NewOrder and published on
                // addNewOrder.
                _addNewOrder.update {
                    NewOrder(this)
                }
            })
    }

    // 管理新单检查轮询的 Disposable
    private var newOrderCheckDisposable: Disposable? = null

    /**
     * 判断当前操作人员是否有配送中心权限
     */
    fun checkOperDeliveryGrant(): Boolean {
        return repository.checkOperDeliveryGrant()
    }

    /**
     * 获取采购单的权限
     */
    fun getCaiGouDingDanGrant(): Boolean {
        return repository.getCaiGouDingDanGrant()
    }

    /**
     * 获得采集条件显示
     */
    fun getCollect(): Array<String>? {
        // Delivery type 1 reads the per-branch collection data; any other type reads the per-goods
        // data.
        return if (repository.getDeliveryType() == 1) { //按门店分包
            repository.getCollectDataByBranch()
        } else
            repository.getCollectDataByGoods()
    }

    /**
     * Read from the repository on every access rather than cached here.
     */
    val curSheetNo: String
        get() = repository.getCurrentSheetNo()

    /**
     * 获取当前配送部门信息
     */
    @SuppressLint("CheckResult")
    fun getFreashPrBillPsBranch(): Observable<List<GetFreashPrBillPsBranchResp>> {
        // An empty list is filtered out, so neither doOnNext runs and no dialog or selection
        // follows. Branch numbers are normalized before caching, so the comparison below matches
        // trimmed values.
        return repository.getFreashPrBillPsBranch()
            .filter { it.isNotEmpty() }
            .doOnNext { resp ->
                for (item in resp) {
                    item.branchNo = CommonUtils.trimNullToEmpty(item.branchNo)
                }
                deliveryCenterList.clear()
                deliveryCenterList.addAll(resp)
            }
            .doOnNext { list ->
                val deliveryCenter = repository.getSavedDeliveryCenter()
                // A saved center is used only if its branchNo appears in the fresh list. In that
                // case the saved object is re-saved and checked. A blank or unlisted saved center
                // leads to nothing further.
                if (deliveryCenter != null) {
                    if (CommonUtils.isNotBlank(deliveryCenter.branchNo)) {
                        list.find { deliveryCenter.branchNo == it.branchNo }?.also {
                            saveDeliveryCenter(deliveryCenter)
                            checkFreshPurchaseStatue(deliveryCenter)
                        }
                    }
                } else {
                    // Indexing is sound because empty lists were filtered. With several centers,
                    // the first is offered as the default in the dialog; with one, it is selected
                    // and checked without asking.
                    val first = list[0]
                    if (list.size > 1) {
                        _deliveryCenterUiState.update {
                            DeliveryCenterUiState.ShowSelectDeliveryCenterDialog(
                                first,
                                list,
                                true
                            )
                        }
                    } else {
                        saveDeliveryCenter(first)
                        checkFreshPurchaseStatue(first)
                    }
                }
            }
    }

    /**
     * 获取生鲜采购单信息
     */
    fun getFreashPrBillPurchaseBill(
        clsNo: String = this.clsNo,
        collectNo: String = this.colNo,
        supNo: String = this.supNo
    ) {
        // The filters are stored before the sheet check, so they are remembered even when no
        // request is sent.
        this.clsNo = clsNo
        this.colNo = collectNo
        this.supNo = supNo
        // With no current sheet number, no request is made.
        if (repository.getCurrentSheetNo().isEmpty()) return
        repository.getFreashPrBillPurchaseBill(
            clsNo,
            repository.getCurrentSheetNo(),
            repository.getCurrentSelectedWave()?.WaveNo,
            collectNo,
            supNo
        )
            .subscribe(ProgressSubscriber(
                object : OnSuccessListener<GetFreashPrBillPurchaseBillResp> {
                    override fun onNext(responses: GetFreashPrBillPurchaseBillResp) {
                        // Null lists from the server are treated as empty, so branchSetItemList
                        // always receives lists.
                        val itemList = responses.ItemExtInfoList
                            ?: emptyList()
                        val branchList = responses.BranchList
                            ?: emptyList()
                        val mutableBranchList = branchSetItemList(itemList, branchList)

                        // The grouped branch list is stored on its own and also written back onto
                        // the response before the whole sheet is saved.
                        repository.updateBranchList(mutableBranchList)

                        responses.BranchList = mutableBranchList
                        repository.updateSheetData(responses)
                    }
                }))
    }

    fun getSavedPageState() = repository.getSavedPageState()

    /**
     * 获取用户有无收货权限
     */
    fun getStorageInGrant(): Boolean {
        return mainModel.storageInGrant
    }

    /**
     * 加载生鲜配置 SystemSet
     */
    @SuppressLint("CheckResult")
    fun loadFreshSetting() {
        // The result is used only through the repository call. ProgressSubscriber is given no
        // listener here.
        repository.getSystemSet()
            .subscribe(ProgressSubscriber())
    }

    /**
     * 退出登录
     */
    fun logout(): Observable<String> {
        // Returns the offline request unsubscribed; the caller must subscribe for it to be sent.
        return GlobeUtil.api.userOffline(
            AppHelper.getCustId(),
            "2",
            UserSession.getOperId(),
            AppSettings.getEquipmentId()
        )
    }

    /**
     * 保存采集条件
     */
    fun saveCollect(collectCls: String, collectName: String, collectNo: String, collectSupNo: String?) {
        // Uses the same delivery-type split as getCollect, so saved and read data share one store.
        if (repository.getDeliveryType() == 1) { //按门店分包
            repository.saveCollectDataByBranch(collectCls, collectName, collectNo, collectSupNo)
        } else {
            repository.saveCollectDataByGoods(collectCls, collectName, collectNo, collectSupNo)
        }
    }

    /**
     * 保存选中的配送中心信息
     */
    fun saveDeliveryCenter(center: GetFreashPrBillPsBranchResp?) {
        repository.updateSelectedDeliveryCenter(center)
    }

    /**
     * 保存当前页面状态
     */
    fun savePageState(pageState: String) {
        repository.savePageState(pageState)
    }

    /**
     * 切换配送中心
     */
    fun switchDeliveryCenter() {
        // The dialog appears only with more than one cached center and an existing selection;
        // otherwise the call does nothing.
        if (deliveryCenterList.size > 1) {
            repository.getCurrentSelectedDeliveryCenter()?.also { current ->
                _deliveryCenterUiState.update {
                    DeliveryCenterUiState.ShowSelectDeliveryCenterDialog(
                        current,
                        deliveryCenterList
                    )
                }
            }
        }
    }

    /**
     * 注册/更新 收银称号码
     */
    fun updateCashNo() {
        mainModel.regeditCash()
    }

    /**
     * Receives the user's choice from the wave dialog, records it, and reloads the bill with the
     * stored filters.
     */
    fun updateWave(waveBean: WaveBean) {
        repository.updateSelectedWave(waveBean)
        _waveUiState.update {
            WaveUiState.WaveSelected(waveBean)
        }
        getFreashPrBillPurchaseBill()
    }

    companion object {
        /**
         * The interval is interpreted in TimeUnit.MINUTES by checkNewRequestBillPolling.
         */
        private const val POLLING_INTERVAL_MINUTES: Long = 1 // 默认一分钟
    }

}
