/*
 * Models a shop initialisation reply: code, msg and timestamp strings, a cid_sign block with id,
 * sign and workKey, a list of apps each carrying its own Channels record, and a flat list of
 * channel entries with a switch_flag string.
 */
package com.jalsafen.pay.dtos;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopInitDto implements Serializable {
    public String code;

    public cid_sign data;

    public String msg;

    public ArrayList<appLists> appList;

    public ArrayList<channel> channels;

    public String timestamp;

    /**
     * The nested classes are static, so they can be built without an enclosing ShopInitDto.
     */
    public static class channel {
        public String channels;

        public String chann_desc;

        public String switch_flag;
    }

    public static class cid_sign {
        public String cid;

        /**
         * The only numeric field in cid_sign; the top-level code is a String.
         */
        public int code;

        public String id;

        public String loglevel;

        public String message;

        public String sign;

        public String workKey;
    }

    public static class appLists {
        public String appCode;

        public String appId;

        public String appName;

        public String appStatus;

        /**
         * A boolean, although every other app field is a String.
         */
        public boolean appType;

        public Channels channels;
    }

    /**
     * Holds one String per channel family. The field names are upper case and stand as written.
     */
    public static class Channels implements Serializable {
        public String ALIPAYCHANNELS;

        public String BAIDURICECHANNELS;

        public String BAIDU_PAY;

        public String BOXPAYCHANNELS;

        public String DPCHANNELS;

        public String E_PAY;

        public String JDCHANNELS;

        public String MEITUAN_ERP;

        public String MEITUAN_PAY;

        public String QQPAYCHANNELS;

        public String UNIONPAYCHANNELS;

        public String WINGPAYCHANNELS;

        public String WXCHANNELS;
    }
}
