/*
 * Holds one row of a member list: card id, name, phone, card type name and a card status, all as
 * strings with plain accessors. toString builds a one-line readable form of the row.
 */
package com.garsavel.merchantassistant.net.response;

public class GetVipListResp {
	// 卡号 CardId
	private String CardId;
	// 会员名称 VipName
	private String VipName;
	// 电话 VipTel
	private String VipTel;
	// 卡类型 CardTypeName
	private String CardTypeName;
	/**
	 * EntityCardStatus is the one field left out of toString.
	 */
	private String EntityCardStatus;

	public String getCardId() {
		return CardId;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public String getEntityCardStatus() {
		return EntityCardStatus;
	}

	public String getVipName() {
		return VipName;
	}

	public String getVipTel() {
		return VipTel;
	}

	public void setCardId(String cardId) {
		this.CardId = cardId;
	}

	public void setCardTypeName(String cardTypeName) {
		this.CardTypeName = cardTypeName;
	}

	public void setEntityCardStatus(String entityCardStatus) {
		this.EntityCardStatus = entityCardStatus;
	}

	public void setVipName(String vipName) {
		this.VipName = vipName;
	}

	public void setVipTel(String vipTel) {
		this.VipTel = vipTel;
	}

	/**
	 * Builds text like GetVipListResp{CardId='x', VipName='y', VipTel='z', CardTypeName='w'}. Null
	 * fields appear as the word null, because StringBuilder.append prints a null that way.
	 */
	@Override
	public String toString() {
		return new StringBuilder("GetVipListResp{CardId='").append(this.CardId).append("', VipName='").append(this.VipName)
				.append("', VipTel='").append(this.VipTel).append("', CardTypeName='").append(this.CardTypeName)
				.append("'}").toString();
	}

}
