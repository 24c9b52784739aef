/*
 * Builds the order-detail title bar from layout_title_bar_more: a title, back and more buttons,
 * and a weighing panel that shows scale state and weight. The constructor binds the layout and
 * wires every listener at once, so methods that touch binding work right after construction. A
 * tare-weight switch reads its start state from a stored preference and writes each toggle back to
 * it. The weight mode setting decides both the displayed weight value and the unit labels.
 */
package com.garsavel.merchantassistant.base.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.provider.abs.AbsTitleBarViewProvider;
import com.garsavel.merchantassistant.databinding.LayoutTitleBarMoreBinding;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.config.CartPrefs;

import app.config.AppSettings;

import prefs.SpHelper;

public class OrderDetailTitleBarViewProvider extends AbsTitleBarViewProvider {
    private final Context context;
    private final String title;
    /**
     * Starts at 0, which is View.VISIBLE, so the more button shows at construction unless
     * CartPrefs.screenOrientation hides it.
     */
    private int moreVisibility;
    private View.OnClickListener onBackClickListener;
    private View.OnClickListener onMoreMenuClickListener;
    private LayoutTitleBarMoreBinding binding;


    public OrderDetailTitleBarViewProvider(Context context, String title) {
        super(context, R.layout.layout_title_bar_more);
        this.title = title;
        this.context = context;
        initView();
    }

    private void initView() {
        binding = LayoutTitleBarMoreBinding.bind(getProvideContent());
        setTitle(title);
        binding.imgBack.setFocusable(false);
        binding.imgMore.setFocusable(false);
        binding.imgMore.setVisibility(CartPrefs.screenOrientation ? View.GONE : moreVisibility);
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.imgMore.setOnClickListener(this::onMoreClick);

        // 初始状态同步
        binding.layoutOrderDetailWeightOp.switchTareWeight.setChecked(
                SpHelper.getInstance("").preferences.getBoolean("Land_Order_Tare_Weight", false));

        // Each toggle is saved at once, so a title bar built later starts from the same switch
        // state.
        binding.layoutOrderDetailWeightOp.switchTareWeight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 保存到 SP
            SpHelper.getInstance("").putBoolean("Land_Order_Tare_Weight", isChecked);
        });

        // 更新重量显示的标签
        updateTakeWeightModeUi();
    }

    /**
     * A caller's listener replaces the default; without one the bar finishes the hosting Activity,
     * and does nothing if the context is not an Activity.
     */
    private void onBackClick(View v) {
        if (onBackClickListener != null) {
            onBackClickListener.onClick(getView(R.id.img_back));
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void onMoreClick(View v) {
        // Clicks that ButtonUtils.isShortFastClick flags are ignored, as are all clicks while no
        // listener is set.
        if (onMoreMenuClickListener != null && !ButtonUtils.isShortFastClick()) {
            onMoreMenuClickListener.onClick(getView(R.id.img_more));
        }
    }

    public OrderDetailTitleBarViewProvider setMoreVisibility(int moreVisibility) {
        this.moreVisibility = moreVisibility;
        // CartPrefs.screenOrientation forces the button hidden whatever value the caller passes.
        if (CartPrefs.screenOrientation) {
            this.moreVisibility = View.GONE;
        }
        binding.imgMore.setVisibility(this.moreVisibility);
        return this;
    }

    public View getMoreMenuAnchor() {
        return binding.anchor;
    }

    @Override
    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void setOnMoreMenuClickListener(View.OnClickListener onMoreMenuClickListener) {
        this.onMoreMenuClickListener = onMoreMenuClickListener;
    }

    public void setTareWeightVisibility(int visibility) {
        binding.layoutOrderDetailWeightOp.layoutOrderDetailWeightOp.setVisibility(visibility);
    }

    public void setWeightMsg(ScaleDataHolder scaleDataHolder) {
        // The zero and net-weight indicators take opposite drawables from the same zero flag; the
        // labels are refreshed with each reading, so a weight mode change shows on the next
        // update.
        binding.layoutOrderDetailWeightOp.ivZeroPosition.setImageDrawable(getStatusDrawable(!scaleDataHolder.isZero()));
        binding.layoutOrderDetailWeightOp.ivStable.setImageDrawable(getStatusDrawable2(!scaleDataHolder.isStable()));
        binding.layoutOrderDetailWeightOp.ivNetWeight.setImageDrawable(getStatusDrawable(scaleDataHolder.isZero()));
        binding.layoutOrderDetailWeightOp.tvGrossWeight.setText(getDisplayWeight(scaleDataHolder.getWeight()));
        updateTakeWeightModeUi();
    }

    private String getDisplayWeight(double weight) {

        // In weight mode "1" the reading is doubled to match the jin label, so a 1.25 kg reading
        // is displayed as 2.5.
        return PriceNumberHelper.displayQty(isTakeWeightMode() ? weight * 2 : weight);
    }

    private boolean isTakeWeightMode() {
        return "1".equals(AppSettings.getWeightMode());
    }

    private Drawable getStatusDrawable(boolean isKo) {
        if (isKo) {
            return ResourceUtilsKt.getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright_2);
        }
        return ResourceUtilsKt.getKMDrawable(R.drawable.shape_fresh_weigh_net_weight_state_bright_2);
    }

    private Drawable getStatusDrawable2(boolean isKo) {
        if (isKo) {
            return ResourceUtilsKt.getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright_3);
        }
        return ResourceUtilsKt.getKMDrawable(R.drawable.shape_fresh_weigh_net_weight_state_bright_2);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    private void updateTakeWeightModeUi() {
        boolean isTakeMode = isTakeWeightMode();
        binding.layoutOrderDetailWeightOp.tvGrossWeightLabel.setText(isTakeMode ? "重量(斤)" : "重量(kg)");
        binding.layoutOrderDetailWeightOp.tvTareWeightLabel.setText(isTakeMode ? "扣减皮重(斤)" : "扣减皮重(kg)");
    }

}
