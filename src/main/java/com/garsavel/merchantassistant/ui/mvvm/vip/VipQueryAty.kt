/*
 * Looks up a member by card number and hands the chosen record back to the caller as an activity
 * result. A number can come from typing with the search key or OK button, the camera scanner, a
 * keyboard scanner fed through onKeyDown, the IC, magnetic or RF card reader, or NFC. Every path
 * ends in queryVip, which forwards to VipQueryViewModel. collectData listens to the view model's
 * result flow and sends a non-empty list to updateVipList, which returns a single match at once or
 * shows a selection dialog. NFC dispatch is enabled in onResume and disabled in onPause, and
 * onDestroy stops the card reader and clears the shared adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

import android.app.Activity
import android.content.Intent
import android.os.Build
import config.YouShuConfig
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.config.AppSettings
import app.config.AuthInfo
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.databinding.AtyVipQueryBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.card.CardHelper
import com.garsavel.merchantassistant.module.function.card.ReadCardCall
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AddVipActivity
import com.garsavel.merchantassistant.util.KeyboardUtil
import com.garsavel.merchantassistant.util.NfcUtils
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import dagger.hilt.android.AndroidEntryPoint

/*
 * 会员查询
 */
@AndroidEntryPoint
class VipQueryAty : Hilt_VipQueryAty() {

    private val vm by viewModels<VipQueryViewModel>()
    /**
     * True when the caller opened this screen to pick a member for payment; it hides adding
     * members and can lock manual input.
     */
    private val isPay by lazy { intent.getBooleanExtra("isPay", false) }
    /**
     * Assigned in initClick and again in initScanner, and because initData calls initScanner
     * second, onKeyDown feeds the instance built there.
     */
    private lateinit var scanKeyHelper: ScanKeyHelper
    private lateinit var cardHelper: CardHelper
    private val binding by lazy { AtyVipQueryBinding.inflate(layoutInflater) }

    override fun changeTheme() {
        setTheme(if (ErpVersionType.erpIsXiaoWa()) R.style.AppThemeXW else R.style.AppThemeDWT)
        theme.applyStyle(R.style.TranslucentThemeDialog, true)
    }

    /**
     * Adding is offered when not paying, authorized and granted the card-opening order view; a
     * YunFan build shows it in every case, so isPay true still gives true there.
     */
    private fun canAddVip() =
            (!isPay && AuthInfo.isAuthorized() && GrantUtils.getInstance().checkOrderView(OrderKind.HUI_YUAN_KAI_KA.orderName)) || ErpVersionType.isYunFan()

    /**
     * The binding must be set as content before views are configured, and initScanner runs after
     * initClick, so its scanner helper is the one kept.
     */
    override fun initData() {
        setContentView(binding.root)
        initView()
        initClick()
        initScanner()
        collectData()
        // NFC setup is skipped on the N910 Pro model, but reading through CardHelper still starts
        // there.
        if (Build.MODEL != "N910 Pro") {
            initNfc()
        }
        initReadCard()
    }

    private fun collectData() {
        subscribeShowLoading(vm.showDialog)
        vm.result.collectIn(this@VipQueryAty) {
            when (it) {
                is VipQueryState.Error -> showShortToast(it.message)
                is VipQueryState.VipList -> updateVipList(it.vipList)
                is VipQueryState.Logout -> ApiResultUtils.startLoginPage(it.message)
            }
            // Runs after every state, so the loading dialog closes on errors and logouts as well
            // as on results.
            dismissLoading()
        }
    }

    /**
     * 获取vip信息
     */
    private fun getVipList() {
        // Typed searches pass 0 as manualInput, while scanner, card and NFC paths pass 1.
        queryVip(binding.etVip.text.toString().trim(), 0)
    }

