/*
 * Presents a modal prompt that lists batch rows, each with a made date, a stock figure and an
 * editable quantity, and drives the rows and buttons from a MorePickingState supplied by the
 * caller. The caller pushes each new state through render, which rebuilds or rebinds the row
 * holders, sets the status line, locks inputs around the first invalid row and refreshes the
 * cancel and primary buttons. User actions return through the constructor callbacks: quantity
 * edits, taps on blocked inputs, submit, retry and cancel. The stage decides behaviour: LOADING
 * and EDITING allow cancelling, SUBMITTING and CHECKING freeze input and buttons, and
 * REFRESH_REQUIRED shows read-only rows with a retry action. The outer class and the inner
 * RowViewHolder share the dialog, the current state and the error row, and the holder owns the
 * scroll tracking that keeps a failing row centred while the layout settles.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter

/**
 * onQuantityChanged receives a row's locationBalanceId and its raw text, which may be empty.
 * onValidation receives the blocking failure when a locked input is tapped.
 */
class ShelvesOutMorePickingDialog(
    private val context: Context,
    private val onQuantityChanged: (String, String) -> Unit,
    private val onValidation: (MorePickingValidation.InsufficientStock) -> Unit,
    private val onSubmit: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
) {
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_shelves_out_more_picking, null, false)
    private val statusContainer: View = contentView.findViewById(R.id.status_container)
    private val progressBar: ProgressBar = contentView.findViewById(R.id.progress_bar)
    private val tvStatus: TextView = contentView.findViewById(R.id.tv_status)
    private val rowsContainer: LinearLayout = contentView.findViewById(R.id.rows_container)

    /**
     * One holder per rendered row, in the same order as state.rows; focusErrorRow and
     * updateInputLock index into these positions.
     */
    private val rowHolders = mutableListOf<RowViewHolder>()
    /**
     * Built during construction, so resolveContentHeight runs before the init block.
     */
    private val promptDialog =
        PromptDialog(context)
            .setTitle(context.getString(R.string.shelves_out_more_other_batches))
            .setBtn(
                context.getString(R.string.cancel),
                context.getString(R.string.shelves_out_more_put_off),
            )
            .setContentHeight(resolveContentHeight())
            .setCustomContentView(contentView)
            .setCancelableOnTouchOutside(false)
            .setOnOkInterceptListener {
                // The primary button is routed here and the listener returns true, while btnOk
                // does nothing, so the button's effect depends on the current stage.
                handlePrimaryAction()
                true
            }
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() = Unit

                override fun btnCancel() {
                    // onCancel is reached only in LOADING or EDITING; in other stages, or before
                    // the first render, the tap is ignored here.
                    currentState?.takeIf(::canCancel)?.let { onCancel() }
                }
            })

    /**
     * Null until the first render; both button handlers then do nothing.
     */
    private var currentState: MorePickingState? = null
    /**
     * Only one row tracks an error at a time; the previous row is cleared before another is set.
     */
    private var errorRow: RowViewHolder? = null
    private var lockedRow: RowViewHolder? = null
    /**
     * Prevents later renders of the same rows from stealing focus again; rebuildRows resets it.
     */
    private var hasFocusedFirstRow = false

    init {
        // 点击空白处或返回键都尊重禁取消和请求中的取消保护。
        promptDialog.setOnDismissListener {
            // Dismissal drops pending error scrolling and unblocks inputs, so neither carries over
            // to the next show.
            clearErrorFeedback()
            clearInputLock()
        }
        promptDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                // The back key is consumed on ACTION_UP in every stage, but it only cancels and
                // dismisses when canCancel holds.
                currentState?.takeIf(::canCancel)?.let {
                    onCancel()
                    promptDialog.dismiss()
                }
                true
            } else {
                false
            }
        }
    }

    fun show() {
        promptDialog.show()
        // updateDialogActions is replayed after this because it returns early while the dialog is
        // hidden.
        promptDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        currentState?.let(::updateDialogActions)
        // 弹窗显示后再请求首行焦点。
        focusFirstRowIfNeeded()
    }

    fun dismiss() {
        promptDialog.dismiss()
    }

    /** 将本次校验失败的条目放进小弹窗可视区域，并让数量输入框获取焦点。 */
    fun focusErrorRow(rowNumber: Int) {
        // rowNumber is 1-based, matching the value updateInputLock stores in the failure.
        // Out-of-range numbers, and any stage other than EDITING, are ignored.
        if (!promptDialog.isShowing || currentState?.stage != MorePickingStage.EDITING) return
        val holder = rowHolders.getOrNull(rowNumber - 1) ?: return
        clearErrorFeedback()
        errorRow = holder
        holder.revealError()
    }

    fun render(state: MorePickingState) {
        currentState = state
        // During SUBMITTING or CHECKING the error row and the lock are kept, so they still apply
        // when the stage returns to EDITING; other non-editing stages drop them.
        if (state.stage != MorePickingStage.EDITING && !isRequestRunning(state)) {
            clearErrorFeedback()
            clearInputLock()
        }
        renderContent(state)
        updateDialogActions(state)
    }

    private fun renderContent(state: MorePickingState) {
        // Every branch passes showProgress = false, so the progress bar stays hidden and the
        // status box appears only for a non-blank message.
        when (state.stage) {
            MorePickingStage.PROMPT -> {
                hideRows()
                showStatus("", showProgress = false)
            }

            MorePickingStage.LOADING -> {
                hideRows()
                // A failed query shows the state's message, or a fallback string when that message
                // is blank.
                if (state.queryFailed) {
                    showStatus(
                        state.message.ifBlank {
                            context.getString(R.string.shelves_out_more_load_failed)
                        },
                        showProgress = false,
                    )
                } else {
                    showStatus("", showProgress = false)
                }
            }

            MorePickingStage.EDITING -> {
                showRows(state, editable = true)
                // With no rows, showRows hides the container and the primary button is disabled as
                // well.
                if (state.rows.isEmpty()) {
                    showStatus(
                        state.message.ifBlank {
                            context.getString(R.string.shelves_out_more_no_batches)
                        },
                        showProgress = false,
                    )
                } else {
                    showStatus(state.message, showProgress = false)
                }
            }

            // The rows keep whatever was shown before; input is frozen by requestInputFilter and
            // the touch listener, not by setEditable.
            MorePickingStage.SUBMITTING,
            MorePickingStage.CHECKING,
            -> showStatus("", showProgress = false)

            MorePickingStage.REFRESH_REQUIRED -> {
                showRows(state, editable = false)
                showStatus(
                    state.message.ifBlank {
                        context.getString(R.string.shelves_out_more_refresh_failed)
                    },
                    showProgress = false,
                )
            }
        }
    }

    private fun showRows(state: MorePickingState, editable: Boolean) {
        val rows = state.rows
        // Holders are reused only when the count and each position's id match. For example, [A, B]
        // to [A, B] rebinds in place and keeps focus, while [A, B] to [A, C] or to [A] rebuilds
        // every row.
        if (rowHolders.size != rows.size || rows.indices.any {
                rowHolders[it].locationBalanceId != rows[it].locationBalanceId
            }
        ) {
            rebuildRows(rows)
        }
        // After the check above both lists have the same size, so rows[index] exists for each
        // holder.
        rowHolders.forEachIndexed { index, holder ->
            holder.bind(rows[index], state.context.item.unitNo, editable)
        }
        if (editable) {
            // The lock is recomputed on every editable bind, so correcting the failing quantity
            // unblocks the other rows on the next render.
            updateInputLock(rows)
        } else {
            clearInputLock()
        }
        rowsContainer.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        if (editable) focusFirstRowIfNeeded()
    }

    private fun hideRows() {
        // Holders are kept, only hidden and disabled, so a return to EDITING with the same ids can
        // reuse them.
        clearInputLock()
        rowsContainer.visibility = View.GONE
        rowHolders.forEach { it.setEditable(false) }
    }

    private fun rebuildRows(rows: List<MorePickingRow>) {
        // Old holders may still have posted actions or tree listeners; clearing them first
        // detaches these before the views are removed.
        clearErrorFeedback()
        clearInputLock()
        hasFocusedFirstRow = false
        rowsContainer.removeAllViews()
        rowHolders.clear()
        rows.forEach { row ->
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_shelves_out_more_picking,
                rowsContainer,
                false,
            )
            val holder = RowViewHolder(itemView, row.locationBalanceId)
            rowHolders.add(holder)
            rowsContainer.addView(itemView)
        }
    }

    private fun focusFirstRowIfNeeded() {
        // Focusing needs the dialog to be showing and the stage to be EDITING, so it is tried from
        // both show and showRows. The first call that meets both conditions does the focusing.
        if (hasFocusedFirstRow || !promptDialog.isShowing ||
            currentState?.stage != MorePickingStage.EDITING
        ) {
            return
        }
        rowHolders.firstOrNull()?.let { holder ->
            hasFocusedFirstRow = true
            holder.focusInputAndShowKeyboard()
        }
    }

    private fun showStatus(message: String, showProgress: Boolean) {
        statusContainer.visibility = if (message.isBlank() && !showProgress) View.GONE else View.VISIBLE
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        tvStatus.text = message
    }

    private fun updateDialogActions(state: MorePickingState) {
        // Buttons are found through the dialog, so nothing is updated while it is hidden.
        if (!promptDialog.isShowing) return
        val isRunning = isRequestRunning(state)
        val cancelEnabled = canCancel(state)
        val primaryEnabled = when (state.stage) {
            MorePickingStage.LOADING -> state.queryFailed
            MorePickingStage.EDITING -> state.rows.isNotEmpty()
            MorePickingStage.REFRESH_REQUIRED -> true
            else -> false
        }
        // The retry text appears in exactly the stages where handlePrimaryAction calls onRetry.
        val primaryText = when {
            state.stage == MorePickingStage.LOADING && state.queryFailed ->
                context.getString(R.string.shelves_out_more_retry)

            state.stage == MorePickingStage.REFRESH_REQUIRED ->
                context.getString(R.string.shelves_out_more_retry)

            else -> context.getString(R.string.shelves_out_more_put_off)
        }
        promptDialog.findViewById<TextView>(R.id.tv_cancel)?.apply {
            // While a request runs only clickability is turned off; the enabled state, alpha and
            // text stay as the previous stage left them.
            if (isRunning) {
                isClickable = false
            } else {
                isClickable = true
                isEnabled = cancelEnabled
                alpha = if (cancelEnabled) 1f else DISABLED_ALPHA
            }
        }
        promptDialog.findViewById<TextView>(R.id.tv_ok)?.apply {
            if (isRunning) {
                isClickable = false
            } else {
                text = primaryText
                isClickable = true
                isEnabled = primaryEnabled
                alpha = if (primaryEnabled) 1f else DISABLED_ALPHA
            }
        }
    }

    private fun handlePrimaryAction() {
        val state = currentState ?: return
        // Mirrors primaryEnabled. Unmatched cases do nothing, for example EDITING with no rows.
        when {
            state.stage == MorePickingStage.LOADING && state.queryFailed -> onRetry()
            state.stage == MorePickingStage.EDITING && state.rows.isNotEmpty() -> onSubmit()
            state.stage == MorePickingStage.REFRESH_REQUIRED -> onRetry()
        }
    }

    /**
     * Defaults to currentState, so the row filter and the touch listener see the stage at the
     * moment of input.
     */
    private fun isRequestRunning(state: MorePickingState? = currentState): Boolean =
        state?.stage == MorePickingStage.SUBMITTING || state?.stage == MorePickingStage.CHECKING

    private fun canCancel(state: MorePickingState): Boolean =
        state.stage == MorePickingStage.LOADING || state.stage == MorePickingStage.EDITING

    private fun displayValue(value: String?): String =
        value?.takeIf { it.isNotBlank() } ?: context.getString(R.string.dash)

    /** 清除当前错误行的定位反馈。 */
    private fun clearErrorFeedback() {
        errorRow?.clearError()
        errorRow = null
    }

    /** 校验框只约束第一条失败记录，其他输入框保持普通可编辑状态。 */
    private fun updateInputLock(rows: List<MorePickingRow>) {
        // Each row is validated on its own, and the first row that fails sets the lock.
        var firstFailure: MorePickingValidation.InsufficientStock? = null
        var firstFailureIndex = -1
        rows.forEachIndexed { index, row ->
            if (firstFailure == null) {
                val failure = validateMorePickingRows(
                    listOf(row),
                ) as? MorePickingValidation.InsufficientStock
                if (failure != null) {
                    // Because only one row was passed, the first constructor value is replaced
                    // with the 1-based position. A failure at index 1 becomes 2, which
                    // focusErrorRow turns back into index 1.
                    firstFailure = failure.copy(index + 1)
                    firstFailureIndex = index
                }
            }
        }
        // getOrNull(-1) gives null when nothing failed, so no row is locked.
        lockedRow = rowHolders.getOrNull(firstFailureIndex)
        // Every other row receives the failure. With three rows and the second failing, the first
        // and third rows are blocked and a tap on them reports row 2; the second row stays
        // editable.
        rowHolders.forEach { holder ->
            holder.setInputBlocked(
                validation = if (firstFailure != null && holder !== lockedRow) firstFailure else null,
            )
        }
    }

    private fun clearInputLock() {
        lockedRow = null
        rowHolders.forEach { it.setInputBlocked(validation = null) }
    }

    /**
     * Returns the lower of 360 dp in pixels and 42% of the screen height. At density 3 and a 2400
     * px tall screen that is min(1080, 1008) = 1008.
     */
    private fun resolveContentHeight(): Int {
        val metrics = context.resources.displayMetrics
        val compactHeight = (MAX_CONTENT_HEIGHT_DP * metrics.density).toInt()
        val proportionalHeight = (metrics.heightPixels * CONTENT_HEIGHT_RATIO).toInt()
        return minOf(compactHeight, proportionalHeight)
    }

    /**
     * Inner, so it can read the dialog, the callbacks and the current state. It is keyed by
     * locationBalanceId, which the rebuild check and onQuantityChanged rely on.
     */
    inner class RowViewHolder(
        private val itemView: View,
        val locationBalanceId: String,
    ) {
        private val tvCurrent: TextView = itemView.findViewById(R.id.tv_current)
        private val tvMadeDate: TextView = itemView.findViewById(R.id.tv_made_date)
        private val tvStock: TextView = itemView.findViewById(R.id.tv_stock)
        private val etQuantity: EditText = itemView.findViewById(R.id.et_quantity)
        private val tvUnit: TextView = itemView.findViewById(R.id.tv_unit)
        private var editable = false
        private var isBinding = false
        /**
         * These four fields are set only while error tracking runs, and stopErrorScrollTracking
         * resets them.
         */
        private var errorLayoutObserver: ViewTreeObserver? = null
        private var errorScrollView: ScrollView? = null
        private var errorPreDrawObserver: ViewTreeObserver? = null
        private var lastErrorViewport: Rect? = null
        /**
         * Non-null while another row holds the first failure. This row can then not take focus,
         * and taps on it report this value.
         */
        private var blockedValidation: MorePickingValidation.InsufficientStock? = null
        /**
         * Returning the replaced span of dest leaves the text unchanged, so typing and pasting are
         * rejected while a request runs; returning null accepts the edit.
         */
        private val requestInputFilter = InputFilter { source, _, _, dest, dstart, dend ->
            if (isRequestRunning()) {
                dest.subSequence(dstart, dend)
            } else {
                null
            }
        }
        private val errorPreDrawListener =
            object : ViewTreeObserver.OnPreDrawListener {
                // The listener is one-shot: it removes itself before scrolling and returns true so
                // the frame is still drawn.
                override fun onPreDraw(): Boolean {
                    val observer = errorPreDrawObserver
                    if (observer?.isAlive == true) observer.removeOnPreDrawListener(this)
                    errorPreDrawObserver = null
                    scrollErrorIntoView()
                    return true
                }
            }
        /**
         * Re-schedules the scroll whenever the visible area changes, for example when the keyboard
         * shrinks the window's visible frame. Comparing against a stored copy skips layouts that
         * leave the viewport unchanged.
         */
        private val errorLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val viewport = getErrorViewport()
            if (viewport != null && viewport != lastErrorViewport) {
                lastErrorViewport = Rect(viewport)
                scheduleErrorScroll()
            }
        }
        private val stopErrorScrollTrackingAction = Runnable {
            stopErrorScrollTracking()
        }
        private val revealErrorAction = Runnable {
            // Runs after a post, so it rechecks that this row is still the error row, that the
            // dialog is showing and that the input is enabled.
            if (this@ShelvesOutMorePickingDialog.errorRow === this && promptDialog.isShowing &&
                etQuantity.isEnabled
            ) {
                etQuantity.requestFocus()
                // 在限定时长内持续追踪布局变化，之后自动停止。
                scheduleErrorScroll()
                itemView.postDelayed(
                    stopErrorScrollTrackingAction,
                    ERROR_SCROLL_TRACKING_DURATION_MS,
                )
            }
        }

        init {
            etQuantity.filters = arrayOf(
                DecimalInputFilter(6, 3),
                requestInputFilter,
            )
            // 锁定期间交给 onValidation 处理，不把事件交给 EditText。
            etQuantity.setOnTouchListener { _, event ->
                when {
                    // Only ACTION_DOWN is decided here; other actions return false.
                    event.action != MotionEvent.ACTION_DOWN -> false
                    // During a request a tap is swallowed with no feedback.
                    isRequestRunning() -> true
                    blockedValidation != null -> {
                        onValidation(blockedValidation!!)
                        true
                    }
                    else -> false
                }
            }
            etQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // 绑定时回填的文本不回调数量变化。
                    if (!isBinding) onQuantityChanged(locationBalanceId, s?.toString().orEmpty())
                }
            })
        }

        fun bind(row: MorePickingRow, unitNo: String, editable: Boolean) {
            tvMadeDate.text = context.getString(
                R.string.shelves_out_more_made_date_format,
                displayValue(row.madeDate),
            )
            tvStock.text = context.getString(
                R.string.shelves_out_more_stock_format,
                displayValue(row.stockQty),
            )
            tvCurrent.visibility = if (row.isCurrent) View.VISIBLE else View.GONE
            tvUnit.text = displayValue(unitNo)

            // Writes only when the text differs, so rebinding the value the user just typed leaves
            // the cursor alone.
            if (etQuantity.text?.toString() != row.quantity) {
                // The cursor position is kept but clamped: a cursor at 5 with new text "12" ends
                // at 2.
                val selection = etQuantity.selectionStart.takeIf { it >= 0 } ?: 0
                val filters = etQuantity.filters
                isBinding = true
                // Filters are removed so the state's value is written as given, without being
                // rejected by the decimal or request filter.
                etQuantity.filters = emptyArray()
                etQuantity.setText(row.quantity)
                etQuantity.filters = filters
                etQuantity.setSelection(minOf(selection, etQuantity.text?.length ?: 0))
                isBinding = false
            }

            setEditable(editable)
        }

        fun setEditable(editable: Boolean) {
            this.editable = editable
            updateInputState()
        }

        fun setInputBlocked(validation: MorePickingValidation.InsufficientStock?) {
            blockedValidation = validation
            updateInputState()
        }

        /**
         * Blocked rows stay enabled and opaque but cannot take focus, so a tap reaches the touch
         * listener and onValidation instead of opening the keyboard. Non-editable rows are
         * disabled and dimmed.
         */
        private fun updateInputState() {
            etQuantity.isEnabled = editable
            etQuantity.isFocusable = editable && blockedValidation == null
            etQuantity.isFocusableInTouchMode = editable && blockedValidation == null
            etQuantity.alpha = if (editable) 1f else DISABLED_ALPHA
        }

        fun focusInputAndShowKeyboard() {
            // Posted so it runs after pending layout; the conditions are rechecked because the
            // dialog or the lock may have changed by then.
            etQuantity.post {
                if (!promptDialog.isShowing || !etQuantity.isEnabled || !etQuantity.isFocusable) {
                    return@post
                }
                promptDialog.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                )
                if (etQuantity.requestFocus()) {
                    etQuantity.setSelection(etQuantity.text?.length ?: 0)
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.showSoftInput(etQuantity, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        fun revealError() {
            // If the dialog has no ScrollView with this id, no layout tracking is added and
            // scrollErrorIntoView returns early.
            val scrollView = promptDialog.findViewById<ScrollView>(R.id.content)
            errorScrollView = scrollView
            val observer = scrollView?.viewTreeObserver
            observer?.addOnGlobalLayoutListener(errorLayoutListener)
            errorLayoutObserver = observer
            itemView.post(revealErrorAction)
        }

        fun clearError() {
            // Cancels the pending reveal and the timed stop, then detaches the listeners at once.
            itemView.removeCallbacks(revealErrorAction)
            itemView.removeCallbacks(stopErrorScrollTrackingAction)
            stopErrorScrollTracking()
        }

        private fun scheduleErrorScroll() {
            // At most one pre-draw listener is pending at a time; further requests before the next
            // draw are merged into it.
            if (errorPreDrawObserver != null) return
            val observer = itemView.viewTreeObserver
            if (!observer.isAlive) return
            errorPreDrawObserver = observer
            observer.addOnPreDrawListener(errorPreDrawListener)
            // 触发重绘，使预绘制回调得以执行。
            itemView.invalidate()
        }

        /** 将出错行在可视区域内居中滚动。 */
        internal fun scrollErrorIntoView() {
            val scrollView = errorScrollView ?: return
            // Scrolls only for the current error row, and only while its input has focus and is
            // enabled.
            if (this@ShelvesOutMorePickingDialog.errorRow !== this || !etQuantity.hasFocus() ||
                !etQuantity.isEnabled
            ) {
                return
            }
            val viewport = getErrorViewport() ?: return
            val content = scrollView.getChildAt(0) ?: return
            if (itemView.height <= 0) return
            // Centres the whole row if it fits in the viewport; otherwise it centres the quantity
            // input.
            val anchor = if (itemView.height <= viewport.height()) itemView else etQuantity
            val anchorLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            val anchorCenter = anchorLocation[1] + anchor.height / 2
            // Example: a viewport from 400 to 1000 on screen has its centre at 700. An anchor at y
            // 900 with height 100 has its centre at 950, so the adjustment is 250 and scrollY 100
            // becomes 350, clamped to maxScrollY.
            val adjustment = anchorCenter - viewport.centerY()
            val maxScrollY =
                (content.bottom + scrollView.paddingBottom - scrollView.height)
                    .coerceAtLeast(0)
            val desiredScrollY =
                (scrollView.scrollY + adjustment).coerceIn(0, maxScrollY)
            lastErrorViewport = Rect(viewport)
            scrollView.smoothScrollTo(scrollView.scrollX, desiredScrollY)
        }

        private fun getErrorViewport(): Rect? {
            val scrollView = errorScrollView ?: return null
            if (!promptDialog.isShowing || scrollView.height <= 0) return null
            val scrollLocation = IntArray(2)
            scrollView.getLocationOnScreen(scrollLocation)
            val windowVisibleFrame = Rect()
            scrollView.getWindowVisibleDisplayFrame(windowVisibleFrame)
            // The vertical bounds are the scroll view's padded area intersected with the window's
            // visible frame; the horizontal bounds are the scroll view's full width.
            val top = maxOf(scrollLocation[1] + scrollView.paddingTop, windowVisibleFrame.top)
            val bottom = minOf(
                scrollLocation[1] + scrollView.height - scrollView.paddingBottom,
                windowVisibleFrame.bottom,
            )
            if (bottom <= top) return null
            return Rect(
                scrollLocation[0],
                top,
                scrollLocation[0] + scrollView.width,
                bottom,
            )
        }

        private fun stopErrorScrollTracking() {
            // Removal is attempted only on live observers. The fields are cleared so a later
            // revealError starts fresh.
            errorLayoutObserver?.takeIf { it.isAlive }
                ?.removeOnGlobalLayoutListener(errorLayoutListener)
            errorLayoutObserver = null
            errorScrollView = null
            lastErrorViewport = null
            errorPreDrawObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(errorPreDrawListener)
            errorPreDrawObserver = null
        }
    }

    private companion object {
        const val MAX_CONTENT_HEIGHT_DP = 360
        /**
         * Alpha used for disabled buttons and non-editable quantity inputs.
         */
        const val DISABLED_ALPHA = 0.5f
        const val CONTENT_HEIGHT_RATIO = 0.42f
        /**
         * How long after a reveal the layout listener keeps re-centring the error row.
         */
        const val ERROR_SCROLL_TRACKING_DURATION_MS = 1_000L
    }
}
