/*
 * Price adjustment request made of a master record, a list of detail lines and a list of branches.
 * Each part is stored by reference through its setter and is null until set, so the caller must
 * fill all three before use.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class MasterPricingReq extends RowBaseReq {
    private MasterBean Master;// 保存单据表头信息 自己封装
    private List<DetailBean> Detail;// 价格调整单据表身 自己封装
    private List<BranchBean> Branch; // 适用机构标记 in里选择的机构

    public List<BranchBean> getBranch() {
        return Branch;
    }

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public MasterBean getMaster() {
        return Master;
    }

    /**
     * Stores the list without copying. Changes made later to the caller's list show up here.
     */
    public void setBranch(List<BranchBean> Branch) {
        this.Branch = Branch;
    }

    public void setDetail(List<DetailBean> Detail) {
        this.Detail = Detail;
    }

    public void setMaster(MasterBean Master) {
        this.Master = Master;
    }
}
