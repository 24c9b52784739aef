/*
 * Builds WeChat share requests for images, web links and mini-program cards, and sends each one to
 * a chat. Each public share method returns silently on a null context. If WeChat is not installed
 * it shows a toast and stops. Otherwise it fills a media message and a request tagged by
 * buildTransaction. Mini-program sharing takes two steps: wxShareToMiniProgram gets a thumbnail,
 * either from a bundled resource or by loading a URL with Glide, and compresses it to JPEG bytes.
 * It then hands the bytes to sendMiniProgramShareReq, which builds the page path and picks the
 * target program by the share-version number.
 */
package com.garsavel.merchantassistant.util.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.config.AppConfig;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import com.garsavel.merchantassistant.util.ToastUtils;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {

    /**
     * 获取到微信api对象
     */
    public static IWXAPI createWXApi(Context context) {
        // Binds the handle to the fixed app id; the false argument turns off the SDK's signature
        // check.
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

    }

    /**
     * 将一个Bitmap 转为byte[] 并压缩图片质量(默认最多压缩32KB以内)
     */
    public static byte[] compressBitmapToByteArray(Bitmap bitmap, int maxSize) {
        // Steps JPEG quality down from 100 in steps of 10 until the output fits maxSize kilobytes
        // or quality reaches 0. Example with maxSize 32: the limit is 32768 bytes, and if quality
        // 100 gives 50000 bytes the image is encoded again at 90, then 80, and so on. If even
        // quality 0 is over the limit, that last output is returned anyway, so there are at most
        // eleven tries and no size guarantee.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //将质量压缩设置为一开始的值
        int toCompress = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, toCompress, outputStream);
        while(outputStream.toByteArray().length > maxSize * 1024 && toCompress > 0){
            // The reset is needed because compress appends to the stream; without it the bytes of
            // every try would pile up.
            outputStream.reset();
            toCompress = toCompress - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, toCompress, outputStream);
        }
        return outputStream.toByteArray();
    }

    /**
     * Uses the 32 KB default, which is the limit applied to every mini-program thumbnail here.
     */
    public static byte[] compressBitmapToByteArray(Bitmap bitmap) {
        return compressBitmapToByteArray(bitmap, 32 );
    }

    /**
     * 分享图片到微信好友
     */
    public static void wxShareImage(Context context, Bitmap img) {


        if (context == null) {
            return;
        }
        IWXAPI wxApi = createWXApi(context);

        // Without WeChat installed the user only gets a toast and no request is built; the same
        // check repeats in every share method.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("该设备未安装微信，不能分享！");
            return;
        }

        // The bitmap goes to the SDK as it is, with no compression or thumbnail, unlike the
        // mini-program path.
        WXImageObject imageObject = new WXImageObject(img);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
    }


    /**
     * 分享网页到微信好友
     *
     * @param webpageUrl 链接
     */
    public static void wxShareToUrl(Context context, String title, String des, String webpageUrl) {


        if (context == null) {
            return;
        }
        IWXAPI wxApi = createWXApi(context);

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("该设备未安装微信，不能分享！");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param title      标题
     * @param des        内容
     * @param itemId     商品ID
     * @param imgUrl     图片地址
     * @param shareFever 分享版本 (0 或 1)
     */
    public static void wxShareToMiniProgram(final Context mContext, String title, String des, String itemId, String imgUrl,int shareFever) {

        if (mContext == null) {
            return;
        }
        // Gets the API handle from the login helper rather than from createWXApi in this class.
        IWXAPI wxApi = WechatLoginUtil.createWXApi(mContext);

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("该设备未安装微信，不能分享！");
            return;
        }
        // An image URL shorter than four characters, such as an empty string, counts as absent;
        // the bundled goods_detail image then becomes the thumbnail and the share is sent at once.
        if (imgUrl.length() < 4) {
            byte[] bytes = compressBitmapToByteArray(
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.goods_detail));
            sendMiniProgramShareReq(mContext,title,des,itemId,bytes,shareFever);


        } else {
            // Loads the image asynchronously, scaled to 220 by 220 pixels; the share is sent only
            // from onResourceReady, so a failed load sends nothing.
            RequestBuilder<Bitmap> imgRequest = Glide.with(mContext).asBitmap()
                    .load(imgUrl)
                    .override(220, 220);
            imgRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    byte[] bytes = compressBitmapToByteArray(resource);
                    sendMiniProgramShareReq(mContext,title,des,itemId,bytes,shareFever);
                }
            });


        }

    }

    public static void sendMiniProgramShareReq(Context mContext, String title, String des, String itemId, byte[] bytes,int shareFever) {
        if (mContext == null) {
            return;
        }
        // The null-context and install checks repeat here because this method is public and is
        // also reached later from the Glide callback.
        IWXAPI wxApi = WechatLoginUtil.createWXApi(mContext);

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("该设备未安装微信，不能分享！");
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.miniprogramType=miniProgramType();

        // A null or empty title or description falls back to fixed placeholder text, so the card
        // is never blank.
        if (title == null || title.length() == 0){
            title="商品名称";
        }
        if (des == null || des.length() == 0){
            des="商品描述";
        }
        // shareFever 0 or 1 picks one of two mini-programs; any other value leaves both the user
        // name and the web URL empty.
        miniProgramObject.userName = miniProgramUserName(shareFever);
        miniProgramObject.webpageUrl = miniProgramWebpageUrl(shareFever);
        // %23 is the URL-encoded '#' and separates the parts of scene. Example with customer C1,
        // shop S2, item 9 and no YunFan suffix:
        // /pages/welcome/welcome?scene=C1%23S2%23%23detail%239.
        String path="/pages/welcome/welcome?scene=" + app.defaults.AppHelper.getCustId() + "%23" + app.defaults.AppHelper.getShopCode() + "%23";
        if (ErpVersionType.isYunFan()){
            path=path+ AppConfig.getYunFanPathSuffix();
        }
        if (!TextUtils.isEmpty(itemId)) {
            path=path+"%23detail%23"+itemId;
        }

        miniProgramObject.path = path;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = des;
        wxMediaMessage.thumbData = bytes;
        SendMessageToWX.Req req1 = new SendMessageToWX.Req();
        req1.transaction = buildTransaction("miniProgram");
        req1.message = wxMediaMessage;
        req1.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req1);
    }


    /**
     * 小程序分享的网页地址
     * @param shareFever 分享版本
     */
    private static String miniProgramWebpageUrl (int shareFever){

        if (shareFever == 0) {
          return  "weixin://dl/business/?t=YOUR_TICKET";
        }else if (shareFever == 1) {
            return "https://www.merchant.example";

        }else {
            return "";
        }


    }


    /**
     * 小程序原始ID
     * @param shareFever 分享版本
     */
    private static String miniProgramUserName (int shareFever){

        if (shareFever == 0) {
            return "gh_YOUR_MINI_PROGRAM_ID";
        }else if (shareFever == 1) {
            return "gh_YOUR_SECOND_MINI_PROGRAM_ID";
        }else {
            return "";
        }


    }


    /**
     * 小程序类型
     */
    private static int miniProgramType (){

            // Every mini-program share uses this one fixed type, so changing it here changes all
            // of them.
            return 0;
    }


    private static String buildTransaction(final String type) {
        // Appends the millisecond clock to the type, for example "img" followed by the count. Two
        // calls in the same millisecond get the same tag, and a null type gives the bare number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }


}
