package com.garsavel.device.devices.liandi;

/**
 * 错误码
 */
public interface  CameraScannerError {
    /**
     * 成功
     */
    static final int SUCCESS = 0x00;
    /**
     * 初始化解码器失败，检查解码器版本
     */
    static final int INIT_DECODER_FAIL = 0x01;
    /**
     * 解码器不可用，创建扫码设置器实例已经被创建，或者未关闭前请求创建创建扫码设置器。
     */
    static final int HAS_CREATED = 0x02;
    /**
     * 打开摄像头失败
     */
    static final int OPEN_CAMERA_FAIL = 0x03;
    /**
     * license无效
     */
    static final int LICENSE_FAIL = 0x04;
    /**
     * 未找到解码器，版本不匹配
     */
    static final int NOT_FOUND_DECODRE = 0x05;


    /**
     * 失败
     */
    static final int FAIL = 0xFF;

}
