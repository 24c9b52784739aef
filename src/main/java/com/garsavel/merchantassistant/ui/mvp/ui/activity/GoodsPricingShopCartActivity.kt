/*
 * Lets the user browse goods by category, pick goods into a pricing cart with prices for every
 * unit, and return that cart to the caller. initData reads the Param extra, builds one shared
 * ShopCartReq, the category and detail adapters and the interceptor chains, then loads the first
 * page of the first big category. Category clicks reset paging and reload; load-more sends
 * pageIndex. A searched or tapped item passes the interceptors, gets prices (remote for YunFan,
 * local otherwise), keeps cart prices, and is merged into shopCartBeans on dialog confirm. Both
 * adapters get the cart after each change, and OK returns it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.databinding.ActivityGoodsPricingShopCartBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.request.GoodPricingReq
import com.garsavel.merchantassistant.net.request.GoodPricingResp
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.GoodsPriceShopCartDetailAdapter
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter
import com.garsavel.merchantassistant.ui.dialog.GoodsPricingAddDialog
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptorWithDialog
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleForDialogInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import app.util.CommonUtils
import com.uber.autodispose.AutoDispose
import java.io.Serializable

/**
 * initData does all setup; every other method relies on the lateinit fields it assigns, so none of
 * them may run before it.
 */
