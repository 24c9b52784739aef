/*
 * Brand record whose JSON keys are mapped by Gson's SerializedName annotations to PascalCase
 * names.
 */
package com.garsavel.merchantassistant.bean

import io.reactivex.exceptions.UserSession

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemBrandBean(
    @SerializedName("ItemBrand") var itemBrand: String = "",
    @SerializedName("ItemBrandName") var itemBrandName: String = "",
    @SerializedName("ItemAddType") var itemAddType: String = "",
) : Serializable {

    /**
     * These private copies are taken once, at construction, so later writes to the var properties
     * do not change them.
     */
    private val BrandNo = itemBrand
    private val BrandName = itemBrandName
    private val OperId = UserSession.getOperId()
    private val AddType = itemAddType

    companion object {
        /**
         * Fixes the serialized form's version id.
         */
        private const val serialVersionUID = 22L

    }
}
