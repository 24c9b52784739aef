/*
 * Clicks login on LoginActivity with prepared preferences and operator rows. It checks which
 * screen opens next, the toast shown, whether any request reached the MockWebServer, and what gets
 * saved. Two more tests call the WeChat login presenter step and the cloud unbind service
 * directly. clickLogin builds a fresh activity, fills user and password, waits past the click
 * guard, clicks and runs the main looper. It returns the next started activity's intent, or null
 * if none started.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginService;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatUserInfo;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WxLoginYunShangUnbindRequest;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * Login, up to the licence check: the local checks that LoginActivity and LoginPresenter make before the
 * CheckGrantState request (which stays in force and is not answered here), and the WeChat login's openId lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private Intent clickLogin(String user, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_login_name)).setText(user);
        ((EditText) activity.findViewById(R.id.ed_login_pw)).setText(password);
        Thread.sleep(2100); // LoginActivity drops a click within 2 s of the last one (of an earlier test too)
        activity.findViewById(R.id.tv_login).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void blankCustIdOpensCustIdSetting() throws Exception {
        // An empty custId in the default preferences must send the user to customer id setup
        // instead of signing in.
        SpHelper.getInstance("").put("custId", "");
        Intent next = clickLogin("1001", "pw");
        assertNotNull(next);
        assertEquals(CustIdSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingErpAddressOpensBasicSetting() throws Exception {
        // An empty service_address must send the user to the basic settings screen.
        SpHelper.getInstance("").put("service_address", "");
        Intent next = clickLogin("1001", "pw");
        assertNotNull(next);
        assertEquals(BasicSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownOperatorIsRefusedLocallyBeforeAnyRequest() throws Exception {
        // Operator 9999 has no local row, so login stops with a toast naming that id, and the
        // server records no request at all.
        clickLogin("9999", "pw");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("用户【9999】不存在，请检查登录门店是否有此用户。", toast.getText().toString());
        assertEquals(0, backend.getRequestCount());
    }

    @Test
    public void aRightPasswordIsNotStoredUnlessKeepPasswordIsOn() throws Exception {
        // A local operator whose stored password is EncryptPasswordOperAdv of pw with false, and
        // whose status is 1, so the local checks can pass.
        Operator operator = new Operator();
        operator.setOperId("1002");
        operator.setOperPw(LoginModel.EncryptPasswordOperAdv("pw", false));
        operator.setOperStatus("1");
        GlobeUtil.dbManager.getSession().getOperatorDao().insert(operator);
        clickLogin("1002", "pw");
        // KEY_model 0, against the -1 default, shows the sign-in went through as an operator. The
        // password preference stays empty because keep-password was never switched on.
        assertEquals(0, SpHelper.getInstance("").preferences.getInt("KEY_model", -1)); // signed in as an operator
        assertEquals("", SpHelper.getInstance("").getString("password"));
    }

    @Test
    public void wechatLoginAsksTheErpForTheFansOpenId() throws Exception {
        // Any request whose path matches UnionId gets a success answer with empty Data.
        ErpAnswers.answer(backend, "UnionId", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // queryOperBind is called directly with a hand-built user info, in place of the real
        // sign-in round trip.
        activity.mPresenter.queryOperBind(new WechatUserInfo("tester", "", "union-1")); // WeChat's sign-in answer
        // The matched request must have gone to the GetFansOpenId endpoint.
        assertEquals("/MerchantAssistant/GetFansOpenId", ErpAnswers.take(backend, "UnionId").getPath());
    }

    /** The cloud side's WeChat unbind answers with a JSON object, which its callers read as text. */
    @Test
    public void theCloudUnbindAnswerComesBackAsText() {
        ErpAnswers.answer(backend, "/UnBindAccount", "{\"Success\":true,\"Message\":\"ok\"}");
        // The URL points the service at the mock server. blockingFirst waits for the first
        // emission, so the answer is in hand before the assertion.
        String answer = WechatLoginService.Companion.getService().wxLoginYunShangUnbind(backend.url("/ERPApi/ScanEntry/UnBindAccount").toString(),
                new WxLoginYunShangUnbindRequest("1001", "300001", "0001", "open-1")).blockingFirst();
        // The JSON object must come back unchanged as a String, not parsed.
        assertEquals("{\"Success\":true,\"Message\":\"ok\"}", answer);
    }
}
