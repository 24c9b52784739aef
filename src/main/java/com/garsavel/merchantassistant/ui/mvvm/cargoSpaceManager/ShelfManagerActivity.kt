/*
 * Runs a screen that manages the goods stored at one shelf location in a warehouse: the user picks
 * a store, then a shelf, scans barcodes to add goods, reorders or deletes them, saves the changes
 * and prints a label for the shelf. User actions call ShelfManagerViewModel, and the activity
 * draws the screen by observing its LiveData: curStore, curShelf, modifyList and goodsListUiState.
 * List changes arrive as GoodsListUiState events, which the inner GoodsAdapter displays while
 * keeping one highlighted row in selectPos. Scanned codes go from CustomScanView to
 * viewModel.searchCode, and matches come back as an AddGoods state that filterGoods resolves.
 * Scanning is allowed only after a store is set.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.defaults.AppHelper
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityCargoSpaceManagerBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DisposableObserver1
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import toast.ToastUtils2
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@UIPath("main-location_manage")
class ShelfManagerActivity : Hilt_ShelfManagerActivity() {
    /**
     * The binding is inflated lazily on first access, which is the setContentView call in
     * initData, so the views exist before any listener below is attached to them.
     */
    private val binding by lazy {
        ActivityCargoSpaceManagerBinding.inflate(layoutInflater)
    }

    private val viewModel: ShelfManagerViewModel by viewModels()

    /**
     * The order here matters: the content view is set first, then listeners, the default store,
     * the adapter and the observers, and the scan view is created last.
     */
    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        binding.titleBar.apply {
            tvTitle.text = OrderKind.HUO_WEI_GUAN_LI.orderName
            ivBack.click { clickBack() }
        }
        binding.apply {
            // Shelf selection needs a store because toCargoSpaceSelectPage passes the store's
            // branchId to the shelf picker.
            rlShelf.click {
                if (viewModel.curStore.value == null) {
                    showToast("请先选择仓库")
                    return@click
                }
                toCargoSpaceSelectPage()
            }
            rlStore.click {
                toStoreSelectPage()
            }
            // printCargo handles a null shelf itself, so this click always goes through and the
            // check happens there.
            tvPrint.click {
                printCargo(viewModel.curShelf.value)
            }
            tvSave.click {
                viewModel.saveShelf()
            }
        }
        // When isYunFan() is false the store is fixed to the current shop from AppHelper, and
        // selecting a shelf works at once; otherwise the user must pick a store through rlStore
        // first.
        if (!ErpVersionType.isYunFan()) {
            val branchInfo = BranchInfo()
            branchInfo.branchName = AppHelper.getShopName()
            branchInfo.branchId = AppHelper.getShopCode()
            viewModel.setCurStore(branchInfo)
        }
        initAdapter()
        observeLiveData()
        // scanView is lateinit, and onKeyDown reads it, so a key event that arrives before this
        // assignment would throw UninitializedPropertyAccessException.
        scanView = CustomScanView()
        scanView.apply {
            //选择仓库后才允许扫码
            setCheckScanAble {
                viewModel.curStore.value != null
            }
            setSearchLocal(false)
        }
    }

    /**
     * Every key event is first passed to the scan view and then handled as normal, so the key is
     * not consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        scanView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    private fun clickBack() {
        finish()
    }

    private val goodsAdapter = GoodsAdapter()

    private fun initAdapter() {
        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.setEmptyView(EmptyViewFactory.create("暂无商品"))
        // Delete asks for confirmation before removing the item at the clicked position, while
        // "top" moves the item without asking.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    PromptDialog(this@ShelfManagerActivity, "是否删除商品？")
                        .setBtn("否", "是")
                        .setCallBack(object : PromptDialog.CallBack {
                            override fun btnOk() {
                                viewModel.deleteGoods(position)
                            }

                            override fun btnCancel() {
                            }
                        })
                        .show()
                }
                R.id.tv_top -> {
                    viewModel.moveTop(position)
                }
            }
        }
    }

    private fun observeLiveData() {
        // Once any shelf is set, the print button becomes clickable and takes the theme's main
        // color.
        viewModel.curShelf.observe(this) {
            binding.tvShelf.text = "[${it.shelfNo.erpTrim()}]${it.shelfName.erpTrim()}"
            binding.tvPrint.isClickable = true
            binding.tvPrint.setTextColor(getKMColor(ThemeUtil.getThemeCustomResId(this, R.attr.theme_main_color)))
        }
        viewModel.curStore.observe(this) {
            binding.tvStore.text = it?.branchName
        }
        // Save is enabled only while modifyList is non-empty: an empty list makes it unclickable
        // and gray (color_A3), and one changed item turns it back on in the theme color.
        viewModel.modifyList.observe(this) {
            var isEnable = it.isNotEmpty()
            binding.tvSave.isClickable = isEnable
            binding.tvSave.setTextColor(if (isEnable) getKMColor(ThemeUtil.getThemeCustomResId(this, R.attr.theme_main_color)) else getKMColor(R.color.color_A3))
        }
        viewModel.goodsListUiState.observe(this) {
            when (it) {
                is GoodsListUiState.ShowGoodsList -> {
                    // A whole new list clears the highlight before the data is replaced, so no
                    // stale index points into the new rows.
                    goodsAdapter.resetNewItem()
                    goodsAdapter.setNewData(it.detailBeans)
                }
                is GoodsListUiState.NotifyInsert -> {
                    // The pos in NotifyInsert is read as one past the target index: for pos = 3,
                    // row 2 is highlighted and scrolled to. A full refresh is used because the old
                    // highlighted row also has to be redrawn.
                    goodsAdapter.changeSelect(it.pos-1)
                    goodsAdapter.notifyDataSetChanged()
                    scrollToPos(it.pos - 1)
                }
                is GoodsListUiState.NotifyRemove -> {
                    // Only the removal is announced; selectPos is left unchanged.
                    goodsAdapter.notifyItemRemoved(it.pos)
                }
                is GoodsListUiState.MoveTop -> {
                    // After a move to the top the moved item sits at index 0, so that row gets the
                    // highlight and the view scrolls there.
                    goodsAdapter.changeSelect(0)
                    goodsAdapter.notifyDataSetChanged()
                    scrollToPos(0)
                }
                is GoodsListUiState.AddGoods -> {
                    filterGoods(it.detailBeans)
                }
                is GoodsListUiState.SaveDataError -> {
                    handleSaveError(it.error)
                }
                else -> {}
            }
        }
    }

    /**
     * The 100 ms delay runs off the main thread, and the scroll then resumes on the main thread of
     * lifecycleScope, after the adapter change has had time to lay out. The coroutine is cancelled
     * with the activity's lifecycle.
     */
    private fun scrollToPos(pos: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(100)
            }
            binding.rvGoods.scrollToPosition(pos)
        }
    }

    /**
     * CheckErrorMsgHelper gets the current rows and the save error and calls back with the index
     * of a row. Both the old and the new highlighted rows are refreshed so that the old highlight
     * is cleared.
     */
    private fun handleSaveError(error: Throwable?) {
        CheckErrorMsgHelper.get().checkError(
            this,
            goodsAdapter.data,
            error
        ) { index ->
            val oldPos = goodsAdapter.selectPos
            goodsAdapter.changeSelect(index)
            goodsAdapter.notifyItemChanged(oldPos)
            goodsAdapter.notifyItemChanged(index)
            scrollToPos(index)
        }
    }

    /**
     * The "5" type matches the TemplateCacheUtil("5") template that printCargo reads, so the
     * settings screen opens on the template this print needs.
     */
    private fun goLabelSetting() {
        val intent: Intent = Intent(this.getActivity(), LabelSettingActivity::class.java)
        intent.putExtra("intent_type", "5")
        startActivity(intent)
    }

    /**
     * Checks run in this order: a shelf is chosen, then a default template exists, then a printer
     * is connected. Only after all three does it fill the template, draw it to a bitmap and send
     * it to the printer.
     */
    private fun printCargo(cargo: GoodsLocation?) {
        if (cargo == null) {
            showToast("请先选择要打印的货位")
            return
        }
        val defaultLabelTemplate: LabelProfile? =
            TemplateCacheUtil("5").getDefaultLabelTemplate()
        if (defaultLabelTemplate == null) {
            showToast("请先设置货位码模板")
            goLabelSetting()
            return
        }
        PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
            .compose(RxNetUtils.rxSchedulerHelper())
            .autoDispose(CommonUtils.getAutoDisposeScope(this))
            .subscribe(ProgressSubscriber(this, true, true, object :
                OnSuccessListener<Boolean> {
                override fun onNext(response: Boolean) {
                    if (response) {
                        //用货位编号和名称填充模板
                        val newList = ArrayList<LabelProperty>()
                        // Each property is copied, and only the ShelfNo and ShelfName columns get
                        // the shelf's values; every other property keeps its template data.
                        for (pro in defaultLabelTemplate.properties) {
                            val labelProperty: LabelProperty = pro.copy()
                            if (labelProperty.column == "ShelfNo") {
                                labelProperty.data = cargo.shelfNo
                            }
                            if (labelProperty.column == "ShelfName") {
                                labelProperty.data = cargo.shelfName
                            }
                            newList.add(labelProperty)
                        }
                        // The cached template's property list is replaced in place with the filled
                        // copies before it is drawn.
                        defaultLabelTemplate.properties.clear()
                        defaultLabelTemplate.properties.addAll(newList)
                        val receiptPreview = ReceiptPreview(this@ShelfManagerActivity)
                        // The preview draws the template at its sizeRate, and the resulting bitmap
                        // is printed with the template's millimetre width, height, gap and
                        // black-line settings.
                        receiptPreview.createLabelPreview(
                            defaultLabelTemplate,
                            defaultLabelTemplate.sizeRate
                        )
                        PrinterUtils.getInstance().printTemplate(
                            this@ShelfManagerActivity,
                            receiptPreview.getBitmap(),
                            defaultLabelTemplate.labelWidthMM,
                            defaultLabelTemplate.labelHeightMM,
                            defaultLabelTemplate.space, defaultLabelTemplate.blackLine
                        ).autoDispose(
                            AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
                        ).subscribe(object : DisposableObserver1<Boolean>() {
                            override fun onNext(aBoolean: Boolean) {
                                // On a false result, the reconnect message appears only when
                                // supportLabelPrint() is false, and the loading indicator is
                                // dismissed in both cases.
                                if (!aBoolean) {
                                    if (!SunmiDevice.supportLabelPrint()) {
                                        ToastUtils2.show("打印失败,请重新连接蓝牙")
                                    }
                                    dismissLoading()
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                ToastUtils2.show("打印失败【${e.message}】")
                                dismissLoading()
                            }
                        })
                    } else {
                        // When no printer is connected, a notice is shown and print settings open
                        // instead of printing.
                        ToastUtils2.show(MyApplication.getContext().getString(R.string.print_notice))
                        startActivity(
                            Intent(getActivity(), PrintSettingActivity::class.java)
                        )
                    }
                }
            }))
    }

    //扫码相关
    private lateinit var scanView: ScanGoodsView

    private fun showSelectGoodsDialog(list: List<DetailBean>) {
        SelectGoodsDialog(this, list).setCallBack(object : SelectGoodsDialog.CallBack<DetailBean> {
            override fun cancel() {
            }

            override fun ok(detail: DetailBean) {
                viewModel.addGoods(detail)
            }
        }).show()
    }

    /**
     * Zero matches shows a message, one match is added directly, and two or more open a dialog
     * where the user picks one, which is then added the same way.
     */
    private fun filterGoods(list: List<DetailBean>) {
        if (list.isEmpty()) {
            showToast("请扫描正确的商品条码")
            return
        }
        if (list.size == 1) {
            //只有一个,则直接添加
            viewModel.addGoods(list[0])
        } else {
            //有多个,则弹出选择框
            showSelectGoodsDialog(list)
        }
    }

    /**
     * beforeSearch hands the code to the view model, and onResult is left empty, so this subclass
     * acts on nothing through the scan view's own result callback.
     */
    inner class CustomScanView : ScanGoodsView(this@ShelfManagerActivity) {
        override fun beforeSearch(str: String) {
            // Codes that arrive while isLongFastClick() is true are dropped rather than searched.
            if (!ButtonUtils.isLongFastClick()) {
                viewModel.searchCode(str)
            }
        }

        override fun onResult(detail: DetailBean) {}
    }

    /**
     * selectPos is -1 when no row is highlighted; only the activity changes it, through
     * changeSelect and resetNewItem.
     */
    inner class GoodsAdapter :
        BaseItemDraggableAdapter<DetailBean, BaseViewHolder>(R.layout.item_cargo_space_manager_goods, listOf()) {

        var selectPos = -1
            private set

        fun changeSelect(pos: Int) {
            selectPos = pos
        }

        fun resetNewItem() {
            selectPos = -1
        }

        override fun convert(helper: BaseViewHolder, item: DetailBean) {
            // The barcode is shown when it is not blank; otherwise the item's subno is shown
            // instead.
            val code = if (CommonUtils.isNotBlank(item.itemBarcode)) item.itemBarcode else item.itemSubno
            val price = PriceNumberHelper.displayPrice(item.retailPrice)
            helper
                .setText(R.id.tv_title, item.itemName)
                .setText(R.id.tv_itemNo, code)
                .setText(R.id.tv_subAmt, "$price/${item.unitNo}")
                .addOnClickListener(R.id.tv_delete, R.id.tv_top)
                .setBackgroundColor(
                    R.id.lay_select,
                    getKMColor(if (selectPos == helper.layoutPosition) R.color.item_focus else R.color.white)
                )
        }
    }

    private fun toStoreSelectPage() {
        // The branch query uses business type "GM" when isYunFan() is true and "PI" otherwise,
        // with single selection, and the chosen branch becomes the current store.
        val busiType = if (ErpVersionType.isYunFan()) "GM" else "PI"
        SelectBranchActivity.startBranchQueryForSingle(this, "选择仓库", busiType,
            true
        ) { info: BranchInfo ->
            viewModel.setCurStore(info)
        }
    }

    private fun toCargoSpaceSelectPage() {
        // The picker gets the current shelf number and the store's branchId, and the chosen shelf
        // becomes curShelf through the callback.
        SelectShelfActivity.startActivityForResult(
            this,
            viewModel.curShelf.value?.shelfNo,
            branchNo = viewModel.curStore.value?.branchId
        ) {
            viewModel.setCurShelf(it)
        }
    }

}
