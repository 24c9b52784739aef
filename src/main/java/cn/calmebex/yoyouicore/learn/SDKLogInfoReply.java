/*
 * A serializable record of one log reply: an image_md5 value, a file name, a SKU code, a create_at
 * number and two int type codes. Each is reachable both as a public field and through a matching
 * getter and setter.
 */
package cn.calmebex.yoyouicore.learn;

import java.io.Serializable;

public class SDKLogInfoReply implements Serializable {
    /**
     * Each String field starts as an empty string, not null, so a fresh instance returns "" until
     * a setter or direct assignment stores something else.
     */
    public String image_md5 = "";
    public String filename = "";
    public String sku_code = "";
    /**
     * Defaults to 0; the class attaches no unit to this value.
     */
    public long create_at = 0;
    /**
     * Both type codes default to 0, and the setters store any int without a range check.
     */
    public int choose_result_type = 0;
    public int mark_mode_type = 0;

    public int getChoose_result_type() {
        return choose_result_type;
    }

    public long getCreate_at() {
        return create_at;
    }

    public String getFilename() {
        return filename;
    }

    public String getImage_md5() {
        return image_md5;
    }

    public int getMark_mode_type() {
        return mark_mode_type;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setChoose_result_type(int choose_result_type) {
        this.choose_result_type = choose_result_type;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setImage_md5(String image_md5) {
        this.image_md5 = image_md5;
    }

    public void setMark_mode_type(int mark_mode_type) {
        this.mark_mode_type = mark_mode_type;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }
}
