package com.garsavel.merchantassistant.base.create;

import java.io.Serializable;

/**
 * Serialized by name; renaming a constant breaks previously stored values.
 */
public enum CreateType implements Serializable {
    MANUAL,              //手工单
    DETAIL,      //查看详情
    DRAFT,           //草稿单
    ORIGINAL, //原创单
    REFERENCE,              //参照新建
    SMART //智能单
}
