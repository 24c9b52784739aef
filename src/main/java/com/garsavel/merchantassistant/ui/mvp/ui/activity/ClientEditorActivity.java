/*
 * Edits one client held in clientData. initData fills it from the launch bundle or creates a new
 * record, and initView copies it into the form. readInput checks the form and copies it back
 * before save or approve hands it to ClientInfoViewModel. Results come back as LiveData, observed
 * in observeData or on the LiveData a call returns. The static handlers below turn those results
 * and the clicks into changes on clientData and the views. Shop branch binding, YouPi users and
 * settlement bills change through their own view model calls, not through save.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityClientEditorBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.RegionInfo;
import com.garsavel.merchantassistant.net.request.ClientBillCountResp;
import com.garsavel.merchantassistant.net.response.ClientSettleCycle;
import com.garsavel.merchantassistant.net.response.ClientSettleType;
import com.garsavel.merchantassistant.net.response.ClientTemplateBean;
import com.garsavel.merchantassistant.net.response.LevelBean;
import com.garsavel.merchantassistant.net.response.YouPiUserRep;
import com.garsavel.merchantassistant.ui.adapter.YouPiUserAdapter;
import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog;
import com.garsavel.merchantassistant.ui.dialog.LevelDialog;
import com.garsavel.merchantassistant.ui.dialog.MoreMiniUserInfoDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptSecondaryDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DataTransUtil;
import com.garsavel.merchantassistant.util.PopupWindowUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.CommonUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * 客户资料: adds a client (type 0) or shows and edits one (type 1). A client waiting for approval
 * (status "2") is passed or rejected here instead of saved. The handlers are static and take the
 * activity first, so the shared callback classes of this package can reach them.
 */
public class ClientEditorActivity extends Hilt_ClientEditorActivity {

    /**
     * These are the values of the "type" extra read in initData; TYPE_DETAIL also loads the
     * client's order man, shop branch, template and YouPi users.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_DETAIL = 1;
    /**
     * Request code for the branch picker; handleActivityResult ignores results with any other
     * code.
     */
    private static final int REQUEST_SHOP_BRANCH = 30;

