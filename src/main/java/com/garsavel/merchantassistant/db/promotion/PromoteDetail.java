/*
 * Plain mutable record for one promotion detail line: a Long id, SheetNo and twenty-six more
 * String fields, plus a link to a PromoteMaster. No method validates, parses or converts anything.
 * Every value is stored and returned exactly as given, and numbers and dates stay text, so callers
 * must parse them and handle null. The master link is kept apart from the rest: the full
 * constructor leaves it null, setMaster fills it, and toString prints it last.
 */
package com.garsavel.merchantassistant.db.promotion;

public class PromoteDetail {
    /**
     * id is a Long and may be null; only the full constructor and setId assign it.
     */
    private Long id;
    private String SheetNo;
    /**
     * Because master is transient, Java serialization skips it, so a deserialized copy has it
     * null; it is also not a constructor argument.
     */
    private transient PromoteMaster master;
    private String FlowId;
    /**
     * The begin and end dates and times are four separate strings, with no format enforced and no
     * check that begin comes before end.
     */
    private String OutBeginDate;
    private String OutEndDate;
    private String OutBeginTime;
    private String OutEndTime;
    private String ItemId;
    private String ItemSubNo;
    private String UnitNo;
    /**
     * Gn and the other short-named fields are kept as opaque text, like every field here.
     */
    private String Gn;
    /**
     * Quantities, prices, Discount, ScaleRate and amounts are all String, so a value such as
     * "12.50" is stored as written, and String.compareTo would put "9" after "10".
     */
    private String OneBuyQty;
    private String RequireBuyQty;
    private String TotalBuyQty;
    private String DayBuyQty;
    private String DmTimes;
    private String Doubles;
    private String OldInPrice;
    private String NewInPrice;
    private String OldSalePrice;
    private String NewSalePrice;
    private String Discount;
    private String ScaleRate;
    private String Memo;
    private String DeductJf;
    private String SpecJf;
    private String FullAmt;
    private String DeductAmt;

    /**
     * Leaves every field null, including master.
     */
    public PromoteDetail() {
    }

    /**
     * Parameters follow field order with master left out; the 27 after id are all positional
     * Strings, so swapping two arguments still compiles. Adding a field means updating this
     * signature, the accessors and toString.
     */
    public PromoteDetail(Long id, String sheetNo, String flowId, String outBeginDate, String outEndDate, String outBeginTime, String outEndTime, String itemId, String itemSubNo, String unitNo, String gn, String oneBuyQty, String requireBuyQty, String totalBuyQty, String dayBuyQty, String dmTimes, String doubles, String oldInPrice, String newInPrice, String oldSalePrice, String newSalePrice, String discount, String scaleRate, String memo, String deductJf, String specJf, String fullAmt, String deductAmt) {
        this.id = id;
        // The capitalized fields are assigned without this. because their names differ from the
        // lower-case parameters.
        SheetNo = sheetNo;
        FlowId = flowId;
        OutBeginDate = outBeginDate;
        OutEndDate = outEndDate;
        OutBeginTime = outBeginTime;
        OutEndTime = outEndTime;
        ItemId = itemId;
        ItemSubNo = itemSubNo;
        UnitNo = unitNo;
        Gn = gn;
        OneBuyQty = oneBuyQty;
        RequireBuyQty = requireBuyQty;
        TotalBuyQty = totalBuyQty;
        DayBuyQty = dayBuyQty;
        DmTimes = dmTimes;
        Doubles = doubles;
        OldInPrice = oldInPrice;
        NewInPrice = newInPrice;
        OldSalePrice = oldSalePrice;
        NewSalePrice = newSalePrice;
        Discount = discount;
        ScaleRate = scaleRate;
        Memo = memo;
        DeductJf = deductJf;
        SpecJf = specJf;
        FullAmt = fullAmt;
        DeductAmt = deductAmt;
    }

    /**
     * Getters, in alphabetical order, return each field as stored, null included.
     */
    public String getDayBuyQty() {
        return DayBuyQty;
    }

    public String getDeductAmt() {
        return DeductAmt;
    }

