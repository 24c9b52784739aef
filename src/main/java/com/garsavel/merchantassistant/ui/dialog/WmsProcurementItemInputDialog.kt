/*
 * Shows an item's length, width, height, volume and weight, lets the user edit them when canEdit
 * is true, and saves them back to the item. The fields start from mDetailBean, a copy of
 * detailBean taken at construction, so the original values stay available as the "old" values in
 * the update request. While a length, width or height field has focus, the shared edNumWatcherUtil
 * recomputes volume on each keystroke. On OK, saveData checks the allowItemSize setting, saveBack
 * sends non-empty sizes through the view model, and toSaveBack writes the values into detailBean,
 * runs the listener from setOnSaveListener and dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.databinding.DialogProcurementItemParametricWmsBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.ktExt.launch
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItem
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItemSizeReq
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import viewmodel.ViewModelDelegate
import java.text.DecimalFormat

/**
 * WMS 采购 - 商品产参dialog
 */
class WmsProcurementItemInputDialog(var detailBean: WMSReceiveDetailItem, var canEdit: Boolean) : BaseDialogFragment() {
    //是否开启长宽高／体积／重量开关
    private var allowItemSize = SysSettingHelper.allowItemSize
    /**
     * Used only by saveBack to send the old and new size values.
     */
    private val vm by ViewModelDelegate(WmsProcurementStorageListViewModel::class.java)
    // 创建一个bean缓存初始值，作为请求中的旧值
    private val mDetailBean = detailBean.copyDetailBean(detailBean)
    //长宽高
    private val edNumWatcherUtil = EditTextWatcherUtil.newInstance()
    /**
     * Runs after detailBean has been updated; if it stays null, saving just writes the bean and
     * dismisses.
     */
    private var toSave: (() -> Unit)? = null
    private var _binding: DialogProcurementItemParametricWmsBinding? = null
    /**
     * Fails with a null assertion if read before createView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the frameless myDialog theme takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogProcurementItemParametricWmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //设置弹窗位置
        dialog?.window?.setWindowAnimations(R.style.dialog_anim_top)
        // The window exists once the dialog starts, so the top gravity, full width and content
        // height are applied here.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        // Fields are filled before any watcher is attached, so loading the stored values runs
        // neither the decimal watchers nor the volume recalculation.
        initData()
        initListener()
    }

    /**
     * 计算体积
     */
    fun calculateTheVolume() {
        // Volume is the product of the three parsed dimensions, e.g. 1.2 × 1.1 × 1.3 = 1.716,
        // shown as "1.716".
        val length = PriceNumberHelper.getQty2(binding.edLength.text.toString())
        val width = PriceNumberHelper.getQty2(binding.edWidth.text.toString())
        val height = PriceNumberHelper.getQty2(binding.etHeight.text.toString())
        // Setting the volume text passes through its decimal watcher but never re-enters this
        // method, because only dimension fields get the recompute watcher.
        binding.edVolume.setText((length * width * height).formatDouble())
    }

    /**
     * 格式化double
     */
    private fun Double.formatDouble(): String {
        val decimalFormat = DecimalFormat("#.##")
        // This raises the pattern's two-digit limit to three and drops trailing zeros: 2.0 becomes
        // "2" and 0.1234 becomes "0.123".
        decimalFormat.maximumFractionDigits = 3
        return decimalFormat.format(this)
    }

    private fun initData() {
        // In read-only mode every input is disabled and OK only closes the dialog.
        if (!canEdit) {
            binding.edLength.isEnabled = false
            binding.edWidth.isEnabled = false
            binding.etHeight.isEnabled = false
            binding.edVolume.isEnabled = false
            binding.edWeight.isEnabled = false
        }
        binding.edLength.setText(mDetailBean.ItemLength);
        binding.edWidth.setText(mDetailBean.ItemWidth);
        binding.etHeight.setText(mDetailBean.ItemHeight);
        binding.edVolume.setText(mDetailBean.ItemVolume);
        binding.edWeight.setText(mDetailBean.ItemWeight);
        binding.tvLengthUnitNo.text = mDetailBean.ItemLengthUnitNo;
        binding.tvWidthUnitNo.text = mDetailBean.ItemWidthUnitNo;
        binding.tvHeightUnitNo.text = mDetailBean.ItemHeightUnitNo;
        binding.tvVolumeUnitNo.text = mDetailBean.ItemVolumeUnitNo;
        binding.tvWeightUnitNo.text = mDetailBean.ItemWeightUnitNo;
        if (canEdit) {
            // The keyboard is requested only when the fields can be edited.
            lifecycleScope.launch({
                showKeyboard()
            }, {})
        }
    }

