package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

import uicolor.colorRes

import uiimage.painterRes

// Sample category tree shown by TestContentView
val itemClsList: List<FreshPurchaseClsConvertItem> by lazy {
    // The tree is built innermost first, because each parent takes its finished children list when
    // it is constructed.
    val childChild1Children = ArrayList<FreshPurchaseClsConvertItem>()
    val childChild1 = FreshPurchaseClsConvertItem(
        code = "010403",
        name = "核果",
        supCode = "0104",
        isExpand = false,
        childClsCodes = childChild1Children,
        isLeaf = "0",
        promptInfo = ""
    )

    val exerciseChildren = arrayListOf(childChild1)
    // Each child's supCode matches its parent's code, so 010403 sits under 0104, which sits under
    // 01.
    val exercise = FreshPurchaseClsConvertItem(
        code = "0104",
        name = "休闲食品",
        supCode = "01",
        isExpand = true,
        childClsCodes = exerciseChildren,
        isLeaf = "0",
        promptInfo = ""
    )

    val rootChild1Children = ArrayList<FreshPurchaseClsConvertItem>()
    val rootChild1 = FreshPurchaseClsConvertItem(
        code = "00007",
        name = "分拣组1",
        supCode = "",
        isExpand = false,
        childClsCodes = rootChild1Children,
        isLeaf = "1",
        promptInfo = "测试分拣组"
    )

    val rootChild2Children = ArrayList<FreshPurchaseClsConvertItem>()
    val rootChild2 = FreshPurchaseClsConvertItem(
        code = "00006",
        name = "新的分拣组 ",
        supCode = "",
        isExpand = false,
        childClsCodes = rootChild2Children,
        isLeaf = "1",
        promptInfo = ""
    )

    val foodChildren = arrayListOf(exercise)
    val food = FreshPurchaseClsConvertItem(
        code = "01",
        name = "食品",
        supCode = "",
        isExpand = true,
        childClsCodes = foodChildren,
        isLeaf = "0",
        promptInfo = ""
    )

    val rootAllChildren = ArrayList<FreshPurchaseClsConvertItem>()
    val allClass = FreshPurchaseClsConvertItem(
        code = "",
        name = "全部",
        supCode = "0",
        isExpand = false,
        childClsCodes = rootAllChildren,
        isLeaf = "01",
        promptInfo = ""
    )

    // Only top-level entries go in this list. Deeper entries are reached through their parent's
    // childClsCodes, so adding one here would make it a root.
    arrayListOf(
        allClass,
        rootChild2,
        rootChild1,
        food
    )
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ContentView(
    result: FreshPurchaseResult,
    onBack: () -> Unit = {},
    onAdd: () -> Unit = {},
    onItemCheck: (FreshPurchaseClsConvertItem) -> Unit = {},
    onItemSelect: (FreshPurchaseClsConvertItem) -> Unit = {},
    onItemClick: (FreshPurchaseClsConvertItem) -> Unit = {},
    onAction: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(
                color = colorRes(R.color.default_page_bg),
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        // The right icon opens the add action, and the left icon goes back. Neither one depends on
        // the result.
        BaseTitleBar(
            title = "选择类别",
            onLeftIconClick = { onBack() },
            rightImageVector = painterRes(
                R.drawable.add_white
            ),
            onRightIconClick = { onAdd() },
        )
        // Any other result shows only the title bar, with no list below it.
        when (result) {
            is FreshPurchaseResult.ClsList -> {
                FreshPurchaseListItemFilterScreen(
                    list = result.list,
                    onItemClick = onItemClick,
                    onItemCheck = onItemCheck,
                    onItemSelect = onItemSelect,
                    onAction = onAction
                )
            }
            else -> Unit
        }
    }
}

@Composable
fun TestContentView() {
    // All callbacks keep their no-op defaults, so taps in this view change nothing.
    ContentView(
        result = FreshPurchaseResult.ClsList(
            list = itemClsList,
        )
    )
}
