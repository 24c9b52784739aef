/*
 * Shows one operator's shift summary for one day, broken down by payment method, with an overall
 * total and, when AuthInfo allows, sale and recharge totals. The summary can also be printed.
 * initData builds the list, takes the operator from UserSession and sets the date to today, then
 * loads. Picking a date in DateDialog or a cashier from CashierActivity changes that input and
 * reloads through getOperBatchSum. The text of tvDate and the field operId are the only query
 * inputs. mlist, refilled by each load, backs both the on-screen list and the printout.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityShiftWorkStatisticBinding;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.module.function.print.printConvert.ShiftWorkStatisticPrintConvert;
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.ShiftWorkStatisticPresenter;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import app.util.CommonUtils;
import app.config.AuthInfo;
import dagger.hilt.android.AndroidEntryPoint;
import binder.LifecycleBinder;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 交班统计
 */
@UIPath("main-shift_summary")
@AndroidEntryPoint
public class ShiftWorkStatisticActivity extends Hilt_ShiftWorkStatisticActivity {

    /**
     * Assigned directly by ShiftWorkStatisticActivity_MembersInjector.injectMPresenter, which is
     * why it is public; getOperBatchSum asks it for the query observable.
     */
    @Inject
    public ShiftWorkStatisticPresenter mPresenter;
    private ActivityShiftWorkStatisticBinding binding;
    private BaseQuickAdapter<GetOperBatchSumResp, BaseViewHolder> adapter;
    /**
     * Operator whose sums are queried; starts empty, is set to the session operator in initData
     * and is replaced by a cashier picked in CashierActivity.
     */
    private String operId = "";
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place and
     * never reassigned; print reads its first element for the totals.
     */
    private final List<GetOperBatchSumResp> mlist = new ArrayList<>();

