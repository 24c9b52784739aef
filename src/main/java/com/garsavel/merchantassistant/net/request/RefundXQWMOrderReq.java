/*
 * Assembles a refund request from three builders: DetailObj.Builder produces line items,
 * MasterObj.Builder produces the header, and RefundXQWMOrderReq.Builder combines them with
 * operator, payment, branch, batch, sale number and type values. Each built object copies its
 * builder's fields through static accessor methods on that builder, so the builder fields stay
 * private while the constructors can still read them. Lists and nested objects are passed by
 * reference, not copied, so a builder reused for several requests shares one Detail list and one
 * MasterObj among them. All values are Strings, and none are checked or parsed.
 */
package com.garsavel.merchantassistant.net.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款接口请求参数
 */
public class RefundXQWMOrderReq extends RowBaseReq {
    private String Oper_id;// 操作者ID
    private String Pay_way;// 支付类型
    private String Branch_no;// 分店代码
    private String Batch_no;// 批次号
    private String cash_no;// 销售单号

    private String Type;// 类型
    /**
     * The only constructor always overwrites this empty list with the builder's list, so a
     * request's Detail is whatever the builder held, including null if Builder.Detail(null) was
     * called.
     */
    private List<DetailObj> Detail = new ArrayList<>();
    private MasterObj Master;

    /**
     * Public, so a request can also be made with new RefundXQWMOrderReq(builder). Each value is
     * read through the Builder's static accessors and stored through this class's setters. The
     * Detail list is the builder's own list object, so adding to getDetail() afterwards also
     * changes the builder's list.
     */
    public RefundXQWMOrderReq(Builder builder) {
        setOper_id(Builder.getOper_id2(builder));
        setBatch_no(Builder.getBatch_no2(builder));
        setCash_no(Builder.getCash_no2(builder));
        setPay_way(Builder.getPay_way2(builder));
        setBranch_no(Builder.getBranch_no2(builder));
        // getDetail5 returns a raw List, so this call compiles with an unchecked conversion and
        // element types are not checked here.
        setDetail(Builder.getDetail5(builder));
        setMaster(Builder.getMaster2(builder));
        setType(Builder.getType3(builder));
    }

    public String getBatch_no() {
        return Batch_no;
    }

    public String getBranch_no() {
        return Branch_no;
    }

    public String getCash_no() {
        return cash_no;
    }

    public List<DetailObj> getDetail() {
        return Detail;
    }

    public MasterObj getMaster() {
        return Master;
    }

    public String getOper_id() {
        return Oper_id;
    }

    public String getPay_way() {
        return Pay_way;
    }

    public String getType() {
        return Type;
    }

    public void setBatch_no(String batch_no) {
        Batch_no = batch_no;
    }

    public void setBranch_no(String branch_no) {
        Branch_no = branch_no;
    }

    public void setCash_no(String cash_no) {
        this.cash_no = cash_no;
    }

    /**
     * Stores the given list by reference with no null check.
     */
    public void setDetail(List<DetailObj> detail) {
        Detail = detail;
    }

    public void setMaster(MasterObj master) {
        Master = master;
    }

    public void setOper_id(String oper_id) {
        Oper_id = oper_id;
    }

