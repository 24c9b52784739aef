/*
 * Wraps one MasterBean, stored in a field named like its type.
 */
package com.garsavel.merchantassistant.net.response;

public class GetBillResp {

    private MasterBean MasterBean;

    public MasterBean getMasterBean() {
        return MasterBean;
    }

    public void setMasterBean(MasterBean masterBean) {
        MasterBean = masterBean;
    }
}
