/*
 * Edits one goods-request line in a dialog. It works on the cloned DetailBean, showing its name,
 * unit, quantity, pieces, price and memo, and lets the user switch packaging unit or delivery spec
 * through sub-dialogs; on confirm it writes the clone back through mCall. initView sets the flags
 * and price helper and then calls super.initView. initDetail fills the fields, starts the
 * orderable-quantity, stock and spec requests, and wires focus-bound watchers that keep quantity
 * and pieces in step through calcSpec. canOrderNum, the other lines in list for the same item and
 * the ERP version checks decide when calcSpec caps a quantity and when onSure rejects one. Every
 * price lookup goes through getItemDeliveryPrice, which picks a network, local or helper route by
 * version.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory
import com.garsavel.merchantassistant.databinding.DialogItemDetailBinding
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.NumTextWatcher
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.EmojiFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import app.util.CommonUtils
import app.config.CartPrefs
import app.config.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.CollectionUtils

/**
 * operGrant decides whether prices are shown or masked as "--" and whether the giving icon may
 * appear. insert separates adding a new line, where the other lines in list count toward limits
 * and pricing, from editing currentBean, where only lines that differ from it count. An empty
 * deliveryCenterBranchId falls back to shopBranchId for the spec request, and also for the
 * orderable-quantity request in YunFan.
 */
