package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.appcompat.app.AppCompatActivity;

// 功能接口
public interface YoyoComponent {
    /**
     * 学习
     */
    Reply<?> learnLocal(AppCompatActivity yoYoVisionLearnRequest);

    /**
     * 即刻反馈
     */
    Reply<?> doInstantlyFeedBack(AppCompatActivity instantlyFeedBackRequest);

}
