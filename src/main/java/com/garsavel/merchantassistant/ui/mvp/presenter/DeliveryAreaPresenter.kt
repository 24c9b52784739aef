/*
 * Lists delivery areas for selection. It stores the area the user picks in the model, or clears it
 * to choose all branches. loadAreaData posts the fetched list to areaList. deleteArea returns the
 * model's call for the caller to handle. After a delete, deleteAreaSuccess clears the stored
 * choice if it pointed at the deleted area.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity

class DeliveryAreaPresenter(
    view: DeliveryAreaActivity,
    model: DeliveryAreaModel
): BasePresenter<DeliveryAreaModel, DeliveryAreaActivity>(model, view) {

    /**
     * The mutable backing field; views see it only as the read-only areaList.
     */
    private val _areaList =  MutableLiveData<List<GetBranchAreaListResponse>>()
    val areaList: LiveData<List<GetBranchAreaListResponse>> = _areaList

    fun chooseAll() { // 全部机构
        // Clearing the saved area is how the model records that all branches are chosen.
        // deleteAreaSuccess uses the same call.
        mModel.clearSavedArea()
    }

    fun saveChooseArea(area: GetBranchAreaListResponse) {
        mModel.saveChooseArea(area)
    }

    fun loadAreaData() {
        mModel.getBranchAreaList().subscribe(
            ProgressSubscriber(
                mRootView.getActivity(),
                object : AbstractOnNextListener<List<GetBranchAreaListResponse>>() {

                    override fun onNext(response: List<GetBranchAreaListResponse>) {
                        // postValue delivers on the main thread, so it works from any thread.
                        // Several quick posts may reach observers only as the last value.
                        _areaList.postValue(response)
                    }
                }
            )
        )
    }

    /**
     * Returns the model's result unchanged and subscribes to nothing. The caller handles the
     * outcome and then calls deleteAreaSuccess.
     */
    fun deleteArea(areaNo: String) = mModel.deleteArea(areaNo)

    /**
     * Compares the deleted number with the first element of getSavedArea().
     */
    fun deleteAreaSuccess(areaNo: String) {
        // 刚好删掉了正在选择的分区
        if (areaNo == mModel.getSavedArea()[0]) {
            mModel.clearSavedArea()
        }
    }

}
