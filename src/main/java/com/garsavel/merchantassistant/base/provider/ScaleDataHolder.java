/*
 * Holds one reading from the scale, with its weight, stability flag and state text fixed at
 * construction. getDisplayWeight formats the weight according to the take-weight setting, while
 * the check methods use the raw weight.
 */
package com.garsavel.merchantassistant.base.provider;

import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.config.AppSettings;

/**
 * 电子称数据模型: 存储秤发来的原始数据
 */
public class ScaleDataHolder {
    private double weight;
    private boolean stable;
    private String state;

    /**
     * 构造函数
     */
    public ScaleDataHolder(double weight, boolean stable, String state) {
        this.weight = weight;
        this.stable = stable;
        this.state = state;
    }

    /**
     * Read on every call, so a settings change affects the next display without rebuilding the
     * holder.
     */
    private boolean isTakeWeightMode() {
        return "1".equals(AppSettings.getTakeWeightMode());
    }

    /**
     * 构建显示重量
     * */
    public String getDisplayWeight() {
        double value = weight;
        // 计重模式下重量乘以2
        if (isTakeWeightMode()) {
            value = value * 2;
        }
        return PriceNumberHelper.displayQty(value);
    }

    public String getState() {
        return state;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isStable() {
        return stable;
    }

    /**
     * 是否有效
     * return weight > 0 && stable
     * */
    public boolean isValidWeight() {
        // A weight of 0.5 that is stable passes, while 0.5 unstable, 0 or any negative weight
        // fails.
        return weight > 0 && stable;
    }
    /**
     * return weight == 0
     * */
    public boolean isZero() {
        return weight == 0.0;
    }
    @Override
    public String toString() {
        // Uses the default locale with three decimals, so 1.23456 prints as 1.235.
        return String.format("重量: %.3f kg, 稳定: %s, 状态: %s",
                weight, stable ? "是" : "否", state);
    }



}
