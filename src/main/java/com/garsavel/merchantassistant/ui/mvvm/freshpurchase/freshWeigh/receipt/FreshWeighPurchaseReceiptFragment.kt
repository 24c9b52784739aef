/*
 * Drives the fresh weigh-receiving screen. The view model streams the scale's weight, tare,
 * stability and zero state, plus the goods list and the selection. The fragment mirrors these onto
 * the binding and turns taps into view-model calls such as tare, zero and takeWeigh. Most
 * listeners and observers are wrapped by handler, so events pass through a dispatcher before
 * reaching the companion functions, which take the fragment as their first argument. The selected
 * item lives only in the view model. The list, the search dialog and the filter screen change it
 * by index or by reload, and the fragment redraws from selectedItem and selectedIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import calc.parseDoubleSafe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.FragmentFreshWeighPurchaseReceiptBinding
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.dialog.FreshWeighPurchaseItemSearchDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.functions.Function1

/**
 * 生鲜称重收货：按当前净重逐个商品收货。
 * The view and flow callbacks go through [FreshWeighReceiptDispatcher], whose selector names the
 * handler below; the handlers return Unit as an object because the dispatcher returns their value.
 */
@AndroidEntryPoint
class FreshWeighPurchaseReceiptFragment : Hilt_FreshWeighPurchaseReceiptFragment() {

    private lateinit var binding: FragmentFreshWeighPurchaseReceiptBinding
    private val mPresenter: FreshWeighPurchaseReceiptViewModel by viewModels()
    private val adapter = FreshWeighPurchaseReceiptAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreshWeighPurchaseReceiptBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(mActivity)
        binding.rv.adapter = adapter
        // A tap only asks the view model to select. The highlight and scrolling come back through
        // selectedIndex below, so the adapter does not set its own selection here.
        adapter.setOnItemClickListener { _, _, position -> mPresenter.selectItem(position) }

        // The unit text from freshPurchaseUtils labels every weight on screen, so the weight,
        // tare, carton and basket readings share one unit.
        val weightUnit = mPresenter.freshPurchaseUtils.getWeightUnit()
        binding.tvWeightUnit.text = weightUnit
        binding.tvTareWeightHint.text = weightUnit
        binding.tvCartonWeightUnit.text = weightUnit
        binding.tvBasketWeightUnit.text = weightUnit
        binding.tvTareUnit.text = weightUnit

        // Each selector number is used once in this fragment. Numbers 1 to 12 go to views; 0, 10,
        // 13 to 18 and 20 go to the view-model streams; 19 goes to the search dialog.
        binding.tvSearchKeyboard.click(handler(1))
        binding.clTareWight.click(handler(2))
        binding.edTare.click(handler(3))
        binding.ivClearTare.click(handler(4))
        binding.tvClearTare.click(handler(5))
        binding.tvTare.click(handler(6))
        binding.clCarton.click(handler(7))
        binding.clBasket.click(handler(8))
        binding.btnResetZero.click(handler(9))
        binding.tvTakeWeigh.click(handler(11))
        binding.tvCls.click(handler(12))

