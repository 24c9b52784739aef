package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityGenerateDeliveryOutDetailBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.util.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.round2
import app.config.AppSettings

/**
 * Shows the delivery detail lines of one sheet, wave and branch in one of two modes, chosen by the
 * isPrice extra. Price mode edits prices and shows a gross-margin summary. Quantity mode edits
 * delivery quantities, lets each row pick another spec, and can approve or generate the sheet.
 * Data loads once into originalData and is filtered into adapterData, the list the adapter
 * renders. Saving or approving sends adapterData through the view model and then finishes.
 */
class GenerateDeliveryOutDetailActivity : Hilt_GenerateDeliveryOutDetailActivity() {
    private lateinit var binding: ActivityGenerateDeliveryOutDetailBinding
    private val viewModel by viewModels<GenerateDeliveryOutDetailViewModel>()
    private var adapter: GenerateDeliveryOutDetailAdapter? = null
    private var priceAdapter: GenerateDeliveryOutPriceAdapter? = null
    /**
     * Handed by reference to whichever adapter is built, and refilled in place by showAdapter, so
     * row positions from adapter callbacks index straight into this list.
     */
    private val adapterData = ArrayList<PsDetail>()
    /**
     * Full list as returned by the server; the filter checkbox always derives the shown rows from
     * this list, never from adapterData.
     */
    private val originalData: MutableList<PsDetail> = ArrayList()
    /**
     * Each extra is read lazily on first use; a missing extra becomes an empty string, except
     * custFlag, which falls back to "0".
     */
    private val sheetNo: String by lazy { intent.getStringExtra("SheetNo") ?: "" }
    private val sheetState: String by lazy { intent.getStringExtra(SHEET_STATE) ?: "" }
    private val waveNo: String by lazy { intent.getStringExtra(WAVE_NO) ?: "" }
    private val branchName: String by lazy { intent.getStringExtra(BRANCH_NAME) ?: "" }
    private val branchNo: String by lazy { intent.getStringExtra(BRANCH_NO) ?: "" }
    private val custFlag: String by lazy { intent.getStringExtra("intent_str") ?: "0" }
    /**
     * Set by the adapters' change callbacks; onBackPressed uses it to decide whether to offer
     * saving before leaving.
     */
    private var isModify = false
    private val isPrice: Boolean by lazy { intent.getBooleanExtra(IS_PRICE, false) }
    /**
     * Starts true, so the first tap on the search button runs a search instead of stepping through
     * old results.
     */
    private var searchContentModifier = true //搜索内容变化
    private val searchList: MutableList<PsDetail> = ArrayList() // 符合搜索条件的所有结果
    /**
     * -1 means no current result; otherwise it is a 0-based index into searchList, shown to the
     * user as index + 1.
     */
    private var inSearchListPosition = -1 // 搜索集合当前搜索商品的位置

