/*
 * Holds the editable state of one fresh purchase collection: a list of item classes (ItemFlag "0")
 * and a list of goods (ItemFlag "1"). loadCollectDetail fills both lists from the model, and
 * addClassOrGoods, removeClass and removeGood edit them. Any edit sets whether_to_save.
 * saveCollect checks the name and lists, sends everything to the model, and sets saveSuccess when
 * the insert succeeds. The constructor casts the context to
 * FreshPurchaseItemClassGroupDetailActivity, so any other context fails at creation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponseDATA1
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillCollectResponse
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class FreshPurchaseItemClassGroupDetailPresenter(private val view: Context,
                                                 private val model: FreshPurchaseItemClassGroupDetailModel) : BaseViewModel() {
    val collectName = MutableLiveData<String>()
    val collectMemo = MutableLiveData<String>()
    val collectDetail = MutableLiveData<GetFreshPrBillCollectListResponseDATA1>()
    val classList = MutableLiveData<MutableList<GetFreshPrBillCollectDetailResponseDATA1>?>()
    val goodList = MutableLiveData<MutableList<GetFreshPrBillCollectDetailResponseDATA1>?>()
    val saveSuccess = MutableLiveData<Boolean>()
    /**
     * The activity is kept so that ProgressSubscriber can be given mRootView.activity for the
     * loading and save requests.
     */
    private val mRootView = view as FreshPurchaseItemClassGroupDetailActivity
    /**
     * Becomes true after any edit that changes a list. Nothing here sets it back to false,
     * including a successful save.
     */
    var whether_to_save = false

    private fun addClass(itemClassList: List<ItemClsBean>) {
        // Only the first selected class is used. An empty list throws NoSuchElementException.
        val itemClsBean = itemClassList.first()
        if (classList.value == null) {
            classList.value = mutableListOf(
                GetFreshPrBillCollectDetailResponseDATA1(
                    collectDetail.value?.CollectName,
                    itemClsBean.ItemClsNo,
                    itemClsBean.itemClsName,
                    "0"
                )
            )
            whether_to_save = true
        } else {
            // The return exits addClass itself, because forEach is inline. A duplicate ItemClsNo
            // therefore leaves both the list and whether_to_save unchanged.
            classList.value!!.forEach {
                if (it.ItemClsNo == itemClsBean.ItemClsNo) {
                    showToast("请勿重复添加相同分类")
                    return
                }
            }
            whether_to_save = true
            classList.value!!.add(
                GetFreshPrBillCollectDetailResponseDATA1(
                    collectDetail.value?.CollectName,
                    itemClsBean.ItemClsNo,
                    itemClsBean.itemClsName,
                    "0"
                )
            )
            // Reassigning the same list makes LiveData notify observers, which an in-place add
            // does not do.
            classList.value = classList.value
        }
    }

    private fun addGood(itemClassList: List<ItemClsBean>) {
        if (goodList.value == null) {
            goodList.value = itemClassList.map {
                GetFreshPrBillCollectDetailResponseDATA1(
                    collectDetail.value?.CollectName,
                    it.ItemClsNo,
                    it.itemClsName,
                    "1"
                )
            }.toMutableList()
            whether_to_save = true
        } else {
            var hasRepeat = false
            // Drops incoming items whose ItemClsNo is already in goodList. Incoming items are not
            // compared with each other. For example, with goodList [A] and input [A, B], only B is
            // added and the duplicate toast is shown.
            val filteredList = itemClassList.filter { item ->
                val isRepeat = goodList.value!!.any { it.ItemClsNo == item.ItemClsNo }
                if (isRepeat) {
                    hasRepeat = true
                    false
                } else {
                    true
                }
            }.map {
                GetFreshPrBillCollectDetailResponseDATA1(
                    collectDetail.value?.CollectName,
                    it.ItemClsNo,
                    it.itemClsName,
                    "1"
                )
            }
            if (hasRepeat) {
                showToast("请勿重复添加相同商品")
            }
            if (filteredList.isNotEmpty()) {
                goodList.value!!.addAll(filteredList)
                // Reassigning the list triggers observers after addAll. This only runs when at
                // least one new good survived the filter.
                goodList.value = goodList.value
                whether_to_save = true

            }
        }
    }

    /**
     * A selected value of 0 adds a class and 1 adds goods; any other value does nothing.
     */
    fun addClassOrGoods(itemClassList: List<ItemClsBean>, selected: Int) {
        when (selected) {
            0 -> {
                addClass(itemClassList)
            }

            1 -> {
                addGood(itemClassList)
            }
        }
    }

    /**
     * 获取采购清单下的明细
     */
    fun loadCollectDetail(collectNo: String) {
        model.loadCollectDetail(collectNo).subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<List<GetFreshPrBillCollectDetailResponseDATA1>>() {
            override fun onNext(response: List<GetFreshPrBillCollectDetailResponseDATA1>) {
                // The server response is split by ItemFlag, and both lists are replaced. Entries
                // with any other flag are dropped.
                classList.value = response.filter { it.ItemFlag == "0" }.toMutableList()
                goodList.value = response.filter { it.ItemFlag == "1" }.toMutableList()
            }
        }))
    }

    fun removeClass(pos: Int) {
        classList.value?.let {
            // The list is changed in place without reassigning value, so observers are not
            // notified by this call. A pos outside the list throws.
            it.removeAt(pos)
            whether_to_save = true
        }
    }

    fun removeGood(pos: Int) {
        goodList.value?.let {
            it.removeAt(pos)
            whether_to_save = true
        }
    }

    fun saveCollect() {
        // The name is checked first, then that at least one list is non-empty. Each failure shows
        // a toast and sends nothing.
        if (collectName.value.isNullOrBlank()) {
            showToast(getKMString(R.string.fresh_collect) + "名称不能为空")
            return
        }

        if (classList.value.isNullOrEmpty() && goodList.value.isNullOrEmpty()) {
            showToast("至少选择一个分类或商品")
            return
        }
        // The arguments are the collection number (null if collectDetail is unset), the name, the
        // goods string, the memo and the classes string. A null list is sent as an empty string.
        model.insertCollect(
            collectDetail.value?.CollectNo,
            collectName.value,
            goodList.value?.let {
                model.convertClassListToString(
                    it
                )
            } ?: "",
            collectMemo.value,
            classList.value?.let {
                model.convertClassListToString(
                    it
                )
            } ?: ""
        ).subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<InsertFreashPrBillCollectResponse>() {
            override fun onNext(response: InsertFreashPrBillCollectResponse) {
                showToast(getKMString(R.string.save_success))
                // saveSuccess is only set on a successful insert; a failed request leaves it
                // unchanged.
                saveSuccess.value = true
            }
        }))
    }


}
