/*
 * Shows the about screen, with app and assistant version info, phone contact, website, agreement
 * and privacy links. initData inflates the binding, adjusts branding for the erpIsXiaoWa variant,
 * starts both version checks silently and then wires the click handlers. Each check is an RxJava
 * request tied to the activity's auto-dispose scope. Its isClick flag decides whether a result
 * only toggles the "new" badges or also shows dialogs, toasts or the upgrade screen. An assistant
 * upgrade is offered only when compareVersion finds a higher version, and updateAssistant sends
 * it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.AtyAboutBinding;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse;
import com.garsavel.merchantassistant.net.response.AssistantResp;
import com.garsavel.merchantassistant.net.service.XBossService;
import com.garsavel.merchantassistant.net.service.XBossServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty;
import com.garsavel.merchantassistant.util.APPUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import binder.LifecycleBinder;
import app.util.CommonUtils;
import app.defaults.AppHelper;
import toast.ToastUtils2;

@UIPath("my-about_us")
public class AboutActivity extends BaseActivity{

    /**
     * Assigned first in initData; every handler and network callback below dereferences it.
     */
    private AtyAboutBinding binding;

    /**
     * Both dial handlers pass the same number to APPUtils.callPhone.
     */
    private void dialTelView(View v) {
        callPhone("400-000-0000");
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW. If startActivity throws, for example when no
     * handler is installed, the user gets a toast asking for a browser instead of a crash.
     */
    private void intentWeb(String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction("android.intent.action.VIEW");
            startActivity(intent);
        } catch (Exception e) {
            showToast("请下载第三方浏览器");
            e.printStackTrace();
        }
    }

    private void dialTel(View v) {
        callPhone("400-000-0000");
    }

    private void callPhone(String tel) {
        APPUtils.callPhone(this,tel);
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate(boolean isClick) {
        // The request goes through RxNetUtils.ioMain and is subscribed via AutoDispose, so it is
        // dropped once the activity's scope ends instead of updating a finished screen.
        io.reactivex.Observable<QueryUpgradeVersionResponse> observable = XBossServiceKt.createXBossService()
                .queryUpgrade(XBossService.Companion.getDOMAIN() + "queryUpgradeVersion",
                        new QueryUpgradeVersionRequest()).compose(RxNetUtils.ioMain());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, false, false, new AbstractOnNextListener<QueryUpgradeVersionResponse>() {

                    @Override
                    public void onNext(QueryUpgradeVersionResponse result) {
                        // Only a successful reply with code 0 and non-null data counts. Otherwise
                        // a click shows the server message and a silent check does nothing.
                        if (result.getSuccess() && result.getCode() == 0 && result.getData() != null) {
                            // Any server version string other than the built-in 6.2.0 shows the
                            // badges. Only a click goes on to open UpgradeActivity with the
                            // returned data.
                            if(!"6.2.0".equals(result.getData().getVersion())){
                                binding.tvNew.setVisibility(View.VISIBLE);
                                binding.tvNewVersion.setVisibility(View.VISIBLE);
                                if(isClick){
                                    UpgradeActivity.startActivity(AboutActivity.this, result.getData());
                                }
                            }else if(isClick){
                                AboutActivity.this.showToast("当前已是最新版本！");
                            }
                        } else if(isClick){
                            AboutActivity.this.showToast(result.getMsg());
                        }
                    }
                }));
    }

    private void checkUpdateNow(View v) {
        checkUpdate(true);
    }

    private void checkAssistantUpdateNow(View v) {
        checkAssistantUpdate(true);
    }

    /**
     * 检查助手版本更新
     */
    private void  checkAssistantUpdate(boolean isClick) {
        // Queries with the current customer id and shop code from AppHelper.
        io.reactivex.Observable<AssistantResp> observable = GlobeUtil.api.checkAssistantVersion(AppHelper.getCustId(), AppHelper.getShopCode());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, false, false, new AbstractOnNextListener<AssistantResp>() {
                    @Override
                    public void onNext(AssistantResp data) {
                        // An empty current version leaves the screen untouched. Otherwise the
                        // label shows it prefixed with V, for example V1.2.
                        if (!TextUtils.isEmpty(data.getCurrVersion())) {
                            binding.tvNewVersionAssistant.setText("V" + data.getCurrVersion());
                            // compareVersion is true only when the new version is higher. The
                            // badge then appears, and a click asks for confirmation before
                            // anything is sent.
                            if(compareVersion(data.getCurrVersion(),data.getNewVersion())){
                                binding.tvNewAssistant.setVisibility(View.VISIBLE);
                                if (isClick) {
                                    new PromptDialog(AboutActivity.this, "当前助手版本：" + data.getCurrVersion() + "\n助手最新版本：" + data.getNewVersion(), false)
                                            .setTitle("是否通知助手升级？")
                                            .setBtn("取消", "确认")
                                            .setCallBack(new PromptDialog.CallBack() {

                                                // Cancel sends no request.
                                                @Override
                                                public void btnCancel() {


                                                }

                                                @Override
                                                public void btnOk() {
                                                    // The version id is concatenated with an empty
                                                    // string to get the text that updateAssistant sends.
                                                    updateAssistant(data.getNewVerionId() + "");
                                                }
                                            }).show();
                                }
                            }else if(isClick){
                                // Shown only on a click, so the silent check at start never pops
                                // this dialog.
                                new PromptDialog(AboutActivity.this, "当前助手已是最新版本！").hideCancel().show();
                            }
                        }
                    }
                }));
    }

    /**
     * Returns true when newVersion is higher than currVersion, comparing dot-separated parts
     * numerically through parseDoubleSafe. Identical strings return false at once.
     */
    private boolean compareVersion(String currVersion, String newVersion) {

        if(TextUtils.equals(currVersion, newVersion)){
            return false;
        }

        String[] curr = currVersion.split("\\.");
        String[] next = newVersion.split("\\.");
        // Only the shared prefix is compared in the loop; extra trailing parts are handled after
        // it.
        int length = Math.min(curr.length, next.length);

        double result = 0D;
        int index;
        // The loop stops at the first differing part, so result holds that part's difference. For
        // 1.3 against 1.10 it is 3 - 10 = -7, and the method returns true.
        for (index = 0; index < length; index++) {
            result = CommonUtils.parseDoubleSafe(curr[index]) - CommonUtils.parseDoubleSafe(next[index]);
            if (result != 0) { break;}
        }

        //当result=0时，若curr和next前length数字都相等，则长度长的版本较高
        if(result == 0){
            // A loop that ends with result 0 leaves index at length, so these loops only see the
            // longer version's extra parts. A positive extra part in curr means the current
            // version is higher, so 1.2.1 against 1.2 returns false.
            for(int i = index; i < curr.length; i++){
                if(CommonUtils.parseDoubleSafe(curr[i]) > 0){
                    return false;
                }
            }

            // A positive extra part in next means the new version is higher, so 1.2 against 1.2.1
            // returns true at the third part.
            for(int i = index; i < next.length; i++){
                if(CommonUtils.parseDoubleSafe(next[i]) > 0){
                    return true;
                }
            }

            // Extra parts that are all zero count as equal, so 1.2 against 1.2.0 returns false.
            return false;
        }else {
            // A negative difference means the current part was smaller, so the new version is
            // higher.
            return result < 0;
        }
    }

    /**
     * 助手升级
     */
    private void updateAssistant(String id) {
        // Sends the same customer id and shop code as the check, plus the chosen version id. Work
        // runs on the io scheduler and results arrive on the Android main thread, where the views
        // and dialog can be touched.
        io.reactivex.Observable<YunShangApiHttpResult<Long>> observable = GlobeUtil.api.updateAssistant(AppHelper.getCustId(), AppHelper.getShopCode(), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, false, true, new AbstractOnNextListener<YunShangApiHttpResult<Long>>() {

                    @Override
                    public void onNext(YunShangApiHttpResult<Long> result) {
                        // On success the badge is hidden with INVISIBLE, which keeps its layout
                        // space. The dialog tells the user the upgrade takes a minute or two and
                        // asks them not to repeat it.
                        if (result.success()) {
                            binding.tvNewAssistant.setVisibility(View.INVISIBLE);
                            new PromptDialog(AboutActivity.this, "助手将在1~2分钟内升级成功，请勿重复操作！").hideCancel().show();
                        } else {
                            // Prefers getMessage and falls back to getMsg when it is empty.
                            ToastUtils2.show(TextUtils.isEmpty(result.getMessage()) ? result.getMsg() : result.getMessage());
                        }
                    }

                }));
    }

    private void openWebsite(View v) {
        intentWeb("http://www.vendor.example/");
    }

    private void openPermissionPage(View v) {
        jumpPermissionPage();
    }

    private void jumpPermissionPage(){
        startActivity(new Intent(this, PermissionAty.class));
    }

    private void goBack(View v) {
        finish();
    }

    private void openProtocol(View v) {
        // Which agreement page opens depends on ErpVersionType.isXiaoWaSaas.
        String url = ErpVersionType.isXiaoWaSaas() ? "http://saas.vendor.example:7998/api/UserAgreement.html"
                : "https://mp.vendor.example/Mall/UserAgreement.html" ;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openPrivacy(View v) {
        // Chooses the privacy page by the same isXiaoWaSaas test as the agreement link.
        String url = ErpVersionType.isXiaoWaSaas() ? "http://saas.vendor.example:7998/api/PrivacyPolicy.html"
                : "https://mp.vendor.example/Mall/PrivacyPolicy.html";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void setOnClick() {
        binding.tvWebsite.setOnClickListener(this::openWebsite);
        binding.tvTelView.setOnClickListener(this::dialTelView);
        binding.tvTel.setOnClickListener(this::dialTel);
        // View binding leaves tvPermission null in layout variants that lack it, so the listener
        // is set only when the view exists.
        if(binding.tvPermission!=null)
            binding.tvPermission.setOnClickListener(this::openPermissionPage);
        binding.ivBack.setOnClickListener(this::goBack);
        binding.tvProtocol.setOnClickListener(this::openProtocol);
        binding.tvPrivacy.setOnClickListener(this::openPrivacy);
        // In isYunFan builds neither update entry gets a click listener, and the assistant version
        // rows are hidden.
        if(!ErpVersionType.isYunFan()) {
            binding.tvCheckUpdate.setOnClickListener(this::checkUpdateNow);
            binding.tvCheckUpdateAssistant.setOnClickListener(this::checkAssistantUpdateNow);
        }else{
            binding.tvNewVersionAssistant.setVisibility(View.GONE);
            binding.tvNewAssistant.setVisibility(View.GONE);
            binding.tvCheckUpdateAssistant.setVisibility(View.GONE);
            binding.textView8.setVisibility(View.GONE);
            binding.vV5.setVisibility(View.GONE);
        }
    }

    private void dealXiaoWaView(){
        // The erpIsXiaoWa variant sets its own title and logo. It hides the same assistant views
        // that the isYunFan branch of setOnClick hides.
        if(ErpVersionType.erpIsXiaoWa()){
            binding.tvLoginTitle2.setText("示例平台");
            binding.textView8.setVisibility(View.GONE);
            binding.tvNewVersionAssistant.setVisibility(View.GONE);
            binding.tvCheckUpdateAssistant.setVisibility(View.GONE);
            binding.tvNewAssistant.setVisibility(View.GONE);
            binding.vV5.setVisibility(View.GONE);
            binding.ivLoge.setImageResource(R.drawable.ic_xiaowa_app_logo);
        }else{
            binding.tvLoginTitle2.setText("示例应用");
        }
    }

    @Override
    public boolean needLandscapeAdaptation() {
        return true;
    }

    @Override
    public void initData() {
        // The binding has to be inflated and set as content first, since every later step reads
        // it.
        binding = AtyAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This label and the check in checkUpdate both use 6.2.0, so the two must change together.
        binding.tvNewVersion.setText("V6.2.0");
        dealXiaoWaView();
        // These are silent checks with isClick false, so results only update labels and badges,
        // with no dialog or toast.
        checkUpdate(false);
        checkAssistantUpdate(false);
        // Listeners are wired last, after branding and the silent checks have been started.
        setOnClick();
    }
}