        mPresenter.weight.collectIn(this, action = handler(0))
        // tareWeight and selectedItem are LiveData, so they go through observe with the handler
        // type given explicitly. The other streams are flows collected through collectIn.
        mPresenter.tareWeight.observe(this) { handler<String?>(10).invoke(it) }
        mPresenter.tareNum.collectIn(this, action = handler(13))
        mPresenter.weightState.collectIn(this, action = handler(14))
        mPresenter.stableState.collectIn(this, action = handler(15))
        mPresenter.scaleState.collectIn(this, action = handler(16))
        mPresenter.cartonWeight.collectIn(this, action = handler(17))
        mPresenter.basketWeight.collectIn(this, action = handler(18))
        mPresenter.selectedItem.observe(this) { handler<FreshPurchaseReceiptResponse?>(20).invoke(it) }
        mPresenter.receiptDataList.collectIn(this) { adapter.setNewData(it) }
        // An index below 0 means no selection. The adapter still receives it, but the list does
        // not scroll.
        mPresenter.selectedIndex.collectIn(this) { index ->
            adapter.setSelectedPos(index)
            if (index >= 0) binding.rv.scrollToPosition(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> handler(selector: Int): (T) -> Unit {
        // The dispatcher is cast to take and return Any?, so the lambda can pass any T. Its result
        // is dropped, and each call of handler makes a new dispatcher.
        val dispatcher = FreshWeighReceiptDispatcher(this, selector) as Function1<Any?, Any?>
        return { dispatcher.invoke(it) }
    }

    private fun getDrawable(bright: Boolean): Drawable? {
        // true gives the stable-state bright shape and false the zero-position bright shape.
        // Callers pass a negated flag to choose between them.
        return if (bright) getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright)
        else getKMDrawable(R.drawable.shape_fresh_weigh_zero_pos_state_bright)
    }

    /** 按类别、分拣组或供应商筛选收货商品 */
    private fun clickCls() {
        val intent = Intent(mActivity, FreshPurchaseListItemFilterActivity::class.java)
        // Request code 103. The result code is not checked, so only the extras decide what
        // happens, and a missing intent changes nothing.
        ActivityResultUtil(this).startForResult(103, intent, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                (resultIntent?.getSerializableExtra("class") as? ItemClsBean)?.let {
                    binding.tvCls.text = it.ItemClsName
                    mPresenter.loadReceiptData(itemClsNo = it.getItemClsNo())
                    return
                }
                (resultIntent?.getSerializableExtra("collectData") as? GetFreshPrBillCollectListResponseDATA1)?.let {
                    binding.tvCls.text = it.CollectName
                    mPresenter.loadReceiptData(collectNo = it.CollectNo)
                }
                (resultIntent?.getSerializableExtra("sup") as? FreshPrSupInfo)?.let {
                    binding.tvCls.text = it.SupName
                    mPresenter.loadReceiptData(supNo = it.SupId)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun onWeightChanged(fragment: FreshWeighPurchaseReceiptFragment, weight: String): Unit? {
            fragment.binding.tvWeight.text = weight
            return Unit
        }

        @JvmStatic
        fun onSearchClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            // The dialog gets the list as it stands when opened, and a pick comes back through
            // selector 19.
            FreshWeighPurchaseItemSearchDialog<FreshPurchaseReceiptResponse>(fragment.mActivity)
                .setData(fragment.mPresenter.receiptDataList.value)
                .setOnItemClickCallback(fragment.handler(19))
                .show()
            return Unit
        }

        @JvmStatic
        fun onTareLayoutClick(fragment: FreshWeighPurchaseReceiptFragment, view: ConstraintLayout): Unit? {
            fragment.mPresenter.addTareWeightSingle()
            return Unit
        }

        @JvmStatic
        fun onTareDialogClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            val item = fragment.mPresenter.selectedItem.value
            // Without a selected item the dialog is not opened, because it starts from that item's
            // UnitTareQty.
            if (item == null) {
                fragment.showToast("请先选择商品")
                return Unit
            }
            FreshWeighTareWeightDialog(fragment.mActivity, item.UnitTareQty) { weight: String, num: String, totalWeight: String ->
                fragment.mPresenter.resetTareWeight(weight, num.parseDoubleSafe(), totalWeight)
            }.show()
            return Unit
        }

        @JvmStatic
        fun onClearTareIconClick(fragment: FreshWeighPurchaseReceiptFragment, view: ImageView): Unit? {
            fragment.mPresenter.clearTareWeight()
            return Unit
        }

        @JvmStatic
        fun onClearTareTextClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            fragment.mPresenter.clearTare()
            return Unit
        }

        @JvmStatic
        fun onTareClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            fragment.mPresenter.tare()
            return Unit
        }

        @JvmStatic
        fun onCartonClick(fragment: FreshWeighPurchaseReceiptFragment, view: ConstraintLayout): Unit? {
            fragment.mPresenter.addCartonWeight()
            return Unit
        }

        @JvmStatic
        fun onBasketClick(fragment: FreshWeighPurchaseReceiptFragment, view: ConstraintLayout): Unit? {
            fragment.mPresenter.addBasketWeight()
            return Unit
        }

