/*
 * Holds the detail of a return bill as two lists: payment lines of PayDetailBean and sale lines of
 * SaleDetailBean. Each sale line carries its own list of DetailShare entries. The outer class and
 * all three nested classes implement Serializable, so the whole tree can go through Java
 * serialization as long as the list objects placed in it are serializable too. Nothing here
 * computes or checks values. Amounts, prices and quantities are kept as received, and readers must
 * parse the string ones themselves.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;
import java.util.List;

public class GetReturnBillDetailResp implements Serializable {
	/**
	 * Changing this number makes Java serialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 5098583551599891148L;
	/**
	 * The outer class has no setters and no constructor that fills these lists, so they stay null
	 * unless something writes the fields directly. A caller should check for null before
	 * iterating.
	 */
	private List<PayDetailBean> PayDetail;
	private List<SaleDetailBean> SaleDetail;
	
	/**
	 * Returns the stored list reference itself, so changes a caller makes to it are seen by every
	 * other holder of this object.
	 */
	public List<PayDetailBean> getPayDetail() {
		return PayDetail;
	}
	public List<SaleDetailBean> getSaleDetail() {
		return SaleDetail;
	}
	/**
	 * One payment line of the return bill; every field is a plain value with a matching getter and
	 * setter.
	 */
	public static class PayDetailBean implements Serializable {
		private static final long serialVersionUID = -4885365347245402013L;
		private String CardNo;
		/**
		 * The only numeric field in a payment line. It defaults to 0.0 when never set, which can't
		 * be told apart from a real zero amount.
		 */
		private double PayAmount;
		private String PayName;
		private String PayNoSys;
		private String PayNoSysChild;
		private String PayWay;
		private String PayWayName;
		private String XddNo;
		public String getCardNo() {
			return CardNo;
		}
		public double getPayAmount() {
			return PayAmount;
		}
		public String getPayName() {
			return PayName;
		}
		public String getPayNoSys() {
			return PayNoSys;
		}
		public String getPayNoSysChild() {
			return PayNoSysChild;
		}
		public String getPayWay() {
			return PayWay;
		}
		public String getPayWayName() {
			return PayWayName;
		}
		public String getXddNo() {
			return XddNo;
		}
		public void setCardNo(String cardNo) {
			CardNo = cardNo;
		}
		public void setPayAmount(double payAmount) {
			PayAmount = payAmount;
		}
		public void setPayName(String payName) {
			PayName = payName;
		}
		public void setPayNoSys(String payNoSys) {
			PayNoSys = payNoSys;
		}
		public void setPayNoSysChild(String payNoSysChild) {
			PayNoSysChild = payNoSysChild;
		}
		public void setPayWay(String payWay) {
			PayWay = payWay;
		}
		public void setPayWayName(String payWayName) {
			PayWayName = payWayName;
		}
		public void setXddNo(String xddNo) {
			XddNo = xddNo;
		}
		
	}
	/**
	 * One returned item line. Quantities, prices and money are strings, so arithmetic on them
	 * needs parsing first, and a null or non-numeric value fails at that point rather than here.
	 */
	public static class SaleDetailBean implements Serializable {
		private static final long serialVersionUID = 6104380350957930017L;
		private String ItemId;
		private String ItemName;
		private String Itemsubno;
		private String SaleQty;
		private String UnitNo;
		private String ClerNo;
		private String GoodsId;
		private String OriginalPrice;
		private String SalePrice;
		private String FreshFlag;
		private String OriginalSaleQty;
		private String SaleMoney;
		/**
		 * Discount entries for this line. The field is null until set, and the setter stores the
		 * given list itself rather than a copy.
		 */
		private List<DetailShare> DetailShares;
		private String SourceDetailId;
		private String VirtualBarcode;
		
		public String getItemId() {
			return ItemId;
		}
		public String getItemName() {
			return ItemName;
		}
		public String getItemsubno() {
			return Itemsubno;
		}
		public String getSaleQty() {
			return SaleQty;
		}
		public String getUnitNo() {
			return UnitNo;
		}
		public String getClerNo() {
			return ClerNo;
		}
		public String getGoodsId() {
			return GoodsId;
		}
		public String getOriginalPrice() {
			return OriginalPrice;
		}
		public String getSalePrice() {
			return SalePrice;
		}
		public String getFreshFlag() {
			return FreshFlag;
		}
		public String getOriginalSaleQty() {
			return OriginalSaleQty;
		}
		public List<DetailShare> getDetailShares() {
			return DetailShares;
		}
		public String getSourceDetailId() {
			return SourceDetailId;
		}
		public String getVirtualBarcode() {
			return VirtualBarcode;
		}
		public void setItemId(String itemId) {
			ItemId = itemId;
		}
		public void setItemName(String itemName) {
			ItemName = itemName;
		}
		public void setItemsubno(String itemsubno) {
			Itemsubno = itemsubno;
		}
		public void setSaleQty(String saleQty) {
			SaleQty = saleQty;
		}
		public void setUnitNo(String unitNo) {
			UnitNo = unitNo;
		}
		public void setClerNo(String clerNo) {
			ClerNo = clerNo;
		}
		public void setGoodsId(String goodsId) {
			GoodsId = goodsId;
		}
		public void setOriginalPrice(String originalPrice) {
			OriginalPrice = originalPrice;
		}
		public void setSalePrice(String salePrice) {
			SalePrice = salePrice;
		}
		public void setFreshFlag(String freshFlag) {
			FreshFlag = freshFlag;
		}
		public void setOriginalSaleQty(String originalSaleQty) {
			OriginalSaleQty = originalSaleQty;
		}
		public void setDetailShares(List<DetailShare> detailShares) {
			DetailShares = detailShares;
		}
		public void setSourceDetailId(String sourceDetailId) {
			SourceDetailId = sourceDetailId;
		}
		public void setVirtualBarcode(String virtualBarcode) {
			VirtualBarcode = virtualBarcode;
		}
		public String getSaleMoney() {
			return SaleMoney;
		}
		public void setSaleMoney(String saleMoney) {
			SaleMoney = saleMoney;
		}
	}
	
	/**
	 * One discount share applied to a sale line, with price and quantity kept as strings like the
	 * sale line's own values.
	 */
	public static class DetailShare implements Serializable {
		private static final long serialVersionUID = -4710423092475215418L;
		private String DiscountNo;
		private String DiscountPrice;
		private String DiscountQty;
		private String DiscountType;
		public String getDiscountNo() {
			return DiscountNo;
		}
		public String getDiscountPrice() {
			return DiscountPrice;
		}
		public String getDiscountQty() {
			return DiscountQty;
		}
		public String getDiscountType() {
			return DiscountType;
		}
		public void setDiscountNo(String discountNo) {
			DiscountNo = discountNo;
		}
		public void setDiscountPrice(String discountPrice) {
			DiscountPrice = discountPrice;
		}
		public void setDiscountQty(String discountQty) {
			DiscountQty = discountQty;
		}
		public void setDiscountType(String discountType) {
			DiscountType = discountType;
		}
		
	}
}
