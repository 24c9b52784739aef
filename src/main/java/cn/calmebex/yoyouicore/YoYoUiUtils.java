package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import n.j_2;

/**
 * Static shortcuts through the shared YoyoClient; each reply is returned unchanged.
 */
public class YoYoUiUtils {

    /**
     * 学习
     */
    public static Reply<?> learnLocal(j_2 yoYoVisionLearnRequest) {
        Reply<?> reply = YoyoClient.newInstance().learnLocal(yoYoVisionLearnRequest);
        return reply;
    }

    /**
     * 即刻反馈
     */
    public static Reply<?> doInstantlyFeedBack(j_2 instantlyFeedBackRequest) {
        Reply<?> reply = YoyoClient.newInstance().doInstantlyFeedBack(instantlyFeedBackRequest);
        return reply;
    }

}
