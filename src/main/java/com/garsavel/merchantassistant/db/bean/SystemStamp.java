/*
 * Plain holder for one parameter row: a code, its value and a description, all strings, with no
 * checks on any of them.
 */
package com.garsavel.merchantassistant.db.bean;

public class SystemStamp {
    private String ParamCode;
    private String ParamValue;
    private String Describle;

    public SystemStamp() {

    }

    /**
     * ParamCode is the primary key in SystemStampDao, so a row built here needs it set before it
     * is inserted.
     */
    public SystemStamp(String paramCode, String paramValue, String describle) {
        ParamCode = paramCode;
        ParamValue = paramValue;
        Describle = describle;
    }

    public String getDescrible() {
        return Describle;
    }

    public String getParamCode() {
        return ParamCode;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setDescrible(String describle) {
        Describle = describle;
    }

    public void setParamCode(String paramCode) {
        ParamCode = paramCode;
    }

    public void setParamValue(String paramValue) {
        ParamValue = paramValue;
    }

}
