/*
 * Each getter reads SpHelper on every call, so it reflects the last stored login. getOperId,
 * currentOperId, getOperNo and getUserId all return the same stored id. getOperType defaults to 0
 * when KEY_model was never written. isCashier is true only for 1, so the combined type 2 does not
 * count as a cashier.
 */
package io.reactivex.exceptions;

import prefs.SpHelper;

/**
 * 当前登录的操作员（或收银员）：登录时记下编号和名称，保存在 SpHelper 中，重启后仍可读取。
 * 登录方式 KEY_model 由登录时写入：0 操作员，1 收银员，2 操作员兼收银员。
 */
public class UserSession {

    private static final String KEY_OPER_ID = "session_oper_id";
    private static final String KEY_OPER_NAME = "session_oper_name";

    public static void setOperId(String operId) {
        SpHelper.getInstance("").putString(KEY_OPER_ID, operId);
    }

    public static void setOperName(String operName) {
        SpHelper.getInstance("").putString(KEY_OPER_NAME, operName);
    }

    public static String getOperId() {
        return SpHelper.getInstance("").getString(KEY_OPER_ID);
    }

    public static String currentOperId() {
        return getOperId();
    }

    public static String getOperNo() {
        return getOperId();
    }

    /**
     * 登录账号即操作员编号
     */
    public static String getUserId() {
        return getOperId();
    }

    public static String getOperName() {
        return SpHelper.getInstance("").getString(KEY_OPER_NAME);
    }

    public static int getOperType() {
        return SpHelper.getInstance("").preferences.getInt("KEY_model", 0);
    }

    /**
     * 收银员登录：收银员没有操作员权限表，只看自己的单据
     */
    public static boolean isCashier() {
        return getOperType() == 1;
    }
}
