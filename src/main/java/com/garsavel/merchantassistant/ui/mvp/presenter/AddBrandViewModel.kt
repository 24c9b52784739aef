/*
 * Checks the brand code and name the user entered, then posts a new brand to the server and
 * publishes the outcome through savedRet. canModify is read from the model when the view model is
 * built: when it is true a code is required, otherwise only the name is checked. Observers receive
 * an empty string on success or an error message on failure.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.service.ItemBrandService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel
import toast.ToastUtils2

class AddBrandViewModel(
    itemBrandModel: ItemBrandModel
):
    BaseViewModel() {

    /**
     * 是否有修改权限
     */
    val canModify: Boolean = itemBrandModel.hasModifyGrant()

    private val _savedRet: MutableLiveData<String?> = MutableLiveData()

    val savedRet: LiveData<String?> = _savedRet

    fun saveBrand(code: String?, name: String?, addType: String?) {
        // The code is checked only with modify rights; without them an empty or null code passes
        // and is sent as an empty string.
        if (canModify && TextUtils.isEmpty(code)) {
			//品牌编码不能为空
            ToastUtils2.showWarning("请输入品牌编码")
            return
        }
        if (TextUtils.isEmpty(name)) {
			//品牌名称不能为空
            ToastUtils2.showWarning("请输入品牌名称")
            return
        }

        launch(true, true) {
            val request = CommonRequest(
                "ma_pr_insert_brand",
                ItemBrandBean(code ?: "", name ?: "", addType ?: "0")
            )
            val service = ItemBrandService.create()
            val call = service.addBrandBean(request.realUrl(), request)
            val saved = call

            val result = if (ApiResultUtils.isSucceeded(saved)) {
                ""
            } else {
                // A failed result that has no message yields the generic save-failed text.
                saved.message ?: "保存失败!"
            }
            // An empty string means success, so observers must treat "" as success rather than as
            // a missing message.
            _savedRet.value = result
        }
    }
}
