/*
 * Each time onServiceConnect is called, this logs and runs the given runnable; onServiceDisconnect
 * only logs and starts no retry itself.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.util.Log

import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener

class InstallServerListener(private val runnable: Runnable) : IYoYoAIDLListener {
    override fun onServiceConnect() {
        Log.i("YoYoCommonUtils", "初始化>>由图识别服务启动成功，开始初始化");
        runnable.run()
    }

    override fun onServiceDisconnect() {
        Log.i("YoYoCommonUtils", "初始化>>由图识别服务启动失败，正在重连...");
    }
}
