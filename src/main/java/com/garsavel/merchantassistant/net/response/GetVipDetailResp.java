/*
 * Holds one member's detail record: card id and type, name, phone, sex, birth date, memo, and the
 * operator who handled it. All ten fields are strings passed through plain getters and setters,
 * with no parsing, validation or defaults, so each is null until set. The class isn't
 * Serializable.
 */
package com.garsavel.merchantassistant.net.response;

public class GetVipDetailResp {
	private String CardId;
	private String VipName;
	private String MobilePhone;
	/**
	 * CardType and CardTypeName are stored separately; nothing here keeps the name in step with
	 * the type value.
	 */
	private String CardType;
	private String VipSex;
	/**
	 * The birth date is kept as text in whatever form the setter receives, so callers must parse
	 * it themselves.
	 */
	private String VipbirthDate;
	private String Memo;
	/**
	 * OperId and OperatorName are likewise independent fields with no link kept between them.
	 */
	private String OperId;
	private String OperatorName;
	private String CardTypeName;

	public String getCardId() {
		return CardId;
	}

	public String getCardType() {
		return CardType;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public String getMemo() {
		return Memo;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public String getOperId() {
		return OperId;
	}

	public String getOperatorName() {
		return OperatorName;
	}

	public String getVipName() {
		return VipName;
	}

	public String getVipSex() {
		return VipSex;
	}

	public String getVipbirthDate() {
		return VipbirthDate;
	}

	public void setCardId(String cardId) {
		this.CardId = cardId;
	}

	public void setCardType(String cardType) {
		this.CardType = cardType;
	}

	public void setCardTypeName(String cardTypeName) {
		this.CardTypeName = cardTypeName;
	}

	public void setMemo(String memo) {
		this.Memo = memo;
	}

	public void setMobilePhone(String mobilePhone) {
		this.MobilePhone = mobilePhone;
	}

	public void setOperId(String operId) {
		this.OperId = operId;
	}

	public void setOperatorName(String operatorName) {
		this.OperatorName = operatorName;
	}

	public void setVipName(String vipName) {
		this.VipName = vipName;
	}

	public void setVipSex(String vipSex) {
		this.VipSex = vipSex;
	}

	public void setVipbirthDate(String vipbirthDate) {
		this.VipbirthDate = vipbirthDate;
	}

}
