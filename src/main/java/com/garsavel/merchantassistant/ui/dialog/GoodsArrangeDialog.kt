/*
 * Edits one shelf item's facing, layer count, depth, min and max stock, counted stock and return
 * quantity, then copies every field back into the passed DetailItem and hands it to the abstract
 * onConfirm. init fills the fields from detail first and only then attaches the watchers, so
 * loading values triggers no recalculation unless reCalc is set. numTextChange derives min and max
 * stock from the three dimensions. Its write to etMaxStock fires returnNumWatcher, which
 * recomputes return quantity from counted stock minus max stock and shows the gain or loss against
 * system stock.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogGoodsArrangeBinding
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeData
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 商品排面与库存编辑弹框
 */
abstract class GoodsArrangeDialog(context: Context?, private val detail: GoodsArrangeData.DetailItem,
                                  private val reCalc: Boolean = false) : BaseDialog(context, R.style.myDialog) {
    /**
     * Assigned in onCreate, and init and both watchers read it, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: DialogGoodsArrangeBinding

    /**
     * Receives the same DetailItem given to the constructor, already changed in place by the OK
     * handler.
     */
    abstract fun onConfirm(detail: GoodsArrangeData.DetailItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGoodsArrangeBinding.inflate(layoutInflater)
        // Matching the parent width makes the dialog span the screen, with its height following
        // the content.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        init()
    }

    private fun init() {
        //商品名称和编号
        binding.tvName.text = detail.ItemName
        binding.tvId.text = detail.ItemSubNo

        //排面、层数、深度及库存
        binding.etSide.setText(detail.Facing.round2Zero())
        binding.etLayer.setText(detail.LayerNo.round2Zero())
        binding.etDeep.setText(detail.Deep.round2Zero())
        binding.etMinStock.setText(detail.MinStockQty.round2Zero())


        binding.tvSystemStockValue.text = detail.SysStockQty.round2Zero()
        binding.etReturnNum.setText(detail.ReturnQty.round2Zero())
        binding.etMaxStock.setText(detail.MaxStockQty.round2Zero())

        //实盘库存：未填写时取系统库存，系统库存为负时取0
        val stock = if (!detail.StockQty.isNullOrEmpty()) {
            detail.StockQty.round2Zero()
        } else {
            if (detail.SysStockQty.round2Zero().toDouble() < 0) "0"
            else detail.SysStockQty.round2Zero()
        }
        binding.etRealStock.setText(stock)

        // These are attached after the initial setText calls, so the min and max values loaded
        // from detail are not overwritten on open.
        binding.etSide.addTextChangedListener(numTextChange)
        binding.etLayer.addTextChangedListener(numTextChange)
        binding.etDeep.addTextChangedListener(numTextChange)
        // Runs 100 ms after init. It opens the keyboard on facing and selects its text, so typing
        // replaces the value.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(binding.etSide)
            binding.etSide.selectAll()
        }, 100)

        binding.etRealStock.addTextChangedListener(returnNumWatcher)
        binding.etMaxStock.addTextChangedListener(returnNumWatcher)

        // Setting the same text again now that returnNumWatcher is attached fires it once, so
        // return quantity and the difference are recomputed on open.
        if (reCalc) {
            binding.etRealStock.setText(stock)
        }

        // Facing becomes "0" first, so numTextChange skips, and the later max write hits
        // returnNumWatcher's dimension check and leaves return quantity unchanged. Counted stock
        // and return quantity are kept.
        binding.tvClear.click {
            binding.etSide.setText("0")
            binding.etLayer.setText("0")
            binding.etDeep.setText("0")
            binding.etMinStock.setText("0")
            binding.etMaxStock.setText("0")
        }
        binding.tvCancel.click {
            dismiss()
        }
        binding.tvOk.click {
            dismiss()
            // Values are stored as the typed text, so empty fields become empty strings on detail.
            detail.Facing = binding.etSide.text.toString()
            detail.LayerNo = binding.etLayer.text.toString()
            detail.Deep = binding.etDeep.text.toString()
            detail.MinStockQty = binding.etMinStock.text.toString()
            detail.MaxStockQty = binding.etMaxStock.text.toString()
            detail.StockQty = binding.etRealStock.text.toString()
            detail.ReturnQty = binding.etReturnNum.text.toString()
            onConfirm(detail)
        }
    }


    //退货数量和实盈亏计算
    private val returnNumWatcher = object : KmTextWatcher() {
        // Fires for edits to counted stock and max stock, including writes made by numTextChange
        // and the clear button.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // An emptied field returns here, so the last return quantity and difference stay on
            // screen.
            if (s.toString().isEmpty()) return
            val side = binding.etSide.text.toString()
            val layer = binding.etLayer.text.toString()
            val deep = binding.etDeep.text.toString()
            var realStock = binding.etRealStock.text.toString()
            val max = binding.etMaxStock.text.toString()

            // Needs nonzero counted stock, a max value and three nonzero dimensions. With counted
            // stock 30 and max 24 the return is "6". With counted stock 20 it is "0".
            if (realStock.isNotEmpty() && realStock != "0") {
                if (max.isNotEmpty()) {
                    if (side.isNotEmpty() && side != "0" && layer.isNotEmpty()
                            && layer != "0" && deep.isNotEmpty() && deep != "0") {
                        val returnNum = realStock.toDouble() - max.toDouble() // 退货数量
                        if (returnNum > 0) {
                            binding.etReturnNum.setText(returnNum.round2Zero())
                        } else binding.etReturnNum.setText("0")
                    }
                }
            }

            // The difference is updated whenever sysStockQty and real stock are present, even for real stock "0".
            // Real 10 and system 12 show "盘亏 2" and store -2.
            if (realStock.isNotEmpty()) detail.SysStockQty?.let { sysStock ->
                val num = realStock.toDouble() - sysStock.toDouble()
                // Equal values hide the label, but BalanceQty is still written below.
                when {
                    realStock.toDouble() > sysStock.toDouble() -> {
                        binding.tvCheckStock.visibility = View.VISIBLE
                        binding.tvCheckStock.setTextColor(getKMColor(R.color.color_19B959))
                        binding.tvCheckStock.text = "盘赢 " + num.round2Zero()
                    }
                    realStock.toDouble() < sysStock.toDouble() -> {
                        binding.tvCheckStock.visibility = View.VISIBLE
                        binding.tvCheckStock.setTextColor(getKMColor(R.color.red))
                        binding.tvCheckStock.text = "盘亏 " + Math.abs(num).round2Zero()
                    }
                    else -> {
                        binding.tvCheckStock.visibility = View.GONE
                    }
                }
                // This is written on detail on every change, before OK is pressed.
                detail.BalanceQty = num.round2Zero()
            }
        }
    }

    //根据排面、层数、深度计算最小和最大库存
    private val numTextChange = object : KmTextWatcher() {
        // Shared by the facing, layer and depth fields, so it fires on any of them.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val side = binding.etSide.text.toString()
            val layer = binding.etLayer.text.toString()
            val deep = binding.etDeep.text.toString()
            // With facing 4, layers 3 and depth 2, min becomes 12 and max becomes 24. If any
            // dimension is empty or "0", both are left as they are.
            if (side.isNotEmpty() && side != "0" && layer.isNotEmpty()
                    && layer != "0" && deep.isNotEmpty() && deep != "0") {
                // The values are parsed with toInt, so all three fields must hold whole numbers.
                binding.etMinStock.setText((side.toInt() * layer.toInt()).toString())
                binding.etMaxStock.setText((side.toInt() * layer.toInt() * deep.toInt()).toString())
            }
        }
    }
}
