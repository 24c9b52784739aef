/*
 * Drives the goods list screen. It loads items page by page, runs one-off item queries, deletes
 * items and decides whether the title bar's right button is shown. Results go to
 * GoodsListContract.View. Each request is subscribed through a ProgressSubscriber bound to the
 * view's activity.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.content.Context
import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq
import com.garsavel.merchantassistant.net.request.GetItemList2Req
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract
import io.reactivex.exceptions.UserSession

/**
 * The Context is cast to GoodsListContract.View, so passing one that does not implement it throws
 * ClassCastException at construction.
 */
class GoodsListPresenter(model: GoodsListContract.Model,rootView: Context) : BasePresenter<GoodsListContract.Model, GoodsListContract.View>(model, rootView as GoodsListContract.View) {

    /**
     * 下拉刷新，上拉加载更多
     * @param pageIndex
     * @param itemClassNo 查询的分类编号
     */
    fun freshOrLoadMoreItemList(pageIndex: Int, itemClassNo: String) {


        // Each page asks for PAGE_SIZE (20) items for the current shop and operator. isArchives is
        // set to "1" only when ErpVersionType.isYunFan is true.
        val request = GetItemList2Req().apply {
            itemClsNo = itemClassNo
            this.pageSize = PAGE_SIZE
            this.pageIndex = pageIndex
            branchNo = AppHelper.getShopCode()
            this.operId = UserSession.getOperId()
            if(ErpVersionType.isYunFan()){
                isArchives = "1"
            }
        }
        mModel.getItemInfoList(request)
                .subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<List<ItemInfo>>() {
                    override fun onNext(te: List<ItemInfo>) {
                        mRootView.showItemInfoList(te)
                    }

                    // A failure calls adpLoadMoreFail, passing an empty string when the exception
                    // has no message.
                    override fun onError(e: Throwable) {
                        mRootView.adpLoadMoreFail(e.message ?: "")
                    }
                }))
    }

    fun getItemInfo(shopCartReq: GetItemList2Req) {
        mModel.getItemInfoList(shopCartReq)
                .subscribe(ProgressSubscriber(mRootView.activity, "查询商品中...", true, object : AbstractOnNextListener<List<ItemInfo>>() {
                    override fun onNext(te: List<ItemInfo>) {
                        mRootView.getItemInfoBack(te)
                    }

                }))
    }

    /**
     * 标题栏右侧按钮显示
     */
    fun initTitleRightBtnVisible() {
        // Without permissions, the button is shown only when the current shop's branch record
        // exists and its property is "0". Nothing here ever passes false, so an already visible
        // button stays visible.
        if (mModel.permissions) {
            mRootView.setTitleRightBtnVisible(true)
        } else {
            val branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())
            if (branchInfo != null && null != branchInfo.property && "0" == branchInfo.property) {
                mRootView.setTitleRightBtnVisible(true)
            }
        }
    }

    fun deleteItemInfo(itemId: String, cb:Function0<Any?>) {
        val request = DeleteItemInfoReq(itemId, UserSession.getOperId())
        mModel.deleteItemInfo(request)
                .subscribe(ProgressSubscriber(mRootView.activity, "删除商品中...", true, object : AbstractOnNextListener<Any>(){
                    override fun onNext(response: Any) {
                        // cb runs only after a successful delete, after the toast.
                        showToast("删除成功")
                        cb()
                    }
                }))
    }
    companion object {
        const val PAGE_SIZE = 20
    }
}
