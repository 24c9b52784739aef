/*
 * Lets the user pick a category, a sort group or a supplier for a fresh purchase, then hands the
 * choice back to the caller through setResult. Each kind of choice has its own result code. The
 * view model is built from the SheetNo and waveNo extras and supplies the list state that
 * setContent draws through ContentView. The row, icon and title-bar callbacks route back into this
 * activity. Adding or editing a sort group opens the group detail screen and reloads the list when
 * it returns, and deletion goes through a confirm dialog. Back press may return a changed sort
 * group instead of simply closing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SupActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshSupActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.CommonUtils
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@AndroidEntryPoint
class FreshPurchaseListItemFilterActivity : Hilt_FreshPurchaseListItemFilterActivity() {

    @Inject
    lateinit var assistedFactory: FreshPurchaseListItemFilterModel.AssistedFactory

    /**
     * intent_str holds the sort group the caller already had; when it is blank, back press never
     * asks the view model about changes.
     */
    private val sortGroup: String by lazy { intent.getStringExtra("intent_str") ?: "" }
    private val sheetNo: String by lazy { intent.getStringExtra("SheetNo") ?: "" }

    /**
     * Missing extras fall back to "", and provideFactory receives them in the order SheetNo, then
     * waveNo.
     */
    private val vm: FreshPurchaseListItemFilterModel by viewModels {
        FreshPurchaseListItemFilterModel.provideFactory(
            assistedFactory,
            arrayOf(intent.getStringExtra("SheetNo") ?: "", intent.getStringExtra("waveNo") ?: "")
        )
    }

    override fun initData() {
        setContent {
            // collectAsState recomposes the screen each time resultState emits.
            val state by vm.resultState.collectAsState()
            // The lambdas are positional and line up with ContentView's parameters:
            // modifySortGroup becomes onItemCheck (edit icon), showConfirmDelete becomes
            // onItemSelect (delete icon), getItemCls becomes onItemClick (childless row) and
            // startSupActivity becomes onAction (supplier row).
            ContentView(
                state,
                { onBackPressed() },
                { addSortGroup() },
                { modifySortGroup(it) },
                { showConfirmDelete(it) },
                { getItemCls(it) },
                { startSupActivity() }
            )
        }
        // observe(this) ties toast delivery to this activity's lifecycle, outside of Compose.
        vm.toastData.observe(this) { showShortToast(it) }
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * GatherType "0" marks a plain category, which goes back as an ItemClsBean under "class" with
     * result code 8. Any other value goes back as collectData with code 1 through
     * setResultWithData. Example: 分拣组1 (00007, type "1") returns code 1 carrying memo 测试分拣组.
     */
    private fun getItemCls(item: FreshPurchaseClsConvertItem) {
        if ("0" == item.GatherType) {
            val itemClsBean = ItemClsBean(item.ItemClsNo, item.ItemClsName)
            val bundle = Bundle().apply { putSerializable("class", itemClsBean) }
            val intent = Intent().apply { putExtras(bundle) }
            setResult(8, intent)
            finish()
        } else setResultWithData(GetFreshPrBillCollectListResponseDATA1(item.ItemClsNo, item.ItemClsName, item.Memo))
    }

    /**
     * When the caller passed a sort group, sortGroupHasChanged may hand back an item. If it does,
     * that item is returned as a normal selection and the default back handling is skipped. A null
     * return, or a blank intent_str, just closes the screen.
     */
    override fun onBackPressed() {
        if (CommonUtils.isNotBlank(sortGroup)) {
            vm.sortGroupHasChanged(sortGroup)?.let {
                getItemCls(it)
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The list is reloaded only when the detail screen reports RESULT_OK, so a cancelled add
     * leaves the current list as it is.
     */
    private fun addSortGroup() =
        startActivityForResult(Intent(this, FreshPurchaseItemClassGroupDetailActivity::class.java)) {
            if (it.resultCode == Activity.RESULT_OK) vm.sendCurrentRequest()
        }

    /**
     * The group being edited is passed as collectData, the same shape setResultWithData returns.
     * The callback reloads the list whatever result code comes back.
     */
    private fun modifySortGroup(item: FreshPurchaseClsConvertItem) =
        Intent(this, FreshPurchaseItemClassGroupDetailActivity::class.java).apply {
            putExtra("collectData", GetFreshPrBillCollectListResponseDATA1(item.ItemClsNo, item.ItemClsName, item.Memo))
        }.also {
            startActivityForResult(it) { vm.sendCurrentRequest() }
        }

    /**
     * Result code 1 tells the caller that a non-category item, such as a sort group, was chosen.
     */
    private fun setResultWithData(collect: GetFreshPrBillCollectListResponseDATA1) {
        val intent = Intent().apply { putExtra("collectData", collect) }
        setResult(1, intent)
        finish()
    }

    /**
     * Deletion runs only from the overridden btnOk and is keyed by ItemClsNo, not by the name
     * shown in the prompt.
     */
    private fun showConfirmDelete(item: FreshPurchaseClsConvertItem) =
        PromptDialog(this, "是否删除" + item.ItemClsName)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vm.deleteSortGroup(item.ItemClsNo)
                }
            })
            .setBtn("否", "是")
            .show()

    /**
     * Both branches finish with result code 5. For the two ERP versions checked, the supplier
     * arrives through a callback and is packed under "sup", with its id and name also under ID and
     * NAME. Otherwise SupActivity is opened with supType "1". If it returns no extras, or no
     * SupInfo under "sup", nothing is set and this screen stays open.
     */
    private fun startSupActivity() {
        if (ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
            SelectFreshSupActivity.startSupplierForSingle(this, sheetNo) { info ->
                val intent = Intent().apply {
                    putExtras(Bundle().apply {
                        putSerializable("sup", info)
                        putString("ID", info.SupId)
                        putString("NAME", info.SupName)
                    })
                }
                setResult(5, intent)
                finish()
            }
        } else startActivityForResult(Intent(activity, SupActivity::class.java).apply { putExtra("supType", "1") }) { result ->
            val bundle = result.data?.extras ?: return@startActivityForResult
            (bundle.getSerializable("sup") as SupInfo?)?.let {
                // Replace the legacy supplier bean with the fresh-purchase one, keeping the other extras
                bundle.putSerializable("sup", FreshPrSupInfo(it.supId, it.supName, ""))
                val intent = Intent().apply { putExtras(bundle) }
                setResult(5, intent)
                finish()
            }
        }
    }
}

