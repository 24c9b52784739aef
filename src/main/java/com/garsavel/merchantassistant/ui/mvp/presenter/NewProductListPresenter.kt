/*
 * Loads the new-product application list and shows it to the view with a count for each approval
 * status, and deletes single entries. getNewProductListData stores the server list in mList, then
 * filterListForOperator marks each entry as approved or not approved and counts both kinds. The
 * counts and the marked list then reach the view on the main thread. HasAudit, NotAudit and numMap
 * are shared between the mapping step and the final callback, so each filtering pass resets them
 * first. mApi must be assigned before either request method is called.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.bean.NewProductInfo
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.GetNewProductListRequest
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.response.NewProductListData
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract
import com.library.base.base.IModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class NewProductListPresenter(rootView: NewProductListContract.View) :
    BasePresenter<IModel, NewProductListContract.View>(rootView) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before getNewProductListData or deleteNewProduct runs.
     */
    lateinit var mApi: Api
    /**
     * Counts approved entries during the mapping step of filterListForOperator and is read in
     * onSuccess, together with NotAudit.
     */
    private var HasAudit: Int = 0
    private var NotAudit: Int = 0
    fun getNewProductListData(request: GetNewProductListRequest) {
        val request1 = CommonRequest("ma_pr_get_newitem_list", request)
        mApi.getNewProductService().getNewProductApplyList(
            request1.realUrl(),
            request1
        ).compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber(mRootView.activity, { it ->
                mList = it.list
                // Runs only after mList has been replaced with the response list, so the filter
                // always works on the latest result.
                filterListForOperator()
            }))
    }

    /**
     * Becomes null when the response has no list, which sends filterListForOperator down its
     * empty-result branch.
     */
    private var mList: List<NewProductListData>? = mutableListOf()
    /**
     * The same map instance is cleared, refilled and handed to the view on every pass, so a view
     * that keeps the reference will see later counts.
     */
    var numMap: MutableMap<MasterBean.OrderStatus, Int> = HashMap() // 各个状态单数

    private fun filterListForOperator() {
        // On a null list, the view still gets an empty list with all three counts at zero, so an
        // earlier result does not stay on screen.
        var list = mList ?: let {
            numMap.clear()
            numMap[OrderStatus.QUANBU] = 0
            numMap[OrderStatus.YISHENHE] = 0
            numMap[OrderStatus.WEISHENHE] = 0
            // The view is called only while its activity exists and is not destroyed.
            if ( mRootView?.activity != null && !mRootView.activity.isDestroyed) {
                mRootView.getNewProductListData(
                    mutableListOf(),
                    numMap
                )
            }
            return
        }
        // The counters are reset here because the mapping step only increments them; without the
        // reset, counts would add up across reloads.
        NotAudit = 0
        HasAudit = 0
        Observable.fromIterable(list)
            .map { masterBean ->
                if ("1" == masterBean.approveFlag) {
                    masterBean.orderStatus = (OrderStatus.YISHENHE)
                    HasAudit++
                } else {
                    NotAudit++
                    masterBean.orderStatus = (OrderStatus.WEISHENHE)
                }
                // The branch name is copied into title on the same bean object, so the view shows
                // it as the heading of the entry.
                masterBean.title = masterBean.branchName
                masterBean
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toList()
            .subscribeWith(object : DisposableSingleObserver<MutableList<NewProductListData>>() {
                // toList emits only after every entry has been mapped on the io thread, so both
                // counters are final by the time this runs on the main thread.
                override fun onSuccess(masterBeans: MutableList<NewProductListData>) {
                    numMap.clear()
                    // The total is the list size, which equals HasAudit plus NotAudit because each
                    // entry takes exactly one of the two branches.
                    numMap[OrderStatus.QUANBU] = masterBeans.size
                    numMap[OrderStatus.YISHENHE] = HasAudit
                    numMap[OrderStatus.WEISHENHE] = NotAudit
                    if (mRootView?.activity != null && !mRootView.activity.isDestroyed) {
                        mRootView!!.getNewProductListData(
                            masterBeans,
                            numMap
                        )
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * The callback runs only when the delete emits a value through ProgressSubscriber; the caller
     * decides what to refresh.
     */
    fun deleteNewProduct(itemInfo: NewProductInfo, call: () -> Unit) {
        val request = CommonRequest("ma_pr_delete_newitem_list", itemInfo)
        mApi.getNewProductService().deleteNewProduct(request.realUrl(), request).compose(
            RxNetUtils.ioMainWithSucceedStatus()
        )
            .subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<Any?>() {
                override fun onNext(response: Any?) {
                    call.invoke()
                }
            }))
    }
}
