/*
 * Pairs a status string with a message string, both private with plain getters and setters.
 */
package com.garsavel.merchantassistant.net.response;

public class GetAppDBStatusResp {

    private String Msg;
    private String Status;

    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
