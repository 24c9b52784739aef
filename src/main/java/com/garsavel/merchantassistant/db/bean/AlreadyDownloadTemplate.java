/*
 * Plain holder for a single TemplateNo string, which is the sole column and the primary key of the
 * table that AlreadyDownloadTemplateDao maps.
 */
package com.garsavel.merchantassistant.db.bean;

public class AlreadyDownloadTemplate {
    private String TemplateNo;

    public AlreadyDownloadTemplate() {
    }

    public AlreadyDownloadTemplate(String TemplateNo) {
        this.TemplateNo = TemplateNo;
    }

    public String getTemplateNo() {
        return this.TemplateNo;
    }

    public void setTemplateNo(String TemplateNo) {
        this.TemplateNo = TemplateNo;
    }
}