    /**
     * The binding and view model are created lazily and read once in initData, which stores them
     * in vBinding and vModel for the static handlers.
     */
    private final Lazy<ActivityClientEditorBinding> bindingLazy = LazyKt.lazy(() -> provideValue(this));
    private final Lazy<ClientInfoViewModel> modelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ClientInfoViewModel.class),
            new ClientEditorStoreProducer(this),
            new ClientEditorFactoryProducer(this),
            new ClientEditorExtrasProducer(null, this));

    public ActivityClientEditorBinding vBinding;
    public ClientInfoViewModel vModel;
    /**
     * The record being edited; it is never null after initData, which creates an enabled one
     * (status "1") when none was passed.
     */
    public ClientInfo clientData;
    /** Set when the user asked to add a YouPi user before the new client was saved. */
    public boolean showAddUser = false;
    private int type = TYPE_ADD;
    /**
     * Other clients, used by readInput to refuse a duplicate code and by onDataLoaded to reopen a
     * picked client; it starts empty so both loops work when none was passed.
     */
    private List<ClientInfo> clientList = new ArrayList<>();
    /**
     * Region list cached after the first load, so showTimeCallback opens the picker without asking
     * again.
     */
    private List<RegionInfo> regions;
    /**
     * The branch currently bound, or null; it decides whether choosing a branch first removes an
     * old binding.
     */
    private BranchInfo shopBranch;
    private YouPiUserAdapter userAdapter;

    /**
     * Starts the screen without a client, which initData turns into the add screen even when the
     * type is TYPE_DETAIL.
     */
    public static void startAty(Activity aty, int type, List<ClientInfo> clientList) {
        startAty(aty, type, clientList, null);
    }

    /**
     * The client list goes through DataTransUtil, as it may be too large for the bundle; it is used
     * to refuse a client code that another client already has.
     */
    public static void startAty(Activity aty, int type, List<ClientInfo> clientList, ClientInfo clientInfo) {
        // Returns without starting anything when ButtonUtils.isFastDoubleClick(500) reports true,
        // and in that case the list is not stored either.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        // Stored before the start so initData can read it back under the same key.
        DataTransUtil.INSTANCE.put("client_info_list", clientList);
        Intent intent = new Intent(aty, ClientEditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("client_info_detail", clientInfo);
        intent.putExtras(bundle);
        aty.startActivity(intent);
    }

    /**
     * Inflates the layout binding; bindingLazy calls this once.
     */
    public static ActivityClientEditorBinding provideValue(ClientEditorActivity activity) {
        return ActivityClientEditorBinding.inflate(activity.getLayoutInflater());
    }

    @Override
    public void initData() {
        // The binding must be set as content before initView writes into its views.
        vBinding = bindingLazy.getValue();
        vModel = modelLazy.getValue();
        setContentView(vBinding.getRoot());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", TYPE_ADD);
            clientData = (ClientInfo) bundle.getSerializable("client_info_detail");
        }
        // Anything other than a List under this key leaves clientList empty, which turns off the
        // duplicate code check.
        Object list = DataTransUtil.INSTANCE.get("client_info_list");
        if (list instanceof List) {
            clientList = (List<ClientInfo>) list;
        }
        // No client passed means add mode whatever the type said: e.g. type 1 with a null client
        // still shows an empty, enabled new client.
        if (clientData == null) {
            type = TYPE_ADD;
            clientData = new ClientInfo();
            clientData.setStatus("1");
        }
        initView();
        setListener();
        observeData();
        // The settle type and template lists are fetched in both modes, and their observers then
        // show the names that match clientData.
        vModel.getClientSettleType();
        vModel.getTemplate();
        // Only an existing client has a custId to load its order man, bound shop branch, own
        // template and YouPi users; the branch result is observed here on the returned LiveData.
        if (type == TYPE_DETAIL) {
            vModel.getOrderMan(clientData.getOrderMan());
            vModel.getErpCustInfoList(clientData.getCustId()).observe(this, new ClientEditorDispatcher(this, 28)::invoke);
            vModel.getCustomTemplate(clientData.getCustId());
            vModel.getYouPiUsers(clientData.getCustId(), false);
        }
    }

    /**
     * Copies clientData into the form and sets which parts show. validateCard runs this again
     * after a new client is saved, so the visibilities follow the current type and status each
     * time and a new YouPiUserAdapter replaces the old one.
     */
    private void initView() {
        vBinding.top.tvTitle.setText(type == TYPE_ADD ? "新增客户" : "客户详情");
        vBinding.top.tvRightTx.setVisibility(View.VISIBLE);
        vBinding.top.tvRightTx.setText("保存");
        vBinding.etCustName.setText(clientData.getCustName());
        vBinding.etClientCode.setText(clientData.getNumberCode());
        vBinding.etLinkName.setText(clientData.getLinkMan());
        vBinding.etTel.setText(clientData.getTelephone());
        vBinding.etAddress.setText(clientData.getAddress());
        vBinding.etCreditAmount.setText(clientData.getCreditAmt());
        vBinding.tvLevel.setText(clientData.getPifaPriceClassName());
        vBinding.tvNote.setText(clientData.getMemo());
        vBinding.tvTempGuide.setText(clientData.getTemplateName());
        vBinding.ivClearTemp.setVisibility(CommonUtils.isNullOrBlank(clientData.getTemplateName()) ? View.GONE : View.VISIBLE);
        // A settle day of "0" means none and shows as an empty field; saveVip stores "0" when the
        // settle type is cleared.
        vBinding.etSettleCycle.setText("0".equals(clientData.getSettleDay()) ? "" : clientData.getSettleDay());
        vBinding.tvCreateTime.setText(clientData.getOperDate());
        vBinding.tvLastSaleTime.setText(clientData.getLastSalesDate());
        // The switch is on for every status but "0", including "2", which means waiting for
        // approval.
        vBinding.switchButton.setChecked(!"0".equals(clientData.getStatus()));

        boolean detail = type == TYPE_DETAIL;
        // Status "2" turns the bottom buttons into pass and reject, hides the top save button, and
        // hides history and settle.
        boolean waitApprove = "2".equals(clientData.getStatus());
        int detailVisible = detail ? View.VISIBLE : View.GONE;
        vBinding.tvCreateTime.setVisibility(detailVisible);
        vBinding.tvCreateTimeLeft.setVisibility(detailVisible);
        vBinding.lineCreateTime.setVisibility(detailVisible);
        vBinding.tvLastSaleTime.setVisibility(detailVisible);
        vBinding.tvLastSaleTimeLeft.setVisibility(detailVisible);
        vBinding.tvHistoryOrder.setVisibility(detail && !waitApprove ? View.VISIBLE : View.GONE);
        // Settle also needs ClientInfoViewModel.isInsertGrant() to be true.
        vBinding.tvSettle.setVisibility(detail && !waitApprove && ClientInfoViewModel.isInsertGrant() ? View.VISIBLE : View.GONE);
        vBinding.llShopBranch.setVisibility(detailVisible);
        vBinding.clYoupi.setVisibility(detailVisible);
        vBinding.rcvYoupi.setVisibility(detailVisible);
        vBinding.groupState.setVisibility(waitApprove ? View.VISIBLE : View.GONE);
        vBinding.tvState.setText(waitApprove ? "待审核" : "");
        if (waitApprove) {
            vBinding.top.tvRightTx.setVisibility(View.GONE);
            vBinding.tvSave.setText("审核通过");
            vBinding.tvPlaceOrder.setText("驳回");
        } else {
            vBinding.tvPlaceOrder.setVisibility(detailVisible);
        }

        vBinding.rcvYoupi.setNestedScrollingEnabled(false);
        vBinding.rcvYoupi.setLayoutManager(new LinearLayoutManager(this));
        // Phones entered in an adapter row are added for this client through insertUser.
        userAdapter = new YouPiUserAdapter(this, phones -> {
            insertUser(phones);
            return Unit.INSTANCE;
        });
        vBinding.rcvYoupi.setAdapter(userAdapter);
    }

    /**
     * Clicks reach the handlers through listener objects that differ only in their number, so
     * moving a number to another view changes what that view does. The switch passes its checked
     * state instead of the view.
     */
    private void setListener() {
        vBinding.top.ivBack.setOnClickListener(new ClientEditorClickListener(this, 0));
        vBinding.top.tvRightTx.setOnClickListener(new ClientEditorClickListener(this, 1));
        vBinding.llShopBranch.setOnClickListener(new ClientEditorClickListener(this, 2));
        vBinding.ivTel.setOnClickListener(new ClientEditorClickListener(this, 3));
        vBinding.tvArea.setOnClickListener(v -> new ClientEditorDispatcher(this, 6).invoke(v));
        vBinding.tvOrderman.setOnClickListener(v -> new ClientEditorDispatcher(this, 7).invoke(v));
        vBinding.tvLevel.setOnClickListener(v -> new ClientEditorDispatcher(this, 8).invoke(v));
        vBinding.ivClearTemp.setOnClickListener(v -> new ClientEditorDispatcher(this, 10).invoke(v));
        vBinding.ivClearSettle.setOnClickListener(v -> new ClientEditorDispatcher(this, 11).invoke(v));
        vBinding.tvNote.setOnClickListener(v -> new ClientEditorDispatcher(this, 12).invoke(v));
        vBinding.imgAdd.setOnClickListener(v -> new ClientEditorDispatcher(this, 13).invoke(v));
        vBinding.imgShare.setOnClickListener(v -> new ClientEditorDispatcher(this, 14).invoke(v));
        vBinding.tvSettlementDrop.setOnClickListener(v -> new ClientEditorDispatcher(this, 15).invoke(v));
        vBinding.tvTempGuide.setOnClickListener(v -> new ClientEditorDispatcher(this, 16).invoke(v));
        vBinding.ivClearShopBranch.setOnClickListener(v -> new ClientEditorDispatcher(this, 17).invoke(v));
        vBinding.tvSave.setOnClickListener(v -> new ClientEditorDispatcher(this, 19).invoke(v));
        vBinding.tvHistoryOrder.setOnClickListener(v -> new ClientEditorDispatcher(this, 20).invoke(v));
        vBinding.tvPlaceOrder.setOnClickListener(v -> new ClientEditorDispatcher(this, 21).invoke(v));
        vBinding.tvSettle.setOnClickListener(v -> new ClientEditorDispatcher(this, 22).invoke(v));
        vBinding.tvCycleDrop.setOnClickListener(v -> new ClientEditorDispatcher(this, 23).invoke(v));
        vBinding.switchButton.setOnCheckedChangeListener((button, checked) -> new ClientEditorDispatcher(this, 29).invoke(checked));
    }

    /**
     * Observers are bound to this activity's lifecycle, so results that arrive after it is
     * destroyed are not delivered.
     */
    private void observeData() {
        vModel.getUsersData().observe(this, new ClientEditorFunction(this, 0)::invoke);
        vModel.getBillState().observe(this, new ClientEditorFunction(this, 1)::invoke);
        vModel.getUsersDataBound().observe(this, new ClientEditorFunction(this, 2)::invoke);
        vModel.getRegionData().observe(this, new ClientEditorDispatcher(this, 0)::invoke);
        vModel.getUpdateUserData().observe(this, new ClientEditorDispatcher(this, 1)::invoke);
        vModel.getTemplateData().observe(this, new ClientEditorDispatcher(this, 2)::invoke);
        vModel.getLevelData().observe(this, new ClientEditorDispatcher(this, 3)::invoke);
        vModel.getSettleTypeList().observe(this, new ClientEditorDispatcher(this, 4)::invoke);
        vModel.getClientTemplateBean().observe(this, new ClientEditorDispatcher(this, 5)::invoke);
        vModel.getSaveData().observe(this, new ClientEditorDispatcher(this, 9)::invoke);
        vModel.getOperatorData().observe(this, new ClientEditorDispatcher(this, 18)::invoke);
        vModel.getResetResult().observe(this, new ClientEditorDispatcher(this, 24)::invoke);
        vModel.getQrcodeUrlData().observe(this, new ClientEditorDispatcher(this, 25)::invoke);
        vModel.getMobileDialogData().observe(this, new ClientEditorDispatcher(this, 26)::invoke);
    }

    /**
     * A client without a custId has not been saved yet, and YouPi users need one (see
     * verificationWait).
     */
    private boolean isNew() {
        return CommonUtils.isNullOrBlank(clientData.getCustId());
    }

    /**
     * Sends the current custId, name and telephone together with the new phones.
     */
    private void insertUser(String phones) {
        vModel.insertYouPiUsers(clientData.getCustId(), clientData.getCustName(), clientData.getTelephone(), phones, false);
    }

    private void showAddUserDialog() {
        vModel.showMobileEditorDialog(this, userAdapter.getData());
    }

    /** Copies the inputs into clientData; false (with a toast) when one is not valid. */
    private boolean readInput() {
        String name = vBinding.etCustName.getText().toString().trim();
        if (name.isEmpty()) {
            showToast("请输入客户名称");
            return false;
        }
        // An empty code skips the check. A code equal to another client's counts as taken only
        // when that client has a different custId, so editing a client keeps its own code.
        String code = vBinding.etClientCode.getText().toString().trim();
        for (ClientInfo other : clientList) {
            if (!code.isEmpty() && code.equals(other.getNumberCode()) && !Objects.equals(other.getCustId(), clientData.getCustId())) {
                showToast("客户编码已存在");
                return false;
            }
        }
        String day = vBinding.etSettleCycle.getText().toString().trim();
        // The cycle day is checked only while its field shows; saveVip hides the field when the
        // settle type is cleared, and the stored day is then left as it is.
        if (vBinding.etSettleCycle.getVisibility() == View.VISIBLE) {
            // The range is 1 to 31 for settle type "2" and 1 to 99 otherwise. Input that is not
            // one or two digits counts as 0 and fails. For example, "07" passes as 7 and is stored
            // as typed, "32" fails for type "2", and "100" always fails.
            int max = "2".equals(clientData.getSettleType()) ? 31 : 99;
            int value = day.matches("\\d{1,2}") ? Integer.parseInt(day) : 0;
            if (value < 1 || value > max) {
                // The field's hint doubles as the message.
                showToast(vBinding.etSettleCycle.getHint());
                return false;
            }
            clientData.setSettleDay(day);
        }
        // clientData is written only after every check has passed, so refused input leaves it as
        // it was.
        clientData.setCustName(name);
        clientData.setNumberCode(code);
        clientData.setLinkMan(vBinding.etLinkName.getText().toString().trim());
        clientData.setTelephone(vBinding.etTel.getText().toString().trim());
        clientData.setAddress(vBinding.etAddress.getText().toString().trim());
        clientData.setCreditAmt(vBinding.etCreditAmount.getText().toString().trim());
        return true;
    }

    /**
     * The save result comes back through the getSaveData observer, not here.
     */
    private void save() {
        if (readInput()) {
            vModel.saveClient(clientData);
        }
    }

    /**
     * Reads the form first so that edits made during review are sent with the decision; each tap
     * observes a new LiveData whose answer goes to onCheckResult.
     */
    private void approve(boolean adopt) {
        if (readInput()) {
            vModel.approveClientInfo(adopt, clientData.getTelephone(), clientData.getRegionNo(), clientData.getOrderMan(),
                    clientData.getCustName(), clientData.getAddress(), clientData.getLinkMan(), clientData.getCreditAmt(),
                    clientData.getPifaPriceClass(), clientData.getTemplateNo(), clientData.getSettleType(), clientData.getSettleDay())
                    .observe(this, ok -> onCheckResult(adopt, this, ok));
        }
    }

    /**
     * Keeps the id and name together: the id is what save and approve send, and the name is what
     * the field shows.
     */
    private void setLevel(LevelBean levelBean) {
        clientData.setPifaPriceClass(levelBean.getPifaPriceClassId());
        clientData.setPifaPriceClassName(levelBean.getPifaPriceClassName());
        vBinding.tvLevel.setText(levelBean.getPifaPriceClassName());
    }

    /**
     * null clears the binding's display and shows the hint instead; this field also feeds the
     * delete calls in handleActivityResult and resultCard.
     */
    private void showShopBranch(BranchInfo branchInfo) {
        shopBranch = branchInfo;
        vBinding.tvShopBranch.setText(branchInfo == null ? "" : branchInfo.getBranchName());
        vBinding.ivClearShopBranch.setVisibility(branchInfo == null ? View.GONE : View.VISIBLE);
        vBinding.tvBranchHint.setVisibility(branchInfo == null ? View.VISIBLE : View.GONE);
    }

    // ---- view model results ----

    /** YouPi users of this client. */
    public static Unit getClient(ClientEditorActivity activity, List list) {
        // Replaces the whole adapter list with the users received.
        activity.userAdapter.setNewData((List<YouPiUserRep>) list);
        return Unit.INSTANCE;
    }

    /** An open bill must be settled or reset before the client is settled again. */
    public static Unit getBill(ClientEditorActivity activity, ClientBillCountResp resp) {
        // A null reply or a blank sheet number means no bill is open. Otherwise the user picks
        // reset or continue in a two-button dialog, and ClientEditorResetCallback receives that
        // choice along with this reply.
        if (resp == null || CommonUtils.isNullOrBlank(resp.getSheetNo())) {
            activity.showToast("该客户没有待结算的单据");
            return Unit.INSTANCE;
        }
        new PromptSecondaryDialog(activity, "该客户存在未完成的结算单" + resp.getSheetNo() + "，继续结算或重置？")
                .setBtn("重置", "继续结算")
                .setCallBack(new ClientEditorResetCallback(activity, resp))
                .show();
        return Unit.INSTANCE;
    }

    /** Users already bound to the mobile that was entered; an empty list adds it at once. */
    public static Unit onDataLoaded(ClientEditorActivity activity, List list) {
        // The pair last posted to getMobileDialogData is read back, and its second value is what
        // gets added; with no pair nothing happens.
        Pair<String, String> data = activity.vModel.getMobileDialogData().getValue();
        if (data == null) {
            return Unit.INSTANCE;
        }
        List<YouPiUserRep> users = (List<YouPiUserRep>) list;
        // No user holds the mobile yet, so the pair's second value is added at once.
        if (users.isEmpty()) {
            activity.insertUser(data.getSecond());
            return Unit.INSTANCE;
        }
        // A user whose number equals this client's custId means the mobile is already bound here,
        // so nothing is added.
        for (YouPiUserRep user : users) {
            if (user.getUserNo().equals(activity.clientData.getCustId())) {
                activity.showToast("手机号已绑定到当前客户，不可重复新增！");
                return Unit.INSTANCE;
            }
        }
        // Otherwise a list of the other holders is shown. One choice adds the phones anyway
        // through onPairCallback; the other opens the picked holder's client in a fresh detail
        // screen and closes this one.
        new MoreMiniUserInfoDialog(activity, users, true, false,
                () -> onPairCallback(activity, data),
                user -> {
                    // The holder is looked up in clientList by custId, so a client missing from
                    // that list cannot be opened.
                    for (ClientInfo client : activity.clientList) {
                        if (user.getUserNo().equals(client.getCustId())) {
                            startAty(activity, TYPE_DETAIL, activity.clientList, client);
                            activity.finish();
                            return Unit.INSTANCE;
                        }
                    }
                    activity.showToast("未找到选中客户");
                    return Unit.INSTANCE;
                }).show();
        return Unit.INSTANCE;
    }

    public static Unit onPairCallback(ClientEditorActivity activity, Pair pair) {
        // The pair's second value is the phones text that insertUser sends.
        activity.insertUser((String) pair.getSecond());
        return Unit.INSTANCE;
    }

    /** Regions: picked from a list, the choice shown in tvArea. */
    public static Unit switchFormat(ClientEditorActivity activity, List list) {
        // Cached even when empty, so showTimeCallback will not fetch again and only repeats the
        // toast.
        activity.regions = (List<RegionInfo>) list;
        if (activity.regions == null || activity.regions.isEmpty()) {
            activity.showToast("没有区域数据");
            return Unit.INSTANCE;
        }
        // names keeps the order of regions, so the tapped index picks the same RegionInfo.
        String[] names = new String[activity.regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.regions.get(i).getRegionName();
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            RegionInfo region = activity.regions.get(which);
            // Only the region id goes into clientData; the name is shown but not stored.
            activity.clientData.setRegionNo(region.getRegionId());
            activity.vBinding.tvArea.setText(region.getRegionName());
        }).show();
        return Unit.INSTANCE;
    }

    /** A YouPi user was added: the list is loaded again. */
    public static Unit handleEnabledChange(ClientEditorActivity activity, Boolean ok) {
        activity.showToast(activity.getString(R.string.save_success));
        // Reloads the users for this custId instead of changing the adapter rows directly.
        activity.vModel.getYouPiUsers(activity.clientData.getCustId(), false);
        return Unit.INSTANCE;
    }

    /** The client's own template (YunFan). */
    public static Unit onProvinceList(ClientEditorActivity activity, List list) {
        if (list != null && !list.isEmpty()) {
            // Only the first entry is taken as the client's own template, and it is shown the same
            // way as a picked one.
            ClientTemplateBean bean = (ClientTemplateBean) list.get(0);
            new TemplateResultListener(activity).onTempResult(bean);
        }
        return Unit.INSTANCE;
    }

    /** Price levels: picked in the level dialog. */
    public static Unit resultCardCapStream(ClientEditorActivity activity, List list) {
        if (list == null || list.isEmpty()) {
            activity.showToast("没有价格等级数据");
            return Unit.INSTANCE;
        }
        // A pick in the dialog comes back through ClientEditorListener number 3.
        LevelDialog dialog = new LevelDialog(activity, (List<LevelBean>) list);
        dialog.setCallBack(new ClientEditorListener(activity, 3));
        dialog.show();
        return Unit.INSTANCE;
    }

    /** Settle types: shows the name of the client's type and the cycle views it needs. */
    public static Unit parsingAssets(ClientEditorActivity activity, List list) {
        if (list == null) {
            return Unit.INSTANCE;
        }
        for (Object o : list) {
            ClientSettleType settleType = (ClientSettleType) o;
            if (settleType.getSettleType().equals(activity.clientData.getSettleType())) {
                // The day is read before SettleTypeResultListener runs and written back after it,
                // so the client's stored cycle day survives whatever the listener writes; "0" or
                // null shows as an empty field.
                String day = activity.clientData.getSettleDay();
                new SettleTypeResultListener(activity).onSettleTypeResult(settleType);
                activity.clientData.setSettleDay(day);
                activity.vBinding.etSettleCycle.setText(day == null || "0".equals(day) ? "" : day);
                activity.vBinding.ivClearSettle.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }

    /** Templates: shows the name of the client's template. */
    public static Unit startTrans(ClientEditorActivity activity, List list) {
        if (list == null) {
            return Unit.INSTANCE;
        }
        for (Object o : list) {
            ClientTemplateBean bean = (ClientTemplateBean) o;
            // Matched against the client's template number, and the match is shown as if it had
            // just been picked.
            if (bean.getTemplateNo().equals(activity.clientData.getTemplateNo())) {
                new TemplateResultListener(activity).onTempResult(bean);
            }
        }
        return Unit.INSTANCE;
    }

    /** Saved: a new client that waits for a YouPi user stays open, otherwise the screen closes. */
    public static Unit validateCard(ClientEditorActivity activity, String custId) {
        activity.showToast(activity.getString(R.string.save_success));
        // Two things must hold to stay open: the flag that is set when a user was asked for before
        // saving, and a custId from the save. The screen then switches to detail mode for that
        // custId and opens the add user dialog. The flag is cleared so that a later save closes
        // the screen.
        if (activity.showAddUser && !CommonUtils.isNullOrBlank(custId)) {
            activity.showAddUser = false;
            activity.clientData.setCustId(custId);
            activity.type = TYPE_DETAIL;
            activity.initView();
            activity.showAddUserDialog();
            return Unit.INSTANCE;
        }
        activity.setResult(RESULT_OK);
        activity.finish();
        return Unit.INSTANCE;
    }

    public static Unit vipfindWithCardNo(ClientEditorActivity activity, String operName) {
        // Shows the order man's name only; clientData is not changed.
        activity.vBinding.tvOrderman.setText(operName);
        return Unit.INSTANCE;
    }

    public static Unit vipCardsNires(ClientEditorActivity activity, Boolean ok) {
        if (Boolean.TRUE.equals(ok)) {
            activity.showToast("重置成功");
            activity.vModel.checkBill(activity.clientData.getCustId());
        }
        return Unit.INSTANCE;
    }

    public static Unit connectConsumer(ClientEditorActivity activity, String data) {
        if (data != null) {
            activity.vModel.showQRCodeDialog(activity, data);
        }
        return Unit.INSTANCE;
    }

    public static Unit rechargeDetails(ClientEditorActivity activity, Pair pair) {
        // The pair's first value is the mobile that is looked up; its second value is kept for the
        // add.
        activity.vModel.getYouPiUsersByMobile((String) pair.getFirst(), false);
        return Unit.INSTANCE;
    }

    public static Unit showCardErrorAlert(ClientEditorActivity activity, String msg) {
        // hideCancel leaves a single button, so this is only a notice.
        new PromptDialog(activity, msg).hideCancel().show();
        return Unit.INSTANCE;
    }

    /** The shop branch bound to this client. */
    public static Unit handleBranchSelected(ClientEditorActivity activity, BranchInfo branchInfo) {
        activity.showShopBranch(branchInfo);
        return Unit.INSTANCE;
    }

    public static Unit vipFlag(ClientEditorActivity activity, Boolean checked) {
        // "2" (waiting for approval) is kept until the client is passed.
        if (!"2".equals(activity.clientData.getStatus())) {
            activity.clientData.setStatus(Boolean.TRUE.equals(checked) ? "1" : "0");
        }
        return Unit.INSTANCE;
    }

    public static Unit onCheckResult(boolean adopt, ClientEditorActivity activity, Boolean ok) {
        // A failed approval leaves the screen open with the form as edited.
        if (Boolean.TRUE.equals(ok)) {
            activity.showToast(adopt ? "审核通过" : "已驳回");
            activity.setResult(RESULT_OK);
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    // ---- clicks ----

    public static void onSetListenerClick(ClientEditorActivity activity, View view) {
        activity.finish();
    }

    public static void onJudgmentClick(ClientEditorActivity activity, View view) {
        activity.save();
    }

    /** Picks the shop branch to bind to this client. */
    public static void useScanExport(ClientEditorActivity activity, View view) {
        // The picker is started with REQUEST_SHOP_BRANCH, and its result goes straight to
        // handleActivityResult through the lambda.
        Intent intent = new Intent(activity, BranchList2Activity.class);
        intent.putExtra("TITLE", "选择门店");
        activity.startActivityForResult(intent, REQUEST_SHOP_BRANCH, (request, result, intent2) -> handleActivityResult(activity, request, result, intent2));
    }

    public static void analysisBusinessIDCard(ClientEditorActivity activity, View view) {
        String tel = activity.vBinding.etTel.getText().toString().trim();
        // With no number nothing opens; a number only fills in the dialer and does not place a
        // call.
        if (!tel.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        }
    }

    /** A branch chosen for the client: an earlier binding is removed first. */
    public static void handleActivityResult(ClientEditorActivity activity, int requestCode, int resultCode, Intent data) {
        // The picker reports a choice with result code 2, not RESULT_OK, and puts the chosen
        // BranchInfo under "branch"; anything else is ignored.
        if (requestCode != REQUEST_SHOP_BRANCH || resultCode != 2 || data == null) {
            return;
        }
        BranchInfo branch = (BranchInfo) data.getSerializableExtra("branch");
        if (branch == null) {
            return;
        }
        String custId = activity.clientData.getCustId();
        // The number given to ClientEditorBranchCallback is 0 for an insert, 1 for a plain
        // removal, and 2 for a removal that is followed by binding the chosen branch. With a
        // branch already bound, the old binding is deleted first; with none, the chosen branch is
        // inserted at once.
        if (activity.shopBranch != null) {
            activity.vModel.deleteErpCustInfo(custId, activity.shopBranch.getBranchId())
                    .observe(activity, new ClientEditorBranchCallback(activity, branch, 2)::invoke);
        } else {
            activity.vModel.insertErpCustInfo(custId, branch.getBranchId())
                    .observe(activity, new ClientEditorBranchCallback(activity, branch, 0)::invoke);
        }
    }

    /** Insert result. */
    public static Unit onFirstBranchCallback(ClientEditorActivity activity, BranchInfo branchInfo, Boolean ok) {
        // The binding is shown only after the insert reported success.
        if (Boolean.TRUE.equals(ok)) {
            activity.showShopBranch(branchInfo);
        }
        return Unit.INSTANCE;
    }

    /** Delete result. */
    public static Unit onSecondBranchCallback(ClientEditorActivity activity, BranchInfo branchInfo, Boolean ok) {
        if (Boolean.TRUE.equals(ok)) {
            activity.showShopBranch(null);
        }
        return Unit.INSTANCE;
    }

    /** Delete result of the old binding before the new branch is bound. */
    public static Unit onThirdBranchCallback(ClientEditorActivity activity, BranchInfo branchInfo, Boolean ok) {
        // The new branch is inserted only once the old binding is gone; if the delete fails, the
        // old binding stays shown and the chosen branch is dropped.
        if (Boolean.TRUE.equals(ok)) {
            activity.showShopBranch(null);
            activity.vModel.insertErpCustInfo(activity.clientData.getCustId(), branchInfo.getBranchId())
                    .observe(activity, new ClientEditorBranchCallback(activity, branchInfo, 0)::invoke);
        }
        return Unit.INSTANCE;
    }

    public static Unit showTimeCallback(ClientEditorActivity activity, TextView view) {
        // regions is filled by switchFormat, so after the first load the list is reused; before
        // that, the regions are requested.
        if (activity.regions != null) {
            switchFormat(activity, activity.regions);
        } else {
            activity.vModel.getRegion();
        }
        return Unit.INSTANCE;
    }

    public static Unit searchVipPropsCallback(ClientEditorActivity activity, TextView view) {
        // The current order man is passed along, and the pick returns through ClientEditorListener
        // 0.
        BusinessActivity.startActivityForBusiness(activity, activity.clientData.getOrderMan(), new ClientEditorListener(activity, 0));
        return Unit.INSTANCE;
    }

    public static Unit setListenerInnerCallback(ClientEditorActivity activity, TextView view) {
        activity.vModel.getLevel();
        return Unit.INSTANCE;
    }

    public static Unit regionalParsing(ClientEditorActivity activity, ImageView view) {
        // An empty template number, not null, is what a cleared template looks like here.
        activity.clientData.setTemplateNo("");
        activity.vBinding.tvTempGuide.setText("");
        activity.vBinding.ivClearTemp.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public static Unit saveVip(ClientEditorActivity activity, ImageView view) {
        // Clearing the settle type also resets the day to "0" and hides the cycle views, which
        // stops readInput from checking the cycle.
        activity.clientData.setSettleType("");
        activity.clientData.setSettleDay("0");
        activity.vBinding.tvSettlementDrop.setText("");
        activity.vBinding.etSettleCycle.setText("");
        activity.vBinding.tvSettleCycle.setVisibility(View.GONE);
        activity.vBinding.etSettleCycle.setVisibility(View.GONE);
        activity.vBinding.tvV18.setVisibility(View.GONE);
        activity.vBinding.lineSettlementCycle.setVisibility(View.GONE);
        activity.vBinding.tvCycleDrop.setVisibility(View.GONE);
        activity.vBinding.ivClearSettle.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public static Unit showVipProps(ClientEditorActivity activity, TextView view) {
        new ClientMemoDialog(activity, activity.clientData.getMemo()).setCallBack(new ClientEditorListener(activity, 0)).show();
        return Unit.INSTANCE;
    }

    /** A new client must be saved before a YouPi user can be added to it. */
    public static Unit verificationWait(ClientEditorActivity activity, ImageView view) {
        // A new client cannot get users until it has a custId. validateCard reopens the add dialog
        // after such a save when showAddUser is set.
        if (activity.isNew()) {
            new PromptDialog(activity, "保存客户资料后才能添加用户，是否保存？").setCallBack(new ClientEditorOkCallback(activity)).show();
        } else {
            activity.showAddUserDialog();
        }
        return Unit.INSTANCE;
    }

    public static Unit handleImageAction(ClientEditorActivity activity, ImageView view) {
        // The reply arrives through the getQrcodeUrlData observer.
        activity.vModel.getWxaCodeUnLimit();
        return Unit.INSTANCE;
    }

    public static Unit vipPayWay(ClientEditorActivity activity, TextView view) {
        // The clear icon is shown as soon as the picker opens, before any settle type is chosen.
        SelectSettlePayActivity.Companion.startActivityForSettle(activity, new SettleTypeResultListener(activity));
        activity.vBinding.ivClearSettle.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public static Unit vipjurisdictionS(ClientEditorActivity activity, TextView view) {
        TemplateSelectActivity.Companion.startActivityForTemplate(activity, new TemplateResultListener(activity));
        return Unit.INSTANCE;
    }

    public static Unit resultCard(ClientEditorActivity activity, ImageView view) {
        // With no branch bound there is nothing to remove.
        if (activity.shopBranch != null) {
            activity.vModel.deleteErpCustInfo(activity.clientData.getCustId(), activity.shopBranch.getBranchId())
                    .observe(activity, new ClientEditorBranchCallback(activity, activity.shopBranch, 1)::invoke);
        }
        return Unit.INSTANCE;
    }

    /** tvSave: saves, or passes a client that waits for approval. */
    public static Unit setListenerCallback(ClientEditorActivity activity, TextView view) {
        // Status "2" makes this button pass the client instead of saving it; both paths run
        // readInput first.
        if ("2".equals(activity.clientData.getStatus())) {
            activity.approve(true);
        } else {
            activity.save();
        }
        return Unit.INSTANCE;
    }

    public static Unit setListenerSecondCallback(ClientEditorActivity activity, TextView view) {
        Intent intent = new Intent(activity, WholeSaleOrdersActivity.class);
        Bundle bundle = new Bundle();
        // The whole client goes along as a Serializable under "customer".
        bundle.putSerializable("customer", activity.clientData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    /** tvPlaceOrder: a new order for this client, or the rejection of a client waiting for approval. */
    public static Unit nameScreeningData(ClientEditorActivity activity, TextView view) {
        // For a client waiting for approval, this button rejects it; otherwise it opens a new
        // wholesale order of type 0 for this client.
        if ("2".equals(activity.clientData.getStatus())) {
            activity.approve(false);
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(activity, WholeSaleOrdersDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", activity.clientData);
        bundle.putInt("wholeSaleOrderType", 0);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public static Unit randomNumber(ClientEditorActivity activity, TextView view) {
        // The reply comes back through the getBillState observer.
        activity.vModel.checkBill(activity.clientData.getCustId());
        return Unit.INSTANCE;
    }

    /** Settle type "3" settles on a weekday. */
    public static Unit showDatePickerCallback(ClientEditorActivity activity, TextView view) {
        // Keys run from "1" to "7" for Monday to Sunday, and LinkedHashMap keeps that order in the
        // window; e.g. picking Wednesday stores "3".
        String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        Map<String, ClientSettleCycle> cycles = new LinkedHashMap<>();
        for (int i = 0; i < days.length; i++) {
            String key = String.valueOf(i + 1);
            cycles.put(key, new ClientSettleCycle(key, days[i]));
        }
        PopupWindowUtil.showMoreCycleWindow(activity, view, cycles, new ClientEditorListener(activity, 0));
        return Unit.INSTANCE;
    }

    // ---- dialog and picker results ----

    public static void onMemoConfirm(ClientEditorActivity activity, String memo) {
        // The memo is stored and shown, and it is sent with the next save.
        activity.clientData.setMemo(memo);
        activity.vBinding.tvNote.setText(memo);
    }

    public static void onSettleCycleSelected(ClientEditorActivity activity, View view, ClientSettleCycle cycle) {
        // The key is also written into etSettleCycle because readInput reads the day back from
        // that field; e.g. Sunday gives "7", which is inside the 1 to 99 range.
        activity.clientData.setSettleDay(cycle.getCycleKey());
        activity.vBinding.etSettleCycle.setText(cycle.getCycleKey());
        activity.vBinding.tvCycleDrop.setText(cycle.getCycleName());
    }

    public static void onOperatorSelected(ClientEditorActivity activity, Operator operator) {
        // Both the id and the name are kept: the id for save and approve, and the name for
        // display.
        activity.clientData.setOrderMan(operator.getOperId());
        activity.clientData.setOrderManName(operator.getOperName());
        activity.vBinding.tvOrderman.setText(operator.getOperName());
    }

    public static void onLevelSelected(ClientEditorActivity activity, LevelBean levelBean) {
        activity.setLevel(levelBean);
    }

    public static void onOtherLevelSelected(ClientEditorActivity activity, LevelBean levelBean) {
        // Both level callbacks end in setLevel, so the two pickers behave the same.
        activity.setLevel(levelBean);
    }
}
