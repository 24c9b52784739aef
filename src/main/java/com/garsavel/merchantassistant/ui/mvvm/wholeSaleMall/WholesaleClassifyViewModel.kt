/*
 * Backs the wholesale mall category screens: categories and their goods, search, shelf status,
 * deletion, promotion marks, ordering, item images, and bulk import of goods into a category.
 * Results reach the screens through the public MutableLiveData fields or through callbacks. Two
 * request styles coexist. Coroutine calls go through launch and handlerResult. RxJava calls are
 * added to composable, call showLoading and dismissLoading themselves, toast the error message on
 * failure, and write with .value, which LiveData allows only on the main thread. Most Rx callers
 * publish only when HttpResultWeixi.isSucceed holds, so a failed response leaves their LiveData
 * untouched.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.httpResult.handlerResult
import com.garsavel.merchantassistant.net.request.BatchUpdateItemInfosReq
import com.garsavel.merchantassistant.net.request.DelCategoryItemsReq
import com.garsavel.merchantassistant.net.request.ItemInfos
import com.garsavel.merchantassistant.net.response.OtherPackageRespItem
import com.garsavel.merchantassistant.net.response.UpdateItemRankingResp
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.net.response.WholesaleGoodsRes
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.ItemRankings
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.request.WholesaleGoodsAddItem
import com.garsavel.merchantassistant.net.request.WholesaleGoodsAddReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingRepository
import java.io.File

/**
 * 批发商城商品-分类界面的数据：分类、分类商品、搜索、上下架、删除、促销标记与排序。
 */
class WholesaleClassifyViewModel : BaseVModel() {
    /**
     * Page size sent with every getGoodsList request.
     */
    val pageSize = 20
    val categoryData = MutableLiveData<List<WholesaleClassifyRes>>()
    /**
     * Holds the whole wrapped response rather than just its data. Only successful responses are
     * stored.
     */
    val goodsResult = MutableLiveData<HttpResultWeixi<WholesaleGoodsRes, String?>>()
    val searchGoodsData = MutableLiveData<List<WholesaleGoods>>()
    /**
     * Set to true after a batch shelf change succeeds and never set to false here.
     */
    val statusData = MutableLiveData<Boolean>()
    /**
     * True only when the response succeeded and its data is exactly true. A failed response
     * publishes false, while a network error publishes nothing.
     */
    val goodsDeleteData = MutableLiveData<Boolean>()
    /** 上架时被拦下的烟类商品名称 */
    val filterCigarettes = MutableLiveData<List<String>>()
    /** 促销标记改成功后的类型（hot / new） */
    val itemPromotionState = MutableLiveData<String>()

    /**
     * Loads the categories for the current customer and shop. Passing showLoading as false lets a
     * background refresh skip the indicator.
     */
    fun getCategory(showLoading: Boolean = true) {
        launch(showLoading) {
            categoryData.postValue(
                WholesaleService.service.getCategory(WholesaleService.getCategory, AppHelper.getCustId(), AppHelper.getShopCode())
                    .handlerResult()
            )
        }
    }

