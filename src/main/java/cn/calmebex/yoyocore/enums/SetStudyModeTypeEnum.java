/*
 * Study-data modes passed to YoYoUtils.dealMapDataManager, each with a fixed code; codes don't
 * follow declaration order (EXPORT 11, SAVE 12), so don't rely on ordinal().
 */
package cn.calmebex.yoyocore.enums;

/**
 * @className: SetStudyModeTypeEnum
 */
public enum SetStudyModeTypeEnum {
    MERGER(0),

    REPLACE(1),

    CLEAR(10),

    SAVE(12),

    EXPORT(11),

    EXPORT_INCREMENT_FEATURE(13),

    EXPORT_INCREMENT_SKU(14),

    UNCONDITIONAL_APPEND(2),  //无条件合并特征模式

    MULTIPLE_MERGE(3);  //多词条模式

    private final int code;
    SetStudyModeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
