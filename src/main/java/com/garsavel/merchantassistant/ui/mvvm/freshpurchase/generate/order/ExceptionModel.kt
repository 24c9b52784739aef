/*
 * Contract for an exception category: its goods list, an optional name and a required introduce
 * text.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean

/**
 * 基础异常定义
 */
interface ExceptionModel {
    val goodsBeanList: List<GoodsBean>
    val name: String?
    val introduce: String
}
