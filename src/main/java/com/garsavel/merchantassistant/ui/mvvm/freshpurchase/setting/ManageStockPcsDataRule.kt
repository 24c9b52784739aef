/*
 * Holds stateless rules for the stock quantity settings screen: which category lists show, which
 * delivery-center branches are usable and which to preselect, how stock text is built, and what
 * input is accepted. Every delivery-center method builds on isAvailableDeliveryCenter, so a branch
 * whose number is blank or contains an underscore is never returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem

internal object ManageStockPcsDataRule {

    /**
     * In search result mode both lists are hidden whatever they hold.
     */
    fun resolveCategoryVisibility(
        isSearchResultMode: Boolean,
        hasPrimaryCategories: Boolean,
        hasSecondaryCategories: Boolean,
    ): ManageStockPcsCategoryVisibility =
        ManageStockPcsCategoryVisibility(
            showPrimaryCategories = !isSearchResultMode && hasPrimaryCategories,
            showSecondaryCategories = !isSearchResultMode && hasSecondaryCategories,
        )

    /**
     * For example " 001 " passes after trimming, while null, "  " and "001_A" fail.
     */
    fun isAvailableDeliveryCenter(branchNo: String?): Boolean {
        val no = branchNo?.trim().orEmpty()
        return no.isNotEmpty() && "_" !in no
    }

    fun filterDeliveryCenters(
        data: List<GetFreashPrBillPsBranchResp>,
    ): List<GetFreashPrBillPsBranchResp> {
        return data.filter { isAvailableDeliveryCenter(it.branchNo) }
    }

    /**
     * Both the wanted number and each entry's number are trimmed before comparing; the first match
     * wins, and null comes back when nothing matches.
     */
    fun findDeliveryCenter(
        data: List<GetFreashPrBillPsBranchResp>,
        branchNo: String?,
    ): GetFreashPrBillPsBranchResp? {
        val no = branchNo?.trim().orEmpty()
        if (!isAvailableDeliveryCenter(no)) return null
        return data.filter { isAvailableDeliveryCenter(it.branchNo) }
            .firstOrNull { it.branchNo?.trim() == no }
    }

    fun canUseLoginBranchDirectly(
        isHeadOrCenterBranch: Boolean,
        isHeadBranch: Boolean,
        branchNo: String?,
    ): Boolean {
        return isHeadOrCenterBranch && !isHeadBranch && isAvailableDeliveryCenter(branchNo)
    }

    /**
     * A usable saved branch wins; otherwise a center is chosen only when exactly one usable center
     * exists, and none or several give null.
     */
    fun resolvePreEntryDeliveryCenter(
        data: List<GetFreashPrBillPsBranchResp>,
        savedBranchNo: String?,
    ): GetFreashPrBillPsBranchResp? {
        val saved = findDeliveryCenter(data, savedBranchNo)
        return saved ?: filterDeliveryCenters(data).singleOrNull()
    }

    /**
     * Unlike the pre-entry rule, this falls back to the login branch rather than to a sole center.
     */
    fun resolveInitialDeliveryCenter(
        data: List<GetFreashPrBillPsBranchResp>,
        savedBranchNo: String?,
        loginBranchNo: String?,
    ): GetFreashPrBillPsBranchResp? {
        val saved = findDeliveryCenter(data, savedBranchNo)
        return saved ?: findDeliveryCenter(data, loginBranchNo)
    }

    fun isSearchResult(keyword: String?): Boolean = !keyword.isNullOrBlank()

    /**
     * For stockNum "3" box and stockQty "12" kg this gives "3box，12kg"; a pair missing either part
     * is dropped, and if both are dropped the result is "".
     */
    fun formatStock(item: ManageStockShoppingItem): String =
        listOfNotNull(
            joinValueUnit(item.stockNum, item.deliveryUnitName),
            joinValueUnit(item.stockQty, item.stockUnitName),
        ).joinToString("，")

    /**
     * Returns null when either part is null or blank after trimming, so a number never appears
     * without its unit.
     */
    private fun joinValueUnit(
        value: String?,
        unit: String?,
    ): String? {
        val valueText = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val unitText = unit?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return valueText + unitText
    }

    /**
     * The whole string must be 1 to 6 digits: "007" and "123456" pass, while "", "1234567", "-1"
     * and "1.5" fail.
     */
    fun isValidStockPcsInput(value: String): Boolean {
        return value.matches(Regex("\\d{1,$MAX_STOCK_PCS_INPUT_LENGTH}"))
    }

    /**
     * Also sets the regex above, so changing it changes the accepted input length.
     */
    const val MAX_STOCK_PCS_INPUT_LENGTH = 6
}
