/*
 * Holds one system setting as three strings: identifier, name and value. The public constants give
 * setting identifiers and the text values "0", "1", "2" and null. The class does not tie any
 * constant to the fields itself.
 */
package com.garsavel.merchantassistant.db.bean;

public class SysSetting {
    public static final String ForbidInMore = "ForbidInMore";

    public static final String PosPluFreshNo13 = "pos_plu_freshno13";
    public static final String PosPluFreshNo18 = "pos_plu_freshno18";


    public static final String PosPluJjQtyRate = "PosPluJjQtyRate";

    /*
     * 纸质单打印条件
     */
    public static final String SHEET_PRINT_CONDITON = "SheetPrintConditon";

    /*
     * 18码商品是否启用 PLU库里价格的标志
     */
    public static final String ScaleCode18CodePriceFlag = "ScaleCode_18_CodePrice_Flag";
    
    public static final String VIP_DEPOSIT_ALLOW_BY_RECHARGE_SCHEME = "VipDepositAllowByRechargeScheme";
    /*
     * 打印条码时是否启用 一次打印QTY张条码
     */
    public static final String PosPluItemQty13 = "PosPluItemQty13";

    public static final String TransferOutAllowModifyPrice = "TransferOutAllowModifyPrice";

    /**
     * Values are text, so a setting equal to VALUE_1 holds the string "1", not the number 1.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    /**
     * Because this is null, VALUE_NULL.equals(x) throws NullPointerException; compare with
     * Objects.equals or == null instead.
     */
    public static final String VALUE_NULL = null;

    //纸质单打印条件
    public static final String XIAO_WA_SHEET_PRINT_CONDITON = "System_Sheet_PrintCheck";

    public static final String WMSManager = "WMSManager";

    /**
     * All three fields are plain Strings with no default; a value read as "1" must be compared as
     * text.
     */
    private String SysVarId;
    private String SysVarName;
    private String SysVarValue;

    public SysSetting(String sysVarId, String sysVarName, String sysVarValue) {
        SysVarId = sysVarId;
        SysVarName = sysVarName;
        SysVarValue = sysVarValue;
    }
    public String getSysVarId() {
        return SysVarId;
    }

    public String getSysVarName() {
        return SysVarName;
    }

    public String getSysVarValue() {
        return SysVarValue;
    }

    public void setSysVarId(String sysVarId) {
        SysVarId = sysVarId;
    }

    public void setSysVarName(String sysVarName) {
        SysVarName = sysVarName;
    }

    public void setSysVarValue(String sysVarValue) {
        SysVarValue = sysVarValue;
    }


    /**
     * Leaves all three fields null until the setters run.
     */
    public SysSetting() {
    }


}