    companion object {
        private const val WAVE_NO = "waveNo"
        private const val SHEET_STATE = "sheetState"
        private const val IS_PRICE = "isPrice"
        const val APPROVE_SHEET: String = "approveSheet"
        private const val BRANCH_NAME = "branchName"
        private const val BRANCH_NO = "branchNo"
        /**
         * Label put back on the search button whenever there is no result to show.
         */
        private const val TXT_SEARCH = "搜索"

        /**
         * Packs all arguments into extras under the keys read by the lazy fields above. With a
         * null callback the screen is started plainly; otherwise it goes through
         * ActivityResultUtil with request code 1. After a successful approval, the callback
         * receives an intent whose APPROVE_SHEET extra is true.
         */
        @JvmStatic
        fun startActivity(
            activity: Activity,
            sheetNo: String?,
            waveNo: String?,
            branchNo: String?,
            branchName: String?,
            custFlag: String?,
            sheetState: String?,
            isPrice: Boolean = false,
            atyResult: ActivityResultCallback?
        ) {
            val intent = Intent(activity, GenerateDeliveryOutDetailActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra(BRANCH_NO, branchNo)
            intent.putExtra(BRANCH_NAME, branchName)
            intent.putExtra(WAVE_NO, waveNo)
            intent.putExtra("intent_str", custFlag)
            intent.putExtra(SHEET_STATE, sheetState)
            intent.putExtra(IS_PRICE, isPrice)
            if (atyResult == null) {
                activity.startActivity(intent)
            } else {
                ActivityResultUtil(activity).startForResult(1, intent, atyResult)
            }
        }
    }

    /**
     * The adapter must be built before loadData, because showAdapter, which runs when data
     * arrives, configures whichever adapter is non-null.
     */
    override fun initData() {
        binding = ActivityGenerateDeliveryOutDetailBinding.inflate(
            getLayoutInflater()
        )
        setContentView(binding.getRoot())
        // The delivery center is set on the log helper before the entry log below is inserted.
        OperationLogHelper.setDeliveryCenter(AppSettings.getDeliveryCenter())
        OperationLogHelper.insertDetailOperationLog(
            branchName.orEmpty(),
            operType = "进入生鲜采配-配送分拣明细",
            spare_1 = branchNo.orEmpty(),
            operMemo = "进入"
        )
        binding.top.tvTitle.setText(branchName)
        // The button reads "audit" or "generate sheet" depending on isApprove, and is shown only
        // when the logged-in branch is a head or center branch.
        binding.tvApprove.setText(if (isApprove()) "审核" else "生成单据")
        binding.tvApprove.setVisibility(if (BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) View.VISIBLE else View.GONE)
        // In price mode each edit recomputes the margin summary and marks the screen modified. The
        // approve button is hidden and only the complete button is offered.
        if (isPrice) {
            priceAdapter = GenerateDeliveryOutPriceAdapter(adapterData) {
                freshTotalPrice()
                isModify = true
            }
            initPriceTitleBar()
            binding.rv.setAdapter(priceAdapter)
            binding.tvApprove.setVisibility(View.GONE)
            binding.tvComplete.setVisibility(View.VISIBLE)
        } else {
            // In quantity mode each edit recomputes the "delivered items" count and marks the
            // screen modified.
            val detailAdapter = GenerateDeliveryOutDetailAdapter(adapterData) {
                freshTotalQty()
                isModify = true
            }
            adapter = detailAdapter
            // 选中行变化时显示该商品的皮重
            detailAdapter.selectPos?.collectIn(this) { position ->
                if (position >= 0 && (AppSettings.isOpenDoubleUnit() || adapterData[position].openDoubleUnit())) {
                    val tareQty = PriceNumberHelper.displayQty(adapterData[position].UnitTareQty ?: "0.0")
                    val unitNo = adapterData[position].unitNo
                    binding.tvTareQty.text = String.format("皮重/件：%s%s", tareQty, unitNo ?: "")
                } else {
                    binding.tvTareQty.text = ""
                }
            }
            // Tapping a row's spec opens a spec picker for that item's itemId. A picked spec is
            // applied only if isSamePsSpec finds no other row with the same branch already using
            // it; the four spec fields are then copied and only that row is redrawn.
            adapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_fresh_item_spec) {
                    val item = adapterData[position]
                    val detailBean = DetailBean()
                    detailBean.itemId = item.itemId
                    val dialog = MorePsSpecForRequestDialog(this, detailBean)
                    dialog.setCallBack { data ->
                        if (!isSamePsSpec(position, data!!)) {
                            item.PsSpecNo = data.PsSpecNo
                            item.psUnitNo = data.PsUnitNo
                            item.GoodsGrade = data.GoodsGrade
                            item.psSpec = data.PsSpec
                            adapter?.notifyItemChanged(position)
                        }
                    }
                    dialog.show()
                }
            }
            initQtyTitleBar()
            binding.rv.setAdapter(adapter)
        }
        // The divider is added only if the drawable resolves.
        val divider = getKMDrawable(R.drawable.divider_no_padding)
        if (divider != null) {
            binding.rv.addItemDecoration(
                LinearDividerItemDecoration(
                    LinearLayout.VERTICAL,
                    divider
                )
            )
        }
        loadData()
        initSearch()
        // Checking shows only rows with something waiting or delivered, and unchecking restores
        // every loaded row; either way adapterData is rebuilt from originalData.
        binding.checkFilter.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showAdapter(filterNotRequestGoods())
            } else {
                showAdapter(originalData)
            }
        })
    }

    /**
     * For the three ERP version groups tested here, the result follows the fresh-audit-generated
     * setting; for any other version it is always true. It chooses between audit and generate
     * wording in the button, dialog and toast.
     */
    private fun isApprove(): Boolean {
        return if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiaoV10()) {
            AppSettings.isFreshAuditGenerated()
        } else {
            true
        }
    }

    /**
     * Scans every row except position. A conflict needs the spec numbers and the branch numbers to
     * be non-null and equal, so a null spec number never conflicts. Example: picking a spec for
     * row index 2 when row index 0 has the same PsSpecNo and BranchNo shows "row 1 has the same
     * spec" and returns true, so the change is rejected.
     */
    private fun isSamePsSpec(position: Int, psSpec: GetProductSpecificationData): Boolean {
        val currentDetail = adapterData.get(position)
        val size = adapterData.size
        for (i in 0..<size) {
            val detail = adapterData.get(i)
            if (i != position) {
                if (psSpec.PsSpecNo != null && detail.PsSpecNo != null && psSpec.PsSpecNo == detail.PsSpecNo) {
                    if (currentDetail.BranchNo != null && detail.BranchNo != null && currentDetail.BranchNo == detail.BranchNo) {
                        PromptDialog(this, "第" + (i + 1) + "行存在相同规格(" + psSpec.PsUnitNo + ")！")
                            .hideCancel()
                            .setOkBtn("确定")
                            .show()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Each emitted list replaces originalData (the list must be non-null here). map then applies
     * the current checkbox state, and the result is shown under a progress subscriber bound to
     * this lifecycle.
     */
    private fun loadData() {
        viewModel.getFreashPrBillPsorderDetail(sheetNo, waveNo, branchNo, custFlag)
            .doOnNext {
                originalData.clear()
                originalData.addAll(it!!)
            }
            .map { filterNotRequestGoods() }
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<List<PsDetail>>(this).ktCallback {
                // Inside the callback, this is the emitted List<PsDetail>, not the activity.
                showAdapter(this)
            })
    }

    /**
     * Quantities are saved first, and realApprove runs for each value the update flow emits.
     * Approval is therefore only requested after the save reports back.
     */
    private fun approveSheet() {
        lifecycleScope.launch {
            viewModel.updateDeliveryQtyByBranch(
                sheetNo,
                branchNo,
                waveNo,
                custFlag,
                adapterData
            ).collect {
                realApprove()
            }
        }
    }

    /**
     * The request carries the current operator id from UserSession. On success the screen returns
     * RESULT_OK with APPROVE_SHEET set to true, so the caller can tell an approval from a plain
     * save.
     */
    private fun realApprove() {
        val request = InsertFreashPrBillPipsRequest(
            sheetNo,
            io.reactivex.exceptions.UserSession.getOperId(),
            waveNo,
            "1",
            branchNo,
            custFlag
        )
        viewModel
            .approve(request)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Any>(this).ktCallback {
                showToast(if (isApprove()) "审核成功" else "生成单据成功")
                setResult(Activity.RESULT_OK, Intent().putExtra(APPROVE_SHEET, true))
                finish()
            })
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Any edit marks the search as stale, so the next tap re-runs it instead of
                // stepping to the next result.
                searchContentModifier = true
                showClearIcon(binding.etSearch.text.isNotBlank())
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // The clear icon shows only while the field has focus and holds non-blank text.
        binding.etSearch.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                showClearIcon(hasFocus && binding.etSearch.text.isNotBlank())
            }
        binding.ivClear.click {
            binding.etSearch.setText("")
        }
        // Each tap either runs a fresh search, when the text changed, or steps to the next match
        // of the previous search.
        binding.llSearch.click {
            KeyboardUtils.showSoftInput(this@GenerateDeliveryOutDetailActivity)
            // Focus is moved from the search field to the content view.
            binding.content.requestFocus()
            if (searchContentModifier) {
                // 搜索内容有变化时重新搜索
                searchContentModifier = false
                val key = binding.etSearch.text.toString()
                // A blank key drops the selection and resets the result list, the index and both
                // labels.
                if (key.isNotBlank()) {
                    search(key)
                    return@click
                }
                if (isPrice) {
                    priceAdapter?.clearSelected()
                } else {
                    adapter?.clearSelected()
                }
                searchList.clear()
                inSearchListPosition = -1
                binding.tvSearchResultCount.text = ""
                binding.tvSearch.text = TXT_SEARCH
                return@click
            }
            // An unchanged key with no matches only clears the highlight.
            if (searchList.isEmpty()) {
                if (isPrice) {
                    priceAdapter?.clearSelected()
                } else {
                    adapter?.clearSelected()
                }
                return@click
            }
            // 跳到下一个搜索结果，到末尾后从头开始
            if (inSearchListPosition < searchList.size - 1) {
                inSearchListPosition++
            } else {
                inSearchListPosition = 0
            }
            setSearchResultCount(searchList.size, inSearchListPosition + 1)
            scrollToPosition(searchList[inSearchListPosition])
        }
    }

    /**
     * The clear icon and the result count are never visible together; showing one hides the other.
     */
    private fun showClearIcon(show: Boolean) {
        if (show) {
            binding.ivClear.setVisibility(View.VISIBLE)
            binding.tvSearchResultCount.setVisibility(View.GONE)
        } else {
            binding.ivClear.setVisibility(View.GONE)
            binding.tvSearchResultCount.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Matches only rows currently in adapterData, so rows hidden by the filter checkbox are never
     * found. When nothing matches, the count shows 0 and the button label is reset. Otherwise the
     * first match is selected and scrolled to.
     */
    private fun search(key: String) {
        searchList.clear()
        val filter = adapterData.filter { filterRole(it, key) }
        searchList.addAll(filter)
        if (searchList.isEmpty()) {
            setSearchResultCount(0, -1)
            inSearchListPosition = -1
            if (isPrice) {
                priceAdapter?.clearSelected()
            } else {
                adapter?.clearSelected()
            }
        } else {
            setSearchResultCount(searchList.size, 1)
            inSearchListPosition = 0
            scrollToPosition(searchList.first())
        }
    }

    /**
     * The pinyin field is matched case-insensitively, using Locale.ROOT uppercasing, and a null
     * PyStr is skipped. The item name is matched case-sensitively. Example: key "bc" matches a
     * PyStr of "ABC".
     */
    private fun filterRole(it: PsDetail, key: String): Boolean {
        if (it.PyStr != null) {
            if (erpTrim(it.PyStr).uppercase(Locale.ROOT)
                    .contains(key.uppercase(Locale.ROOT))
            ) {
                return true
            }
        }
        if (erpTrim(it.itemName).contains(key)) {
            return true
        }
        return false
    }

    /**
     * The total count goes into tvSearchResultCount, and the 1-based current position goes onto
     * the search button. Example: (3, 2) shows a total of 3 and "item 2"; with a resultCount of 0
     * the button shows TXT_SEARCH.
     */
    private fun setSearchResultCount(resultCount: Int, curPosition: Int) {
        var color = resultCount
        val filter = "共${color}个"
        binding.tvSearchResultCount.text = filter
        color = if (resultCount > 0) curPosition else 0
        val constrainedColor = "第${color}个"
        binding.tvSearch.text = if (resultCount > 0) constrainedColor else TXT_SEARCH
    }

    /**
     * Finds the row in the active adapter's data with indexOf, so it relies on PsDetail equality.
     * The row is highlighted at once, and the list scroll is deferred through a short
     * lifecycle-bound timer on the main thread. Nothing happens if the row is not found.
     */
    private fun scrollToPosition(target: PsDetail) {
        val index = if (isPrice) {
            priceAdapter!!.data.indexOf(target)
        } else {
            adapter!!.data.indexOf(target)
        }
        Log.d("merchantassistant", "目标位置：$index")
        if (index != -1) {
            if (isPrice) {
                priceAdapter?.setSelectedPos(index)
            } else {
                adapter?.setSelectedPos(index)
            }
            Observable.timer(300, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .bindToLifecycle(this)
                .subscribe {
                    binding.rv.scrollToPosition(index)
                }
        }
    }

    /**
     * Not cancelable, so the user must choose. "No" finishes without saving, and "Yes" saves
     * prices or quantities depending on the mode, finishing only after the save emits.
     */
    private fun showSaveTipsDialog() {
        PromptDialog(this)
            .setTitle("提示")
            .setPromptText("检测到${if (isPrice) "价格" else "配送数量"}改动，是否保存？")
            .setBtn("否", "是")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    finish()
                }

                override fun btnOk() {
                    if (isPrice) {
                        savePriceData()
                    } else {
                        saveData()
                    }
                }
            })
            .setCancelable1(false)
            .show()
    }

    /**
     * Saving is blocked when any row has an empty or zero price: a toast with vibration appears
     * and the view scrolls to the first such row. Otherwise prices are sent, and on each emission
     * a save log is written, cached logs are uploaded, and the screen finishes with RESULT_OK.
     */
    private fun savePriceData() {
        adapterData
            .filter {
                it.Price.isNullOrEmpty() || it.Price.toDouble() == 0.0
            }
            .let {
                if (it.isNotEmpty()) {
                    showToastWithVibrator("金额不能为0")
                    scrollToPosition(it.first())
                    return
                }
            }
        lifecycleScope.launch {
            viewModel.updateDeliveryPriceByBranch(
                sheetNo,
                branchNo,
                waveNo,
                custFlag,
                adapterData
            ).collect {
                OperationLogHelper.insertDetailOperationLog(
                    branchName,
                    "",
                    "",
                    "",
                    "保存",
                    "",
                    branchNo,
                    "保存"
                )
                OperationLogHelper.startUploadCacheAndDeleteTask(true)
                setResult(Activity.RESULT_OK)
                showToast(getKMString(R.string.save_success))
                finish()
            }
        }
    }

    /**
     * Same flow as savePriceData but for delivery quantities, with no validation beforehand.
     */
    private fun saveData() {
        lifecycleScope.launch {
            viewModel.updateDeliveryQtyByBranch(
                sheetNo,
                branchNo,
                waveNo,
                custFlag,
                adapterData
            ).collect {
                OperationLogHelper.insertDetailOperationLog(
                    branchName,
                    "",
                    "",
                    "",
                    "保存",
                    "",
                    branchNo,
                    "保存"
                )
                OperationLogHelper.startUploadCacheAndDeleteTask(true)
                setResult(Activity.RESULT_OK)
                showToast(getKMString(R.string.save_success))
                finish()
            }
        }
    }

    /**
     * The flag becomes true at the first row whose deliverQty is nonzero, and the loop stops
     * there. If every row is zero, a toast asks for delivery quantities and no dialog is shown.
     * When isApprove is true, the dialog warns that data cannot be changed after auditing.
     */
    private fun showApproveTipsDialog() {
        var isNoInputDeliveryGoods = false
        run outer@{
            adapterData.forEach {
                if (it.deliverQty != 0.0) {
                    isNoInputDeliveryGoods = true
                    return@outer
                }
            }
        }
        if (isNoInputDeliveryGoods) {
            PromptDialog(
                this,
                if (isApprove()) "是否生成并审核单据？\n审核后不可修改数据" else "是否生成单据？"
            )
                .setCancelable1(false)
                .setBtn("取消", "确认")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        approveSheet()
                    }
                }).show()
        } else {
            showToast("请先填入配送数量再审核！")
        }
    }

    /**
     * Width is wrap-content plus a layout weight, so the header columns share the bar in
     * proportion to their weights.
     */
    private fun createTextView(content: String, weight: Float, gravity: Int = Gravity.CENTER): TextView {
        return TextView(this).apply {
            text = content
            setTextColor(getKMColor(R.color.secondary_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            this.gravity = gravity
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                weight
            )
        }
    }

    /**
     * The width is given in dp, 10 by default, and the spacer fills the bar's height.
     */
    private fun createHorizontalSpacer(width: Float= 10f) = View(this).apply {
        layoutParams = LinearLayout.LayoutParams(
            width.dp,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * Five header columns for price mode, weighted 1.5, 1.2, 1, 1.5 and 1.
     */
    private fun initPriceTitleBar() {
        binding.llTitle.addView(createTextView("商品", 1.5f, Gravity.CENTER_VERTICAL))
        binding.llTitle.addView(createTextView("要货/实配", 1.2f))
        binding.llTitle.addView(createTextView("进价", 1f))
        binding.llTitle.addView(createTextView("价格", 1.5f))
        binding.llTitle.addView(createTextView("毛利率", 1f,Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /**
     * The gross-weight column is left out only when isYunFan is true and double units are off. The
     * piece-count column is left out for WaXiao versions. A trailing 28 dp spacer closes the bar.
     */
    private fun initQtyTitleBar() {
        binding.llTitle.addView(createTextView("商品", 1.2f, Gravity.CENTER_VERTICAL))
        binding.llTitle.addView(createTextView("待配", 1.2f, Gravity.END or Gravity.CENTER_VERTICAL))

        if (!ErpVersionType.isYunFan() || AppSettings.isOpenDoubleUnit()) {
            binding.llTitle.addView(createHorizontalSpacer())
            binding.llTitle.addView(createTextView("毛重", 1f))
        }
        if (!ErpVersionType.isWaXiao()) {
            binding.llTitle.addView(createHorizontalSpacer())
            binding.llTitle.addView(createTextView("件数", 1f))
        }
        binding.llTitle.addView(createHorizontalSpacer())
        binding.llTitle.addView(createTextView("净重", 1f))
        binding.llTitle.addView(createHorizontalSpacer(28f))
    }

    /**
     * Only changes the button's look; the click handler set in showAdapter does its own enabled
     * check.
     */
    private fun dealTvApprove(isEnabled: Boolean) {
        if (isEnabled) {
            binding.tvApprove.setBackgroundResource(R.drawable.shape_fresh_purchase_text_background_main_blue)
            binding.tvApprove.setTextColor(
                getKMColor(
                    ThemeUtil.getThemeCustomResId(
                        this,
                        R.attr.theme_main_color
                    )
                )
            )
        } else {
            binding.tvApprove.setBackgroundResource(R.drawable.shape_fresh_purchase_text_background_gray)
            binding.tvApprove.setTextColor(getKMColor(R.color.disable_text_color))
        }
    }

    /**
     * When checked, keeps rows with a positive waitDeliveryQty or a nonzero deliverQty; for
     * example, a row with both at 0 is dropped. When unchecked, it returns originalData itself.
     */
    private fun filterNotRequestGoods(): List<PsDetail> {
        return if (binding.checkFilter.isChecked) {
            originalData.filter { it.waitDeliveryQty > 0 || it.deliverQty != 0.0 }
        } else {
            originalData
        }
    }

    /**
     * Replaces adapterData in place, then sets editability and the bottom buttons. Whether the
     * sheet is already approved or created is judged from the last row's PsFlag only.
     */
    private fun showAdapter(data: List<PsDetail>) {
        adapterData.clear()
        adapterData.addAll(data)
        val isApproveAble = isApproveOrCreate(adapterData.lastOrNull())
        // 单据状态小于4时可编辑
        val state = sheetState.toIntOrNull()
        // Editable only while sheetState parses to a number below 4; a missing or non-numeric
        // state makes the sheet read-only.
        val isAddAble = state != null && state < "4".toInt()
        // Saving and editing need the sheet to be editable and not yet approved or created.
        val isComputeBtnEnable = !isApproveAble && isAddAble
        if (isPrice) {
            priceAdapter?.setEmptyView(
                EmptyViewFactory.create(
                    "暂无数据"
                )
            )
            // In price mode, row editing depends on the sheet state alone, while the bottom bar is
            // hidden once the sheet is approved or created.
            priceAdapter?.setEditable(isAddAble)
            binding.llBottom.visibility = if (isComputeBtnEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvComplete.click {
                savePriceData()
            }
            freshTotalPrice()
        } else {
            adapter?.setEmptyView(
                EmptyViewFactory.create(
                    "暂无数据"
                )
            )
            adapter?.setEditable(isComputeBtnEnable)
            binding.tvComplete.isEnabled = isComputeBtnEnable
            binding.tvComplete.click {
                saveData()
            }
            // Approval also needs the view model's approveBtnVisible. A tap while it is not
            // allowed shows one of two toasts, depending on the generate-by-branch setting.
            val isApproveEnable = viewModel.approveBtnVisible() && isComputeBtnEnable
            dealTvApprove(isApproveEnable)
            binding.tvApprove.click {
                if (!isApproveEnable) {
                    if (AppSettings.isGenerateByBranch()) {
                        showToast("已生成配送单据，不能重复生成")
                    } else {
                        showToast("需先开启【门店逐个生成配送单据】设置")
                    }
                    return@click
                }
                showApproveTipsDialog()
            }
            freshTotalQty()
        }
    }

    /**
     * Counts every row except those with a positive requestQty and a zero deliverQty. Example:
     * rows (request 5, deliver 0), (0, 0) and (3, 2) give "3 items, 2 delivered".
     */
    private fun freshTotalQty() {
        val yetDistQty = adapterData.count { !(it.requestQty > 0 && it.deliverQty == 0.0) }
        val totalGoodsNum = binding.tvGoodsTotalNum
        val sumPoint = adapterData.size
        val yetDist = yetDistQty
        totalGoodsNum.text = "共 $sumPoint 项，已配 $yetDist 品项"
    }

    /**
     * Running sums are kept: amount = Σ deliverQty × Price and carry = Σ deliverQty × PrPrice. The
     * margin and the margin rate are recomputed on every row, so the values after the last row
     * cover all rows. Example: one row with qty 2, price 10 and PrPrice 8 gives amount 20, carry
     * 16, margin 4.0 and rate 20.0%. An empty list leaves both values at 0.0.
     */
    private fun freshTotalPrice() {
        var amount = 0.0
        var carry = 0.0
        var res = 0.0
        var res2 = 0.0
        adapterData.forEach {
            val price = it.Price.toDouble()
            amount += (it.deliverQty * price) // Σ（配送数量 X 售价）
            val prPrice = it.PrPrice.toDouble()
            carry += (it.deliverQty * prPrice)
            res = (amount - carry).round2().toDouble() // 毛利金额
            res2 = (res / amount * 100).round2().toDouble() // 毛利率
        }
        binding.tvGoodsTotalNum.text =
            "参考毛利 ￥${res}，毛利率 ${res2}%"
    }

    /**
     * A null row or an empty PsFlag counts as not yet approved or created. For the listed version
     * groups, any trimmed PsFlag other than "0" counts as done; for other versions, the
     * generate-by-branch setting must also be on.
     */
    private fun isApproveOrCreate(order: PsDetail?): Boolean {
        if (order == null || TextUtils.isEmpty(order.PsFlag)) return false
        return if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiao()) {
            "0" != order.PsFlag?.trim()
        } else {
            AppSettings.isGenerateByBranch() && "0" != order.PsFlag?.trim()
        }
    }

    /**
     * Runs after every finish, including after saving. If any cached operation logs remain, it
     * adds a "returned without saving" cancel entry and starts an upload.
     */
    override fun finish() {
        super.finish()
        if (OperationLogHelper.getCachedOperationLogs().isNotEmpty()) {
            OperationLogHelper.insertDetailOperationLog(
                branchName,
                "",
                "",
                "",
                "取消",
                "",
                branchNo,
                "返回未保存"
            )
            OperationLogHelper.startUploadCacheAndDeleteTask()
        }
    }

    /**
     * RESULT_OK is set before branching, so the caller gets OK even when leaving unsaved. When the
     * screen is modified, super is not called and the save dialog decides whether to finish.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        if (isModify) {
            showSaveTipsDialog()
        } else{
            super.onBackPressed()
        }
    }
}
