/*
 * Enumerates the numeric reply codes used across the core library. Each constant carries a code
 * that getCode exposes. toString renders that code rather than the constant name.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import util.StringAppendUtil;

public enum ReplyCode {
    Unknown(0),
    Success(1),
    ErrNotInit(1001),
    ErrInit(1002),
    ErrNotInitSo(3003),
    InitSoSuccess(3004),
    InitNeedLearning(3005),
    ErrParams(1003),
    ErrCamera(4001),
    ErrNotActivate(2002), //未激活
    ErrActivateStatusExpire(2003), //授权过期
    ErrActivateCodeQRHasExpired(2008), //QR码超时
    ErrActivateStatusException(2005), //状态异常
    ErrActivateStatusOffLine(2006), //离线激活失败
    ErrSystemTimeException(2004),  //系统时间异常
    ErrCodeRequiredOnlineActive(2012), //需要在线激活
    ErrFrequentRequest(2011), //请求过于频繁
    ErrActivatedCodeExisted_270019(270019),
    ErrActivatedCodeExisted_200038(200038),
    AsyncInProcess(5000),
    ImageDataUpgrade(3006),
    ImageDataUpgradeFinish(3007),
    ErrRequireOnlineActive(3008),
    /**
     * Uses the same code, 1003, as ErrParams, so a numeric code alone cannot tell these two
     * constants apart.
     */
    ErrServiceInstall(1003),
    ErrServiceConnect(1004);

    private int code;

    ReplyCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the text from the numeric code through StringAppendUtil, so printing a constant
        // shows its code and not its name.
        return StringAppendUtil.append(code, "", stringBuilder);
    }
}
