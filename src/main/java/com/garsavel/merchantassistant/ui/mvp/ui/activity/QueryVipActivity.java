/*
 * Looks up a member record and returns its pay details to the calling screen. The member number
 * can come from typed input, a camera scan, a hardware IC, RF or magnetic card read, or an NFC M1
 * card. Every path ends in getVipPayDetail; a successful reply goes back with RESULT_OK under the
 * "result" extra, and the activity finishes. Typed numbers go through getVipList first, so several
 * matches can be picked from a dialog. Card reading starts only after the server returns the card
 * sector and password in initHardwareCard. NFC foreground dispatch is switched on in onResume and
 * off in onPause, using static NfcUtils fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.Lifecycle;

import com.garsavel.device.devices.newland.ext.SnIdBean;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.databinding.ActivityQueryVipBinding;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.function.card.CardHelper;
import com.garsavel.merchantassistant.module.function.card.ReadCardCall;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.response.WxVipCodeResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.VipListDialog;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.NfcUtils;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import app.config.AppSettings;
import app.config.AuthInfo;
import prefs.SpHelper;
import binder.LifecycleBinder;
import app.util.CommonUtils;
import app.util.PrefStore;

import java.util.List;

public class QueryVipActivity extends BaseActivity {

    /**
     * 是否是支付时的弹出框
     */
    private boolean isPay;
    /**
     * Holds the subscription of the latest WeChat card lookup, captured through doOnSubscribe, so
     * getWxCard can cancel it before starting a new one.
     */
    private io.reactivex.disposables.Disposable disposable;
    private ActivityQueryVipBinding binding;
    /**
     * Stays null until the sector and password request succeeds and readCard runs; onDestroy
     * cancels any read in progress on it.
     */
    private CardHelper cardHelper;
    private final Api api = GlobeUtil.api;
    /**
     * Built in initData and fed every key event from onKeyDown, so initData must run before any
     * key handling.
     */
    private ScanKeyHelper scanKeyHelper;

    /**
     * The product theme is set first, then the translucent dialog style is forced on top, which
     * overrides any attributes they share.
     */
    @Override
    public void changeTheme() {
        setTheme(ErpVersionType.erpIsXiaoWa() ? R.style.AppThemeXW : R.style.AppThemeDWT);
        getTheme().applyStyle(R.style.TranslucentThemeDialog, true);
    }

    @Override
    public void initData() {
        binding = ActivityQueryVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra means false. The flag hides the add button, can lock the input field,
        // and is sent as "1"/"0" with each detail request.
        isPay = getIntent().getBooleanExtra("isPay", false);
        // Shows a numeric keypad for member numbers.
        binding.etVip.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // The keyboard's search action runs the list lookup, and returning true consumes it; any
        // other action is left to default handling.
        binding.etVip.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getVipList();
                return true;
            }
            return false;
        });
        // Adding a member is offered only outside payment mode, and only when AuthInfo.isOpenWei()
        // and the grant check both pass. INVISIBLE keeps the button's layout space.
        if (!isPay && AuthInfo.isOpenWei()
                && GrantUtils.getInstance().checkOrderView(OrderKind.HUI_YUAN_KAI_KA.getOrderName())){
            binding.addVip.setVisibility(View.VISIBLE);
        }else {
            binding.addVip.setVisibility(View.INVISIBLE);
        }

        scanKeyHelper = ScanKeyHelper.newBuilder()
                .editText(binding.etVip)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onScanSuccess(String barcode, boolean b) {
                        // Queries with the trimmed field text rather than the barcode argument,
                        // and only when the flag is true.
                        if (b) queryVip(binding.etVip.getText().toString().trim());
                    }

                    @Override
                    public void onKeyBoard(String display) {

                    }
                }).build();
        //获取是否开启
        if (isPay && AppSettings.isVipReaderCardFlag()) {
            // With the reader-card setting on in payment mode, typing is disabled so the number
            // must come from a card, and the keyboard below is not shown.
            binding.etVip.setEnabled(false);
        }
        if (binding.etVip.isEnabled()) {
            KeyboardUtil.showSoftInput(binding.etVip);
        }
        onClick();
        initHardwareCard();
        // NFC setup is skipped when Build.MODEL equals "N910 Pro"; there, card input relies on the
        // hardware path started above.
        if (!Build.MODEL.equals("N910 Pro")) {
            initNfc();
        }
    }

    private void onClick() {
        binding.bottomLayout.tvCancel.setOnClickListener(v -> finish());//取消
        binding.bottomLayout.tvOk.setOnClickListener(v -> getVipList());//查询
        binding.ivScan.setOnClickListener(v -> {
            // A click within 500 ms of the previous one is ignored, so the scanner is not opened
            // twice.
            if (ButtonUtils.isFastDoubleClick(500L)) {
                return;
            }
            KeyboardUtil.hideSoftInput(binding.etVip);
            // The scanned text goes through queryVip, which may try a WeChat code lookup first.
            ScanUtils.getInstance().initScan(this, scanInfo -> queryVip(scanInfo));
        });//扫码键
        binding.addVip.setOnClickListener(view -> {  //添加会员
            Intent intent1 = new Intent(getActivity(), AddVipActivity.class);
            // Request code 100 is the one onActivityResult checks for.
            startActivityForResult(intent1, 100);
        });
    }

    /**
     * 初始化数据实体
     */
    private void initHardwareCard() {
        // Fetches the card sector and password for the customer. Hardware card reading begins only
        // when processHardwareCard receives the reply.
        io.reactivex.Observable<ICCardRes> getSectorAndPwd = api.getSectorAndPwd(app.defaults.AppHelper.getCustId());
        LifecycleBinder.bind(getSectorAndPwd, CommonUtils.getAutoDisposeScope(this), getSectorAndPwd)
                .subscribe(new ProgressSubscriber<ICCardRes>(this::processHardwareCard));
    }

    /**
     * 查询微信会员卡
     */
    private void getWxCard(String code) {
        // Cancelling the previous lookup keeps a late reply for an older code from returning a
        // result.
        if (null != disposable) disposable.dispose();
        io.reactivex.Observable<WxVipCodeResp> getWxCardNum = api.getWxCardNum(code);
        // 订阅时记录 disposable，以便下次查询前取消
        io.reactivex.Observable<WxVipCodeResp> wxVipCodeRespObservable =
                getWxCardNum.doOnSubscribe(disposable -> setDisposable(disposable));
        wxVipCodeRespObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<WxVipCodeResp>(this, resp -> processWxCard(code, resp)));
    }

    private void initCard(SnIdBean bean) {
        if (null != bean) {
            // readCard runs on a computation scheduler thread, not the main thread, and the
            // subscription is dropped at ON_DESTROY.
            io.reactivex.Observable<SnIdBean> observable = io.reactivex.Observable.just(bean).observeOn(io.reactivex.schedulers.Schedulers.computation());
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new DisposableObserver1<SnIdBean>() {
                        @Override
                        public void onNext(SnIdBean snIdBean) {
                            readCard(snIdBean);
                        }
                    });
        }
    }

    /**
     * 卡类型处理
     */
    private void getVipPayDetail(String code, boolean isMagCard, int source, String state) {
        // Blank codes are ignored silently.
        if (CommonUtils.isNullOrBlank(code)) return;
        String queryNo;
        // The code is trimmed only on the isZtSystem branch; otherwise it is sent as given.
        if (AppSettings.isZtSystem()) {
            queryNo = code.trim();
        } else {
            queryNo = code;
        }
        // The second argument is "1" for a magnetic card and "2" otherwise. For example,
        // onMagCard("123") sends "1", while IC, RF, NFC and typed numbers send "2".
        io.reactivex.Observable<VipInfoResp> vipPayDetail = api.getVipPayDetail(queryNo, isMagCard ? "1" : "2",
                isPay ? "1" : "0", AppSettings.getSaleOutBranchId());
        LifecycleBinder.bind(vipPayDetail, CommonUtils.getScopeUntilEvent(this, Lifecycle.Event.ON_DESTROY), vipPayDetail)
                .subscribe(new ProgressSubscriber<VipInfoResp>(
                        getActivity(), resp -> processVipPayDetail(state, source, resp)));
    }

    /**
     * Same lookup with an empty entity card status.
     */
    private void getVipPayDetail(String cardNo, boolean b, int i) {
        getVipPayDetail(cardNo, b, i, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from AddVipActivity that carries data is handled; the new member
        // number under "VIP_NO" is looked up with source 0.
        if (requestCode == 100 && data != null && resultCode == RESULT_OK) {
            String msg = data.getStringExtra("VIP_NO");
            getVipPayDetail(msg, false, 0);
        }
    }

    private void queryVip(String code) {
        if (!TextUtils.isEmpty(code)) {
            //微信码且微信平台配置id不能为空 只会当扫码模式出现
            if (!TextUtils.isEmpty(SpHelper.getInstance("").getString("WX_CODE_CUSTID"))) {
                getWxCard(code);
            } else {
                getVipPayDetail(code, false, 1);
            }
        }
    }

    /**
     * 获取会员列表
     */
    private void getVipList() {
        // Blank input sends no request and shows nothing.
        if (CommonUtils.isNullOrBlank(binding.etVip.getText().toString().trim())) return;
        KeyboardUtil.hideSoftInput(binding.etVip);
        GetVipListReq param = GetVipListReq.newBuilder().VipNo(binding.etVip.getText().toString().trim()).build();
        io.reactivex.Observable<List<GetVipListResp>> vipList = GlobeUtil.api.getVipList(param);
        LifecycleBinder.bind(vipList, CommonUtils.getScopeUntilEvent(this, Lifecycle.Event.ON_DESTROY), vipList)
                .subscribe(new ProgressSubscriber<List<GetVipListResp>>(this, this::processVipList));
    }

    private void processHardwareCard(ICCardRes res) {
        if (null != res) {   //实体会员卡信息
            // Starts from the saved bean so fields the server does not supply keep their stored
            // values.
            SnIdBean bean = AppSettings.getSnIdBean();
            if (null == bean) bean = new SnIdBean();
            try {
                String block = res.getSectorCode();
                // A sector code of "5" gives block 5, and null gives 0. A non-numeric code throws,
                // is logged, and leaves the previous block unchanged.
                bean.block = block == null ? 0 : Integer.parseInt(block);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String pass = res.getClientPass();
            bean.pass = pass == null ? "" : pass;
            //保存
            PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA")
                    .saveConfig("SNID", bean);
            // A null reply skips saving and initCard, so hardware card reading never starts.
            initCard(bean);
        }
    }

    /**
     * 开启NFC
     */
    private void initNfc() {
        // The instance is not kept; onResume, onPause and onNewIntent work through NfcUtils static
        // members.
        new NfcUtils(this);
    }

    private void processVipList(List<GetVipListResp> respList) {
        // With three matches the dialog lets the user pick one through processSingle. With exactly
        // one match, its card id and entity card status go straight to the detail lookup with
        // source 0. An empty or null list only shows a toast.
        if (respList != null && !respList.isEmpty()) {
            //返回结果大于1条
            if (respList.size() > 1) {
                VipListDialog dialog = new VipListDialog(getActivity(), respList, this::processSingle);
                dialog.show();
            } else {
                getVipPayDetail(respList.get(0).getCardId(), false, 0,
                        respList.get(0).getEntityCardStatus());
            }
        } else {
            showToast("未查询到该会员信息");
        }
    }

    /**
     * 单条处理
     */
    private void processSingle(GetVipListResp vipListResp) {
        //获取明细
        getVipPayDetail(vipListResp.getCardId(), false, 0,
                vipListResp.getEntityCardStatus());
    }

    /**
     * 处理传递过来的数据
     * @param state 状态
     * @param source 来源
     * @param data 数据
     */
    private void processVipPayDetail(String state,int source,VipInfoResp data){
        // A result counts as found only if it has a card number. The list's card status and the
        // input source are copied onto it before it is returned.
        if (data != null && !TextUtils.isEmpty(data.getCardNo())) {
            data.setEntityCardStatus(state);
            data.setReadType(source);
            setResult(data);
        } else {
            // On failure the server message is shown if there is one, otherwise a fallback text,
            // and the activity stays open for another try.
            showToast(data != null && !TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : "会员卡查询异常,请重试");
        }
    }

    private void setResult(VipInfoResp resp) {
        Intent result = new Intent();
        // A null response still ends with RESULT_OK, just without the "result" extra.
        if (resp != null) {
            result.putExtra("result", resp);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private void readCard(SnIdBean bean) {
        // The block and password come from the server reply saved in processHardwareCard.
        cardHelper = new CardHelper(bean.block, bean.pass, true);
        cardHelper.read(new ReadCardCall() {
            @Override
            public void onICCard(String cardNo) {
                if (CommonUtils.isNotBlank(cardNo)) {
                    binding.etVip.setText(cardNo);
                    // Each successful read shows the number in the field and requests details with
                    // source 1. Only the magnetic branch marks the query as a magnetic card.
                    getVipPayDetail(cardNo, false, 1);
                } else {
                    showToast("读取IC卡卡号为空");
                }
            }

            @Override
            public void onRFCard(String psamId, String cardNo, String cardOrder) {
                // The raw RF fields are turned into a member number by the product-specific
                // parser.
                String rfCard = ProductFactory.instance(getActivity()).createIRFCardParse()
                        .parseRFCard(psamId, cardNo, cardOrder);
                if (CommonUtils.isNotBlank(rfCard)) {
                    binding.etVip.setText(rfCard);
                    getVipPayDetail(rfCard, false, 1);
                } else {
                    showToast("读取RF卡号为空");
                }
            }

            @Override
            public void onMagCard(String vipNo) {
                if (CommonUtils.isNotBlank(vipNo)) {
                    binding.etVip.setText(vipNo);
                    getVipPayDetail(vipNo, true, 1);
                } else {
                    showToast("读取磁卡卡号为空");
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void processWxCard(String code, WxVipCodeResp resp) {
        // If the WeChat lookup fails or returns no card number, the scanned code itself is tried
        // as a member number.
        if (resp.isIsOk() && resp.getData() != null
                && !TextUtils.isEmpty(resp.getData().getCardNo())) {
            getVipPayDetail(resp.getData().getCardNo(), false, 1);
        } else {
            getVipPayDetail(code,false,1);
        }
    }

    @Override
    public void onDestroy() {
        // Reading is cancelled before super.onDestroy tears the activity down.
        if (cardHelper != null) cardHelper.cancelReadCard();
        super.onDestroy();
        if (null != NfcUtils.mNfcAdapter) {
            // Clearing the shared adapter makes later onResume and onPause calls skip dispatch
            // until NfcUtils sets it again.
            NfcUtils.mNfcAdapter = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SnIdBean snIdBean = AppSettings.getSnIdBean();
        if (null != snIdBean) {
            String vipNo = NfcUtils.readM1Card(intent, snIdBean.block, snIdBean.pass);
            if (!TextUtils.isEmpty(vipNo)) {
                vipNo = vipNo.trim();
                getVipPayDetail(vipNo, false, 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Hardware scanner keystrokes reach the scan helper first, and the default key handling
        // still runs afterwards.
        scanKeyHelper.onKeyEvent(keyEvent);
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != NfcUtils.mNfcAdapter) {
            // Routes NFC tags to this activity while it is in the foreground; the dispatch is
            // undone in onPause.
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != NfcUtils.mNfcAdapter) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    private void setDisposable(io.reactivex.disposables.Disposable disposable){
        // Called from doOnSubscribe in getWxCard, so the field always holds the newest lookup.
        this.disposable = disposable;
    }

}
