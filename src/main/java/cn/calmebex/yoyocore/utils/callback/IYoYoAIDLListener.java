package cn.calmebex.yoyocore.utils.callback;

/**
 * yoyo core 回调
 *
 */
public interface IYoYoAIDLListener {
    /**
     * yoyo服务连接完成调用
     */
    void onServiceConnect();

    /**
     * yoyo服务连接断开调用
     */
    void onServiceDisconnect();
}
