/*
 * Backs the stock-quantity settings screen, which has three flows. The item class tree is fetched,
 * then the enabled class numbers are fetched and the tree is trimmed to the configured display
 * levels before being posted to itemClasses. Items are queried by class or by keyword into goods.
 * A stock setting is saved and the last query is re-run. Each flow keeps its own disposable, which
 * is disposed before a new request of that kind starts and again in onCleared. As a result, only
 * the newest response of each kind reaches the LiveData. currentRequest links the query and save
 * flows.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ManageStockShoppingCarRequest
import com.garsavel.merchantassistant.net.request.UpdateFreshStockNumRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.ManageStockItemClass
import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel

/**
 * @param freshPurchaseModel 共享的 [FreshPurchaseModel]，用于提供配送中心数据
 * @param repository 数据仓库，负责分类树、启用分类、购物车拉取、库存设置更新等操作
 */
class ManageStockPcsViewModel(
    private val freshPurchaseModel: FreshPurchaseModel,
    private val repository: ManageStockPcsRepository
) : BaseViewModel() {

    /**
     * Emits only after both the tree request and the enabled-class request succeed. A failure in
     * either step leaves the previous value in place.
     */
    val itemClasses = MutableLiveData<ManageStockItemClassResult>()
    val goods = MutableLiveData<ManageStockPcsGoodsResult>()
    /**
     * Works as a save counter rather than a flag, so each success emits a new number (1, 2, 3 …)
     * even when the same item is saved twice.
     */
    val saveSuccess = MutableLiveData<Int>()

    private var classDisposable: io.reactivex.disposables.Disposable? = null
    private var queryDisposable: io.reactivex.disposables.Disposable? = null
    private var saveDisposable: io.reactivex.disposables.Disposable? = null
    private var localClassDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Null until queryByClass or search runs, so a save made before any query triggers no refresh.
     */
    private var currentRequest: ManageStockShoppingCarRequest? = null

    /** 配送中心列表。 */
    fun getDeliveryCenters(): io.reactivex.Observable<List<GetFreashPrBillPsBranchResp>> =
        freshPurchaseModel.getFreashPrBillPsBranch()

    /** 拉取分类树 → 拉取启用分类标识 → 按显示层级裁剪树。 */
    fun loadItemClasses() {
        // Cancelling the previous chain stops a late tree response from an earlier call from
        // starting a second filtering step.
        classDisposable?.dispose()
        showLoading()
        // The success lambda does not dismiss loading, so the indicator stays up until
        // filterItemClasses finishes. A null list is passed on as empty.
        val subscriber = BaseSubscriber<BaseData1<ManageStockItemClass>>(
            null,
            { data: BaseData1<ManageStockItemClass> -> filterItemClasses(data.list.orEmpty()) },
            false,
            true,
            { _ -> dismissLoading() }
        )
        repository.getItemClassTree()
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(subscriber)
        // The subscriber itself is kept as the disposable, which lets a reload or onCleared cancel
        // it.
        classDisposable = subscriber
    }

    /** 按显示层级裁剪分类树；失败时提示错误信息。 */
    private fun filterItemClasses(rawData: List<ManageStockItemClass>) {
        // Uses its own field because this request starts inside the tree callback, while
        // classDisposable still refers to that finished subscriber.
        localClassDisposable?.dispose()
        localClassDisposable = repository.getFreshItemClassNos()
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                {
                    dismissLoading()
                    // rawData is the full tree and it is the enabled class numbers. The display
                    // config is read at filter time, not when loading starts.
                    val data = ManageStockItemClassFilter.filterByDisplayLevels(
                        rawData,
                        it,
                        ManageStockItemClassDisplayConfig.current()
                    )
                    itemClasses.value = ManageStockItemClassResult(data)
                },
                {
                    dismissLoading()
                    // On failure no value is posted, so observers keep showing the last tree.
                    showToast(ApiResultUtils.getHttpErrorMsg(it))
                },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
    }

    /** 切换左侧分类触发商品查询。 */
    fun queryByClass(branchNo: String, itemClsNo: String) =
        query(ManageStockShoppingCarRequest(branchNo, itemClsNo))

    /** 顶部搜索触发商品查询。 */
    fun search(branchNo: String, keyword: String) =
        query(ManageStockShoppingCarRequest(branchNo, keyword = keyword))

    /** 拉取商品列表，并记录本次请求以便保存后刷新。 */
    private fun query(request: ManageStockShoppingCarRequest) {
        // The request is stored before it is sent, so even a failed query is the one replayed
        // after a save.
        currentRequest = request
        queryDisposable?.dispose()
        showLoading()
        val subscriber = BaseSubscriber<List<ManageStockShoppingItem>>(
            null,
            { list: List<ManageStockShoppingItem> ->
                dismissLoading()
                // The search flag comes only from the request's keyword, which is how search and
                // class-browse results are told apart.
                goods.value = ManageStockPcsGoodsResult(
                    list,
                    ManageStockPcsDataRule.isSearchResult(request.keyword)
                )
            },
            false,
            true,
            { _ -> dismissLoading() }
        )
        repository.getShoppingCar(request)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(subscriber)
        queryDisposable = subscriber
    }

    /** 保存库存数量设置，成功后累加保存次数并刷新当前列表。 */
    fun updateStockNumSetting(
        branchNo: String,
        item: ManageStockShoppingItem,
        stockNum: String,
        manageStockNumFlag: String
    ) {
        // A second save while one is pending cancels the first subscriber, so only the latest save
        // increments the counter and refreshes.
        saveDisposable?.dispose()
        showLoading()
        val request = UpdateFreshStockNumRequest(
            branchNo,
            item.itemId,
            stockNum,
            manageStockNumFlag
        )
        val subscriber = BaseSubscriber<BaseData1<Any>>(
            null,
            { _: BaseData1<Any> ->
                dismissLoading()
                // For example, an unset value counts as 0 and becomes 1, and the next save gives
                // 2.
                saveSuccess.value = (saveSuccess.value ?: 0) + 1
                // Re-entering query replaces queryDisposable and shows loading again, so an
                // in-flight list request is dropped in favour of this refresh.
                currentRequest?.let { query(it) }
            },
            false,
            true,
            { _ -> dismissLoading() }
        )
        repository.updateStockNumSetting(request)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(subscriber)
        saveDisposable = subscriber
    }

    override fun onCleared() {
        classDisposable?.dispose()
        localClassDisposable?.dispose()
        queryDisposable?.dispose()
        saveDisposable?.dispose()
        super.onCleared()
    }
}
