/*
 * Holds one member card type as an id, a number and a display name, and can go through Java
 * serialization.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetVipTypeResp implements Serializable {
	/**
	 * Keeping this value fixed lets serialized instances be read back after the class changes.
	 */
	private static final long serialVersionUID = 3497618726540325032L;
	// 类型Id
	private String CardTypeId;
	// 类型No
	private String CardTypeNO;
	// 类型名称
	private String CardTypeName;

	/**
	 * The only constructor takes all three values in the order id, number, name, and there is no
	 * no-argument constructor. Any code that creates instances must supply all three, and swapping
	 * two arguments would compile because all are strings.
	 */
	public GetVipTypeResp(String CardTypeId, String CardTypeNO,
			String CardTypeName) {
		this.CardTypeId = CardTypeId;
		this.CardTypeNO = CardTypeNO;
		this.CardTypeName = CardTypeName;
	}

	public String getCardTypeId() {
		return CardTypeId;
	}

	public String getCardTypeNO() {
		return CardTypeNO;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public void setCardTypeId(String cardTypeId) {
		this.CardTypeId = cardTypeId;
	}

	public void setCardTypeNO(String cardTypeNO) {
		this.CardTypeNO = cardTypeNO;
	}

	public void setCardTypeName(String cardTypeName) {
		this.CardTypeName = cardTypeName;
	}

}
