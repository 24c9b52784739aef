/*
 * Sends promotion-sheet requests to the server and routes each reply into a LiveData field that
 * screens observe. Most methods pass a repository call and its target LiveData to BaseVModel's
 * launch; insert and approve also pass their own error LiveData. Sheet-type replies go into a
 * private LiveData, and tempLiveData regroups them into headed sections, but only while something
 * observes tempLiveData. convertList turns a column-detail reply into one bean per column title,
 * and savePromotionEnd calls the service directly and emits the new sheet number through state.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.PromotionType
import com.garsavel.merchantassistant.bean.PromotionTypeSection
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.InsertPromotionEndRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.response.SheetTypeResponse
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnTitle
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import util.JsonUtil
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 促销单viewmodel
 */
class PromotionViewModel : BaseVModel() {
    private val repository = PromotionRepository()

    val promotionData = MutableLiveData<BaseData1<PromotionListResponse>>() //促销单列表
    val promotionPriceTypeData = MutableLiveData<Any?>() //促销单价格类型
    val promotionDetailData = MutableLiveData<Any>() //促销单详情
    val cashierColumnData = MutableLiveData<Any>() //促销单收银台

    /**
     * Raw sheet-type reply; only getPromotionSheetType fills it and only tempLiveData reads it, so
     * sheetTypeData stays empty until tempLiveData has an observer.
     */
    private val sheetTypeRes = MutableLiveData<SheetTypeResponse>() //返回的数据
    val sheetTypeData = MutableLiveData<Any>() //促销单类型

    var shopCartData = MutableLiveData<Any?>() //获取购物车信息
    var insertData = MutableLiveData<Any?>() //促销单插入
    var approveData = MutableLiveData<BaseData1<ApprovePromotionResponse>>() //促销单审核
    var insertErrorData = MutableLiveData<Any>() //促销单插入异常
    var approveErrorData = MutableLiveData<Any>() //促销单审核异常
    var deleteData = MutableLiveData<Any>() //促销单删除

    /**
     * With no replay buffer, a value emitted while nothing collects the flow is not kept for later
     * observers of state.
     */
    private val _state = MutableSharedFlow<PromotionEndState>()
    val state = _state.asLiveData()

    // 列信息map先转成json再解析成实体
    private fun Map<String, String>.fromJson(): PromotionColumnInfo =
        JsonUtil.fromJson(PromotionColumnInfo::class.java, JsonUtil.toJson(this))

    /**
     * Filled and returned by convertList, replaced with a new list at the start of each call.
     */
    private var mPromoteTitleList = mutableListOf<PromotionDetailBean>()


    /**
     * 获取促销单列表
     */
    fun getPromotionList(request: PromotionListRequest) {
        launch(
            repository.getPromotionList(CommonRequest("ma_pr_get_promotion_list", request)),
            promotionData
        )
    }


    /**
     *获取促销单价格类型
     */
    fun getPromotionPriceType(mallPromotion: Boolean) {
        // mallPromotion picks the wholesale variant of the method name; both variants send an
        // empty Any as the body.
        launch(
            repository.getPromotionPriceType(
                CommonRequest(
                    if (mallPromotion) "ma_pr_get_promotion_price_type_WholeSale" else "ma_pr_get_promotion_price_type",
                    Any()
                )
            ),
            promotionPriceTypeData
        )
    }


    /**
     * 获取促销单详情
     */
    fun getPromotionDetail(
        type: String,
        dimension: String?,
        sheetNo: String?,
        columnArea: String?,
        buttonArea: String? = null
    ) {
        // Shares its method name with getPromotionColumn but sends the full request, including
        // column area, and delivers to promotionDetailData.
        launch(
            repository.getPromotionDetail(
                CommonRequest(
                    "ma_pr_get_promotion_column",
                    PromotionColumnRequest(type, dimension, sheetNo, columnArea, buttonArea)
                )
            ),
            promotionDetailData,
        )
    }

    /**
     * 获取促销单收银台
     */
    fun getPromotionColumn(type: String, sheetNo: String?, buttonArea: String? = null) {
        // Dimension is "1" only under the YunFan ERP type and null otherwise; no column area is
        // sent.
        launch(
            repository.getPromotionColumn(
                CommonRequest(
                    "ma_pr_get_promotion_column",
                    PromotionColumnRequest(
                        type,
                        if (ErpVersionType.isYunFan()) "1" else null,
                        sheetNo,
                        ButtonArea = buttonArea
                    )
                )
            ),
            cashierColumnData
        )
    }