    public String getDeductJf() {
        return DeductJf;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getDmTimes() {
        return DmTimes;
    }

    public String getDoubles() {
        return Doubles;
    }

    public String getFlowId() {
        return FlowId;
    }

    public String getFullAmt() {
        return FullAmt;
    }

    public String getGn() {
        return Gn;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    /**
     * Stays null until setMaster is called, and again after deserialization.
     */
    public PromoteMaster getMaster() {
        return master;
    }

    public String getMemo() {
        return Memo;
    }

    public String getNewInPrice() {
        return NewInPrice;
    }

    public String getNewSalePrice() {
        return NewSalePrice;
    }

    public String getOldInPrice() {
        return OldInPrice;
    }

    public String getOldSalePrice() {
        return OldSalePrice;
    }

    public String getOneBuyQty() {
        return OneBuyQty;
    }

    public String getOutBeginDate() {
        return OutBeginDate;
    }

    public String getOutBeginTime() {
        return OutBeginTime;
    }

    public String getOutEndDate() {
        return OutEndDate;
    }

    public String getOutEndTime() {
        return OutEndTime;
    }

    public String getRequireBuyQty() {
        return RequireBuyQty;
    }

    public String getScaleRate() {
        return ScaleRate;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSpecJf() {
        return SpecJf;
    }

    public String getTotalBuyQty() {
        return TotalBuyQty;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    /**
     * Setters, also alphabetical, store the argument as given; passing null clears the field.
     */
    public void setDayBuyQty(String dayBuyQty) {
        DayBuyQty = dayBuyQty;
    }

    public void setDeductAmt(String deductAmt) {
        DeductAmt = deductAmt;
    }

    public void setDeductJf(String deductJf) {
        DeductJf = deductJf;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDmTimes(String dmTimes) {
        DmTimes = dmTimes;
    }

    public void setDoubles(String doubles) {
        Doubles = doubles;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public void setFullAmt(String fullAmt) {
        FullAmt = fullAmt;
    }

    public void setGn(String gn) {
        Gn = gn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    /**
     * Only way to attach a master; this method changes nothing on the master's side.
     */
    public void setMaster(PromoteMaster master) {
        this.master = master;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setNewInPrice(String newInPrice) {
        NewInPrice = newInPrice;
    }

    public void setNewSalePrice(String newSalePrice) {
        NewSalePrice = newSalePrice;
    }

    public void setOldInPrice(String oldInPrice) {
        OldInPrice = oldInPrice;
    }

    public void setOldSalePrice(String oldSalePrice) {
        OldSalePrice = oldSalePrice;
    }

    public void setOneBuyQty(String oneBuyQty) {
        OneBuyQty = oneBuyQty;
    }

    public void setOutBeginDate(String outBeginDate) {
        OutBeginDate = outBeginDate;
    }

    public void setOutBeginTime(String outBeginTime) {
        OutBeginTime = outBeginTime;
    }

    public void setOutEndDate(String outEndDate) {
        OutEndDate = outEndDate;
    }

    public void setOutEndTime(String outEndTime) {
        OutEndTime = outEndTime;
    }

    public void setRequireBuyQty(String requireBuyQty) {
        RequireBuyQty = requireBuyQty;
    }

    public void setScaleRate(String scaleRate) {
        ScaleRate = scaleRate;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSpecJf(String specJf) {
        SpecJf = specJf;
    }

    public void setTotalBuyQty(String totalBuyQty) {
        TotalBuyQty = totalBuyQty;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order, then master last through its own toString.
        // String fields are wrapped in single quotes, so a null SheetNo shows as SheetNo='null',
        // while a null id or master prints as bare null.
        return "PromoteDetail{" +
                "id=" + id +
                ", SheetNo='" + SheetNo + '\'' +
                ", FlowId='" + FlowId + '\'' +
                ", OutBeginDate='" + OutBeginDate + '\'' +
                ", OutEndDate='" + OutEndDate + '\'' +
                ", OutBeginTime='" + OutBeginTime + '\'' +
                ", OutEndTime='" + OutEndTime + '\'' +
                ", ItemId='" + ItemId + '\'' +
                ", ItemSubNo='" + ItemSubNo + '\'' +
                ", UnitNo='" + UnitNo + '\'' +
                ", Gn='" + Gn + '\'' +
                ", OneBuyQty='" + OneBuyQty + '\'' +
                ", RequireBuyQty='" + RequireBuyQty + '\'' +
                ", TotalBuyQty='" + TotalBuyQty + '\'' +
                ", DayBuyQty='" + DayBuyQty + '\'' +
                ", DmTimes='" + DmTimes + '\'' +
                ", Doubles='" + Doubles + '\'' +
                ", OldInPrice='" + OldInPrice + '\'' +
                ", NewInPrice='" + NewInPrice + '\'' +
                ", OldSalePrice='" + OldSalePrice + '\'' +
                ", NewSalePrice='" + NewSalePrice + '\'' +
                ", Discount='" + Discount + '\'' +
                ", ScaleRate='" + ScaleRate + '\'' +
                ", Memo='" + Memo + '\'' +
                ", DeductJf='" + DeductJf + '\'' +
                ", SpecJf='" + SpecJf + '\'' +
                ", FullAmt='" + FullAmt + '\'' +
                ", DeductAmt='" + DeductAmt + '\'' +
                ", master=" + master +
                '}';
    }
}
