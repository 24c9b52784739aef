/*
 * Holds one pending (held) order as it is kept in the PendingTakeOrder table: a Long id, member
 * card number, member name, phone and card type, pending time, total money, and a list of
 * DetailBean items. PendingTakeBeanDao builds instances with the eight-argument constructor when
 * reading rows, and refreshes existing ones through the setters. The id stays null until the DAO
 * writes the generated row id back after an insert. The isExpand and hasPreview flags live only in
 * memory, because the DAO neither binds nor reads them.
 */
package com.garsavel.merchantassistant.db.bean;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public class PendingTakeBean {
    /**
     * Boxed so that null can mean "not yet stored"; PendingTakeBeanDao leaves the id parameter
     * unbound when it is null, and the AUTOINCREMENT column then assigns one.
     */
    private Long id;
    /**
     * 会员卡号
     */
    private String vipCardNo;
    /**
     * Not persisted: any instance built from a database row starts with false here and in
     * hasPreview, whatever was set before saving.
     */
    private boolean isExpand;
    private boolean hasPreview;
    /**
     * 会员名称
     */
    private String VipName;
    /**
     * 会员手机号
     */
    private String VipTel;
    /**
     * 卡类型
     */
    private String CardTypeName;
    /**
     * 挂单时间
     */
    private String pendingDate;
    /**
     * 合计金额
     */
    private String totalMoney;
    /**
     * 商品详情数据
     */
    private List<DetailBean> detailBeanList;

    public String getCardTypeName() {
        return CardTypeName;
    }

    public List<DetailBean> getDetailBeanList() {
        return detailBeanList;
    }

    public Long getId() {
        return id;
    }

    public String getPendingDate() {
        return pendingDate;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getVipCardNo() {
        return vipCardNo;
    }

    public String getVipName() {
        return VipName;
    }

    public String getVipTel() {
        return VipTel;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHasPreview() {
        return hasPreview;
    }

    public void setCardTypeName(String cardTypeName) {
        CardTypeName = cardTypeName;
    }

    public void setDetailBeanList(List<DetailBean> detailBeanList) {
        this.detailBeanList = detailBeanList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHasPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPendingDate(String pendingDate) {
        this.pendingDate = pendingDate;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public void setVipTel(String vipTel) {
        VipTel = vipTel;
    }

    /**
     * Leaves id, name, phone, card type, date and total null, so inserting this object stores only
     * the card number and the converted detail list.
     */
    public PendingTakeBean(String vipCardNo, List<DetailBean> detailBeanList) {
        this.vipCardNo = vipCardNo;
        this.detailBeanList = detailBeanList;
    }

    /**
     * Parameter order follows the column ordinals 0 to 7 that PendingTakeBeanDao.readEntity passes
     * in, so reordering parameters means reordering that call too.
     */
    public PendingTakeBean(Long id, String vipCardNo, String VipName, String VipTel, String CardTypeName,
            String pendingDate, String totalMoney, List<DetailBean> detailBeanList) {
        this.id = id;
        this.vipCardNo = vipCardNo;
        this.VipName = VipName;
        this.VipTel = VipTel;
        this.CardTypeName = CardTypeName;
        this.pendingDate = pendingDate;
        this.totalMoney = totalMoney;
        this.detailBeanList = detailBeanList;
    }

    public PendingTakeBean() {
    }

}
