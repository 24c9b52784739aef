/*
 * Shows one cashier's retail sales over a date range, loaded through the presenter's
 * querySaleListFromErp, which answers by calling initSalesList. The first load covers today for
 * the signed-in operator. The date dialog, the cashier picker and a return from the detail screen
 * each re-query with the chosen dates or the date labels and the current operId. operId is shared
 * state: picking a cashier replaces it, so later date changes and refreshes keep that cashier.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.SalesListBean;
import com.garsavel.merchantassistant.databinding.ActivitySaleQueryBinding;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.ui.adapter.SaleListAdp;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryPresenter;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * description :零售查单
 */
@AndroidEntryPoint
@UIPath("main-sales_query")
public class SaleQueryActivity extends Hilt_SaleQueryActivity<SaleQueryPresenter> implements SaleQueryContract.View {
    /**
     * operId is the cashier whose sales are listed. It is first taken from
     * io.reactivex.exceptions.UserSession.getOperId() and is replaced when another cashier is picked.
     */
    private ActivitySaleQueryBinding binding;

    private String operId;


    @Override
    public void initData() {
        binding = ActivitySaleQueryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.tvTitle.setText(getString(R.string.salequery));
        binding.title.ivBack.setOnClickListener(v -> finish());

        binding.rvSaleQuery.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSaleQuery.addItemDecoration(new DividerItemDecoration(this, 1));

        // Both ends of the range start at today's date in yyyy-MM-dd form for the device locale.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        binding.tvDateEnd.setText(currentDate);
        binding.tvDateStart.setText(currentDate);
        String username = io.reactivex.exceptions.UserSession.getOperName();
        binding.tvSalesman.setText(username);
        initOnClick();
        operId = io.reactivex.exceptions.UserSession.getOperId();
        mPresenter.querySaleListFromErp(currentDate, currentDate, operId);
    }

    private void initOnClick() {
        binding.clDate.setOnClickListener(v -> {
            DateDialog dialog = new DateDialog(getActivity(), false, false, false);
            dialog.setCallBack((startDate, endDate) -> {
                // The pick is ignored only when both dates are blank. A blank end date puts the
                // start date in the end label, but this query still receives the blank endDate. A
                // later refresh reads the labels and so sends the start date as the end date.
                if (!CommonUtils.isNotBlank(startDate) && !CommonUtils.isNotBlank(endDate)) {
                    return;
                }
                binding.tvDateStart.setText(startDate);
                if (CommonUtils.isNullOrBlank(endDate)) {
                    binding.tvDateEnd.setText(startDate);
                } else {
                    binding.tvDateEnd.setText(endDate);
                }
                mPresenter.querySaleListFromErp(startDate, endDate, operId);
            });
            // Shows the dialog pinned to the bottom, full width and without padding, using the
            // dialog_anim window animation.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            dialog.show();
        });
        // Choosing another cashier is allowed only when CashierGrantUtils.checkRijie() is true;
        // otherwise the row gets no click listener and its arrow is hidden.
        if (CashierGrantUtils.checkRijie()) {
            binding.clSalesman.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CashierActivity.class);
                intent.putExtra("title", "收银员");
                startActivityForResult(intent, 100);
            });
        } else {
            binding.ivSalesman.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the cashier picker: a PosCashier in the "Cashier" extra replaces operId
        // and the shown name, and the list is then re-queried for the current labels. Request 200
        // is the detail screen, and an OK result from it refreshes the list with the same dates
        // and cashier.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择收银员
            if (data != null) {
                PosCashier posCashier = (PosCashier) data.getSerializableExtra("Cashier");
                if (posCashier != null) {
                    String startDate = binding.tvDateStart.getText().toString();
                    String endTime = binding.tvDateEnd.getText().toString();
                    operId = posCashier.getCashierId();
                    binding.tvSalesman.setText(posCashier.getCashierName());
                    mPresenter.querySaleListFromErp(startDate, endTime, operId);
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            //从明细中退出来
            String startDate = binding.tvDateStart.getText().toString();
            String endTime = binding.tvDateEnd.getText().toString();
            mPresenter.querySaleListFromErp(startDate, endTime, operId);
        }
    }


    @Override
    public void initSalesList(List<SalesListBean> erpSaleList) {
        // Each result builds a new adapter that replaces the old one. A tap passes the tapped
        // SalesListBean as the "saleInfo" extra and uses request code 200.
        BaseQuickAdapter<SalesListBean, BaseViewHolder> adapter = new SaleListAdp(erpSaleList);
        binding.rvSaleQuery.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this, SaleQueryDetailsActivity.class);
            intent.putExtra("saleInfo", adapter.getItem(position));
            startActivityForResult(intent, 200);
        });
    }
}
