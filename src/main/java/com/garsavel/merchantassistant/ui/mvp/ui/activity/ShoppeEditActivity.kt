/*
 * Lets the user edit a sales counter's name, contact, phone, operator list, goods list and, on the
 * YuShang version, a branch code, then save it and show a payment QR code for it. initData builds
 * the two lists before getDetail loads the counter, because the load callback fills those lists.
 * Operators come back from SelectDataActivity through onActivityResult, and goods come back from
 * SearchItemAty through a callback. save() joins both lists into comma-separated codes and records
 * what was sent in savedXddBranchNo and savedItemNo. onXddCodeClick compares the screen against
 * those saved values before it shows the QR code, so saving must come first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDaggerActivity
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.databinding.ActivityShoppeEditBinding
import com.garsavel.merchantassistant.db.bean.PosCashier
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq
import com.garsavel.merchantassistant.net.request.InsertCounterInfoReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.InsertCounterInfoResp
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp
import com.garsavel.merchantassistant.net.response.ShoppeListResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDataActivity.SelectDataApi
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDataActivity.SelectDataBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.QRCodeUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.wx.WxShareUtils
import app.defaults.AppHelper
import app.util.bindToLifecycle
import app.util.CommonUtils.trimNullToEmpty
import io.reactivex.Observable
import app.config.AppSettings
import java.io.Serializable
import java.util.ArrayList

class ShoppeEditActivity : BaseDaggerActivity<BasePresenter<*, *>>() {
    private lateinit var mBinding: ActivityShoppeEditBinding
    private var result = false

    /**
     * Working lists behind the two RecyclerViews; getDetail replaces them with parsed lists, and
     * save() serialises them in their current order.
     */
    private var shoppeOperators: MutableList<ShoppeOperator> = ArrayList()
    private var shoppeGoods: MutableList<ShoppeGoods> = ArrayList()
    private val api: Api = GlobeUtil.api
    private val mShoppeModel = ShoppeModel()
    /**
     * Counter code; it stays empty until a code arrives through the intent or from a successful
     * save, and onXddCodeClick treats empty as "not saved yet".
     */
    private var no: String = ""

    private val DOMAIN_DEVELOP = "https://dev.pay.example/Boss.Mobile/DWT-H5-Pay/home"
    private val DOMAIN_TEST = "https://test.pay.example/Boss.Mobile/DWT-H5-Pay/home"
    private val DOMAIN_RELEASE = "https://pay.example/DWT-H5-Pay/home"
    
    // 最近一次保存的享钱门店编码和专柜商品
    private var savedXddBranchNo: String? = null
    private var savedItemNo: String? = null

    /**
     * Order matters here: the binding must be inflated before any view access, and the adapters
     * must exist before getDetail, whose response callback calls setNewData on them.
     */
    override fun initData() {
        mBinding = ActivityShoppeEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.top.tvTitle.text = "编辑柜台"
        mBinding.top.tvRightTx.visibility = View.VISIBLE
        mBinding.top.tvRightTx.text = "保存"

        // The extra may be absent, as for a new counter, and then no stays empty.
        val shoppeListResp = intent.getSerializableExtra("ShoppeListResp") as ShoppeListResp?
        if (shoppeListResp != null) {
            no = shoppeListResp.counterNo
        }

        mBinding.tvName.requestFocus()
        
        // 初始化RecyclerView
        initRecyclerViews()

        initListener()

        getDetail()
        
        // 按版本隐藏享钱门店编码相关控件
        setupXddCodeUI()
    }
    
    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        // 操作人员列表
        mBinding.rvOperator.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        (mBinding.rvOperator.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator?)!!.supportsChangeAnimations = false
        // Each row shows "no  name" with two spaces; the delete icon is the only child view that
        // reports clicks, which leads to the confirm dialog below.
        operatorAdapter = object : com.chad.library.adapter.base.BaseQuickAdapter<ShoppeOperator, com.chad.library.adapter.base.BaseViewHolder>(R.layout.adp_shoppe_operator, shoppeOperators) {
            override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: ShoppeOperator) {
                helper.setText(R.id.tv_name, item.no + "  " + item.name)
                helper.addOnClickListener(R.id.iv_delete)
            }
        }
        mBinding.rvOperator.adapter = operatorAdapter
        operatorAdapter.setOnItemChildClickListener { adapter, view, position ->
            confirmDeleteOperator(adapter, view, position)
        }
        
        // 专柜商品列表
        mBinding.rvGoods.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        (mBinding.rvGoods.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator?)!!.supportsChangeAnimations = false
        goodsAdapter = object : com.chad.library.adapter.base.BaseQuickAdapter<ShoppeGoods, com.chad.library.adapter.base.BaseViewHolder>(R.layout.adp_shoppe_goods, shoppeGoods) {
            override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: ShoppeGoods) {
                helper.setText(R.id.tv_name, item.no + "  " + item.name)
                helper.addOnClickListener(R.id.iv_delete)
            }
        }
        mBinding.rvGoods.adapter = goodsAdapter
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            confirmDeleteGoods(adapter, view, position)
        }
    }

    /**
     * Loads the counter and fills the form, the lists and the saved-value snapshot used by
     * onXddCodeClick.
     */
    private fun getDetail() {

        // On the YunFan version a blank code means there is nothing to load, so no request is
        // made; other versions still send the request with a blank code.
        if (ErpVersionType.isYunFan() && no.isNullOrBlank())
            return

        //获取柜台详情
        val req = GetCounterDetailReq.newBuilder()
            .CounterNo(no)
            .build()

        mShoppeModel.getCounterDetail(req)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<ShoppeDetailResp?>() {
                override fun onNext(response: ShoppeDetailResp?) {
                    response?.run {
                        val name = response.counterName
                        mBinding.tvName.setText(name)
                        // Puts the cursor after the last character of the loaded name.
                        if (!name.isNullOrBlank()) mBinding.tvName.setSelection(name.length)
                        mBinding.tvContact.setText(response.counterManager)
                        mBinding.tvTel.setText(response.counterTel)
                        
                        // 享钱门店编码
                        mBinding.etXddBranchNo.setText(response.xddBranchNo)
                        
                        // The lists are replaced rather than appended to, so anything added before
                        // the response arrives is dropped.
                        shoppeOperators = parseOperator(response)
                        shoppeGoods = parseGoods(response)

                        operatorAdapter.setNewData(shoppeOperators)
                        goodsAdapter.setNewData(shoppeGoods)
                        
                        // 保存初始值
                        savedXddBranchNo = response.xddBranchNo
                        savedItemNo = response.counterItem
                    }
                }
            }))
    }

    /**
     * Pairs codes with names by position from two comma-separated strings, for example "C1,C2"
     * with "Ann,Bob" gives (C1, Ann) and (C2, Bob).
     */
    private fun parseOperator(response: ShoppeDetailResp?): MutableList<ShoppeOperator> {
        val result = ArrayList<ShoppeOperator>()
        try {
            response?.run {
                val counterOperator = response.counterOperator
                val counterOperatorName = response.counterOperatorName

                // If either string is null or blank, the result is an empty list.
                if (!counterOperator.isNullOrBlank() && !counterOperatorName.isNullOrBlank()) {
                    if (counterOperator.contains(",")) {
                        val ary1 = counterOperator.split(",").toTypedArray()
                        val ary2 = counterOperatorName.split(",").toTypedArray()
                        // Unequal counts, such as "C1,C2" with "Ann", give an empty list rather
                        // than a partial one.
                        if (ary1.size == ary2.size) {
                            for (i in ary1.indices) {
                                result.add(ShoppeOperator(ary1[i], ary2[i]))
                            }
                        }
                    } else {
                        // With no comma in the codes, the whole name string becomes a single name,
                        // even if that string contains commas.
                        result.add(ShoppeOperator(counterOperator, counterOperatorName))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Same pairing rules as parseOperator, applied to the goods codes and names: blank input or
     * mismatched counts give an empty list.
     */
    private fun parseGoods(response: ShoppeDetailResp?): MutableList<ShoppeGoods> {
        val result = ArrayList<ShoppeGoods>()
        try {
            response?.run {
                val counterItem = response.counterItem
                val counterItemName = response.counterItemName

                if (!counterItem.isNullOrBlank() && !counterItemName.isNullOrBlank()) {
                    if (counterItem.contains(",")) {
                        val ary1 = counterItem.split(",").toTypedArray()
                        val ary2 = counterItemName.split(",").toTypedArray()
                        if (ary1.size == ary2.size) {
                            for (i in ary1.indices) {
                                result.add(ShoppeGoods(ary1[i], ary2[i]))
                            }
                        }
                    } else {
                        result.add(ShoppeGoods(counterItem, counterItemName))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private fun initListener() {
        mBinding.top.ivBack.setOnClickListener(this::onViewClicked)
        mBinding.ivOperator.setOnClickListener(this::onViewClicked)
        mBinding.ivGoods.setOnClickListener(this::onViewClicked)
        mBinding.top.tvRightTx.setOnClickListener(this::onViewClicked)

        // The QR-code action uses the click extension, while the other views go through
        // onViewClicked.
        mBinding.tvXddCode.click { onXddCodeClick() }
    }
    
    /**
     * Shows the QR code only after a chain of checks, each of which stops with a toast: the
     * counter has a code, the branch code is filled in and equals the last saved one, the goods
     * list is not empty, and the first listed goods code begins the saved goods string.
     */
    private fun onXddCodeClick() {
        // 检查是否已保存
        if (no.isEmpty()) {
            showToast("请先保存")
            return
        }
        
        // 检查享钱门店编码是否已设置
        val currentBranchNo = mBinding.etXddBranchNo.text.toString()
        if (currentBranchNo.isEmpty()) {
            showToast("请设置享钱门店编码")
            mBinding.etXddBranchNo.requestFocus()
            return
        }
        
        // 检查是否有修改未保存
        if (currentBranchNo != savedXddBranchNo) {
            showToast("请重新保存")
            return
        }
        
        if (goodsAdapter.data.isEmpty()) {
            showToast("请添加专柜商品")
            return
        }
        
        // 检查专柜商品是否一致
        if (savedItemNo.isNullOrEmpty()) {
            showToast("请先保存")
            return
        }
        
        // Only the first goods entry is checked. For example, a saved "A1,B2" with "A1" listed
        // first passes, but "B2" listed first gives "请重新保存".
        val firstGoodsNo = goodsAdapter.data[0].no
        if (!savedItemNo!!.startsWith(firstGoodsNo)) {
            showToast("请重新保存")
            return
        }
        
        // 显示二维码
        showQRCodeDialog(getActivity())
    }

    /**
     * Both adapters are assigned in initRecyclerViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var operatorAdapter: BaseQuickAdapter<ShoppeOperator, BaseViewHolder>

    private lateinit var goodsAdapter: BaseQuickAdapter<ShoppeGoods, BaseViewHolder>

    /**
     * Only the YuShang version keeps the branch-code label, input and QR-code action visible;
     * save() sends the branch code under the same condition.
     */
    private fun setupXddCodeUI() {
        if (!ErpVersionType.isYuShang()) {
            mBinding.tvXddBranchNo.visibility = View.GONE
            mBinding.etXddBranchNo.visibility = View.GONE
            mBinding.tvXddCode.visibility = View.GONE
        }
    }

    /**
     * Builds a payment URL on DOMAIN_RELEASE and adds query parameters: a token made of the
     * customer id and shop code joined by "_", the branch, the counter code, the cash id and the
     * customer and shop names. It then draws the URL as a QR code in a dialog whose button shares
     * the bitmap.
     */
    private fun showQRCodeDialog(activity: Activity) {
        val wxShopQrCodeDevelop = DOMAIN_RELEASE
        val shopParam = "${AppHelper.getCustId()}_${AppHelper.getShopCode()}"
        // 收款页面地址
        val token = "${shopParam}"
        val imgQrCodeUrl =
            "${wxShopQrCodeDevelop}?token=$token&BranchNo=${AppSettings.getSaleOutBranchId()}&CounterNo=${no}&CashNo=${AppSettings.getCashId()}&CustName=${AppHelper.getCustName()}&BranchName=${AppHelper.getShopName()}"

        val qrcodeView = layoutInflater.inflate(R.layout.dialog_youpi_qrcode, null)
        val img_qrcode = qrcodeView.findViewById<ImageView>(R.id.img_qrcode)
        val tv_name = qrcodeView.findViewById<TextView>(R.id.tv_name)
        tv_name.visibility = View.GONE

        // The side length is two thirds of the screen width, with integer division done first:
        // 1080 gives 360 × 2 = 720 and 1000 gives 333 × 2 = 666.
        val size = Resources.getSystem().displayMetrics.widthPixels / 3 * 2
        val qrcodeBitmap = QRCodeUtils.createQRCode(imgQrCodeUrl, size, size)
        img_qrcode.setImageBitmap(qrcodeBitmap)

        // The same bitmap shown in the dialog is the one shared, so no second QR code is
        // generated.
        val shareBitmapToWx = {
            shareQrCodeToWx(activity, qrcodeBitmap)
        }

        activity.run {
            PromptViewDialog(activity, "收款二维码", qrcodeView, shareBitmapToWx, "分享到微信").show()
        }
    }

    private fun shareQrCodeToWx(activity: Activity, bitmap: Bitmap) {
        WxShareUtils.wxShareImage(activity, bitmap)
    }

    /**
     * Deletes only after confirmation; position i is the one captured when the icon was clicked.
     */
    private fun confirmDeleteOperator(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        PromptDialog(this@ShoppeEditActivity.getActivity(), "确定删除？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // notifyItemRemoved animates only this row; the later rows shift down by one
                    // position.
                    operatorAdapter.data.removeAt(i)
                    operatorAdapter.notifyItemRemoved(i)
                }
            }).show()
    }

    private fun confirmDeleteGoods(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        PromptDialog(this@ShoppeEditActivity.getActivity(), "确定删除？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    goodsAdapter.data.removeAt(i)
                    goodsAdapter.notifyItemRemoved(i)
                }
            }).show()
    }

    /**
     * Goods are matched by trimmed item code, so " A1" and "A1" count as duplicates; a duplicate
     * gives a toast with vibration and nothing is added.
     */
    private fun addGoodsFromDetail(detail: DetailBean) {
        for (goods in shoppeGoods) {
            if (trimNullToEmpty(detail.itemId) == trimNullToEmpty(goods.no)) {
                showToastWithVibrator("【${detail.itemName}】已经在列表中 ")
                return
            }
        }

        val goodsNo = detail.itemId
        val goodsName = detail.itemName
        shoppeGoods.add(ShoppeGoods(goodsNo, goodsName))
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * Passed to SelectDataActivity as an intent extra, which is why it is Serializable; the other
     * screen calls getData to fill its list.
     */
    class SelectOperatorApi : SelectDataApi, Serializable {
        companion object {
            private val serialVersionUID = 6546613581945623739L
        }

        /**
         * Asks the API for the cashier list of the current shop, then turns each cashier into a
         * SelectDataBean.
         */
        override fun getData(): Observable<List<SelectDataBean>> {
            return GlobeUtil.api.getCashierList("-1", AppHelper.getShopCode())
                .flatMap { toSelectDataList(it) }
        }

        /**
         * A null list gives an empty result instead of an error.
         */
        private fun toSelectDataList(list: List<*>?): Observable<List<SelectDataBean>> {
            val selectDataList = ArrayList<SelectDataBean>()
            if (list != null) {
                // An unchecked cast, so each element is assumed to be a PosCashier.
                list as List<PosCashier>
                for (PosCashier in list) {
                    // Each cashier's id and name become the code and name of one selectable row.
                    selectDataList.add(SelectDataBean(PosCashier.cashierId, PosCashier.cashierName))
                }
            }

            return Observable.just(selectDataList)
        }

    }

    /**
     * Request code 101 matches the operator picker started in onViewClicked; any other request
     * code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val item = data?.getSerializableExtra("SelectDataBean") as SelectDataBean?
                    if (item != null) {
                        for (operator in shoppeOperators) {
                            // Duplicates are found by trimmed code; finding one ends the method
                            // early with a toast, and the list stays as it was.
                            if (trimNullToEmpty(item.no) == trimNullToEmpty(operator.no)) {
                                showToastWithVibrator("【${item.name}】已经在列表中 ")
                                return
                            }
                        }

                        shoppeOperators.add(ShoppeOperator(item.no, item.name))
                        operatorAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller only if a save succeeded during this visit; otherwise the
     * result stays at its default.
     */
    override fun finish() {
        if (result) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_operator -> {
                val intent = Intent(this, SelectDataActivity::class.java)
                intent.putExtra("TITLE", "选择专柜操作人员")
                intent.putExtra("SelectDataApi", SelectOperatorApi())
                startActivityForResult(intent, 101)
            }
            R.id.iv_goods -> {
                // The search screen is limited to the current shop code, and the chosen item comes
                // back to addGoodsFromDetail through the callback.
                val startArgs = SearchItemAty.Params()
                startArgs.setBranchNo(AppHelper.getShopCode())
                SearchItemAty.startActivityForSearchGoods(this, startArgs) { detail -> addGoodsFromDetail(detail) }
            }
            R.id.tv_right_tx -> {
                save()
            }
        }
    }

    class ShoppeOperator(var no: String, var name: String) {
    }

    class ShoppeGoods(var no: String, var name: String) {
    }

    /**
     * Checks that the name is not blank, builds the request from the trimmed form fields and the
     * two lists, and on success stores the returned code and the sent values as the new saved
     * state.
     */
    private fun save() {
        if (mBinding.tvName.text.toString().trim().isNullOrBlank()){
            showToast("请输入名称")
            return
        }

        val insertCounterInfoReq = InsertCounterInfoReq()
        insertCounterInfoReq.counterNo = no
        insertCounterInfoReq.counterName = mBinding.tvName.text.toString().trim()
        insertCounterInfoReq.counterManager = mBinding.tvContact.text.toString().trim()
        insertCounterInfoReq.counterTel = mBinding.tvTel.text.toString().trim()

        // Joins the codes in list order with commas, for example ["C1", "C2"] gives "C1,C2"; an
        // empty list sends an empty string.
        val counterOperator = StringBuilder()
        for (operator in shoppeOperators) {
            if ((counterOperator.isNotEmpty())) {
                counterOperator.append(",")
            }
            counterOperator.append(operator.no)
        }

        insertCounterInfoReq.counterOperator = counterOperator.toString()

        val counterItem = StringBuilder()
        for (goods in shoppeGoods) {
            if (counterItem.isNotEmpty()) {
                counterItem.append(",")
            }
            counterItem.append(goods.no)
        }

        insertCounterInfoReq.counterItem = counterItem.toString()
        
        // 享钱门店编码
        if (ErpVersionType.isYuShang()) {
            // The branch code is sent untrimmed, so it matches the untrimmed text that
            // onXddCodeClick compares with savedXddBranchNo.
            insertCounterInfoReq.xddBranchNo = mBinding.etXddBranchNo.text.toString()
        }

        mShoppeModel.insertCounterInfo(insertCounterInfoReq)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<InsertCounterInfoResp?>() {
                override fun onNext(response: InsertCounterInfoResp?) {
                    response?.run {
                        // Storing the returned code makes the next save update this counter and
                        // lets the QR-code check pass.
                        no = response.counterNo
                        
                        // 更新保存的值
                        savedXddBranchNo = insertCounterInfoReq.xddBranchNo
                        savedItemNo = insertCounterInfoReq.counterItem
                        
                        // Lets finish() report RESULT_OK, so the calling screen can tell that
                        // something was saved.
                        result = true
                        showToast(getKMString(R.string.save_success))
                    }
                }
            }))
    }

}
