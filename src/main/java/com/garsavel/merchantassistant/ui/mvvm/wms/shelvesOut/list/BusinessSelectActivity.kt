/*
 * Lets the user pick one business from a list supplied by the caller and returns that pick as an
 * activity result. The caller builds the launch intent with getStartIntent, initData reads the
 * list back and renders the Compose screen, and tapping an entry sends that item back with
 * RESULT_OK before finishing, while back finishes without setting a result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import java.io.Serializable

class BusinessSelectActivity : Hilt_BusinessSelectActivity() {
    private var businessList: List<BusinessItem> = emptyList()

    data class BusinessItem(
        val businessId: String?,
        var businessName: String?,
        val businessCode: String,
    ) : Serializable

    companion object {
        const val EXTRA_BUSINESS_LIST = "extra_business_list"
        const val EXTRA_SELECTED_BUSINESS = "extra_selected_business"

        /**
         * The parameter is an ArrayList so that putExtra can store it as a Serializable extra.
         */
        fun getStartIntent(context: Context, businessList: ArrayList<BusinessItem>): Intent {
            return Intent(context, BusinessSelectActivity::class.java).apply {
                putExtra(EXTRA_BUSINESS_LIST, businessList)
            }
        }
    }

    override fun initData() {
        val list = intent.getSerializableExtra(EXTRA_BUSINESS_LIST) as? java.util.ArrayList<*>
        @Suppress("UNCHECKED_CAST")
        businessList = (list as? ArrayList<BusinessItem>) ?: arrayListOf()

        setContent {
            BusinessSelectScreen(
                businessList = businessList,
                onBackClick = ::finishActivity,
                onBusinessClick = { business -> returnSelectedBusiness(business) },
            )
        }
    }

    private fun finishActivity() {
        finish()
    }

    // Hands the chosen business back to the caller and closes the screen
    private fun returnSelectedBusiness(business: BusinessItem) {
        val resultIntent = Intent().apply {
            putExtra(EXTRA_SELECTED_BUSINESS, business)
        }
        // The result has to be set before finish() for the caller to receive it.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
