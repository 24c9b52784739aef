/*
 * Presenter for saving an extra supplier of an item. It checks the in-price grant and sends a
 * SaveMoreSupplierRequest, tagged with the current operator id, through the model. Success is
 * reported through a LiveData, while ProgressSubscriber runs the call against the view's activity.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity
import io.reactivex.exceptions.UserSession

class GoodsEditMoreSupplierViewModel(view: GoodsEditMoreSupplierActivity, model: GoodsEditMoreSupplierModel) :
        BasePresenter<GoodsEditMoreSupplierModel, GoodsEditMoreSupplierActivity>(model, view) {

    val inPrice = MutableLiveData<Boolean>()

    fun haveInPricePermission(): Boolean {
        return GrantUtils.getInstance().checkOperGrant(3)
    }

    fun saveMoreSupplier(itemId: String, itemSubNo: String, supId: String, inPrice: String): LiveData<Boolean> {
        // A new LiveData is made for each call. It is set to true only in onNext and is never set
        // to false, so a failed save leaves it without a value.
        val result = MutableLiveData<Boolean>()
        mModel.saveMoreSupplier(SaveMoreSupplierRequest(itemId, itemSubNo, supId, inPrice, UserSession.getOperId()))
                .subscribe(ProgressSubscriber(mRootView.activity, object : OnSuccessListener<Any> {
                    override fun onNext(response: Any) {
                        result.postValue(true)
                    }
                }))
        return result
    }
}
