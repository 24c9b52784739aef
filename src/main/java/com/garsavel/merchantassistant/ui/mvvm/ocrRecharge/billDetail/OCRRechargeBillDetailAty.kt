/*
 * Shows the bill detail screen in Compose, drawing the view model's combined state and passing
 * taps back to it. Tab taps reset the search window, item taps ask for the next page, and the
 * right action opens a date search screen whose returned range starts a reload.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAty
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OCRRechargeBillDetailAty : Hilt_OCRRechargeBillDetailAty() {
    private val vm by viewModels<OCRBillDetailViewModel>()

    override fun initData() {
        setContent {
            // The empty initial state is drawn until the combined flow first emits.
            val state = vm.state.collectAsState(initial = OCRBillDetailState()).value
            // Item taps go straight to loadMore, which treats the list's last entry as the footer.
            OCRRechargeBillDetailView(
                state,
                onBack = { finish() },
                onRightClick = { selectDate() },
                onTabClick = { vm.resetSearchDate(it) },
                onItemClick = { vm.loadMore() }
            )
        }
    }

    private fun selectDate() {
        val intent = Intent(this, OCRSearchAty::class.java).apply {
            // These keys must match the ones read back from the result below, so the search screen
            // can start from the current range and tab.
            putExtra("INTENT_START_DATE", vm.queryByPageReq.startTime)
            putExtra("INTENT_END_DATE", vm.queryByPageReq.endTime)
            putExtra("INTENT_OCR_TYPE", vm.tabIndex)
        }
        startActivityForResult(intent) {
            // Only an OK result with data starts a reload; a missing extra becomes an empty string
            // before the dates are widened.
            if (it.resultCode == RESULT_OK && it.data != null) {
                val startDate = it.data?.getStringExtra("INTENT_START_DATE").orEmpty()
                val endDate = it.data?.getStringExtra("INTENT_END_DATE").orEmpty()
                vm.updateSearchDate(startDate, endDate)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAty(context: Context) {
            context.startActivity(Intent(context, OCRRechargeBillDetailAty::class.java))
        }
    }
}