    public void setPay_way(String pay_way) {
        Pay_way = pay_way;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Every field starts null except Detail, which starts as an empty ArrayList. Building without
     * calling Detail(...) therefore yields a request whose Detail is an empty list rather than
     * null.
     */
    public static class Builder {
        private String Oper_id;
        private String Pay_way;
        private String Branch_no;
        private String Batch_no;
        private String cash_no;

        private String Type;
        private List<DetailObj> Detail = new ArrayList<>();
        private MasterObj Master;

        /**
         * Static accessors take the builder as an argument so the outer constructor can read the
         * private builder fields without instance getters.
         */
        public static String getBatch_no2(Builder builder) {
            return builder.Batch_no;
        }

        public static String getBranch_no2(Builder builder) {
            return builder.Branch_no;
        }

        /**
         * Declared with the raw List type, unlike the Detail field, which is a List<DetailObj>.
         */
        public static List getDetail5(Builder builder) {
            return builder.Detail;
        }

        public static MasterObj getMaster2(Builder builder) {
            return builder.Master;
        }

        public static String getOper_id2(Builder builder) {
            return builder.Oper_id;
        }

        public static String getPay_way2(Builder builder) {
            return builder.Pay_way;
        }

        public static String getType3(Builder builder) {
            return builder.Type;
        }

        public static String getCash_no2(Builder builder) {
            return builder.cash_no;
        }

        public Builder() {
        }

        public Builder Batch_no(String val) {
            Batch_no = val;
            return this;
        }

        public Builder Branch_no(String val) {
            Branch_no = val;
            return this;
        }

        public Builder Cash_no(String val) {
            cash_no = val;
            return this;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * in every request built from this builder.
         */
        public Builder Detail(List<DetailObj> val) {
            Detail = val;
            return this;
        }

        public Builder Master(MasterObj val) {
            Master = val;
            return this;
        }

        public Builder Oper_id(String val) {
            Oper_id = val;
            return this;
        }

        public Builder Pay_way(String val) {
            Pay_way = val;
            return this;
        }

        public Builder Type(String val) {
            Type = val;
            return this;
        }

        /**
         * Each call creates a new request from the current builder state. Calling Oper_id or
         * another setter afterwards affects only requests built later, though the Detail list and
         * Master object stay shared.
         */
        public RefundXQWMOrderReq build() {
            return new RefundXQWMOrderReq(this);
        }
    }


    /**
     * Header for the refund: an id plus two amounts held as text, filled from its Builder's values
     * at construction and changeable afterwards through setters.
     */
    public static class MasterObj {
        private String id;
        private String shopReceiptAmount;
        private String Total;

        /**
         * Public constructor that reads id, shopReceiptAmount and Total through the Builder's
         * static accessors; any value the builder never set arrives as null.
         */
        public MasterObj(Builder builder) {
            setId(Builder.getId3(builder));
            setShopReceiptAmount(Builder.getShopReceiptAmount3(builder));
            setTotal(Builder.getTotal2(builder));
        }

        public String getId() {
            return id;
        }

        public String getShopReceiptAmount() {
            return shopReceiptAmount;
        }

        public String getTotal() {
            return Total;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShopReceiptAmount(String shopReceiptAmount) {
            this.shopReceiptAmount = shopReceiptAmount;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        /**
         * Unlike the outer Builder it declares no constructor, so Java supplies a public
         * no-argument one.
         */
        public static class Builder {

            private String id;
            private String shopReceiptAmount;
            private String Total;

            public static String getTotal2(Builder builder) {
                return builder.Total;
            }

            public static String getId3(Builder builder) {
                return builder.id;
            }

            public static String getShopReceiptAmount3(Builder builder) {
                return builder.shopReceiptAmount;
            }

            public Builder Id(String val) {
                id = val;
                return this;
            }

            public Builder ShopReceiptAmount(String val) {
                shopReceiptAmount = val;
                return this;
            }

            public Builder Total(String val) {
                Total = val;
                return this;
            }

            /**
             * Returns a fresh MasterObj on each call, copying the three String values held at that
             * moment.
             */
            public MasterObj build() {
                return new MasterObj(this);
            }
        }
    }

    /**
     * One refunded line: twelve String fields covering identity, quantity, price, box count and
     * box price, cart, name, property, spec and unit. Numbers such as Quantity and price stay as
     * text, so their format is whatever the caller supplied.
     */
    public static class DetailObj {
        private String Id;
        private String Quantity;
        private String price;
        private String appSkusId;
        private String appFoodCode;
        private String boxNum;
        private String boxPrice;
        private String cartId;
        private String foodName;
        private String foodProperty;
        private String Spec;
        private String unit;

        /**
         * Copies all twelve builder fields through the Builder's static accessors into the
         * setters; the copy order has no effect because each setter writes a separate field.
         */
        public DetailObj(Builder builder) {

            setId(Builder.getId2(builder));
            setAppFoodCode(Builder.getAppFoodCode2(builder));
            setCartId(Builder.getCartId2(builder));
            setQuantity(Builder.getQuantity2(builder));
            setPrice(Builder.getPrice2(builder));
            setUnit(Builder.getUnit2(builder));
            setBoxNum(Builder.getBoxNum2(builder));
            setBoxPrice(Builder.getBoxPrice2(builder));
            setFoodName(Builder.getFoodName2(builder));
            setFoodProperty(Builder.getFoodProperty2(builder));
            setSpec(Builder.getSpec2(builder));
            setAppSkusId(Builder.getAppSkusId2(builder));
        }

        public String getAppFoodCode() {
            return appFoodCode;
        }

        public String getAppSkusId() {
            return appSkusId;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public String getCartId() {
            return cartId;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodProperty() {
            return foodProperty;
        }

        public String getId() {
            return Id;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return Quantity;
        }

        public String getSpec() {
            return Spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setAppFoodCode(String appFoodCode) {
            this.appFoodCode = appFoodCode;
        }

        public void setAppSkusId(String appSkusId) {
            this.appSkusId = appSkusId;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodProperty(String foodProperty) {
            this.foodProperty = foodProperty;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            Quantity = quantity;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Holds the twelve values until build(); any field left unset produces null in the
         * DetailObj.
         */
        public static class Builder {
            private String Id;
            private String Quantity;
            private String price;
            private String appSkusId;
            private String appFoodCode;
            private String boxNum;
            private String boxPrice;
            private String cartId;
            private String foodName;
            private String foodProperty;
            private String Spec;
            private String unit;

            public static String getId2(Builder builder) {
                return builder.Id;
            }

            public static String getQuantity2(Builder builder) {
                return builder.Quantity;
            }

            public static String getSpec2(Builder builder) {
                return builder.Spec;
            }

            public static String getAppFoodCode2(Builder builder) {
                return builder.appFoodCode;
            }

            public static String getAppSkusId2(Builder builder) {
                return builder.appSkusId;
            }

            public static String getBoxNum2(Builder builder) {
                return builder.boxNum;
            }

            public static String getBoxPrice2(Builder builder) {
                return builder.boxPrice;
            }

            public static String getCartId2(Builder builder) {
                return builder.cartId;
            }

            public static String getFoodName2(Builder builder) {
                return builder.foodName;
            }

            public static String getFoodProperty2(Builder builder) {
                return builder.foodProperty;
            }

            public static String getPrice2(Builder builder) {
                return builder.price;
            }

            public static String getUnit2(Builder builder) {
                return builder.unit;
            }

            public Builder() {
            }

            public Builder AppFoodCode(String val) {
                appFoodCode = val;
                return this;
            }

            public Builder AppSkusId(String val) {
                appSkusId = val;
                return this;
            }

            public Builder BoxNum(String val) {
                boxNum = val;
                return this;
            }

            public Builder BoxPrice(String val) {
                boxPrice = val;
                return this;
            }

            public Builder CartId(String val) {
                cartId = val;
                return this;
            }

            public Builder FoodName(String val) {
                foodName = val;
                return this;
            }

            public Builder FoodProperty(String val) {
                foodProperty = val;
                return this;
            }

            public Builder Id(String val) {
                Id = val;
                return this;
            }

            public Builder Price(String val) {
                price = val;
                return this;
            }

            public Builder Quantity(String val) {
                Quantity = val;
                return this;
            }

            public Builder Spec(String val) {
                Spec = val;
                return this;
            }

            public Builder Unit(String val) {
                unit = val;
                return this;
            }

            /**
             * Each call yields an independent DetailObj, because every field is an immutable
             * String copied at construction.
             */
            public DetailObj build() {
                return new DetailObj(this);
            }
        }
    }

}
