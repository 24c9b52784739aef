/*
 * Holds one item record: a code, name, category, description, picture, unit, price, a box count
 * and box price, a minimum order count kept as text, and a sold-out flag. It also holds a list of
 * Skus, each with its own price, id, spec and upc. The class is plain fields with getters and
 * setters, with no validation or derived values.
 */
package com.garsavel.merchantassistant.db.bean;

import java.util.List;

public class XDDItemNewEntry {

    private String app_food_code;
    private int box_num;
    /**
     * Prices are doubles, so sums of several prices can carry binary rounding error.
     */
    private double box_price;
    private String category_name;
    private String discription;
    /**
     * Defaults to "0" for any instance whose setter is never called, while every other field
     * starts at null, 0 or 0.0.
     */
    private String is_sold_out = "0";
    /**
     * Held as a String, so callers must parse it before any numeric comparison.
     */
    private String min_order_count;
    private String name;
    private String picture;
    private double price;
    private String unit;

    /**
     * Not initialised, so getSkus returns null until setSkus is called. The setter stores the
     * given list reference and the getter returns that same reference, so changes made through
     * either are shared.
     */
    private List<Skus> skus;

    public String getApp_food_code() {
        return this.app_food_code;
    }

    public int getBox_num() {
        return this.box_num;
    }

    public double getBox_price() {
        return this.box_price;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public String getDiscription() {
        return this.discription;
    }

    public String getIs_sold_out() {
        return this.is_sold_out;
    }

    public String getMin_order_count() {
        return this.min_order_count;
    }

    public String getName() {
        return this.name;
    }

    public String getPicture() {
        return this.picture;
    }

    public double getPrice() {
        return this.price;
    }

    public List<Skus> getSkus() {
        return this.skus;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setApp_food_code(String app_food_code) {
        this.app_food_code = app_food_code;
    }

    public void setBox_num(int box_num) {
        this.box_num = box_num;
    }

    public void setBox_price(double box_price) {
        this.box_price = box_price;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setIs_sold_out(String is_sold_out) {
        this.is_sold_out = is_sold_out;
    }

    public void setMin_order_count(String min_order_count) {
        this.min_order_count = min_order_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSkus(List<Skus> skus) {
        this.skus = skus;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Static nested class, so instances can be created without an outer XDDItemNewEntry. Each one
     * carries its own price, separate from the parent's price field.
     */
    public static class Skus {
        private double price;
        private String sku_id;
        private String spec;
        private String upc;

        public double getPrice() {
            return this.price;
        }

        public String getSku_id() {
            return this.sku_id;
        }

        public String getSpec() {
            return this.spec;
        }

        public String getUpc() {
            return this.upc;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }
    }
}
