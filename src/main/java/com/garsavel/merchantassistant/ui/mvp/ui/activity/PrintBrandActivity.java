/*
 * Shows a list of cloud printer brands passed in through the intent and returns the chosen one to
 * the caller. initData reads the BrandList parcelable list and the CurrentBrand name, fills the
 * adapter with brand names and highlights the current brand. A tap records the position and ends
 * the screen at once. A tap and both back paths go through dealSelection, which returns the
 * selected CloudPrinterBrandListResp under Brand with RESULT_OK, or RESULT_CANCELED when nothing
 * was tapped.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityPrinterTypeBinding;
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp;
import com.garsavel.merchantassistant.ui.adapter.PrintTypeAdp;

import java.util.ArrayList;
import java.util.List;

public class PrintBrandActivity extends BaseActivity {
    private ActivityPrinterTypeBinding mBinding;
    private List<CloudPrinterBrandListResp> mData;
    /**
     * Index into mData of the tapped brand, with -1 meaning no tap yet; only onBrandItemClick
     * changes it, so the highlight applied for CurrentBrand in initData does not count as a
     * selection.
     */
    private int currentSelection = -1;

    /**
     * Always finishes the activity; the result carries the whole brand object, not just its name.
     */
    private void dealSelection() {
        if (currentSelection != -1) {
            Intent intent = new Intent();
            intent.putExtra("Brand", mData.get(currentSelection));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void onBackButtonClick(View view) {
        dealSelection();
    }

    /**
     * The list position maps straight to mData because mList is built from mData in the same
     * order.
     */
    private void onBrandItemClick(PrintTypeAdp adp, AdapterView<?> parent, View view, int position, long id) {
        currentSelection = position;
        adp.setDate(position);
        dealSelection();
    }

    @Override
    public void initData() {
        mBinding = ActivityPrinterTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String currentBrand = getIntent().getStringExtra("CurrentBrand");
        try {
            // If reading the extra throws, mData keeps its previous value and only a toast is
            // shown.
            mData = getIntent().getParcelableArrayListExtra("BrandList");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("暂无品牌信息");
        }
        List<String> mList = new ArrayList<>();
        for (CloudPrinterBrandListResp printersBean : mData) {
            mList.add(printersBean.getName());
        }
        // The adapter starts with currentSelection, still -1 at this point, so no row is
        // highlighted until the search below.
        PrintTypeAdp adp = new PrintTypeAdp(this, currentSelection);
        adp.setDataList(mList);
        mBinding.lvPrintertype.setAdapter(adp);
        mBinding.lvPrintertype.setOnItemClickListener(
                (parent, view, position, id) -> onBrandItemClick(adp, parent, view, position, id));

        // Exact string match against brand names: a CurrentBrand equal to the name at index 2
        // leads to setDate(2); a missing or empty extra skips the search.
        if (!TextUtils.isEmpty(currentBrand)) {
            for (int i = 0; i < mList.size(); i++) {
                String brand = mList.get(i);
                if (brand.equals(currentBrand)) {
                    adp.setDate(i);
                    break;
                }
            }
        }

        mBinding.top.ivBack.setOnClickListener(this::onBackButtonClick);

    }

    /**
     * System back also returns the tapped brand, or a cancel result when none was tapped.
     */
    @Override
    public void onBackPressed() {
        dealSelection();
    }
}
