/*
 * Tag given to YoYoUtils.startYoYoActivity to pick the settings or the study activity.
 */
package cn.calmebex.yoyocore.enums;

/**
 * @className: YoYoActivityTagEnum
 */
public enum YoYoActivityTagEnum {
    SETTING,
    STUDY
}
