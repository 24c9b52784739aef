/*
 * Holds a uuid with a limit count and an already-used count; the fields are written only through
 * setters and read back only through toString, as there are no getters.
 */
package com.melbebex.www.jcprintersdk.bean;

public class PrintingHistoryData {
    private String uuid;
    private int limitNumber;
    private int alreadyUsedNumber;

    public void setUuId(String uuid) {
        this.uuid = uuid;
    }


    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setAlreadyUsedNumber(int alreadyUsedNumber) {
        this.alreadyUsedNumber = alreadyUsedNumber;
    }

    @Override
    public String toString() {
        return "PrintingHistoryData{" +
                "uuid='" + uuid + '\'' +
                ", limitNumber=" + limitNumber +
                ", alreadyUsedNumber=" + alreadyUsedNumber +
                '}';
    }
}
