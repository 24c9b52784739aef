/*
 * Lets the user confirm a payment by hand. The user picks a payment method from a horizontal list
 * built from SettingsHolder.settings.confirmPayList, enters or scans a merchant order number, and
 * presses OK to hand a filled XddPayBean to the Callback. The choice is held in selectItemPosition
 * and xddPayBean, and the adapter draws the row at selectItemPosition as selected. Arrow buttons
 * scroll the list by one list width, and onScrollStateChanged shows each arrow only when items lie
 * beyond that edge. Cancelling goes through a confirmation prompt and delivers no result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogSingleEntryToXddBinding;
import com.garsavel.merchantassistant.module.business.payment.XddPayBean;
import com.garsavel.merchantassistant.ui.view.SpaceItemDecoration;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.ScanKeyHelper;

import app.config.SettingsHolder;
import logging.AppLog;

import java.util.List;

public class SingleEntryToXddDialog extends BaseDialog {

    private XddPayMentAdapter paymentAdp;
    /**
     * Width of the whole payment RecyclerView, read on its first non-zero layout; 0 means not yet
     * measured, and each arrow click scrolls by this amount.
     */
    private int itemWidth;
    private final String orderNo;
    private XddPayBean xddPayBean;
    private DialogSingleEntryToXddBinding mBinding;
    /**
     * Adapter position of the chosen payment method, -1 until the user taps a row.
     */
    private int selectItemPosition = -1;
    private final Callback<XddPayBean> callback;

    public SingleEntryToXddDialog(Context context, String orderNo, Callback<XddPayBean> callback) {
        super(context, R.style.myDialog);
        this.orderNo = orderNo;
        this.callback = callback;
    }

    //屏幕第一次显示后刷新左右箭头显示
    private void onFirstLayout() {
        // The global layout listener stays registered, so this guard makes the width read and
        // arrow refresh happen once; if the list still measures 0 wide, a later layout tries
        // again.
        if (itemWidth == 0) {
            itemWidth = mBinding.rvPayment.getWidth();
            onScrollStateChanged();
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iBtn_paylist_left) {
            // Scrolls one list width toward the start (toward the end in the next branch); the
            // arrows are then refreshed by a direct call, since scrollBy reports no state change.
            mBinding.rvPayment.scrollBy(mBinding.rvPayment.getScrollX() - itemWidth, mBinding.rvPayment.getScrollY());
            onScrollStateChanged();

        } else if (id == R.id.iBtn_paylist_right) {
            mBinding.rvPayment.scrollBy(mBinding.rvPayment.getScrollX() + itemWidth, mBinding.rvPayment.getScrollY());
            onScrollStateChanged();

        } else if (id == R.id.tv_ok) {
            btnOk();

        } else if (id == R.id.tv_cancel) {
            showCancelDialog();

        } else if (id == R.id.iBtn_scan) {
            manConfirm();

        }
    }

    private void scanResult(String result) {
        AppLog.log("【人工确认】,扫描出的结果为：" + result);
        mBinding.etOrderSn.setText(result);
        mBinding.etOrderSn.setSelection(mBinding.etOrderSn.length());
    }

    /**
     * 单条录入——人工确认
     */
    private void manConfirm() {
        ((BaseActivity) context).startScan(this::scanResult);
    }

    /**
     * 底部横向列表，监听器，检测左右箭头的显示状态
     * The onScrollStateChanged callback will never be called for any actual state changes when calling
     * View.scrollTo(int, int) or View.scrollBy(int, int)
     */
    private void onScrollStateChanged() {
        RecyclerView.LayoutManager layoutManager = mBinding.rvPayment.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            // Taking the smaller of the two last positions counts a half-shown last item as
            // hidden: with 10 items, last visible 5 and last fully visible 4 give 4, not 9, so the
            // right arrow shows.
            int lastPosition = Math.min(mLayoutManager.findLastVisibleItemPosition(), mLayoutManager.findLastCompletelyVisibleItemPosition());
            // Taking the larger of the two first positions treats a half-shown first item as
            // scrolled past: first visible 0 and first fully visible 1 give 1, so the left arrow
            // shows.
            int firstPosition = Math.max(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findFirstCompletelyVisibleItemPosition());
            // With an empty list the last position is RecyclerView.NO_POSITION (-1), which equals
            // getItemCount() - 1, so the right arrow is hidden; it is also hidden while paymentAdp
            // is null.
            if (paymentAdp != null && lastPosition != paymentAdp.getItemCount() - 1) {
                mBinding.iBtnPaylistRight.setVisibility(View.VISIBLE);
            } else {
                mBinding.iBtnPaylistRight.setVisibility(View.INVISIBLE);
            }
            if (firstPosition <= 0) {
                mBinding.iBtnPaylistLeft.setVisibility(View.INVISIBLE);
            } else {
                mBinding.iBtnPaylistLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    private void btnOk() {
        // selectItemPosition shows that a row was tapped, and xddPayBean holds the item getItem
        // returned for it; saving needs both.
        if (selectItemPosition == -1 || xddPayBean == null) {//如果没有选择，不能保存
            showToast("请选择支付方式");
            return;
        }
        String orderSn = mBinding.etOrderSn.getText().toString();
        if (TextUtils.isEmpty(orderSn)) {
            showToast("请输入商户单号");
            return;
        }
        // The chosen bean gets the typed order number, this dialog's orderNo and the row's payName
        // before it goes to the callback; the dialog closes afterwards even when callback is null.
        xddPayBean.trade_no = orderSn;
        xddPayBean.orderNo = orderNo;
        xddPayBean.payName = paymentAdp.getData().get(selectItemPosition).payName;
        AppLog.log("【进行人工确认】,支付方式：" + xddPayBean.payName + "，订单号：" + xddPayBean.trade_no);
        if (callback != null) callback.confirm(xddPayBean);
        dismiss();
    }

    private void initView() {
        // Back key and outside touches cannot close this dialog, so it ends only through OK or the
        // cancel prompt.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mBinding.rvPayment.setLayoutManager(mLayoutManager);
        mBinding.rvPayment.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp10)));
        // The payment list is taken from SettingsHolder.settings.confirmPayList when the dialog is
        // built.
        paymentAdp = new XddPayMentAdapter(SettingsHolder.settings.confirmPayList);
        paymentAdp.setOnItemClickListener(this::selectItem);
        // Arrow state needs the list's measured width, which is known only after layout, so a
        // layout listener is used.
        mBinding.rvPayment.getViewTreeObserver().addOnGlobalLayoutListener(this::onFirstLayout);
        //关闭item变化动画，避免刷新时闪烁
        ((SimpleItemAnimator) mBinding.rvPayment.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvPayment.setHasFixedSize(true);
        mBinding.rvPayment.setAdapter(paymentAdp);
        mBinding.rvPayment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SingleEntryToXddDialog.this.onScrollStateChanged();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });//关联滑动监听，进行控制左右箭头显示状态
        // Sets the first arrow state before the list is laid out; onFirstLayout refreshes it once
        // the width is known.
        onScrollStateChanged();
        // Binds ScanKeyHelper to the order-number field with the clear icon off; both of its
        // callbacks are left empty.
        ScanKeyHelper.newBuilder().editText(mBinding.etOrderSn).icClear(false).OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(String code, boolean scanOrKeyBoard) {

            }

            @Override
            public void onKeyBoard(String text) {
            }
        })
            .build();
        mBinding.iBtnPaylistLeft.setOnClickListener(this::onViewClicked);
        mBinding.iBtnPaylistRight.setOnClickListener(this::onViewClicked);
        mBinding.bottom.tvOk.setOnClickListener(this::onViewClicked);
        mBinding.bottom.tvCancel.setOnClickListener(this::onViewClicked);
        mBinding.iBtnScan.setOnClickListener(this::onViewClicked);
    }

    /**
     * @param position item点击position
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        setSelectPay(position);
    }

    private void setSelectPay(int position) {
        int lastSelectPosition = selectItemPosition;
        selectItemPosition = position;
        // Re-binding both the old and the new row makes convert redraw the selected state; on the
        // first selection the old position is -1.
        paymentAdp.notifyItemChanged(lastSelectPosition);
        paymentAdp.notifyItemChanged(position);
        xddPayBean = paymentAdp.getItem(selectItemPosition);
    }

    public final class XddPayMentAdapter extends BaseQuickAdapter<XddPayBean, BaseViewHolder> {

        public XddPayMentAdapter(List<XddPayBean> data) {
            super(R.layout.item_xdd_payment_list, data);
        }

        @Override
        public void convert(BaseViewHolder helper, XddPayBean item) {
            TextView tv = helper.getView(R.id.tv_payment_name);
            // 计算tv的width,screenWidth * 16%
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Configure.getScreenWidth() / 100 * 16, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setText(item.payName);
            int res;//初始化图片id的引用
            // The trimmed payName picks the icon; any name not listed gets the on-account
            // drawable.
            switch (item.payName.trim()) {
                case "微信支付":
                    res = R.drawable.select_xddpayment_wx;
                    break;
                case "支付宝支付":
                    res = R.drawable.select_xddpayment_alipay;
                    break;
                case "QQ钱包支付":
                    res = R.drawable.select_xddpayment_qq;
                    break;
                case "翼支付":
                    res = R.drawable.select_xddpayment_yi;
                    break;
                case "京东支付":
                    res = R.drawable.select_xddpayment_jd;
                    break;
                case "大众闪惠":
                    res = R.drawable.select_xddpayment_sh;
                    break;
                default:
                    res = R.drawable.select_payment_on_account;
                    break;
            }
            // A row is drawn selected only when its adapter position equals selectItemPosition.
            tv.setSelected(selectItemPosition == helper.getAdapterPosition());
            Drawable drawable = context.getResources().getDrawable(res);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.log("进入享钱支付异常，录入单号Dialog");
        mBinding = DialogSingleEntryToXddBinding.inflate(getLayoutInflater());
        // -1 is MATCH_PARENT, so the dialog spans the full width.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.getRoot(), layoutParams);
        initView();
    }

    private void showCancelDialog() {
        AppLog.log("【将进入《是否取消人工确认dialog》】");
        // The prompt cannot be closed by back key or outside touch either, so the user has to
        // answer it.
        new PromptDialog(getContext(), "退出后请稍后在后台查询销售流水")
            .setCancelable1(false)
            .setOkButtonBackGroundColorWhite(true)
            .setCancelableOnTouchOutside(false)
            .setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    AppLog.log("【关闭《是否取消人工确认dialog》】");
                }

                @Override
                public void btnOk() {
                    // Confirming leaves without calling callback, so the caller receives no bean.
                    AppLog.log("【取消人工确认】");
                    dismiss();
                    SingleEntryToXddDialog.this.dismiss();//退出当前唤起的弹出框
                }
            })
            .show();
    }
}