@AndroidEntryPoint
class GoodsPricingShopCartActivity : Hilt_GoodsPricingShopCartActivity() {
    /**
     * Launch options from the "param" extra; branch, sheetType, branchInfoList, shopCartBeans and
     * isFreshPricing are read throughout the screen.
     */
    private lateinit var param: Param
    private lateinit var mBinding: ActivityGoodsPricingShopCartBinding
    private lateinit var mPresenter: GoodsPricingShopCartPresenter
    /**
     * Initial backing list for the detail adapter; later pages replace or extend the adapter's
     * data through setNewData and addData.
     */
    private val detailBeans: MutableList<DetailBean> = ArrayList()
    private lateinit var shopCartDetailAdapter: GoodsPriceShopCartDetailAdapter
    /**
     * The cart being edited, shared by both adapters through setCarList. The dialog's btnOk
     * replaces or appends rows, delect removes rows, and the OK button returns the list.
     */
    private var shopCartBeans: MutableList<DetailBean>? = null
    /**
     * One request object mutated in place for every list query; only Itemcls and PageIndex change
     * after initData sets PageSize, BillType and BranchNo.
     */
    private lateinit var shopCartReq: ShopCartReq
    private lateinit var itemBigClsAdapter: ItemBigClsAdapter
    private lateinit var smallClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>
    /**
     * Runs over every fetched page, first or more, before the rows are normalised and shown.
     */
    private lateinit var itemInterceptor: IArrayInterceptor<DetailBean>
    private var itemCls: List<ItemCls>? = ArrayList()
    private var smallItemCls: List<ItemCls>? = ArrayList()
    private val itemClsHepler = ItemClsHepler()
    /**
     * Next page number for load-more. Each category change resets it to 1, and each received page
     * adds 1. A first page therefore leaves it at 2, and the next load-more sends page 2.
     */
    private var pageIndex = 1
    /**
     * Selected small-class position, or -1 for none. The row adapter and the popup adapter both
     * read it to pick the highlight colour.
     */
    private var smallClassIndex = -1
    /**
     * A page shorter than this ends load-more; it must match the PageSize of 15 set on
     * shopCartReq.
     */
    private val pageSize = 15
    /**
     * Created on first use in showMorePopupWindow and reused afterwards.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Created on first popup show; later shows only swap its data.
     */
    private var popupSmallClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>? = null
    private lateinit var goodsPricingState: GoodsPricingState
    /**
     * Chain whose interceptors can reject an item outright; a true result stops invokeItemClick.
     */
    private lateinit var arrayInterceptorWithToast: IArrayInterceptor<DetailBean>
    /**
     * Chain that reports its decision asynchronously through a Boolean callback.
     */
    private lateinit var arrayInterceptorWithDialog: ArrayInterceptorWithDialog<DetailBean>
    /**
     * Order matters. The big-class adapter must exist before initShopCartDetailAdapter, which
     * calls its setCarList. The interceptors must exist before the first page arrives, since
     * getShopCart runs itemInterceptor.
     */
    override fun initData() {
        mBinding = ActivityGoodsPricingShopCartBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Obtains the activity-scoped ViewModel through the viewModels delegate.
        mPresenter = viewModels<GoodsPricingShopCartPresenter>().value
        subscribeShowLoading(mPresenter.showDialog)
        val bundle = this.intent.extras
        if (bundle != null) {
            // Falls back to an empty Param when the extra is missing or null.
            param = bundle.getSerializable("param") as Param? ?: Param.newBuilder().build()
            // Defaults to an empty list so the many shopCartBeans!! reads find a list.
            shopCartBeans =  param.shopCartBeans
                ?: ArrayList()
        }
        // Chosen by the fresh-pricing flag and handed to every GoodsPricingAddDialog.
        goodsPricingState = mPresenter.getGoodsPricingState(param.isFreshPricing)
        // PageSize 15 here matches pageSize, which getShopCart and getMoreShopCart use to detect
        // the last page.
        shopCartReq = ShopCartReq().apply {
            PageSize = 15
            BillType = param.sheetType
            BranchNo = param.branch
        }

        // 初始化分类列表
        itemCls = itemClsHepler.itemCls
        initBigClsAdapter()
        if (!itemCls.isNullOrEmpty()) {
            // The first big category is the default selection, so its sub-categories fill the
            // small-class row.
            smallItemCls = itemCls!![0].subItemCls
        }
        initSmallClsAdapter()
        // 设置商品明细布局
        initShopCartDetailAdapter()

        // 根据参数初始化
        initInterceptor()

        // With no categories no request is made, and the goods list stays empty.
        if (!itemCls.isNullOrEmpty()) {
            shopCartReq.Itemcls = itemCls!![0].itemClsNo
            shopCartReq.PageIndex = 1
            shopCartReq.OperId = UserSession.currentOperId()
            // AutoDispose ties the subscription to this activity's lifecycle scope.
            mPresenter.getShopCart(shopCartReq, param.isFreshPricing)
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
                .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity,
                    object : AbstractOnNextListener<List<DetailBean>>() {
                        override fun onError(e: Throwable) {
                            adpLoadMoreFail(e.message)
                        }

                        override fun onNext(detailBeans: List<DetailBean>) {
                            getShopCart(detailBeans)
                        }
                    }))
        }
        initOnClick()
    }

    /**
     * Builds the three interceptor chains from Param. The list chain and the toast chain both end
     * with DefaultItemLifeCycleInterceptor for the sheet type, with false and true as its third
     * argument.
     */
    private fun initInterceptor() {
        itemInterceptor = ArrayInterceptor<DetailBean>().apply {
            registerInterceptor(
                DefaultItemLifeCycleInterceptor(
                    this@GoodsPricingShopCartActivity,
                    param.sheetType,
                    false
                )
            )
        }
        arrayInterceptorWithToast = ArrayInterceptor<DetailBean>().apply {
            // The template check is registered only when a branch is set.
            if (CommonUtils.isNotBlank(param.branch)) {
                registerInterceptor(TemplateInterceptor(true, param.branch))
            }
            registerInterceptor(ItemClsInterceptor(true))
            registerInterceptor(
                DefaultItemLifeCycleInterceptor(
                    this@GoodsPricingShopCartActivity,
                    param.sheetType,
                    true
                )
            )
        }
        arrayInterceptorWithDialog = ArrayInterceptorWithDialog<DetailBean>(this).apply {
            registerInterceptor(
                DefaultItemLifeCycleForDialogInterceptor(
                    param.sheetType
                )
            )
        }
    }

    /**
     * Handles an item chosen in search. Steps run in order: barcode substitution, toast
     * interceptors, fresh check, dialog interceptors, then the price request and dialog. Any
     * earlier step can stop the later ones.
     */
    private fun invokeItemClick(bean: DetailBean) {
        // For ZhiHaiJing-or-YunJing ERP versions the main barcode replaces the sub-number before
        // any check, so later matching by sub-number uses it.
        if (ErpVersionType.isZhiHaiJingOrYunJing() && !TextUtils.isEmpty(bean.getItemMainBarcode())) {
            bean.setItemSubno(bean.getItemMainBarcode());
        }
        // 提示型的拦截器检查
        if (arrayInterceptorWithToast.interceptor(bean)) {
            return
        }
        // In fresh-pricing mode non-fresh goods are rejected with a toast naming the item and its
        // sub-number.
        if (param.isFreshPricing && !DetailBeanHelper.isFresh(bean)) {
            showToast(bean.getItemName() + "[" + bean.getItemSubno() + "]不是生鲜商品");
            return
        }
        // 显示型的拦截器检查
        arrayInterceptorWithDialog.interceptor(bean) {
            // Only a true callback continues. addOrUpdateDetail is asynchronous, so the refresh
            // below pushes the cart as it is now; btnOk refreshes again after merging.
            if (it) {
                addOrUpdateDetail(bean)
                // 确定修改
                shopCartDetailAdapter.setCarList(shopCartBeans!!)
                itemBigClsAdapter.setCarList(shopCartBeans!!)
            }
        }
    }

    /**
     * Vertical big-category list. A click selects the row, reloads page 1 of that category, and
     * rebuilds the small-class row from its sub-categories.
     */
    private fun initBigClsAdapter() {
        itemBigClsAdapter = ItemBigClsAdapter(itemCls ?: ArrayList(), shopCartBeans!!).apply {
            setOnItemClickListener { _, _, position ->
                if (ButtonUtils.isShortFastClick()) {
                    return@setOnItemClickListener
                }
                try {
                    setSelectPos(position)
                    val no = itemCls!![position].itemClsNo
                    // Resets paging before the request so the next load-more after this page asks
                    // for page 2.
                    pageIndex = 1
                    shopCartReq.Itemcls = no
                    shopCartReq.PageIndex = 1
                    mPresenter.getShopCart(shopCartReq, param.isFreshPricing)
                        .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
                        .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity,
                            object : AbstractOnNextListener<List<DetailBean>>() {
                                override fun onError(e: Throwable) {
                                    adpLoadMoreFail(e.message)
                                }

                                override fun onNext(detailBeans: List<DetailBean>) {
                                    getShopCart(detailBeans)
                                }
                            }))
                    // Clears the small-class selection and hides the row when the new category has
                    // no sub-categories.
                    smallItemCls = itemCls!![position].subItemCls
                    smallClassIndex = -1
                    smallClassAdapter.setNewData(smallItemCls)
                    mBinding.clSmallClass.visibility =
                        if (!smallItemCls.isNullOrEmpty()) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mBinding.rvClass.layoutManager = LinearLayoutManager(this)
        (mBinding.rvClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvClass.adapter = itemBigClsAdapter

    }

    /**
     * Shared error handler for every list request: marks load-more as failed and shows a toast
     * with vibration.
     */
    fun adpLoadMoreFail(message: String?) {
        shopCartDetailAdapter.loadMoreFail()
        showToastWithVibrator(message)
    }

    /**
     * Replaces the list with a first page. A null list shows the empty placeholder and ends
     * load-more; an empty list also shows the placeholder.
     */
    fun getShopCart(detailBeans: List<DetailBean?>?) {
        if (detailBeans != null) {
            val size = detailBeans.size
            // Interceptors see the raw rows before the normalisation below.
            itemInterceptor.interceptor(detailBeans)
            // For every row, item id, unit and barcode go through CommonUtils.trimNullToEmpty, and
            // the supplier number and name are copied into the master supplier fields.
            for (i in detailBeans.indices) {
                detailBeans[i]!!.setItemId(CommonUtils.trimNullToEmpty(detailBeans[i]!!.getItemId()))
                detailBeans[i]!!.setUnitNo(CommonUtils.trimNullToEmpty(detailBeans[i]!!.getUnitNo()))
                detailBeans[i]!!.setItemBarcode(CommonUtils.trimNullToEmpty(detailBeans[i]!!.getItemBarcode()))
                detailBeans[i]!!.setMasterSupNo(detailBeans[i]!!.supNo)
                detailBeans[i]!!.setMasterSupName(detailBeans[i]!!.supName)
            }
            // With pageSize 15, a page of 15 rows keeps load-more open, and a page of 9 ends it.
            if (size < pageSize) {
                shopCartDetailAdapter.loadMoreEnd()
            } else {
                shopCartDetailAdapter.loadMoreComplete()
            }
            shopCartDetailAdapter.setNewData(detailBeans)
            // Re-pushes the cart so the category list matches the newly shown rows.
            itemBigClsAdapter.setCarList(shopCartBeans!!)
            if (detailBeans.isEmpty()) {
                // Both placeholder views are switched on only when the image is hidden.
                if (mBinding.ivView1.visibility == View.GONE) {
                    mBinding.ivView1.visibility = View.VISIBLE
                    mBinding.tvNoList.visibility = View.VISIBLE
                }
            } else {
                mBinding.ivView1.visibility = View.GONE
                mBinding.tvNoList.visibility = View.GONE
            }
            pageIndex++
        } else {
            if (mBinding.ivView1.visibility == View.GONE) {
                mBinding.ivView1.visibility = View.VISIBLE
                mBinding.tvNoList.visibility = View.VISIBLE
            }
            shopCartDetailAdapter.loadMoreEnd()
            showToast("没有更多数据了")
        }
    }

    /**
     * Appends a load-more page, with the same interceptor pass, normalisation and end detection as
     * getShopCart. It leaves the placeholder views as they are.
     */
    fun getMoreShopCart(moreList: List<DetailBean?>?) {
        if (moreList != null) {
            val size = moreList.size
            itemInterceptor.interceptor(moreList)
            for (i in moreList.indices) {
                moreList[i]!!.setItemId(CommonUtils.trimNullToEmpty(moreList[i]!!.getItemId()))
                moreList[i]!!.setUnitNo(CommonUtils.trimNullToEmpty(moreList[i]!!.getUnitNo()))
                moreList[i]!!.setItemBarcode(CommonUtils.trimNullToEmpty(moreList[i]!!.getItemBarcode()))
                moreList[i]!!.setMasterSupNo(moreList[i]!!.supNo)
                moreList[i]!!.setMasterSupName(moreList[i]!!.supName)
            }
            if (size < pageSize) {
                shopCartDetailAdapter.loadMoreEnd()
            } else {
                shopCartDetailAdapter.loadMoreComplete()
            }
            shopCartDetailAdapter.addData(moreList)
            pageIndex++
        } else {
            shopCartDetailAdapter.loadMoreEnd()
            showToast("没有更多数据了")
        }
    }

    /**
     * Shared by the search path and the detail adapter's addItem. It gets the item's units, prices
     * them, and on success opens the add dialog with the priced rows.
     */
    private fun addOrUpdateDetail(bean: DetailBean) {
        val itemUnits = mPresenter.getItemUnits(bean)
         // The request shows a progress dialog with the text "正在获取价格" while it runs.
         getPriceList(bean, itemUnits)
            .compose(RxNetUtils.ioMain())
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
            .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity, "正在获取价格", true, true,
                object : AbstractOnNextListener<List<DetailBean>>() {
                    override fun onNext(detailBeans: List<DetailBean>) {
                       showGoodsPricingAddDialog(detailBeans)
                    }
                }))
    }

    /**
     * Returns one priced row for the clicked item and one per matched unit. For YunFan the prices
     * come from getBranchPriceInfo; otherwise setPriceForDetailBeans looks them up locally.
     */
    private fun getPriceList(bean: DetailBean, itemUnits: List<ItemUnit>): Observable<List<DetailBean>> {
        return if (ErpVersionType.isYunFan()) {
            val pricingReq = getGoodPricingReq(itemUnits, bean)
            // Inside the map, each price row is matched first to the clicked bean by sub-number
            // and item code, then to the first unit with the same pair. Rows that match neither
            // are dropped.
            YunFanService.create().getBranchPriceInfo(pricingReq).compose(RxNetUtils.ioToIoMap()).map {
                // A missing response, or one whose count differs from the barcodes sent, throws
                // inside map. The error then reaches the subscriber's onError.
                if (it == null || it.size != pricingReq.Barcodes.size) {
                    throw Exception("取价异常!")
                }
                val detailBeans: MutableList<DetailBean> =
                    ArrayList()
                for (price in it) {
                    if (TextUtils.equals(
                            bean.getItemSubno(),
                            price!!.itemSubno
                        ) && TextUtils.equals(
                            bean.getItemId(),
                            price.itemCode
                        )
                    ) {
                        //主商品的价格
                        bean.setOldPurchasePrice(price.purchasePrice)
                        bean.setOldRetailPrice(price.retailPrice)
                        bean.setOldSalesPrice(price.salesPrice)
                        bean.setOldDeliveryPrice(price.deliveryPrice)
                        bean.setOldVipPrice(price.memberPrice)
                        bean.setOldVipPrice2(price.memberPrice2)
                        bean.setOldVipPrice3(price.memberPrice3)
                        // Old and new prices start equal, so the dialog opens showing unchanged
                        // prices.
                        bean.setNewPurchasePrice(price.purchasePrice)
                        bean.setNewRetailPrice(price.retailPrice)
                        bean.setNewSalesPrice(price.salesPrice)
                        bean.setNewDeliveryPrice(price.deliveryPrice)
                        bean.setNewVipPrice(price.memberPrice)
                        bean.setNewVipPrice2(price.memberPrice2)
                        bean.setNewVipPrice3(price.memberPrice3)
                        detailBeans.add(bean)
                    } else {
                        for (itemUnit in itemUnits) {
                            if (TextUtils.equals(
                                    itemUnit.getItemSubno(),
                                    price.itemSubno
                                ) && TextUtils.equals(
                                    itemUnit.getItemId(),
                                    price.itemCode
                                )
                            ) {
                                //其他使用单位的价格
                                detailBeans.add(
                                    getDetailBean(
                                        bean.getItemId(),
                                        bean.getItemName(),
                                        bean.getItemClsId(),
                                        price,
                                        itemUnit
                                    )
                                )
                                // Only the first matching unit produces a row for each price.
                                break
                            }
                        }
                    }
                }
                // Cart rows with the same item id and sub-number override the fetched prices, so
                // prices already edited in the cart are kept.
                dealSameItemPrice(detailBeans, getSameDetailList(bean))
                detailBeans
            }
        } else {
            // setPriceForDetailBeans runs on the calling thread when getPriceList is called,
            // before just wraps its result; the scheduler compose only affects the emission.
            Observable.just(setPriceForDetailBeans(bean, itemUnits)).compose(RxNetUtils.rxSchedulerHelper())
        }
    }

    /**
     * Builds parallel lists, with item ids going into barcodes. The clicked bean comes first, and
     * each unit is added only if its sub-number is new. Example: bean (A, S1) with units (A, S1),
     * (B, S2), (B, S2) gives subNos [S1, S2] and barcodes [A, B].
     */
    private fun getGoodPricingReq(itemUnits: List<ItemUnit>, bean: DetailBean): GoodPricingReq {
        val barcodes = ArrayList<String>()
        val subNos = ArrayList<String>()
        barcodes.add(bean.getItemId())
        subNos.add(bean.getItemSubno())
        for (itemUnit in itemUnits) {
            if (!subNos.contains(itemUnit.getItemSubno())) {
                subNos.add(itemUnit.getItemSubno())
                barcodes.add(itemUnit.getItemId())
            }
        }
        var branch: ArrayList<String>? = null
        val branchInfoList = param.branchInfoList
        // Branch stays null when there is no branch list or its only entry has branchId "-1";
        // otherwise every branch id is sent.
        if (branchInfoList != null && !(branchInfoList.size == 1 && "-1" == branchInfoList[0].branchId)) {
            branch = ArrayList()
            for (branchBean in branchInfoList) {
                branch.add(branchBean.branchId)
            }
        }
        // The fourth argument "PA" is passed as is on every request.
        return GoodPricingReq(branch, subNos, barcodes, "PA")
    }

    /**
     * Collects cart rows with the same item id, whatever their sub-number; dealSameItemPrice then
     * narrows the match by sub-number.
     */
    private fun getSameDetailList(bean: DetailBean): List<DetailBean> {
        return ArrayList<DetailBean>().apply {
            for (i in shopCartBeans!!.indices) {
                if (bean.getItemId() == shopCartBeans!![i].getItemId()) {
                    this.add(shopCartBeans!![i])
                }
            }
        }
    }

    /**
     * 获取商品及其所有使用单位的明细，购物车中没有此商品时先为其取价
     *
     * @param bean         点击的条目
     * @return List<DetailBean>
     */
    private fun getDetailUnit(itemUnits: List<ItemUnit>, bean: DetailBean): List<DetailBean> {
        val list: MutableList<DetailBean> = ArrayList()
        var inShopCart = false
        // The cart check trims both item id and sub-number before comparing.
        for (bean2 in shopCartBeans!!) {
            if (bean.getItemId().trim() == bean2.getItemId().trim() && bean.getItemSubno().trim()
                    .equals(bean2.getItemSubno().trim())
            ) {
                // 购物车已经有此商品
                inShopCart = true
                break
            }
        }
        // Only an item not yet in the cart is priced here; a cart item keeps its current prices
        // until dealSameItemPrice copies the cart's values.
        if (!inShopCart) {
            // 购物车没有
            val basePriceGet = BasePriceGet()
            val priceNew = basePriceGet.getPurchasePriceByBranch(
                bean.getItemId(),
                bean.getItemSubno(),
                bean.getUnitNo(),
                param.branch
            )
            // 原价
            bean.setOldPurchasePrice(priceNew.getPurchasePrice())
            bean.setOldRetailPrice(priceNew.getRetailPrice())
            bean.setOldSalesPrice(priceNew.getSalesPrice())
            bean.setOldDeliveryPrice(priceNew.getDeliveryPrice())
            bean.setOldVipPrice(priceNew.getVipPrice())
            bean.setOldVipPrice2(priceNew.getVipPrice2())
            bean.setOldVipPrice3(priceNew.getVipPrice3())
            // 现价
            bean.setNewPurchasePrice(priceNew.getPurchasePrice())
            bean.setNewRetailPrice(priceNew.getRetailPrice())
            bean.setNewSalesPrice(priceNew.getSalesPrice())
            bean.setNewDeliveryPrice(priceNew.getDeliveryPrice())
            bean.setNewVipPrice(priceNew.getVipPrice())
            bean.setNewVipPrice2(priceNew.getVipPrice2())
            bean.setNewVipPrice3(priceNew.getVipPrice3())
        }
        list.add(bean)
        // 获取当前商品的使用单位
        for (i in itemUnits.indices) {
            val itemBean = DetailBean()
            itemBean.setItemId(bean.getItemId())
            // Uses the unit's own name when it is not blank, otherwise the clicked item's name.
            itemBean.setItemName(
                if (CommonUtils.isNotBlank(itemUnits[i].itemName)
                ) itemUnits[i].itemName else bean.getItemName()
            )
            itemBean.setItemSubno(itemUnits[i].itemSubno)
            itemBean.setUnitNo(itemUnits[i].unitNo)
            itemBean.setUnitFactor(itemUnits[i].unitFactor)
            itemBean.setItemClsId(bean.getItemClsId())
            val basePriceGet = BasePriceGet()
            val priceNew = basePriceGet.getPurchasePriceByBranch(
                itemUnits[i].itemId,
                itemUnits[i].itemSubno,
                itemUnits[i].unitNo,
                param.branch
            )
            // 原价
            itemBean.setOldPurchasePrice(priceNew.getPurchasePrice())
            itemBean.setOldRetailPrice(priceNew.getRetailPrice())
            itemBean.setOldSalesPrice(priceNew.getSalesPrice())
            itemBean.setOldDeliveryPrice(priceNew.getDeliveryPrice())
            itemBean.setOldVipPrice(priceNew.getVipPrice())
            itemBean.setOldVipPrice2(priceNew.getVipPrice2())
            itemBean.setOldVipPrice3(priceNew.getVipPrice3())
            // 现价
            itemBean.setNewPurchasePrice(priceNew.getPurchasePrice())
            itemBean.setNewRetailPrice(priceNew.getRetailPrice())
            itemBean.setNewSalesPrice(priceNew.getSalesPrice())
            itemBean.setNewDeliveryPrice(priceNew.getDeliveryPrice())
            itemBean.setNewVipPrice(priceNew.getVipPrice())
            itemBean.setNewVipPrice2(priceNew.getVipPrice2())
            itemBean.setNewVipPrice3(priceNew.getVipPrice3())
            list.add(itemBean)
        }
        return list
    }

    /**
     * 填充普通商品的所有使用单位并设置价格
     */
    private fun setPriceForDetailBeans(bean: DetailBean, itemUnits: List<ItemUnit>): List<DetailBean> {
        // Cart rows are gathered before pricing, and dealSameItemPrice then overwrites the local
        // prices of any row whose id and sub-number appear in the cart.
        val detailBeans = getSameDetailList(bean)
        val priceDetailBeanList = getDetailUnit(itemUnits, bean)
        dealSameItemPrice(priceDetailBeanList, detailBeans)
        return priceDetailBeanList
    }

    /**
     * dealSameItemPrice
     * 购物车中已有相同商品编号和条码的明细时，沿用其价格
     */
    private fun dealSameItemPrice(
        priceDetailBeanList: List<DetailBean>,
        detailBeans: List<DetailBean>
    ) {
        // For each priced row, the first cart row with the same item id and sub-number supplies
        // all fourteen prices, seven old and seven new.
        for (bean in priceDetailBeanList) {
            for (j in detailBeans.indices) {
                if (bean.getItemId() == detailBeans[j].getItemId() && bean.getItemSubno() == detailBeans[j].getItemSubno()) {
                    // 原价
                    bean.setOldPurchasePrice(detailBeans[j].getOldPurchasePrice())
                    bean.setOldRetailPrice(detailBeans[j].getOldRetailPrice())
                    bean.setOldSalesPrice(detailBeans[j].getOldSalesPrice())
                    bean.setOldDeliveryPrice(detailBeans[j].getOldDeliveryPrice())
                    bean.setOldVipPrice(detailBeans[j].getOldVipPrice())
                    bean.setOldVipPrice2(detailBeans[j].getOldVipPrice2())
                    bean.setOldVipPrice3(detailBeans[j].getOldVipPrice3())
                    // 现价
                    bean.setNewPurchasePrice(detailBeans[j].getNewPurchasePrice())
                    bean.setNewRetailPrice(detailBeans[j].getNewRetailPrice())
                    bean.setNewSalesPrice(detailBeans[j].getNewSalesPrice())
                    bean.setNewDeliveryPrice(detailBeans[j].getNewDeliveryPrice())
                    bean.setNewVipPrice(detailBeans[j].getNewVipPrice())
                    bean.setNewVipPrice2(detailBeans[j].getNewVipPrice2())
                    bean.setNewVipPrice3(detailBeans[j].getNewVipPrice3())
                    break
                }
            }
        }
    }

    /**
     * Opens the add dialog with the priced rows, the pricing state and the fresh flag. Confirming
     * merges into the cart; "more price" opens the pricing options screen.
     */
    private fun showGoodsPricingAddDialog(detailBeans: List<DetailBean>) {
        GoodsPricingAddDialog(this@GoodsPricingShopCartActivity, detailBeans, goodsPricingState,param.isFreshPricing)
            .setCallBack(object : GoodsPricingAddDialog.CallBack {
                // Rows already in the cart (same id and sub-number) replace the cart row in place
                // and are removed from the confirmed list; the rest are appended. Example: cart
                // [(A, S1)] with confirmed [(A, S1), (A, S2)] becomes [(A, S1 new), (A, S2)].
                override fun btnOk(detailBeans: MutableList<DetailBean>) {
                    val iterator = detailBeans.iterator()
                    while (iterator.hasNext()) {
                        val detailBeanTemp = iterator.next()
                        for (j in shopCartBeans!!.indices) {
                            if (detailBeanTemp.getItemId() == shopCartBeans!![j].getItemId() && detailBeanTemp.getItemSubno() == shopCartBeans!![j].getItemSubno()) {
                                shopCartBeans!![j] = detailBeanTemp
                                // 如果原list里面已经存在此商品，替换原商品并删除新添加的此商品
                                iterator.remove()
                                break
                            }
                        }
                    }
                    if (detailBeans.isNotEmpty()) {
                        shopCartBeans!!.addAll(detailBeans)
                    }
                    // 刷新列表
                    shopCartDetailAdapter.setCarList(shopCartBeans!!)
                    itemBigClsAdapter.setCarList(shopCartBeans!!)
                }

                override fun morePrice(dialog: GoodsPricingAddDialog) {
                     // 跳转至价格选择设置
                    startActivityForResult(Intent(this@GoodsPricingShopCartActivity,PricingOptionsSettingActivity::class.java)) {
                       // The dialog refreshes its list only when the result code is 500.
                       if(it.resultCode==500){
                           dialog.notifyAdp()
                       }
                    }
                }
            }).show()
    }

    /**
     * Horizontal sub-category row. It is visible only when smallItemCls has entries.
     */
    private fun initSmallClsAdapter() {
        mBinding.clSmallClass.visibility = if (!smallItemCls.isNullOrEmpty()) View.VISIBLE else View.GONE
        smallClassAdapter = object : BaseQuickAdapter<ItemCls, BaseViewHolder>(
            R.layout.small_class_item, smallItemCls
        ) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                helper.setText(R.id.tv_class, item.itemClsName)
                // The selected position takes the theme's main colour, and every other row takes
                // color_65.
                if (smallClassIndex == helper.adapterPosition) {
                    helper.setTextColor(
                        R.id.tv_class,
                        resources.getColor(
                            ThemeUtil.getThemeCustomResId(
                                mContext, R.attr.theme_main_color
                            )
                        )
                    )
                } else {
                    helper.setTextColor(R.id.tv_class, resources.getColor(R.color.color_65))
                }
            }
        }
        // A selection redraws the whole row for the highlight, resets paging and loads page 1 of
        // the chosen sub-category.
        smallClassAdapter.setOnItemClickListener { adapter, _, position ->
            smallClassIndex = position
            smallClassAdapter.notifyDataSetChanged()
            pageIndex = 1
            shopCartReq.PageIndex = 1
            shopCartReq.Itemcls = (adapter.getItem(position) as ItemCls?)!!.itemClsNo
            mPresenter.getShopCart(shopCartReq, param.isFreshPricing)
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
                .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity,
                    object : AbstractOnNextListener<List<DetailBean>>() {
                        override fun onError(e: Throwable) {
                            adpLoadMoreFail(e.message)
                        }

                        override fun onNext(detailBeans: List<DetailBean>) {
                            getShopCart(detailBeans)
                        }
                    }))
        }
        mBinding.rvSmallClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (mBinding.rvSmallClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvSmallClass.adapter = smallClassAdapter
    }

    private fun initShopCartDetailAdapter() {
        shopCartDetailAdapter =
            GoodsPriceShopCartDetailAdapter(
                detailBeans,
                object : GoodsPriceShopCartDetailAdapter.ChangedListener {
                    // A tap on a row's add action goes through the same price-and-dialog flow as a
                    // search result, without the interceptor checks.
                    override fun addItem(detailBean: DetailBean) {
                        addOrUpdateDetail(detailBean)
                    }

                    // Removes every cart row with the item id, so every unit of that item goes at
                    // once.
                    override fun delect(detailBean: DetailBean) {
                        val it = shopCartBeans!!.iterator()
                        while (it.hasNext()) {
                            val detailBean1 = it.next()
                            if (detailBean1.getItemId() == detailBean.getItemId()) {
                                it.remove()
                            }
                        }
                        shopCartDetailAdapter.setCarList(shopCartBeans!!)
                        itemBigClsAdapter.setCarList(shopCartBeans!!)
                    }
                })
        // First push of the cart into both adapters, so items passed in through Param show as
        // already selected.
        shopCartDetailAdapter.setCarList(shopCartBeans!!)
        itemBigClsAdapter.setCarList(shopCartBeans!!)
        shopCartDetailAdapter.setOnLoadMoreListener({
            // Sends the current pageIndex; getMoreShopCart appends the result and advances it.
            shopCartReq.PageIndex = pageIndex
            mPresenter.getMoreShopCart(shopCartReq, param.isFreshPricing)
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
                .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity,
                    object : AbstractOnNextListener<List<DetailBean>>() {
                        override fun onError(e: Throwable) {
                            adpLoadMoreFail(e.message)
                        }

                        override fun onNext(detailBeans: List<DetailBean>) {
                            getMoreShopCart(detailBeans)
                        }
                    }))
        }, mBinding.rvGoods)
        mBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        (mBinding.rvGoods.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvGoods.adapter = shopCartDetailAdapter

    }

    private fun initOnClick() {
        mBinding.tvOk.setOnClickListener {
            if (ButtonUtils.isShortFastClick()) {
                return@setOnClickListener
            }
            //提交订单
            val intent = Intent()
            // The cart goes back to the caller as a Serializable under "result" with RESULT_OK.
            intent.putExtra("result", shopCartBeans as Serializable?)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Search is limited to the Param branch and the default life-cycle filter, with supplier
        // checking on. YunFan also matches the fresh grade. The picked item goes to
        // invokeItemClick.
        mBinding.tvSearch.setOnClickListener {
            val params = SearchItemAty.Params()
            params.setBranchNo(param.branch)
            params.setLifeCycles(OrderKindGoodsLifeCycleHelper.DEFAULT_FILTER_LIFE_CYCLE_FLAG)
            params.setCheckSup(true)
            if (ErpVersionType.isYunFan()) {
                params.setMatchFreshGrade(true)
            }
            SearchItemAty.startActivityForSearchGoods(
                this@GoodsPricingShopCartActivity, params
            ) { invokeItemClick(it) }
        }
        mBinding.ivView2.setOnClickListener {
            // The popup drops under the small-class row and is as wide as the goods list.
            showMorePopupWindow(mBinding.rvSmallClass, mBinding.rvGoods.width)
        }
    }

    /**
     * Shows every sub-category of the current big category in a 3-column grid. The arrow icon
     * turns up on show and back down on dismiss.
     */
    private fun showMorePopupWindow(view: View, popupWidth: Int) {
        mBinding.ivView2.setImageResource(R.mipmap.up_jiantou)
        val contentView = LayoutInflater.from(this@GoodsPricingShopCartActivity)
            .inflate(R.layout.small_class_popup_window, null)
        // Size is fixed on first creation: the goods list's width and height at that moment.
        if (popupWindow == null) {
            popupWindow = PopupWindow(contentView)
            // A background drawable together with focusability lets the popup close on an outside
            // touch or Back, and that runs the dismiss listener.
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.setFocusable(true)
            popupWindow!!.setOnDismissListener {
                setBackgroundAlpha()
                mBinding.ivView2.setImageResource(R.mipmap.down_jiantou)
            }
            popupWindow!!.width = popupWidth
            popupWindow!!.height = mBinding.rvGoods.height
        }
        if (popupSmallClassAdapter == null) {
            popupSmallClassAdapter =
                object : BaseQuickAdapter<ItemCls, BaseViewHolder>(
                    R.layout.popup_window_small_class_item, smallItemCls
                ) {
                    override fun convert(helper: BaseViewHolder, item: ItemCls) {
                        helper.setText(R.id.tv_class, item.itemClsName)
                        if (smallClassIndex == helper.adapterPosition) {
                            helper.setTextColor(
                                R.id.tv_class,
                                resources.getColor(
                                    ThemeUtil.getThemeCustomResId(
                                        mContext,
                                        R.attr.theme_main_color
                                    )
                                )
                            )
                        } else {
                            helper.setTextColor(R.id.tv_class, resources.getColor(R.color.color_65))
                        }
                    }
                }
            // A popup pick updates both highlights, reloads page 1 of that sub-category, scrolls
            // the row to it, and closes the popup.
            popupSmallClassAdapter!!.setOnItemClickListener { adapter, _, position ->
                smallClassIndex = position
                smallClassAdapter.notifyDataSetChanged()
                popupSmallClassAdapter!!.notifyDataSetChanged()
                pageIndex = 1
                shopCartReq.PageIndex = 1
                shopCartReq.Itemcls = (adapter.getItem(position) as ItemCls?)!!.itemClsNo
                mPresenter.getShopCart(shopCartReq, param.isFreshPricing)
                    .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@GoodsPricingShopCartActivity)))
                    .subscribeWith(ProgressSubscriber(this@GoodsPricingShopCartActivity,
                        object : AbstractOnNextListener<List<DetailBean>>() {
                            override fun onError(e: Throwable) {
                                adpLoadMoreFail(e.message)
                            }

                            override fun onNext(detailBeans: List<DetailBean>) {
                                getShopCart(detailBeans)
                            }
                        }))
                mBinding.rvSmallClass.scrollToPosition(position)
                popupWindow!!.dismiss()
            }
        } else {
            popupSmallClassAdapter!!.setNewData(smallItemCls)
        }
        val rv = contentView.findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = popupSmallClassAdapter
        // Tapping this view closes the popup.
        val vView = contentView.findViewById<View>(R.id.v_view1)
        vView.setOnClickListener { popupWindow!!.dismiss() }
        // Shifts the popup up by 5dp; on a density of 2.0 that is -10 pixels.
        popupWindow!!.showAsDropDown(
            view,
            0,
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        )
        setBackgroundAlpha()
    }

    /**
     * Writes window alpha 1 back to the window attributes; both the show and the dismiss paths
     * call it.
     */
    private fun setBackgroundAlpha() {
        val lp = this.window.attributes
        lp.alpha = 1f
        this.window.attributes = lp
    }

    /**
     * Serializable launch options for this screen. The private constructor leaves the Builder as
     * the only way to create one.
     */
    class Param private constructor(
        var branchInfoList: List<BranchBean>? = null,
        var priceType: String? = null,
        var branch: String? = null,
        var deliveryCenter: String? = null,
        var customer: String? = null,
        var supNo: String? = null,
        var sheetType: String? = null,
        var shopCartBeans: MutableList<DetailBean>? = null,
        var isFreshPricing: Boolean
    ) : Serializable {
        companion object {
            /**
             * A fixed serialVersionUID keeps serialized instances readable as long as the fields
             * are compatible.
             */
            private const val serialVersionUID = -6709648748589322062L

            @JvmStatic
            fun newBuilder() = Builder()
        }

        /**
         * Each setter returns the same builder for chaining. Unset fields stay null, and
         * freshPricing defaults to false.
         */
        class Builder {
            private var branchInfoList: List<BranchBean>? = null
            private var priceType: String? = null
            private var branch: String? = null
            private var deliveryCenter: String? = null
            private var customer: String? = null
            private var supNo: String? = null
            private var sheetType: String? = null
            private var shopCartBeans: MutableList<DetailBean>? = null
            private var freshPricing = false
            fun branchInfoList(branchInfoList: List<BranchBean>?):Builder{
                return this.apply {
                    this.branchInfoList = branchInfoList
                }
            }
            fun priceType(priceType: String?):Builder{
                return this.apply {
                    this.priceType = priceType
                }
            }
            fun branch(branch: String?):Builder{
                return this.apply {
                    this.branch = branch
                }
            }
            fun deliveryCenter(deliveryCenter: String?):Builder{
                return this.apply {
                    this.deliveryCenter = deliveryCenter
                }
            }
            fun customer(customer: String?):Builder{
                return this.apply {
                    this.customer = customer
                }
            }
            fun supNo(supNo: String?):Builder{
                return this.apply {
                    this.supNo = supNo
                }
            }
            fun sheetType(sheetType: String?):Builder{
                return this.apply {
                    this.sheetType = sheetType
                }
            }
            fun shopCartBeans(shopCartBeans: MutableList<DetailBean>?):Builder{
                return this.apply {
                    this.shopCartBeans = shopCartBeans
                }
            }
            fun freshPricing(freshPricing: Boolean):Builder{
                return this.apply {
                    this.freshPricing = freshPricing
                }
            }
            fun build(): Param {
                return this.run {
                    Param (
                        branchInfoList =branchInfoList,
                        priceType = priceType,
                        branch = branch,
                        deliveryCenter = deliveryCenter,
                        customer = customer,
                        supNo = supNo,
                        sheetType = sheetType,
                        shopCartBeans = shopCartBeans,
                        isFreshPricing = freshPricing
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds a unit row from a remote price. It takes the clicked item's id and class, with
         * the unit's sub-number, unit number, factor and non-blank name; old and new prices both
         * come from the price row.
         */
        private fun getDetailBean(
            itemId: String?,
            itemName: String?,
            itemClsId: String?,
            price: GoodPricingResp,
            itemUnit2: ItemUnit
        ): DetailBean {
            val bean = DetailBean()
            bean.setItemId(itemId)
            bean.setItemName(
                if (CommonUtils.isNotBlank(itemUnit2.getItemName())
                ) itemUnit2.getItemName() else itemName
            )
            bean.setItemSubno(itemUnit2.getItemSubno())
            bean.setUnitNo(itemUnit2.getUnitNo())
            bean.setUnitFactor(itemUnit2.getUnitFactor())
            bean.setItemClsId(itemClsId)
            // 原价
            bean.setOldPurchasePrice(price.purchasePrice)
            bean.setOldRetailPrice(price.retailPrice)
            bean.setOldSalesPrice(price.salesPrice)
            bean.setOldDeliveryPrice(price.deliveryPrice)
            bean.setOldVipPrice(price.memberPrice)
            bean.setOldVipPrice2(price.memberPrice2)
            bean.setOldVipPrice3(price.memberPrice3)
            // 现价
            bean.setNewPurchasePrice(price.purchasePrice)
            bean.setNewRetailPrice(price.retailPrice)
            bean.setNewSalesPrice(price.salesPrice)
            bean.setNewDeliveryPrice(price.deliveryPrice)
            bean.setNewVipPrice(price.memberPrice)
            bean.setNewVipPrice2(price.memberPrice2)
            bean.setNewVipPrice3(price.memberPrice3)
            return bean
        }
    }
}