    @Override
    public void initData() {
        binding = ActivityShiftWorkStatisticBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Date date = new Date();
        // This text is also the query parameter, because getOperBatchSum reads tvDate back, so it
        // must be set before the first load at the end of initData.
        binding.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
        binding.top.tvTitle.setText("交班统计");
        binding.top.tvRightTx.setText("打印");

        adapter = new BaseQuickAdapter<GetOperBatchSumResp, BaseViewHolder>(R.layout.adp_shift_work_statistic, mlist) {
            @Override
            public void convert(
                @org.jetbrains.annotations.NotNull BaseViewHolder holder,
                @org.jetbrains.annotations.NotNull GetOperBatchSumResp bean) {
                // Each row shows the payment name and its pay amount, prefixed with ¥ and passed
                // through CommonUtils.formatDecimal with 2 places.
                holder
                    .setText(R.id.tv_payment, bean.getPayName())
                    .setText(R.id.tv_amount, "¥" + CommonUtils.formatDecimal(bean.getPayAmount(), 2));
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        operId = io.reactivex.exceptions.UserSession.getOperId();
        binding.tvSalesman.setText(io.reactivex.exceptions.UserSession.getOperName());
        // Visibility is decided before the first load because onNext checks whether tvSaleTotalAmt
        // is visible before filling the sale and recharge lines.
        if (AuthInfo.isSaleRechargeVisible()) {
            binding.tvSaleTotalAmt.setVisibility(View.VISIBLE);
            binding.tvRechargeTotalAmt.setVisibility(View.VISIBLE);
        } else {
            binding.tvSaleTotalAmt.setVisibility(View.GONE);
            binding.tvRechargeTotalAmt.setVisibility(View.GONE);
        }
        // Runs only after operId and the date text are set, since both are read when the request
        // is built.
        getOperBatchSum();

        binding.top.ivBack.setOnClickListener(this::goBack);
        binding.clDate.setOnClickListener(this::onSelectDateClick);
        binding.clSalesman.setOnClickListener(this::openCashier);
        binding.top.tvRightTx.setOnClickListener(this::printClick);
    }

    private void selectDate() {
        // The chosen date goes to setSelectedDate, which updates tvDate and reloads.
        DateDialog dialog = new DateDialog(this, true, false, true);
        dialog.setCallBack(this::setSelectedDate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setWindowAnimations(R.style.dialog_anim);//弹窗的动画
        window.getDecorView().setPadding(0, 0, 0, 0);//除去padding值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充屏幕
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        window.setAttributes(layoutParams);
        dialog.show();
    }

    private void onSelectDateClick(View view) {
        selectDate();
    }

    private void openCashier(View view) {
        // Only when CashierGrantUtils.checkRijie() is true may the user switch to another cashier;
        // otherwise a toast is shown and the current operator stays.
        if (CashierGrantUtils.checkRijie()) {
            // Request code 100 is the one onActivityResult checks for the picked cashier.
            startActivityForResult(new Intent(this, CashierActivity.class), 100);
        } else {
            showToast("您没有日结权限");
        }
    }

    private void printClick(View view) {
        print();
    }

    /**
     * weekDay is ignored; the date string goes into tvDate, which getOperBatchSum then reads as
     * the query date.
     */
    private void setSelectedDate(String date, String weekDay) {
        binding.tvDate.setText(date);
        getOperBatchSum();
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, a null intent or a missing "Cashier" extra
        // leaves the current operator and figures unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            PosCashier posCashier = (PosCashier) data.getSerializableExtra("Cashier");
            if (posCashier != null) {
                // The cashier id becomes the query operator and the name is shown (and later
                // printed), then the sums are reloaded for the same date.
                operId = posCashier.getCashierId();
                binding.tvSalesman.setText(posCashier.getCashierName());
                getOperBatchSum();
            }
        }
    }

    /**
     * Builds the query from the current operId and tvDate text, binds it through LifecycleBinder
     * with the activity's auto-dispose scope, and shows progress through ProgressSubscriber.
     */
    private void getOperBatchSum() {
        String shiftWorkDate = binding.tvDate.getText().toString();
        Observable<List<GetOperBatchSumResp>> operBatchSum = mPresenter.getOperBatchSum(operId, shiftWorkDate);
        LifecycleBinder.bind(operBatchSum, CommonUtils.getAutoDisposeScope(this), operBatchSum)
            .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<GetOperBatchSumResp>>() {
                @Override
                public void onNext(List<GetOperBatchSumResp> result) {
                    // Each load first resets the list and totals to zero, so a null or empty
                    // result shows ¥0 and no rows instead of the previous operator's or day's
                    // figures.
                    mlist.clear();
                    binding.tvTotalAmount.setText("¥0");
                    if (binding.tvSaleTotalAmt.getVisibility() == View.VISIBLE) {
                        binding.tvSaleTotalAmt.setText("销售：¥0");
                        binding.tvRechargeTotalAmt.setText("充值：¥0");
                    }
                    if (result != null && !result.isEmpty()) {
                        // Overall, sale and recharge totals are read from the first element only;
                        // the other elements add only their per-payment rows.
                        AdapterHelpers.setConcatenatedText("¥", CommonUtils.formatDecimal(result.get(0).getTotalAmount(), 2), binding.tvTotalAmount);
                        if (binding.tvSaleTotalAmt.getVisibility() == View.VISIBLE) {
                            AdapterHelpers.setConcatenatedText("销售：¥", CommonUtils.formatDecimal(result.get(0).getXsTotalAmount(), 2), binding.tvSaleTotalAmt);
                            AdapterHelpers.setConcatenatedText("充值：¥", CommonUtils.formatDecimal(result.get(0).getCzTotalAmount(), 2), binding.tvRechargeTotalAmt);
                        }
                        mlist.addAll(result);
                    }

                    // A full refresh is used because the whole list has been replaced.
                    adapter.notifyDataSetChanged();
                }
            }));
    }

    private void print() {
        // An empty result blocks printing with a toast, and print reads mlist.get(0) only after
        // this check.
        if (mlist == null || mlist.isEmpty()) {
            showToast("没有数据需要打印");
            return;
        }
        ShiftWorkStatisticPrintConvert.PrintBean bean = new ShiftWorkStatisticPrintConvert.PrintBean();
        // Date and operator come from the screen text, so the printout matches what is displayed;
        // the totals repeat the first-element reading used in onNext.
        bean.setShiftWorkDate(binding.tvDate.getText().toString());
        bean.setShiftWorkMan(binding.tvSalesman.getText().toString());
        bean.setTotalAmt(CommonUtils.formatDecimal(mlist.get(0).getTotalAmount(), 2));
        bean.setSaleTotalAmt(CommonUtils.formatDecimal(mlist.get(0).getXsTotalAmount(), 2));
        bean.setRechargeTotalAmt(CommonUtils.formatDecimal(mlist.get(0).getCzTotalAmount(), 2));
        bean.setGetOperBatchSumRespList(mlist);
        PrinterUtils.getInstance().shiftWorkStatisticPrint(this, bean);
    }

}
