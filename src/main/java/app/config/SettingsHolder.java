/*
 * Holds a shared AppSettings instance, created when the class loads, and a navigation flag.
 */
package app.config;

public abstract class SettingsHolder {

    public static final AppSettings settings = new AppSettings();

    /** 1: 充值完成后返回会员管理（销售开单的会员充值） */
    public static int isBack2VipMgr;
}