    /** categoryId 为空时按促销类型 type 取商品 */
    fun getGoodsList(categoryId: String?, page: Int, type: String? = null) {
        showLoading()
        composable.add(
            WholesaleService.service.getItemList(
                custId = AppHelper.getCustId(), branchNo = AppHelper.getShopCode(), categoryId = categoryId.orEmpty(),
                size = pageSize, page = page, type = type.orEmpty(), version = null
            ).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // A response that did not succeed only dismisses the loading indicator.
                    // goodsResult keeps its previous value and no toast is shown.
                    if (HttpResultWeixi.isSucceed(it)) goodsResult.value = it
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    /** 上次搜索的关键字，批量删除后按它重搜 */
    private var lastSearchKey = ""

    /**
     * Calling with no key repeats the last search. The key is stored before the request, so a
     * later default call uses it even if this request fails.
     */
    fun searchGoodsList(searchKey: String = lastSearchKey, showLoading: Boolean = true) {
        lastSearchKey = searchKey
        if (showLoading) showLoading()
        composable.add(
            WholesaleService.service.searchItemList(
                WholesaleService.searchItemList, AppHelper.getCustId(), AppHelper.getShopCode(), searchKey
            ).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // A null data list is published as empty, so observers clear their results
                    // instead of keeping old ones.
                    if (HttpResultWeixi.isSucceed(it)) searchGoodsData.value = it.data.orEmpty()
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun delCategoryGood(id: String) {
        showLoading()
        composable.add(
            WholesaleService.service.DelCategoryItem(custId = AppHelper.getCustId(), id = id)
                .compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // Same rule as goodsResult's success check, but false is published too, so the
                    // screen always learns the outcome of a completed response.
                    goodsDeleteData.value = HttpResultWeixi.isSucceed(it) && it.data == true
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    /**
     * 批量上下架；上架时烟类商品不能上网销售，先剔除并经 filterCigarettes 告知。
     */
    fun batchUpdateItemInfos(goods: List<WholesaleGoods>, status: String, onSuccess: () -> Unit = {}) {
        // list starts as all goods and is narrowed only when shelving on. Taking goods off the
        // shelf sends every item, cigarettes included.
        var list = goods
        if (status == WholesaleClassifyActivity.Companion.BatchType.onShelf.type) {
            // Names are checked rather than ids, so every item sharing a filtered name is dropped
            // below.
            val names = DetailBeanHelper.filterCigarettes(goods.map { it.ItemName })
            if (names.isNotEmpty()) {
                filterCigarettes.postValue(names)
                list = goods.filter { it.ItemName !in names }
                // When every item was filtered out, nothing is sent and statusData and onSuccess
                // are skipped. The user only gets the filterCigarettes notice.
                if (list.isEmpty()) return
            }
        }
        launch {
            WholesaleService.service.batchUpdateItemInfos(
                req = BatchUpdateItemInfosReq(status = status, itemInfos = list.map {
                    // A null itemSubInfosItem is sent empty.
                    ItemInfos(it.youPiItemId, it.ItemId, it.categoryId, it.ItemName, it.ItemSubno, it.itemSubInfosItem.orEmpty())
                })
            ).handlerResult()
            // Both the post and onSuccess come after handlerResult, so anything it throws skips
            // them.
            statusData.postValue(true)
            onSuccess()
        }
    }

    /** 批量删除分类下的商品 */
    fun delCategoryGoods(ids: List<String>, onSuccess: () -> Unit) {
        launch {
            // onSuccess runs only if handlerResult did not throw. No LiveData field is touched
            // here.
            WholesaleService.service.DelCategoryItems(reqBody = DelCategoryItemsReq(itemIds = ids)).handlerResult()
            onSuccess()
        }
    }

    fun setItemPromotion(id: String, type: String, status: String) {
        launch {
            WholesaleService.service.setItemPromotion(custId = AppHelper.getCustId(), itemId = id, type = type, status = status)
                .handlerResult()
            // Posts the promotion type just applied, not the status, so observers learn which mark
            // changed.
            itemPromotionState.postValue(type)
        }
    }

    fun topItemRanking(item: WholesaleGoods, onSuccess: () -> Unit) {
        launch {
            WholesaleService.service.topItemRanking(
                custId = AppHelper.getCustId(), branchNo = AppHelper.getShopCode(), itemId = item.ItemId, categoryId = item.categoryId
            ).handlerResult()
            // The callback follows handlerResult, so a failed pin does not call it.
            onSuccess()
        }
    }

    /** 把 current 排到 target 的位置 */
    fun updateItemRanking(current: WholesaleGoods, target: WholesaleGoods, onSuccess: (UpdateItemRankingResp) -> Unit) {
        // The handled result goes straight to the callback, and no LiveData field is touched.
        launch {
            onSuccess(
                WholesaleService.service.updateItemRanking(
                    custId = AppHelper.getCustId(), branchNo = AppHelper.getShopCode(), itemId = current.ItemId,
                    categoryId = current.categoryId, toItemId = target.ItemId, ToCategoryId = target.categoryId
                ).handlerResult()
            )
        }
    }

    fun getOtherPackage(itemId: String, onResult: (MutableList<OtherPackageRespItem>) -> Unit) {
        launch {
            // A null package list becomes an empty mutable list that the caller can edit.
            onResult(
                WholesaleService.service.searchItemPackage(
                    WholesaleService.searchItemOtherPackageList, AppHelper.getCustId(), AppHelper.getShopCode(), itemId
                ).handlerResult().orEmpty().toMutableList()
            )
        }
    }

    // 商品详情：图片与上架信息
    val uploadImgData = MutableLiveData<String>()
    /**
     * Only ever set to true, after a successful image save.
     */
    val saveImgData = MutableLiveData<Boolean>()
    /** 查看大图后要重新上传的图片路径 */
    val bigPicData = MutableLiveData<String>()

    // 批量导入商品
    private val goodsIdData = MutableLiveData<List<String>>()
    private val shopCartData = MutableLiveData<List<DetailBean>>()
    private val insertGoodsData = MutableLiveData<Boolean>()
    private val rankingsData = MutableLiveData<List<WholesaleGoodsAddItem>>()

    /** 店铺里已有的商品 id */
    fun getGoodsIdData() = goodsIdData
    fun getShopCartData() = shopCartData
    fun getInsertGoodsData() = insertGoodsData
    /** 最近一次导入的商品及其排序位置 */
    fun getRankingsData() = rankingsData

    fun uploadImage(file: File) {
        launch {
            // Posts whatever the repository upload returns. The repository is built on the base
            // model's api.
            uploadImgData.postValue(YPSettingRepository(api).upLoadImageCoroutine(file))
        }
    }

    fun insertOrUpdateItemImgs(itemNo: String, mainImg: String?, otherImgs: String?) {
        showLoading()
        composable.add(
            WholesaleService.service.insertOrUpdateItemImgs(
                WholesaleService.insertOrUpdateItemImgs, AppHelper.getCustId(), itemNo, mainImg.orEmpty(), otherImgs.orEmpty()
            ).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // A failed save only dismisses loading, and saveImgData stays as it was.
                    if (HttpResultWeixi.isSucceed(it)) saveImgData.value = true
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun updateCategoryItemInfo(id: String, minOrdQua: String, memo: String, productDate: String, productLabel: String, onSuccess: () -> Unit) {
        showLoading()
        composable.add(
            WholesaleService.service.UpdateCategoryItemInfo(
                custId = AppHelper.getCustId(), id = id, minOrdQua = minOrdQua, memo = memo, ProductDate = productDate, ProductLabel = productLabel
            ).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    if (HttpResultWeixi.isSucceed(it)) onSuccess()
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun getAllGoodsId() {
        showLoading()
        composable.add(
            WholesaleService.service.getAllGoodsIds(WholesaleService.getCustAllItemNos, AppHelper.getCustId(), AppHelper.getShopCode())
                .compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // Replaces goodsIdData with the full id list. Null data becomes empty.
                    if (HttpResultWeixi.isSucceed(it)) goodsIdData.value = it.data.orEmpty()
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun getShopCart(shopCartReq: ShopCartReq) {
        showLoading()
        composable.add(
            WholesaleService.service.getShopCart(NetUrl.finalNetUrl() + "merchantassistant/GetShoppingCartList", shopCartReq)
                .compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // Unlike the other Rx calls here, this one unwraps with handlerResultValue
                    // instead of checking isSucceed. A null value is stored as an empty list.
                    shopCartData.value = it.handlerResultValue().orEmpty()
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    /**
     * 新商品按名称插在当前分类商品中的位置：第一个名称排在它后面的商品处，取那个商品的排序号；
     * 都排在前面时放到末尾，排序号接在最后一个之后。返回 (位置, 排序号)。
     */
    fun getInsertIndexForNewItem(goods: List<WholesaleGoods>, itemName: String?): Pair<Int, Int> {
        // Names are compared with String >, which orders by character code. Example with goods
        // Apple(rank 1), Cherry(2), Melon(3): inserting Banana finds Cherry at index 1 and gives
        // (1, 2). Inserting Pear finds no larger name and gives (3, 4). An empty list gives (0,
        // 1).
        val index = goods.indexOfFirst { it.ItemName > itemName.orEmpty() }
        return if (index >= 0) Pair(index, goods[index].Ranking) else Pair(goods.size, (goods.lastOrNull()?.Ranking ?: 0) + 1)
    }

    /** 先给每个商品带上其他包装，再加入分类 */
    fun getInsertGoodsOtherPackage(categoryId: String, goods: List<WholesaleGoodsAddItem>) {
        launch {
            // Packages are fetched one after another, one request per item, before anything is
            // inserted. If one lookup throws, the launch block ends and the insert is never sent.
            goods.forEach { item ->
                item.subList = WholesaleService.service.searchItemPackage(
                    WholesaleService.searchItemOtherPackageList, AppHelper.getCustId(), AppHelper.getShopCode(), item.itemNo.orEmpty()
                ).handlerResult().orEmpty().filter { it.itemSubNo != item.itemSubNo }.map {
                    WholesaleGoodsAddItem(it.itemNo, it.ItemName, it.itemSubNo, it.UnitNo, it.status, UnitFlag = "0")
                }
            }
            // Each item's current Ranking is sent next to its item number in a separate rankings
            // list.
            val req = WholesaleGoodsAddReq(
                AppHelper.getCustId(), AppHelper.getShopCode(), categoryId, goods,
                goods.map { ItemRankings(it.itemNo, it.Ranking) }
            )
            // An Rx call started from inside the coroutine. Its subscription goes into composable,
            // and unlike the other Rx calls it neither shows nor dismisses loading.
            composable.add(
                WholesaleService.service.insertCategoryItemsSup(WholesaleService.insertCategoryItems, req)
                    .compose(RxNetUtils.rxSchedulerHelper())
                    .subscribe({
                        // rankingsData is set even when the insert did not succeed.
                        // insertGoodsData carries the actual outcome.
                        rankingsData.value = goods
                        insertGoodsData.value = HttpResultWeixi.isSucceed(it) && it.data == true
                    }, { showToast(it.message.orEmpty()) })
            )
        }
    }

    // 分类编辑
    /** 新增分类后服务端给的分类 id */
    val insertData = MutableLiveData<String>()
    val updateData = MutableLiveData<Boolean>()
    val deleteData = MutableLiveData<Boolean>()
    val updateSortData = MutableLiveData<Boolean>()

    /** pid 为 "0" 时是一级分类 */
    fun insertCategory(name: String, pid: String) {
        // Insert passes an empty id, and the new category id from the response goes to insertData.
        saveCategory(name, pid, "") { insertData.value = it }
    }

    fun updateCategory(name: String, pid: String, id: String) {
        // Update ignores the returned string and only signals true.
        saveCategory(name, pid, id) { updateData.value = true }
    }

    /**
     * Shared by insert and update. The same endpoint gets customer, shop, name, parent id and id,
     * and the two callers differ only in the id they pass and what they publish.
     */
    private fun saveCategory(name: String, pid: String, id: String, onSuccess: (String) -> Unit) {
        showLoading()
        composable.add(
            WholesaleService.service.insertCategory(WholesaleService.insertCategory, AppHelper.getCustId(), AppHelper.getShopCode(), name, pid, id)
                .compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // A null data string is passed on as empty.
                    if (HttpResultWeixi.isSucceed(it)) onSuccess(it.data.orEmpty())
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun delCategory(id: String) {
        showLoading()
        composable.add(
            WholesaleService.service.delCategory(WholesaleService.delCategory, AppHelper.getCustId(), id)
                .compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    // Same rule as goodsDeleteData: false on a failed response, nothing on a
                    // network error.
                    deleteData.value = HttpResultWeixi.isSucceed(it) && it.data == true
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    fun updateYouPiItemCategorySort(pid: String, id: String, sort: Int) {
        showLoading()
        composable.add(
            WholesaleService.service.updateYouPiItemCategorySort(
                WholesaleService.updateYouPiItemCategorySort, AppHelper.getCustId(), AppHelper.getShopCode(), pid, id, sort
            ).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe({
                    dismissLoading()
                    if (HttpResultWeixi.isSucceed(it)) updateSortData.value = true
                }, { dismissLoading(); showToast(it.message.orEmpty()) })
        )
    }

    companion object {
        /** 图片服务器地址，接口只返回相对路径且未给出 imgDomainName 时使用 */
        const val IMAGE_DOMAIN = "https://img.example/"

        /** 相对路径补成完整地址；thumb 时取 OSS 缩略图 */
        @JvmStatic
        @JvmOverloads
        fun getImageUrl(path: String?, thumb: Boolean, domain: String? = null): String {
            // Null or blank paths give an empty string instead of an address.
            if (path.isNullOrBlank()) return ""
            // A path starting with http is kept as it is. Otherwise trailing slashes leave the
            // domain (domain, or IMAGE_DOMAIN when it is blank) and leading slashes leave the
            // path, so domain "d/" and path "/p.png" join as "d/p.png".
            val url = if (path.startsWith("http")) path else (if (domain.isNullOrBlank()) IMAGE_DOMAIN else domain).trimEnd('/') + "/" + path.trimStart('/')
            // Thumbnails append an OSS image-processing query that resizes to a width of 300.
            return if (thumb) "$url?x-oss-process=image/resize,w_300" else url
        }
    }
}
