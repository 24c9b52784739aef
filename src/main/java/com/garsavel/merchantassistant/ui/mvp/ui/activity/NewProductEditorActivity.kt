/*
 * Lets a user create or edit a new-product application and move it through save, submit or recall,
 * approve and delete. Editing starts either from an empty NewProductInfo or from a record loaded
 * by the flow id in the intent. Three form sections are filled from productInfo, and saveAndUpdate
 * writes them back before the record goes through NewProductEditorPresenter. Button states depend
 * on the ERP variant, the intent's approval flag and the record Status. Barcodes typed, scanned by
 * camera or read by a hardware scanner go to verifyCode, which checks for duplicates and then
 * looks the code up to prefill the name fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.ui.adapter.getTrimmedText
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.bean.NewProductInfo
import com.garsavel.merchantassistant.bean.NewProductUpdateRes
import com.garsavel.merchantassistant.databinding.ActivityNewProductEditorBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.CommonApi
import com.garsavel.merchantassistant.net.request.VerifyCodeReq
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter
import com.garsavel.merchantassistant.ui.mvvm.basicfile.Property
import com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.PinyinUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession
import java.util.Locale
import java.util.regex.Pattern

@AndroidEntryPoint
class NewProductEditorActivity : Hilt_NewProductEditorActivity() {
    /**
     * Obtained through viewModels, so it follows the activity's ViewModel lifetime; every server
     * request in this class is built here and subscribed to with a BaseSubscriber or
     * ProgressSubscriber bound to this activity.
     */
    private val mPresenter: NewProductEditorPresenter by viewModels()

    /**
     * Starts true and turns false when an existing flow id is loaded or the first save succeeds;
     * it decides whether barcode entry runs verifyCode and which AddType is sent.
     */
    private var newItem = true
    private var isInputItemId = true
    /**
     * True while the barcode field is editable; only setInputSubNoGray writes it, the observer in
     * initData tints the scan icon from it, and the scan icon opens the scanner only while it is
     * true.
     */
    private val inputItemSubNo: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Created lazily on the main looper; setInputSubNoGray uses it to delay its field updates by
     * 100 ms.
     */
    private val handler: Handler by lazy { Handler(mainLooper) }

    /**
     * Comes from the "ID" extra and is replaced by the server's flow id after the first save;
     * every submit, recall, approve and delete request is keyed on this value, not on
     * productInfo.FlowId.
     */
    private var intentFlowId: String? = null
    /**
     * Read from the "ID2" extra; besides choosing the button states, "1" moves focus to viewEmpty
     * and stops setInputSubNoGray from writing the fresh-code placeholder.
     */
    private var intentApprove //0为未审核 1为已审核
            : String? = null

    /**
     * The one record that is sent to the server; initData assigns it for new items,
     * getNewProductInfo assigns it when the load returns, and saveAndUpdate overwrites its fields
     * from the form.
     */
    private lateinit var productInfo: NewProductInfo
    /**
     * Picker results stay null until the user picks one; while null, saveAndUpdate leaves the ids
     * already held in productInfo unchanged.
     */
    private var itemClsBean: ItemClsBean? = null
    private var itemBrandBean: ItemBrandBean? = null
    private var supInfo: SupInfo? = null

    /**
     * 商品类型
     */
    private var pro: Property = Property(0, "普通商品")
    /**
     * Evaluated once, when the activity object is constructed, and reused for validation, focus
     * and approval routing.
     */
    private val isHeadBranch = BranchInfoHelper.loginBranchIsHeadBranch()

    /**
     * Built at the end of setViewListeners, so it stays null for read-only records and onKeyDown
     * then forwards nothing.
     */
    private var scanKeyHelper: ScanKeyHelper? = null
    internal lateinit var mBinding: ActivityNewProductEditorBinding

    /**
     * The save button sets it true; clickApprove sets it false on the save-then-approve path. In
     * the false state save adds the barcode and supplier checks, and saveBack approves instead of
     * updating the form.
     */
    private var saveOnly = true // true--保存，false--审核

    override fun initData() {
        // The binding has to exist before anything else here, because initVisibility and every
        // later step dereference mBinding.
        mBinding = ActivityNewProductEditorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initVisibility()

        mBinding.top.tvTitle!!.text = ""
        intentFlowId = intent.getStringExtra("ID")
        intentApprove = intent.getStringExtra("ID2")

        // Shows the default product type until a loaded record or the property picker replaces
        // pro.
        mBinding.layoutNewProductSecondPart.tvGoodsProperty.text = pro.property

        // Margin watchers are attached for every record, even read-only ones, so margins appear
        // when getNewProductInfo fills the loaded prices.
        setGrossProfitListener()

        // A non-empty flow id means an existing record; the load runs asynchronously, and the
        // single result is passed to getNewProductInfo once it arrives.
        if (intentFlowId?.isNotEmpty() == true) {
            newItem = false
            mPresenter.getNewProductInfo(NewProductInfo(FlowId = intentFlowId))
                .subscribe(
                    BaseSubscriber(
                        this, { getNewProductInfo(it.single!!) }
                    )
                )
            // Only unapproved records get listeners. YunFan enables delete and submit and keeps
            // approve off until the record is submitted; other variants enable delete and approve
            // directly.
            if ("0" == intentApprove) {
                if (ErpVersionType.isYunFan()) {
                    mBinding.btnNewProductDelete.isEnabled = true
                    mBinding.btnNewProductSubmit.isEnabled = true
                    mBinding.btnNewProductApprove.isEnabled = false
                } else {
                    mBinding.btnNewProductDelete.isEnabled = true
                    mBinding.btnNewProductApprove.isEnabled = true
                }
                setViewListeners()
            } else {
                // Any other approval value, including a missing extra, disables save and attaches
                // no click handlers, so the record cannot be changed from here.
                mBinding.btnNewProductSave.isEnabled = false
            }
        } else {
            // A new record starts with flow id "0" and fresh flag "0", matching the ordinary
            // button checked on the next line.
            productInfo = NewProductInfo()
            productInfo.FlowId = "0"

            productInfo.FreshFlag = "0"
            mBinding.layoutNewProductSecondPart.ordinary.isChecked = true
            setViewListeners()
        }

        // With automatic ids, the placeholder text is written into the field itself; saveAndUpdate
        // and verifyCode compare against the same string and send an empty item id instead.
        if (SysSettingHelper.itemIdAuto) {
            mBinding.layoutNewProductFirstPart.etItemId.hint = getString(R.string.auto_gen_item_id)
            mBinding.layoutNewProductFirstPart.etItemId.setTextColor(Color.parseColor("#cccccc"))
            mBinding.layoutNewProductFirstPart.etItemId.setText(getString(R.string.auto_gen_item_id))
            mBinding.layoutNewProductFirstPart.etItemId.isFocusable = false
            mBinding.layoutNewProductFirstPart.etItemId.isFocusableInTouchMode = false
            isInputItemId = false
        }

        // The filter checks the whole inserted chunk. Typing "7" passes on to limitLength, while
        // pasting "12a" inserts nothing because one character is not a digit.
        if (ErpVersionType.isYunFan()) {
            // 商品编号只允许输入数字
            mBinding.layoutNewProductFirstPart.etItemId.filters =
                arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                    if (Pattern.matches("^[0-9]+$", source.toString())) {
                        // Digits that pass are then cut so the field never exceeds 20 characters.
                        limitLength(source, start, end, dest, dstart, dend)
                    } else {
                        ""
                    }
                })
            // On YunFan a saved item id is locked; newItem is already false here whenever a flow
            // id came in.
            if (!newItem) { // 云梵系统保存后，商品id不能再编辑
                mBinding.layoutNewProductFirstPart.etItemId.isFocusable = false
                mBinding.layoutNewProductFirstPart.etItemId.isFocusableInTouchMode = false
            }
        }

        // 云静没有保质期
        if (ErpVersionType.isYunJing()) {
            // Only the validity views are hidden. The field still feeds ValidDays in
            // saveAndUpdate, so it sends "0" when the field is empty.
            mBinding.layoutNewProductSecondPart.vV11.visibility = View.GONE
            mBinding.layoutNewProductSecondPart.tvV12.visibility = View.GONE
            mBinding.layoutNewProductSecondPart.etExpirationDay.visibility = View.GONE
        }

        if (ErpVersionType.isYunFan()) {
            mBinding.layoutNewProductThirdPart.tvV16.text = "会员价2"
            mBinding.layoutNewProductThirdPart.tvV17.text = "会员价3"
        }

        // The observer tints the scan icon with the main color while the barcode is editable and
        // with light gray otherwise; null values are ignored.
        inputItemSubNo.observe(this) {
            if (it != null) {
                val color = if (it) getKMColor(R.color.mainColor) else Color.parseColor("#CCCCCC")
                mBinding.layoutNewProductFirstPart.iv1.setColorFilter(color)
            }
        }

        // For new items this applies the default type at once; loaded items run it again in
        // getNewProductInfo after pro has been set from ItemType.
        dealPackageItem()
    }

    /**
     * 处理套餐商品属性改为其他属性时的界面变化
     */
    private fun dealPackageItem() {
        // Package handling applies only on YunFan, where the product type row is visible.
        if (!ErpVersionType.isYunFan()) return
        if (isPackageItem()) { // 是套餐商品
            // Checking the button in code does not fire its click listener, so
            // productInfo.FreshFlag is not changed here.
            mBinding.layoutNewProductSecondPart.ordinary.isChecked = true // 默认选中“非生鲜”
            mBinding.layoutNewProductSecondPart.ordinary.isEnabled = false
            mBinding.layoutNewProductSecondPart.weight.isEnabled = false
            mBinding.layoutNewProductSecondPart.piece.isEnabled = false
        } else {
            // Any non-package type re-enables all three freshness options.
            mBinding.layoutNewProductSecondPart.ordinary.isEnabled = true
            mBinding.layoutNewProductSecondPart.weight.isEnabled = true
            mBinding.layoutNewProductSecondPart.piece.isEnabled = true
        }
    }

    /**
     * Fills every view from the loaded record and turns null strings into empty text; it ends by
     * setting the button states that depend on Status.
     */
    private fun getNewProductInfo(productList: NewProductInfo) {
        productInfo = productList
        // The intent's flow id is kept over whatever the response carried, so later requests use
        // the id that opened the screen.
        if (!TextUtils.isEmpty(intentFlowId)) {
            productInfo.FlowId = intentFlowId
        }

        //商品属性
        pro = PropertyActivity.convertProperty(productList.ItemType)
        mBinding.layoutNewProductSecondPart.tvGoodsProperty.text = pro.property

        // region 基本信息
        mBinding.layoutNewProductFirstPart.etItemId.setText(
            if (productInfo.ItemId == null) "" else productInfo.ItemId
        )
        mBinding.layoutNewProductFirstPart.etItemSubNo.setText(
            if (productInfo.ItemSubNo == null) "" else productInfo.ItemSubNo
        )
        mBinding.layoutNewProductFirstPart.etItemName.setText(
            if (productInfo.ItemName == null) "" else productInfo.ItemName
        )
        mBinding.layoutNewProductFirstPart.etUnitNo.setText(
            if (productInfo.UnitNo == null) "" else productInfo.UnitNo
        )
        mBinding.layoutNewProductFirstPart.edItemSize.setText(
            if (productInfo.ItemSize == null) "" else productInfo.ItemSize
        )
        mBinding.layoutNewProductFirstPart.edProductArea.setText(
            if (productInfo.ProductArea == null) "" else productInfo.ProductArea
        )
        // endregion

        // region 基础属性
        mBinding.layoutNewProductSecondPart.tvItemClsNo.setText(
            if (productInfo.ItemClsName == null) "" else productInfo.ItemClsName
        )
        mBinding.layoutNewProductSecondPart.tvItemBrand.setText(
            if (productInfo.ItemBrandName == null) "" else productInfo.ItemBrandName
        )
        mBinding.layoutNewProductSecondPart.tvSupId.setText(
            if (productInfo.SupName == null) "" else productInfo.SupName
        )
        mBinding.layoutNewProductSecondPart.edPyStr.setText(
            if (productInfo.PyStr == null) "" else productInfo.PyStr
        )
        mBinding.layoutNewProductSecondPart.etExpirationDay.setText(
            if (productInfo.ValidDays == null) "" else productInfo.ValidDays
        )
        // The raw fresh-flag code is shown as it is; the radio buttons set below are what
        // represent it to the user.
        mBinding.layoutNewProductSecondPart.tvFreshFlag.setText(
            if (productInfo.FreshFlag == null) "" else productInfo.FreshFlag
        )
        // endregion

        //商品价格
        val inprice: String = if (TextUtils.isEmpty(productInfo.InPrice)) ""
        else PriceNumberHelper.displayPrice(productInfo.InPrice)
        val salePrice: String = if (TextUtils.isEmpty(productInfo.SalePrice)) ""
        else PriceNumberHelper.displayPrice(productInfo.SalePrice)
        val vipPrice: String = if (TextUtils.isEmpty(productInfo.VipPrice)) ""
        else PriceNumberHelper.displayPrice(productInfo.VipPrice)
        val vipPrice1: String = if (TextUtils.isEmpty(productInfo.VipPrice1)) ""
        else PriceNumberHelper.displayPrice(productInfo.VipPrice1)
        val vipPrice2: String = if (TextUtils.isEmpty(productInfo.VipPrice2)) ""
        else PriceNumberHelper.displayPrice(productInfo.VipPrice2)
        val pfPrice: String = if (TextUtils.isEmpty(productInfo.PfPrice)) ""
        else PriceNumberHelper.displayPrice(productInfo.PfPrice)
        mBinding.layoutNewProductThirdPart.edInPrice.setText(inprice)
        mBinding.layoutNewProductThirdPart.edSalePrice.setText(salePrice)
        mBinding.layoutNewProductThirdPart.edVipPrice.setText(vipPrice)
        mBinding.layoutNewProductThirdPart.edVipPrice2.setText(vipPrice1)
        mBinding.layoutNewProductThirdPart.edVipPrice3.setText(vipPrice2)
        mBinding.layoutNewProductThirdPart.edPfPrice.setText(pfPrice)

        if (intentApprove != "1") {
            // The IME search action is consumed by returning true; verifyCode runs only while
            // newItem is true.
            mBinding.layoutNewProductFirstPart.etItemSubNo.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (newItem) {
                        verifyCode(
                            CommonUtils.trimNullToEmpty(
                                mBinding.layoutNewProductFirstPart.etItemSubNo.text.toString()
                            )
                        )
                    }
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        // The fresh flag picks the radio button and whether the barcode is typed ("0") or
        // generated ("1", "2"); any other value leaves both unchanged.
        when (productInfo.FreshFlag) {
            "0" -> {
                mBinding.layoutNewProductSecondPart.ordinary.isChecked = true
                setInputSubNoGray(true)
            }
            "1" -> {
                mBinding.layoutNewProductSecondPart.weight.isChecked = true
                setInputSubNoGray(false)
            }
            "2" -> {
                mBinding.layoutNewProductSecondPart.piece.isChecked = true
                setInputSubNoGray(false)
            }
        }

        // The OR binds last, so focus moves to viewEmpty for any approved record, and for a
        // ZhiYing head branch whatever the approval flag is.
        if ("1" == intentApprove || (ErpVersionType.isZhiYing()) && isHeadBranch) {
            mBinding.viewEmpty.visibility = View.VISIBLE
            mBinding.viewEmpty.requestFocus() // 取消编辑框焦点的获取
        }

        if (ErpVersionType.isYunFan()) {
            // Status "1" gives the same button state that onSubmitSucceed sets: delete and save
            // off, approve on, and the submit button turned into recall.
            if ("1" == productInfo.Status) {
                mBinding.btnNewProductDelete.isEnabled = false
                mBinding.btnNewProductSubmit.isEnabled = true
                mBinding.btnNewProductSubmit.text = "召回"
                mBinding.btnNewProductApprove.isEnabled = true
                mBinding.btnNewProductSave.isEnabled = false
            }
        }

        // 是套餐商品时：非生鲜、不可修改状态
        dealPackageItem()
    }

    /**
     * 是否是套餐商品
     */
    private fun isPackageItem(): Boolean {
        // Only YunFan can have package items, so the type id alone never counts elsewhere.
        return pro.id == 7 && ErpVersionType.isYunFan()
    }

    // 限制输入长度为 20
    private fun limitLength(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A null return tells the framework to accept the source unchanged, so a missing
        // destination leaves input untouched.
        if (dest == null) {
            return null
        }
        // keep is the room left after the replaced span is removed. With 18 characters in dest and
        // nothing selected, keep is 2, so pasting "12345" inserts "12".
        val keep = 20 - (dest.length - (dend - dstart))
        return when {
            // A full field (keep 0 or less) rejects every insertion by returning an empty
            // sequence.
            keep <= 0 -> {
                ""
            }
            keep >= end - start -> {
                null // keep original
            }
            else -> {
                var newEnd = start + keep
                // Check high surrogate
                if (Character.isHighSurrogate(source[newEnd - 1])) {
                    newEnd -= 1
                    if (newEnd == start) {
                        return ""
                    }
                }
                source.subSequence(start, newEnd)
            }
        }
    }

    private fun modifyProperty() {
        val intent = Intent(this, PropertyActivity::class.java)
        // Uses request code 13 with ActivityResultUtil's callback instead of onActivityResult, so
        // the result is handled right here.
        ActivityResultUtil(this@NewProductEditorActivity).startForResult(
            13,
            intent
        ) { _, resultCode, data ->
            if (Activity.RESULT_OK == resultCode && data != null) {
                val property = data.getParcelableExtra<Property>("result")
                if (property != null) {
                    // An existing record that is not a package item and whose Status is anything
                    // but "0" cannot be switched to type 7; for example, a submitted record with
                    // Status "1" gets the toast and keeps its type.
                    if (!newItem && !isPackageItem() && property.id == 7 && "0" != productInfo.Status) {
                        showToast("当前商品不支持修改成套餐商品")
                    } else {
                        pro = property
                        mBinding.layoutNewProductSecondPart.tvGoodsProperty.text = property.property
                        // Reapplies the freshness lock so the radios follow the newly chosen type.
                        dealPackageItem()
                    }
                }
            }
        }
    }

    private fun modifySup() {
        val it = Intent(this, SupActivity::class.java)
        // The supplier list gets a different supType extra on YuShang; the choice comes back
        // through onActivityResult with result code 5.
        if (ErpVersionType.isYuShang()) {
            it.putExtra("supType", "2")
        } else {
            it.putExtra("supType", "1")
        }
        startActivityForResult(it, 1)
    }

    private fun onApproveSucceed() {
        showToast("审核成功")
        // The caller receives RESULT_OK and the screen closes, since an approved record is no
        // longer edited here.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Runs after a recall; it stores the returned version for the next request and restores the
     * unsubmitted state with Status "0" and the button text "提交".
     */
    internal fun onCallbackSucceed(version: Long) {
        showToast("召回成功")

        productInfo.version = version

        mBinding.btnNewProductDelete.isEnabled = true
        mBinding.btnNewProductSubmit.isEnabled = true
        mBinding.btnNewProductSubmit.text = "提交"
        mBinding.btnNewProductApprove.isEnabled = false
        mBinding.btnNewProductSave.isEnabled = true
        productInfo.Status = "0"
    }

    internal fun onDeleteSucceed() {
        showToast("删除成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Whatever text the lookup failed with is put into the barcode field and fully selected, so
     * the next typed or scanned code replaces it.
     */
    private fun onSearchItemFail(result: String) {
        mBinding.layoutNewProductFirstPart.etItemSubNo.setText(result)
        if (result.isNotEmpty()) {
            mBinding.layoutNewProductFirstPart.etItemSubNo.setSelection(0, result.length)
        }
    }

    /**
     * The lookup reply is read as tagged text, one substring per field. If a tag is missing,
     * indexOf returns -1, substring throws, and the catch keeps the fields already set before that
     * point.
     */
    private fun onSearchItemSuccess(result: StringBuffer) {
        try {
            mBinding.layoutNewProductFirstPart.etItemSubNo.setText(
                result.substring(
                    result.indexOf("<Barcode>") + "<Barcode>".length,
                    result.indexOf("</Barcode>")
                )
            )
            // Selecting the filled barcode lets the next input overwrite it.
            if (mBinding.layoutNewProductFirstPart.etItemSubNo.text.isNotEmpty()) {
                mBinding.layoutNewProductFirstPart.etItemSubNo.setSelection(
                    0,
                    mBinding.layoutNewProductFirstPart.etItemSubNo.text.length
                )
            }
            mBinding.layoutNewProductFirstPart.etItemName.setText(
                result.substring(
                    result.indexOf("<Name>") + "<Name>".length,
                    result.indexOf("</Name>")
                )
            )
            mBinding.layoutNewProductFirstPart.etUnitNo.setText(
                result.substring(
                    result.indexOf("<Unit>") + "<Unit>".length,
                    result.indexOf("</Unit>")
                )
            )
            mBinding.layoutNewProductFirstPart.edItemSize.setText(
                result.substring(
                    result.indexOf("<Spec>") + "<Spec>".length,
                    result.indexOf("</Spec>")
                )
            )
            mBinding.layoutNewProductFirstPart.edProductArea.setText(
                result.substring(
                    result.indexOf("<ProductPlace>") + "<ProductPlace>".length,
                    result.indexOf("</ProductPlace>")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after a submit; it stores the new version and switches the buttons to the submitted
     * state, which the recall branch of the submit button relies on through its text.
     */
    internal fun onSubmitSucceed(version: Long) {
        showToast("提交成功")

        productInfo.version = version

        mBinding.btnNewProductDelete.isEnabled = false
        mBinding.btnNewProductSubmit.isEnabled = true
        mBinding.btnNewProductSubmit.text = "召回"
        mBinding.btnNewProductApprove.isEnabled = true
        mBinding.btnNewProductSave.isEnabled = false
        productInfo.Status = "1"
    }

    /**
     * 保存所有输入项，再进行保存操作，保存成功则启用删除和审核按钮
     */
    private fun save() {
        // Checks run in order and stop at the first failure with a toast, and focus moves to the
        // field when it is a text input; nothing is sent until every check passes.
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.NEW_PRODUCT_APPLY)) return
        val firstPart = mBinding.layoutNewProductFirstPart
        // The barcode is required only when approving from a head branch; a plain save accepts an
        // empty one.
        if ((!saveOnly && isHeadBranch) && firstPart.etItemSubNo.text.toString().trim().isEmpty()) {
            showToast("请输入商品条码！")
            firstPart.etItemSubNo.requestFocus()
            return
        }
        if (firstPart.etItemName.text.toString().trim().isEmpty()) {
            showToast("请输入商品名称！")
            firstPart.etItemName.requestFocus()
            return
        }
        if (firstPart.etUnitNo.text.toString().trim().isEmpty()) {
            showToast("请输入商品单位！")
            firstPart.etUnitNo.requestFocus()
            return
        }

        val secondPart = mBinding.layoutNewProductSecondPart
        // Category and brand are checked by their displayed names, so a loaded record passes
        // without opening the pickers.
        if (secondPart.tvItemClsNo.text.toString().trim().isEmpty()) {
            showToast("请选择商品类别！")
            return
        }
        if (secondPart.tvItemBrand.text.toString().trim().isEmpty()) {
            showToast("请选择商品品牌！")
            return
        }
        // The supplier is required only on the approve path.
        if (!saveOnly && secondPart.tvSupId.text.toString().trim().isEmpty()) {
            showToast("请选择商品供应商！")
            return
        }

        // 判断毛利率
        val thirdPart = mBinding.layoutNewProductThirdPart
        val promptBuffer = StringBuilder()
        val salePrice = getTrimmedText(thirdPart.edSalePrice) // 零售价
        val vipPrice = getTrimmedText(thirdPart.edVipPrice)
        val vipPrice2 = getTrimmedText(thirdPart.edVipPrice2)
        val vipPrice3 = getTrimmedText(thirdPart.edVipPrice3)
        val pfPrice = getTrimmedText(thirdPart.edPfPrice) // 批发价
        val inPrice = getTrimmedText(thirdPart.edInPrice) // 进货价
        // A warning is added only when both prices are filled and the cost is above zero. With
        // cost 8 and retail 7.5 the retail line is added; with cost 0 no price ever warns.
        if (CommonUtils.isNotBlank(salePrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(
                inPrice
            ) > 0 && CommonUtils.parseDoubleSafe(
                salePrice
            ) < CommonUtils.parseDoubleSafe(inPrice)
        ) {
            promptBuffer.append("零售价小于进货价！\n")
        }
        if (CommonUtils.isNotBlank(vipPrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(
                inPrice
            ) > 0 && CommonUtils.parseDoubleSafe(
                vipPrice
            ) < CommonUtils.parseDoubleSafe(inPrice)
        ) {
            promptBuffer.append("会员价1小于进货价！\n")
        }
        if (CommonUtils.isNotBlank(vipPrice2) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(
                inPrice
            ) > 0 && CommonUtils.parseDoubleSafe(
                vipPrice2
            ) < CommonUtils.parseDoubleSafe(inPrice)
        ) {
            promptBuffer.append("会员价2小于进货价！\n")
        }
        if (CommonUtils.isNotBlank(vipPrice3) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(
                inPrice
            ) > 0 && CommonUtils.parseDoubleSafe(
                vipPrice3
            ) < CommonUtils.parseDoubleSafe(inPrice)
        ) {
            promptBuffer.append("会员价3小于进货价！\n")
        }
        if (CommonUtils.isNotBlank(pfPrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(
                inPrice
            ) > 0 && CommonUtils.parseDoubleSafe(
                pfPrice
            ) < CommonUtils.parseDoubleSafe(inPrice)
        ) {
            promptBuffer.append("批发价小于进货价！\n")
        }
        // Each warning line is longer than five characters, so a single warning is enough to show
        // the confirmation dialog; with no warnings the save goes ahead directly.
        if (promptBuffer.length > 5) {
            promptBuffer.append("是否继续保存商品信息？")
            val promptDialog = PromptDialog(activity, promptBuffer.toString())
            promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    saveAndUpdate()
                }
            })
            promptDialog.setOkBtn("保存")
            promptDialog.show()
        } else {
            saveAndUpdate()
        }
    }

    private fun saveAndUpdate() {

        if (ErpVersionType.isYunFan()) {
            // AddType tells the server whether this is a new item ("1") or an update ("0").
            productInfo.AddType = if (newItem) "1" else "0"
        }

        val itemId = getTrimmedText(mBinding.layoutNewProductFirstPart.etItemId)
        // The auto-id placeholder is sent as an empty id, so the server assigns one; saveBack
        // later shows the assigned id.
        productInfo.ItemId = if (itemId == getString(R.string.auto_gen_item_id)) "" else itemId
        // Only ordinary goods send their typed barcode; weighed and per-piece goods send an empty
        // one, so the fresh-code placeholder text is never saved.
        if ("0" == productInfo.FreshFlag) {
            productInfo.ItemSubNo =
                mBinding.layoutNewProductFirstPart.etItemSubNo.text.toString().trim()
        } else {
            productInfo.ItemSubNo = ""
        }
        productInfo.ItemName = mBinding.layoutNewProductFirstPart.etItemName.text.toString().trim()
        productInfo.UnitNo = mBinding.layoutNewProductFirstPart.etUnitNo.text.toString().trim()
        productInfo.ItemSize =
            mBinding.layoutNewProductFirstPart.edItemSize.text.toString().trim()
        productInfo.ProductArea =
            mBinding.layoutNewProductFirstPart.edProductArea.text.toString().trim()

        // An invalid validity value aborts with a toast before any request is made, but the fields
        // above have already been written into productInfo; an empty value is sent as "0".
        getTrimmedText(mBinding.layoutNewProductSecondPart.etExpirationDay).also {
            if (it.isNotEmpty()) {
                if (FilterBean.checkIntNumber(it)) {
                    productInfo.ValidDays = it
                } else {
                    showToast(getString(R.string.taost_input_validity))
                    return
                }
            } else {
                productInfo.ValidDays = "0"
            }
        }

        // Picker choices override the loaded ids; with no supplier chosen and none loaded, an
        // empty SupId is sent instead of null.
        if (itemClsBean != null) productInfo.ItemClsNo = itemClsBean!!.ItemClsNo
        if (itemBrandBean != null) productInfo.ItemBrand = itemBrandBean!!.itemBrand
        if (supInfo != null) {
            productInfo.SupId = supInfo!!.supId
        } else if (productInfo.SupId.isNullOrEmpty()) {
            productInfo.SupId = ""
        }
        productInfo.PyStr =
            mBinding.layoutNewProductSecondPart.edPyStr.text.toString().trim()

        // Each price text goes through getPrice before it is stored.
        productInfo.InPrice =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edInPrice.text.toString()
                .trim())
        productInfo.SalePrice =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edSalePrice.text.toString()
                .trim())
        productInfo.VipPrice =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edVipPrice.text.toString()
                .trim())
        productInfo.VipPrice1 =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edVipPrice2.text.toString()
                .trim())
        productInfo.VipPrice2 =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edVipPrice3.text.toString()
                .trim())
        productInfo.PfPrice =
            PriceNumberHelper.getPrice(mBinding.layoutNewProductThirdPart.edPfPrice.text.toString()
                .trim())
        productInfo.OperId = UserSession.getOperId()
        // Display names are cleared before sending, so after a save productInfo keeps only ids
        // while the views still show the names.
        productInfo.ItemClsName = null
        productInfo.ItemBrandName = null
        productInfo.SupName = null
        // The product type is sent as the numeric id of the current Property.
        productInfo.ItemType = pro.id.toString()

        mPresenter.saveNewProduct(productInfo).subscribe(
            BaseSubscriber(
                this, { saveBack(it) }
            )
        )
    }

    /**
     * Handles the save response. A plain save copies the server's assignments back into the form,
     * while the approve path goes straight on to approval.
     */
    private fun saveBack(updateRes: BaseData1<NewProductUpdateRes>) {
        if (saveOnly) {
            val data = updateRes.single
            val flowId = data?.FlowId
            // Server-assigned item id and barcode replace the local values only when they are
            // non-empty.
            if (!data?.ItemId.isNullOrEmpty()) {
                productInfo.ItemId = data?.ItemId
                mBinding.layoutNewProductFirstPart.etItemId.setText(data?.ItemId)
            }

            if (!data?.ItemSubNo.isNullOrEmpty()) {
                productInfo.ItemSubNo = data?.ItemSubNo
                mBinding.layoutNewProductFirstPart.etItemSubNo.setText(data?.ItemSubNo)
            }

            if (ErpVersionType.isYunFan()) {
                // YunFan needs the returned version for later submit or recall requests; it falls
                // back to 0 when missing.
                productInfo.version = data?.version ?: 0L
            }

            // The returned flow id is stored in both places; later button requests read
            // intentFlowId, so skipping this would send them with the old or missing id.
            productInfo.FlowId = flowId
            intentFlowId = flowId
            newItem = false
            showToast(getKMString(R.string.save_success))
            // RESULT_OK is set without finishing, so the caller refreshes when the user leaves.
            setResult(Activity.RESULT_OK)
            if (ErpVersionType.isYunFan()) {
                mBinding.btnNewProductDelete.isEnabled = true
                mBinding.btnNewProductSubmit.isEnabled = true
                mBinding.btnNewProductApprove.isEnabled = false
            } else {
                mBinding.btnNewProductDelete.isEnabled = true
                mBinding.btnNewProductApprove.isEnabled = true
            }
        } else {
            // On the approve path the saved record is approved right away with the current flow
            // id; if the server returned a new flow id, this request does not use it.
            approveNewProduct(
                NewProductInfo(
                    FlowId = intentFlowId,
                    OperId = UserSession.getOperId()
                )
            )
        }
    }

    private fun approveNewProduct(itemInfo: NewProductInfo) {
        // Success finishes the screen through onApproveSucceed; failures are left to
        // BaseSubscriber.
        mPresenter.approveNewProduct(itemInfo).subscribe(
            BaseSubscriber(
                activity, { onApproveSucceed() }
            )
        )
    }

    internal fun searchItem(barcode: String) {
        // The success payload is cast to StringBuffer, which onSearchItemSuccess parses by tags.
        CommonApi.searchGoodsByBarcode(
            activity, barcode,
            { onSearchItemSuccess(it as StringBuffer) },
            { onSearchItemFail(it) }
        )
    }

    /**
     * Used for existing records, where a scanned code is put into the field without a duplicate
     * check or lookup.
     */
    private fun setEditTextBarcode(barcode: String) {
        mBinding.layoutNewProductFirstPart.etItemSubNo.setText(barcode)
        if (barcode.isNotEmpty()) {
            mBinding.layoutNewProductFirstPart.etItemSubNo.setSelection(
                0,
                barcode.length
            )
        }
    }

    /**
     * A cost change refreshes both margins, a retail change only the retail margin, and a
     * wholesale change only the wholesale margin.
     */
    private fun setGrossProfitListener() {
        //region 输入进货价时动态显示
        mBinding.layoutNewProductThirdPart.edInPrice.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The current cost is paired with whatever the retail and wholesale fields hold at
                // that moment.
                val inPrice = s.toString().trim()
                updateGrossProfit(
                    mBinding.layoutNewProductThirdPart.edSalePrice.text.toString().trim(),
                    inPrice
                )
                updateGrossWholesale(
                    mBinding.layoutNewProductThirdPart.edPfPrice.text.toString().trim(),
                    inPrice
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //endregion

        //region 输入零售价时动态显示
        mBinding.layoutNewProductThirdPart.edSalePrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val salePrice = s.toString().trim()
                updateGrossProfit(
                    salePrice,
                    mBinding.layoutNewProductThirdPart.edInPrice.text.toString().trim()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //endregion

        //region 输入批发价时动态显示
        mBinding.layoutNewProductThirdPart.edPfPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val pfPrice = s.toString().trim()
                updateGrossWholesale(
                    pfPrice,
                    mBinding.layoutNewProductThirdPart.edInPrice.text.toString().trim()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //endregion
    }

    /**
     * state true makes the barcode editable in dark text, while false makes it gray and not
     * focusable. isClickIv marks calls from the freshness buttons, which always write the
     * fresh-code placeholder.
     */
    private fun setInputSubNoGray(state: Boolean, isClickIv: Boolean = false) {
        val etItemSubNo = mBinding.layoutNewProductFirstPart.etItemSubNo
        // The whole update runs 100 ms later on the main looper, after the click or load handler
        // that asked for it has returned.
        handler.postDelayed({
            if (state) {
                etItemSubNo.setTextColor(Color.parseColor("#333333"))
            } else {
                etItemSubNo.setTextColor(Color.parseColor("#cccccc"))
                when {
                    // A freshness click always replaces the barcode with the placeholder and
                    // clears the stored code, except on approved records.
                    isClickIv -> {
                        if ("1" != intentApprove) {
                            etItemSubNo.setText(R.string.auto_gen_fresh_code)
                            productInfo.ItemSubNo = ""
                        }
                    }
                    "1" == productInfo.FreshFlag || "2" == productInfo.FreshFlag -> {
                        if (productInfo.ItemSubNo.isNullOrEmpty()) {
                            etItemSubNo.setText(R.string.auto_gen_fresh_code)
                            productInfo.ItemSubNo = ""
                        }
                    }
                }
            }
            etItemSubNo.isFocusable = state
            etItemSubNo.isFocusableInTouchMode = state
            // Publishing the state lets the observer retint the scan icon and the icon click
            // decide whether to open the scanner.
            inputItemSubNo.value = state
        }, 100)
    }


    private fun setViewListeners() {

        mBinding.layoutNewProductFirstPart.apply {
            // Each name change rebuilds the pinyin code from the name's first letters in upper
            // case, overwriting anything typed into that field; an empty name or empty result
            // clears it.
            etItemName.addTextChangedListener(object : KmTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        val pyStr = PinyinUtils.getPinyinFirstLetters(s.toString())
                        if (!TextUtils.isEmpty(pyStr)) {
                            pyStr?.uppercase(Locale.ROOT).also {
                                mBinding.layoutNewProductSecondPart.edPyStr.setText(it)
                            }
                        } else {
                            mBinding.layoutNewProductSecondPart.edPyStr.setText("")
                        }
                    } else {
                        mBinding.layoutNewProductSecondPart.edPyStr.setText("")
                    }
                }
            })
            // Leaving the barcode field checks the typed code for duplicates, but only while the
            // record is new.
            etItemSubNo.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (newItem) {
                        verifyCode(
                            CommonUtils.trimNullToEmpty(
                                mBinding.layoutNewProductFirstPart.etItemSubNo.text.toString()
                            )
                        )
                    }
                }
            }
        }

        mBinding.layoutNewProductSecondPart.apply {
            // 生鲜
            ordinary.setOnClickListener {
                // Switching back to ordinary clears the generated placeholder so a real barcode
                // can be typed.
                mBinding.layoutNewProductFirstPart.etItemSubNo.setText("")
                productInfo.FreshFlag = "0"
                setInputSubNoGray(true, true)
            }
            weight.setOnClickListener {
                productInfo.FreshFlag = "1"
                setInputSubNoGray(false, true)
            }
            piece.setOnClickListener {
                productInfo.FreshFlag = "2"
                setInputSubNoGray(false, true)
            }
        }

        // The camera scan opens only while the barcode is editable; new records run verifyCode on
        // the result, existing ones just fill the field.
        mBinding.layoutNewProductFirstPart.iv1.setOnClickListener {
            if (inputItemSubNo.value == true) {
                ScanUtils.getInstance().initScan(this@NewProductEditorActivity) { result ->
                    if (newItem) {
                        verifyCode(CommonUtils.trimNullToEmpty(result))
                    } else {
                        val barcode = CommonUtils.trimNullToEmpty(result)
                        setEditTextBarcode(barcode)
                    }
                }
            }
        }

        mBinding.btnNewProductSave.click {
            // saveOnly has to be reset here, since the approve path may have left it false.
            saveOnly = true
            save()
        }

        mBinding.btnNewProductSubmit.click {
            // The button's own text selects the action. Submit and recall both send the stored
            // version, and their success handlers switch the text, so each press flips between the
            // two states.
            if (mBinding.btnNewProductSubmit.text == "召回") {
                mPresenter.callBackNewProduct(
                    NewProductInfo(
                        FlowId = intentFlowId,
                        OperId = UserSession.getOperId(),
                        version = productInfo.version
                    )
                ).subscribe(
                    ProgressSubscriber(
                        activity,
                        object : AbstractOnNextListener<HttpResult<BaseData1<NewProductUpdateRes>>>() {
                            override fun onNext(t: HttpResult<BaseData1<NewProductUpdateRes>>) {
                                // A missing version in the response is stored as 0.
                                onCallbackSucceed(t.data?.single?.version ?: 0L)
                            }
                        }
                    )
                )
            } else if (mBinding.btnNewProductSubmit.text == "提交") {
                mPresenter.submitNewProduct(
                    NewProductInfo(
                        FlowId = intentFlowId,
                        OperId = UserSession.getOperId(),
                        version = productInfo.version
                    )
                ).subscribe(
                    ProgressSubscriber(
                        activity,
                        object : AbstractOnNextListener<HttpResult<BaseData1<NewProductUpdateRes>>>() {
                            override fun onNext(t: HttpResult<BaseData1<NewProductUpdateRes>>) {
                                onSubmitSucceed(t.data?.single?.version ?: 0L)
                            }
                        }
                    )
                )
            }
        }

        mBinding.btnNewProductDelete.click {
            clickDelete()
        }

        mBinding.btnNewProductApprove.click {
            clickApprove()
        }

        mBinding.layoutNewProductSecondPart.ivV1.click {
            startItemClassActivityForResult()
        }

        mBinding.layoutNewProductSecondPart.ivV2.click {
            startItemBrandActivityForResult()
        }

        mBinding.layoutNewProductSecondPart.tvItemClsNo.click {
            startItemClassActivityForResult()
        }

        mBinding.layoutNewProductSecondPart.ivV3.click {
            modifySup()
        }

        mBinding.layoutNewProductSecondPart.tvItemBrand.click {
            startItemBrandActivityForResult()
        }

        mBinding.layoutNewProductSecondPart.tvSupId.click {
            modifySup()
        }

        mBinding.layoutNewProductSecondPart.tvGoodsProperty.click {
            modifyProperty()
        }

        // Hardware scanner input on the barcode field goes through this helper. Only scans with
        // isScanner true act, and keyboard entry is ignored through the empty onKeyBoard.
        val builder = ScanKeyHelper.newBuilder()
        scanKeyHelper = builder
            .editText(mBinding.layoutNewProductFirstPart.etItemSubNo)
            .icClear(false)
            .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                override fun onKeyBoard(barcode: String) {}
                override fun onScanSuccess(barcode: String, isScanner: Boolean) {
                    if (isScanner) {
                        if (newItem) {
                            verifyCode(CommonUtils.trimNullToEmpty(barcode))
                        } else {
                            val bcode = CommonUtils.trimNullToEmpty(barcode)
                            setEditTextBarcode(bcode)
                        }
                    }
                }
            })
            .build()
    }

    private fun clickApprove() {
        // Without the audit grant nothing happens; the check runs before the confirmation dialog
        // is shown.
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.NEW_PRODUCT_APPLY)) return
        val promptDialog = PromptDialog(activity, "是否通过审核？")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                // YunFan and ZhiYing head branches approve the stored record without saving form
                // changes; other setups save first with saveOnly false, and saveBack then sends
                // the approval.
                if (ErpVersionType.isYunFan() || (ErpVersionType.isZhiYing() && isHeadBranch)) {
                    approveNewProduct(
                        NewProductInfo(
                            FlowId = intentFlowId,
                            OperId = UserSession.getOperId()
                        )
                    )
                } else { // 通过审核的时候进行保存
                    saveOnly = false
                    save()
                }
            }
        })
        promptDialog.show()
    }

    private fun clickDelete() {
        // Delete asks for confirmation after the grant check; success finishes the screen with
        // RESULT_OK through onDeleteSucceed.
        if (!OperatorGrantHelper.checkDeleteGrant(OrderKind.NEW_PRODUCT_APPLY)) return
        val promptDialog = PromptDialog(activity, "是否删除？")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                mPresenter.deleteNewProduct(
                    NewProductInfo(FlowId = intentFlowId, OperId = UserSession.getOperId())
                )
                    .subscribe(
                        ProgressSubscriber(
                            activity,
                            object : AbstractOnNextListener<HttpResult<BaseData1<Any>>>() {
                                override fun onNext(t: HttpResult<BaseData1<Any>>) {
                                    onDeleteSucceed()
                                }
                            }
                        )
                    )
            }
        })
        promptDialog.show()
    }

    private fun startItemClassActivityForResult() {
        // The chosen category comes back through onActivityResult under result code 8.
        val intent = Intent(this, ItemClassTreeActivity::class.java)
        intent.putExtra("intent_bool", false)
        startActivityForResult(intent, 8)
    }

    private fun startItemBrandActivityForResult() {
        // The chosen brand comes back through onActivityResult under result code 9.
        startActivityForResult(Intent(this, ItemBrandActivity::class.java), 9)
    }

    /**
     * Margin is (retail minus cost) divided by retail at scale 4, times 100, passed to
     * formatDecimal with 2. For example, retail 10 and cost 8 give 0.2, shown as 20; the label
     * hides when either price is empty.
     */
    private fun updateGrossProfit(salePrice: String, inPrice: String) {
        mBinding.layoutNewProductThirdPart.tvSalePriceGrossProfitMargin.apply {
            if (salePrice.isNotEmpty() && inPrice.isNotEmpty()) {
                val productGrossProfitMargin = CommonUtils.formatDecimal(
                    CommonUtils.divideWithScale(
                        CommonUtils.subtractStrings(salePrice, inPrice),
                        CommonUtils.parseDoubleSafe(salePrice), 4
                    ) * 100, 2
                )
                this.text = String.format(
                    "%s %s%%",
                    getKMString(R.string.referenceGrossProfitMargin),
                    productGrossProfitMargin
                )
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Same calculation with the wholesale price as base: wholesale 5 and cost 4 give 0.2, then 20
     * before formatting.
     */
    private fun updateGrossWholesale(pfPrice: String, inPrice: String) {
        mBinding.layoutNewProductThirdPart.tvPfPriceGrossProfitMargin.apply {
            if (pfPrice.isNotEmpty() && inPrice.isNotEmpty()) {
                val productGrossProfitMargin = CommonUtils.formatDecimal(
                    CommonUtils.divideWithScale(
                        CommonUtils.subtractStrings(pfPrice, inPrice),
                        CommonUtils.parseDoubleSafe(pfPrice), 4
                    ) * 100, 2
                )
                this.text = String.format(
                    "%s %s%%",
                    getKMString(R.string.referenceGrossProfitMargin),
                    productGrossProfitMargin
                )
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    @SuppressLint("AutoDispose")
    private fun verifyCode(barcode: String?) {
        // Blank input and the fresh-code placeholder are skipped, so generated codes are never
        // checked.
        if (barcode.isNullOrBlank()) return
        if (getString(R.string.auto_gen_fresh_code) == barcode) return
        val verifyCode = VerifyCodeReq()
        val str = getString(R.string.auto_gen_item_id)
        // The auto-id placeholder is sent as an empty item number, the same rule saveAndUpdate
        // applies.
        verifyCode.itemNo = if (str == mBinding.layoutNewProductFirstPart.etItemId.text.toString())
            "" else getTrimmedText(mBinding.layoutNewProductFirstPart.etItemId)
        verifyCode.itemSubno = CommonUtils.trimNullToEmpty(barcode)
        verifyCode.addType = if (newItem) "1" else "0"

        mPresenter.verifyCode(verifyCode).subscribe(
            ProgressSubscriber(
                activity,
                object : AbstractOnNextListener<List<CheckItemSubnoResp>>() {
                    override fun onNext(result: List<CheckItemSubnoResp>) {
                        // An empty reply means no duplicate and goes straight to the barcode
                        // lookup. Otherwise only the first entry's itemSubnoAllowRepeat is read.
                        if (result.isNotEmpty()) {
                            // "0" blocks the duplicate: the dialog has no cancel, and
                            // acknowledging it clears the barcode field.
                            if ("0" == result[0].itemSubnoAllowRepeat) {
                                val promptDialog =
                                    PromptDialog(
                                        activity,
                                        getString(R.string.prompt_exist_same_barcode)
                                    )
                                promptDialog.hideCancel()
                                promptDialog.setOkBtn("知道了")
                                promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                                    override fun btnOk() {
                                        mBinding.layoutNewProductFirstPart.etItemSubNo.setText("")
                                    }
                                })
                                promptDialog.show()
                            } else {
                                // Any other value allows the duplicate after confirmation, and a
                                // "yes" runs the lookup to prefill fields.
                                val promptDialog =
                                    PromptDialog(
                                        activity,
                                        getString(R.string.prompt_exist_same_barcode_continue)
                                    )
                                promptDialog.setBtn("否", "是")
                                promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                                    override fun btnOk() {
                                        searchItem(barcode)
                                    }
                                })
                                promptDialog.show()
                            }
                        } else {
                            searchItem(barcode)
                        }
                    }
                }
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored. The branches use the result code each picker returns,
        // not the request code, and assume the extras bundle is present.
        data ?: return
        when (resultCode) {
            5 -> {
                //供应商
                supInfo = data.extras!!.getSerializable("sup") as SupInfo
                mBinding.layoutNewProductSecondPart.tvSupId.text = supInfo?.supName
            }
            8 -> {
                //商品类别
                itemClsBean = data.extras!!.getSerializable("class") as ItemClsBean
                mBinding.layoutNewProductSecondPart.tvItemClsNo.text = itemClsBean!!.itemClsName
            }
            9 -> {
                //商品品牌
                itemBrandBean = data.extras!!.getSerializable("Brand") as ItemBrandBean
                mBinding.layoutNewProductSecondPart.tvItemBrand.text = itemBrandBean!!.itemBrandName
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event goes to the scanner helper first, then to normal handling, so scanner
        // keystrokes still reach the focused field.
        scanKeyHelper?.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initVisibility() {
        // YunFan shows the product type row and the submit button and limits barcode keys to ASCII
        // letters, digits and hyphen; the early return skips the ZhiYing rule below.
        if (ErpVersionType.isYunFan()) {
            mBinding.layoutNewProductSecondPart.clGoodsProperty.visibility = View.VISIBLE
            mBinding.btnNewProductSubmit.visibility = View.VISIBLE
            mBinding.layoutNewProductFirstPart.etItemSubNo.keyListener =
                DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-")
            return
        }
        // A ZhiYing head branch cannot use plain save here; it saves only as part of approval,
        // with the divider hidden as well.
        if (ErpVersionType.isZhiYing() && isHeadBranch) {
            mBinding.btnNewProductSave.isEnabled = false
            mBinding.vLine3.visibility = View.GONE
        }
    }
}
