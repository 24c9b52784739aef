/*
 * Lets the user pick a receipt paper width from a fixed list of 58mm, 80mm and 112mm and hands it
 * back. Callers use startActivityForResult, which launches the screen with request code 200 and
 * builds the intent from OLD_PAGE_WIDTH and the given width. initData highlights the matching row,
 * and a tap stores the tapped width and finishes through exist with RESULT_OK and the value under
 * NEW_PAGE_WIDTH. The back arrow finishes without setting a result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityPrinterTypeBinding;
import com.garsavel.merchantassistant.ui.adapter.PrintTypeAdp;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

import helper.ToStringBuilderHelper;
import com.garsavel.merchantassistant.util.ActivityResultUtil;

public class PrintTypeActivity extends BaseActivity {
    public static final String OLD_PAGE_WIDTH = "old_pager_width";
    public static final String NEW_PAGE_WIDTH = "new_pager_width";
    private ActivityPrinterTypeBinding mBinding;
    /**
     * Overwritten in initData by the OLD_PAGE_WIDTH extra before the list is built.
     */
    private String currentPagerWidth = "58mm";

    private void exist() {
        Intent intent = new Intent();
        intent.putExtra(NEW_PAGE_WIDTH, currentPagerWidth);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onPagerWidthItemClick(PrintTypeAdp adp, AdapterView<?> parent, View view, int position, long id) {
        // Takes the width string from the adapter at the tapped position, so position 1 gives
        // 80mm, which exist then returns.
        currentPagerWidth = adp.getItem(position);
        adp.setDate(position);
        exist();
    }

    /**
     * Leaves without setResult, so the caller receives RESULT_CANCELED and no width.
     */
    private void onTypeBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        currentPagerWidth = getIntent().getStringExtra(OLD_PAGE_WIDTH);

        mBinding = ActivityPrinterTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        List<String> mList = new ArrayList<>();
        mList.add("58mm");
        mList.add("80mm");
        mList.add("112mm");
        // Starting at -1 means no row is highlighted; the loop below highlights the row equal to
        // the incoming width, so 112mm highlights index 2, and a width not in the list leaves none
        // highlighted.
        PrintTypeAdp adp = new PrintTypeAdp(this, -1);
        adp.setDataList(mList);
        mBinding.lvPrintertype.setAdapter(adp);
        mBinding.lvPrintertype.setOnItemClickListener(
                (parent, view, position, id) -> onPagerWidthItemClick(adp, parent, view, position, id));
        for (int i = 0; i < mList.size(); i++) {
            String pageWidth = mList.get(i);
            if (pageWidth.equals(currentPagerWidth)) {
                adp.setDate(i);
                break;
            }
        }
        mBinding.top.ivBack.setOnClickListener(this::onTypeBackClick);
    }


    /**
     * Request code 200 identifies this launch to ActivityResultUtil; the picked width comes back
     * in the result intent under NEW_PAGE_WIDTH.
     */
    public static void startActivityForResult(Activity activity, String pagerWidth, ActivityResultCallback callback) {
        new ActivityResultUtil(activity).startForResult(200,
                ToStringBuilderHelper.createIntent(activity, PrintTypeActivity.class, OLD_PAGE_WIDTH, pagerWidth), callback);
    }

}
