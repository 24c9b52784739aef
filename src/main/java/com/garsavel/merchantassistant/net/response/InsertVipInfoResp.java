/*
 * Holds the card id and user id returned after adding a member, as two strings with plain
 * accessors that start null.
 */
package com.garsavel.merchantassistant.net.response;

public class InsertVipInfoResp {
	/**卡号*/
	private String CardId;
	/**用户Id*/
	private String userId;

	public String getCardId() {
		return CardId;
	}

	public String getUserId() {
		return userId;
	}

	public void setCardId(String cardId) {
		this.CardId = cardId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
