/*
 * Receives WeChat's callbacks for this app. It hands each incoming intent to the SDK, which calls
 * back onReq or onResp, and the activity closes itself after either. onResp maps the error code to
 * a message string that is used only to log failures, then acts on the response type.
 * Subscription, business-view and business-webview results are shown as toasts, login results go
 * to WechatLoginUtil, and mini-program launch results are posted to MiniProgramPayUtils.
 */
package com.garsavel.merchantassistant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginUtil;
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils;
import com.garsavel.merchantassistant.util.wx.WxShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import logging.AppLog;
import android.text.TextUtils;
import com.garsavel.merchantassistant.util.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI wxApi;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WxShareUtils.createWXApi(this);
		// Any exception while handling the launch intent is printed and swallowed.
		try {
			Intent intent = getIntent();
			wxApi.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent; wxApi already exists from
		// onCreate.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public final void onReq(BaseReq req) {
		// Requests from WeChat are not handled; the activity just closes.
		finish();
	}

	@Override
	public final void onResp(BaseResp resp) {
		int result = 0;

		// result only feeds the log line below; for example, a user cancel selects errcode_cancel
		// and logs it with the response type.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				result = R.string.errcode_unsupported;
				break;
			default:
				result = R.string.errcode_unknown;
				break;
		}
		if(resp.errCode!=BaseResp.ErrCode.ERR_OK){
			AppLog.log("WXEntryActivity-->onResp()-->" + getString(result) + ", type=" + resp.getType());
		}
		// 订阅消息
		if (resp.getType() == 18) {
			// Each cast relies on the numeric type matching the response class; these blocks show
			// the raw fields in a toast.
			SubscribeMessage.Resp chooseRsp = (SubscribeMessage.Resp) resp;
			String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
					chooseRsp.openId, chooseRsp.templateID, chooseRsp.scene, chooseRsp.action, chooseRsp.reserved);
			ToastUtils.showToast(text);
		}

		// 打开业务视图
		if (resp.getType() == 26) {
			WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) resp;
			String openId = launchMiniProgramResp.openId;
			String extMsg = launchMiniProgramResp.extMsg;
			String errStr = launchMiniProgramResp.errStr;
			String businessType = launchMiniProgramResp.businessType;
			String text = "openid=" + openId +
					"\nextMsg=" + extMsg +
					"\nerrStr=" + errStr +
					"\nbusinessType=" + businessType;
			ToastUtils.showToast(text);
		}
		// 打开业务网页
		if (resp.getType() == 25) {
			WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
			String text = String.format("businessType=%d\nresultInfo=%s\nret=%d", response.businessType, response.resultInfo, response.errCode);
			ToastUtils.showToast(text);
		}
		// 1: 授权登录
		if(resp.getType()==1){
			// The instanceof check guards the cast; a type-1 response of any other class is
			// ignored.
			if (resp instanceof SendAuth.Resp){
				//获取授权
				WechatLoginUtil.requestAccessToken((SendAuth.Resp) resp);

			}

		}else {
			// 19: 拉起小程序的返回
			if (resp.getType()==19){
				// A null or empty extMsg is posted as "", so observers of the pay result always
				// get a string.
				String extMsg =((WXLaunchMiniProgram.Resp) resp).extMsg;
				MiniProgramPayUtils.getPayResult().setValue(TextUtils.isEmpty(extMsg)?"":extMsg);
			}
		}
		// Every response closes the activity, whatever its type or outcome.
		finish();
	}
}
