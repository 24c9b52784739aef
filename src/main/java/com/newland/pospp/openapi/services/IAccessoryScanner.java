package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.AccessoryCmd;

/**
 * Adds version and identity queries and single-setting commands to IScanner. Each setter returns
 * whether the remote side reported success. The query methods return the remote string.
 */
public interface IAccessoryScanner extends IScanner {


    /**
     * 获得app版本号
     *
     * @return 版本号
     */
    String getAppVersion();

    /**
     * 获得boot版本号
     *
     * @return 版本号
     */
    String getBootVersion();

    /**
     * 获得master版本号
     *
     * @return 版本号
     */
    String getMasterVersion();

    /**
     * 获得pid数据
     *
     * @return pid数据
     */
    String getPID();

    /**
     * 获得pn数据
     *
     * @return pn数据
     */
    String getPN();

    /**
     * 获得sn数据
     *
     * @return sn数据
     */
    String getSN();

    /**
     * 获得vid数据
     *
     * @return vid数据
     */
    String getVID();

    /**
     * 设置金额显示
     */
    boolean setAmount(String amount);

    /**
     * 设置扫码使能
     */
    boolean setEnable(boolean enable);

    /**
     * 设置结尾是否加回车
     */
    boolean setEndWithEnter(boolean endWithEnter);

    /**
     * 设置指示灯
     */
    boolean setLED(boolean led);

    /**
     * 设置前缀数据
     */
    boolean setPrefix(String prefix);

    /**
     * 设置提示语
     */
    boolean setPrompt(String prompt);

    /**
     * 设置后缀数据
     */
    boolean setSuffix(String suffix);

    /**
     * 设置播放声音
     */
    boolean setVoice(String voice);

    /**
     * 设置音量
     */
    boolean setVolume(int volume);

    /**
     * 执行指令
     */
    boolean execute(AccessoryCmd cmd);
}