// Sample category tree shown by TestContentView
val itemClsList: List<FreshPurchaseClsConvertItem> by lazy {
    // Built bottom-up, so each child exists before the parent that lists it in items. As a lazily
    // built top-level value, the tree is shared: expanded flags flipped in the screen stay flipped
    // for later renders.
    val childChild1Children = ArrayList<FreshPurchaseClsConvertItem>()
    val childChild1 = FreshPurchaseClsConvertItem(
        ItemClsNo = "010403",
        ItemClsName = "核果",
        ItemClsParentNo = "0104",
        expanded = false,
        items = childChild1Children,
        GatherType = "0",
        Memo = ""
    )

    val exerciseChildren = arrayListOf(childChild1)
    val exercise = FreshPurchaseClsConvertItem(
        ItemClsNo = "0104",
        ItemClsName = "休闲食品",
        ItemClsParentNo = "01",
        expanded = true,
        items = exerciseChildren,
        GatherType = "0",
        Memo = ""
    )

    // Both sort groups (GatherType "1") sit at the root with no children, so the screen shows them
    // as selectable rows with edit and delete icons.
    val rootChild1Children = ArrayList<FreshPurchaseClsConvertItem>()
    val rootChild1 = FreshPurchaseClsConvertItem(
        ItemClsNo = "00007",
        ItemClsName = "分拣组1",
        ItemClsParentNo = "",
        expanded = false,
        items = rootChild1Children,
        GatherType = "1",
        Memo = "测试分拣组"
    )

    val rootChild2Children = ArrayList<FreshPurchaseClsConvertItem>()
    val rootChild2 = FreshPurchaseClsConvertItem(
        ItemClsNo = "00006",
        ItemClsName = "新的分拣组 ",
        ItemClsParentNo = "",
        expanded = false,
        items = rootChild2Children,
        GatherType = "1",
        Memo = ""
    )

    // 食品 and 休闲食品 start expanded. The first render therefore shows 按供应商, 全部, 新的分拣组, 分拣组1 and 食品,
    // then 休闲食品 at level 1 and 核果 at level 2.
    val foodChildren = arrayListOf(exercise)
    val food = FreshPurchaseClsConvertItem(
        ItemClsNo = "01",
        ItemClsName = "食品",
        ItemClsParentNo = "",
        expanded = true,
        items = foodChildren,
        GatherType = "0",
        Memo = ""
    )

    val rootAllChildren = ArrayList<FreshPurchaseClsConvertItem>()
    // 全部 has an empty ItemClsNo and GatherType "01". That is not "1", so its row gets no group
    // icons.
    val allClass = FreshPurchaseClsConvertItem(
        ItemClsNo = "",
        ItemClsName = "全部",
        ItemClsParentNo = "0",
        expanded = false,
        items = rootAllChildren,
        GatherType = "01",
        Memo = ""
    )

    // Root order here is display order, because clsRows keeps list order.
    arrayListOf(
        allClass,
        rootChild2,
        rootChild1,
        food
    )
}

/**
 * Only a ClsList result draws the tree. Any other FreshPurchaseResult leaves just the title bar,
 * whose add icon calls onAdd.
 */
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
                color = colorResource(R.color.default_page_bg),
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        BaseTitleBar(
            title = "选择类别",
            onBack = { onBack() },
            rightIcon = painterResource(
                R.drawable.add_white
            ),
            onRightClick = { onAdd() },
        )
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

/**
 * Renders the sample tree with every callback left at its no-op default.
 */
@Composable
fun TestContentView() {
    ContentView(
        result = FreshPurchaseResult.ClsList(
            list = itemClsList,
        )
    )
}
