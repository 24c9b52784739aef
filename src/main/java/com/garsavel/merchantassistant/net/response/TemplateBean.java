/*
 * Describes one label print template: type code, name, file and preview image paths, size and
 * layout numbers, and a weight-unit setting. Ten string constants list the type codes;
 * getTotalTemplateType joins them into one comma list, and the two getLabelTypeName methods map a
 * code to its display name. getFileUrl and getImgUrl turn stored paths into full addresses
 * depending on ErpVersionType.isXiaoWaSaas and a path prefix, while the setters store raw values.
 * getTempType, getCattyTypeStr and isCattyOpen supply defaults for missing or unknown values.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.request.RowBaseReq;

import java.io.Serializable;

public class TemplateBean extends RowBaseReq implements Serializable {

    /**
     * 价格商品
     **/
    public static final String LABEL_TYPE_GOODS = "1";
    /**
     * 分拣标签
     **/
    public static final String LABEL_TYPE_SORT = "2";
    /**
     * 折扣标签
     **/
    public static final String LABEL_TYPE_DISCOUNT = "3";
    /**
     * 分拣标签（2）
     **/
    public static final String LABEL_TYPE_FRESH = "4";
    /**
     * 货位标签
     **/
    public static final String LABEL_TYPE_CARGO = "5";
    /**
     * 箱码标签
     **/
    public static final String LABEL_TYPE_BOX = "6";
    /**
     * 折扣标签
     **/
    public static final String LABEL_DISCOUNT_PRICE_TAG = "7";
    /**
     * 托盘码标签
     **/
    public static final String LABEL_CONTAINER_CODE_TAG = "8";
    /**
     * 整件商品标签
     **/
    public static final String LABEL_TYPE_ALL_PIECE_BOX = "9";
    /**
     * 生鲜秤码
     **/
    public static final String LABEL_TYPE_FRESH_SCALE_CODE = "10";


    private String Id;
    private String TempType;
    private String CustId;
    private String TemplateName;
    private String FileUrl;
    private String CreateTime;
    private String UpdateTime;
    private String CattyType;
    private String Size;
    private int Height;
    private int Width;
    private String ImgUrl;
    private int Space;
    private int BlackLine;

    /**
     * Concatenates the constants in a fixed order, giving 1,2,3,4,5,6,7,8,9,10; a code not added
     * here is left out of the list.
     */
    public static String getTotalTemplateType() {
        return LABEL_TYPE_GOODS + "," + LABEL_TYPE_SORT
                + "," + LABEL_TYPE_DISCOUNT
                + "," + LABEL_TYPE_FRESH
                + "," + LABEL_TYPE_CARGO
                + "," + LABEL_TYPE_BOX
                + "," + LABEL_DISCOUNT_PRICE_TAG
                + "," + LABEL_CONTAINER_CODE_TAG
                + "," + LABEL_TYPE_ALL_PIECE_BOX
                + "," + LABEL_TYPE_FRESH_SCALE_CODE;
    }


    /**
     * Tests each known code in turn and falls through to the price-label name for anything else,
     * so code 1, null, an empty string or an unknown code all get that name. For example, 7 fails
     * seven tests before matching LABEL_DISCOUNT_PRICE_TAG. Calling equals on the constant keeps
     * null input from throwing.
     */
    public static String getLabelTypeName(String labelType) {
        if (LABEL_TYPE_SORT.equals(labelType)) {
            return "分拣";
        } else if (LABEL_TYPE_DISCOUNT.equals(labelType)) {
            return "折扣码";
        } else if (LABEL_TYPE_FRESH.equals(labelType)) {
            return "分拣标签";
        } else if (LABEL_TYPE_CARGO.equals(labelType)) {
            return "货位码";
        } else if (LABEL_TYPE_BOX.equals(labelType)) {
            return "箱码";
        } else if (LABEL_TYPE_ALL_PIECE_BOX.equals(labelType)) {
            return "整件商品标签";
        } else if (LABEL_TYPE_FRESH_SCALE_CODE.equals(labelType)) {
            return "生鲜秤码";
        } else if (LABEL_DISCOUNT_PRICE_TAG.equals(labelType)) {
            return "折扣标签";
        } else if (LABEL_CONTAINER_CODE_TAG.equals(labelType)) {
            return "托盘码";
        } else {
            return "价格标签";
        }
    }

    public int getBlackLine() {
        return BlackLine;
    }

    public String getCattyType() {
        return CattyType;
    }

    /**
     * Code 1 gives 500g, code 2 gives 500G, and any other value, including null and 0, gives the
     * fallback unit text.
     */
    public String getCattyTypeStr() {
        return "1".equals(CattyType) ? "500g" : "2".equals(CattyType) ? "500G" : "斤";
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCustId() {
        return CustId;
    }

    /**
     * Under isXiaoWaSaas the stored path is always appended to a fixed file-service base, whatever
     * it holds. Otherwise, a path starting with DianWuTong is passed as the key parameter of an
     * object-fetch endpoint, and any other value, null included, is returned unchanged.
     */
    public String getFileUrl() {
        return ErpVersionType.isXiaoWaSaas() ? "http://files.example:7999/DWTAPI/api/" + FileUrl :
                (FileUrl != null && FileUrl.startsWith("DianWuTong") ? (
                        "https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetObjectPart?key=" + FileUrl) : FileUrl);
    }

    public int getHeight() {
        return Height;
    }

    public String getId() {
        return Id;
    }

    /**
     * Builds the preview address by the same rules as getFileUrl, applied to ImgUrl.
     */
    public String getImgUrl() {
        return ErpVersionType.isXiaoWaSaas() ? "http://files.example:7999/DWTAPI/api/" + ImgUrl :
                (ImgUrl != null && ImgUrl.startsWith("DianWuTong") ? ("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetObjectPart?key=" + ImgUrl) : ImgUrl);
    }

    public String getSize() {
        return Size;
    }

    public int getSpace() {
        return Space;
    }

    /**
     * A null or empty stored type reads as 1, the goods type.
     */
    public String getTempType() {
        return TextUtils.isEmpty(TempType) ? "1" : TempType;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getWidth() {
        return Width;
    }

    /**
     * Only the exact string 0 counts as off; null and every other value read as on.
     */
    public boolean isCattyOpen() {
        return !"0".equals(CattyType);
    }

    public void setBlackLine(int blackLine) {
        BlackLine = blackLine;
    }

    public void setCattyType(String cattyType) {
        CattyType = cattyType;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setSize(String size) {
        Size = size;
    }

    public void setSpace(int space) {
        Space = space;
    }

    public void setTempType(String tempType) {
        TempType = tempType;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setWidth(int width) {
        Width = width;
    }

    /**
     * Prints only Id and the raw FileUrl, not the expanded address from getFileUrl.
     */
    @Override
    public String toString() {
        return "TemplateBean{" +
                "Id='" + Id + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                '}';
    }

    /**
     * Passes the raw TempType rather than getTempType; null or empty still ends in the fallback
     * branch, which gives the same name as code 1.
     */
    public String getLabelTypeName() {
        return getLabelTypeName(TempType);
    }

}
