/*
 * Looks up a member by card number and shows the result on the view. initHardwareCard starts
 * runHardwareCardInternal through a one-item Observable scoped to the activity. That method builds
 * a CardHelper from the sector block and password in AppSettings' SnIdBean, and each non-blank
 * read calls getVipDetail with card type "1" for magnetic cards and "2" for IC or RF cards.
 * getVipDetail zips the member request with the operator list, so the operator name is filled in
 * before setVipInfo reaches the view. getICCardInfo refreshes and saves the sector and password,
 * and cancelHardwareCard and onDestroy both stop a pending read.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.garsavel.device.devices.newland.ext.SnIdBean;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.module.function.card.CardHelper;
import com.garsavel.merchantassistant.module.function.card.ReadCardCall;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetVipDetailReq;
import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.AddVipContract;
import com.uber.autodispose.AutoDispose;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.config.AppSettings;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util3.BaseModel;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;
import app.util.PrefStore;

import java.util.List;

public class AddVipPresenter extends BasePresenter<BaseModel, AddVipContract.View> {

    /**
     * Set by AddVipPresenter_MembersInjector after construction, so it is still null inside the
     * constructor and must be injected before getICCardInfo or getVipDetail run.
     */
    Api api;
    /**
     * Holds the latest reader started by runHardwareCardInternal; it stays null when no SnIdBean
     * was available, and the cancel methods then do nothing.
     */
    private CardHelper cardHelper;

    public AddVipPresenter(Context context) {
        // The context is cast to the view contract, so it must implement AddVipContract.View or a
        // ClassCastException is thrown here.
        super((AddVipContract.View) context);
    }

    // Fills in the operator name whose id matches the member's operator id.
    public static GetVipDetailResp fillOperatorNameInternal(GetVipDetailResp resp, List<Operator> operators) {
        // A null operator id leaves the response unchanged. The id is trimmed before matching, so
        // " 007 " matches an operator whose id is "007". The first match wins and later duplicates
        // are ignored; with no match the operator name keeps its old value.
        if (resp.getOperId() != null) {
            String operId = resp.getOperId().trim();
            for (Operator operator : operators) {
                if (TextUtils.equals(operId, operator.getOperId())) {
                    resp.setOperatorName(operator.getOperName());
                    break;
                }
            }
        }
        return resp;
    }

    private void runHardwareCardInternal(Integer brandCodeType) {
        // When AppSettings has no SnIdBean, no reader starts and no message is shown.
        SnIdBean snIdBean = AppSettings.getSnIdBean();
        if (snIdBean != null) {
            // Each call replaces cardHelper, so cancelHardwareCard and onDestroy reach only the
            // most recently started reader.
            cardHelper = new CardHelper(snIdBean.block, snIdBean.pass, true);

            cardHelper.read(new ReadCardCall() {
                @Override
                public void onError(String errMsg) {
                    showToast(errMsg);
                }

                @Override
                public void onICCard(String cardNo) {
                    // A blank number shows a toast saying the IC card number is empty instead of
                    // querying; IC cards are looked up as card type "2".
                    if (CommonUtils.isNotBlank(cardNo)) {
                        AddVipPresenter.this.getVipDetail(cardNo, "2");
                    } else {
                        showToast("读取IC卡卡号为空");
                    }
                }

                @Override
                public void onMagCard(String cardNo) {
                    // Magnetic-stripe numbers are looked up as card type "1"; a blank one only
                    // shows a toast.
                    if (CommonUtils.isNotBlank(cardNo)) {
                        AddVipPresenter.this.getVipDetail(cardNo, "1");
                    } else {
                        showToast("读取磁卡卡号为空");
                    }
                }

                @Override
                public void onRFCard(String serialNo, String atr, String cpu) {
                    // RF reads yield no number directly: the device-specific parser from
                    // ProductFactory derives it from the serial number, ATR and CPU data, and the
                    // result is queried as type "2", like an IC card.
                    String cardNo = ProductFactory.instance(mRootView.getActivity()).createIRFCardParse().parseRFCard(serialNo, atr, cpu);
                    if (CommonUtils.isNotBlank(cardNo)) {
                        AddVipPresenter.this.getVipDetail(cardNo, "2");
                    } else {
                        showToast("读取RF卡号为空");
                    }
                }
            });
        }
    }

    public void cancelHardwareCard() {
        if (cardHelper != null) {
            cardHelper.cancelReadCard();
        }
    }

    public void getICCardInfo() {
        // Requests the sector code and client password for the current customer id; the
        // subscription is disposed with the activity's AutoDispose scope.
        Observable<ICCardRes> observable = api.getSectorAndPwd(AppHelper.getCustId());
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(converter))
                .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false, new AbstractOnNextListener<ICCardRes>() {
                    @Override
                    public void onNext(ICCardRes icCardRes) {
                        if (icCardRes != null) {
                            try {
                                SnIdBean snIdBean = AppSettings.getSnIdBean();
                                // A null sector code becomes block 0 and a null password an empty
                                // string. A non-numeric sector code throws NumberFormatException,
                                // and a missing SnIdBean throws NullPointerException; both are
                                // caught below, so nothing is saved in either case.
                                snIdBean.block = icCardRes.getSectorCode() != null ? Integer.parseInt(icCardRes.getSectorCode()) : 0;
                                snIdBean.pass = icCardRes.getClientPass() != null ? icCardRes.getClientPass() : "";
                                // Persists the updated bean under key "SNID" in the "KMACachePDA"
                                // preference store. A reader that is already running keeps the
                                // block and password it was built with.
                                PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").saveObject("SNID", snIdBean);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }));
    }

    public void getVipDetail(String cardNo, final String cardType) {
        // Member details are combined with the operator list to resolve the operator name
        Observable<GetVipDetailResp> observable = Observable.zip(api.getVipDetail(GetVipDetailReq.newBuilder().CardId(cardNo).CardType(cardType).build()),
                api.getOperatorList("isAddVip", AppHelper.getShopCode()), AddVipPresenter::fillOperatorNameInternal)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The subscription below is disposed when the activity reaches ON_DESTROY.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        ScopeProvider converter = CommonUtils.getScopeUntilEvent(mRootView.getActivity(), event);
        observable.as(AutoDispose.autoDisposable(converter))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<GetVipDetailResp>() {
                    @Override
                    public void onNext(GetVipDetailResp getVipDetailResp) {
                        // cardType is handed on so the view can tell a magnetic ("1") read from an
                        // IC or RF ("2") read when the call came from the card callbacks.
                        mRootView.setVipInfo(getVipDetailResp, cardType);
                    }
                }));
    }

    public void initHardwareCard() {
        // Starting the read through a one-item Observable ties it to the activity's AutoDispose
        // scope. runHardwareCardInternal then receives the value 1 as brandCodeType, and any error
        // goes to RxJava's default error consumer.
        Observable<Integer> source = Observable.just(1);
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        source.as(AutoDispose.autoDisposable(converter))
                .subscribe(this::runHardwareCardInternal, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    /**
     * Does the same as cancelHardwareCard; it is meant to be called during the view's teardown so
     * that no read stays pending.
     */
    public void onDestroy() {
        if (cardHelper != null) {
            cardHelper.cancelReadCard();
        }
    }
}
