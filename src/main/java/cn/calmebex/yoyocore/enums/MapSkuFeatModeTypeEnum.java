/*
 * Three modes for handling SKU feature data, each fixed to an int code that getCode returns:
 * delete 0, update 1, query length 2.
 */
package cn.calmebex.yoyocore.enums;

/**
 * @className: MapSkuFeatModeTypeEnum
 */
public enum MapSkuFeatModeTypeEnum {
    DELETE_SKU_FEATURE(0),  //删除sku对应的特征数据&&对应的商品信息

    UPDATE_SKU_FEATURE(1),   //更新对应的sku&&对应的商品信息

    QUERY_SKU_FEATURE_LENGTH(2);  //查询对应的sku特征数据长度&&对应的商品信息

    private final int code;

    MapSkuFeatModeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }


}
