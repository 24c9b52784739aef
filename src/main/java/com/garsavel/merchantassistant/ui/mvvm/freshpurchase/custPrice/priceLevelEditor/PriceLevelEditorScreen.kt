/*
 * Builds the Compose screen for creating or editing a customer price level inside
 * PriceLevelEditorAty. The screen reads a PriceLevelResp from the activity intent, and an empty
 * LevelNo marks a new item: it sets the title and hides the delete button. The name and memo are
 * edited in remembered state through length-checked callbacks. Both back paths compare that state
 * with the incoming object and may ask before leaving. Save and delete go through
 * CustPriceMgmtViewModel and call finishAty from the callbacks they pass, which returns the object
 * to the caller as RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderEditText
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SecondButton
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PriceLevelEditorScreen() {
    val aty = LocalContext.current as PriceLevelEditorAty
    // A missing extra falls back to a default-constructed PriceLevelResp, so the screen still
    // opens without it.
    val priceLevelResp = (aty.intent.getSerializableExtra("PriceLevelResp") as PriceLevelResp?) ?: PriceLevelResp()
    val viewModel: CustPriceMgmtViewModel = viewModel()

    // The state starts as a copy of the incoming values. The PriceLevelResp itself is only changed
    // inside the save and delete callbacks, so it stays the baseline for the unsaved-change check.
    val itemName = remember { mutableStateOf(priceLevelResp.LevelName) }
    val itemMemo = remember { mutableStateOf(priceLevelResp.Memo ?: "") }

    // System back runs the same unsaved-change check as the title bar back arrow.
    aty.onBackPressedDispatcher.addCallback {
        isModifiedAndFinish(aty, viewModel, itemMemo.value, itemName.value, priceLevelResp)
    }

    Page(
        priceLevelResp,
        onBackPressedClick = {
            isModifiedAndFinish(aty, viewModel, itemMemo.value, itemName.value, priceLevelResp)
        },
        updateItemName = {
            // The name is limited to 10 characters
            if (it.length <= 10) {
                // The Boolean result reports whether the text was taken. For example, an
                // 11-character name returns false, shows a toast and leaves itemName unchanged.
                itemName.value = it
                true
            } else {
                showToast("名称长度不能超过10")
                false
            }
        },
        updateItemMemo = {
            // The memo is limited to 50 characters
            if (it.length <= 50) {
                itemMemo.value = it
                true
            } else {
                showToast("备注长度不能超过50")
                false
            }
        },
        btnDelete = if (priceLevelResp.LevelNo.isEmpty()) null else {
            {
                deleteItemClick(aty, viewModel, priceLevelResp)
            }
        },
        btnSave = {
            saveItemClick(aty, viewModel, itemMemo.value, itemName.value, priceLevelResp)
        }
    )
}

@Composable
private fun Page(
    priceLevel: PriceLevelResp,
    onBackPressedClick: () -> Unit = {},
    updateItemName: (String) -> Boolean = { true },
    updateItemMemo: (String) -> Boolean = { true },
    btnDelete: (() -> Unit)? = null,
    btnSave: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            if (priceLevel.LevelNo.isEmpty()) {
                "新建客户等级"
            } else {
                "编辑客户等级"
            },
            onBackPressedClick
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        ) {
            // The name field starts from priceLevel.LevelName and is the only field tied to
            // focusRequester.
            OrderHeaderEditText(
                true, true, true,
                "名称", priceLevel.LevelName, "", focusRequester,
                ImeAction.Done, reInputChangeListener = updateItemName
            )
            HorizontalLine(15.dp)
            OrderHeaderEditText(
                true,
                leftText = "备注", value = priceLevel.Memo ?: "", hint = "",
                imeAction = ImeAction.Done, reInputChangeListener = updateItemMemo
            )
            HorizontalLine(15.dp)
        }

        // The weighted spacer takes the leftover height, which pushes the button row to the bottom
        // of the page.
        Spacer(modifier = Modifier.weight(1f))

        Bottombutton(btnDelete, btnSave)
    }

    // Focus the name field shortly after the page opens
    LaunchedEffect(Unit) {
        scope.launch {
            delay(300)
            focusRequester.requestFocus()
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun TestPage() {
    // The preview passes no delete handler, so the default null hides the delete button even
    // though a LevelNo is set.
    Page(
        PriceLevelResp("0101001", "金牌会员", "测试备注长度测试备注长度测试备注长度测试备注长度测试备注长度测试备注长度")
    )
}

@Composable
private fun Bottombutton(
    btnDelete: (() -> Unit)? = null,
    btnSave: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 10.dp)
            .padding(vertical = 8.dp)
    ) {
        // Both buttons use weight 1f, so when Delete is present it splits the row evenly with
        // Save; otherwise Save fills the whole row.
        if (btnDelete != null) {
            SecondButton(
                modifier = Modifier
                    .weight(1f),
                enabled = true,
                content = "删除",
                onClick = btnDelete
            )
        }

        MainButton(
            modifier = Modifier
                .weight(1f),
            enabled = true,
            content = "保存",
            onClick = btnSave
        )
    }
}

private fun deleteItemClick(
    aty: PriceLevelEditorAty,
    vm: CustPriceMgmtViewModel,
    priceLevelResp: PriceLevelResp
) {
    // Deletion waits for the dialog's confirm button. LevelNo is checked again here even though
    // the button is hidden for new items.
    showNextTipDialog(aty, "是否确认删除", "删除", btnOk = {
        if (priceLevelResp.LevelNo.isEmpty()) {
            showToast("找不到相应的客户等级编码，无法删除")
        } else {
            vm.deletePriceLevel(priceLevelResp.LevelNo) {
                // LevelNo is cleared before returning, so the caller gets back an object with an
                // empty LevelNo after a delete.
                priceLevelResp.LevelNo = ""
                finishAty(aty, priceLevelResp)
            }
        }
    })
}

private fun finishAty(
    aty: PriceLevelEditorAty,
    priceLevel: PriceLevelResp
) {
    // The result uses the same "PriceLevelResp" key as the incoming extra.
    val intent = Intent()
    val bundle = Bundle()
    bundle.putSerializable("PriceLevelResp", priceLevel)
    intent.putExtras(bundle)
    aty.setResult(Activity.RESULT_OK, intent)
    aty.finish()
}

private fun isModifiedAndFinish(
    aty: PriceLevelEditorAty,
    purchaseMgmtVM: CustPriceMgmtViewModel,
    itemMemo: String,
    itemName: String,
    priceLevelResp: PriceLevelResp
) {

    // A null Memo is compared as "", so an untouched empty memo field does not count as a change.
    // For example, Memo = null with itemMemo = "" and the same name goes straight to finishAty.
    if (itemName != priceLevelResp.LevelName ||
        itemMemo != (priceLevelResp.Memo ?: "")
    ) {
        // Confirm ("保存") runs saveItemClick, which can stop at the empty-name toast and keep the
        // page open. Cancel ("退出") finishes with the object still holding its original values.
        showNextTipDialog(aty, if (priceLevelResp.LevelNo.isEmpty()) {
            "新建的内容还未保存，是否退出？"
        } else {
            "修改的内容还未保存，是否退出？"
        }, "保存", "退出", {
            saveItemClick(aty, purchaseMgmtVM, itemMemo, itemName, priceLevelResp)
        }, {
            finishAty(aty, priceLevelResp)
        })
    } else {
        finishAty(aty, priceLevelResp)
    }
}

private fun saveItemClick(
    aty: PriceLevelEditorAty,
    vm: CustPriceMgmtViewModel,
    itemMemo: String,
    itemName: String,
    priceLevelResp: PriceLevelResp
) {
    // The check runs on the trimmed name, so a name like "  " is rejected. The name and memo are
    // sent trimmed, and LevelNo is passed as is, which is empty for a new item.
    if (itemName.trim().isEmpty()) {
        showToast("客户等级名称不能为空")
    } else {
        vm.updatePriceLevel(
            priceLevelResp.LevelNo,
            itemName.trim(),
            itemMemo.trim()
        ) {
            // The returned object gets the trimmed values only inside the callback given to
            // updatePriceLevel.
            priceLevelResp.LevelName = itemName.trim()
            priceLevelResp.Memo = itemMemo.trim()
            finishAty(aty, priceLevelResp)
        }
    }
}

private fun showNextTipDialog(
    aty: PriceLevelEditorAty,
    tip: String,
    confirmText: String,
    cancelText: String = "取消",
    btnOk: () -> Unit = {},
    btnCancel: () -> Unit = {}
) {
    PromptDialog(
        aty,
        tip
    )
        .setBtn(cancelText, confirmText)
        .setCallBack(object : PromptDialog.CallBack {
            override fun btnOk() {
                btnOk.invoke()
            }

            override fun btnCancel() {
                btnCancel.invoke()
            }
        })
        .show()
}
