/*
 * Runs the load and save requests for one branch's warehouse item list and keeps two flags that
 * the activity reads. whether_to_save is set by the activity when it edits and is cleared here
 * after a successful save. originalDataIsEmpty records whether the server copy is empty: it is set
 * when the list loads and again after each save, and the activity uses it to decide whether an
 * empty save is allowed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model.WarehouseItem
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StorehouseGoodsListViewModel @Inject constructor(
    private val model: StorehouseGoodsSetModel
) : BaseViewModel() {

    // 是否需要保存
    var whether_to_save = false

    private val _warehouseList = MutableLiveData<List<WarehouseItem>>()
    val warehouseList: LiveData<List<WarehouseItem>> = _warehouseList

    // 原初始数据是否为空
    var originalDataIsEmpty: Boolean = true
        get() = field
        /**
         * The setter is private, so only the results of a load or a save change this flag.
         */
        private set(value) {
            field = value
        }

    /** 拉取仓库商品列表 */
    fun loadGoodsList(branchId: String) {
        model.loadWareHouseItemList(branchId)
            .subscribe(ProgressSubscriber<List<WarehouseItem>>().ktCallback {
                // Inside the callback, this is the loaded list; postValue hands it to observers on
                // the main thread.
                _warehouseList.postValue(this)
                if (this.isEmpty()) {
                    originalDataIsEmpty = true
                } else {
                    originalDataIsEmpty = false
                }
            })
    }

    /** 保存仓库商品或类别 */
    fun saveItemList(branchId: String, itemIds: List<String>) {
        model.saveItemList(branchId, itemIds)
            .subscribe(ProgressSubscriber<Any>().ktCallback {
                // After a save the server holds exactly itemIds. Saving an empty list sets this to
                // true, so the activity then blocks another empty save.
                originalDataIsEmpty = itemIds.isEmpty()
                whether_to_save = false
                showToast(R.string.save_success.getKMString())
            })
    }
}
