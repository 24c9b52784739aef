/*
 * Collects search filters for one inventory discrepancy sheet (an item, a class, a brand, quantity
 * and amount values and two switches) and hands them back to the calling screen as a
 * GetInventoryDiscrepancyBean. initData inflates the layout, wires the click handlers and then
 * reads the sheet number and branch from the launching intent. Item, class and brand are each
 * picked in another screen whose result fills an id field and its label; an item is accepted only
 * after the interceptor checks pass. Tapping search builds the bean, returns it with RESULT_OK and
 * finishes.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.content.Intent
import android.os.Bundle
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.databinding.ActivityInventoryDiscrepancySerachBinding
import com.garsavel.merchantassistant.net.inventory.GetInventoryDiscrepancyBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemBrandActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.util.Callback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InventoryDiscrepancySearchActivity : Hilt_InventoryDiscrepancySearchActivity() {
    /**
     * Without this sheet number, toSearch returns early and the screen stays open with no result.
     */
    private var inventoryDiscrepancySheetNo: String? = null

    private val binding: ActivityInventoryDiscrepancySerachBinding by lazy {
        ActivityInventoryDiscrepancySerachBinding.inflate(layoutInflater)
    }

    /**
     * Ids picked in the sub-screens; each stays null, and is sent as null, until a selection is
     * made.
     */
    private var itemId: String? = null
    private var itemClsId: String? = null
    private var itemBrandId: String? = null
    private var discrepancyItemFlag = false
    private var lpFlag = false

    // 单据类型
    private val transNo get() = "PD"

    // 默认登岸机构机构，如果为某机构查询，则切换机构
    private var curBranchId: String? = AppHelper.getShopCode()

    // 商品列表跳转拦截器
    private val interceptorFactory = OrderEditInterceptorFactory<DetailBean>(this, transNo)

    private fun getSheetNo() {
        this.inventoryDiscrepancySheetNo =
            intent.getStringExtra("InventoryDiscrepancySheetNo")
        // This replaces the shop code default; if the launching intent has no such extra, the
        // value becomes null and the item search then starts without a branch.
        curBranchId = intent.getStringExtra("InventoryDiscrepancyBranchNo")
    }

    private fun initViewListener() {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        binding.titleBar.tvTitle.text = "搜索"
        binding.clItem.setOnClickListener {
            startItemActivityForResult()
        }
        binding.tvClsName.setOnClickListener {
            startItemClassActivityForResult()
        }
        binding.tvBrandName.setOnClickListener {
            startItemBrandActivityForResult()
        }
        binding.sbDiscrepancyItemFlag.setOnCheckedChangeListener { _, isChecked ->
            discrepancyItemFlag = isChecked
        }
        binding.sbLpFlag.setOnCheckedChangeListener { _, isChecked ->
            lpFlag = isChecked
        }
        binding.tvSearch.setOnClickListener {
            toSearch()
        }
    }
    // ---------------------------------商品选择-----------------------------------------------------

    private fun goodsIntercept(t: DetailBean) {
        // 添加跳转拦截器
        if (itemAddInterceptor(t)) {
            // 添加跳转弹窗拦截器
            itemAddInterceptorWithDialog(
                t,
                Callback { pass ->
                    if (pass) {
                        // Reached only when the plain interceptor returned true and the dialog
                        // interceptor's callback then passed true; otherwise the previous item
                        // selection is kept.
                        itemId = t.itemId
                        binding.tvItemName.text = t.itemName
                    }
                }
            )
        }
    }

    /**
     * Both item checks run through the factory built for sheet type PD.
     */
    private fun itemAddInterceptor(t: DetailBean): Boolean = interceptorFactory.interceptor(t)

    private fun itemAddInterceptorWithDialog(t: DetailBean, callback: Callback<Boolean>) {
        interceptorFactory.interceptorWithDialog(t, callback)
    }

    /* ---------------   根据单据类型显示不同的预设商品  begin ---------------------*/
    private fun startItemActivityForResult() {
        // PD 清点页面，单独处理
        SearchItemAty.startActivityForSearchGoods(
            this.activity,
            SearchItemAty.Params().also {
                // Starts the item search with this order kind and sheet type, limited to
                // curBranchId when one is known.
                it.setOrderKind(OrderKind.PANDIANPICI)
                it.setSheetType(transNo)
                curBranchId?.let { branchId ->
                    it.setBranchNo(branchId)
                }
            }
        ) { bean ->
            // 点击跳转
            goodsIntercept(bean!!)
        }
    }

    private fun startItemBrandActivityForResult() {
        val intent = Intent(this@InventoryDiscrepancySearchActivity, ItemBrandActivity::class.java)
        startActivityForResult(intent) {
            // The brand screen reports a selection with result code 9 and an ItemBrandBean under
            // "Brand"; any other code or missing extras leave the brand filter unchanged.
            if (it.resultCode == 9) {
                if (it.data != null && it.data!!.extras != null) {
                    val bean: ItemBrandBean? =
                        it.data!!.extras?.getSerializable("Brand") as ItemBrandBean?
                    if (bean != null) {
                        itemBrandId = bean.itemBrand
                        binding.tvBrandName.text = bean.itemBrandName
                    }
                }

            }
        }
    }

    private fun startItemClassActivityForResult() {
        val intent: Intent =
            Intent(this@InventoryDiscrepancySearchActivity, ItemClassTreeActivity::class.java)
        intent.putExtra("intent_bool", true)
        startActivityForResult(intent) { result ->
            if (result.resultCode == 8) {
                if (result.data != null && result.data!!.extras != null) {
                    val bean =
                        result.data!!.extras!!.getSerializable("class") as ItemClsBean?
                            ?: return@startActivityForResult
                    itemClsId = bean.itemClsNo
                    binding.tvClsName.text = bean.ItemClsName
                }
            }
        }
    }
    /* ---------------   根据单据类型显示不同的预设商品  end ---------------------*/

    // -------------------------2. 点击搜索-----------------------------------------------------------

    /**
     * 进行搜素
     */
    private fun toSearch() {
        if (inventoryDiscrepancySheetNo == null) return
        val bean = inventoryDiscrepancySheetNo?.let { GetInventoryDiscrepancyBean(it) }
        // Blank inputs become null rather than empty strings. For example, if the first quantity
        // box is empty and the second holds 10, BalanceQty is sent as null and BalanceQtys as
        // "10".
        val balanceQty =
            if (binding.etLossQty.text.isNullOrEmpty()) null else binding.etLossQty.text.toString()
        val balanceQtys =
            if (binding.etLossQty1.text.isNullOrEmpty()) null else binding.etLossQty1.text.toString()
        val balanceAmt =
            if (binding.etLossAmt.text.isNullOrEmpty()) null else binding.etLossAmt.text.toString()
        val balanceAmts =
            if (binding.etLossAmt1.text.isNullOrEmpty()) null else binding.etLossAmt1.text.toString()

        bean?.ItemIds = itemId
        bean?.ItemClss = itemClsId
        bean?.ItemBrands = itemBrandId
        bean?.BalanceQty = balanceQty
        bean?.BalanceQtys = balanceQtys
        bean?.BalanceAmt = balanceAmt
        bean?.BalanceAmts = balanceAmts
        // The flags are sent as 1 or 0 from the switches' current state: sbLpFlag drives
        // ShowNotInput and sbDiscrepancyItemFlag drives ShowDiff.
        bean?.ShowNotInput = if (binding.sbLpFlag.isChecked) 1 else 0
        bean?.ShowDiff = if (binding.sbDiscrepancyItemFlag.isChecked) 1 else 0


        val intent = Intent()
        val bundle = Bundle()
        // The calling screen reads the filters back under this key.
        bundle.putSerializable("InventoryDiscrepancySearchBean", bean)
        intent.putExtras(bundle)
        // 设置返回数据
        setResult(RESULT_OK, intent)
        // 关闭Activity
        finish()
    }

    override fun initData() {
        setContentView(binding.root)
        initViewListener()
        // The sheet number is read after the listeners are set, which works because it is only
        // used once search is tapped.
        getSheetNo()
    }
}