    /**
     * 延时弹出软键盘
     */
    private suspend fun showKeyboard() {
        // Waits 300 ms so the dialog is on screen before the soft keyboard is requested for the
        // length field.
        delay(300L)
        KeyboardUtils.showSoftInput(binding.edLength)
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        //取消Click
        binding.tvCancel.click {
            // Hides the keyboard from whichever view holds focus, so it doesn't stay open after
            // the dialog closes.
            dialog?.window?.currentFocus?.let { focusView -> KeyboardUtils.hideSoftInput(focusView) }
            this.dismiss()
        }

        //保存Click
        binding.tvOk.click {
            dialog?.window?.currentFocus?.let { focusView -> KeyboardUtils.hideSoftInput(focusView) }
            saveData()
        }

        /** 设置长度输入监听  */
        binding.edLength.apply {
            // Each numeric field gets a decimal watcher with the argument 3, which matches the
            // three fraction digits formatDouble emits.
            addTextChangedListener(DecimalTextWatcher(this, 3))
            // The single edNumWatcherUtil holds a recompute watcher only for the focused dimension
            // and removes it on focus loss, so volume follows only what the user types there.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edNumWatcherUtil.setTextWatcher(binding.edLength, object : KmTextWatcher() {
                        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                            calculateTheVolume()
                        }
                    })
                } else {
                    edNumWatcherUtil.removeTextWatcher()
                }
            }
        }
        /** 设置宽度输入监听  */
        binding.edWidth.apply {
            addTextChangedListener(DecimalTextWatcher(this, 3))
            this.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edNumWatcherUtil.setTextWatcher(binding.edWidth, object : KmTextWatcher() {
                        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                            calculateTheVolume()
                        }
                    })
                } else {
                    edNumWatcherUtil.removeTextWatcher()
                }
            }
        }
        /** 设置高度输入监听  */
        binding.etHeight.apply {
            addTextChangedListener(DecimalTextWatcher(this, 3))
            this.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edNumWatcherUtil.setTextWatcher(binding.etHeight, object : KmTextWatcher() {
                        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                            calculateTheVolume()
                        }
                    })
                } else {
                    edNumWatcherUtil.removeTextWatcher()
                }
            }
        }
        /** 设置体积输入监听  */
        binding.edVolume.apply {
            // Volume has no recompute watcher, so a value typed here stays until a dimension is
            // edited again.
            addTextChangedListener(DecimalTextWatcher(this, 3))
        }
        /** 设置重量输入监听  */
        binding.edWeight.apply {
            addTextChangedListener(DecimalTextWatcher(this, 3))
        }
        // The focus listener is already set, so this focus gain attaches the recompute watcher,
        // and selecting all lets the first keystroke replace the stored length.
        binding.edLength.requestFocus()
        binding.edLength.selectAll()
    }

    /**
     * 保存数据
     */
    private fun saveData() {
        // Read-only saves leave detailBean and the server untouched.
        if (!canEdit) {
            dismiss()
            return
        }
        val length = binding.edLength.text.toString()
        val width = binding.edWidth.text.toString()
        val height = binding.etHeight.text.toString()
        val volume = binding.edVolume.text.toString()
        val weight = binding.edWeight.text.toString()
        // With setting "1", all five values are required, and a missing one only shows a toast
        // while the dialog stays open.
        if (allowItemSize == "1" && (length.isEmpty() || width.isEmpty() || height.isEmpty() || volume.isEmpty() || weight.isEmpty())) {
            //提示输入长宽高
            showShortToast("请输入长、宽、高、体积、重量")
            return
        } else if (allowItemSize == "2" && (length.isEmpty() || width.isEmpty() || height.isEmpty() || volume.isEmpty() || weight.isEmpty())) {
            //点击确定按钮时，弹框提示长宽高是否随意输入选择框。
            val confimDialog = PromptDialog(context, "请输入长、宽、高、体积、重量").setBtn("否", "是")
            confimDialog.setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                }

                override fun btnCancel() {
                    //点击否时，保存当前长宽高录入值。
                    saveBack(length, width, height, volume, weight)
                }
            })
            confimDialog.show()
        } else {
            saveBack(length, width, height, volume, weight)
        }
    }

    /**
     * 保存并调用接口
     */
    private fun saveBack(length: String, width: String, height: String, volume: String, weight: String) {
        // When all five are empty, no request is sent and the empty values are written straight
        // into detailBean.
        if (length.isEmpty() && width.isEmpty() && height.isEmpty() && volume.isEmpty() && weight.isEmpty()) {
            //如果长宽高都没有值，直接保存且退出。
            toSaveBack(length, width, height, volume, weight)
        } else {
            //请求更新长宽高
            val req = WMSReceiveDetailItemSizeReq()
            // Old values come from the mDetailBean snapshot rather than detailBean, so they are
            // the values from before this dialog opened.
            req.ItemId = mDetailBean.itemId
            req.ItemLengthNew = length
            req.ItemLengthOld = mDetailBean.ItemLength
            req.ItemWidthNew = width
            req.ItemWidthOld = mDetailBean.ItemWidth
            req.ItemHeightNew = height
            req.ItemHeightOld = mDetailBean.ItemHeight
            req.ItemVolumeNew = volume
            req.ItemVolumeOld = mDetailBean.ItemVolume
            req.ItemWeightNew = weight
            req.ItemWeightOld = mDetailBean.ItemWeight
            // toSaveBack is passed as the callback to updateWMSItemVolume, so detailBean is
            // updated and the dialog closes only when the view model invokes it.
            vm.updateWMSItemVolume(req, {
                toSaveBack(length, width, height, volume, weight)
            })
        }
    }

    /**
     * 保存并返回
     */
    private fun toSaveBack(length: String, width: String, height: String, volume: String, weight: String) {
        // This changes the caller's detailBean in place, so the listener can read the new values
        // from the same object. The unit labels are left unchanged.
        detailBean.ItemLength = length
        detailBean.ItemWidth = width
        detailBean.ItemHeight = height
        detailBean.ItemVolume = volume
        detailBean.ItemWeight = weight
        // The listener runs before dismiss, while the dialog is still attached.
        toSave?.invoke()
        dismiss()
    }

    /**
     * Returns the dialog so the listener can be chained onto the constructor call before the
     * dialog is shown.
     */
    public fun setOnSaveListener(toSave: () -> Unit): WmsProcurementItemInputDialog {
        this.toSave = toSave
        return this
    }
}