        @JvmStatic
        fun onZeroClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            fragment.mPresenter.zero()
            return Unit
        }

        @JvmStatic
        fun onTareTextChanged(fragment: FreshWeighPurchaseReceiptFragment, tare: String?): Unit? {
            fragment.binding.edTare.text = tare
            // The clear icon shows only when the tare parses to a non-zero value: "0.000" hides it
            // and "1.5" shows it.
            fragment.binding.ivClearTare.isVisible = tare.parseDoubleSafe() != 0.0
            return Unit
        }

        @JvmStatic
        fun onTakeWeighClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            fragment.mPresenter.takeWeigh()
            return Unit
        }

        @JvmStatic
        fun onClsClick(fragment: FreshWeighPurchaseReceiptFragment, view: TextView): Unit? {
            fragment.clickCls()
            return Unit
        }

        @JvmStatic
        fun onTareNumChanged(fragment: FreshWeighPurchaseReceiptFragment, num: Double): Unit? {
            fragment.binding.tvTareNum.text = PriceNumberHelper.displayQty(num)
            // A count of 0.0 hides the label rather than showing a zero.
            fragment.binding.tvTareNum.isVisible = num != 0.0
            return Unit
        }

        /** Taring is allowed only while the scale reports no state message. */
        @JvmStatic
        fun onScaleStateChanged(fragment: FreshWeighPurchaseReceiptFragment, state: String): Unit? {
            fragment.binding.tvTare.isEnabled = TextUtils.isEmpty(state)
            // An empty state also blanks the label, so the text and the tare button's enabled
            // state change together.
            fragment.binding.tvScaleState.text = state
            return Unit
        }

        /** A weight is taken only when the scale is stable and the weight is above 0. */
        @JvmStatic
        fun onStableStateChanged(fragment: FreshWeighPurchaseReceiptFragment, stable: Boolean): Unit? {
            // An unstable scale shows the stable-state bright shape and a stable one shows the
            // zero-position shape, because getDrawable receives !stable.
            fragment.binding.tvStable.setCompoundDrawablesWithIntrinsicBounds(fragment.getDrawable(!stable), null, null, null)
            // The weight is read from tvWeight, the last value onWeightChanged wrote, and a weight
            // change alone does not recompute this. Example: stable with "2.350" enables the
            // button; stable with "0.000", or unstable with "2.350", disables it.
            fragment.binding.tvTakeWeigh.isEnabled = stable && fragment.binding.tvWeight.text.toString().parseDoubleSafe() > 0.0
            return Unit
        }

        @JvmStatic
        fun onZeroStateChanged(fragment: FreshWeighPurchaseReceiptFragment, zero: Boolean): Unit? {
            // The two labels always take opposite shapes. At zero, the position label gets the
            // zero-position shape and the net-weight label gets the stable-state one.
            fragment.binding.tvZeroPosition.setCompoundDrawablesWithIntrinsicBounds(fragment.getDrawable(!zero), null, null, null)
            fragment.binding.tvNetWeight.setCompoundDrawablesWithIntrinsicBounds(fragment.getDrawable(zero), null, null, null)
            return Unit
        }

        @JvmStatic
        fun onCartonWeightChanged(fragment: FreshWeighPurchaseReceiptFragment, weight: String): Unit? {
            fragment.binding.tvCartonValue.text = weight
            return Unit
        }

        @JvmStatic
        fun onBasketWeightChanged(fragment: FreshWeighPurchaseReceiptFragment, weight: String): Unit? {
            fragment.binding.tvBasketWeight.text = weight
            return Unit
        }

        /** 定位到搜索选中的商品 */
        @JvmStatic
        fun onSearchItemSelected(fragment: FreshWeighPurchaseReceiptFragment, item: FreshPurchaseReceiptResponse): Unit? {
            // indexOf relies on equals. An item no longer in the current list gives -1, and the
            // selection stays unchanged.
            val index = fragment.mPresenter.receiptDataList.value.indexOf(item)
            if (index >= 0) fragment.mPresenter.selectItem(index)
            return Unit
        }

        @JvmStatic
        fun onSelectedItemChanged(fragment: FreshWeighPurchaseReceiptFragment, item: FreshPurchaseReceiptResponse?): Unit? {
            fragment.binding.tvGoodsName.text = item?.itemName ?: ""
            // With no item, the name clears and displayQty receives null.
            fragment.binding.tvTareWeight.text = PriceNumberHelper.displayQty(item?.UnitTareQty)
            return Unit
        }

        @JvmStatic
        fun onItemChildClick(fragment: FreshWeighPurchaseReceiptFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A child click selects the row just as the item click set in initData does.
            fragment.mPresenter.selectItem(position)
        }
    }
}
