package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import n.j_2;

// 功能接口
public interface YoyoComponent {
    /**
     * 学习
     */
    Reply<?> learnLocal(j_2 yoYoVisionLearnRequest);

    /**
     * 即刻反馈
     */
    Reply<?> doInstantlyFeedBack(j_2 instantlyFeedBackRequest);

}
