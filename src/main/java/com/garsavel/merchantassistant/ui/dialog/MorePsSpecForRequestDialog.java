/*
 * Shows the product specifications of the item in detailBean and passes the one the user taps to
 * CallBack.ok. The specs come either from the list given to the constructor or, when that list is
 * empty or absent, from a server request. That request carries the item id and a branch number,
 * runs through Rx with RxNetUtils.ioMainMap, is tied to the activity's AutoDispose scope and is
 * handled by a ProgressSubscriber. applyData then swaps in the returned list, toggles the empty
 * placeholder and refreshes the adapter, which all happens after init has built the views.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogMorePsspecBinding;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.defaults.AppHelper;
import app.util.CommonUtils;
import app.config.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class MorePsSpecForRequestDialog extends BaseDialog {
    /**
     * True only for the constructor that takes no list. It stops the empty placeholder from being
     * shown before the request returns.
     */
    private final boolean isNetLoadingData;
    private final DetailBean detailBean;
    private DialogMorePsspecBinding binding;
    private CallBack callBack;
    /**
     * Not final because applyData replaces it. selectItem reads the current reference, so
     * positions keep matching the adapter after setNewData.
     */
    private List<GetProductSpecificationData> itemPsSpecs;
    private BaseQuickAdapter<GetProductSpecificationData, BaseViewHolder> adapter;

    public MorePsSpecForRequestDialog(Context context, List<GetProductSpecificationData> itemPsSpecs, DetailBean detailBean) {
        super(context, R.style.myDialogFloating);
        this.itemPsSpecs = itemPsSpecs;
        this.detailBean = detailBean;
        this.isNetLoadingData = false;
    }

    public MorePsSpecForRequestDialog(Context context, DetailBean detailBean) {
        super(context, R.style.myDialogFloating);
        this.itemPsSpecs = new ArrayList<>();
        this.detailBean = detailBean;
        this.isNetLoadingData = true;
    }

    /**
     * The subscription is not stored, and disposal is left to AutoDispose on the activity's scope.
     * The cast requires the dialog's context to be a BaseActivity. applyData is given to
     * ProgressSubscriber as the handler for the response.
     */
    @SuppressLint("CheckResult")
    private void getDataByNet() {

        CommonRequest<GetProductSpecificationReq> commonRequest = getGetProductSpecificationReqCommonRequest();
        GlobeUtil.api.getFreshPurchaseService().getProductSpecificationListByRx(commonRequest.realUrl(), commonRequest)
                        .compose(RxNetUtils.ioMainMap()).as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope((BaseActivity) context))).subscribe(new ProgressSubscriber<>(this::applyData));

    }

    /**
     * Switches between the placeholder and the list, and a null list counts the same as an empty
     * one.
     */
    private void getEmptyView() {
        if (itemPsSpecs == null || itemPsSpecs.isEmpty()) {
            binding.llItemEmpty.setVisibility(View.VISIBLE);
            binding.lvItem.setVisibility(View.GONE);
        } else {
            binding.llItemEmpty.setVisibility(View.GONE);
            binding.lvItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the configured ps branch when one is set, and otherwise falls back to the shop code as
     * the branch number.
     */
    private CommonRequest<GetProductSpecificationReq> getGetProductSpecificationReqCommonRequest() {
        final GetFreashPrBillPsBranchResp psBranch = AppSettings.getPsBranch();
        final String branchNo;
        if (psBranch == null) {
            branchNo = AppHelper.getShopCode();
        } else {
            branchNo = psBranch.getBranchNo();
        }
        GetProductSpecificationReq getProductSpecificationReq = new GetProductSpecificationReq();
        getProductSpecificationReq.setItemId(detailBean.getItemId());
        getProductSpecificationReq.setBranchNo(branchNo);
        return new CommonRequest<>("ma_pr_get_product_specification", getProductSpecificationReq);
    }

    private void init() {
        binding.titleBar.tvTitle.setText("多规格");
        binding.titleBar.imgClose.setOnClickListener(this::dismissDialog);
        // The adapter starts on the same list reference that was passed in, or on the empty
        // ArrayList from the second constructor.
        adapter = new BaseQuickAdapter<GetProductSpecificationData, BaseViewHolder>(R.layout.layout_more_psspec, itemPsSpecs) {
            @Override
            public void convert(BaseViewHolder helper, GetProductSpecificationData item) {
                // For example, if displayNoZero gives "12" and the unit is "box", the text becomes
                // "1*12box", and a grade "A" extends it to "1*12box,A".
                String ps = PriceNumberHelper.displayNoZero(item.getPsSpec());
                ps = "1*" + ps + detailBean.getUnitNo();
                String goodsGrade = item.getGoodsGrade();
                goodsGrade = CommonUtils.isNotBlank(goodsGrade) ? ps + "," + goodsGrade : ps;
                helper.setText(R.id.tv_item_size, "规格：" + goodsGrade)
                        .setText(R.id.tv_unit, Html.fromHtml("单位:<font color='#FF5A30'>" + CommonUtils.trimNullToEmpty(item.getPsUnitNo()) + "</font>"));
            }

        };
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        binding.lvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(this::selectItem);
        // A list given to the constructor shows its state at once. Even an empty one still goes on
        // to trigger the fetch below, so its placeholder stays up until applyData runs.
        if (!isNetLoadingData)
            getEmptyView();
        // no specs were handed in: load them from the server
        if (itemPsSpecs == null || itemPsSpecs.isEmpty()) getDataByNet();
    }

    /**
     * The empty state is worked out from the new list before the adapter is refreshed, and a null
     * list from the response still shows the placeholder.
     */
    private void applyData(BaseData1 resp) {
        itemPsSpecs = resp.getList();
        getEmptyView();
        adapter.setNewData(itemPsSpecs);

    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Reads itemPsSpecs rather than the constructor argument, so after a fetch it picks from the
     * server's list.
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        if (callBack != null) callBack.ok(itemPsSpecs.get(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMorePsspecBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Centers the window and makes it wrap its content again after setContentView. The second
        // getWindow call returns the same window that was already checked for null.
        Window win = getWindow();
        if (win != null) {
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        init();
    }

    /**
     * Optional. Without it a row tap only dismisses the dialog.
     */
    public void setCallBack(CallBack socketCallBack) {
        this.callBack = socketCallBack;
    }

    public interface CallBack {
        void ok(GetProductSpecificationData getProductSpecificationData);
    }
}
