/*
 * Creates a new discount code, or shows an existing one read-only. When a DiscountCodeList arrives
 * as "intent_selected", the form is bound to it and locked, and its pickers lose their listeners;
 * otherwise the validity range defaults to 30 days starting today. Save validates the inputs and
 * calls vModel.save. The saveData observer then locks the form, stores the returned id and opens
 * DiscountCodeDetailActivity through the check button. Back returns result 400 to the caller only
 * after a save.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode

import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.garsavel.merchantassistant.databinding.ActivityDiscountCodeEditorBinding
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountId
import com.garsavel.merchantassistant.ui.view.CommonView
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DiscountCodeEditorActivity : BaseVMActivity<DiscountCodeViewModel, ActivityDiscountCodeEditorBinding>() {
    /**
     * Null for a new code until a save returns an id; the check button passes it to the detail
     * screen.
     */
    private var mDiscountId : String? = null
    /**
     * Set only by a successful save and read by onBackPressed.
     */
    private var isRefreshList = false
    private var mDiscountCodeList : DiscountCodeList? = null
    /**
     * Class number chosen in the item class tree; save is refused while it is null or empty.
     */
    private var mClassId : String? = null

    override fun initView() {
        val any = intent.getSerializableExtra("intent_selected")
        if (any != null) {
            mDiscountCodeList = any as DiscountCodeList
            vBinding.data = mDiscountCodeList
            mDiscountId = mDiscountCodeList!!.DiscountId
            // Each date keeps only the part before its first space, which drops any time portion.
            // The two are joined with 至, the separator that save splits on.
            vBinding.rowDays.setEditText(mDiscountCodeList!!.BeginDate.split(" ")[0]+ "至" +  mDiscountCodeList!!.EndDate.split(" ")[0])
            setDisEditable()
        }
        initOnClick()
        if(mDiscountCodeList == null){
            initDefaultDays()
        }else{
            // This runs after initOnClick, so the null listener is the last one set on these rows
            // for an existing code.
            vBinding.rowCategory.etDetail.setOnClickListener(null)
            vBinding.rowDays.etDetail.setOnClickListener(null)
        }
    }

    // Default validity: today until 29 days later
    private fun initDefaultDays() {
        val mTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val calendar : Calendar = Calendar.getInstance()
        // Calendar is lenient, so a day past the month's end rolls into the next month: on the
        // 10th of a 31-day month, day 39 becomes the 8th of the following month.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)+29)
        val endTime =  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        vBinding.rowDays.setEditText(mTime + "至" + endTime)
    }

    fun initOnClick(){
        // Any other result code, or a missing class extra, leaves the current category unchanged.
        val popActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Result code 8 carries the chosen item class
            if (result.resultCode == 8) {
                val intent = result.data
                val itemClsBean = intent?.getSerializableExtra("class") as ItemClsBean?
                if (itemClsBean != null) {
                    mClassId = itemClsBean.itemClsNo
                    vBinding.rowCategory.setEditText(itemClsBean.itemClsName)
                }
            }
        }
        vBinding.rowDays.etDetail.click {
            CommonView.showSelectDate(this) { startDate, endDate ->
                vBinding.rowDays.setEditText(startDate + "至" + endDate)
            }
        }
        vBinding.rowCategory.etDetail.click {
            val intent = Intent(this@DiscountCodeEditorActivity, ItemClassTreeActivity::class.java)
            intent.putExtra("intent_bool", true)
            popActivityResult.launch(intent)
        }
        vBinding.tvCheck.setOnClickListener {
            val intent = Intent(this, DiscountCodeDetailActivity::class.java)
            intent.putExtra("intent_id", mDiscountId)
            startActivity(intent)
        }
        vBinding.tvSave.setOnClickListener {
            // Permission is checked before any field is read. The checks then run in order, and
            // only the first failing one shows a toast.
            if (!vModel.isInsertGrant()) {
                showToast("您没有保存权限！")
                return@setOnClickListener
            }
            val name = vBinding.rowName.etDetail.text.toString()
            val discountStr = vBinding.etDiscount.text.toString()
            val num = vBinding.rowQuantity.etDetail.text.toString()
            val days = vBinding.rowDays.etDetail.text.toString()
            if (discountStr.isEmpty()) {
                showToast("请输入折扣")
            } else if (!FilterBean.isDiscount(discountStr)) {
                showToast("请输入正确的折扣")
            } else if (num.isEmpty()) {
                showToast("请输发放数量")
            } else if (num.toInt() <= 0) {
                showToast("发放数量必须大于0")
            } else if (days.isEmpty()) {
                showToast("请选择日期")
            } else if (mClassId == null || mClassId?.isEmpty() == true) {
                showToast("请选择折扣类别")
            } else {
                // The range text has the form "start至end", so splitting on 至 puts the start at
                // index 0 and the end at index 1.
                val daysList = days.split("至")
                val startTime = daysList[0]
                val endTime = daysList[1]
                val discount: Float = discountStr.toFloat()
                val amount: Int = num.toInt()
                // mClassId is non-empty here because the branch above already rejected null and
                // empty values.
                vModel.save(name,discount,amount,startTime,endTime,mClassId!!)
            }
        }
    }

    private fun setDisEditable(){
        vBinding.rowName.setEditDisable(true)
        vBinding.etDiscount.setEnabled(false)
        vBinding.rowQuantity.setEditDisable(true)
        vBinding.rowDays.setEditDisable(true)
        vBinding.rowCategory.setEditDisable(true)
        // setDisEditable also runs after a save, so the same code cannot be saved again from this
        // screen; check stays enabled to open its details.
        vBinding.tvSave.setEnabled(false)
        vBinding.tvCheck.setEnabled(true)
        vBinding.rowCategory.setShowArrow(false)
        vBinding.rowDays.setShowArrow(false)
    }

    override fun onBackPressed() {
        // Result code 400 asks the caller to refresh its list
        if (isRefreshList) {
            // Without a save during this visit, no result is set and the caller receives the
            // default cancelled result.
            setResult(400)
        }
        finish()
    }

    override fun observeData() {
        vModel.saveData.observe(this){
            onSaveLoaded(it)
        }
    }

    private fun onSaveLoaded(data: BaseData1<PostDiscountId>) {
        setDisEditable()
        // The id must be stored before performClick, because the check listener reads mDiscountId
        // at click time to build the detail intent.
        mDiscountId = data.single?.DiscountId
        isRefreshList = true
        vBinding.tvCheck.performClick()
    }

}
