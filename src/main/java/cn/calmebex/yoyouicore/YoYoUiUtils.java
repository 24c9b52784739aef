/*
 * Static helpers that pass the given activity to the shared YoyoClient and return its Reply
 * untouched.
 */
package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.appcompat.app.AppCompatActivity;

public class YoYoUiUtils {

    /**
     * 学习
     */
    public static Reply<?> learnLocal(AppCompatActivity yoYoVisionLearnRequest) {
        // newInstance returns the same lazily created client on every call.
        Reply<?> reply = YoyoClient.newInstance().learnLocal(yoYoVisionLearnRequest);
        return reply;
    }

    /**
     * 即刻反馈
     */
    public static Reply<?> doInstantlyFeedBack(AppCompatActivity instantlyFeedBackRequest) {
        Reply<?> reply = YoyoClient.newInstance().doInstantlyFeedBack(instantlyFeedBackRequest);
        return reply;
    }

}
