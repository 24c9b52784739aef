/*
 * Shows a Compose screen for a list of search error items and an optional type string, both passed
 * in the launching Intent. Callers start it through startAty, initData reads the extras lazily
 * when it builds the screen, and the screen's close callback finishes the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.searchException

import android.content.Intent
import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.SearchErrorItem
import androidx.appcompat.app.AppCompatActivity

class SearchExceptionAty : BaseActivity() {

    companion object {

        private const val INTENT_TYPE = "INTENT_TYPE"
        private const val INTENT_EXCEPTION_LIST = "INTENT_EXCEPTION_LIST"

        @JvmStatic
        fun startAty(aty: AppCompatActivity, list: ArrayList<SearchErrorItem>) {
            val intent = Intent(aty, SearchExceptionAty::class.java)
            intent.putParcelableArrayListExtra(INTENT_EXCEPTION_LIST, list)
            aty.startActivity(intent)
        }

        /**
         * Same as the two-argument overload, but also stores the type string that the screen
         * receives.
         */
        @JvmStatic
        fun startAty(aty: AppCompatActivity, list: ArrayList<SearchErrorItem>, type: String) {
            val intent = Intent(aty, SearchExceptionAty::class.java)
            intent.putParcelableArrayListExtra(INTENT_EXCEPTION_LIST, list)
            intent.putExtra(INTENT_TYPE, type)
            aty.startActivity(intent)
        }

    }

    /**
     * Lazy, so the Intent is read only on first use in initData, not while the activity is being
     * constructed.
     */
    private val intentType by lazy { readIntentType() }
    val exceptionList: List<SearchErrorItem> by lazy { readExceptionList() }

    override fun initData() {
        setContent {
            SearchExceptionScreen(exceptionList, ::closeScreen, intentType)
        }
    }

    private fun readExceptionList(): List<SearchErrorItem> {
        // A missing extra gives an empty list, so the screen never gets null.
        return intent.getParcelableArrayListExtra(INTENT_EXCEPTION_LIST) ?: ArrayList()
    }

    private fun readIntentType(): String {
        // Used when the activity was started through the overload that takes no type.
        return intent.getStringExtra(INTENT_TYPE) ?: "1"
    }

    private fun closeScreen() {
        finish()
    }

}
