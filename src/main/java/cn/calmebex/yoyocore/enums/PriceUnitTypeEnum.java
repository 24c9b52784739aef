/*
 * Maps a scale's pricing unit to int codes, weight 0 and piece 1, with two ways to turn an int
 * back into a constant.
 */
package cn.calmebex.yoyocore.enums;

/**
 * 秤单位的方式。0--按重量，1--按件
 */
public enum PriceUnitTypeEnum {
    /**
     * 按重量
     */
    WeightType(0),

    /**
     * 按件
     */
    NumberType(1);

    /**
     * 编码
     */
    private int code;

    PriceUnitTypeEnum(int code) {
        this.code = code;
    }

    /**
     * Scans values() comparing each stored code and returns null when nothing matches, e.g.
     * convert(5) gives null.
     */
    public static PriceUnitTypeEnum convert(int code) {
        for (PriceUnitTypeEnum pute : PriceUnitTypeEnum.values()) {
            if (pute.code == code) {
                return pute;
            }
        }
        return null;
    }

    public static PriceUnitTypeEnum getPriceUnitType(int sellType) {
        if (sellType == 0) {
            return PriceUnitTypeEnum.WeightType;
        }
        if (sellType == 1) {
            return PriceUnitTypeEnum.NumberType;
        }
        // Any other sellType falls back to WeightType, so 7 gives WeightType where convert(7)
        // gives null.
        return PriceUnitTypeEnum.WeightType;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the code on the shared constant, and convert and toString then use the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