class RequestGoodDialog(
    context: Context,
    val sheetType: String,
    quickView: Boolean,
    currentBean: DetailBean,
    list: MutableList<DetailBean>?,
    //是否有查看商品成本价格的权限
    private val operGrant: Boolean,
    private val deliveryCenterBranchId: String,
    private val shopBranchId: String,
    private val shopPriceClass: String,
    private val insert: Boolean,
) : DetailDialog<DialogItemDetailBinding>(context, quickView, currentBean, list) {
    /**
     * Loaded from the local database by itemId in initDetail. More than one entry turns tvUnit
     * into a unit picker or disables it, depending on busParamBarcodesFlag.
     */
    private var itemUnits: List<ItemUnit>? = null
    /**
     * Filled only when showItemPsSpecs is true, from the spec request's response list. Otherwise
     * it stays null. More than one entry enables the spec picker in showMorePsSpec.
     */
    var itemPsSpecs: List<GetProductSpecificationData>? = null
    private var showItemPsSpecs = false
    /**
     * Stays null until getLeagueBranchCredit gets a response. While it is null, calcSpec and
     * onSure skip the orderable-quantity limit entirely; canOrderNum() reads it as 0.
     */
    private var canOrderNum: Double? = null
    /**
     * Read in initView. "1" shows the orderable number, and "2" shows a red out-of-stock label
     * only when the orderable quantity is 0 or less. With any other value nothing is shown, and
     * for YuYun and ZhiYing the request is not even made.
     */
    private var showStockFlag = "0"
    /**
     * Assigned in initView. onSure and the fallback branch of getItemDeliveryPrice use it, so
     * those must not run before initView.
     */
    private lateinit var deliveryGetPriceHelper: DeliverySheetTypeHelper
    private var deliveryPriceDispose: Disposable? = null
    /**
     * Filled by getItemStockInfo as base-unit quantities. They are displayed after dividing by the
     * line's unitFactor.
     */
    var stockQty = 0.0
    var fewDaysSellQty = 0.0
    private var itemStockInfoReq: ItemStockInfoReq? = null
    /**
     * Read once when the dialog is built. For items with several units it decides between offering
     * the unit picker and greying out the unit and the pieces field.
     */
    private val busParamBarcodesFlag = AppSettings.isBusParamBarcodesFlag()
    /**
     * When false, initView hides the whole inventory group.
     */
    private val inventoryEnable = GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.orderName)
    override fun initView() {
        if (ErpVersionType.isYuShang()) {
            binding.psSpec.text = "整件系数"
        }

        if (ErpVersionType.isYuYun()) {
            showItemPsSpecs = true
        }

        if (!inventoryEnable) {
            binding.groupInventory.visibility = View.GONE
        }
        // A price of 0 or less shows the giving icon, but only with operGrant. Any positive price
        // hides it again. For example, typing "0" shows the icon and typing "3.5" hides it.
        binding.edPrice.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val originalPrice = FilterBean.stringToDouble(s.toString())
                if (originalPrice <= 0) {
                    if (operGrant) {
                        binding.ivGiving.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.ivGiving.visibility == View.VISIBLE) {
                        binding.ivGiving.visibility = View.GONE
                    }
                }
            }
        })
        // The Done key on the price field triggers the OK button, so the same onSure path runs.
        // Returning false leaves the IME's default handling in place.
        binding.edPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                rootBinding.tvOk.performClick()
            }
            false
        }

        showStockFlag = AppSettings.getDeliveryShowDeliveryStockQtys()
        deliveryGetPriceHelper = DeliverySheetTypeHelper.getInstance(context)
        // showStockFlag and deliveryGetPriceHelper are assigned before super.initView, so anything
        // it triggers already sees them.
        super.initView()
    }

    override fun initDetail() {
        // Without a clone nothing can be edited. The focus listeners are detached and every field
        // is left unfilled.
        if (clonedDetailBean == null) {
            binding.edNum.onFocusChangeListener = null
            binding.edPiece.onFocusChangeListener = null
            showToast("数据拷贝失败")
            return
        }
        // For YuYun and ZhiYing the orderable quantity is fetched only when showStockFlag is "1".
        // Every other version always fetches it, so canOrderNum can limit quantities even when
        // nothing is shown.
        if (ErpVersionType.isYuYun() || ErpVersionType.isZhiYing()) {
            if ("1" == showStockFlag) {
                getLeagueBranchCredit()
            }
        } else {
            getLeagueBranchCredit()
        }

        // An empty freshFlag is filled from the local item data, keyed by itemId.
        if (TextUtils.isEmpty(clonedDetailBean!!.freshFlag)) {
            clonedDetailBean!!.freshFlag = ItemHelper.getFreshFlag(clonedDetailBean!!.itemId)
        }
        binding.tvCanOrder.visibility = View.GONE
        binding.tvCanOrderNum.visibility = View.GONE
        binding.tvName.text = clonedDetailBean!!.itemName
        binding.tvId.text = clonedDetailBean!!.itemSubno
        binding.etMemo.filters = arrayOf(EmojiFilter())
        binding.etMemo.setText(clonedDetailBean!!.memo)
        itemUnits = GlobeUtil.dbManager.session.queryBuilder(ItemUnit::class.java)
            .where(ItemUnitDao.Properties.ItemId.eq(clonedDetailBean!!.itemId)).list()
        // With more than one unit, tvUnit gets a down arrow and opens the unit picker when
        // busParamBarcodesFlag is set. Otherwise both the unit and the pieces field are greyed and
        // locked. With one unit or none, the arrow is removed and the unit is not clickable.
        if (CollectionUtils.isNotEmpty(itemUnits) && itemUnits!!.size > 1) {
            // 多个单位
            if (CartPrefs.screenOrientation) {
                binding.tvUnit.setBackgroundResource(R.drawable.shape_edit_bg2_radius8)
            }
            getKMDrawable(R.mipmap.down_jiantou)?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvUnit.setCompoundDrawables(null, null, it, null)
            }
            if (busParamBarcodesFlag) {
                binding.tvUnit.click {
                    showMorePackageDialog()
                }
                //恢复黑色
                binding.tvUnit.setTextColor(Color.BLACK)
            } else {
                binding.tvUnit.isClickable = false
                binding.edPiece.isEnabled = false
                binding.edPiece.setTextColor(Color.GRAY)
                binding.tvUnit.setTextColor(Color.GRAY)
            }
        } else {
            binding.tvUnit.setCompoundDrawables(null, null, null, null)
            binding.tvUnit.isClickable = false
            binding.tvUnit.setTextColor(Color.GRAY)
        }
        binding.tvUnit.text = clonedDetailBean!!.businessUnit
        binding.edPiece.setText(PriceNumberHelper.displayQty(clonedDetailBean!!.pcs))
        binding.tvSize.text = ItemSizeHelper.getDisplayItemSize(clonedDetailBean!!)

        // The displayed price goes through showPrice, so users without operGrant see "--" instead
        // of the price.
        binding.edPrice.setText(showPrice(PriceNumberHelper.displayPrice(clonedDetailBean!!.acturalPrice)))
        binding.tvSalePrice.text = PriceNumberHelper.displayPrice(clonedDetailBean!!.retailPrice)
        // This may overwrite the retail price just shown, along with the clone's retailPrice, when
        // a base price is found for the item's unit.
        calcRetailPrice(clonedDetailBean!!, clonedDetailBean!!.itemSubno, clonedDetailBean!!.unitNo)

        binding.edNum.setText(PriceNumberHelper.displayQty(clonedDetailBean!!.acturalQty))
        binding.edNum.selectAll()

        // One NumTextWatcher is created and added on the first initDetail only. Later calls just
        // point it at the new clone, so edNum never carries two of them.
        val numTextWatcher = this.numTextWatcher
        if (numTextWatcher == null) {
            this.numTextWatcher = NumTextWatcher(clonedDetailBean!!, binding.edNum)
            binding.edNum.addTextChangedListener(this.numTextWatcher)
        } else {
            numTextWatcher.updateDetailBean(clonedDetailBean!!)
        }
        // The quantity-to-pieces watcher exists only while edNum has focus. When the pieces
        // watcher writes edNum, this watcher is therefore absent and the two fields don't
        // ping-pong. For example, typing 24 with psSpec 12 sets edPiece to 2.
        binding.edNum.onFocusChangeListener = View.OnFocusChangeListener { view: View, b: Boolean ->
            if (b) {
                // The previous watcher is removed before a new one is created, so repeated focus
                // gains never stack watchers.
                binding.edNum.removeTextChangedListener(etNumWatch)
                // 输入数量后重新计算件数
                etNumWatch = binding.edNum.doAfterTextChanged {
                    clonedDetailBean?.let { bean -> calcSpec(bean.psSpec) }
                }
            } else {
                binding.edNum.removeTextChangedListener(etNumWatch)
            }
        }
        showKeyboardAfter400MillSeconds(binding.edNum)
        // The mirror of the edNum listener: while edPiece has focus, the pieces value times psSpec
        // is written into edNum. For example, 3 pieces with psSpec 6 gives 18.
        binding.edPiece.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, b: Boolean ->
                if (b) {
                    binding.edPiece.removeTextChangedListener(etPieceWatch)
                    // 输入件数后重新计算数量
                    etPieceWatch = binding.edPiece.doAfterTextChanged {
                        clonedDetailBean?.let { bean ->
                            val qty = PriceNumberHelper.mulQty(binding.edPiece.text.toString().trim(), bean.psSpec)
                            binding.edNum.setText(PriceNumberHelper.displayQty(qty))
                        }
                    }
                } else {
                    binding.edPiece.removeTextChangedListener(etPieceWatch)
                }
            }

        // Specs are fetched from the delivery center, or from the shop when no center id is set,
        // and showMorePsSpec runs only once they arrive. Without spec support it runs at once with
        // itemPsSpecs still null.
        if (showItemPsSpecs) {
            getProductSpecification(
                if (CommonUtils.isEmpty(
                        deliveryCenterBranchId
                    )
                ) shopBranchId else deliveryCenterBranchId, clonedDetailBean!!.itemId
            )
                .doOnSubscribe { addDispose(it) }
                .subscribe(ProgressSubscriber<BaseData1<GetProductSpecificationData>> { response ->
                    itemPsSpecs = response.list
                    showMorePsSpec(clonedDetailBean!!.unitFactor)
                })
        } else {
            showMorePsSpec(clonedDetailBean!!.unitFactor)
        }
        getItemStockInfo()
    }

    /**
     * 获取商品库存
     */
    @SuppressLint("CheckResult")
    private fun getItemStockInfo() {
        // The request is also kept in itemStockInfoReq.
        val itemStockInfoReq = ItemStockInfoReq()
        itemStockInfoReq.branchId = shopBranchId
        itemStockInfoReq.itemId = clonedDetailBean?.itemId
        this.itemStockInfoReq = itemStockInfoReq
        GlobeUtil.api.getItemStockInfo(itemStockInfoReq)
            .doOnSubscribe { addDispose(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itemStockInfoBean ->
                val bean = clonedDetailBean
                // A response that arrives after the clone is gone is ignored.
                if (bean != null) {
                    stockQty = itemStockInfoBean.stockQty
                    fewDaysSellQty = itemStockInfoBean.fewDaysSellQty
                    // Stock is shown per current unit at 4 decimal places. For example, stockQty
                    // 120 with unitFactor 12 shows 10.
                    binding.tvInventory.text = CommonUtils.toStrippedPlainString(CommonUtils.divideWithScale(stockQty, bean.unitFactor, 4))
                    binding.tvSales.text = CommonUtils.toStrippedPlainString(CommonUtils.divideWithScale(fewDaysSellQty, bean.unitFactor, 4))
                }
            }) { ex ->
                ex.logFile()
            }
    }

    private fun getProductSpecification(branchId: String, itemId: String): Observable<BaseData1<GetProductSpecificationData>> {
        return GlobeUtil.api.GetProductSpecification(branchId, itemId)
    }

    /**
     * Opens the unit picker for itemUnits. A chosen unit changes the clone only after its price is
     * fetched successfully.
     */
    private fun showMorePackageDialog() {
        if (clonedDetailBean == null) {
            showToast("数据拷贝输错，请检查")
            return
        }
        val dialog = MorePackageForRequestDialog(context, itemUnits, clonedDetailBean!!)
        dialog.setCallBack { itemUnit: ItemUnit ->
            val bean = clonedDetailBean
            if (bean != null) {
                // Switching to a multiple-package unit clears the chosen spec number and grade, so
                // a spec picked for the earlier unit is not carried over.
                if (DetailBeanHelper.isMultiplePackage(itemUnit.unitFactor)) {
                    bean.psSpecNo = null
                    bean.goodsGrade = null
                }
                //切换包装 重新获取价格
                getItemDeliveryPrice(
                    itemUnit.itemId,
                    itemUnit.unitNo,
                    itemUnit.itemSubno,
                    itemUnit.unitFactor,
                    getAllQty(itemUnit.itemId, itemUnit.itemSubno, itemUnit.unitNo),
                    true
                )
                    .doOnSubscribe { addDispose(it) }
                    .subscribe(ProgressSubscriber<Pair<Double, String>> {
                        // After a successful price lookup, the unit, price and price flag are
                        // applied. Pieces are then recomputed from the new psSpec, and the spec
                        // row is refreshed for the new unitFactor.
                        bean.psSpec = itemUnit.unitFactor
                        bean.unitNo = itemUnit.unitNo
                        bean.businessUnit = itemUnit.itemSubno
                        bean.deliveryPriceFlag = it.second
                        bean.acturalPrice = PriceNumberHelper.getPrice(it.first)
                        calcSpec(bean.psSpec)
                        showMorePsSpec(bean.unitFactor)
                    })
            }
        }
        dialog.show()
    }

    /**
     * Adds up acturalQty over the list lines with the same itemId, itemSubno and unitNo, and only
     * when inserting. When editing it returns 0. For example, two matching lines of 5 and 3 give
     * 8. The price lookups add this total to the quantity being priced.
     */
    fun getAllQty(itemId: String, itemSubNo: String, unitNo: String): Double {
        var qty = 0.0
        if (insert) {
            if (CollectionUtils.isNotEmpty(list))
                list!!
                    .filter { sameDetail(it, itemId, itemSubNo, unitNo) }
                    .forEach { qty += CommonUtils.toDouble(it.acturalQty) }
        }
        return qty
    }

    private fun sameDetail(it: DetailBean, itemId: String, itemSubNo: String, unitNo: String): Boolean {
        return itemId == it.itemId && itemSubNo == it.itemSubno && unitNo == it.unitNo
    }

    /**
     * 有默认规格
     * 选择其他规格
     */
    fun showMorePsSpec(unitFactor: Double) {
        // Spec mode requires a unitFactor that is not a multiple package, a YuYun version, and
        // either more than one spec or a spec already chosen. Every other case falls through to
        // the plain factor display below.
        if (!DetailBeanHelper.isMultiplePackage(unitFactor) && ErpVersionType.isYuYun()
            && ((itemPsSpecs?.size ?: 0) > 1 || CommonUtils.isNotEmpty(clonedDetailBean?.psSpecNo))
        ) {
            //未选规格时使用默认规格
            if (CommonUtils.isEmpty(clonedDetailBean?.psSpecNo) && CollectionUtils.isNotEmpty(itemPsSpecs)) {
                val itemPsSpec = itemPsSpecs?.firstOrNull { it.IsDefault }

                if (itemPsSpec != null) {
                    val psSpec = CommonUtils.toDouble(itemPsSpec.PsSpec)
                    clonedDetailBean?.psSpec = psSpec
                    clonedDetailBean?.goodsGrade = itemPsSpec.GoodsGrade
                    calcSpec(psSpec)
                }
            }
            binding.psSpec.text = "配送规格"
            getPsSpecString()

            // The picker arrow and click action are added only when more than one spec exists. A
            // single spec that is already chosen is shown as text only.
            if ((itemPsSpecs?.size ?: 0) > 1) {
                showPsSpecArrow()
                binding.tvPsSpec.click {
                    showMorePsSpecDialog()
                }
            }
            return
        }
        // Factor mode clears the arrow, click listener and background, and right-aligns the
        // clone's psSpec.
        binding.psSpec.text = "配送因子"
        binding.tvPsSpec.setCompoundDrawables(null, null, null, null)
        binding.tvPsSpec.setOnClickListener(null)
        binding.tvPsSpec.background = null
        binding.tvPsSpec.gravity = Gravity.END
        binding.tvPsSpec.text = PriceNumberHelper.displayQty(clonedDetailBean!!.psSpec)
    }

    @SuppressLint("SetTextI18n")
    fun getPsSpecString() {
        // Builds "1*psSpec" and adds ",grade" when goodsGrade is not empty. For example, psSpec 12
        // with grade A gives "1*12,A", and with no grade it gives "1*12".
        var unitNo = clonedDetailBean!!.goodsGrade ?: ""
        unitNo = if (CommonUtils.isNotEmpty(unitNo)) ",$unitNo" else unitNo
        binding.tvPsSpec.text = "1" + "*" + PriceNumberHelper.displayQty(clonedDetailBean!!.psSpec) + unitNo
        binding.tvPsSpec.gravity = Gravity.START
    }

    private fun showPsSpecArrow() {
        binding.tvPsSpec.setBackgroundResource(R.drawable.shape_edit_bg2)
        getKMDrawable(R.mipmap.down_jiantou)?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvPsSpec.setCompoundDrawables(null, null, it, null)
        }
    }

    /**
     * Opens the spec picker. Unlike the unit picker, the chosen spec is written to the clone
     * before the price request, so it stays even if that request fails.
     */
    private fun showMorePsSpecDialog() {
        if (clonedDetailBean == null) {
            showToast("数据拷贝输错，请检查")
            return
        }
        val dialog = MorePsSpecForRequestDialog(context, itemPsSpecs, clonedDetailBean!!)
        dialog.setCallBack { itemPsSpec: GetProductSpecificationData ->
            val bean = clonedDetailBean
            if (bean != null) {
                bean.psSpecNo = itemPsSpec.PsSpecNo!!
                bean.psUnitNo = itemPsSpec.PsUnitNo
                bean.goodsGrade = itemPsSpec.GoodsGrade
                bean.psSpec = CommonUtils.toDouble(itemPsSpec.PsSpec!!)
                //规格变化后重新获取价格
                getItemDeliveryPrice(
                    bean.itemId,
                    bean.unitNo,
                    bean.itemSubno,
                    bean.unitFactor,
                    getAllQty(bean.itemId, bean.itemSubno, bean.unitNo),
                    true
                )
                    .doOnSubscribe { addDispose(it) }
                    .subscribe(ProgressSubscriber<Pair<Double, String>> {
                        bean.deliveryPriceFlag = it.second
                        bean.acturalPrice = PriceNumberHelper.getPrice(it.first)
                        calcSpec(bean.psSpec)
                        showMorePsSpec(bean.unitFactor)
                    })
            }
        }
        dialog.show()
    }

    /**
     * Keyboard listening follows the stored screenOrientation preference.
     */
    override fun listenerKeyboard(): Boolean {
        return CartPrefs.screenOrientation
    }

    /**
     * Does nothing when psSpec is 0 or less. When canOrderNum is known and overInventory does not
     * exempt the line, edNum times unitFactor plus the other lines' base quantity must stay within
     * canOrderNum. Otherwise a multiple-package line reverts to its stored quantity, and any other
     * line is capped at the remainder. For example, with limit 50, others 30, input 25 and
     * unitFactor 1, the total 55 is over, so 20 is used.
     */
    fun calcSpec(psSpec: Double) {
        if (psSpec > 0) {
            var pieceNumber = binding.edNum.text.toString().trim()
            if (canOrderNum != null && !DcOrderQtyUtils.overInventory(sheetType, "1", clonedDetailBean!!.isFresh)) {
                val sumQty = getListAllQty()
                val sumNewQty = PriceNumberHelper.sumQty2(PriceNumberHelper.mulQty(pieceNumber, clonedDetailBean!!.unitFactor), sumQty)
                if (sumNewQty > canOrderNum()) {
                    showToast("不能超过最大的可订数量")
                    if (DetailBeanHelper.isMultiplePackage(clonedDetailBean)) {
                        pieceNumber = clonedDetailBean!!.acturalQty
                    } else {
                        pieceNumber = subUsedQty(canOrderNum(), PriceNumberHelper.getQty2(sumQty))
                    }
                    // The quantity is rewritten with both watchers detached, then the existing ones
                    // are re-attached, etNumWatch only while edNum has focus. Otherwise etNumWatch
                    // would call calcSpec again from inside calcSpec, and NumTextWatcher would
                    // react to a value the code set itself.
                    binding.edNum.removeTextChangedListener(numTextWatcher)
                    binding.edNum.removeTextChangedListener(etNumWatch)
                    binding.edNum.setText(PriceNumberHelper.displayQty(pieceNumber))
                    numTextWatcher?.let { binding.edNum.addTextChangedListener(it) }
                    if (binding.edNum.hasFocus()) {
                        etNumWatch?.let { binding.edNum.addTextChangedListener(it) }
                    }
                }
            }
            // The accepted or capped quantity is stored on the clone, and pieces become quantity
            // divided by psSpec. For example, 20 with psSpec 10 gives 2.
            clonedDetailBean!!.acturalQty = pieceNumber
            binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(pieceNumber, psSpec)))
        }
    }

    //未获取到可订数量时按0处理
    fun canOrderNum(): Double {
        return canOrderNum ?: 0.0
    }

    /**
     * Looks up the base price for the given item, barcode, unit and shop. A null result leaves the
     * shown retail price and the bean unchanged.
     */
    fun calcRetailPrice(detail: DetailBean, itemSubNo: String, unitNo: String) {
        val calPrice = ProductFactory.instance(context)
            .createBasePriceGet()
            .getBasePrice(detail.itemId, itemSubNo, unitNo, shopBranchId)
        if (calPrice != null) {
            binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(calPrice.retailPrice))
            detail.retailPrice = calPrice.retailPrice
        }
    }

    /**
     * Masks any price as "--" for users without operGrant.
     */
    fun showPrice(price: String): String {
        return if (operGrant) {
            price
        } else "--"
    }

    /**
     * 求取可订数量
     */
    fun getLeagueBranchCredit() {
        val dcShopId: String = if (CommonUtils.isEmpty(deliveryCenterBranchId)
            && ErpVersionType.isYunFan()
        )
            shopBranchId
        else deliveryCenterBranchId

        DcOrderQtyUtils.getDcBranchItemStockQty(sheetType, dcShopId, shopBranchId, clonedDetailBean!!)
            .doOnSubscribe { addDispose(it) }
            .subscribe(ProgressSubscriber<GetDcBranchItemQtyResp> { response ->
                canOrderNum = response.StockQty
                if (isShowing) {
                    if ("1" == showStockFlag) {
                        binding.tvCanOrder.visibility = View.VISIBLE
                        binding.tvCanOrderNum.visibility = View.VISIBLE
                        binding.tvCanOrderNum.text =
                            if (response.StockQty >= 0.0) CommonUtils.toStrippedPlainString(response.StockQty) else "0"
                    } else if ("2" == showStockFlag && response.StockQty <= 0.0) {
                        binding.tvCanOrder.visibility = View.VISIBLE
                        binding.tvCanOrder.setTextColor(Color.RED)
                        binding.tvCanOrder.text = "缺货"
                    }
                }
            })
    }

    //列表中同一商品已有数量的合计
    fun getListAllQty(): String {
        var qty = 0.0
        if (insert) {
            val details = list ?: return "0"
            details
                .filter { it.itemId == clonedDetailBean!!.itemId }
                .forEach {
                    qty += if (DetailBeanHelper.isMultiplePackage(it))
                        PriceNumberHelper.multiPackagingQty2(it.acturalQty, it.unitFactor)
                    else PriceNumberHelper.getQty2(it.acturalQty)
                }
            return PriceNumberHelper.getQty(qty)
        }
        val details = list ?: return "0"
        details
            .filter {
                it.itemId == currentBean.itemId
                        && (it.itemSubno != currentBean.itemSubno || it.acturalPrice != currentBean.acturalPrice)
            }
            .forEach {
                qty += if (DetailBeanHelper.isMultiplePackage(it))
                    PriceNumberHelper.multiPackagingQty2(it.acturalQty, it.unitFactor)
                else PriceNumberHelper.getQty2(it.acturalQty)
            }
        return PriceNumberHelper.getQty(qty)
    }

    /**
     * Returns qty1 minus qty2, floored at "0". For example, 50 and 30 give "20", while 10 and 30
     * give "0".
     */
    fun subUsedQty(qty1: Double, qty2: Double): String {
        val qty = PriceNumberHelper.subQty(qty1, qty2)
        return if (CommonUtils.toDouble(qty) < 0) {
            "0"
        } else qty!!
    }

    /**
     * Reprices without forcing a network lookup for YunFan. The result is applied only for YuYun
     * or when it is positive, so a zero price from other versions keeps the old one.
     */
    fun reGetPrice() {
        getItemDeliveryPrice(
            clonedDetailBean!!.itemId,
            clonedDetailBean!!.unitNo,
            clonedDetailBean!!.itemSubno,
            clonedDetailBean!!.unitFactor,
            getAllQty(clonedDetailBean!!.itemId, clonedDetailBean!!.itemSubno, clonedDetailBean!!.unitNo),
            false
        )
            .doOnSubscribe { addDispose(it) }
            .subscribe(ProgressSubscriber<Pair<Double, String>> { response ->
                if (ErpVersionType.isYuYun() || response.first > 0.0) {
                    clonedDetailBean!!.acturalPrice = PriceNumberHelper.getPrice(response.first)
                    binding.edPrice.setText(showPrice(PriceNumberHelper.displayPrice(response.first)))
                }
            })
    }

    /**
     * Checks run in this order: clone present, quantity above 0, pieces above 0, orderable limit,
     * YuYun single-spec rule, then the multiple-of-psSpec rule. Any failure shows a toast and
     * emits false. Fields are copied and mCall is invoked only after every check passes.
     */
    override fun onSure(): Observable<Boolean> {
        val clonedDetailBean = this.clonedDetailBean
        if (clonedDetailBean == null) {
            showToast("数据拷贝失败")
            return Observable.just(false)
        }
        val num = FilterBean.stringToDouble(binding.edPiece.text.toString().trim())
        val mulNum = FilterBean.stringToDouble(binding.edNum.text.toString().trim())

        if (mulNum <= 0) {
            showToast("数量必须大于0")
            return Observable.just(false)
        }
        if (num <= 0) {
            showToast("件数必须大于0")
            return Observable.just(false)
        }

        // The same base-unit limit as calcSpec: edNum times unitFactor plus the other lines,
        // compared with canOrderNum. It applies only once the limit is known and overInventory
        // does not exempt the line.
        if (canOrderNum != null) {
            if (!DcOrderQtyUtils.overInventory(sheetType, "1", clonedDetailBean.isFresh)) {
                val sumNewQty = PriceNumberHelper.sumQty2(
                    PriceNumberHelper.mulQty(mulNum, clonedDetailBean.unitFactor),
                    PriceNumberHelper.getQty2(getListAllQty())
                )
                if (sumNewQty > PriceNumberHelper.getQty2(canOrderNum())) {
                    showToast("不能超过最大可订数量！")
                    return Observable.just(false)
                }
            }
        }

        // When inserting a YuYun line that has a spec, it is rejected if the list already holds
        // the same item, barcode and unitFactor under a different psSpecNo.
        if (ErpVersionType.isYuYun()) {
            if (CommonUtils.isNotEmpty(clonedDetailBean.psSpecNo)) {
                var details: List<DetailBean>? = null
                if (list != null) {
                    details = list!!
                        .filter {
                            (it.itemId == clonedDetailBean.itemId && it.itemSubno == clonedDetailBean.itemSubno && it.unitFactor == clonedDetailBean.unitFactor) && (it.psSpecNo != clonedDetailBean.psSpecNo)
                        }
                }
                //检测商品 和 单位 一致的条件下 不能有两个 规格的
                if (details != null && details.size > 0 && insert) {
                    showToast("要货同一商品只能有一种规格!")
                    return Observable.just(false)
                }
            }
        }

        // getPsSpec supplies the step that the quantity must be a multiple of. The clone receives
        // name, quantity, pieces and memo only after checkQty passes, and mCall then gets both the
        // clone and currentBean.
        return getPsSpec(clonedDetailBean.psSpec)
            .doOnSubscribe { addDispose(it) }
            .flatMap { psSpec ->
                if (!deliveryGetPriceHelper.checkQty(sheetType, psSpec, binding.edNum.text.toString().trim())) {
                    showToast("数量必须是" + PriceNumberHelper.displayQty(psSpec) + "的倍数")
                    Observable.just(false)
                } else {
                    clonedDetailBean.itemName = binding.tvName.text.toString().trim()
                    clonedDetailBean.acturalQty = binding.edNum.text.toString().trim()
                    clonedDetailBean.pcs = PriceNumberHelper.getQty(binding.edPiece.text.toString().trim())
                    clonedDetailBean.memo = binding.etMemo.text.toString()
                    mCall?.onCall(clonedDetailBean, currentBean)
                    Observable.just(true)
                }
            }
    }

    /**
     * For YuShang the step is the clone's psSize, then the local item's psSize, and finally
     * psSpec. For example, an empty clone psSize with an item psSize of "6" gives 6. Other
     * versions always use psSpec.
     */
    private fun getPsSpec(psSpec: Double): Observable<Double> {
        if (ErpVersionType.isYuShang()) {
            if (!TextUtils.isEmpty(clonedDetailBean!!.psSize)) {
                return Observable.just(CommonUtils.toDouble(clonedDetailBean!!.psSize))
            }
            return Observable.just(getPsSpecByItem(psSpec))
        }
        return Observable.just(psSpec)
    }

    private fun getPsSpecByItem(psSpec: Double): Double {
        val item = ItemHelper.getItem(clonedDetailBean!!.itemId)
        return if (item == null || TextUtils.isEmpty(item.psSize)) {
            psSpec
        } else CommonUtils.toDouble(item.psSize)
    }

    override fun putTop(): Boolean {
        return CartPrefs.screenOrientation
    }

    /**
     * etNumWatch and etPieceWatch hold the watcher added on focus so it can be removed on blur or
     * before a new one is created. numTextWatcher is created once in initDetail.
     */
    var etNumWatch: TextWatcher? = null
    var etPieceWatch: TextWatcher? = null
    var numTextWatcher: NumTextWatcher? = null

    /**
     * Prices locally from the clone, using the edNum quantity plus qty from other lines. For
     * example, edNum 4 plus 8 prices at quantity 12. The result is a price and its flag.
     */
    private fun getYunFanDeliveryPricing(qty: Double): Pair<Double, String> {
        if (deliveryPriceDispose == null || deliveryPriceDispose!!.isDisposed) {
            deliveryPriceDispose?.dispose()
            deliveryPriceDispose = null
        }
        val mulNum = PriceNumberHelper.getQty2(binding.edNum.text.toString().trim()) + qty
        val deliveryPrice = YunFanFactory.getDeliveryPrice(clonedDetailBean!!, CommonUtils.toStrippedPlainString(mulNum))
        return Pair(CommonUtils.toDouble(deliveryPrice.first), deliveryPrice.second)
    }

    /**
     * The price is computed from clonedDetailBean at currentDetailBean's acturalQty plus qty, then
     * written into currentDetailBean as price and flag.
     */
    private fun setYunFanDeliveryPrice(currentDetailBean: DetailBean, qty: Double) {
        val mulNum = CommonUtils.add2(
            CommonUtils.toDouble(
                currentDetailBean.acturalQty
            ),
            qty
        )

        val deliveryPrice = YunFanFactory.getDeliveryPrice(clonedDetailBean!!, CommonUtils.toStrippedPlainString(mulNum))
        val priceStr = deliveryPrice.first
        val priceFlag = deliveryPrice.second
        currentDetailBean.acturalPrice = PriceNumberHelper.getPrice(priceStr)
        currentDetailBean.deliveryPriceFlag = priceFlag
    }

    /**
     * Fetches the delivery price for the barcode, item and spec. For YunFan the result is loaded
     * into detail and priced locally, and the returned pair uses the edNum-based quantity. Other
     * versions copy the raw price and flag into detail, clear the special-offer and
     * minimum-quantity fields, and return the price with an empty flag.
     */
    private fun getDeliveryPrice(barcode: String, detail: DetailBean, qty: Double): Observable<Pair<Double, String>> {
        return DeliveryPriceDataSource.getYunFanDeliveryPriceNew(
            "YH", shopBranchId, deliveryCenterBranchId, barcode,
            detail.itemId, detail.psSpecNo
        )
            .map { deliveryPrice ->
                if (ErpVersionType.isYunFan()) {
                    YunFanFactory.setupDeliveryPrice(detail, deliveryPrice)
                    setYunFanDeliveryPrice(detail, qty)
                } else {
                    detail.acturalPrice = PriceNumberHelper.getPrice(deliveryPrice.DeliveryPrice)
                    detail.yunfanDeliveryPrice = deliveryPrice.DeliveryPrice
                    detail.deliveryNormalFlag = deliveryPrice.DeliveryPriceFlag
                    detail.deliverySpecialOffer = ""
                    detail.minDeliveryQty = ""
                }

                if (ErpVersionType.isYunFan()) {
                    getYunFanDeliveryPricing(qty)
                } else {
                    Pair(PriceNumberHelper.getPrice2(deliveryPrice.DeliveryPrice), "")
                }
            }
    }

    /**
     * YuYun always uses the network price, and YunFan uses it only when yunRePricing is set,
     * otherwise its local pricing. Any other version asks deliveryGetPriceHelper at edNum plus
     * originalQty and returns an empty flag. The network routes update clonedDetailBean inside the
     * map step, before any subscriber runs.
     */
    fun getItemDeliveryPrice(
        itemId: String,
        unitNo: String,
        barcode: String,
        unitFactor: Double,
        originalQty: Double,
        yunRePricing: Boolean
    ): Observable<Pair<Double, String>> {
        return if (ErpVersionType.isYuYun()) {
            getDeliveryPrice(barcode, clonedDetailBean!!, originalQty)
        } else if (ErpVersionType.isYunFan() && yunRePricing) {
            getDeliveryPrice(barcode, clonedDetailBean!!, originalQty)
        } else if (ErpVersionType.isYunFan()) {
            Observable.just(getYunFanDeliveryPricing(originalQty))
        } else {
            Observable.just(Pair(deliveryGetPriceHelper.getDeliveryPrice(
                itemId, barcode,
                unitNo,
                unitFactor,
                PriceNumberHelper.getQty2(binding.edNum.text.toString().trim()) + originalQty, deliveryCenterBranchId, shopBranchId, shopPriceClass
            ), ""))
        }
    }
}