    /**
     * 获取购物车信息
     */
    fun getShopCart(shopCartReq: PromotionShopCartReq) {
        launch(
            repository.getShopCart(CommonRequest("ma_pr_get_ShoppingCar_promotion", shopCartReq)),
            shopCartData
        )
    }

    /**
     * 新增促销单
     */
    fun insertPromotion(map: HashMap<String, String>) {
        // The map goes out as the request body as given, and failures are delivered to
        // insertErrorData instead of the default error path.
        launch(
            repository.insertPromotion(
                CommonRequest(
                    "ma_pr_insert_promotion",
                    map
                )
            ),
            insertData,
            errorLiveData = insertErrorData
        )
    }

    /**
     * 审核促销单
     */
    fun approvePromotion(type: String, sheetNo: String) {
        // Failures are delivered to approveErrorData, so screens can tell approval errors apart
        // from insert errors.
        launch(
            repository.approvePromotion(
                CommonRequest(
                    "ma_pr_approve_promotion",
                    ApprovePromotionRequest(PromotionType = type, SheetNo = sheetNo)
                )
            ),
            approveData,
            errorLiveData = approveErrorData
        )
    }

    /**
     * 删除促销单
     */
    fun deletePromotion(type: String, sheetNo: String) {
        // Delete reuses the approve request body, carrying only the promotion type and sheet
        // number.
        launch(
            repository.deletePromotion(
                CommonRequest(
                    "ma_pr_delete_promotion",
                    ApprovePromotionRequest(PromotionType = type, SheetNo = sheetNo)
                )
            ),
            deleteData
        )
    }

    /**
     * 获取促销单类型
     */
    fun getPromotionSheetType() {
        // The cast lets the typed sheet-type LiveData be passed as the untyped target;
        // tempLiveData later reads it as SheetTypeResponse.
        launch(
            repository.getPromotionSheetType(
                CommonRequest(
                    "ma_pr_get_promotion_sheettype",
                    PromotionSheetTypeRequest()
                )
            ),
            sheetTypeRes as MutableLiveData<Any>
        )
    }

    //把sheetTypeRes LiveData<T> 转换成 LiveData<V> tempLiveData
    val tempLiveData: LiveData<Unit> = sheetTypeRes.map { response ->
        val piecesList = mutableListOf<PromotionTypeSection>()
        // Each DATA_1 sheet type yields a header section followed by the DATA_2 types with the
        // same SheetType, in DATA_2 order. For DATA_1 [A, B] and DATA_2 [x(A), y(B), z(A)], the
        // list is A, x, z, B, y. DATA_2 entries whose SheetType matches no DATA_1 entry are
        // dropped.
        response.DATA_1.forEach { dataT ->
            val sheetType = dataT.SheetType
            piecesList.add(PromotionTypeSection(true, dataT.SheetTypeName))
            response.DATA_2.forEach { dataP ->
                if (sheetType == dataP.SheetType) {
                    piecesList.add(
                        PromotionTypeSection(
                            PromotionType(
                                dataP.PromotionType,
                                dataP.PromotionName,
                                dataP.PromotionDesc,
                                dataP.SheetType
                            )
                        )
                    )
                }
            }
        }
        // The list is published as a side effect, and the mapped value itself is Unit.
        sheetTypeData.value = piecesList
    }

    /**
     * 是否有新增权限
     */
    fun isInsertGrant(): Boolean {
        // All four grant checks ask about the same promotion order kind and differ only in the
        // action checked.
        return GrantUtils.getInstance().checkOrderAdd(OrderKind.CU_XIAO_DAN.orderName)
    }

