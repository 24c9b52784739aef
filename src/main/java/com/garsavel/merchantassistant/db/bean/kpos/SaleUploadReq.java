/*
 * Builds the header of a sale upload: id, order id, shop admin id, branch code and machine number,
 * plus a list of SaleUploadData entries. When an instance is created, shopAdminId and brh_no take
 * defaults from ShopConfig and AppHelper. The no-argument constructor also fills mac_no from
 * AppSettings.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import com.garsavel.merchantassistant.config.ShopConfig;

import app.defaults.AppHelper;
import app.config.AppSettings;

import java.util.List;

public class SaleUploadReq {
    private Long id;
    private String order_id;
    /**
     * Field initializers run before either constructor body. Even the five-argument constructor
     * therefore calls ShopConfig and AppHelper here, then overwrites both values with its
     * arguments.
     */
    private String shopAdminId = ShopConfig.getShopAdminId();
    private String brh_no = AppHelper.getShopCode();
    private String mac_no;

    /**
     * No constructor takes this list, so it starts null and is set only through setData.
     */
    private List<SaleUploadData> data;

    public SaleUploadReq(Long id, String order_id, String shopAdminId, String brh_no, String mac_no) {
        // result unused: mac_no comes from the argument below
        AppSettings.getCashId();
        this.id = id;
        this.order_id = order_id;
        this.shopAdminId = shopAdminId;
        this.brh_no = brh_no;
        this.mac_no = mac_no;
    }

    public SaleUploadReq() {
        mac_no= AppSettings.getCashId();
    }

    public String getBrh_no() {
        return this.brh_no;
    }

    public List<SaleUploadData> getData() {
        return this.data;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac_no() {
        return this.mac_no;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getShopAdminId() {
        return this.shopAdminId;
    }

    public void setBrh_no(String brh_no) {
        this.brh_no = brh_no;
    }

    public void setData(List<SaleUploadData> data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac_no(String mac_no) {
        this.mac_no = mac_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setShopAdminId(String shopAdminId) {
        this.shopAdminId = shopAdminId;
    }
}
