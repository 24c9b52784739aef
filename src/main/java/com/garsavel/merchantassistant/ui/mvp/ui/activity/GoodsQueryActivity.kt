/*
 * Shows one product's details for the current shop. A product can be picked by scanning, from the
 * search screen, or from a StockBean passed in the intent; getInfo then fills goodsInfoReq and
 * promotionReq and asks the presenter to load it. The presenter's LiveData drive the screen:
 * goodsInfo is rendered by backInfo and setData, and promotionList fills the promotion list. The
 * recent sales and recent purchase sections load lazily on their first expand, and
 * resetRecentSalesAndPurchase clears them whenever another product is chosen. A market price panel
 * queries a big-data service with a province and a shop type kept in preferences and mirrored in
 * selectedCode and selectedType; bottom dialogs change both, save the choice and query again.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityGoodsQueryBinding
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.request.GoodsInfoReq
import com.garsavel.merchantassistant.net.request.PromotionReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.net.response.GoodsInfoBean
import com.garsavel.merchantassistant.net.response.PromotionResp
import com.garsavel.merchantassistant.net.response.StockBean
import com.garsavel.merchantassistant.net.service.BigDataService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.BigDataSign
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.PromotionAdp
import com.garsavel.merchantassistant.ui.adapter.RecentPurchaseAdapter
import com.garsavel.merchantassistant.ui.dialog.BaseBottomDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter
import com.garsavel.merchantassistant.ui.mvvm.entity.BaseBigDataResp
import com.garsavel.merchantassistant.ui.mvvm.entity.BigDataRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.DigitizationRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.DigitizationResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.ItemPriceInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.ProvinceInfo
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.GridSpacingItemDecoration
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GetLocationUtil
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import com.garsavel.merchantassistant.util.ktExpand.trimIsEmpty
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.uber.autodispose.autoDispose
import app.util.CommonUtils
import app.config.AppSettings
import app.defaults.AppHelper
import com.amap.api.location.AMapLocation
import logging.AppLog
import prefs.SpHelper

@UIPath("main-goods_query")
class GoodsQueryActivity : Hilt_GoodsQueryActivity() {

    companion object {
        /**
         * Arrow icons indexed by state. Index 0 is shown while a section is expanded and index 1
         * while it is collapsed, so each toggle below picks arrows[if (isExpand) 1 else 0] after
         * flipping the visibility.
         */
        private val arrows = intArrayOf(R.mipmap.ic_arrow_bottom_gray, R.mipmap.img_arrow_right)
        /**
         * Shop type names in display order. The id saved for a type is its position plus one, so
         * the first entry is saved as "1" and the sixth as "6".
         */
        private val shopTypeList = arrayListOf<String>()
        /**
         * Descriptions parallel to shopTypeList and read by the same adapter position, so both
         * lists must keep the same length and order.
         */
        private val shopTypeDesc = arrayListOf<String>()

        init {
            shopTypeList.add("大卖场")
            shopTypeList.add("大型超市")
            shopTypeList.add("小型超市")
            shopTypeList.add("便利店")
            shopTypeList.add("食杂店")
            shopTypeList.add("专卖店")

            shopTypeDesc.add("不小于6000平米，大众化衣、食、日用品齐全，可一次性购齐")
            shopTypeDesc.add("1000 - 6000平米，经营生鲜食品、包装食品和日用品")
            shopTypeDesc.add("1000平米以下，经营包装食品、生鲜食品和日用品")
            shopTypeDesc.add("200平米以下，以即食食品、日用小百货为主")
            shopTypeDesc.add("100平以下，以香烟、饮料、酒、休闲食品为主")
            shopTypeDesc.add("以销售某一类别或某一品牌系列为主")
        }
    }

    /**
     * Set as the first step of initData. Every other method reaches views through it, so none of
     * them may run before initData.
     */
    lateinit var mBinding: ActivityGoodsQueryBinding
    /**
     * Activity-scoped ViewModel that loads goods info, promotions, recent sales and recent
     * purchases and exposes them as LiveData, observed in initData and the init helpers.
     */
    private val mPresenter by viewModels<GoodsQueryPresenter>()
    private lateinit var mScanGoodsView: ScanGoodsView
    /**
     * Last goods info delivered by the presenter. It starts empty, so the itemId checks in the
     * click handlers block expanding and printing until a product has loaded.
     */
    private var goodsInfoBean = GoodsInfoBean()
    /**
     * Reused for every lookup. Its Barcode also feeds the market price queries, so it must first
     * be filled by getInfo or by the intent path in initData.
     */
    private val goodsInfoReq = GoodsInfoReq()
    private val promotionReq = PromotionReq()
    private val promotionAdp = PromotionAdp(arrayListOf())
    private val recentPurchaseAdapter = RecentPurchaseAdapter()
    /**
     * Chain run by getInfo before a product is loaded; a true result from interceptor(...) drops
     * the selection.
     */
    private lateinit var arrayInterceptor: IArrayInterceptor<DetailBean>
    /**
     * Province code currently chosen. It is compared with each row of the province dialog to
     * highlight it, and an empty value makes getLocation try to locate the device first.
     */
    private var selectedCode = AppSettings.getProvinceCode()
    /**
     * Shop type id ("1" to "6"). It is compared with adapter position plus one in the shop type
     * dialog and passed as retailFormatId by setProvince and the shop type dialog.
     */
    private var selectedType = SpHelper.getInstance("").preferences.getString("PREF_SHOP_TYPE_ID", "")

    /**
     * Registers one ItemClsInterceptor(true) on a DetailBean ArrayInterceptor. It must run before
     * any getInfo call, which initData ensures by calling it before initScanView and
     * setOnClickListener.
     */
    private fun initGoodsInterceptor() {
        arrayInterceptor = ArrayInterceptor<DetailBean>().apply {
            registerInterceptor(ItemClsInterceptor(true))
        }
    }

    /**
     * Called from initData and again from onResume, so the province and shop type labels are
     * re-read from preferences whenever the screen returns; empty values leave the layout's
     * existing text.
     */
    private fun initMarketAnalysis() {
        val province: String? = SpHelper.getInstance("").preferences.getString("PREF_PROVINCE", "")
        val shopType: String? = SpHelper.getInstance("").preferences.getString("PREF_SHOP_TYPE", "")

        if (province?.isNotEmpty() == true) {
            mBinding.layoutMarket.tvLocation.text = province
        }

        if (shopType?.isNotEmpty() == true) {
            mBinding.layoutMarket.tvShopType.text = shopType
        }
        mBinding.layoutMarket.tvLocation.setOnClickListener { getLocation() }
        mBinding.layoutMarket.tvShopType.setOnClickListener { showShopTypeList() }
        // Toggles the market price panel for the loaded product; with no barcode yet, the tap does
        // nothing.
        mBinding.layoutMarket.tvMarketAnalysis.setOnClickListener {
            if (TextUtils.isEmpty(goodsInfoReq.Barcode)) {
                return@setOnClickListener
            }
            // A missing province or shop type only raises a toast here. refreshItemPrice still
            // toggles the panel, and it skips the request itself when either value is empty.
            if (TextUtils.isEmpty(SpHelper.getInstance("").preferences.getString("PREF_PROVINCE", ""))
                || TextUtils.isEmpty(SpHelper.getInstance("").preferences.getString("PREF_SHOP_TYPE", ""))
            ) {
                showToast("请先设置省份和业态")
            }
            refreshItemPrice()
        }

    }

    private fun initPromotionAdapter() {
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).run {
            supportsChangeAnimations = false
        }
        mBinding.rvList.setHasFixedSize(true)
        // The list sits inside the outer scroll view, so nested scrolling is disabled and the
        // whole page scrolls as one.
        mBinding.rvList.isNestedScrollingEnabled = false
        mBinding.rvList.adapter = promotionAdp
    }

    private fun initRecentPurchaseAdapter() {
        mBinding.clRecentPurchase.setOnClickListener {
            // Expanding is only possible once a product with a non-empty itemId has loaded.
            if (goodsInfoBean.itemId != null && goodsInfoBean.itemId.isNotEmpty()) {
                // isExpand is the state before the tap: a visible list collapses and a hidden one
                // expands.
                val isExpand = mBinding.rvRecentPurchase.visibility == View.VISIBLE
                mBinding.rvRecentPurchase.visibility = if (isExpand) View.GONE else View.VISIBLE
                mBinding.ivRecentPurchase.setImageResource(arrows[if (isExpand) 1 else 0])
                // Loads only while the LiveData holds null, so later toggles reuse the data;
                // resetRecentSalesAndPurchase sets it back to null for the next product.
                if (mPresenter.recentPurchaseData.value == null) {
                    mPresenter.loadRecentPurchase(
                        goodsInfoBean.itemId,
                        goodsInfoBean.barcode, AppHelper.getShopCode()
                    )
                }
            }
        }
        mPresenter.recentPurchaseData
            .observe(this@GoodsQueryActivity) { getReportItemSaleResponseDATA1s ->
                if (getReportItemSaleResponseDATA1s == null) {
                    return@observe
                }
                recentPurchaseAdapter.setNewData(getReportItemSaleResponseDATA1s)
                mBinding.rvRecentPurchase.isNestedScrollingEnabled = false
                mBinding.rvRecentPurchase.setHasFixedSize(true)
                mBinding.rvRecentPurchase.adapter = recentPurchaseAdapter
            }
    }

    private fun initRecentSalesAdapter() {
        mBinding.clRecentSales.setOnClickListener {
            if (goodsInfoBean.itemId != null && goodsInfoBean.itemId.isNotEmpty()) {
                val isExpand = mBinding.groupRecentSales.visibility == View.VISIBLE
                mBinding.groupRecentSales.visibility = if (isExpand) View.GONE else View.VISIBLE
                mBinding.ivRecentSales.setImageResource(arrows[if (isExpand) 1 else 0])
                if (mPresenter.recentSalesData.value == null) {
                    mPresenter.loadRecentSales(
                        goodsInfoBean.itemId,
                        goodsInfoBean.barcode, AppHelper.getShopCode()
                    )
                }
            }
        }

        // For YuYun the four-week row is relabelled "上    月：", while its value still comes from
        // Last4WeekSaleQty.
        if (ErpVersionType.isYuYun()) {
            mBinding.tvLastFourWeekSalesHint.text = "上    月："
        }

        mPresenter.recentSalesData
            .observe(this) { getReportItemSaleResponseDATA1: GetReportItemSaleResponseDATA1? ->
                if (getReportItemSaleResponseDATA1 == null) {
                    return@observe
                }
                // The title carries the sales unit, for example UnitNo "箱" gives "近期销量(箱)".
                mBinding.tvRecentSales.text = "近期销量(" + getReportItemSaleResponseDATA1.UnitNo + ")"
                mBinding.tvYesterdaySales.text = getReportItemSaleResponseDATA1.YesterdaySaleQty.round2Zero()
                mBinding.tvLastWeekSales.text = getReportItemSaleResponseDATA1.LastWeekSaleQty.round2Zero()
                mBinding.tvLastFourWeekSales.text = getReportItemSaleResponseDATA1.Last4WeekSaleQty.round2Zero()
                mBinding.tvCurWeekSales.text = getReportItemSaleResponseDATA1.WeekSaleQty.round2Zero()
                mBinding.tvLastTwoWeekSales.text = getReportItemSaleResponseDATA1.Last2WeekSaleQty.round2Zero()
                mBinding.tvDWS.text = getReportItemSaleResponseDATA1.FewDaysSaleQty.round2Zero()
                // A SaleDays value that parses to 0.0 is shown as "-", so the stock line then ends
                // "预计还可销售-天" instead of a number of days.
                val saleDays = if (CommonUtils.parseDoubleSafe(getReportItemSaleResponseDATA1.SaleDays) == 0.0) "-" else getReportItemSaleResponseDATA1.SaleDays.round2Zero()
                // Joins stock quantity, unit and remaining sale days into one sentence for
                // tvCurStockQty.
                val stockQty = StringBuilder()
                    .append("当前库存")
                    .append(getReportItemSaleResponseDATA1.StockQty.round2Zero())
                    .append(getReportItemSaleResponseDATA1.UnitNo)
                    .append("，预计还可销售")
                    .append(saleDays)
                    .append("天")
                    .toString()
                mBinding.tvCurStockQty.text = stockQty
            }
    }

    private fun initScanView() {
        // mScanGoodsView receives key events from onKeyDown. beforeSearch clears the sales and
        // purchase sections before a scanned code is looked up, and onResult shows the found
        // item's name and loads it through getInfo.
        mScanGoodsView = object : ScanGoodsView(this@GoodsQueryActivity) {
            override fun onResult(records: DetailBean) {
                mBinding.layoutGoodsQuery.tvGoods.text = records.itemName
                getInfo(records)
            }

            override fun beforeSearch(barcode: String) {
                resetRecentSalesAndPurchase()
            }
        }
    }

    override fun initData() {
        // The binding must be inflated and set as the content view first, because every later step
        // reads views from mBinding.
        mBinding = ActivityGoodsQueryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        subscribeShowLoading(mPresenter.showDialog)
        mBinding.top.tvTitle.text = "商品查询"
        mBinding.rvList.isFocusable = false

        // 进货价
        mBinding.clRecentPurchase.visibility =
            if (mPresenter.haveCheckPurchasePrice()) View.VISIBLE else View.GONE

        // Franchise branches hide the purchase price and gross margin together with their labels.
        val isBranchFranchise = mPresenter.branchIsFranchise()
        mBinding.tvV3.visibility = if (isBranchFranchise) View.GONE else View.VISIBLE
        mBinding.tvPurchasePrice.visibility = if (isBranchFranchise) View.GONE else View.VISIBLE
        mBinding.tvV11.visibility = if (isBranchFranchise) View.GONE else View.VISIBLE
        mBinding.tvGrossProfitMargin.visibility = if (isBranchFranchise) View.GONE else View.VISIBLE


        // back is the view grant for OrderKind.KUCUNCHAXUN. Without it all stock quantity views
        // below are hidden, and WaXiaoOrZhiHaiJing builds also hide tvStockQtys with its label.
        var back = GrantUtils.getInstance()
            .checkOrderView(OrderKind.KUCUNCHAXUN.orderName)
        mBinding.tvV9.visibility =
            if (ErpVersionType.isWaXiaoOrZhiHaiJing() || !back) View.GONE else View.VISIBLE
        mBinding.tvStockQtys.visibility =
            if (ErpVersionType.isWaXiaoOrZhiHaiJing() || !back) View.GONE else View.VISIBLE
        mBinding.tvV10.visibility =  if (back) View.VISIBLE else View.GONE
        mBinding.tvStockQty.visibility =  if (back) View.VISIBLE else View.GONE

        // The extra stock group appears only in ZhiHaiJingOrYunJing builds that also hold that
        // grant.
        mBinding.groupStockViews.visibility =
            if (ErpVersionType.isZhiHaiJingOrYunJing() && back) View.VISIBLE else View.GONE

        // The interceptor must exist before any selection reaches getInfo; the listeners and scan
        // view set up next can trigger one.
        initGoodsInterceptor()
        setOnClickListener()
        initPromotionAdapter()
        initRecentSalesAdapter()
        initRecentPurchaseAdapter()
        initMarketAnalysis()
        initScanView()
        // Observers are attached before the intent lookup below so that its result is rendered.
        mPresenter.goodsInfo.observe(this) { backInfo(it!!) }
        mPresenter.promotionList.observe(this) { backPromotion(it!!) }
        // A StockBean passed under "itemid" opens the screen on that product at once. Goods info
        // uses the bean's own branchId, while promotions use the current shop code.
        if (intent.getSerializableExtra("itemid") != null) {
            val bean = intent.getSerializableExtra("itemid") as StockBean
            promotionReq.ItemId = bean.itemId
            promotionReq.OperId = io.reactivex.exceptions.UserSession.getOperId()
            promotionReq.BranchId = AppHelper.getShopCode()

            goodsInfoReq.ItemId = bean.itemId
            goodsInfoReq.Barcode = bean.barcode
            goodsInfoReq.BranchId = bean.branchId
            mPresenter.getInfo(goodsInfoReq, promotionReq)
        }
    }

    /**
     * Callback from the search screen. It clears the old product's sections before loading the new
     * one, as beforeSearch does for scans.
     */
    private fun onGoodsSelected(r: DetailBean) {
        mBinding.layoutGoodsQuery.tvGoods.text = r.itemName
        resetRecentSalesAndPurchase()
        getInfo(r)
    }

    /**
     * Fetches the market price for a barcode. The preference checks only confirm that a shop type
     * id and a province code are saved; the request itself uses the arguments passed in.
     */
    private fun getItemPrice(provinceId: String, shopTypeId: String, barCode: String) {

        val shopType = SpHelper.getInstance("").preferences.getString("PREF_SHOP_TYPE_ID", "")

        if (shopType == null || shopType.isEmpty()) {
            showToast("请选择业态")
            return
        }

        val province = AppSettings.getProvinceCode()
        if (province == null || province.isEmpty()) {
            showToast("请选择省份")
            return
        }
        // The same timestamp is signed and sent, so both values in the request match.
        val timestamp = System.currentTimeMillis()

        val params = HashMap<String, String>()
        params["provinceId"] = provinceId
        params["retailFormatId"] = shopTypeId
        params["barCode"] = barCode
        // Query name and parameters, with the extra arguments 1 and 50.
        val bigDataReq = BigDataRequest("dwt-item-price-show", params, 1, 50)
        BigDataService.create().getItemPriceShow(
            BigDataSign.getSign(timestamp),
            timestamp,
            BigDataService.BIG_DATA_DOMAIN,
            bigDataReq
        ).compose(RxNetUtils.ioMain()).autoDispose(CommonUtils.getAutoDisposeScope(this))
            .subscribe(
                ProgressSubscriber(
                    this,
                    false,
                    false,
                    object : AbstractOnNextListener<BaseBigDataResp<ItemPriceInfo>>() {
                        override fun onNext(response: BaseBigDataResp<ItemPriceInfo>) {
                            // statusCode 0 means success, and only the first record is shown. An
                            // empty list leaves the panel as it was, and any other status shows
                            // the service message.
                            if (response.statusCode == 0) {
                                if (response.data.isNotEmpty()) {
                                    mBinding.layoutMarket.clContent.visibility = View.VISIBLE
                                    mBinding.layoutMarket.setPrice(response.data[0])
                                    // The 200 ms delay lets the filled panel lay out before the
                                    // page scrolls to the bottom.
                                    mBinding.scrollView.postDelayed({ mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }, 200)
                                }
                            } else {
                                showToast(response.message)
                            }
                        }
                    })
            )
    }

    /**
     * 展开或收起行情价格，展开时按已保存的省份和业态查询
     */
    private fun refreshItemPrice() {
        // State before the tap: an open panel closes and a closed one opens.
        val isExpand = mBinding.layoutMarket.clContent.visibility == View.VISIBLE
        mBinding.layoutMarket.clContent.visibility = if (isExpand) View.GONE else View.VISIBLE
        mBinding.layoutMarket.imgArrowRight.setImageResource(arrows[if (isExpand) 1 else 0])
        // Every toggle clears the prices with an empty ItemPriceInfo, so a reopened panel never
        // shows another product's values while loading.
        mBinding.layoutMarket.setPrice(ItemPriceInfo())
        // Queries only when opening with a known barcode, and only if both a province code and a
        // shop type id are saved.
        if (!isExpand && !TextUtils.isEmpty(goodsInfoReq.Barcode)) {
            // post runs the scroll after the layout pass that makes the panel visible.
            mBinding.scrollView.post { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
            val provinceCode = AppSettings.getProvinceCode()
            val shopTypeId = SpHelper.getInstance("").preferences.getString("PREF_SHOP_TYPE_ID", "")
            if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(shopTypeId)) {
                getItemPrice(provinceCode!!, shopTypeId!!, goodsInfoReq.Barcode)
            }
        }
    }

    /**
     * @param address 详细地址
     */
    private fun getProvinceList(address: String?) {
        val timestamp = System.currentTimeMillis()

        // Fetches the full province list; a status other than 0 shows the service message instead
        // of the dialog.
        val bigDataReq = BigDataRequest("dwt-province")
        BigDataService.create().getProvince(
            BigDataSign.getSign(timestamp),
            timestamp,
            BigDataService.BIG_DATA_DOMAIN,
            bigDataReq
        ).compose(RxNetUtils.ioMain()).autoDispose(CommonUtils.getAutoDisposeScope(this))
            .subscribe(
                ProgressSubscriber(
                    this,
                    false,
                    false,
                    object : AbstractOnNextListener<BaseBigDataResp<ProvinceInfo>>() {
                        override fun onNext(response: BaseBigDataResp<ProvinceInfo>) {
                            if (response.statusCode == 0) {
                                // The address is passed through so the dialog can preselect the
                                // province it names.
                                showSelectPovinceDialog(address, response)
                            } else {
                                showToast(response.message)
                            }
                        }
                    })
            )
    }

    private fun getLocation() {
        // Local copy of the field so that the null and empty check smart-casts.
        val selectedCode = this.selectedCode
        // With no province chosen, asks for coarse location to find the current province. Every
        // outcome ends in getProvinceList, and the address is passed only when a location arrives.
        if (selectedCode == null || selectedCode.isEmpty()) {
            //获取定位权限
            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // Creating the GetLocationUtil subclass is the only call made here; onLocation
                    // or onError then continues the flow.
                    object : GetLocationUtil(activity) {
                        override fun onLocation(location: AMapLocation) {
                            val address = location.address
                            getProvinceList(address)
                        }

                        override fun onError() {
                            getProvinceList(null)
                        }
                    }
                }

                override fun onDenied() {
                    getProvinceList(null)
                }
            }).request()
        } else {
            // With a province already chosen, opens the list without an address and refreshes the
            // label from preferences.
            getProvinceList(null)
            mBinding.layoutMarket.tvLocation.text =
                SpHelper.getInstance("").preferences.getString("PREF_PROVINCE", "")
        }
    }

    /**
     * Runs before each new product. Setting both LiveData values to null makes the next expand tap
     * fetch again, and the observers skip null, so the views are cleared here by hand and both
     * sections are collapsed with the right-pointing arrow.
     */
    private fun resetRecentSalesAndPurchase() {
        //for recent sales
        mPresenter.recentSalesData.value = null
        mBinding.tvRecentSales.text = "近期销量"
        mBinding.tvYesterdaySales.text = ""
        mBinding.tvLastWeekSales.text = ""
        mBinding.tvLastFourWeekSales.text = ""
        mBinding.tvCurWeekSales.text = ""
        mBinding.tvLastTwoWeekSales.text = ""
        mBinding.tvDWS.text = ""

        mBinding.tvCurStockQty.text = ""

        mBinding.groupRecentSales.visibility = View.GONE
        mBinding.ivRecentSales.setImageResource(arrows[1])

        //for recent purchase
        mPresenter.recentPurchaseData.value = null
        recentPurchaseAdapter.setNewData(arrayListOf())
        mBinding.rvRecentPurchase.visibility = View.GONE
        mBinding.ivRecentPurchase.setImageResource(arrows[1])
    }

    public override fun onResume() {
        super.onResume()
        initMarketAnalysis()
    }

    /**
     * Each key event goes to mScanGoodsView first and then to the default handling, so keys such
     * as back keep working.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    private fun setOnClickListener() {
        mBinding.top.ivBack.click { finish() }

        //搜索view
        mBinding.layoutGoodsQuery.tvGoods.click {
            // The search screen gets the shop code and an order kind: PICIPANDIAN for YuYun
            // builds, SHANG_PIN_CHA_XUN otherwise.
            val params = SearchItemAty.Params()
            params.setBranchNo(AppHelper.getShopCode())
            if (ErpVersionType.isYuYun()) {
                params.setOrderKind(OrderKind.PICIPANDIAN)
            } else {
                params.setOrderKind(OrderKind.SHANG_PIN_CHA_XUN)
            }
            SearchItemAty.startActivityForSearchGoods(this@GoodsQueryActivity, params) { bean ->
                onGoodsSelected(bean)
            }
        }

        mBinding.tvPrint.click {
            //打印商品标签
            if (CommonUtils.isNotBlank(goodsInfoBean.itemId)) {
                val selectedData: ArrayList<DetailBean> = arrayListOf()
                DetailBean().run {
                    itemName = goodsInfoBean.itemName
                    itemId = goodsInfoBean.itemId
                    unitNo = goodsInfoBean.unitNo
                    itemSubno = goodsInfoBean.barcode
                    selectedData.add(this)
                }
                LabelPrintActivity.startActivity(this@GoodsQueryActivity,
                    LabelPrintActivity.Builder().setGoods(selectedData)
                )
            }
        }
    }

    /**
     * Shared entry for scanned and searched items; a null bean or an intercepted one is ignored.
     * Otherwise both requests get the item id and current shop code, the presenter loads them, and
     * the market panel closes because its prices belong to the previous barcode.
     */
    private fun getInfo(detailBean: DetailBean?) {

        if (detailBean == null || arrayInterceptor.interceptor(detailBean)) return

        promotionReq.ItemId = detailBean.itemId
        promotionReq.OperId = io.reactivex.exceptions.UserSession.getOperId()
        promotionReq.BranchId = AppHelper.getShopCode()

        goodsInfoReq.ItemId = detailBean.itemId
        // itemSubno serves as the barcode, which later market price queries read from
        // goodsInfoReq.
        goodsInfoReq.Barcode = detailBean.itemSubno
        goodsInfoReq.BranchId = AppHelper.getShopCode()

        mPresenter.getInfo(goodsInfoReq, promotionReq)
        mBinding.layoutMarket.clContent.visibility = View.GONE
        mBinding.layoutMarket.imgArrowRight.setImageResource(arrows[1])
    }

    /**
     * Target of the goodsInfo observer. The bean is stored before rendering because setData and
     * the click handlers read goodsInfoBean.
     */
    private fun backInfo(records: GoodsInfoBean) {
        this.goodsInfoBean = records
        setData()
    }

    private fun backPromotion(promotionResps: List<PromotionResp>) {
        promotionAdp.setNewData(promotionResps)
        promotionAdp.notifyDataSetChanged()
    }

    /**
     * Renders goodsInfoBean, with prices at two decimals and several quantities at four.
     */
    private fun setData() {
        // Printing is enabled once a product with an itemId arrives; nothing here disables it
        // again.
        if (CommonUtils.isNotBlank(goodsInfoBean.itemId)) {
            mBinding.tvPrint.isEnabled = true
        }
        mBinding.tvName.text = goodsInfoBean.itemName
        mBinding.tvRetailPrice.text = CommonUtils.formatDecimal(FilterBean.stringToDouble(goodsInfoBean.salePrice), 2)
        mBinding.tvUnit.text = "/" + goodsInfoBean.unitNo
        mBinding.tvVipPrice.text = CommonUtils.formatDecimal(FilterBean.stringToDouble(goodsInfoBean.vipPrice), 2)

        // 进货价显示控制
        if (mPresenter.haveCheckPurchasePrice()) {
            // Gross margin is (salePrice − purchasePrice) / salePrice to four decimals, shown as a
            // percentage. For example, sale "10" and purchase "7.5" give 2.5 / 10 = 0.2500, which
            // becomes 25 with two decimals and a "%". If either price is empty, the margin text
            // keeps its previous value.
            if (!TextUtils.isEmpty(goodsInfoBean.salePrice) && !TextUtils.isEmpty(goodsInfoBean.purchasePrice)) {
                val sale = CommonUtils.subtractStrings(goodsInfoBean.salePrice, goodsInfoBean.purchasePrice)
                val price = CommonUtils.divideWithScale(sale, CommonUtils.parseDoubleSafe(goodsInfoBean.salePrice), 4)
                val rateFormatString = CommonUtils.formatDecimal(price * 100, 2)
                mBinding.tvGrossProfitMargin.text = "$rateFormatString%"
            }
            mBinding.tvPurchasePrice.text = CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(goodsInfoBean.purchasePrice))
            mBinding.tvSupName.text = goodsInfoBean.supName
        } else {
            // Without the purchase price check, margin, purchase price and supplier all show "--".
            mBinding.tvGrossProfitMargin.text = "--"
            mBinding.tvPurchasePrice.text = "--"
            mBinding.tvSupName.text = "--"
        }

        // pfPrice 显示受操作权限控制
        if (GrantUtils.getInstance().checkOperGrant(5)) {
            // pfPrice is shown only when checkOperGrant(5) passes; otherwise the field reads "--".
            mBinding.tvSalesPrice.text = CommonUtils.formatDecimal(FilterBean.stringToDouble(goodsInfoBean.pfPrice), 2)
        } else {
            mBinding.tvSalesPrice.text = "--"
        }

        mBinding.tvId.text = goodsInfoBean.itemId
        mBinding.tvSubno.text = goodsInfoBean.barcode
        mBinding.tvLocation.text = goodsInfoBean.shelfNo
        mBinding.tvStockQty.text = goodsInfoBean.stockQty.round4Zero()
        mBinding.tvStockQtys.text = goodsInfoBean.stockQtys.round4Zero()
        mBinding.tvSaleStockQty.text = CommonUtils.formatFourDecimals(CommonUtils.parseDoubleSafe(goodsInfoBean.saleStockQty))
        mBinding.tvWaitStockQty.text = CommonUtils.formatFourDecimals(CommonUtils.parseDoubleSafe(goodsInfoBean.waitStockQty))
        mBinding.tvClass.text = goodsInfoBean.itemClsName
        mBinding.tvSpecification.text = goodsInfoBean.itemSize

        // The state label appears only when the state is non-blank after trimming, and it shows
        // the erpTrim form.
        var state = trimIsEmpty(goodsInfoBean.state)
        if (!state) {
            mBinding.tvGoodsState.visibility = View.VISIBLE
            mBinding.tvGoodsState.text = goodsInfoBean.state.erpTrim()
        } else {
            mBinding.tvGoodsState.visibility = View.GONE
        }
        // The delivery price row appears whenever a value exists, but without the delivery price
        // grant the amount is masked as "--".
        if (!trimIsEmpty(goodsInfoBean.deliveryPrice)) {
            mBinding.tvDeliveryPriceTips.visibility = View.VISIBLE
            mBinding.tvDeliveryPrice.visibility = View.VISIBLE
            mBinding.tvDeliveryPrice.text =
                if (GrantUtils.getInstance().checkDeliveryPriceGrant()) CommonUtils.formatFourDecimals(CommonUtils.parseDoubleSafe(goodsInfoBean.deliveryPrice)) else "--"
        } else {
            mBinding.tvDeliveryPriceTips.visibility = View.GONE
            mBinding.tvDeliveryPrice.visibility = View.GONE
        }

        // 备注显示控制
        val tmpMemo = goodsInfoBean.memo?.trim()
        // The memo is trimmed first, so a memo of only spaces hides the row; otherwise it is
        // prefixed with "备注：".
        mBinding.tvMemo.visibility = if (tmpMemo.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (mBinding.tvMemo.visibility == View.VISIBLE) {
            mBinding.tvMemo.text = "备注：" + tmpMemo
        }

        loadGoodsImg(goodsInfoBean.itemId)
    }

    private fun loadGoodsImg(itemId: String) {
        // Only WaXiao or ZhiHaiJingOrYunJing builds show an image. The URL comes from the local
        // Item record for itemId, and an empty URL hides the view.
        if (ErpVersionType.isWaXiao() || ErpVersionType.isZhiHaiJingOrYunJing()) {
            if (itemId.isNullOrEmpty()) return

            val item: Item = ItemHelper.getItem(itemId)!!
            val imgUrl = item.itemPicUrl
            if (!TextUtils.isEmpty(imgUrl)) {
                mBinding.imgGoods.visibility = View.VISIBLE
                GlideUtils.loadImg(activity, imgUrl, mBinding.imgGoods)
            } else {
                mBinding.imgGoods.visibility = View.GONE
            }
        } else {
            mBinding.imgGoods.visibility = View.GONE
        }
    }

    /**
     * Opens the province picker. With an address, every province whose name occurs in it is saved
     * through setProvince before the list is built; that sets selectedCode, so the row opens
     * highlighted, and it also starts a price query.
     */
    private fun showSelectPovinceDialog(address: String?, response: BaseBigDataResp<ProvinceInfo>) {
        val fm = BaseBottomDialog(activity, "选择省份")
        if (address != null && address.isNotEmpty()) {
            for (i in response.data) {
                if (address.contains(i.province_name)) {
                    //当前定位的省份跟API返回数据匹配
                    setProvince(i)
                }
            }
        }
        fm.show()
        fm.recyclerView.layoutManager = LinearLayoutManager(activity)
        fm.recyclerView.adapter = object : BaseQuickAdapter<ProvinceInfo, BaseViewHolder>(
            R.layout.item_province, response.data
        ) {
            override fun convert(helper: BaseViewHolder, item: ProvinceInfo) {
                // The selected row uses the theme's main colour and shows img_take; other rows use
                // the default text colour and hide it.
                if (selectedCode == item.province_code) {
                    val col = ThemeUtil.getCustomBackground(
                        this@GoodsQueryActivity,
                        R.attr.theme_main_color
                    ) as Int
                    helper.setTextColor(R.id.tv_province, col)
                    helper.setGone(R.id.img_take, true)
                } else {
                    helper.setTextColor(R.id.tv_province, getKMColor(R.color.textColor1))
                    helper.setGone(R.id.img_take, false)
                }
                helper.setText(R.id.tv_province, item.province_name)
            }
        }.apply {
            // A tap closes the dialog and saves the province through setProvince, which updates
            // selectedCode and queries the price again.
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    notifyDataSetChanged()
                    fm.dismiss()
                    val item = response.data[position]
                    //保存
                    setProvince(item)
                }
        }
        fm.recyclerView.addItemDecoration(DividerItemDecoration(activity, 1))
    }

    /**
     * 设置省份相关信息
     * @param provinceInfo: ProvinceInfo
     */
    private fun setProvince(provinceInfo: ProvinceInfo) {
        // Saves both name and code so onResume and getLocation can restore the label. selectedCode
        // then drives the highlight, and the price query uses the current selectedType and
        // barcode, subject to getItemPrice's own preference checks.
        SpHelper.getInstance("").put("PREF_PROVINCE", provinceInfo.province_name)
        SpHelper.getInstance("").put("PREF_PROVINCE_CODE", provinceInfo.province_code)
        mBinding.layoutMarket.tvLocation.text = provinceInfo.province_name
        selectedCode = provinceInfo.province_code
        getItemPrice(provinceInfo.province_code, selectedType, goodsInfoReq.Barcode)
    }

    /**
     * 展示业态信息
     */
    private fun showShopTypeList() {
        // Two-column grid of shop types. The row at position p is highlighted when selectedType
        // equals p + 1; for example, selectedType "4" highlights 便利店.
        val fm = BaseBottomDialog(activity, "选择业态")
        fm.show()
        fm.recyclerView.layoutManager = GridLayoutManager(activity, 2)

        fm.recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_shop_type, shopTypeList
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                if (selectedType == (helper.layoutPosition + 1).toString()) {
                    helper.setBackgroundRes(R.id.cl_index, R.drawable.shape_bg_blue)
                    helper.setTextColor(R.id.tv_shop_type, getKMColor(R.color.white))
                    helper.setTextColor(R.id.tv_shop_desc, getKMColor(R.color.white))
                } else {
                    helper.setBackgroundRes(R.id.cl_index, R.drawable.shape_bg_gray)
                    helper.setTextColor(R.id.tv_shop_type, getKMColor(R.color.color_3))
                    helper.setTextColor(R.id.tv_shop_desc, getKMColor(R.color.color_3))
                }
                helper.setText(R.id.tv_shop_type, item)
                helper.setText(R.id.tv_shop_desc, shopTypeDesc[helper.layoutPosition])
            }
        }.apply {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    notifyDataSetChanged()
                    fm.dismiss()
                    // A tap saves id position + 1 with its name, sends that id to the server, then
                    // queries prices with the saved province code. For example, the third tile
                    // saves "3" for 小型超市.
                    val item = shopTypeList[position]
                    //保存
                    setShopType((position + 1).toString(), item)
                    //同步业态到服务端
                    updateShopType(position + 1)
                    getItemPrice(AppSettings.getProvinceCode(), selectedType, goodsInfoReq.Barcode)
                }
        }
        fm.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 12.px, true))
    }

    /**
     * 设置业态信息
     * @param id String
     * @param name String
     */
    private fun setShopType(id: String, name: String) {
        // Writes name and id to preferences and to selectedType, so the dialog highlight and later
        // price queries use the new type.
        SpHelper.getInstance("").put("PREF_SHOP_TYPE", name)
        SpHelper.getInstance("").put("PREF_SHOP_TYPE_ID", id)
        mBinding.layoutMarket.tvShopType.text = name
        selectedType = id
    }

    /**
     * 修改业态
     *
     * @param id
     */
    private fun updateShopType(id: Int) {
        // Sends the numeric shop type id to the modifyRetailFormatId endpoint. The result is only
        // logged, with code 0 as success, and the screen is not changed either way.
        val digitizationRequest = DigitizationRequest(id)
        BigDataService.create().updateShopType(
            "${BigDataService.DIGITIZATION_DOMAIN}/api/shop/modifyRetailFormatId",
            digitizationRequest
        )
            .compose(RxNetUtils.ioMain()).autoDispose(CommonUtils.getAutoDisposeScope(this))
            .subscribe(
                ProgressSubscriber(
                    activity,
                    false,
                    false,
                    object : AbstractOnNextListener<DigitizationResponse>() {
                        override fun onNext(response: DigitizationResponse) {
                            if (response.code == 0) {
                                AppLog.log("设置成功业态成功")
                            } else {
                                AppLog.log("设置成功业态失败：" + response.msg)
                            }
                        }
                    })
            )
    }
}