    /**
     * 是否有删除权限
     */
    fun isDeleteGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderDelete(OrderKind.CU_XIAO_DAN.orderName)
    }

    /**
     * 是否有审核权限
     */
    fun isAuditGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderAudit(OrderKind.CU_XIAO_DAN.orderName)
    }

    /**
     * 是否有保存权限
     */
    fun isUpdateGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderSave(OrderKind.CU_XIAO_DAN.orderName)
    }

    /**
     * 根据列信息类型转换成列信息标题实体类
     */
    fun convertList(res: PromotionDetailResponse): List<PromotionDetailBean> {
        val titleList = res.DATA_1
        mPromoteTitleList = mutableListOf()
        var infoSize = 0
        // Titles with DataTitel "1" set how many of the leading non-null lists count as item
        // lists.
        titleList.forEach {
            if (it.DataTitel == "1") {
                infoSize++
            }
        }
        val infoGoodInfo = res.DATA_3?.toMutableList()
        val infoCustomerInfo = res.DATA_4?.toMutableList()
        val infoSummaryInfo = res.DATA_5?.toMutableList()
        val infoNotesInfo = res.DATA_6?.toMutableList()
        val infoDateInfo = res.DATA_7?.toMutableList()
        val infoBillingInfo = res.DATA_8?.toMutableList()
        val infoRemarkInfo = res.DATA_9?.toMutableList()
        // The order here fixes which list lands at each index once nulls are removed.
        val infoList: MutableList<MutableList<Map<String, String>>?> = mutableListOf(
            infoGoodInfo,
            infoCustomerInfo,
            infoSummaryInfo,
            infoNotesInfo,
            infoDateInfo,
            infoBillingInfo,
            infoRemarkInfo
        )
        // Dropping null lists shifts the indices. If DATA_3 to DATA_9 are all present and infoSize
        // is 2, DATA_3 and DATA_4 are item lists and DATA_5 to DATA_9 are goods lists; if DATA_3
        // is null, DATA_4 and DATA_5 become the item lists. infoSize must not exceed the number of
        // non-null lists, or list[i] throws.
        val list = infoList.filterNotNull()
        titleList.forEach { title ->
            val entity = title.createPromotionDetailBean()
            // Only the item lists are matched in this loop; goods and columns are read once per
            // title after it, also when infoSize is 0.
            for (i in 0 until infoSize) {
                // An item list is matched by its first row's ColumnArea, and a later match
                // overwrites an earlier one. An empty list matches only a title whose ColumnArea
                // is null.
                if (list[i].firstOrNull()?.get("ColumnArea").equals(title.ColumnArea)) {
                    entity.ItemDataList = list[i]
                }
            }
                // Goods rows for this title are collected from every goods list by ColumnArea and
                // converted to PromotionColumnInfo. GoodsInfo is assigned only inside the loop, so
                // it is left as created when there are no goods lists.
                val goodsList = mutableListOf<PromotionColumnInfo>()
                for (j in infoSize until list.size) {
                    val goodList = list[j].filter {
                        it["ColumnArea"] == title.ColumnArea
                    }.map {
                        it.fromJson()
                    }
                    goodsList.addAll(goodList)
                    entity.GoodsInfo = goodsList
                }
                // Column definitions come from DATA_2 for every title, whether or not it has item
                // data.
                val columnInfo = res.DATA_2.filter { title.ColumnArea == it.ColumnArea }
                entity.ColumnInfo = columnInfo
            // Entities are appended to the member list, which holds only this call's entities.
            mPromoteTitleList.add(entity)
        }
        return mPromoteTitleList
    }

    /**
     * Saves an end order for the sheet originalNo with AutoApprove "1", calling PromotionService
     * directly rather than through the repository.
     */
    fun savePromotionEnd(originalNo: String) {
        val request = CommonRequest(
            "ma_pr_insert_promotionSq",
            InsertPromotionEndRequest(
                PromotionType = if (TextUtils.isEmpty("")) null else "",
                ProSheetNo = originalNo,
                AutoApprove = "1",
                SheetNo = ""
            )
        )
        launch {
            val resp = PromotionService
                .create()
                .savePromotionEndOrder(request.realUrl(), request)
            // Throwing here stops the block before anything is emitted on state.
            if (!ApiResultUtils.isSucceeded(resp)) {
                throw CodeException(resp)
            }

            // The single data entry is read as SheetNoInfo, and the !! throws NullPointerException
            // when that entry or its SheetNo is null. The second SaveOrder argument is always null
            // here.
            _state.emit(PromotionEndState.SaveOrder((resp.data.single as SheetNoInfo?)?.SheetNo!!, null))
        }
    }

}

/**
 * Copies the title's fields one to one into a detail bean, turning a null SelectItem into an empty
 * string; convertList calls it once per title.
 */
fun PromotionColumnTitle.createPromotionDetailBean() = PromotionDetailBean(
    ColumnArea = ColumnArea,
    ColumnAreaName = ColumnAreaName,
    SelectItem = SelectItem ?: "",
    ShowAdd = ShowAdd,
    ShowQuery = ShowQuery,
    ShowScan = ShowScan,
    ShowDetail = ShowDetail,
    ShowPrice = ShowPrice,
    ShowDiscount = ShowDiscount,
    ShowAmount = ShowAmount,
    ShowChoose = ShowChoose,
    DataTitel = DataTitel,
    ManyCounts = ManyCounts,
    ButtonsDesc = ButtonsDesc,
    Required = Required,
    CheckData = CheckData,
    PrintFlag = PrintFlag,
    CheckItem = CheckItem,
    ItemFlag = ItemFlag,
    ItemFilter = ItemFilter,
    ButtonArea = ButtonArea,
    UseFlag = UseFlag,
    ShowLevel = ShowLevel
)
