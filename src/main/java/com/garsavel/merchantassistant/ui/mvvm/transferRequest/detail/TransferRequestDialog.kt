/*
 * Shows and edits one line of a transfer request in a dialog. The constructor copies the incoming
 * DetailBean into cloneBean, so edits stay off the caller's bean until confirm. onCreate fills the
 * views from that copy, requests stock and recent sales for the branch, and looks up the item's
 * units in the local database to offer a multi-package picker. Picking another unit rewrites the
 * copy's name, code, unit and price, then repaints the views and requests stock again. onConfirm
 * writes the typed quantity and trimmed memo into the copy and hands it to the callback registered
 * through setCallBack.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import helper.ToStringBuilderHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.databinding.DialogTransferRequestBinding
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.showRetailPrice
import com.garsavel.merchantassistant.ui.dialog.MorePackagDialog
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import app.config.CartPrefs
import app.util.CommonUtils
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.KeyboardUtils

class TransferRequestDialog(activity: Activity, currentBean: DetailBean, val branchId: String,
    val canEdit: Boolean) : BaseOrderDialog(activity, R.style.myDialog) {

    private lateinit var binding: DialogTransferRequestBinding
    private var callBack: BaseOrderDialog.CallBack? = null
    private var disposable: Disposable? = null
    /**
     * Working copy that the dialog edits and finally returns; built once in init from the
     * constructor's bean.
     */
    private var cloneBean: DetailBean
    private var itemUnits = mutableListOf<ItemUnit>()


    init {
        cloneBean = clonedDetailBean(currentBean)
    }

    /**
     * Copies only the fields this dialog shows or changes, so any other DetailBean field is left
     * at its default in the bean passed to btnOk.
     */
    private fun clonedDetailBean(sDetailBean: DetailBean): DetailBean {
        val detailBean = DetailBean()
        detailBean.itemName = sDetailBean.itemName
        detailBean.itemId = CommonUtils.trimNullToEmpty(sDetailBean.itemId)
        detailBean.itemSize = sDetailBean.itemSize
        detailBean.itemSubno = sDetailBean.itemSubno
        detailBean.acturalQty = sDetailBean.acturalQty
        detailBean.retailPrice = sDetailBean.retailPrice
        detailBean.unitNo = sDetailBean.unitNo
        detailBean.unitFactor = sDetailBean.unitFactor
        detailBean.memo = sDetailBean.memo
        return detailBean
    }

    override fun initLayout(): View {
        binding = DialogTransferRequestBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In read-only mode the inputs lose their edit backgrounds and are disabled before
        // initView fills them.
        if (!canEdit) {
            binding.etNum.background = null
            binding.etNum.isEnabled = false
            binding.tvUnit.background = null
            binding.etMemo.background = null
            binding.ivUnitMore.isEnabled = false
            binding.etMemo.isEnabled = false
            binding.tvUnit.isEnabled = false
            addEnableView()
        }
        initView()
        getStock()
        initClickListener()
        binding.etNum.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 2))
        binding.etNum.let { editText -> editText.addTextChangedListener(DecimalTextWatcher(editText, 2)) }
        // Selecting the prefilled quantity lets the first keystroke replace it.
        binding.etNum.selectAll()
        showKeyboardAfter400MillSeconds(binding.etNum)
    }

    /**
     * Shows stock and recent sales for the current unit; called again after a unit change so the
     * figures follow cloneBean.unitFactor.
     */
    private fun getStock() {
        val iSusscess = object : OnSuccessListener<ItemStockInfoBean> {
            override fun onNext(response: ItemStockInfoBean) {
                binding.tvStock.text = PriceNumberHelper.displayQty(response.stockQty)
                binding.tvSales.text = PriceNumberHelper.displayQty(response.fewDaysSellQty)
            }

        }
        // Keeps the subscription so onCancel and onConfirm can dispose an unfinished request.
        val stockFunction = { result: Disposable ->
            disposable = result
        }
        GlobeUtil.api.getItemStockInfo(ItemStockInfoReq(branchId, cloneBean.itemId, cloneBean.unitFactor)).doOnSubscribe(stockFunction).subscribe(ProgressSubscriber(activity, false, false, iSusscess))
    }


    private fun initClickListener() {
        //查询是否多包装
         itemUnits = ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager).where(ItemUnitDao.Properties.ItemId.eq(cloneBean.itemId)).list()
        // Only an item with more than one unit row gets the picker arrow, a tappable unit field
        // and the edit background; with one or zero rows the unit is shown plain and no click
        // handler is attached.
        if (itemUnits.size > 1) {
            binding.ivUnitMore.visibility = View.VISIBLE
            val drawable = if (CartPrefs.screenOrientation) getKMDrawable(R.drawable.shape_edit_bg2_radius8) else getKMDrawable(R.drawable.shape_edit_bg2)
            drawable?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvUnit.background = it
            }
            binding.tvUnit.click { morePackage() }
            binding.ivUnitMore.click { morePackage() }
        } else {
            binding.tvUnit.background = null
            binding.ivUnitMore.visibility = View.GONE
        }

    }

    private fun initView() {
        binding.tvName.text = cloneBean.itemName
        binding.tvId.text = cloneBean.itemSubno
        binding.tvUnit.text = cloneBean.unitNo
        binding.etNum.setText(PriceNumberHelper.displayQty(cloneBean.acturalQty))
        binding.etMemo.setText(cloneBean.memo)
        binding.tvItemSize.text = ItemSizeHelper.getDisplayItemSize(cloneBean)
        showRetailPrice(cloneBean, binding.tvRetailPrice)

    }

    //多包装
    private fun morePackage() {
        // With the listeners attached only when more than one unit exists, this guard shows a
        // toast instead of opening an empty picker.
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装")
            return
        }
        val dialog = MorePackagDialog(activity, itemUnits, cloneBean)
        // Applies the picked unit to the copy: its retail price comes first from the unit row and
        // is then replaced by the branch price whenever getBranchOrInfoPrice returns one.
        val callback = { itemUnit: ItemUnit ->
            cloneBean.itemName = itemUnit!!.itemName
            cloneBean.itemSubno = itemUnit!!.itemSubno
            cloneBean.unitNo = itemUnit!!.unitNo
            cloneBean.unitFactor = itemUnit!!.unitFactor
            cloneBean.retailPrice = itemUnit!!.retailPrice
            val priceInfo = ProductFactory.instance(context).createBasePriceGet().getBranchOrInfoPrice(itemUnit!!.itemId, itemUnit!!.itemSubno, branchId)
            if (priceInfo != null) {
                cloneBean.retailPrice = priceInfo.retailPrice
            }
            initView()
            getStock()
        }

        dialog.setCallBack(callback).show()
    }

    /**
     * Stops a pending stock request so its callback does not write to the views after the dialog
     * closes.
     */
    override fun onCancel() {
        disposable?.dispose()
        KeyboardUtils.hideSoftInput(binding.etNum)
    }

    override fun onConfirm() {
        disposable?.dispose()
        // The typed text goes through displayQty, the same formatter initView uses to show the
        // quantity.
        cloneBean.acturalQty = PriceNumberHelper.displayQty(binding.etNum.text.toString())
      cloneBean.memo =  binding.etMemo.text.toString().trim()
        // The copy, not the constructor's bean, goes to btnOk; nothing is sent when no callback
        // was set.
        callBack?.btnOk(cloneBean)
        dismiss()
    }

    /**
     * Returns this so creation, callback registration and show can be chained.
     */
    fun setCallBack(callBack: BaseOrderDialog.CallBack): TransferRequestDialog {
        this.callBack = callBack
        return this
    }

    /**
     * Keyboard listening and top placement apply only when screenOrientation is set and editing is
     * allowed.
     */
    override fun listenerKeyboard(): Boolean {
        return CartPrefs.screenOrientation && canEdit
    }

    override fun putTop(): Boolean {
        return CartPrefs.screenOrientation && canEdit
    }



}