    /**
     * 初始化点击
     */
    private fun initClick() {
        binding.etVip.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the IME search action is consumed, so other editor actions keep their
                // default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    getVipList()
                    true
                }
                else -> false
            }
        }
        binding.bottomLayout.tvCancel.setOnClickListener {
            finish()
        }
        binding.bottomLayout.tvOk.setOnClickListener {
           getVipList()
        }
        //扫码
        click(binding.ivScan) {
            KeyboardUtil.hideSoftInput(binding.etVip)
            ScanUtils.getInstance().initScan(this) { result ->
                queryVip(result, 1)
            }
        }
        //添加会员，成功后按返回的会员号查询
        click(binding.addVip) {
            // A successful add returns VIP_NO, which is looked up like a typed number; a cancelled
            // result or a missing extra does nothing.
            startActivityForResult(Intent(this, AddVipActivity::class.java)) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        data.getStringExtra("VIP_NO")?.let { vipNo ->
                            queryVip(vipNo, 0)
                        }
                    }
                }
            }
        }
        scanKeyHelper = ScanKeyHelper.newBuilder()
                .editText(binding.etVip)
                .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                    override fun onKeyBoard(barcode: String) {

                    }

                    // Only hardware-scanner input triggers a query, and the number is read from
                    // etVip rather than from barcode.
                    override fun onScanSuccess(barcode: String, scanner: Boolean) {
                        if (scanner)
                            queryVip(binding.etVip.text.toString().trim(), 1)
                    }
                })
                .build()
    }

    private fun initNfc() {
        NfcUtils(this)
    }

    private fun initReadCard() {
        // The reader uses the IC block number and password from YouShuConfig, the same pair
        // onNewIntent passes for NFC.
        cardHelper = CardHelper(YouShuConfig.getIcBlockNo(), YouShuConfig.getIcPassword(), true)
        cardHelper.read(object : ReadCardCall {
            override fun onICCard(cardId: String?) {
                // A null card id is ignored; otherwise it is shown in the field and queried.
                cardId?.let {
                    binding.etVip.setText(cardId)
                    queryVip(cardId, 1)
                }
            }

            override fun onMagCard(cardId: String?) {
                cardId?.let {
                    binding.etVip.setText(cardId)
                    queryVip(cardId, 1)
                }
            }

            override fun onRFCard(mData0: String, mData1: String, mData2: String) {
                // RF cards deliver three raw data parts, which the product-specific parser turns
                // into one card number.
                val card = ProductFactory.instance(activity).createIRFCardParse().parseRFCard(mData0, mData1, mData2)
                binding.etVip.setText(card)
                queryVip(card, 1)
            }

            override fun onError(error: String) {
                showToast(error)
            }
        })
    }

    /*===========================初始化扫码枪Start==============================*/
    private fun initScanner() {
        scanKeyHelper = ScanKeyHelper.newBuilder()
                .editText(binding.etVip)
                .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                    override fun onKeyBoard(barcode: String) {

                    }

                    override fun onScanSuccess(barcode: String, scanner: Boolean) {
                        if (scanner)
                            queryVip(binding.etVip.text.toString().trim(), 1)
                    }
                })
                .build()
    }

    private fun initView() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.addVip.visibility = if (canAddVip()) View.VISIBLE else View.INVISIBLE
        // When paying with reader-only cards the field is disabled, so the number can come only
        // from card, scan or NFC.
        if (inputManual())
            binding.etVip.isEnabled = false
        else
            KeyboardUtil.showSoftInput(binding.etVip)
        // Asks for a numeric keyboard without changing how the text in the field is displayed.
        binding.etVip.setRawInputType(InputType.TYPE_CLASS_NUMBER)
    }

    //支付时若卡号只能由读卡器读取，则禁止手动输入
    private fun inputManual() = isPay && AppSettings.isVipReaderCardFlag()

    //会员查询
    private fun queryVip(cardNo: String, manualInput: Int) {
        vm.queryVipList(cardNo, manualInput)
    }
    /**
     * 返回会员信息
     */
    private fun setResult(info: VipInfoResp?) {
        // The caller receives the VipInfoResp under the result extra, with RESULT_OK.
        val data = Intent()
        data.putExtra("result", info)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /*处理会员列表*/
    private fun updateVipList(list: List<VipInfoResp>) {
        // An empty list shows a toast and leaves the screen open for another try.
        if (list.isEmpty()) {
            showShortToast("未找到会员卡信息")
            return
        }
        KeyboardUtil.hideSoftInput(binding.etVip)
        //若只查询到一条会员信息，直接选中
        if (list.size == 1) {
            setResult(list.first())
        } else {
            //若查询到多条会员信息，弹出会员列表，由用户选择使用哪个会员
            VipListSelectDialog(this, list) {
                setResult(it)
            }.show()
        }
    }

    // NFC-------------------------------------------------------------------
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads an M1 card from the NFC intent; an empty result stops here with no query.
        val result = NfcUtils.readM1Card(intent, YouShuConfig.getIcBlockNo(), YouShuConfig.getIcPassword())
        if (TextUtils.isEmpty(result)) return
        // Trims characters up to and including space from both ends: while flag is true it moves
        // start forward until a printable character, then it moves end back. For example, " 123 "
        // gives start 1 and end 3, and the query uses "123".
        var start = 0
        var end = result.length - 1
        var flag = true
        while (start <= end) {
            if (result[if (flag) start else end] <= ' ') {
                if (!flag) {
                    end--
                } else start++
            } else {
                if (flag) flag = false else {
                    break
                }
            }
        }
        queryVip(result.subSequence(start, end + 1).toString(), 1)
    }

    override fun onResume() {
        super.onResume()
        // Foreground dispatch sends NFC tags to onNewIntent while this screen is in front.
        if (NfcUtils.mNfcAdapter != null) NfcUtils.mNfcAdapter!!.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList)
    }

    override fun onPause() {
        super.onPause()
        if (NfcUtils.mNfcAdapter != null) NfcUtils.mNfcAdapter!!.disableForegroundDispatch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reading started in initReadCard.
        cardHelper.cancelReadCard()
        //设置成静态了，需要及时置空
        NfcUtils.mNfcAdapter = null
    }

    //----------------------------------------------------------------------

    /**
     * 处理扫码枪事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event also goes to the scanner helper, then default handling continues, so no
        // key is consumed here.
        scanKeyHelper.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }
}
