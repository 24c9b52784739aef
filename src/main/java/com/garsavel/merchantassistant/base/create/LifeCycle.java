/*
 * Maps the flag codes "0" to "8" onto lifecycle states that each carry a display label. create
 * parses a flag, and toString returns the label.
 */
package com.garsavel.merchantassistant.base.create;

public enum LifeCycle {
    WSH("未审核", "0"),
    JD("建档", "1"),
    XP("新品", "2"),
    ZC("正常", "3"),
    ZT("暂停", "4"),
    YTT("预淘汰", "5"),
    TT("淘汰", "6"),
    TY("停用", "7"),
    YSC("已删除", "8");
    private final String lifecycleFlag;
    private final String value;

    /**
     * The first argument is the label and the second the flag code, so every constant above lists
     * its label before its flag.
     */
    LifeCycle(String value, String lifecycleFlag) {
        this.value = value;
        this.lifecycleFlag = lifecycleFlag;
    }


    public static LifeCycle create(String lifecycleFlag) {
        // Null becomes "" and falls to the default branch. Any unknown, empty or null flag
        // therefore yields YSC, the same state as "8".
        String flag = lifecycleFlag == null ? "" : lifecycleFlag;
        switch (flag) {
            case "0":
                return WSH;
            case "1":
                return JD;
            case "2":
                return XP;
            case "3":
                return ZC;
            case "4":
                return ZT;
            case "5":
                return YTT;
            case "6":
                return TT;
            case "7":
                return TY;
            case "8":
                return YSC;
            default:
                return YSC;

        }
    }
    public String getLifecycleFlag() {
        return lifecycleFlag;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the label rather than the constant name, so string concatenation shows the label.
     */
    @Override
    public String toString() {
        return value;
    }
}
