/*
 * Holds one sync stamp row: a text key, the branch and data type it belongs to, a stamp value and
 * an update time. BranchSyncStampDao fills it through the five-argument constructor or the setters
 * and reads it back through the getters, while makeId derives a key from the branch and data type.
 */
package com.garsavel.merchantassistant.db.bean;


public class BranchSyncStamp {
    /**
     * Primary key; the table declares it NOT NULL, so it must be set before the row is saved.
     */
    private String Id;
    private String BranchId;
    private String DataType;
    private String StampValue;
    /**
     * A boxed Long, so a NULL UpdateTime column reads back as null instead of 0.
     */
    private Long UpdateTime;

    public BranchSyncStamp(String id, String branchId, String dataType, String stampValue, Long updateTime) {
        Id = id;
        BranchId = branchId;
        DataType = dataType;
        StampValue = stampValue;
        UpdateTime = updateTime;
    }

    public BranchSyncStamp() {
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getDataType() {
        return DataType;
    }

    public String getId() {
        return Id;
    }

    public String getStampValue() {
        return StampValue;
    }

    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setStampValue(String stampValue) {
        StampValue = stampValue;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * Null parts become empty strings and both parts are trimmed before they are joined with "@".
     * So branch " 01 " and "01" give the same Id.
     */
    public static String makeId(String branchId, String dataType) {
        return (branchId == null ? "" : branchId.trim()) + "@" + (dataType == null ? "" : dataType.trim());
    }
}
