/*
 * Holds one template as a text key and a name, stored in the TemplateList table by
 * TemplateListDao.
 */
package com.garsavel.merchantassistant.db.bean;

public class TemplateList {
    private String TemplateNo;

    private String TemplateName;

    /**
     * TemplateListDao.readEntity calls this with the key first and the name second, matching the
     * column order.
     */
    public TemplateList(String templateNo,String name) {
        this.TemplateNo = (templateNo);
        this.TemplateName = (name);
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public void setTemplateNo(String templateNo) {
        this.TemplateNo = templateNo;
    }

    public TemplateList() {
    }


}
