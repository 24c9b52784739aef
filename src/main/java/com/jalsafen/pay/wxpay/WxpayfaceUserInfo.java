/*
 * Holds the face-pay answer's return code and message with the user's openid, sub_openid and
 * nickname. The object is immutable, and only the return code and openid have getters.
 */
package com.jalsafen.pay.wxpay;

/** The user that a WeChat face scan identified, as the face-pay service answered it. */
public class WxpayfaceUserInfo {
    private final String return_code;
    private final String return_msg;
    private final String openid;
    private final String sub_openid;
    private final String nickname;

    /**
     * Stores the five values in the order given and checks none of them for null.
     */
    public WxpayfaceUserInfo(String return_code, String return_msg, String openid, String sub_openid, String nickname) {
        this.return_code = return_code;
        this.return_msg = return_msg;
        this.openid = openid;
        this.sub_openid = sub_openid;
        this.nickname = nickname;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        // Prints all five fields, including those that have no getter.
        return "WxpayfaceUserInfo{return_code=" + return_code + ", return_msg=" + return_msg + ", openid=" + openid
                + ", sub_openid=" + sub_openid + ", nickname=" + nickname + "}";
    }
}
