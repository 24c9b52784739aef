/*
 * Shows the device's basic settings (customer id, shop, version, device id) and two switches
 * stored in preferences: fresh weighing mode and landscape orientation. initData inflates and
 * binds everything, and onResume runs it again, so values are reread each time the screen comes
 * back to the front. The two switch listeners keep one rule: fresh weighing needs landscape.
 * Turning fresh weighing on forces landscape on, and turning landscape off is refused while fresh
 * weighing is on. Error-cash upload goes to the injected presenter, and a RESULT_OK from
 * CustIdSettingActivity closes this screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityBasicSettingBinding;
import com.garsavel.merchantassistant.ui.mvp.presenter.BasicSettingPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import app.config.AppSettings;
import app.config.CartPrefs;
import app.defaults.AppHelper;
import dagger.hilt.android.AndroidEntryPoint;
import prefs.SpHelper;
import toast.ToastUtils2;
import javax.inject.Inject;

@UIPath("none")
@AndroidEntryPoint
public class BasicSettingActivity extends Hilt_BasicSettingActivity {

    /**
     * Request code that links the CustIdSettingActivity launch to the check in onActivityResult.
     */
    private static final int REQUESTCODE = 100;

    @Inject
    BasicSettingPresenter mPresenter;

    @Override
    public boolean defaultStatusBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the whole layout here rereads stored values and reattaches listeners after
        // returning from another screen, for example after the customer id was edited.
        initData();
    }

    @Override
    public boolean needLandscapeAdaptation() {
        return false;
    }

    @Override
    public void initData() {
        ActivityBasicSettingBinding binding = ActivityBasicSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.top.tvTitle.setText("基础设置");
        binding.top.ivBack.setOnClickListener(v -> finish());

        binding.tvCustId.setText(AppHelper.getCustId());
        binding.edShopName.setText(new StringBuilder()
                .append("[").append(AppHelper.getShopCode()).append("] ")
                .append(AppHelper.getShopName())
        );
        // The address and port rows are hidden, but they are still filled from preferences below.
        binding.llAddress.setVisibility(View.GONE);
        binding.vAddress.setVisibility(View.GONE);
        binding.llPort.setVisibility(View.GONE);
        binding.vPort.setVisibility(View.GONE);
        binding.edAddress.setText(SpHelper.getInstance("").getString("service_address"));
        binding.edPort.setText(SpHelper.getInstance("").getString("port_number"));
        binding.tvVersion.setText(ErpVersionType.getErpVersionName());
        binding.tvDeviceId.setText(AppSettings.getEquipmentId());


        binding.tvModify.setOnClickListener(v -> {
            Intent intent = new Intent(BasicSettingActivity.this, CustIdSettingActivity.class);
            startActivityForResult(intent, REQUESTCODE);
        });

        binding.btDownData.setOnClickListener(v -> mPresenter.upLoadErroCash());
        View lt_log = binding.ltLog;
        if (isLandscape() && lt_log != null) {
            lt_log.setOnClickListener(v -> mPresenter.upLoadErroCash());
        }

        boolean freshWeight = FreshWeighConfig.isFreshWeight();
        // The initial state is set before the listener is attached, so restoring it writes nothing
        // back to preferences.
        binding.sbFreshWeigh.setChecked(freshWeight);

        binding.sbFreshWeigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 开启生鲜秤重模式时，必须开启横屏模式
            if (isChecked) {
                boolean screenOrientation = CartPrefs.screenOrientation;
                // 屏幕旋转方式改为：横评
                SpHelper.getInstance("").putBoolean("KEY_ScreenOrientation", true);
                // Both the stored key and the in-memory CartPrefs value are updated, so other code
                // reading CartPrefs sees the change without rereading preferences.
                CartPrefs.screenOrientation = true;
                // Checking the landscape switch also fires its listener, which stores the same
                // true value again.
                binding.sbLandScape.setChecked(true);
            }
            FreshWeighConfig.setFreshWeight(isChecked);
        });

        boolean boolean_defaut = CartPrefs.screenOrientation;
        // Landscape shows as on whenever fresh weighing is on, even if the stored orientation is
        // off: stored false with freshWeight true displays checked.
        boolean_defaut = freshWeight ? true : boolean_defaut;
        binding.sbLandScape.setChecked(boolean_defaut);

        binding.sbLandScape.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 开启生鲜秤重模式时，必须开启横屏模式
            if (!isChecked && binding.sbFreshWeigh.isChecked()) {
                // Re-checking fires this listener again with true, which then stores true, so
                // preferences match the switch after the refused change.
                buttonView.setChecked(true);
                ToastUtils2.showToast("开启生鲜称重模式时，必须开启横屏模式");
                return;
            }
            boolean mScreenOrientation = CartPrefs.screenOrientation;
            SpHelper.getInstance("").putBoolean("KEY_ScreenOrientation", isChecked);
            CartPrefs.screenOrientation = isChecked;
        });

        // XiaoWa builds hide the fresh weighing row and its divider; the switch is still bound
        // above.
        if (ErpVersionType.erpIsXiaoWa()) {
            View ll_fresh_weigh = binding.llFreshWeigh;
            if (ll_fresh_weigh != null) {
                ll_fresh_weigh.setVisibility(View.GONE);
                binding.vV6.setVisibility(View.GONE);
            }
        }
        dealViewWidth(binding);
    }

    /**
     * Waits for the first layout pass so tvLandScape has a measured width, then gives tvFreshWeigh
     * and tvPort that same width, which lines up the label columns.
     */
    private void dealViewWidth(ActivityBasicSettingBinding binding) {
        binding.tvLandScape.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复触发
                binding.tvLandScape.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取目标 View 的宽度
                int landscapeWidth = binding.tvLandScape.getWidth();
                // 动态修改另一个 View 的宽度
                binding.tvFreshWeigh.getLayoutParams().width = landscapeWidth;
                binding.tvPort.getLayoutParams().width = landscapeWidth;
                // 请求布局更新
                binding.tvFreshWeigh.requestLayout();
                binding.tvPort.requestLayout();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the customer id screen closes this screen. Other results leave it
        // open, and onResume then refreshes the shown values.
        if (requestCode == REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
