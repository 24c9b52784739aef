/*
 * Turns a flat category record into a collapsed tree node with no children yet.
 */
@file:JvmName("FreshPurchaseClsItemKt")

package com.garsavel.merchantassistant.net.response

/**
 *
 * 数据转换 树形结构
 */

            fun FreshPurchaseClsItem.convert(): FreshPurchaseClsConvertItem {
              // A null parent number becomes an empty string.
              return   FreshPurchaseClsConvertItem(ItemClsNo,
                        ItemClsName,ItemClsParentNo?:"",expanded = false,GatherType,Memo, mutableListOf()
                        )
            }
