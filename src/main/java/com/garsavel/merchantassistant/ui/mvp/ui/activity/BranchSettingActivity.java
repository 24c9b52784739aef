/*
 * Lets the user pick a branch of the current merchant and switches the app over to it. initData
 * builds a single-choice list with a keyword filter and requests the merchant's branches;
 * onBranchListLoaded fills the full list that filterBranch searches. OK runs pdaRestfulConfig,
 * which either fetches server settings and resets stored connection data, or, for XiaoWaSaas,
 * saves the branch and runs an SQL check. Both paths then run a data sync and finish with
 * RESULT_OK once progress reaches 100. position and branch together track the selected row and
 * must match whatever list the adapter is showing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.SystemConfigHelper;
import com.garsavel.merchantassistant.databinding.ActivityBranchSettingBinding;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.service.DataSyncService;
import com.garsavel.merchantassistant.ui.mvp.presenter.BranchSettingPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.upload.LogUploadManager;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.library.base.base.BaseAdapter;
import app.config.AuthInfo;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import prefs.SpHelper;
import toast.ToastUtils2;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@UIPath("none")
public class BranchSettingActivity extends Hilt_BranchSettingActivity {
    /**
     * Taken from the "custId" extra; sent with both requests and saved through AppHelper.
     */
    private String custId = "";
    BranchSettingPresenter mPresenter;
    private ActivityBranchSettingBinding binding;
    private BaseAdapter<GetBranchListForSettingBean, BaseViewHolder> adapter;
    /**
     * Index of the highlighted row in the list currently shown, filtered or not, with -1 meaning
     * no selection; convert compares it against each row's layout position.
     */
    private int position = -1;
    /**
     * The selected bean; OK refuses with a toast while it is null.
     */
    private GetBranchListForSettingBean branch;
    /**
     * Set once in initData and used by pdaRestfulConfig; getBranchListForSetting uses its own
     * local url instead.
     */
    private String url;

    /**
     * Unfiltered copy of the last loaded list; filterBranch builds sublists from it and restores
     * it when the keyword is blank.
     */
    private final List<GetBranchListForSettingBean> totalBranch = new ArrayList<>();


    @Override
    public void initData() {
        binding = ActivityBranchSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ClearEditText edSearch = binding.title.edSearch;
        //判断是横屏或鲜购称重，就显示门店搜索框
        if (isLandscape() || FreshWeighConfig.isFreshWeight()) {
            edSearch.setVisibility(View.VISIBLE);
        }
        edSearch.setHint(ResourceUtilsKt.getKMString(R.string.branchHint));
        binding.title.tvTitle.setText("选择门店");
        binding.title.ivBack.setOnClickListener(this::onBackClick);
        String getCustId = getIntent().getStringExtra("custId");
        this.custId = getCustId;
        // A missing extra is saved as an empty string, while the custId field itself may still be
        // null.
        AppHelper.saveCustId(getCustId == null ? "" : getCustId);

        url = "https://shop-service.example/api/MerchantAssistantApi/";


        // A XiaoWa ERP that is not the SaaS variant has its version type set to "35" before
        // anything is requested.
        if (ErpVersionType.erpIsXiaoWa()) {
            if (!ErpVersionType.isXiaoWaSaas()) {
                ErpVersionType.setVersionType("35");
            }
        }
        // The button stays enabled from the start; pdaRestfulConfig checks for a selection
        // instead.
        setOkBtEnable(true);
        (adapter = new BaseAdapter<GetBranchListForSettingBean, BaseViewHolder>(R.layout.adp_branch_setting) {
            @Override
            public void convert(BaseViewHolder holder, GetBranchListForSettingBean branch) {
                // Selection is worked out again on every bind, so the notifyDataSetChanged after a
                // click redraws the tick and bold text on every row; the highlighted background is
                // used only in landscape.
                boolean isSelect = holder.getLayoutPosition() == BranchSettingActivity.this.position;
                holder.setText(R.id.tv_code, branch.getBranchId())
                        .setText(R.id.tv_name, branch.getBranchName())
                        .setVisible(R.id.image, isSelect);
                TextView tvCode = holder.getView(R.id.tv_code);
                TextView tvName = holder.getView(R.id.tv_name);
                if (isSelect) {
                    tvCode.setTypeface(null, Typeface.BOLD);
                    tvName.setTypeface(null, Typeface.BOLD);
                } else {
                    tvCode.setTypeface(null, Typeface.NORMAL);
                    tvName.setTypeface(null, Typeface.NORMAL);
                }
                if (isSelect && isLandscape()) {
                    holder.setBackgroundRes(R.id.clContent, R.color.item_select_bg);
                } else {
                    holder.setBackgroundRes(R.id.clContent, R.color.white);
                }
            }
        }).setOnItemClickListener(this::onItemClick);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        //监听输入框变化
        edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke filters the list again.
                filterBranch(s.toString());
            }
        });
        //确定按钮点击事件
        binding.tvOk.setOnClickListener(this::onOkClick);
        //请求门店列表
        getBranchListForSetting();
    }

    /**
     * 根据关键词过滤门店集合
     *
     * @param keyword 搜索关键词
     */
    private void filterBranch(String keyword) {
        // A blank keyword restores the full list and recomputes position as the selected bean's
        // index in totalBranch, or -1 if nothing is selected, so the highlight stays on the same
        // branch. For example, a bean at full index 7 gets position 7.
        if (TextUtils.isEmpty(keyword.trim())) {
            position = branch == null ? -1 : totalBranch.indexOf(branch);
            adapter.setNewData(totalBranch);
            return;
        }
        // Before the list has loaded, typing does nothing and any selection is kept.
        if (totalBranch.isEmpty()) {
            return;
        }
        //清空选中门店与选中下标
        branch = null;
        position = -1;
        List<GetBranchListForSettingBean> filterList = new ArrayList<>();
        for (GetBranchListForSettingBean bean : totalBranch) {
            //根据门店编号或门店名称搜索
            if (!TextUtils.isEmpty(bean.getBranchId()) && bean.getBranchId().contains(keyword.trim())) {
                filterList.add(bean);
                continue;
            }
            if (!TextUtils.isEmpty(bean.getBranchName()) && bean.getBranchName().contains(keyword.trim())) {
                filterList.add(bean);
            }
        }
        adapter.setNewData(filterList);
    }

    private void getBranchListForSetting() {
        String url;
        // XiaoWa uses its own endpoint; only the other path saves custId again before requesting.
        if (ErpVersionType.erpIsXiaoWa()) {
            url = "http://xw-api.example:7999/DWTAPI/api/";
        } else {
            AppHelper.saveCustId(custId);

            url = "https://shop-service.example/api/MerchantAssistantApi/";

        }

        if (CommonUtils.isNullOrBlank(url)) return;
        Observable<List<GetBranchListForSettingBean>> disposable = mPresenter.getBranchListForSetting(url, custId);
        // The subscription is tied to this activity's lifecycle scope, and the result goes to
        // onBranchListLoaded.
        LifecycleBinder.bind(disposable, CommonUtils.getAutoDisposeScope(this), disposable)
                .subscribe(new ProgressSubscriber<>(this, this::onBranchListLoaded));
    }

    /**
     * 门店列表请求成功后刷新列表
     */
    private void onBranchListLoaded(List<GetBranchListForSettingBean> getBranchListForSettingBeans) {
        // totalBranch is cleared even when the response is null; in that case the adapter keeps
        // its old rows.
        totalBranch.clear();
        if (getBranchListForSettingBeans != null) {
            totalBranch.addAll(getBranchListForSettingBeans);
            // The adapter gets the response list itself while totalBranch holds its own copy, so
            // filtering never alters the loaded list.
            adapter.setNewData(getBranchListForSettingBeans);
            if (getBranchListForSettingBeans.isEmpty()) {
                ToastUtils2.show("返回数据为空");
            }
        }
    }

    //=============================门店列表点击事件===============//


    /**
     * 点击选择门店
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The index refers to the list currently shown, which may be filtered; the full redraw
        // clears the previous highlight.
        this.position = position;
        //暂存当前选中的门店
        branch = (GetBranchListForSettingBean) adapter.getData().get(position);
        adapter.notifyDataSetChanged();
        setOkBtEnable(true);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击确定门店按钮
     */
    private void onOkClick(View view) {
        // Repeat taps that ButtonUtils reports as fast clicks are dropped, so the config request
        // is not sent twice.
        if (ButtonUtils.isLongFastClick()) return;
        pdaRestfulConfig();
    }

    /**
     * 调用接口获取IP地址和port地址
     */
    private void pdaRestfulConfig() {
        if (branch == null || CommonUtils.isNullOrBlank(url)) {
            showToast("请选择一个门店");
            return;
        }

        if (!ErpVersionType.isXiaoWaSaas()) {
            Observable<PdaRestfulConfigRsp> disposable = mPresenter.pdaRestfulConfig(url, custId,
                    branch.getBranchIdForDuplex(), (custId + "#" + branch.getBranchIdForDuplex()));
            LifecycleBinder.bind(disposable, CommonUtils.getAutoDisposeScope(this), disposable)
                    .subscribe(new ProgressSubscriber<>(getActivity(), new AbstractOnNextListener<PdaRestfulConfigRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // After the default error handling the loading dialog is closed,
                            // leaving the screen open for another try.
                            dismissLoading();
                        }

                        @Override
                        public void onNext(PdaRestfulConfigRsp data) {
                            // Both background services are stopped before the stored settings
                            // below are reset.
                            stopService(new Intent(getActivity(), WaiMaiLoopService.class));
                            stopService(new Intent(getActivity(), DataSyncService.class));
                            // The Ext version type and custName are read before
                            // SystemConfigHelper.clear, so custName can be written back right
                            // after and the version restored in firstTimeDataSync.
                            String rawVersionType = ErpVersionType.Ext.getVersionType();
                            String custName = AppHelper.getCustName();
                            SystemConfigHelper.clear();
                            //1 保存商户编号
                            AppHelper.saveCustId(custId);
                            //3 保存登录下来的信息
                            SpHelper.getInstance("").put("custName", custName);
                            // The address, port and version type are emptied here and refilled
                            // only in firstTimeDataSync, and only when the response has both an ip
                            // and a port.
                            SpHelper.getInstance("").put("service_address", "");
                            SpHelper.getInstance("").put("port_number", "");
                            ErpVersionType.setVersionType("");
                            if (branch != null) {
                                String idForDuplex = branch.getBranchIdForDuplex();
                                SpHelper.getInstance("").put("BranchIdForDuplex", idForDuplex);
                                AppHelper.saveShopCode(branch.getBranchId());
                                AppHelper.saveShopName(branch.getBranchName());
                                //重连日志上传服务
                                LogUploadManager.uploadScheduler.get().startPolling();
                            }
                            // A null response leaves the settings cleared, runs no sync and keeps
                            // the activity open.
                            if (data != null) {
                                firstTimeDataSync(data, rawVersionType);
                            }
                        }
                    }));


        } else {
            //2 保存商户编号
            AppHelper.saveCustId(custId);
            // The SaaS path saves the branch before any request succeeds, then runs the SQL check;
            // onPdaConfigResult does the sync.
            AppHelper.saveShopCode(branch.getBranchId());
            AppHelper.saveShopName(branch.getBranchName());
            //射频直接进行日志上传以及SQL相关配置
            //重连日志上传服务
            LogUploadManager.uploadScheduler.get().startPolling();
            Observable<HttpResult<String>> disposable = mPresenter.checkSqlForXiaoWaSaas();

            LifecycleBinder.bind(disposable, CommonUtils.getAutoDisposeScope(this), disposable)
                    .subscribe(new ProgressSubscriber<>(this, this::onPdaConfigResult));
        }
    }


    /**
     * 第一次同步数据
     */
    private void firstTimeDataSync(PdaRestfulConfigRsp pdaRestfulConfigRsp, final String rawVersionType) {
        showLoading("正在同步基础数据，请稍等...", false);
        mPresenter.dataSync(new DownloadManager.OnProgressListener() {
            @Override
            public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload task, String message) {
            }

            @Override
            public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload task, String tag, String message, int progress) {
                if (CommonUtils.isNotBlank(message))
                    showToast(tag);
                // Only progress 100 completes the switch; earlier updates can only show a toast.
                if (progress == 100) {
                    // If either ip or port is blank, the address and port stay empty, the version
                    // type stays "", and the Ext version is not restored.
                    if (CommonUtils.isNotBlank(pdaRestfulConfigRsp.getIp()) && CommonUtils.isNotBlank(pdaRestfulConfigRsp.getPort())) {
                        String ip = pdaRestfulConfigRsp.getIp();
                        SpHelper.getInstance("").put("service_address", ip);
                        String port = pdaRestfulConfigRsp.getPort();
                        SpHelper.getInstance("").put("port_number", port);

                        ErpVersionType.setVersionType(pdaRestfulConfigRsp.getProductCodeForMerchantAssistant());
                        //还原之前的ext
                        ErpVersionType.Ext.setVersionType(rawVersionType);
                    }

                    // Configuration is initialised only after the server settings are stored, and
                    // then the caller gets RESULT_OK.
                    SystemConfigHelper.firstInit();
                    dismissLoading();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 射频版本SQL检查成功后同步基础数据
     */
    private void onPdaConfigResult(HttpResult<String> pdaRestfulConfigRspHttpResult) {
        // Same sync and finish as firstTimeDataSync but without the server-address step; the
        // HttpResult body is not read.
        showLoading("正在同步基础数据，请稍等...", false);
        mPresenter.dataSync(new DownloadManager.OnProgressListener() {
            @Override
            public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload task, String message) {
            }

            @Override
            public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload task, String tag, String message, int progress) {
                if (CommonUtils.isNotBlank(message))
                    showToast(tag);
                if (progress == 100) {
                    SystemConfigHelper.firstInit();
                    dismissLoading();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 设置确定按钮是否允许点击
     */
    private void setOkBtEnable(boolean bool) {
        // Full opacity when enabled and 0.3 when disabled; in this class it is only ever called
        // with true.
        if (bool) {
            binding.tvOk.setAlpha(1f);
        } else {
            binding.tvOk.setAlpha(0.3f);
        }
        binding.tvOk.setEnabled(bool);
    }
}
