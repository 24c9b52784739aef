/*
 * Inventory sheet request made of one master record and a list of inventory detail lines. Both are
 * stored by reference through plain setters and are null until set.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.InventoryBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class MasterInventoryReq extends RowBaseReq {
    private MasterBean Master;
    private List<InventoryBean> Detail;

    public List<InventoryBean> getDetail() {
        return Detail;
    }

    public MasterBean getMaster() {
        return Master;
    }

    public void setDetail(List<InventoryBean> Detail) {
        this.Detail = Detail;
    }

    public void setMaster(MasterBean Master) {
        this.Master = Master;
    }

}
