package com.garsavel.merchantassistant.ui.mvvm.entity

import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.ui.mvvm.marketing.GoodsSelectItem
import app.util.CommonUtils

data class  PromotionColumnInfo(
    val ColumnArea:String,//栏位区域
    val ColumnAreaName:String?,//栏位名称
    val RowId:String,//行ID
    val ColumnId:String,//栏位ID
    var ColumnNo:String,//栏位编号
    var ColumnNoDesc:String,//栏位名称
    var DisableColumn:String?="0",//是否禁用栏位
    var ColumnType:String,//栏位输入类型
    var InitValue:String,//栏位初始值
    val OtherDesc:String,//其他属性
    var Required:String,//是否必填
    val ParentColumnNo:String?,//父栏位
    var ParentColumnValue:String?,//父栏位值
    val ValueExpression:String,//栏位类型
    val ShowValue:String?,//展示值
    var FormatValue:String?,
    var InputLength:String?,//输入长度
    var AllowZero:String?="0",//是否允许为0
    val GroupId:String,//群组ID
    val SaveColumn:String,//保存栏位
    val UseFlag:String,//是否启用
    var subColumn: List<PromotionColumnInfo>?
) {

    // Falls back to the initial value while nothing has been saved yet
    var saveValue:String?=null
        get()  {
            // Empty counts as unset too. The fallback is stored in the field, so a later change to
            // InitValue is not seen until saveValue is cleared again.
            if (field.isNullOrEmpty()){
                field=InitValue
            }
            return field}
    private var saveList :ArrayList<GoodsSelectItem>?=null

    // Builds the goods list from the saved "id/..." entries, keeping only known items
    fun getSaveList():ArrayList<GoodsSelectItem>{
        saveList?.let { return it }
        val list=ArrayList<GoodsSelectItem>()
        // A failure during parsing or lookup is only logged, and the items found before it are
        // still returned.
        try {
            if (CommonUtils.isNotBlank(saveValue)) {
                // Entries are comma-separated and only the text before the first "/" is used as
                // the item id: "A1/Cola,B2/Tea" gives A1 and B2.
                for (s in saveValue!!.split(",")) {
                    var infos = s.split("/")
                    var item: Item? = ItemHelper.getItem(infos[0])
                    if (item != null) {
                        list.add(GoodsSelectItem(infos[0], item.itemClsId))
                    }

                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return list
    }

    fun setSaveList( saveList: ArrayList<GoodsSelectItem>?) {
        this.saveList = saveList
    }

    var saveName:String?=null
}
