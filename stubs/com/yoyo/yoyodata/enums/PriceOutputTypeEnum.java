// Stand-in for the YoYo AI SDK data classes: which price a recognition outputs (com.yoyo.yoyodata.enums.PriceOutputTypeEnum).
package com.yoyo.yoyodata.enums;

public enum PriceOutputTypeEnum {
    PriceNormal
}
