/*
 * Shows a Compose list of cost allocation ways and returns the user's choice to the calling
 * screen. The caller passes the title, the comma-separated names and values, and the current
 * selection as extras, and each one has a default when it is missing. Picking an item stores what
 * the click callback hands back under INTENT_KEY, sets RESULT_OK and closes the page.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.app.Activity
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.BaseActivity

class FreshPurchaseCostWayListAty : BaseActivity() {
    private val selectedIndex: String by lazy { intent.getStringExtra(INTENT_KEY) ?: "0" }
    private val selectedItem: String by lazy { intent.getStringExtra(INTENT_SelectedItem) ?: "按数量分摊,按金额分摊" }
    /**
     * The defaults give two names and two values, each list comma-separated.
     */
    private val selectedValue: String by lazy { intent.getStringExtra(INTENT_SelectedValue) ?: "0,1" }
    private val pageTitle: String by lazy { intent.getStringExtra(INTENT_Title) ?: "费用分摊方式" }

    override fun initData() {

        setContent {
            FreshPurchaseCostWayScreen(
                title = pageTitle,
                costWayNamesStr = selectedItem,
                costWayValuesStr = selectedValue,
                selectedIndex = selectedIndex,
                onBack = {
                    finish()
                },
                onItemClick = {
                    val intent = Intent()
                    intent.putExtra(INTENT_KEY, it)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            )
        }

        // Finishing without setResult leaves the caller with Activity.RESULT_CANCELED and no data.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    companion object {
        /**
         * The same key carries the preselected entry in and the picked entry back out.
         */
        const val INTENT_KEY = "SELECT_ITEM_INDEX"
        const val INTENT_Title = "INTENT_Title"
        const val INTENT_SelectedItem = "INTENT_SelectedItem"
        const val INTENT_SelectedValue = "INTENT_SelectedValue"
    }
}
