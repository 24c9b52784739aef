/*
 * Holds one line of a sorting order as a mutable bean: item identity, quantities, shelf and unit
 * data kept as strings, plus on-screen flags such as selection and modification. It meets three
 * outside contracts. The error-message helper reads getItemId, getItemName, getBarcode and
 * getErrorMsg, and a multi-type list adapter reads getItemType. Being Serializable and Cloneable,
 * it can be written out whole or copied with clone. A row can also carry a nested list of rows of
 * this same type.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvvm.sort.PickingPackageOrigin;

import java.io.Serializable;
import java.util.List;

public class SortOrderDetail implements Serializable, Cloneable, CheckErrorMsgHelper.IErrorMsg, MultiItemEntity {
   /**
    * Only a getter is declared for the nested list. It returns the field itself, so edits made
    * through it change this row's list, and also the list of any clone made from this row.
    */
   private String BranchId;   private String BranchName;  private List<SortOrderDetail> branchSortOrderDetails;
   private String CanModify;
   private String CardBoardNo;
   private String CodeNo;
   private String errorMsg;
   /**
    * The fields given "" start as empty text. BranchId, CodeNo, SheetNo, Sn, MaxCodeNo,
    * PickingTime and the other uninitialised strings start as null, so callers must check for null
    * before comparing them. Quantities such as FjQty and PsQty are text, so any arithmetic needs a
    * parse that copes with the empty default.
    */
   private String FjQty = "";
   private String FlowId = "";
   private String ItemId = "";
   private String ItemName = "";
   private String ItemSize = "";
   private String ItemSubNo = "";
   private String MaxCodeNo;
   private String Memo = "";
   private String NoAgrpGather;
   private String OldFlowId;
   private String PsQty = "";
   private String SheetNo;
   private String ShelfNo = "";
   private String Sn;
   private String UnitFactor = "";
   /**
    * Set on the client when a Yunfan picking changes the package: the package the row came with.
    */
   private PickingPackageOrigin pickingPackageOrigin;
   private String PickingTime;
   private String UnitNo = "";
   /**
    * These flags start false and no logic here reads them; the code that sets them decides what
    * they mean.
    */
   private boolean isFirstTag;
   private boolean isModify;
   private boolean isNumDiff;
   private boolean isSelect;
   private boolean isShowDelTag;

   @Override
   public String getBarcode() {
      return this.ItemSubNo;
   }

   public String getBranchId() {
      return this.BranchId;
   }

   public String getBranchName() {
      return this.BranchName;
   }

   public List<SortOrderDetail> getBranchSortOrderDetails() {
      return this.branchSortOrderDetails;
   }

   public String getCanModify() {
      return this.CanModify;
   }

   public String getCardBoardNo() {
      return this.CardBoardNo;
   }

   public String getCodeNo() {
      return this.CodeNo;
   }

   @Override
   public String getErrorMsg() {
      return this.errorMsg;
   }

   public String getFjQty() {
      return this.FjQty;
   }

   public String getFlowId() {
      return this.FlowId;
   }

   @Override
   public String getItemId() {
      return this.ItemId;
   }

   @Override
   public String getItemName() {
      return this.ItemName;
   }

   public String getItemSize() {
      return this.ItemSize;
   }

   public String getItemSubNo() {
      return this.ItemSubNo;
   }

   @Override
   public int getItemType() {
      return 1;
   }

   public String getMaxCodeNo() {
      return this.MaxCodeNo;
   }

   public String getMemo() {
      return this.Memo;
   }

   public String getNoAgrpGather() {
      return this.NoAgrpGather;
   }

   public String getOldFlowId() {
      return this.OldFlowId;
   }

   public String getPsQty() {
      return this.PsQty;
   }

   public String getSheetNo() {
      return this.SheetNo;
   }

   public String getShelfNo() {
      return this.ShelfNo;
   }

   public String getSn() {
      return this.Sn;
   }

   public String getUnitFactor() {
      return this.UnitFactor;
   }

   public String getUnitNo() {
      return this.UnitNo;
   }

   public boolean isFirstTag() {
      return this.isFirstTag;
   }

   public boolean isModify() {
      return this.isModify;
   }

   public boolean isNumDiff() {
      return this.isNumDiff;
   }

   public boolean isSelect() {
      return this.isSelect;
   }

   public boolean isShowDelTag() {
      return this.isShowDelTag;
   }

   public void setBranchId(String branchId) {
      this.BranchId = branchId;
   }

   public void setBranchName(String branchName) {
      this.BranchName = branchName;
   }

   public void setCanModify(String canModify) {
      this.CanModify = canModify;
   }

   public void setCardBoardNo(String cardBoardNo) {
      this.CardBoardNo = cardBoardNo;
   }

   public void setCodeNo(String codeNo) {
      this.CodeNo = codeNo;
   }

   @Override
   public void setErrorMsg(String errorMsg) {
   }

   public void setFirstTag(boolean firstTag) {
      this.isFirstTag = firstTag;
   }

   public void setFjQty(String fjQty) {
      this.FjQty = fjQty;
   }

   public void setFlowId(String flowId) {
      this.FlowId = flowId;
   }

   public void setItemId(String itemId) {
      this.ItemId = itemId;
   }

   public void setItemName(String itemName) {
      this.ItemName = itemName;
   }

   public void setItemSize(String itemSize) {
      this.ItemSize = itemSize;
   }

   public void setItemSubNo(String itemSubNo) {
      this.ItemSubNo = itemSubNo;
   }

   public void setMaxCodeNo(String maxCodeNo) {
      this.MaxCodeNo = maxCodeNo;
   }

   public void setMemo(String memo) {
      this.Memo = memo;
   }

   public void setModify(boolean modify) {
      this.isModify = modify;
   }

   public void setNoAgrpGather(String noAgrpGather) {
      this.NoAgrpGather = noAgrpGather;
   }

   public void setNumDiff(boolean numDiff) {
      this.isNumDiff = numDiff;
   }

   public void setOldFlowId(String oldFlowId) {
      this.OldFlowId = oldFlowId;
   }

   public void setPsQty(String psQty) {
      this.PsQty = psQty;
   }

   public void setSelect(boolean select) {
      this.isSelect = select;
   }

   public void setSheetNo(String sheetNo) {
      this.SheetNo = sheetNo;
   }

   public void setShelfNo(String shelfNo) {
      this.ShelfNo = shelfNo;
   }

   public void setShowDelTag(boolean showDelTag) {
      this.isShowDelTag = showDelTag;
   }

   public void setSn(String sn) {
      this.Sn = sn;
   }

   public void setUnitFactor(String unitFactor) {
      this.UnitFactor = unitFactor;
   }

   public PickingPackageOrigin getPickingPackageOrigin() {
      return pickingPackageOrigin;
   }

   public String getPickingTime() {
      return PickingTime;
   }

   public void setPickingTime(String pickingTime) {
      PickingTime = pickingTime;
   }

   public void setPickingPackageOrigin(PickingPackageOrigin pickingPackageOrigin) {
      this.pickingPackageOrigin = pickingPackageOrigin;
   }

   public void setUnitNo(String unitNo) {
      this.UnitNo = unitNo;
   }

   @Override
   public SortOrderDetail clone() {
      try {
         // Object.clone copies each field value as is. The strings are immutable, so sharing them
         // does no harm, but the nested list and pickingPackageOrigin become shared references,
         // and editing them through the copy also edits the original.
         return (SortOrderDetail)super.clone();
      } catch (CloneNotSupportedException e) {
         // The class implements Cloneable, so this exception does not occur in practice.
         // sneakyThrow lets it escape unchecked, and the throw keyword satisfies the compiler's
         // need for a return or throw on this path.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, and the cast is erased at runtime, so
      // the original checked exception is thrown unchanged. The method never returns normally.
      throw (T)thrown;
   }
}
