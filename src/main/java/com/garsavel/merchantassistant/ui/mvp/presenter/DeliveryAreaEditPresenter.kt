/*
 * Backs a delivery-area edit screen. It loads the area's branches into branchList, sorted by
 * OrderyBy, and lets the view remove entries. saveArea validates the inputs before sending
 * anything. It then sends the name, memo and branches to insertBranchArea as two comma-separated
 * strings whose positions line up. On success it shows a toast and sets saveEditAreaSuccess to
 * true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class DeliveryAreaEditPresenter (view: DeliveryAreaEditActivity, model: DeliveryAreaModel):
    BasePresenter<DeliveryAreaModel, DeliveryAreaEditActivity>(model, view) {

    val areaName = MutableLiveData<String>()
    val areaMemo = MutableLiveData<String>()
    val branchList = MutableLiveData<MutableList<GetBranchAreaDetailResponse>>()
    val saveEditAreaSuccess = MutableLiveData<Boolean>()

    fun loadAreaBranchList(areaData: GetBranchAreaListResponse) {
        mModel.getBranchAreaDetail(areaData.BranchAreaNo).subscribe(
            ProgressSubscriber(
                mRootView.getActivity(),
                object: AbstractOnNextListener<List<GetBranchAreaDetailResponse>>(){
                    override fun onNext(response: List<GetBranchAreaDetailResponse>) {
                        // OrderyBy is parsed with toInt, so a non-numeric value throws
                        // NumberFormatException. The copy is mutable so removeBranch can edit it
                        // in place.
                        branchList.value = response.sortedBy { it.OrderyBy.toInt() }.toMutableList()
                    }

                }
            )
        )
    }

    fun removeBranch(pos: Int) {
        // Removes from the held list without assigning a new value, so LiveData observers get no
        // notification. A null list is a no-op, and an out-of-range pos throws
        // IndexOutOfBoundsException.
        branchList.value?.removeAt(pos)
    }

    fun saveArea(areaNo: String? = null) { // areaNo 可不传
        // Both checks stop with a toast before any request is made. The name must be non-blank and
        // the branch list non-empty.
        if (areaName.value.isNullOrBlank()) {
            showToast("分区名称不能为空")
            return
        }
        if (branchList.value.isNullOrEmpty()) {
            showToast("至少选择一个机构")
            return
        }

        // The empty-string fallback for the name is not reached after the blank check above. The
        // memo is passed as is and may be null.
        mModel.insertBranchArea(
            areaNo,
            areaName.value ?: "",
            areaMemo.value,
            convertBranchListToString(),
            convertClientFlagToString()
        ).subscribe(
            ProgressSubscriber(
                mRootView.getActivity(),
                object: AbstractOnNextListener<InsertBranchAreaResponse>(){
                    override fun onNext(response: InsertBranchAreaResponse) {
                        showToast(getKMString(R.string.save_success))
                        saveEditAreaSuccess.value = true
                    }
                }
            )
        )
    }

    /**
     * Each BranchNo is followed by a comma, including the last. Branches A and B give "A,B,".
     */
    private fun convertBranchListToString(): String {
        val result = StringBuilder()
        branchList.value?.forEach {
            result.append(it.BranchNo + ",")
        }
        return result.toString()
    }

    /**
     * Follows the same order as the branch string, so the flags line up by position. Only a
     * CustFlag of exactly "1" becomes "1"; anything else, including null, becomes "0". Flags "1"
     * and null give "1,0,".
     */
    private fun convertClientFlagToString(): String {
        val result = StringBuilder()
        branchList.value?.forEach {flow ->
            result.append((if (flow.CustFlag == "1") "1" else "0") + ",")
        }
        return result.toString()
    }

}
