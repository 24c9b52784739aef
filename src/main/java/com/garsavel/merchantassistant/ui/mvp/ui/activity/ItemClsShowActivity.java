/*
 * Lets the user pick which category levels to show, kept as two level numbers in digit-string
 * form: bigClass holds the lower pick and smallClass the higher. The presenter supplies the list
 * of levels. The adapter draws each level with a check mark when it is one of the two picks, and a
 * tap runs ItemChanged, which updates the picks and calls the ChangedListener to redraw the list.
 * The picks load from SpHelper preferences in initData and are written back, together with result
 * code 3, whenever finish runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.databinding.ActivityItemClsShowBinding;
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsShowPresenter;
import com.library.base.base.BaseAdapter;

import app.util.CommonUtils;
import prefs.SpHelper;

import java.util.List;

public class ItemClsShowActivity extends Hilt_ItemClsShowActivity<ItemClsShowPresenter> {

    /**
     * Lower selected level, or "" when none is picked. Once both picks are set, ItemChanged keeps
     * it numerically below smallClass.
     */
    private String bigClass = "";
    private String smallClass = "";


    public interface ChangedListener {
        void changed();
    }

    private ActivityItemClsShowBinding mBinding;
    private ItemClsAdapter itemClsAdapter;

    /**
     * Only when ErpVersionType.isYunFan() is true does leaving without a bigClass get blocked with
     * a toast. Other editions may leave with no level picked.
     */
    private boolean verifyClsLevel() {
        // 大类必选校验（仅云饭版生效）
        if (ErpVersionType.isYunFan()
            && CommonUtils.isNullOrBlank(bigClass)) {
            showToast("请选择大类");
            return false;
        }
        return true;
    }


    private void refreshAdapter() {
        itemClsAdapter.notifyDataSetChanged();
    }

    /**
     * Converts digit by digit, so "1" gives "一" and "12" gives "一二" rather than a composed number
     * word. A null or blank input yields "".
     */
    private static String toChinese(String digits) {
        String[] chineseDigits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        StringBuilder result = new StringBuilder();
        //如果 传进来的不为空 就赋值为他本身
        if (CommonUtils.isNotBlank(digits)){
            digits= digits;
        }else{
            digits = "";
        }
        //由于 这里是按照单个 int 转换的 所以1也会转为一
        int digit;
        for (int i = 0; i < digits.length(); i++) {
            digit = digits.charAt(i) - '0';
            result.append(chineseDigits[digit]);
        }
        return result.toString();
    }

    public class ItemClsAdapter extends BaseAdapter<String, BaseViewHolder> {
        private final ChangedListener changedListener;

        public ItemClsAdapter(List<String> itemClsLevel, ChangedListener changedListener) {
            super(R.layout.show_class_level, itemClsLevel);
            this.changedListener = changedListener;
        }

        @Override
        public void convert(BaseViewHolder helper, final String item) {
            // A level is checked if it matches either pick, so at most two rows show the success
            // icon.
            if (bigClass.equals(item)||smallClass.equals(item)){
                ((ImageView)helper.getView(R.id.iv_v1)).setImageResource(R.drawable.ic_success_theme_svg);
            }else {
                ((ImageView)helper.getView(R.id.iv_v1)).setImageResource(R.mipmap.oval);
            }

            // Label is the converted digits plus "级", e.g. "2" becomes "二级".
            helper.setText(R.id.cb_class, toChinese(item) +"级");



            // The icon and the label both lead to the same ItemChanged call, so tapping either
            // toggles the level.
            helper.getView(R.id.iv_v1).setOnClickListener(v -> handleIconClick(item, v));
            helper.getView(R.id.cb_class).setOnClickListener(v -> handleTextClick(item, v));
        }

        private void handleIconClick(String item, View v) {
            ItemChanged(changedListener, item);
        }

        private void handleTextClick(String item, View v) {
            ItemChanged(changedListener, item);
        }
        /**
         * Updates the two picks according to how many are already set. With none set, the tapped
         * level becomes bigClass. With only bigClass set, a lower tap makes the old bigClass the
         * smallClass, a higher tap becomes smallClass, and an equal tap clears bigClass. With both
         * set, tapping bigClass promotes smallClass to bigClass, a tap below smallClass replaces
         * bigClass, a tap above it replaces smallClass, and tapping smallClass clears it. Trace
         * from big "1", small "2": tap "3" gives small "3"; then tap "1" gives big "3", small "".
         */
        public void ItemChanged(ChangedListener changedListener,String item){
            if (CommonUtils.isNullOrBlank(bigClass)){
                bigClass = item;
                changedListener.changed();
            }else if(CommonUtils.isNotBlank(bigClass) && CommonUtils.isNullOrBlank(smallClass)){
                // Levels are compared as numbers through parseDoubleSafe, not as strings.
                if(CommonUtils.parseDoubleSafe(bigClass) > CommonUtils.parseDoubleSafe(item)){
                    smallClass = bigClass;
                    bigClass = item;

                    changedListener.changed();
                }else if(CommonUtils.parseDoubleSafe(bigClass) < CommonUtils.parseDoubleSafe(item)){
                    smallClass = item;
                    changedListener.changed();
                }else if(CommonUtils.parseDoubleSafe(bigClass) == CommonUtils.parseDoubleSafe(item)  && CommonUtils.isNullOrBlank(smallClass)){
                    bigClass = "";
                    changedListener.changed();
                }
            }else if(CommonUtils.isNotBlank(bigClass) && CommonUtils.isNotBlank(smallClass)){
                // Checked before the smallClass comparisons, so tapping the current bigClass
                // always deselects it instead of counting as "below smallClass".
                if(CommonUtils.parseDoubleSafe(bigClass) == CommonUtils.parseDoubleSafe(item) ){
                    bigClass = smallClass;
                    smallClass = "";
                    changedListener.changed();
                }else if(CommonUtils.parseDoubleSafe(smallClass) > CommonUtils.parseDoubleSafe(item)){
                    bigClass = item;
                    changedListener.changed();
                }else if(CommonUtils.parseDoubleSafe(smallClass) < CommonUtils.parseDoubleSafe(item)){
                    smallClass = item;
                    changedListener.changed();
                }else if(CommonUtils.parseDoubleSafe(smallClass) == CommonUtils.parseDoubleSafe(item)){
                    smallClass = "";
                    changedListener.changed();
                }
            }
        }
    }

    private void doBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
        mBinding = ActivityItemClsShowBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.top.tvTitle.setText("类别显示");

        // Defaults are "1" and "2" when the keys are missing. A stored pair of two empty values is
        // also reset to these defaults, while a single empty value is kept.
        bigClass = SpHelper.getInstance("").preferences.getString("bigClass", "1");
        smallClass = SpHelper.getInstance("").preferences.getString("smallClass", "2");
        if(TextUtils.isEmpty(bigClass)&&TextUtils.isEmpty(smallClass)){
            bigClass = "1";
            smallClass = "2";
        }
        // refreshAdapter serves as the ChangedListener, so every pick change rebinds all rows.
        itemClsAdapter = new ItemClsAdapter(mPresenter.getItemClsLevel(), this::refreshAdapter);
        mBinding.rvItemCls.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mBinding.rvItemCls.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvItemCls.setAdapter(itemClsAdapter);

        mBinding.top.ivBack.setOnClickListener(this::doBackClick);
    }

    /**
     * Blocked when the bigClass check fails. Otherwise, after the default back handling, finish
     * runs, which saves the picks.
     */
    @Override
    public void onBackPressed() {
        // 大类必选校验
        if (!verifyClsLevel()) {
            return;
        }

        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {

        SpHelper.getInstance("").put("bigClass", bigClass);
        SpHelper.getInstance("").put("smallClass", smallClass);

        setResult(3);
        super.finish();
    }
}
