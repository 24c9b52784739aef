/*
 * Runs the add-member form: initData builds the view and wires the handlers, then either hides the
 * card-number and salesperson rows (ErpVersionType.isYunFan()) or asks the presenter to read IC
 * card info and start the hardware card. A typed card number losing focus, or a scanned one, makes
 * the presenter fetch member details, which return through setVipInfo to prefill the form. save
 * validates the input and sends one of two insert requests. On success the card number goes back
 * as the VIP_NO extra with RESULT_OK, and saveSucceed locks the form. The picked category and
 * salesperson ids are kept in fields between these steps.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.databinding.ActivityAddVipBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;
import com.garsavel.merchantassistant.net.request.BaseYSRequest;
import com.garsavel.merchantassistant.net.request.InsertVipInfoReq;
import com.garsavel.merchantassistant.net.request.InsertYSVipInfoReq;
import com.garsavel.merchantassistant.net.response.AddYSMemberResp;
import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.garsavel.merchantassistant.net.response.InsertVipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog;
import com.garsavel.merchantassistant.ui.dialog.SetDateDialog;
import com.garsavel.merchantassistant.ui.dialog.WheelPickerDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.AddVipContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.config.AppSettings;
import binder.LifecycleBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.CommonUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@UIPath("main-member_card")
public class AddVipActivity extends Hilt_AddVipActivity<AddVipPresenter> implements AddVipContract.View {

    /**
     * Set in initData before any handler is wired, so every listener and callback below may use
     * it.
     */
    private ActivityAddVipBinding binding;
    /**
     * Category id sent with either insert request; filled by the category picker or by setVipInfo,
     * and null until one of them runs.
     */
    private String vipCategoryId;
    /**
     * Salesperson id, set only when BusinessActivity returns an operator (request 100); otherwise
     * null is passed as OperId in insertVipInfo.
     */
    private String businessId;

    /**
     * Filled by injection before initData runs; both insert requests go through it.
     */
    @Inject
    Api api;

    /**
     * Static bridge that lets the anonymous success listeners in both insert methods reach the
     * private saveSucceed on this activity.
     */
    public static void invokeSaveSucceed(AddVipActivity addVipActivity) {
        addVipActivity.saveSucceed();
    }

    @Override
    public void initData() {
        binding = ActivityAddVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.tvRightTx.setVisibility(View.VISIBLE);
        binding.top.tvRightTx.setText("保存");
        // The extra row is shown only on the Zt system, the same flag that makes the name
        // mandatory in save.
        binding.tvV18.setVisibility(AppSettings.isZtSystem() ? View.VISIBLE : View.GONE);
        binding.etName.setHint(getString(R.string.add_vip_name_hint));
        initOnClick();

        // YunFan builds hide the card and salesperson inputs and skip the card reader setup;
        // saveSucceed still calls cancelHardwareCard in both branches.
        if (ErpVersionType.isYunFan()) {
            handleYs();
        } else {
            mPresenter.getICCardInfo();
            mPresenter.initHardwareCard();
        }
    }

    //初始化云蕃需要隐藏的组件
    public void handleYs() {
        binding.tvV1.setVisibility(View.GONE);      //会员卡号
        binding.etCardNo.setVisibility(View.GONE);
        binding.ivScan.setVisibility(View.GONE);
        binding.tvV8.setVisibility(View.GONE);
        binding.tvBusiness.setVisibility(View.GONE); //业务员
        binding.ivV4.setVisibility(View.GONE);      //业务员图标
    }

    private void initOnClick() {
        // 卡号输入框失去焦点时查询会员详情
        binding.etCardNo.setOnFocusChangeListener((view, hasFocus) -> {
            // On the Zt system a typed card number never triggers a lookup.
            if (!AppSettings.isZtSystem()) {
                String cardNo = binding.etCardNo.getText().toString();
                // Looks up only when focus leaves a non-empty field; the scan handler passes the
                // same "2" argument to getVipDetail.
                if (!hasFocus && cardNo.length() > 0) {
                    mPresenter.getVipDetail(cardNo, "2");
                }
            }
        });
        binding.top.tvRightTx.setOnClickListener(view -> save());
        binding.tvGender.setOnClickListener(view -> selectGender());
        binding.tvBirthday.setOnClickListener(view -> selectBirthDay());
        // The picker callback must return a value, so it returns null after storing both the
        // display name and the id.
        binding.tvCategory.setOnClickListener(view -> SelectVipTypeActivity.Companion.startSupplierForSingle(this, vipType -> {
            binding.tvCategory.setText(vipType.getCardTypeName());
            vipCategoryId = vipType.getCardTypeId();
            return null;
        }));
        // Request code 100 is the case handled in onActivityResult.
        binding.tvBusiness.setOnClickListener(view -> startActivityForResult(new Intent(this, BusinessActivity.class), 100));
        binding.ivScan.setOnClickListener(view -> ScanUtils.getInstance().initScan(this, scanResult -> mPresenter.getVipDetail(scanResult, "2")));
        binding.tvRemark.setOnClickListener(view -> inputRemark());
    }

    //输入备注
    private void inputRemark() {
        // Opens the memo dialog prefilled with the current remark and writes the edited text back.
        new ClientMemoDialog(this, binding.tvRemark.getText().toString()).setCallBack(remark -> binding.tvRemark.setText(remark)).show();
    }

    /**
     * 保存
     */
    private void save() {
        // Checks run in order and stop at the first failure, each showing its own toast.
        if (CommonUtils.isNullOrBlank(binding.etTel.getText().toString().trim())) {
            showToast("请填写手机号");
            return;
        }

        // Length is counted after trim, so " 13800138000 " passes, but "138 0013 8000" (13
        // characters) fails.
        if (binding.etTel.getText().toString().trim().length() != 11) {
            showToast("手机号长度必须11位");
            return;
        }

        // The name is required on the Zt system or on YunFan builds; elsewhere it may be left
        // blank.
        if (AppSettings.isZtSystem() && CommonUtils.isNullOrBlank(binding.etName.getText().toString().trim())) {
            showToast("请填写姓名");
            return;
        }

        if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(binding.etName.getText().toString().trim())) {
            showToast("请填写姓名");
            return;
        }

        // Validates the displayed category name, not vipCategoryId.
        if (CommonUtils.isNullOrBlank(binding.tvCategory.getText().toString().trim())) {
            showToast("请选择会员类别");
            return;
        }

        // The request type is chosen by YouShuConfig.isErpSupported(), a separate check from the
        // isYunFan() used in initData.
        if (config.YouShuConfig.isErpSupported()) {
            insertYSVip();
        } else {
            insertVipInfo();
        }
    }

    /**
     * 新增云蕃会员
     */
    public void insertYSVip() {
        // Gender becomes "1" only for "男"; "女" and an unset gender both become "0".
        InsertYSVipInfoReq requestBean = new InsertYSVipInfoReq(vipCategoryId, binding.etName.getText().toString(), binding.tvGender.getText().toString().equals("男") ? "1" : "0",
                AdapterHelpers.getTrimmedText(binding.etTel), binding.tvBirthday.getText().toString(), binding.tvRemark.getText().toString());
        // The network call runs on the io scheduler and its result is delivered on the main
        // thread, where the views below are updated.
        Observable<HttpYSResult<AddYSMemberResp>> observable = api.addMember(BaseYSRequest.create(requestBean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The subscription is disposed through this activity's AutoDispose scope;
        // ProgressSubscriber shows progress while the request is in flight.
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<HttpYSResult<AddYSMemberResp>>() {
            @Override
            public void onNext(HttpYSResult<AddYSMemberResp> httpResult) {
                // The toast, result and lock happen only when both the wrapper and its data are
                // non-null.
                if (httpResult != null) {
                    httpResult.handleResult();
                    if (httpResult.getData() != null) {
                        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                        //回传创建的会员卡号
                        Intent intent = new Intent();
                        // A card number already typed is kept on screen; only a blank field is
                        // filled with the returned userId, while VIP_NO always carries the
                        // returned id.
                        if (CommonUtils.isNullOrBlank(binding.etCardNo.getText().toString().trim())) {
                            binding.etCardNo.setText(httpResult.getData().getUserId());
                        }
                        intent.putExtra("VIP_NO", httpResult.getData().getUserId());
                        setResult(Activity.RESULT_OK, intent);
                        // The activity stays open after saving, with RESULT_OK set for when it is
                        // closed.
                        invokeSaveSucceed(AddVipActivity.this);
                    }
                }
            }
        }));
    }

    /**
     * 插入会员信息
     */
    private void insertVipInfo() {
        // Text fields are trimmed only for card number and phone; gender is sent as the displayed
        // text rather than the "1"/"0" code used by insertYSVip.
        InsertVipInfoReq req = InsertVipInfoReq.newBuilder()
                .CardId(binding.etCardNo.getText().toString().trim())
                .CardType(vipCategoryId)
                .CashNo(AppSettings.getCashId())
                .OperId(businessId)
                .MobilePhone(binding.etTel.getText().toString().trim())
                .VipSex(binding.tvGender.getText().toString())
                .Memo(binding.tvRemark.getText().toString())
                .VipBirthDate(binding.tvBirthday.getText().toString())
                .VipName(binding.etName.getText().toString())
                .CurBranchId(AppHelper.getShopCode())
                .build();
        Observable<InsertVipInfoResp> observable = api.insertVipInfo(req);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<InsertVipInfoResp>() {
            @Override
            public void onNext(InsertVipInfoResp insertVipInfoResp) {
                // Any non-null response counts as success; the toast, result and lock follow the
                // same steps as insertYSVip, using getCardId.
                if (insertVipInfoResp != null) {
                    showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                    Intent intent = new Intent();
                    if (CommonUtils.isNullOrBlank(binding.etCardNo.getText().toString().trim())) {
                        binding.etCardNo.setText(insertVipInfoResp.getCardId());
                    }
                    intent.putExtra("VIP_NO", insertVipInfoResp.getCardId());
                    setResult(Activity.RESULT_OK, intent);
                    invokeSaveSucceed(AddVipActivity.this);
                }
            }
        }));
    }

    //插入会员信息后，需要保存的信息，不能编辑等其他操作。
    private void saveSucceed() {
        // Dims and disables the save button so the same member cannot be submitted twice.
        binding.top.tvRightTx.setAlpha(0.4f);
        binding.top.tvRightTx.setEnabled(false);
        binding.etTel.setEnabled(false);
        binding.tvGender.setEnabled(false);
        binding.tvBirthday.setEnabled(false);
        binding.tvCategory.setEnabled(false);
        binding.tvBusiness.setEnabled(false);
        binding.tvRemark.setEnabled(false);
        binding.ivScan.setEnabled(false);
        binding.etName.setEnabled(false);
        binding.etCardNo.setEnabled(false);
        // Releases the card hardware set up by the presenter in initData.
        mPresenter.cancelHardwareCard();
    }

    //选择生日
    private void selectBirthDay() {
        new SetDateDialog(this).setCallBack(birthday -> binding.tvBirthday.setText(birthday)).show();
    }

    //选择性别
    private void selectGender() {
        ArrayList<String> toSelectList = new ArrayList<>();
        toSelectList.add("男");
        toSelectList.add("女");
        // The mapper returns each option unchanged, so the list shows the strings as given and the
        // listener casts the selection back to String.
        new WheelPickerDialog<>(this, "性别", toSelectList, gender -> gender)
                .setTitleGravity(Gravity.CENTER_HORIZONTAL).setListener(gender -> binding.tvGender.setText((String) gender)).show();
    }

    //界面刷新的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any returned intent carrying an "operator" extra fills the
        // salesperson.
        switch (requestCode) {
            //选择业务员
            case 100:
                if (data != null) {
                    Operator operator = (Operator) data.getSerializableExtra("operator");
                    if (operator != null) {
                        binding.tvBusiness.setText(operator.getOperName());
                        businessId = operator.getOperId();
                    }
                }
                break;
            default:
                break;
        }
        // The base class still receives every result after the switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base activity has been destroyed.
        mPresenter.onDestroy();
    }

    @Override
    public void setVipInfo(GetVipDetailResp getVipDetailResp, String useCardType) {
        if (getVipDetailResp != null) {
            String custno = getVipDetailResp.getCardId();
            // A response with a blank card id is treated the same as no response: a "not found"
            // toast and no change to the form.
            if (CommonUtils.isNotBlank(custno)) {
                binding.etCardNo.setText(custno);
                String phone = getVipDetailResp.getMobilePhone();
                binding.etTel.setText(phone);
                if (CommonUtils.isNotBlank(phone)) {
                    // Moves the cursor to the end of the prefilled phone number; the name is
                    // handled the same way below.
                    binding.etTel.setSelection(phone.length());
                }
                String name = getVipDetailResp.getVipName();
                binding.etName.setText(name);
                if (CommonUtils.isNotBlank(name)) {
                    binding.etName.setSelection(name.length());
                }
                binding.tvGender.setText(getVipDetailResp.getVipSex());
                binding.tvRemark.setText(getVipDetailResp.getMemo());
                String operator = getVipDetailResp.getOperatorName();
                binding.tvBusiness.setText(operator);
                String categoryName = getVipDetailResp.getCardTypeName();
                vipCategoryId = getVipDetailResp.getCardType();
                binding.tvCategory.setText(categoryName);

                //已有会员类别时不支持修改
                if (CommonUtils.isNotBlank(vipCategoryId)) {
                    binding.ivCategory.setVisibility(View.GONE);
                    binding.tvCategory.setEnabled(false);
                }
                String vipbirthDate = getVipDetailResp.getVipbirthDate();
                if (vipbirthDate != null) {
                    try {
                        // Keeps only the date part, e.g. "1990-05-01 00:00:00" becomes
                        // "1990-05-01"; a value that is just " " splits to an empty array, so [0]
                        // throws and the catch shows the raw text.
                        if (vipbirthDate.contains(" ")) {
                            vipbirthDate = vipbirthDate.split(" ")[0];
                        }
                        binding.tvBirthday.setText(vipbirthDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvBirthday.setText(vipbirthDate);
                    }
                }

            } else {
                showToast("没有找到该会员信息");
            }
        } else {
            showToast("没有找到该会员信息");
        }
    }
}
