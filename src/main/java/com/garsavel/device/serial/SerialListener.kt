package com.garsavel.device.serial

/**
 * 串口数据接收回调接口
 */
interface SerialListener {
    /**
     * 接收串口数据
     * @param byteReceived 接收到的字节数组
     * @throws InterruptedException 如果线程被中断
     */
    @Throws(InterruptedException::class)
    fun received(byteReceived: ByteArray)
}
