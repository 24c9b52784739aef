package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * key is the string code, not the ordinal; "11" is skipped, so look up by key, never by position.
 */
enum class ColumnType(val key:String,val desc:String)
{
    //开关
    SWITCH("0","开关"),
    //文本编辑
    EDIT_TEXT("1","文本编辑"),
    //下拉列表
    SPINNER("2","下拉列表"),
    //门店选择
    BRANCH_SELECT("3","门店选择"),
    // 会员类别选择
    VIP_SELECT("4","会员类别选择"),
    // 单选按钮
    RADIO("5","单选按钮"),
    // 复选按钮
    CHECK_BOX("6","复选按钮"),
    //日期选择
    DATE_SELECT("7","日期选择"),
    //时间选择
    TIME_SELECT("8","时间选择"),
    //每月促销日
    MONTH_PROMOTE_SELECT("9","每月促销日选择"),
    //文本显示
    TEXT("10","文本显示"),
    //日期时间选择
    DATE_TIME_SELECT("12","日期时间选择"),
    // 档期选择
    PROMOTE_SELECT("13","档期选择"),
    // 类别选择
    CLS_SELECT("14","类别选择"),
    // 会员群体
    VIP_GROUP_SELECT("15","会员群体"),

    /**
     * Marks a field that is carried but not shown.
     */
    HIDE_TEXT("16","隐藏文本，不需要显示"),

    // 供应商选择
    SUP_SELECT("17","供应商选择"),
}
