/*
 * Drives a fresh-purchase screen: it picks a delivery center, loads that center's sheet status and
 * date range into LiveData and the activity, and runs the multi-step flow that generates a
 * purchase sheet. The generate path goes from checkUnPurchaseList through an optional
 * item-selection activity and createFreshOrder with its confirmation dialog. It continues through
 * the private branch lookup and an optional branch dialog to getFreshPrBill, which either polls
 * generation status once per second or settles on a single response. deliveryCenter, mSheetNo and
 * pollingTimes are shared across these steps. Most request methods read deliveryCenter without a
 * null check, so setDeliveryCenter must have run with a non-null center first. Subscriptions made
 * through AutoDispose are tied to the activity's lifecycle scope.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadItemSupHelper;
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;
import com.garsavel.merchantassistant.net.response.FreshUnPurchaseData;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchForYunFanResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchListBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.WaveBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.FreshCheckGoodsDialog;
import com.garsavel.merchantassistant.ui.dialog.NoRequestBranchDialog;
import com.garsavel.merchantassistant.ui.dialog.SelectWaveDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CheckUnPurchaseActivity;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import app.util.CommonUtils;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import io.reactivex.internal.functions.Functions;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import app.config.AppSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends BaseViewModel but keeps a direct reference to the activity, which it uses both for
 * direct view calls and as the source of the AutoDispose scope; the events the activity observes
 * are exposed as read-only LiveData backed by private MutableLiveData.
 */
public class FreshPurchasePresenter extends BaseViewModel {


    /**
     * The screen itself; the generate-flow requests read its start and end dates, and it receives
     * branch names, dates and success calls.
     */
    private final FreshPurchaseActivity mRootView;
    private final FreshPurchaseModel mModel;
   /**
    * The currently selected delivery center, set only through setDeliveryCenter, either directly
    * or from handlePsBranchList; its branch number keys the status, branch and sheet requests.
    */
   private GetFreashPrBillPsBranchResp deliveryCenter;
    //生成单据轮询数
    private int pollingTimes = 0;
    /**
     * The sheet status, posted from status responses, from checkSheetState (with null mapped to an
     * empty string) and as "0" after a successful generation.
     */
    private final MutableLiveData<String> _status = new MutableLiveData<>();
    /**
     * The delivery-out count from the status response, posted only for the ERP types checked in
     * handleSheetStatus and reset to "0" when the check-goods dialog is confirmed.
     */
    public final LiveData<String> status = _status;      private final MutableLiveData<String> _deliveryOutTimes = new MutableLiveData<>();
    public final LiveData<String> deliveryOutTimes = _deliveryOutTimes;
    /**
     * The sheet number of the latest status or generation response; whetherHaveWave queries waves
     * for this value.
     */
    private String mSheetNo;
    /**
     * Generation progress events: "0" with an empty list while the sheet is still generating, "1"
     * with the server messages on success, and "2" with either the server messages or a fixed
     * message on failure.
     */
    private final MutableLiveData<GenerateLoadingDialogUiEvent> _showGenerateLoadingDialog = new MutableLiveData<>();
    public final LiveData<GenerateLoadingDialogUiEvent> showGenerateLoadingDialog = _showGenerateLoadingDialog;
    /**
     * Carries the names text and a continuation for the isYunFan path when its response lists
     * excluded branches.
     */
    private final MutableLiveData<ShowNoGrantRequestBranchesUiEvent> _showNoGrantRequestBranchesDialog =
            new MutableLiveData<>();
    public final LiveData<ShowNoGrantRequestBranchesUiEvent>
            showNoGrantRequestBranchesDialog = _showNoGrantRequestBranchesDialog;

    public FreshPurchasePresenter(Context rootView, FreshPurchaseModel model) {

        // The cast runs at construction, so passing any Context that is not a
        // FreshPurchaseActivity throws ClassCastException here.
        this.mRootView = (FreshPurchaseActivity) rootView;
        this.mModel = model;

    }

