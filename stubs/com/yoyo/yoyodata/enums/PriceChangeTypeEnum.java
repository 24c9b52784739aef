// Stand-in for the YoYo AI SDK data classes: how a recognised price is changed (com.yoyo.yoyodata.enums.PriceChangeTypeEnum).
package com.yoyo.yoyodata.enums;

public enum PriceChangeTypeEnum {
    Normal
}
