/*
 * SKU status kinds, each tied to an integer code.
 */
package cn.calmebex.yoyocore.enums

enum class SkuStatusTypeEnum(val code:Int){
    //deleted
    DELETE(2),
    UPDATE(0)
}
