/*
 * A single shared YoyoComponent that forwards both operations unchanged to
 * YoyoChildUtils.INSTANCE. newInstance creates it once, on first use.
 */
package cn.calmebex.yoyouicore;

import cn.calmebex.yoyocore.Reply;

import androidx.appcompat.app.AppCompatActivity;

// 代理类
public class YoyoClient implements YoyoComponent {

    /**
     * volatile so that a thread reading it outside the lock in newInstance sees a fully
     * constructed client.
     */
    private static volatile YoyoComponent client;

    public static YoyoComponent newInstance() {
        if (client == null) {
            synchronized (YoyoClient.class) {
                // The second check stops two threads that both passed the first check from
                // creating two clients.
                if (client == null) {
                    client = new YoyoClient();
                }
            }
        }
        return client;
    }

    @Override
    public Reply<?> learnLocal(AppCompatActivity yoYoVisionLearnRequest) {
        return YoyoChildUtils.INSTANCE.learnLocal(yoYoVisionLearnRequest);
    }

    @Override
    public Reply<?> doInstantlyFeedBack(AppCompatActivity instantlyFeedBackRequest) {
        return YoyoChildUtils.INSTANCE.doInstantlyFeedBack(instantlyFeedBackRequest);
    }


}
