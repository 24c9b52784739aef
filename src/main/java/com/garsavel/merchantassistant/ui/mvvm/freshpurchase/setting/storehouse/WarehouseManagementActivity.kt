/*
 * Provides the "new warehouse" screen. The Activity installs a Compose screen and hands it the
 * shop name as the parent organisation, finish() as the back action and its own save handler. The
 * screen keeps the typed name, the work-order switch state and a modified flag, and reports (name,
 * switch value) through onSave from two places: the title bar's save text and the confirm button
 * of the unsaved-changes dialog. The Activity validates the name, then creates the warehouse in a
 * coroutine. It sets RESULT_OK and closes only after that call returns normally.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.request.CreateFreshPurchaseWarehouseRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import toast.ToastUtils2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwitchButton
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import kotlinx.coroutines.delay
import colors.ThemeColor

@AndroidEntryPoint
class WarehouseManagementActivity : Hilt_WarehouseManagementActivity() {
    companion object {
        /**
         * Plain start with no extras; the screen always begins empty.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WarehouseManagementActivity::class.java))
        }
    }

    /**
     * The screen takes its parent organisation label from AppHelper.getShopName(), and back simply
     * finishes without any result.
     */
    override fun initData() {
        setContent {
            WarehouseManagementScreen(
                AppHelper.getShopName(),
                { this.finish() },
                this::onSaveWarehouseClicked
            )
        }
    }

    /**
     * Both entry points, the save text and the dialog's confirm button, pass through this
     * validation. A name of only spaces counts as blank and is rejected, and on rejection the
     * screen stays open with its input kept.
     */
    private fun onSaveWarehouseClicked(warehouseName: String, isWorkOrderWarehouse: Boolean) {
        when {
            warehouseName.isBlank() -> ToastUtils2.show("请输入仓库名称")
            warehouseName.length > 20 -> ToastUtils2.show("仓库名称不能超过20个字符")
            else -> saveWarehouse(warehouseName, isWorkOrderWarehouse)
        }
    }

    /**
     * The steps run in order inside the coroutine. If createFreshPurchaseWarehouse throws, the
     * toast, setResult and finish never run, and the page stays open.
     */
    private fun saveWarehouse(warehouseName: String, isWorkOrderWarehouse: Boolean) {
        launch {
            val request = CreateFreshPurchaseWarehouseRequest(
                BranchName = warehouseName,
                WorkOrderWarehouseFlag = if (isWorkOrderWarehouse) "1" else "0"
            )
            model.createFreshPurchaseWarehouse(request)

            ToastUtils2.show("仓库创建成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Filled in by Hilt injection. It is first read only when a save is launched, after setup has
     * finished.
     */
    @Inject
    lateinit var model: StorehouseGoodsSetModel
}

/**
 * 仓库管理 - 新增仓库页面
 */
@Composable
private fun WarehouseManagementPreview() {
    WarehouseManagementScreen(
        parentWarehouse = "总部"
    )
}

@Composable
fun WarehouseManagementScreen(
    parentWarehouse: String = "",
    onBackClick: () -> Unit = {},
    onSave: (String, Boolean) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // Holds the raw text as typed, untrimmed. Trimming happens only in the back check, and blank
    // names are rejected only by the Activity.
    var warehouseName by remember { mutableStateOf("") }
    var hasBeenModified by remember { mutableStateOf(false) }
    // The first switch callback clears this flag, so hasBeenModified becomes true only from the
    // second callback onward. For example, a single callback leaves hasBeenModified false.
    var isInitialToggle by remember { mutableStateOf(true) }
    val workOrderWarehouseState = rememberSwipeableState(false)

    // Asks before leaving whenever there is non-blank text or a counted switch change. Cancel
    // discards and closes. OK goes through onSave, so a failed validation shows a toast and keeps
    // the page open.
    val handleBackClick: () -> Unit = {
        if (warehouseName.trim().isNotEmpty() || hasBeenModified) {
            PromptDialog(context)
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        onBackClick()
                    }

                    override fun btnOk() {
                        onSave(warehouseName, workOrderWarehouseState.currentValue)
                    }
                })
                .setPromptText("是否需要保存仓库？")
                .show()
        } else {
            onBackClick()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColor(R.color.default_page_bg), shape = RectangleShape)
    ) {
        BaseTitleBar(
            title = "新增仓库",
            onBack = handleBackClick,
            rightText = "保存",
            onRightClick = { onSave(warehouseName, workOrderWarehouseState.currentValue) }
        )

        // The white block holds three rows separated by lines: the name input, the read-only
        // parent, and the work-order switch.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColor(R.color.color_f), shape = RectangleShape)
                .padding(horizontal = 15.dp)
        ) {
            WarehouseFormItem(
                value = warehouseName,
                onValueChange = { warehouseName = it }
            )

            HorizontalLine()

            WarehouseDisplayItem(
                label = "上级机构",
                value = parentWarehouse
            )

            HorizontalLine()

            WarehouseToggleItem(
                label = "加工仓库",
                state = workOrderWarehouseState,
                onChange = {
                    // The first callback from the switch is skipped; later ones mark the form as modified
                    if (isInitialToggle) {
                        isInitialToggle = false
                    } else {
                        hasBeenModified = true
                    }
                }
            )
        }
    }
}

@Composable
private fun WarehouseDisplayItem(
    label: String,
    value: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weights share the width in proportion. With 0.2 and 0.7, the label gets 2/9 of
        // the row and the value 7/9, and the value's start padding is taken from its own share.
        Text(
            text = label,
            modifier = Modifier.weight(0.2f),
            color = ThemeColor(R.color.secondary_text),
            fontSize = 16.sp
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 16.dp),
            color = ThemeColor(R.color.main_text_color),
            fontSize = 16.sp
        )
    }
}

@Composable
private fun WarehouseFormItem(
    value: String,
    onValueChange: (String) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs once when the field enters composition. It requests focus first and waits 100 ms before
    // hiding the keyboard, so the cursor ends up in the field with no keyboard shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.hide()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "名称",
            modifier = Modifier.weight(0.2f),
            color = ThemeColor(R.color.secondary_text),
            fontSize = 16.sp
        )
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                // Accept at most 20 characters and no line breaks
                if (newValue.length <= 20 && !newValue.contains('\n')) {
                    onValueChange(newValue)
                }
            },
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 16.dp)
                .focusRequester(focusRequester),
            textStyle = TextStyle(
                color = ThemeColor(R.color.main_text_color),
                fontSize = 16.sp
            ),
            cursorBrush = SolidColor(ThemeColor(R.color.mainColor)),
            singleLine = true,
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    Text(
                        text = "请输入仓库名称",
                        color = ThemeColor(R.color.explanatory_text),
                        fontSize = 16.sp
                    )
                }
                innerTextField()
            }
        )
    }
}

@Composable
private fun WarehouseToggleItem(
    label: String,
    state: SwipeableState<Boolean>,
    onChange: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.2f),
            color = ThemeColor(R.color.secondary_text),
            fontSize = 16.sp
        )
        // The inner row takes the 0.7 share and pushes the switch to the right edge with
        // Arrangement.End.
        Row(
            modifier = Modifier.weight(0.7f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller owns the switch state, so the parent can read currentValue at save time
            // without a callback.
            SwitchButton(
                state = state,
                stateChange = onChange
            )
        }
    }
}
