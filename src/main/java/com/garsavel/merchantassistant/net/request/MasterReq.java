/*
 * General sheet request pairing one master record with a list of detail lines. Both are stored by
 * reference and are null until set.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class MasterReq extends RowBaseReq {
    private MasterBean Master;
    private List<DetailBean> Detail;

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public MasterBean getMaster() {
        return Master;
    }

    public void setDetail(List<DetailBean> detail) {
        Detail = detail;
    }

    public void setMaster(MasterBean master) {
        Master = master;
    }
}