    /**
     * Loads the delivery-center list; handlePsBranchList then chooses one center and applies it.
     */
    public void getFreashPrBillPsBranch() {
        Observable<List<GetFreashPrBillPsBranchResp>> observable2 = mModel.getFreashPrBillPsBranch();
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable2.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), this::handlePsBranchList));
    }

    public void getFreashPrBillStatus() {
        // Without a selected center there is nothing to query, so no request is sent.
        if( deliveryCenter == null) {
            return;
        }

        Observable<GetFreashPrBillStatusResp> observable =
                mModel.getFreashPrBillStatus(deliveryCenter.getBranchNo(), null);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView, this::handleSheetStatus));
    }

    /**
     * Starts the generate flow by asking for the items not yet purchased in the selected date
     * range; handleUnPurchaseList then decides whether the user picks items first.
     */
    public void checkUnPurchaseList() {
        mModel.checkUnPurchaseList(
                deliveryCenter.getBranchNo(),
                mRootView.getStartDate(),
                mRootView.getEndDate(),
                io.reactivex.exceptions.UserSession.getOperId()
        ).subscribe(new ProgressSubscriber<>(mRootView, this::handleUnPurchaseList));
    }


    /**
     * This is only an entry check: a center with a non-blank branch number opens the activity's
     * date dialog, and anything else shows a toast.
     */
    public void getFreshPrBillBranch() {

        if (deliveryCenter != null && !CommonUtils.isNullOrBlank(deliveryCenter.getBranchNo())) {
            mRootView.showGenerateFreshPurchaseDateSelectDialog();
        } else {
            mRootView.showToastWithVibrator("请选择配送中心");
        }
    }

    /**
     * 是否有已有信息
     */
    public void whetherHaveWave(String sheetNo, Function1 callback) {
        // Queries waves for the stored mSheetNo; the sheetNo argument is only passed on to the
        // selection dialog. handleWaveList then invokes the callback with null, with the single
        // wave, or with the user's pick.
        Observable<List<WaveBean>> observable = mModel.getFreshPurchaseWaveList(mSheetNo);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>((List<WaveBean> list) -> handleWaveList(callback, sheetNo, list)));
    }

    /**
     * 获取采配列表
     */
    public void getFreshPrBill(String sheetNo, String itemIds) {
        // Both branches send the same sheet request; only the isYunFan branch treats the response
        // as the start of asynchronous generation and polls for its result.
        if (ErpVersionType.isYunFan()) {     //云帆渠道获取采配订单
            yunfanGenerateSheet(sheetNo, itemIds);
        } else {
            generatorSheet(sheetNo, itemIds);
        }
    }

    /**
     * The parameter order here is itemIds then sheetNo, the reverse of getFreshPrBill; this
     * private overload is reached from the check-goods dialog and is separate from the public
     * no-argument entry check.
     */
    private void getFreshPrBillBranch(final String itemIds, final String sheetNo) {

        //云帆渠道获取采配订单
        if (ErpVersionType.isYunFan()) {
            // The isYunFan response carries two branch lists, handled in
            // handleYunFanBranchResponse; the return keeps the plain branch request below from
            // also being sent.
            Observable<GetFreashPrBillBranchForYunFanResponse> yunFanObservable =
                    mModel.getFreashPrBillBranchForYunFan(
                            deliveryCenter.getBranchNo(),
                            mRootView.getStartDate(),
                            mRootView.getEndDate());
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            yunFanObservable.as(AutoDispose.autoDisposable(scope))
                    .subscribe(new ProgressSubscriber<>(mRootView,
                            (GetFreashPrBillBranchForYunFanResponse response) ->
                                    handleYunFanBranchResponse(itemIds, sheetNo, response)));
            return;
        }
        // Other ERP types get a plain branch list that goes straight to handleNoRequestBranches.
        Observable<List<GetFreashPrBillBranchListBean>> branchObservable =
                mModel.getFreashPrBillBranch(
                        deliveryCenter.getBranchNo(),
                        mRootView.getStartDate(),
                        mRootView.getEndDate());
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        branchObservable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView,
                        (List<GetFreashPrBillBranchListBean> list) -> handleBranchList(itemIds, sheetNo, list)));
    }

    private void yunfanGenerateSheet(final String sheetNo, final String itemIds) {
        Observable<GetFreashPrBillResp> observable = mModel.getFreshPrBill(deliveryCenter.getBranchNo(),
                mRootView.getStartDate(),
                mRootView.getEndDate(),
                sheetNo,
                itemIds);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView, new AbstractOnNextListener<GetFreashPrBillResp>() {
                    @Override
                    public void onNext(GetFreashPrBillResp getFreashPrBillResp) {
                        //询查单据生成状态
                        mSheetNo=getFreashPrBillResp.getSheetNo();
                        // The counter must start from zero before the first poll so that the
                        // 250-poll limit in handlePollingResponse counts this sheet only; the
                        // first poll raises it to 1.
                        pollingTimes=0;
                        // Shows the loading state before the first poll answers.
                        _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("0",new ArrayList<>()));
                        pollingCheckGenerateSheet(getFreashPrBillResp.getSheetNo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request never starts polling; the counter is still reset so
                        // that a later attempt starts from zero.
                        pollingTimes = 0;
                    }
                }));
    }

    /**
     * The non-isYunFan path, where one response settles the result and no polling takes place.
     */
    private void generatorSheet(String sheetNo, String itemIds) {
        Observable<GetFreashPrBillResp> observable = mModel.getFreshPrBill(deliveryCenter.getBranchNo(),
                mRootView.getStartDate(), mRootView.getEndDate(), sheetNo, itemIds);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView, this::handleGenerateSheetResult));
    }

    /**
     * Emits at most one branch number and then completes; without a center the stream completes
     * empty, so checkSheetState emits nothing.
     */
    private void emitBranchNo(ObservableEmitter<String> emitter) {
        if (deliveryCenter != null) {
            emitter.onNext(deliveryCenter.getBranchNo());
        }
        emitter.onComplete();
    }

    /**
     * Passing null clears the selection without touching the view, the saved settings or the
     * status.
     */
    public void setDeliveryCenter(GetFreashPrBillPsBranchResp deliveryCenter) {
        this.deliveryCenter = deliveryCenter;
        if(deliveryCenter != null) {
            mRootView.setBranchName(deliveryCenter.getBranchName());

            // Saved so that handlePsBranchList can restore this center the next time the list
            // loads.
            AppSettings.saveDeliveryCenter(deliveryCenter);
            // 配送中心切换后,更新查询该配送中心的采配商品
            getFreashPrBillStatus();
            new DownloadItemSupHelper().updateByBranchId(deliveryCenter.getBranchNo());
        }
    }

    /**
     * A cold stream: nothing runs until it is subscribed, and each subscription reads
     * deliveryCenter at that moment. Example: with branch "01" selected and a response whose
     * status is null, it posts and emits an empty string.
     */
    public Observable<String> checkSheetState() {
        Observable<String> observable =
                Observable.create(this::emitBranchNo);
        // 获取配送中心
        int maxConcurrency = Integer.MAX_VALUE;
        Observable<GetFreashPrBillStatusResp> upstream =
                observable.flatMap(this::fetchSheetStatus, maxConcurrency);
        Observable<String> operator = upstream.map(FreshPurchasePresenter::extractStatus);
        return operator.doOnNext(_status::postValue);
    }



    private ObservableSource fetchSheetStatus(String t) {
        return mModel.getFreashPrBillStatus(t, null);
    }

    public String getSheetNo() {
        return mSheetNo;
    }

    public Observable<List<GetFreashPrBillPsBranchResp>> loadBranch() {
        return mModel.getFreashPrBillPsBranch();
    }

    public String getBranchNo() {
        if (deliveryCenter == null) {
            return null;
        }
        return deliveryCenter.getBranchNo();
    }

    /**
     * Adapts the raw Function1 to the Unit-returning lambda that SelectWaveDialog takes; the
     * callback's own return value is discarded.
     */
    private static Unit invokeWaveCallback(Function1 callback, WaveBean wave) {
        callback.invoke(wave);
        return Unit.INSTANCE;
    }

    /**
     * Mapping null to an empty string keeps map from emitting null, which RxJava 2 rejects with an
     * error.
     */
    public static String extractStatus(GetFreashPrBillStatusResp resp) {
        return resp.getStatus() == null? "" : resp.getStatus();
    }

    /**
     * Only the first element's item id is checked. A non-empty list whose first item has a
     * non-blank id opens the selection activity; a null list, an empty list or a blank id skips
     * selection and calls createFreshOrder with no sheet or items.
     */
    private void handleUnPurchaseList( List uderData){
        if(uderData != null && !uderData.isEmpty() && CommonUtils.isNotBlank(((FreshUnPurchaseData)uderData.get(0)).getItemId())) {
            // 启动商品清单
            Intent intent = new Intent(mRootView, CheckUnPurchaseActivity.class);
            // The whole list goes in as one Serializable extra; the cast fails at runtime if the
            // list type is not Serializable.
            intent.putExtra("intent_serializable", (Serializable)uderData);
            mRootView.startActivityForResult(intent, this::handleUnPurchaseResult);
        }else {
            createFreshOrder(null,null);
        }
    }

    private void handleUnPurchaseResult( ActivityResult activityResult) {
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();

        // Only result code 1012 continues the flow; any other code, including a cancelled
        // activity, ends it here. Missing data still continues, with no sheet or items.
        if (resultCode == 1012) {
            if (data != null) {
                String SheetNo = data.getStringExtra("SheetNo");
                String itemIds = data.getStringExtra("intent_select_goods");
                createFreshOrder(SheetNo,itemIds);
            } else {
                createFreshOrder(null, null);
            }

        }
    }

    //生成订单
    private void createFreshOrder(  String sheetNo,String itemIds){
        // Checks the chosen goods against waves for the center and date range; the returned item
        // names feed the confirmation dialog, and sheetNo and itemIds are carried through
        // unchanged.
        Observable<CommonData.ItemNames> observable = mModel.checkGoodsWave(
                deliveryCenter.getBranchNo(),
                mRootView.getStartDate(),
                mRootView.getEndDate(),
                sheetNo,
                itemIds
        );
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(
                        mRootView,
                        (CommonData.ItemNames names) -> showCheckGoodsDialog(itemIds, sheetNo, names)
                ));
    }

    private void showCheckGoodsDialog( String itemIds,String sheetNo, CommonData.ItemNames eventMsg) {

        // Confirming moves on to the branch lookup and resets deliveryOutTimes to "0"; nothing in
        // this class reacts to a dialog that is not confirmed.
        new FreshCheckGoodsDialog(mRootView, eventMsg) {
            @Override
            public void onConfirm() {
                getFreshPrBillBranch(itemIds, sheetNo);
                _deliveryOutTimes.postValue("0");
            }
        };
    }

    /**
     * The timer's tick value is unused; each tick just sends the next poll.
     */
    private void pollAgain(String sheetNo, Long tick) {
        pollingCheckGenerateSheet(sheetNo);
    }

    /**
     * Reached only if the one-second timer itself fails; it reports the generic failure and stops
     * polling.
     */
    private void handlePollingError(Throwable throwable) {
        ArrayList<String> strings=new ArrayList<>();
        strings.add("生成异常，请重试");
        _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("2",strings));
        pollingTimes = 0;
    }

    /**
     * Sends one status poll for the sheet; handlePollingResponse decides whether to schedule
     * another.
     */
    private void pollingCheckGenerateSheet(String sheetNo) {
        // The counter is raised before the request, so after n polls pollingTimes equals n.
        pollingTimes++;
        Observable<PollingCheckGenerateSheetResponse> observable =
                mModel.pollingCheckGenerateSheet("0", sheetNo, null);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(
                        (PollingCheckGenerateSheetResponse response) -> handlePollingResponse(sheetNo, response)));
    }

    private void handlePollingResponse(String sheetNo, PollingCheckGenerateSheetResponse pollingResp) {
        // Trace: polls 1 through 250 that return "0" each schedule another poll one second later.
        // The 251st "0" fails pollingTimes <= 250 and falls to the last branch, so the wait is
        // about 250 seconds plus request time before it gives up.
        if ("0".equals(pollingResp.getGenerateStatus()) && pollingTimes <= 250) {
            //询查单据生成状态
            _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("0",new ArrayList<>()));
            //轮询询查
            Observable<Long> delayed = Observable
                    .timer(1000L, TimeUnit.MILLISECONDS,
                            Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            // The timer runs on the computation scheduler and delivers the tick on the main
            // thread; binding it to the activity scope stops polling once the activity is gone.
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            delayed.as(AutoDispose.autoDisposable(scope))
                    .subscribe(tick -> pollAgain(sheetNo, tick),
                            throwable -> handlePollingError(throwable));
        } else if ("1".equals(pollingResp.getGenerateStatus())) {
            // On success the server messages are shown, the counter is reset, the status is set to
            // "0" and the activity is told, the same outcome as handleGenerateSheetResult.
            _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("1",pollingResp.getMsgList()));
            pollingTimes = 0;
            _status.postValue("0");
            mRootView.showCreateFreshPrBillSuccess();
        } else if ("2".equals(pollingResp.getGenerateStatus())) {
            // A failure reported by the server shows its own messages and stops polling.
            pollingTimes = 0;
            _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("2",pollingResp.getMsgList()));
        } else {
            // This branch handles any status other than "0", "1" or "2", and "0" after more than
            // 250 polls. More than 250 polls since
            // the last reset gives the too-long message, otherwise the generic failure message.
            // Either way polling stops here.
            if (pollingTimes > 250) {
                pollingTimes = 0;
                ArrayList<String> strings=new ArrayList<>();
                strings.add("生成单据消耗时间太长，请重试");
                _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("2",
                        strings));
            } else {
                pollingTimes = 0;
                ArrayList<String> strings=new ArrayList<>();
                strings.add("生成异常，请重试");
                _showGenerateLoadingDialog.postValue(new GenerateLoadingDialogUiEvent("2",
                        strings));
            }
        }
    }

    private void handleGenerateSheetResult(GetFreashPrBillResp getFreashPrBillResp) {
        // A null response leaves the sheet number and the status untouched.
        if (getFreashPrBillResp != null) {
            mSheetNo = getFreashPrBillResp.getSheetNo();
            _status.postValue("0");
            mRootView.showCreateFreshPrBillSuccess();
        }
    }

    /**
     * Returns Unit so that it can serve as the continuation lambda in
     * ShowNoGrantRequestBranchesUiEvent.
     */
    private Unit handleBranchesForDialog(final String itemIds, final String sheetNo, List list) {
        handleNoRequestBranches(itemIds, sheetNo, list);
        return Unit.INSTANCE;
    }

    /**
     * A dialog is shown only when the list has entries and no items were pre-selected; its ok
     * continues to getFreshPrBill and its cancel ends the flow. Every other case goes straight on
     * to getFreshPrBill.
     */
    private void handleNoRequestBranches(final String itemIds, final String sheetNo, List<GetFreashPrBillBranchListBean> list) {
        // 不参与采配数量大于1 且 不是由商品下级采配进入的
        if (!list.isEmpty() && TextUtils.isEmpty(itemIds)) {
            showNoRequestBranchDialog(list, sheetNo, itemIds);
        } else {
            getFreshPrBill(sheetNo, itemIds);
        }
    }

    /**
     * If the second list has entries, the user first sees their names, and only the event's
     * continuation carries on with the first list; otherwise the first list is handled at once.
     * getDATA_2 must not return null, since isEmpty is called on it.
     */
    private void handleYunFanBranchResponse(final String itemIds, final String sheetNo, GetFreashPrBillBranchForYunFanResponse response) {
        List<GetFreashPrBillBranchListBean> yunfanorderBranchList = response.getDATA_1();
        List<GetFreashPrBillBranchListBean> noRequestBranchList = response.getDATA_2();
        if (!noRequestBranchList.isEmpty()) {
            // 依次展现不参与采配门店
            _showNoGrantRequestBranchesDialog.postValue(new ShowNoGrantRequestBranchesUiEvent(
                    getBranchNames(noRequestBranchList),
                    () -> handleBranchesForDialog(itemIds, sheetNo, yunfanorderBranchList)
            ));
        } else {
            handleNoRequestBranches(itemIds, sheetNo, yunfanorderBranchList);
        }
    }

    private void handleBranchList(final String itemIds, final String sheetNo, List list) {
        handleNoRequestBranches(itemIds, sheetNo, list);
    }

    /**
     * Builds a fixed header, then adds each name in 【】, separated by newlines with none after the
     * last. Example: names A and B give the header followed by "【A】\n【B】"; an empty list gives
     * only the header.
     */
    private String getBranchNames(List<GetFreashPrBillBranchListBean> list) {
        StringBuilder sb = new StringBuilder("以下门店未购买WMS授权，\n已自动过滤采配清单。\n");
        for (int i = 0; i < list.size(); i++) {
            GetFreashPrBillBranchListBean bean = list.get(i);
            sb.append("【").append(bean.getBranchName()).append("】");
            if (i != list.size() - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    private void showNoRequestBranchDialog(final List<GetFreashPrBillBranchListBean> list, final String sheetNo,
        final String itemIds) {
        new NoRequestBranchDialog(mRootView, list).setCallBack(
                new NoRequestBranchDialog.CallBack() {
                    @Override
                    public void ok() {
                        FreshPurchasePresenter.this.getFreshPrBill(sheetNo, itemIds);
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
    }

    private void handlePsBranchList(List<GetFreashPrBillPsBranchResp> updata){
        // A null or empty list leaves the current selection as it is.
        if (updata != null && !updata.isEmpty()) {
            for (GetFreashPrBillPsBranchResp updatum : updata) {
                // Null branch numbers become empty strings so the equals comparison below always
                // works on strings.
                updatum.setBranchNo(CommonUtils.trimNullToEmpty(updatum.getBranchNo()));
            }
            // Defaults to the first center. The saved center replaces it only when the saved
            // non-blank branch number matches one in the list, and then the saved object itself is
            // used rather than the list entry. Example: saved "02" with list "01","02" selects the
            // saved "02"; saved "09" selects "01".
            GetFreashPrBillPsBranchResp data = updata.get(0);
            GetFreashPrBillPsBranchResp localBranch = AppSettings.getDeliveryCenter();
            if (localBranch != null && CommonUtils.isNotBlank(localBranch.getBranchNo())) {
                for (GetFreashPrBillPsBranchResp resp : updata) {
                    if (localBranch.getBranchNo().equals(resp.getBranchNo())) {
                        data = localBranch;
                        break;
                    }
                }
            }
            setDeliveryCenter(data);
            getFreashPrBillStatus();
        }
    }

    private void handleSheetStatus(GetFreashPrBillStatusResp data){
                    if (data != null) {
                        // The sheet number is taken from every non-null status response, replacing
                        // any number left by an earlier generation.
                        mSheetNo = data.getSheetNo();
                        // 日历刷新到当前日期
                        if ("A".equals(data.getStatus())) {
                            // Status "A" also resets the activity's calendar through setDate
                            // before the dates below are applied.
                            mRootView.setDate();
                        }
                        // Server dates arrive as yyyy-MM-dd HH:mm:ss and are shown without
                        // seconds; a blank date leaves the view's value unchanged.
                        DateFormat df = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm");
                        if (CommonUtils.isNotBlank(data.getStartDate())) {
                            long dateMillis = TimeUtils.string2Millis(data.getStartDate(),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
                            mRootView.setStartDate(df.format(new Date(dateMillis)));
                        }
                        if (CommonUtils.isNotBlank(data.getEndDate())) {
                            long dateMillis = TimeUtils.string2Millis(data.getEndDate(),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
                            mRootView.setEndDate(df.format(new Date(dateMillis)));
                        }

                        // Posted even when null, unlike checkSheetState, which maps null to an
                        // empty string.
                        _status.postValue(data.getStatus());
                        // The delivery-out count is published only for these ERP types; for the
                        // others the LiveData keeps its previous value.
                        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()) {
                            _deliveryOutTimes.postValue(data.getPsTimes());
                        }
                    }

    }

    /**
     * Choosing a wave in the dialog passes it to the caller's callback through invokeWaveCallback.
     */
    public void showWaveSelectDialog(List<WaveBean> list, String sheetNo, Function1 unaryFunction) {
        new SelectWaveDialog(mRootView, list, sheetNo,
                wave -> invokeWaveCallback(unaryFunction, wave),
                null
        ).show();

    }

    private void handleWaveList(Function1 callback,String sheetNo, List<WaveBean> list) {
        // Null and empty results both invoke the callback with null, so callers must accept a null
        // wave; exactly one wave is passed on without asking, and more than one opens the
        // selection dialog.
        if (list == null || list.isEmpty()) {
            callback.invoke(null);
        } else if (list.size() == 1) {
            callback.invoke(list.get(0));
        } else {
            showWaveSelectDialog(list, sheetNo, callback);
        }
    }
}
