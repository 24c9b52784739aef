/*
 * Holds one grant row as plain data: a Long id plus five string fields, read and written by
 * OperGrantDao through the constructor, getters and setters.
 */
package com.garsavel.merchantassistant.db.bean;

public class OperGrant {

    private Long id;
    private String OperId;
    private String FuncId;
    private String GrantString;
    private String OperGrant;
	private String OperGrantName;

    /**
     * Argument order matches the table's column order, because OperGrantDao.readEntity passes
     * cursor columns 0 to 5 positionally; reordering parameters would silently swap fields.
     */
    public OperGrant(Long id,
                     String OperId,
                     String FuncId,
                     String GrantString,
                     String OperGrant,
                     String OperGrantName) {
        this.id = id;
        this.OperId = OperId;
        this.FuncId = FuncId;
        this.GrantString = GrantString;
        this.OperGrant = OperGrant;
        this.OperGrantName = OperGrantName;
    }

    /**
     * Lets an instance be built empty and filled through the setters.
     */
    public OperGrant() {
    }

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOperId() {
		return OperId;
	}

	public void setOperId(String operId) {
		OperId = operId;
	}

	public String getFuncId() {
		return FuncId;
	}

	public void setFuncId(String funcId) {
		FuncId = funcId;
	}

	public String getGrantString() {
		return GrantString;
	}

	public void setGrantString(String grantString) {
		GrantString = grantString;
	}

	public String getOperGrant() {
		return OperGrant;
	}

	public void setOperGrant(String operGrant) {
		OperGrant = operGrant;
	}

	public String getOperGrantName() {
		return OperGrantName;
	}

	public void setOperGrantName(String operGrantName) {
		OperGrantName = operGrantName;
	}
}
