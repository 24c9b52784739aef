/*
 * Describes a product category: its number, parent number, name and level, plus in-memory fields
 * for page number, item count, parent and child flags and a list of child categories. ItemClsDao
 * reads and writes only the first four fields; the rest keep their defaults after loading until
 * set.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;
import java.util.List;

/*商品类别*/ 
public class ItemCls implements Serializable {
	/**
	 * Explicit serialVersionUID; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 21L;
	
	private String ItemClsNo;//商品类别ID
	private String ItemClsParentNo;//分类父ID
	private String ItemClsName;//商品类别名称
	private String ItemClsLevel;//类别层级

	/**
	 * pageNum, itemCount, hasParentCls, hasSubCls and subItemCls have no column in ItemClsDao, so
	 * they are never stored.
	 */
	private int pageNum;//页码数
	private int itemCount;//当前分类下商品总数
	private boolean hasParentCls;//是否有父级分类
	private boolean hasSubCls;//是否有子分类
	/**
	 * Serializing an ItemCls also serializes this child list recursively, so the List
	 * implementation must itself be serializable.
	 */
	private List<ItemCls>  subItemCls;

	public ItemCls(){} 
	
	/**
	 * Argument order matches ItemClsDao.readEntity's columns 0 to 3.
	 */
	public ItemCls(String itemClsNo, String itemClsParentNo, String itemClsName,
			String itemClsLevel) {
		this.ItemClsNo = itemClsNo;
		this.ItemClsParentNo = itemClsParentNo;
		this.ItemClsName = itemClsName;
		this.ItemClsLevel = itemClsLevel;
	}

	/**
	 * Leaves parent number and level null.
	 */
	public ItemCls(String itemClsNo,  String itemClsName) {
		this.ItemClsNo = itemClsNo;
		this.ItemClsName = itemClsName;
	}

	public String getItemClsNo() {
		return this.ItemClsNo;
	}
	public void setItemClsNo(String ItemClsNo) {
		this.ItemClsNo = ItemClsNo;
	}

	public String getItemClsParentNo() {
		return this.ItemClsParentNo;
	}
	public void setItemClsParentNo(String ItemClsParentNo) {
		this.ItemClsParentNo = ItemClsParentNo;
	}

	public String getItemClsName() {
		return this.ItemClsName;
	}
	public void setItemClsName(String ItemClsName) {
		this.ItemClsName = ItemClsName;
	}
	public String getItemClsLevel() {
		return this.ItemClsLevel;
	}
	public void setItemClsLevel(String ItemClsLevel) {
		this.ItemClsLevel = ItemClsLevel;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public int getItemCount() {
		return itemCount;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public boolean isHasParentCls() {
		return hasParentCls;
	}
	public void setHasParentCls(boolean hasParentCls) {
		this.hasParentCls = hasParentCls;
	}
	public boolean isHasSubCls() {
		return hasSubCls;
	}
	public void setHasSubCls(boolean hasSubCls) {
		this.hasSubCls = hasSubCls;
	}

	public List<ItemCls> getSubItemCls() {
		return subItemCls;
	}

	public void setSubItemCls(List<ItemCls> subItemCls) {
		this.subItemCls = subItemCls;
	} 
    
}
