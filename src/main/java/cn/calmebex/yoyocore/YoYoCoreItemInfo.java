/*
 * A goods item record that can be carried through a Parcel and converted to and from JSON by
 * fastjson, with the price unit field mapped by its own codec. The Parcel constructor and
 * writeToParcel share one fixed field order, and the price unit type travels as its enum ordinal.
 * getValue and getValue2 build joined strings that isSameInfo and isSameNamePlu compare, giving a
 * full-content match and a number-plus-name match.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;
import cn.calmebex.yoyocore.utils.codec.PriceUnitTypeCodec;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品实体
 */


public class YoYoCoreItemInfo implements Parcelable {
    public String plu;        //  编号
    public String itemName;      //  名字
    /**
     * isLock and isOn start at -1 rather than 0, so an item built with the no-argument constructor
     * keeps -1 until a setter or a parcel fills it.
     */
    public int isLock = -1;    //  锁定状态
    public int isOn = -1;    //  开启状态
    public String itemCode;   //  编码
    public int unitPrice;       //  单价

    /**
     * fastjson uses PriceUnitTypeCodec for this one field in both directions, instead of its
     * default enum handling.
     */
    @JSONField(serializeUsing = PriceUnitTypeCodec.class, deserializeUsing = PriceUnitTypeCodec.class)
    public PriceUnitTypeEnum unitType;       //  价格类型
    public int itemType;        //  品类

    public String pinyin;       //  拼音
    public String tupian;       //  图片

    private boolean isCheck = false;        //  是否选中（多选用）
    private int chooseType = 0;             //  选择类型
    public float simi   =   0.0f;             //  相似度
    private int scaleType;                  //  电子秤类型
    private int tare;                       //  皮重大小
    private String extendMap; //拓展字段

    /**
     * Reads must follow the exact sequence in writeToParcel. unitType comes back through
     * values()[ordinal], so reordering the PriceUnitTypeEnum constants changes what existing
     * parcels decode to, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
     */
    public YoYoCoreItemInfo(Parcel in) {
        this.plu            =   in.readString();
        this.itemName          =   in.readString();
        this.isLock         =   in.readInt();
        this.isOn           =   in.readInt();
        this.itemCode       =   in.readString();
        this.unitPrice      =   in.readInt();
        this.itemType       =   in.readInt();
        this.pinyin         =   in.readString();
        this.tupian         =   in.readString();
        this.isCheck        =   in.readByte() != 0;
        this.chooseType     =   in.readInt();
        this.scaleType      =   in.readInt();
        this.tare           =   in.readInt();
        this.extendMap      =   in.readString();
        this.unitType       =   PriceUnitTypeEnum.values()[in.readInt()];
        this.simi           =   in.readFloat();
    }

    public static final Creator<YoYoCoreItemInfo> CREATOR = new Creator<YoYoCoreItemInfo>() {
        @Override
        public YoYoCoreItemInfo createFromParcel(Parcel in) {
            return new YoYoCoreItemInfo(in);
        }

        @Override
        public YoYoCoreItemInfo[] newArray(int size) {
            return new YoYoCoreItemInfo[size];
        }
    };

    public int getChooseType() {
        return chooseType;
    }

    public String getExtendMap() {
        return extendMap;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsOn() {
        return isOn;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPlu() {
        return plu;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getTare() {
        return tare;
    }

    public String getTupian() {
        return tupian;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public PriceUnitTypeEnum getUnitType() {
        return unitType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setExtendMap(String extendMap) {
        this.extendMap = extendMap;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setTare(int tare) {
        this.tare = tare;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitType(PriceUnitTypeEnum unitType) {
        this.unitType = unitType;
    }

    /**
     * The fields are joined with no separator, and null strings or a null unitType become "null".
     * The result leaves out itemType, pinyin, tupian, isCheck, chooseType, scaleType and simi, so
     * items that differ only in those still match in isSameInfo.
     */
    public String getValue() {
        return plu + itemCode + itemName + unitPrice + unitType + isLock + isOn + tare + extendMap;
    }

    public String getValue2() {
        // Because of the null-to-"null" rule, an item with a null plu and a null itemName yields
        // "nullnull", not an empty string.
        return plu + itemName;
    }

    /**
     * Returns false for a null argument. Otherwise it compares the joined strings from getValue.
     * Since that string always contains the numeric fields, the isEmpty check cannot reject it.
     */
    public boolean isSameInfo(YoYoCoreItemInfo info) {
        if (info != null && !info.getValue().isEmpty()) {
            return getValue().equals(info.getValue());
        } else {
            return false;
        }
    }

    /**
     * False for null, or when both plu and itemName of the argument are empty strings. Otherwise
     * it compares plu + itemName, so plu "1" with name "23" equals plu "12" with name "3".
     */
    public boolean isSameNamePlu(YoYoCoreItemInfo info) {
        if (info != null && !info.getValue2().isEmpty()) {
            return getValue2().equals(info.getValue2());
        } else {
            return false;
        }
    }

    /**
     * Leaves unitType null and isLock and isOn at -1 until fields are set.
     */
    public YoYoCoreItemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plu);
        dest.writeString(itemName);
        dest.writeInt(isLock);
        dest.writeInt(isOn);
        dest.writeString(itemCode);
        dest.writeInt(unitPrice);
        dest.writeInt(itemType);
        dest.writeString(pinyin);
        dest.writeString(tupian);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(chooseType);
        dest.writeInt(scaleType);
        dest.writeInt(tare);
        dest.writeString(extendMap);
        // A null unitType is written as WeightType's ordinal, so after a round trip through a
        // Parcel it comes back as WeightType, not null.
        if (unitType == null) {
            dest.writeInt(PriceUnitTypeEnum.WeightType.ordinal());
        } else {
            dest.writeInt(unitType.ordinal());
        }
        dest.writeFloat(simi);
    }
}
