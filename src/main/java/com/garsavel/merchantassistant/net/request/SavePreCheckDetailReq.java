/*
 * Pairs one pre-stock-check master with its list of detail rows for a save call, reusing the
 * response-package types MasterBean and PrepareInventoryDetail as the payload. The setters store
 * references without copying, so the request holds the caller's own list and master object.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.PrepareInventoryDetail;

import java.util.List;

/**
 * interface of save pre_check detail number
 */
public class SavePreCheckDetailReq extends RowBaseReq {

    private List<PrepareInventoryDetail> preStockCheckDetails;
    private MasterBean preStockCheckMaster;

    public List<PrepareInventoryDetail> getPreStockCheckDetails() {
        return preStockCheckDetails;
    }

    public MasterBean getPreStockCheckMaster() {
        return preStockCheckMaster;
    }

    public void setPreStockCheckDetails(List<PrepareInventoryDetail> preStockCheckDetails) {
        this.preStockCheckDetails = preStockCheckDetails;
    }

    public void setPreStockCheckMaster(MasterBean preStockCheckMaster) {
        this.preStockCheckMaster = preStockCheckMaster;
    }

}
