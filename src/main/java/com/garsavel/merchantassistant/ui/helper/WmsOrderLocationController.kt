/*
 * Keeps a warehouse location and production date on a DetailBean in step with two TextViews, and
 * lets the user set the location either by tapping (which opens the cargo location list for a
 * result) or by scanning a barcode. The host forwards key events to dispatchScanKeyEvent. Keys
 * outside an EditText go to ScanKeyHelper, while keys inside a focused EditText are timed here to
 * tell a scanner burst from typing. A recognised barcode is looked up through the shelf inventory
 * search: one match is applied directly, and several reopen the selector with that list.
 * applySelection writes the bean, refreshes the views and reports through onValueChanged; bind
 * sets visibility and listeners.
 */
package com.garsavel.merchantassistant.ui.helper

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.service.searchGoodsShelfInventory
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAtyBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ScanKeyHelper
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * detail is replaced through updateDetail, but a selection mutates the current bean in place
 * before passing it to onValueChanged.
 */
class WmsOrderLocationController(
    private val activity: BaseActivity,
    private var detail: DetailBean,
    private val warehouse: WmsOrderWarehouseConfig,
    private val locationView: TextView,
    private val productionDateView: TextView,
    private val locationLabelView: View? = null,
    private val productionDateLabelView: View? = null,
    private val onValueChanged: ((DetailBean) -> Unit)? = null,
    private val showProductionDate: Boolean = true
) {
    /**
     * A key counts as fast if it comes within SCAN_KEY_INTERVAL_MILLIS of the previous one. A
     * burst ends after SCAN_FINISH_DELAY_MILLIS without keys. At least MIN_SCANNER_INPUT_LENGTH
     * characters are needed before input is treated as a scan.
     */
    private companion object {
        const val ORDER_LOCATION_TYPE = "0,1,2,3"
        const val SCAN_FINISH_DELAY_MILLIS = 300L
        const val SCAN_KEY_INTERVAL_MILLIS = 30L
        const val MIN_SCANNER_INPUT_LENGTH = 3
    }

    /**
     * Runs whenever the selector screen returns, whether or not a location was chosen.
     */
    private var afterSelectorReturnAction: Runnable? = null
    /**
     * Posts finishEditorScanRunnable on the main thread so an idle burst is finished without a
     * finish key.
     */
    private val scanHandler = Handler(Looper.getMainLooper())
    private val editorScanBuffer = StringBuilder()
    /**
     * Editor text and selection from before the first key of the current candidate, used to undo
     * characters that turn out to be scanner input.
     */
    private var editorSnapshot: EditorSnapshot? = null
    private var lastEditorKeyTime = 0L
    /**
     * Number of consecutive key pairs in the current candidate whose gap fell within
     * SCAN_KEY_INTERVAL_MILLIS.
     */
    private var fastEditorKeyTransitions = 0
    private var editorScannerInputDetected = false
    /**
     * Set when a finish key's ACTION_DOWN was consumed, so that its matching ACTION_UP is consumed
     * too.
     */
    private var consumeEditorScanFinishKeyUp = false

    /**
     * Handles keys when no EditText has focus: only non-empty scanner reads start a lookup, and
     * keyboard input is ignored.
     */
    private val scanKeyHelper = ScanKeyHelper.newBuilder()
        .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
            override fun onScanSuccess(barcode: String, scanner: Boolean) {
                if (scanner && barcode.isNotEmpty()) {
                    queryScannedLocation(barcode)
                }
            }

            override fun onKeyBoard(barcode: String) = Unit
        })
        .build()

    /**
     * The location views are shown and clickable only when the warehouse is enabled, while the
     * date views follow showProductionDate independently. The listener checks enabled again before
     * opening the selector.
     */
    fun bind() {
        val layoutVisibility = if (warehouse.enabled) View.VISIBLE else View.GONE
        val dateVisibility = if (showProductionDate) View.VISIBLE else View.GONE
        locationLabelView?.visibility = layoutVisibility
        locationView.visibility = layoutVisibility
        productionDateLabelView?.visibility = dateVisibility
        productionDateView.visibility = dateVisibility
        refreshViews()
        val listener = View.OnClickListener {
            if (warehouse.enabled) {
                openLocationSelector()
            }
        }
        locationView.isClickable = warehouse.enabled
        locationView.isEnabled = warehouse.enabled
        locationView.setOnClickListener(listener)
        locationLabelView?.isClickable = warehouse.enabled
        locationLabelView?.isEnabled = warehouse.enabled
        locationLabelView?.setOnClickListener(listener)
    }

    /**
     * Later selections write into this new bean, not the previous one.
     */
    fun updateDetail(detail: DetailBean) {
        this.detail = detail
        refreshViews()
    }

    fun setAfterSelectorReturnAction(action: Runnable?) {
        afterSelectorReturnAction = action
    }

    /**
     * Returns true to consume the event. If the warehouse is disabled or the key is not a barcode
     * key, it returns false so normal handling continues. Without a focused EditText, every
     * barcode key is consumed, but only ACTION_DOWN reaches ScanKeyHelper.
     */
    fun dispatchScanKeyEvent(event: KeyEvent, focusedView: View? = null): Boolean {
        if (!warehouse.enabled || !isBarcodeKey(event.keyCode)) {
            return false
        }
        val editor = focusedView as? EditText
        if (editor != null) {
            return dispatchEditorScanKeyEvent(event, editor)
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            scanKeyHelper.onKeyEvent(event)
        }
        return true
    }

    /**
     * currentQuantity, when given, overrides detail.acturalQty. For example, "0" passes without a
     * location, while a non-zero quantity with an empty locationCode shows a toast and returns
     * false.
     */
    fun validateRequiredFields(currentQuantity: String? = null): Boolean {
        if (!warehouse.enabled) {
            return true
        }
        if (PriceNumberHelper.getQty2(currentQuantity ?: detail.acturalQty) == 0.0) {
            return true
        }
        val locationCode = detail.locationCode
        if (locationCode.isNullOrEmpty()) {
            ToastUtils2.showRes(R.string.wms_location_required)
            return false
        }
        return true
    }

    /**
     * The initial list and unit come from a scan that matched several locations. The first lambda
     * applies the chosen ShelfItem, and the trailing one runs the after-return action.
     */
    private fun openLocationSelector(
        initialShelfList: List<ShelfItem>? = null,
        initialStockUnitNo: String? = null
    ) {
        CargoLocationListAty.startShelfItemForResult(
            activity,
            CargoLocationListAtyBean(
                detail.itemId.orEmpty(),
                detail.itemSubno.orEmpty(),
                detail.itemName.orEmpty(),
                warehouse.storeCode,
                warehouse.storeId,
                ORDER_LOCATION_TYPE,
                "1",
                warehouse.deliveryBranchCode,
                null,
                true,
                initialShelfList,
                initialStockUnitNo
            ),
            { shelfItem: ShelfItem -> applySelection(shelfItem) }
        ) {
            afterSelectorReturnAction?.run()
        }
    }

    /**
     * Any exception, including a failure raised by handlerResult, ends in onFailure as a toast.
     * The response is filtered to exact, case-insensitive matches of the scanned code.
     */
    private fun queryScannedLocation(barcode: String) {
        activity.lifecycleScope.launch {
            runCatching {
                val response: WMSGoodsShelfInventorySearchResponse = WmsService.getService().searchGoodsShelfInventory(
                    request = WMSGoodsShelfInventorySearchRequest(
                        warehouse.deliveryBranchCode,
                        null,
                        detail.itemId,
                        locationCode = barcode,
                        storeId = warehouse.storeId,
                        storeCode = warehouse.storeCode,
                        locationType = ORDER_LOCATION_TYPE,
                        queryGood = "1",
                        calcStockQty = "1"
                    )
                ).handlerResult()
                val matchedItems = response.shelfList.orEmpty().filter { shelfItem ->
                    shelfItem.locationCode.equals(barcode, ignoreCase = true)
                }
                Triple(matchedItems, response.unitNo.orEmpty(), response.stockQty)
            }.onSuccess { (shelfItems, unitNo, stockQty) ->
                val stockQuantity = stockQty?.toBigDecimalOrNull()
                if (stockQuantity != null && stockQuantity.signum() == 0) {
                    ToastUtils2.showToast(activity.getString(R.string.wms_location_no_stock, barcode))
                } else if (shelfItems.isEmpty()) {
                    ToastUtils2.showRes(R.string.wms_invalid_location_code)
                } else if (shelfItems.size == 1) {
                    applySelection(shelfItems.first())
                } else {
                    openLocationSelector(shelfItems, unitNo)
                }
            }.onFailure { throwable ->
                ToastUtils2.showToast(throwable.message ?: activity.getString(R.string.wms_invalid_location_code))
            }
        }
    }

    /**
     * productDate becomes empty when madeDate is null, and validDate is recomputed from it. The
     * views refresh before the callback, so the listener sees an already updated screen.
     */
    private fun applySelection(shelfItem: ShelfItem) {
        detail.locationCode = shelfItem.locationCode.orEmpty()
        detail.productDate = shelfItem.madeDate.orEmpty()
        detail.validDate = WmsOrderItemRules.calculateValidDate(detail.productDate, detail.validDays)
        refreshViews()
        onValueChanged?.invoke(detail)
    }

    private fun refreshViews() {
        locationView.text = detail.locationCode.orEmpty()
        productionDateView.text = detail.productDate.orEmpty()
    }

    // Tells scanner input typed into an EditText apart from manual typing by the key rate,
    // and restores the editor's text once a scan is recognised.
    private fun dispatchEditorScanKeyEvent(event: KeyEvent, editor: EditText): Boolean {
        // On ACTION_UP, the up of a consumed finish key is swallowed once. Any other up is
        // consumed only while a scan is detected.
        if (event.action == KeyEvent.ACTION_UP) {
            if (consumeEditorScanFinishKeyUp && isScanFinishKey(event.keyCode)) {
                consumeEditorScanFinishKeyUp = false
                return true
            }
            return editorScannerInputDetected
        }
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        // A finish key ends the candidate if a scan is detected, or if it is a trigger key and
        // characters are buffered, even when the key rate never qualified. Enter during manual
        // typing resets the candidate and passes through.
        if (isScanFinishKey(event.keyCode)) {
            val shouldConsume = editorScannerInputDetected ||
                isDedicatedScannerKey(event.keyCode) && editorScanBuffer.isNotEmpty()
            consumeEditorScanFinishKeyUp = shouldConsume
            if (shouldConsume) {
                finishEditorScanCandidate(forceEnd = true)
            } else {
                resetEditorScanCandidate()
            }
            return shouldConsume
        }

        consumeEditorScanFinishKeyUp = false
        val char = event.unicodeChar
        // Keys without a printable character pass through and leave the buffer untouched.
        if (char <= 0) {
            return false
        }

        val eventTime = event.eventTime
        val interval = eventTime - lastEditorKeyTime
        // A new candidate starts on a different editor, an empty buffer, or a gap outside 0..30 ms
        // (a negative gap included). The snapshot is taken before this key reaches the editor.
        if (editorSnapshot?.editor != editor || editorScanBuffer.isEmpty() || interval !in 0L..SCAN_KEY_INTERVAL_MILLIS) {
            resetEditorScanCandidate()
            editorSnapshot = EditorSnapshot(
                editor = editor,
                text = editor.text.toString(),
                selectionStart = editor.selectionStart,
                selectionEnd = editor.selectionEnd
            )
        } else {
            fastEditorKeyTransitions += 1
        }
        editorScanBuffer.append(char.toChar())
        lastEditorKeyTime = eventTime
        // For example, keys at 0, 10 and 20 ms give length 3 and 2 fast transitions, so the input
        // is detected. If the second key came at 50 ms, the candidate would restart from that key.
        editorScannerInputDetected = editorScanBuffer.length >= MIN_SCANNER_INPUT_LENGTH &&
            fastEditorKeyTransitions >= editorScanBuffer.length - 1
        // Each key re-arms the timer, so a burst without a finish key ends 300 ms after its last
        // key.
        scanHandler.removeCallbacks(finishEditorScanRunnable)
        scanHandler.postDelayed(finishEditorScanRunnable, SCAN_FINISH_DELAY_MILLIS)
        // The keys before detection returned false and reached the editor, so restoring removes
        // them.
        if (editorScannerInputDetected) {
            restoreEditorSnapshot()
        }
        return editorScannerInputDetected
    }

    private val finishEditorScanRunnable = Runnable {
        finishEditorScanCandidate()
    }

    /**
     * When the timer fires, it queries only a detected scan. A finish key (forceEnd) queries any
     * buffered text. The barcode is read before the reset clears the buffer.
     */
    private fun finishEditorScanCandidate(forceEnd: Boolean = false) {
        scanHandler.removeCallbacks(finishEditorScanRunnable)
        val shouldConsume = (forceEnd || editorScannerInputDetected) && editorScanBuffer.isNotEmpty()
        val barcode = editorScanBuffer.toString().trim()
        if (shouldConsume) {
            restoreEditorSnapshot()
        }
        resetEditorScanCandidate()
        if (shouldConsume && barcode.isNotEmpty()) {
            queryScannedLocation(barcode)
        }
    }

    /**
     * Also cancels any pending finish, so a stale timer cannot finish a newer candidate.
     */
    private fun resetEditorScanCandidate() {
        scanHandler.removeCallbacks(finishEditorScanRunnable)
        editorScanBuffer.setLength(0)
        editorSnapshot = null
        lastEditorKeyTime = 0L
        fastEditorKeyTransitions = 0
        editorScannerInputDetected = false
    }

    /**
     * Clamping keeps both ends within the restored text and end never before start.
     */
    private fun restoreEditorSnapshot() {
        val snapshot = editorSnapshot ?: return
        snapshot.editor.setText(snapshot.text)
        val length = snapshot.editor.text.length
        val start = snapshot.selectionStart.coerceIn(0, length)
        val end = snapshot.selectionEnd.coerceIn(start, length)
        snapshot.editor.setSelection(start, end)
    }

    /**
     * Other keys, such as space, pass through this controller untouched.
     */
    private fun isBarcodeKey(keyCode: Int): Boolean {
        return keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z ||
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
            keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 ||
            keyCode == KeyEvent.KEYCODE_MINUS ||
            keyCode == KeyEvent.KEYCODE_SLASH ||
            keyCode == KeyEvent.KEYCODE_BACKSLASH ||
            keyCode == KeyEvent.KEYCODE_ENTER ||
            isDedicatedScannerKey(keyCode)
    }

    /**
     * Enter or a trigger key ends a scanned burst.
     */
    private fun isScanFinishKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER || isDedicatedScannerKey(keyCode)
    }

    // Key codes sent by the trigger buttons of handheld scanners.
    private fun isDedicatedScannerKey(keyCode: Int): Boolean {
        return keyCode == 103 ||
            keyCode == 240 ||
            keyCode == 241 ||
            keyCode == 242 ||
            keyCode == 290 ||
            keyCode == 521
    }

    /**
     * Captured once per candidate by dispatchEditorScanKeyEvent and cleared on reset.
     */
    data class EditorSnapshot(
        val editor: EditText,
        val text: String,
        val selectionStart: Int,
        val selectionEnd: Int
    )
}
