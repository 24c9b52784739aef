/*
 * Opens the cargo-location list screen for a result and turns the location it returns into a
 * LocationBean for the caller's callback. The caller's CargoLocationListAtyBean travels under
 * INTENT_ITEM. initData copies it into the view model's saved state before composing the screen,
 * so the view model can read it once the screen starts. The same key also carries the chosen
 * location back in the result intent.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import android.content.Intent
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.LocationBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.toLocationBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 货位列表Aty    for result
 */
@AndroidEntryPoint
class CargoLocationListAty : Hilt_CargoLocationListAty() {

    companion object {
        const val INTENT_ITEM = "intent_key"

        fun startAtyForResult(context: BaseActivity, pageData: CargoLocationListAtyBean, callback: (LocationBean) -> Unit) {
            Intent(context, CargoLocationListAty::class.java).apply {
                putExtra(INTENT_ITEM, pageData)
                context.startActivityForResult(this) { result ->
                    val data = result.data ?: return@startActivityForResult
                    // The result carries either a ShelfItem (Parcelable) or a GoodsLocation (Serializable)
                    val bean = if (data.getParcelableExtra<Parcelable>(INTENT_ITEM) != null) {
                        // A non-null Parcelable is read as a ShelfItem. Otherwise a Serializable
                        // GoodsLocation is tried, and any other extra yields null.
                        data.getParcelableExtra<ShelfItem>(INTENT_ITEM)?.toLocationBean()
                    } else if (data.getSerializableExtra(INTENT_ITEM) is GoodsLocation) {
                        (data.getSerializableExtra(INTENT_ITEM) as? GoodsLocation)?.toLocationBean()
                    } else {
                        null
                    }
                    // The callback is skipped when the result has no data intent or neither type
                    // matched.
                    bean?.let { callback(it) }
                }
            }
        }
    }

    /**
     * Starting this activity without the extra throws here on first access, which happens in
     * initData.
     */
    private val item by lazy { intent.getParcelableExtra<CargoLocationListAtyBean>(INTENT_ITEM)!! }
    private val vm by viewModels<CargoLocationListViewModel>()

    override fun initData() {
        vm.savedStateHandle[INTENT_ITEM] = item
        setContent { CargoLocationListScreen() }
    }

}
