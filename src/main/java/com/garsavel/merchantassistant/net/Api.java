/*
 * Wraps the app's backend calls behind RxJava Observables, so screens never build URLs or request
 * bodies themselves. Each public method fills a request bean, often adding the operator id from
 * UserSession.getOperId() or the shop code from AppHelper.getShopCode(). It then picks an endpoint
 * in one of three ways: a path appended to NetUrl.finalNetUrl(), an action name wrapped in
 * CommonRequest and sent to its realUrl(), or a fixed host. Finally it calls the matching Retrofit
 * service and composes an RxNetUtils or YunShangApiHttpResultKt transformer. Judging by the return
 * types, some transformers keep the type the service emits (ioMain, ioToIo) and others yield just
 * the payload (ioMainMap, ioToIoMap, ioData1ListMap, ioData1SingleMap). Many methods switch
 * endpoint, action name or payload shape on ErpVersionType checks, so the same method can hit
 * different servers depending on the configured ERP.
 */
package com.garsavel.merchantassistant.net;

import android.text.TextUtils;


import app.config.AppSettings;
import app.config.AuthInfo;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import kotlin.Unit;
import app.text.StringUtils;
import logging.AppLog;
import com.blankj.utilcode.util.EncryptUtils;
import app.util.CommonUtils;

import callback.DispatchCallback;

import com.google.gson.Gson;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.bean.AttachmentData;
import com.garsavel.merchantassistant.bean.GetVipCzSuitReqBean;
import com.garsavel.merchantassistant.bean.ItemBrandBean;
import com.garsavel.merchantassistant.bean.ItemClsInfo;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.bean.UploadBean;
import com.garsavel.merchantassistant.bean.VipRechargePackerOrderReqBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchTemplateList;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.CookPrint;
import com.garsavel.merchantassistant.db.bean.CustPrice;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPrice;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemBarcode;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPrice;
import com.garsavel.merchantassistant.db.bean.ItemSmprice;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemTemplateList;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcode;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.RegionInfo;
import com.garsavel.merchantassistant.db.bean.SpecPrice;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.attachment.service.AttachmentServiceFactory;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResultKt;
import com.garsavel.merchantassistant.net.request.AccessTokenReq;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BaseYSRequest;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.request.BranchNoReq;
import com.garsavel.merchantassistant.net.request.BranchPriceRowVersionReq;
import com.garsavel.merchantassistant.net.request.BranchReq;
import com.garsavel.merchantassistant.net.request.BranchRowVersionReq;
import com.garsavel.merchantassistant.net.request.CheckAppVersionReq;
import com.garsavel.merchantassistant.net.request.ClientReq;
import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq;
import com.garsavel.merchantassistant.net.request.CloudPrinterDelReq;
import com.garsavel.merchantassistant.net.request.CloudPrinterListReq;
import com.garsavel.merchantassistant.net.request.CustIdReq;
import com.garsavel.merchantassistant.net.request.DataProtectionReqBean;
import com.garsavel.merchantassistant.net.request.DelFreashPrBillPurchaseBillRequest;
import com.garsavel.merchantassistant.net.request.DeleteAttachmentReq;
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest;
import com.garsavel.merchantassistant.net.request.DeleteItemClsReq;
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq;
import com.garsavel.merchantassistant.net.request.DeleteOperRoleRequest;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.DeliverySpecPriceReq;
import com.garsavel.merchantassistant.net.request.ForceUserOfflineReq;
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq;
import com.garsavel.merchantassistant.net.request.GetAttachmentDetailReq;
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq;
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest;
import com.garsavel.merchantassistant.net.request.GetBranchAreaListRequest;
import com.garsavel.merchantassistant.net.request.GetCookPrintRequest;
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq;
import com.garsavel.merchantassistant.net.request.GetCounterGrantReq;
import com.garsavel.merchantassistant.net.request.GetCounterItemListReq;
import com.garsavel.merchantassistant.net.request.GetCounterListReq;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReq;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReqBatch;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReqCommon;
import com.garsavel.merchantassistant.net.request.GetDownStampNewReq;
import com.garsavel.merchantassistant.net.request.GetDptListRequest;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillBranchReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillItemCheckRequest;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPiDetailReqNew;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReqCommon;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveDetailRequest;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveStatusRequest;
import com.garsavel.merchantassistant.net.request.GetFreshPrBillCollectDetailRequest;
import com.garsavel.merchantassistant.net.request.GetFreshPrBillPurchaseBillClsRequest;
import com.garsavel.merchantassistant.net.request.GetItemDeliveryPriceRequest;
import com.garsavel.merchantassistant.net.request.GetItemDetailPreBeq;
import com.garsavel.merchantassistant.net.request.GetItemDetailReq;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;
import com.garsavel.merchantassistant.net.request.GetItemPrintDataReq;
import com.garsavel.merchantassistant.net.request.GetItemSupListNewReq;
import com.garsavel.merchantassistant.net.request.GetItemUnitListReReq;
import com.garsavel.merchantassistant.net.request.GetLeagueBranchCreditReq;
import com.garsavel.merchantassistant.net.request.GetMoreSupplierItemSubNoListRequest;
import com.garsavel.merchantassistant.net.request.GetMoreSupplierSupListRequest;
import com.garsavel.merchantassistant.net.request.GetOperBatchSumReq;
import com.garsavel.merchantassistant.net.request.GetOperBatchsumCashierListReq;
import com.garsavel.merchantassistant.net.request.GetOperGrantRequest;
import com.garsavel.merchantassistant.net.request.GetOperRoleListRequest;
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse;
import com.garsavel.merchantassistant.net.request.GetOperRoleOperatorRequest;
import com.garsavel.merchantassistant.net.request.GetPayAccountBeq;
import com.garsavel.merchantassistant.net.request.GetPaymentListsPayReq;
import com.garsavel.merchantassistant.net.request.GetPosItemDetailListReq;
import com.garsavel.merchantassistant.net.request.GetPreCheckDetailWhenStockTakingReq;
import com.garsavel.merchantassistant.net.request.GetPreCheckListsWhenStockTakingReq;
import com.garsavel.merchantassistant.net.request.GetPrintSettingReq;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq;
import com.garsavel.merchantassistant.net.request.GetReportItemSaleRequest;
import com.garsavel.merchantassistant.net.request.GetReturnBillDetailReq;
import com.garsavel.merchantassistant.net.request.GetReturnBillReq;
import com.garsavel.merchantassistant.net.request.GetShelfListRequest;
import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.request.GetSupplierListQueryReq;
import com.garsavel.merchantassistant.net.request.GetSystemSettingRequest;
import com.garsavel.merchantassistant.net.request.GetUsableTicketByItemReq;
import com.garsavel.merchantassistant.net.request.GetUserFunctionsRequest;
import com.garsavel.merchantassistant.net.request.GetVipDetailReq;
import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.request.GetVipTypeRequest;
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest;
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse;
import com.garsavel.merchantassistant.net.request.GetZtSystemRetamountRequest;
import com.garsavel.merchantassistant.net.request.GetfreashPrBillAddNewRequestBillRequest;
import com.garsavel.merchantassistant.net.request.GoodsInfoReq;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.net.request.GoodsPriceTypeRequest;
import com.garsavel.merchantassistant.net.request.ICCardInnfoReq;
import com.garsavel.merchantassistant.net.request.InsertBranchAreaRequest;
import com.garsavel.merchantassistant.net.request.InsertCounterInfoReq;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillCollectRequest;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillWaveRequest;
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq;
import com.garsavel.merchantassistant.net.request.InsertOperRoleOperatorRequest;
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq;
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest;
import com.garsavel.merchantassistant.net.request.InsertVipInfoReq;
import com.garsavel.merchantassistant.net.request.InsertYSVipInfoReq;
import com.garsavel.merchantassistant.net.request.ItemBarcodeReq;
import com.garsavel.merchantassistant.net.request.ItemDeliveryClassPriceListReq;
import com.garsavel.merchantassistant.net.request.ItemDeliveryPriceReq;
import com.garsavel.merchantassistant.net.request.ItemNoRowVersionReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.ItemSupReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.request.PdaRestfulConfigReq;
import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.request.PostType;
import com.garsavel.merchantassistant.net.request.ProcurementStorageMasterReq;
import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.request.RechargePackageDetailsReq;
import com.garsavel.merchantassistant.net.request.Refund1Req;
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq;
import com.garsavel.merchantassistant.net.request.RegeditCashReq;
import com.garsavel.merchantassistant.net.request.RequestPriceGetSupListReq;
import com.garsavel.merchantassistant.net.request.RowBaseReq;
import com.garsavel.merchantassistant.net.request.RowVersionReq;
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest;
import com.garsavel.merchantassistant.net.request.SavePreCheckDetailReq;
import com.garsavel.merchantassistant.net.request.SaveUserFunctionsRequest;
import com.garsavel.merchantassistant.net.request.ShareOrderReq;
import com.garsavel.merchantassistant.net.request.SheetNoReq;
import com.garsavel.merchantassistant.net.request.ShopCartReq;
import com.garsavel.merchantassistant.net.request.ShopGuideReq;
import com.garsavel.merchantassistant.net.request.StockQueryReq;
import com.garsavel.merchantassistant.net.request.StockQueryResp;
import com.garsavel.merchantassistant.net.request.SupReq;
import com.garsavel.merchantassistant.net.request.TemplateListReq;
import com.garsavel.merchantassistant.net.request.UnitBranchPriceRowVersionReq;
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillStatusRequest;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest;
import com.garsavel.merchantassistant.net.request.UserOfflineReq;
import com.garsavel.merchantassistant.net.request.VipCardCheckReq;
import com.garsavel.merchantassistant.net.request.VipRechargePackageBean;
import com.garsavel.merchantassistant.net.request.VipRechargePackageListReq;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.net.request.WxVipCodeReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.net.request.YSVipRechargePackageBean;
import com.garsavel.merchantassistant.net.request.ZhongTaiCashierLoginReq;
import com.garsavel.merchantassistant.net.response.AddYSMemberResp;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.garsavel.merchantassistant.net.response.AdjustmentReason;
import com.garsavel.merchantassistant.net.response.AssistantResp;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp;
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp;
import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.response.DeleteCollectResponse;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse;
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse;
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;
import com.garsavel.merchantassistant.net.response.GetBranchSortDetailResponseList;
import com.garsavel.merchantassistant.net.response.GetCounterGrantResp;
import com.garsavel.merchantassistant.net.response.GetCounterItemListResp;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchForYunFanResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchListBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPrDetailResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveDetailResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse;
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponse;
import com.garsavel.merchantassistant.net.response.GetLeagueBranchCreditResp;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierItemSubNoListResponse;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierSupListResponse;
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp;
import com.garsavel.merchantassistant.net.response.GetPayAccountResp;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponse;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.response.GetUsableTicketByItemResp;
import com.garsavel.merchantassistant.net.response.GetUserFunctionsResp;
import com.garsavel.merchantassistant.net.response.GetVipDetailResp;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.GetVipTypeResp;
import com.garsavel.merchantassistant.net.response.GetWarehouseItemUnitPriceListResponse;
import com.garsavel.merchantassistant.net.response.GetYuShangSysSettingResp;
import com.garsavel.merchantassistant.net.response.GetZtSystemRetamountResponse;
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse;
import com.garsavel.merchantassistant.net.response.GoodsInfoBean;
import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse;
import com.garsavel.merchantassistant.net.response.InsertCounterInfoResp;
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillCollectResponse;
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillWaveResponse;
import com.garsavel.merchantassistant.net.response.InsertVipInfoResp;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.LevelBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.garsavel.merchantassistant.net.response.PayOrder1RespBean;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.PromotionResp;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.net.response.RefundRespBean;
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp;
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse;
import com.garsavel.merchantassistant.net.response.RequestPriceGetSupListResponse;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.SelectPrepareInventoryBean;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.response.UpdateWPTOrderStatusResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.response.WxVipCodeResp;
import com.garsavel.merchantassistant.net.service.ApiService;
import com.garsavel.merchantassistant.net.service.AssistantService;
import com.garsavel.merchantassistant.net.service.AssistantServiceKt;
import com.garsavel.merchantassistant.net.service.CloudPrinterService;
import com.garsavel.merchantassistant.net.service.CommonService;
import com.garsavel.merchantassistant.net.service.DataProtectionService;
import com.garsavel.merchantassistant.net.service.DataSyncService;
import com.garsavel.merchantassistant.net.service.DeliveryBusinessService;
import com.garsavel.merchantassistant.net.service.DiscountCodeService;
import com.garsavel.merchantassistant.net.service.FreshPurchaseService;
import com.garsavel.merchantassistant.net.service.GoodsFileService;
import com.garsavel.merchantassistant.net.service.GrantReportService;
import com.garsavel.merchantassistant.net.service.InfoQueryService;
import com.garsavel.merchantassistant.net.service.LabelService;
import com.garsavel.merchantassistant.net.service.LabelServiceKt;
import com.garsavel.merchantassistant.net.service.NewProductService;
import com.garsavel.merchantassistant.net.service.PromotionService;
import com.garsavel.merchantassistant.net.service.PurchaseService;
import com.garsavel.merchantassistant.net.service.RolePermissionsService;
import com.garsavel.merchantassistant.net.service.SortService;
import com.garsavel.merchantassistant.net.service.SystemService;
import com.garsavel.merchantassistant.net.service.TemplateService;
import com.garsavel.merchantassistant.net.service.TicketYoupiService;
import com.garsavel.merchantassistant.net.service.VipChargeService;
import com.garsavel.merchantassistant.net.service.WXPlatformService;
import com.garsavel.merchantassistant.net.service.WechatService;
import com.garsavel.merchantassistant.net.service.WmsService;
import com.garsavel.merchantassistant.net.service.YunFanService;
import com.garsavel.merchantassistant.net.service.YunShangApiService;
import com.garsavel.merchantassistant.net.service.YunShangApiServiceKt;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.net.url.UrlConstant;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.net.youshu.service.YouShuService;
import com.garsavel.merchantassistant.net.youshu.service.YouShuServiceFactory;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockRequest;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockResponse;
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo;
import com.garsavel.merchantassistant.ui.mvvm.requestGoods.SmartGoodsDetailListReq;
import com.garsavel.merchantassistant.upload.PollingApi;
import com.garsavel.merchantassistant.util.DataProtectionUtils;


import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every field is final and set once in the constructor, so an instance holds only service
 * references and no per-call state; methods can be called from any subscriber without
 * coordination.
 */
public class Api {

    /**
     * General-purpose service that most methods in this class go through; getApiService exposes it
     * for calls not wrapped here.
     */
    private final ApiService mApiService;
    /**
     * The one service not created from the Retrofit passed to the constructor; getRechargeList and
     * addMember use it.
     */
    private final YouShuService mYouShuService;
    private final FreshPurchaseService mFreshPurchaseService;
    private final GrantReportService mGrantReportService;
    private final InfoQueryService mInfoQueryService;
    private final VipChargeService mVipChargeService;
    private final NewProductService mNewProductService;
    private final GoodsFileService mGoodsFileService;
    private final PurchaseService mPurchaseService;
    private final DataProtectionService mDataProtectionService;
    private final CommonService mCommonService;
    private final SortService mSortService;
    private final DataSyncService mDataSyncService;
    private final DiscountCodeService mDiscountCodeService;
    private final RolePermissionsService mRolePermissionsService;
    private final SystemService mSystemService;
    /**
     * Serves the label, attachment and print-data calls; their URLs come from LabelServiceKt
     * helpers rather than NetUrl.
     */
    private final LabelService mLableService;
    private final TemplateService mTemplateService;
    private final PromotionService mPromotionService;
    private final DeliveryBusinessService deliveryBusinessService;
    private final CloudPrinterService mCloudPrinterService;
    private final TicketYoupiService mTicketYoupiService;
    private final YunShangApiService yunShangService;
    private final AssistantService assistantService;
    private final WechatService mWechatService;
    private final YunFanService yunFanService;
    private final WXPlatformService wxPlatformService;
    /**
     * Typed as PollingApi and handed out through getUploadApiService; no method in this class
     * calls it directly.
     */
    private final PollingApi mUploadApiService;
    private final WmsService mWmsService;

    /**
     * Builds every service interface from the single Retrofit passed in, so they all share its
     * client, converters and base URL settings. The one exception is mYouShuService, whose source
     * is YouShuServiceFactory.getService(). Construction does no network work, because
     * Retrofit.create only builds proxies.
     */
    public Api(Retrofit retrofit) {
        mApiService = retrofit.create(ApiService.class);
        mYouShuService = YouShuServiceFactory.getService();
        mFreshPurchaseService = retrofit.create(FreshPurchaseService.class);
        mGrantReportService = retrofit.create(GrantReportService.class);
        mInfoQueryService = retrofit.create(InfoQueryService.class);
        mVipChargeService = retrofit.create(VipChargeService.class);
        mNewProductService = retrofit.create(NewProductService.class);
        mGoodsFileService = retrofit.create(GoodsFileService.class);
        mPurchaseService = retrofit.create(PurchaseService.class);
        mDataProtectionService = retrofit.create(DataProtectionService.class);
        mCommonService = retrofit.create(CommonService.class);
        mSortService = retrofit.create(SortService.class);
        mDataSyncService = retrofit.create(DataSyncService.class);
        mDiscountCodeService = retrofit.create(DiscountCodeService.class);
        mRolePermissionsService = retrofit.create(RolePermissionsService.class);
        mSystemService = retrofit.create(SystemService.class);
        mLableService = retrofit.create(LabelService.class);
        mTemplateService = retrofit.create(TemplateService.class);
        mPromotionService = retrofit.create(PromotionService.class);
        deliveryBusinessService = retrofit.create(DeliveryBusinessService.class);
        mCloudPrinterService = retrofit.create(CloudPrinterService.class);
        mTicketYoupiService = retrofit.create(TicketYoupiService.class);
        yunShangService = retrofit.create(YunShangApiService.class);
        assistantService = retrofit.create(AssistantService.class);
        mWechatService = retrofit.create(WechatService.class);
        yunFanService = retrofit.create(YunFanService.class);
        wxPlatformService = retrofit.create(WXPlatformService.class);
        mUploadApiService = retrofit.create(PollingApi.class);
        mWmsService = retrofit.create(WmsService.class);
    }

    // Entry points used by the callback classes created in getSystemSet, shareOrder, upLoadImage and upLoadFile
    public static void dispatchSystemSet(GetSystemSetResponse response) {
        saveSystemSetting(response);
    }

    /**
     * Forwards to wrapShareOrder. The result argument is accepted but not used, so what flows
     * downstream is always the request.
     */
    public static ObservableSource dispatchShareOrder(ShareOrderReq req, Object result) {
        return wrapShareOrder(req, result);
    }

    /**
     * Static because the caller holds the Api separately; the upload runs on that instance's
     * services and reports through the given emitter.
     */
    public static void dispatchUploadImage(Api api, String bucket, String dir, String fileName, RequestBody fileData, ObservableEmitter<UploadBean> emitter) {
        api.uploadImageTaskImpl(bucket, dir, fileName, fileData, emitter);
    }

    /**
     * Same pattern as dispatchUploadImage, for multipart file uploads; all outcomes reach the
     * emitter, none are thrown.
     */
    public static void dispatchUploadFile(Api api, String dir, List<MultipartBody.Part> list, ObservableEmitter<String> emitter) {
        api.uploadFileTaskImpl(dir, list, emitter);
    }

    /**
     * Writes DATA_1 to local storage through SysSettingHelper only when it is non-null, so an
     * empty server reply leaves the stored settings as they were.
     */
    private static void saveSystemSetting(GetSystemSetResponse response) {
        if (response.getDATA_1() != null) {
            SysSettingHelper.saveSettingToLocal(response.getDATA_1());
        }
    }

    /**
     * Emits the request exactly once and completes. This is why shareOrder's subscribers receive a
     * ShareOrderReq and not the server's data.
     */
    private static ObservableSource wrapShareOrder(ShareOrderReq req, Object result) {
        return Observable.just(req);
    }

    /**
     * This getter and the ones after it return the instances created in the constructor, the same
     * object on every call, for endpoints that this class does not wrap.
     */
    public WechatService getWechatService() {
        return mWechatService;
    }

    public PromotionService getPromotionService() {
        return mPromotionService;
    }

    public RolePermissionsService getRolePermissionsService() {
        return mRolePermissionsService;
    }

    public LabelService getLabelService() {
        return mLableService;
    }

    public TemplateService getTemplateService() {
        return mTemplateService;
    }

    public GoodsFileService getGoodsFileService() {
        return mGoodsFileService;
    }

    public NewProductService getNewProductService() {
        return mNewProductService;
    }

    public FreshPurchaseService getFreshPurchaseService() {
        return mFreshPurchaseService;
    }

    public PurchaseService getPurchaseService() {
        return mPurchaseService;
    }

    public CommonService getCommonService() {
        return mCommonService;
    }

    public SortService getSortService() {
        return mSortService;
    }

    public DiscountCodeService getDiscountCodeService() {
        return mDiscountCodeService;
    }

    public SystemService getSystemService() {
        return mSystemService;
    }

    public DeliveryBusinessService getDeliveryBusinessService() {
        return deliveryBusinessService;
    }

    public CloudPrinterService getCloudPrinterService() {
        return mCloudPrinterService;
    }

    /**
     * 直接调用apiService的方法
     */
    public ApiService getApiService() {
        return mApiService;
    }

    public AssistantService getAssistantService() {
        return assistantService;
    }

    public YunFanService getYunFanService() {
        return yunFanService;
    }

    public WXPlatformService getWxPlatformService() {
        return wxPlatformService;
    }

    public PollingApi getUploadApiService() {
        return mUploadApiService;
    }

    public WmsService getWmsService() {
        return mWmsService;
    }

    /**
     * Sends an empty Object payload under the action name; ioData1ListMap turns the reply into a
     * plain list of reasons.
     */
    public Observable<List<AdjustmentReason>> getAdjustmentReasonList() {
        CommonRequest<Object> commonRequest = new CommonRequest<>("ma_stock_sheet_adjustreason", new Object());
        return mApiService.getAdjustmentReasonList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * The operator id comes from the session and type is passed as given. The raw Observable lets
     * SwitchDispatcher(7)'s output be returned as List<GoodsPriceType> without a compile-time
     * check. The mapper must therefore produce that type, or subscribers fail with a
     * ClassCastException when they read an element.
     */
    public Observable<List<GoodsPriceType>> getAgencyAuthority(int type) {
        CommonRequest<GoodsPriceTypeRequest> commonRequest = new CommonRequest<>("ma_pr_get_priceadjustment_pricetype",
                new GoodsPriceTypeRequest(io.reactivex.exceptions.UserSession.getOperId(), type));
        Observable observable = mApiService.getAgencyAuthority(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
        SwitchDispatcher mapper = new SwitchDispatcher(7);
        return observable.map(mapper);
    }

    /**
     * path is appended to NetUrl.finalNetUrl() as is, so it must not start with a separator. No
     * transformer is applied, which leaves scheduling and unwrapping to callers such as
     * getCustomerOrderDayRegionList.
     */
    public Observable<HttpResult<List<RegionInfo>>> getRegionInfo(String path, BranchNoReq branchNoReq) {
        return mApiService.getRegionInfo(NetUrl.finalNetUrl() + path, branchNoReq);
    }

    /** Regions of the branches, for the order-day region picker. */
    public Observable<List<com.garsavel.merchantassistant.net.response.GetBranchRegionListResponse>> getBranchRegionList() {
        return mApiService.getBranchRegionList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetBranchRegionList",
                new com.garsavel.merchantassistant.net.request.GetBranchRegionListRequest()).compose(RxNetUtils.ioMainMap());
    }

    /** Customer regions (AreaType "c"), for the order-day region picker. */
    public Observable<List<RegionInfo>> getCustomerOrderDayRegionList() {
        BranchNoReq req = new BranchNoReq();
        req.AreaType = "c";
        // Reuses getRegionInfo and then adds ioMainMap, so callers get the bare list, not the
        // HttpResult wrapper.
        return getRegionInfo("MerchantAssistant/GetRegionList", req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts the caller's OrderMasterReq unchanged to GetSaleTicketPayBill; ioMainMap yields the
     * list of pay bills.
     */
    public Observable<List<GetSaleTicketPayBillResp>> getBillData(OrderMasterReq orderMasterReq) {
        return mApiService.getBillData(NetUrl.finalNetUrl() + "merchantassistant2/GetSaleTicketPayBill", orderMasterReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Fetches the branch list for a price adjustment sheet; the OrderDetaiReq is sent unchanged.
     */
    public Observable<List<BranchBean>> getBranchBean(OrderDetaiReq orderDetaiReq) {
        return mApiService.getBranchBean(NetUrl.finalNetUrl() + "MerchantAssistant/GetPriceadjustmentBranchList", orderDetaiReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Builds one request from the detail lines and the master. The preferential type, discount and
     * card type are copied from vipInfoResp only when it is non-null; with no member they keep the
     * bean's defaults, so the server prices without member terms.
     */
    public Observable<List<DetailBean>> getItemDetailPre(List<DetailBean> list, GetItemDetailPreBeq.Master master, VipInfoResp vipInfoResp) {
        GetItemDetailPreBeq getItemDetailPreBeq = new GetItemDetailPreBeq();
        if (vipInfoResp != null) {
            getItemDetailPreBeq.setPreferentialType(vipInfoResp.getPreferentialType());
            getItemDetailPreBeq.setDiscount(vipInfoResp.getDiscount());
            getItemDetailPreBeq.setVipType(vipInfoResp.getCardType());
        }
        getItemDetailPreBeq.setDetail(list);
        getItemDetailPreBeq.setMaster(master);
        return mApiService.getItemDetailPre(NetUrl.finalNetUrl() + "merchantassistant/GetItemDetailPre", getItemDetailPreBeq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Looks up a single POS line. The five member fields are copied only for a non-null
     * vipInfoResp, the same way as in getPosItemDetailList. Unlike the list variants, this one
     * takes no salePrice argument and uses setSellway.
     */
    public Observable<DetailBean> getPosItemDetail(String branchNo, String counterNo, String itemSubno, String saleQty, String itemId, VipInfoResp vipInfoResp, String sellway) {
        GetItemDetailReq getItemDetailReq = new GetItemDetailReq();
        getItemDetailReq.setBranchNo(branchNo);
        getItemDetailReq.setItemSubno(itemSubno);
        getItemDetailReq.setSaleQty(saleQty);
        getItemDetailReq.setItemId(itemId);
        if (vipInfoResp != null) {
            getItemDetailReq.setVipNo(vipInfoResp.getCardNo());
            getItemDetailReq.setPreferentialType(vipInfoResp.getPreferentialType());
            getItemDetailReq.setDiscount(vipInfoResp.getDiscount());
            getItemDetailReq.setVipType(vipInfoResp.getCardType());
            getItemDetailReq.setGradeId(vipInfoResp.getGradeId());
        }
        getItemDetailReq.setSellway(sellway);
        getItemDetailReq.setCounterNo(counterNo);
        return mApiService.getPosItemDetail(NetUrl.finalNetUrl() + "merchantassistant/GetPosItemDetail", getItemDetailReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same fields as getPosItemDetail plus salePrice. It posts to the merchantassistant2 path and
     * gets a list, so a single barcode can return several detail rows.
     */
    public Observable<List<DetailBean>> getPosItemDetailList(String branchNo, String counterNo, String itemSubNo, String saleQty, String itemId, String salePrice, String sellWay, VipInfoResp vipInfoResp) {
        GetPosItemDetailListReq getPosItemDetailListReq = new GetPosItemDetailListReq();
        getPosItemDetailListReq.setBranchNo(branchNo);
        getPosItemDetailListReq.setItemSubno(itemSubNo);
        getPosItemDetailListReq.setSaleQty(saleQty);
        getPosItemDetailListReq.setItemId(itemId);
        getPosItemDetailListReq.setSalePrice(salePrice);
        getPosItemDetailListReq.setSellWay(sellWay);
        if (vipInfoResp != null) {
            getPosItemDetailListReq.setVipNo(vipInfoResp.getCardNo());
            getPosItemDetailListReq.setPreferentialType(vipInfoResp.getPreferentialType());
            getPosItemDetailListReq.setDiscount(vipInfoResp.getDiscount());
            getPosItemDetailListReq.setVipType(vipInfoResp.getCardType());
            getPosItemDetailListReq.setGradeId(vipInfoResp.getGradeId());
        }
        getPosItemDetailListReq.setCounterNo(counterNo);
        return mApiService.getPosItemDetailList(NetUrl.finalNetUrl() + "merchantassistant2/GetPosItemDetailList", getPosItemDetailListReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Fills the request exactly as getPosItemDetailList does. The difference is transport: the
     * bean is wrapped in a CommonRequest action and unwrapped with ioData1ListMap, not posted to a
     * fixed path.
     */
    public Observable<List<DetailBean>> getPosItemDetailListToZHJ(String branchNo, String counterNo,
                                                                   String itemSubNo, String saleQty, String itemId, String salePrice,
                                                                   String sellWay, VipInfoResp vipInfoResp) {
        GetPosItemDetailListReq getPosItemDetailListReq = new GetPosItemDetailListReq();
        getPosItemDetailListReq.setBranchNo(branchNo);
        getPosItemDetailListReq.setItemSubno(itemSubNo);
        getPosItemDetailListReq.setSaleQty(saleQty);
        getPosItemDetailListReq.setItemId(itemId);
        getPosItemDetailListReq.setSalePrice(salePrice);
        getPosItemDetailListReq.setSellWay(sellWay);
        if (vipInfoResp != null) {
            getPosItemDetailListReq.setVipNo(vipInfoResp.getCardNo());
            getPosItemDetailListReq.setPreferentialType(vipInfoResp.getPreferentialType());
            getPosItemDetailListReq.setDiscount(vipInfoResp.getDiscount());
            getPosItemDetailListReq.setVipType(vipInfoResp.getCardType());
            getPosItemDetailListReq.setGradeId(vipInfoResp.getGradeId());
        }
        getPosItemDetailListReq.setCounterNo(counterNo);
        CommonRequest<GetPosItemDetailListReq> commonRequest = new CommonRequest<>("ma_pr_get_pos_item_detail_list_stock", getPosItemDetailListReq);
        return mApiService.getPosItemDetailListToZHJ(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Only RowVersion is set on the builder; ioToIoMap yields the bare list of templates.
     */
    public Observable<List<BranchTemplateList>> getBranchTemplateList(String rowVersion) {
        return mApiService.getBranchTemplateList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetBranchTemplateList", TemplateListReq.newBuilder().RowVersion(rowVersion).build()).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Two request shapes. When isYuShang() is true the builder uses Row_Version and caps rows at
     * 5000 through a CommonRequest action; otherwise it uses RowVersion with no row count on the
     * GetItemTemplateList path. Switching a caller between ERPs therefore changes how many rows
     * one call can return.
     */
    public Observable<List<ItemTemplateList>> getItemTemplateList(String templateNo, String dTemplateNo, String itemId, String rowVersion) {
        if (ErpVersionType.isYuShang()) {
            TemplateListReq build = TemplateListReq.newBuilder()
                    .Row_Version(rowVersion)
                    .TemplateNo(templateNo)
                    .DTemplateNo(dTemplateNo)
                    .ItemId(itemId)
                    .RowCount(5000)
                    .build();
            CommonRequest<TemplateListReq> commonRequest = new CommonRequest<>("ma_pr_get_itemtemplate_list", build);
            return mApiService.getItemTemplateListByCommon(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
        }
        return mApiService.getItemTemplateList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetItemTemplateList", TemplateListReq.newBuilder().RowVersion(rowVersion).TemplateNo(templateNo).DTemplateNo(dTemplateNo).ItemId(itemId).build()).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Convenience overload that keys the stamp lookup by table and branch, then delegates to
     * getDownStampNew(GetDownStampNewReq).
     */
    public Observable<String> getDownStampNew(String tableName, String branchNo) {
        return getDownStampNew(GetDownStampNewReq.newBuilder().TableName(tableName).BranchNo(branchNo).build());
    }

    /**
     * Same GetDownStampNew endpoint as the other stamp methods, but keyed by TemplateNo instead of
     * BranchNo.
     */
    public Observable<String> getItemTemplateStamp(String tableName, String templateNo) {
        return mApiService.getDownStampNew(NetUrl.finalNetUrl() + "MerchantAssistant2/GetDownStampNew", GetDownStampNewReq.newBuilder().TableName(tableName).TemplateNo(templateNo).build()).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Shared endpoint for all stamp lookups; only the key field set on the request differs between
     * the callers.
     */
    public Observable<String> getDownStampNew(GetDownStampNewReq getDownStampNewReq) {
        return mApiService.getDownStampNew(NetUrl.finalNetUrl() + "MerchantAssistant2/GetDownStampNew", getDownStampNewReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Copies the five filters into public fields; a null argument leaves that field null in the
     * request, so the server sees no filter for it.
     */
    public Observable<List<ItemDeliveryClassPrice>> getItemDeliveryClassPriceList(String rowVersion, String dClassId, String classId, String itemId, String sysClass) {
        ItemDeliveryClassPriceListReq itemDeliveryClassPriceListReq = new ItemDeliveryClassPriceListReq();
        itemDeliveryClassPriceListReq.RowVersion = rowVersion;
        itemDeliveryClassPriceListReq.DClassId = dClassId;
        itemDeliveryClassPriceListReq.ClassId = classId;
        itemDeliveryClassPriceListReq.ItemId = itemId;
        itemDeliveryClassPriceListReq.SysClass = sysClass;
        return mApiService.getItemDeliveryClassPriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemdeliveryclasspriceList", itemDeliveryClassPriceListReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Stamp lookup keyed by ClassId, used for the delivery class price table; same endpoint as
     * getDownStampNew.
     */
    public Observable<String> getItemDeliveryClassStamp(String tableName, String classId) {
        return mApiService.getDownStampNew(NetUrl.finalNetUrl() + "MerchantAssistant2/GetDownStampNew", GetDownStampNewReq.newBuilder().TableName(tableName).ClassId(classId).build()).compose(RxNetUtils.ioMainMap());
    }

    /**
     * BranchNo is always the current shop code, whatever itemNo is; ioToIoMap yields the bare item
     * list.
     */
    public Observable<List<Item>> GetItemList(String itemNo, String rowVersion) {
        ItemNoRowVersionReq itemNoRowVersionReq = new ItemNoRowVersionReq();
        itemNoRowVersionReq.ItemNo = itemNo;
        itemNoRowVersionReq.RowVersion = rowVersion;
        itemNoRowVersionReq.BranchNo = AppHelper.getShopCode();
        return mApiService.GetItemList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemList", itemNoRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Posts the caller's ItemStockInfoReq unchanged and yields one stock info bean.
     */
    public Observable<ItemStockInfoBean> getItemStockInfo(ItemStockInfoReq itemStockInfoReq) {
        return mApiService.GetItemStockInfo(NetUrl.finalNetUrl() + "MerchantAssistant2/GetItemStockInfo", itemStockInfoReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends RowVersion "-1" and the session operator id. BranchNo is added only when it passes
     * isNotBlank. sheetType is added whenever TextUtils.isEmpty is false, so a whitespace-only
     * sheetType is still sent.
     */
    public Observable<List<ClientInfo>> getClient(String branchNo, String sheetType) {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        clientReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        if (CommonUtils.isNotBlank(branchNo))
            clientReq.BranchNo = branchNo;
        if (!TextUtils.isEmpty(sheetType)) {
            clientReq.setSheetType(sheetType);
        }
        return mApiService.getClientInfo(NetUrl.finalNetUrl() + "merchantassistant/GetCustomerListQuery", clientReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Fresh-purchase customer list through a CommonRequest action; ioData1ListMap unwraps it to
     * ClientInfo rows.
     */
    public Observable<List<ClientInfo>> getFreshCustomerList(OrderDetaiReq orderDetaiReq) {
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("Ma_pr_get_freashPrBill_Customer", orderDetaiReq);
        return mApiService.getFreshCustomerList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Reuses ItemBarcodeReq only to carry RowVersion for the customer download.
     */
    public Observable<List<ClientInfo>> getCustomerList(String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        return mApiService.getCustomerList(NetUrl.finalNetUrl() + "MerchantAssistant/GetCustomerList", itemBarcodeReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Sends only BranchNo; the reply is the system settings list for that branch.
     */
    public Observable<List<SysSetting>> getSystemList(String branchNo) {
        ClientReq clientReq = new ClientReq();
        clientReq.BranchNo = branchNo;
        return mApiService.getSystemList(NetUrl.finalNetUrl() + "MerchantAssistant/GetSystemList", clientReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Full branch download keyed by rowVersion, using ItemBarcodeReq as the carrier.
     */
    public Observable<List<BranchInfo>> getBranchList(String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        return mApiService.getBranchList(NetUrl.finalNetUrl() + "MerchantAssistant/GetBranchList", itemBarcodeReq)
                .compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Defaults to GetBranchList2 with the session operator and current shop. Only when sheetType
     * is not blank and isYunFan() is true does it add SheetType and switch to GetBranchListQuery.
     * A non-YunFan caller that passes a sheet type therefore still hits GetBranchList2 without it.
     */
    public Observable<List<BranchInfo>> getBranchList2(String sheetType) {
        BranchReq branchReq = new BranchReq();
        branchReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        branchReq.BranchNo = AppHelper.getShopCode();
        String url = "MerchantAssistant2/GetBranchList2";
        if (CommonUtils.isNotBlank(sheetType)
                && ErpVersionType.isYunFan()) {
            branchReq.SheetType = sheetType;
            url = "MerchantAssistant/GetBranchListQuery";
        }
        return mApiService.getBranchList2(NetUrl.finalNetUrl() + url, branchReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * baseUrl is supplied by the caller instead of NetUrl.finalNetUrl() and joined by plain
     * concatenation, so it must already end with the path separator.
     */
    public Observable<List<GetBranchListForSettingBean>> getBranchListForSetting(String baseUrl, String custId) {
        CustIdReq custIdReq = new CustIdReq();
        custIdReq.CustId = custId;
        return mApiService.getBranchListForSetting(baseUrl + "merchantassistant/GetBranchListForSetting", custIdReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Builds a branch query whose BranchNo and endpoint both depend on the ERP, the sheet type and
     * the column type. custId is added only when it passes isNotBlank.
     */
    public Observable<List<BranchInfo>> getBranchListQuery(
            String sheetType,
            String columnType,
            String deliveryFlag,
            String branchNo,
            String custId
    ) {
        BranchReq branchReq = new BranchReq();
        branchReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        // && binds tighter than ||, so the test is (isYuYun and a delivery sheet) or isYunFan or
        // branchNo not blank. When that holds, branchNo is sent even if it is blank or null;
        // otherwise the current shop code replaces it. For example, a non-YunFan, non-delivery
        // call with an empty branchNo sends the shop code.
        branchReq.BranchNo = ErpVersionType.isYuYun()
                && SheetTypeHelper.isDeliverySheet(sheetType)
                || ErpVersionType.isYunFan()
                || CommonUtils.isNotBlank(branchNo)
                ? branchNo : AppHelper.getShopCode();
        branchReq.SheetType = sheetType;
        branchReq.ColumnType = columnType;
        branchReq.DeliveryFlag = deliveryFlag;
        if (CommonUtils.isNotBlank(custId)) {
            branchReq.CustId = custId;
        }
        // Chooses the endpoint in order. On YunFan, sheet "DB" with column "BranchIdDb" goes to
        // GetBranchAll. Failing that, a YunFan call that newDeliveryCenterApi accepts goes to
        // GetDeliveryCenterList. Everything else uses GetBranchListQuery. For example, YunFan with
        // "DS" and "BranchId" selects GetDeliveryCenterList.
        String url = ErpVersionType.isYunFan() && "DB".equals(sheetType) && "BranchIdDb".equals(columnType) ? "MerchantAssistant/GetBranchAll" :
                ErpVersionType.isYunFan() && newDeliveryCenterApi(sheetType, columnType) ? "MerchantAssistant2/GetDeliveryCenterList" :
                        "MerchantAssistant/GetBranchListQuery";
        return mApiService.getBranchListQuery(NetUrl.finalNetUrl() + url, branchReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * True only when the column is "BranchId" and the sheet type is DS, YH or DR. The
     * literal-first equals calls return false for null arguments instead of throwing.
     */
    private boolean newDeliveryCenterApi(String sheetType, String columnType) {
        return "BranchId".equals(columnType) && ("DS".equals(sheetType) || "YH".equals(sheetType) || "DR".equals(sheetType));
    }

    /**
     * Wraps branchId and custId in a ShopGuideReq; the reply is the guide list.
     */
    public Observable<List<ShopGuideResp>> getClerList(String branchId, String custId) {
        return mApiService.getClerList(NetUrl.finalNetUrl() + "merchantassistant2/GetClerList", new ShopGuideReq(branchId, custId)).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sets only SheetNo and CustFlag on a fresh OrderMasterReq and fetches the branches linked to
     * that purchase order.
     */
    public Observable<List<BranchInfo>> GetPurchaseOrderBranchList(String sheetNo, String custFlag) {
        OrderMasterReq orderMasterReq = new OrderMasterReq();
        orderMasterReq.setSheetNo(sheetNo);
        orderMasterReq.setCustFlag(custFlag);
        return mApiService.GetPurchaseOrderBranchList(NetUrl.finalNetUrl() + "MerchantAssistant/GetPurchaseOrderBranchList", orderMasterReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same endpoint as getItemClsList, but it also sends the session operator id and uses
     * ioMainMap, while getItemClsList uses ioToIoMap and sends no operator.
     */
    public Observable<List<ItemCls>> getItemCls() {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        clientReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        return mApiService.getItemCls(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemclsList", clientReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Unfiltered class download with RowVersion "-1"; no operator is sent, so operator-level
     * filtering does not apply.
     */
    public Observable<List<ItemCls>> getItemClsList() {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        return mApiService.getItemCls(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemclsList", clientReq).compose(RxNetUtils.ioToIoMap());
    }

    public Observable<List<ItemInfo>> getItemInfoList(GetItemList2Req getItemList2Req) {
        return mApiService.getItemInfoList(NetUrl.finalNetUrl() + "merchantassistant2/GetItemList2", getItemList2Req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same GetItemclsList endpoint, but the operator id is whatever the caller passes instead of
     * the session one, and rows map to ItemClsBean.
     */
    public Observable<List<ItemClsBean>> getItemClass(String operId) {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        clientReq.OperId = operId;
        return mApiService.getItemClass(NetUrl.finalNetUrl() + "merchantassistant/GetItemclsList", clientReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Hits GetItemClsList2 under the merchantassistant2 prefix with the session operator; rows map
     * to ItemClsBean like getItemClass.
     */
    public Observable<List<ItemClsBean>> getItemClassEnd() {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        clientReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        return mApiService.getItemClass(NetUrl.finalNetUrl() + "merchantassistant2/GetItemClsList2", clientReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Goes through the fresh purchase service; the request is posted unchanged.
     */
    public Observable<List<ItemClsBean>> getFreshPrBillPurchaseBillCls(GetFreshPrBillPurchaseBillClsRequest getFreshPrBillPurchaseBillClsRequest) {
        return mFreshPurchaseService.getFreshPrBillPurchaseBillCls(NetUrl.finalNetUrl() + "merchantassistant2/GetFreashPrBillPurchaseBillCls", getFreshPrBillPurchaseBillClsRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Brand list with RowVersion "-1"; the request carries no other filter.
     */
    public Observable<List<ItemBrandBean>> getItemBrandBean() {
        ClientReq clientReq = new ClientReq();
        clientReq.RowVersion = "-1";
        return mApiService.getItemBrandBean(NetUrl.finalNetUrl() + "merchantassistant2/GetItemBrandList", clientReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Row-version download of suppliers; like the other rowVersion list calls here it composes
     * ioToIoMap rather than ioMainMap.
     */
    public Observable<List<SupInfo>> getSupplierList(String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        return mApiService.getSupplierList(NetUrl.finalNetUrl() + "MerchantAssistant/GetSupplierList", itemBarcodeReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Fills RowVersion and BranchNo only; returns operators for that branch.
     */
    public Observable<List<Operator>> getOperatorList(String rowVersion, String branchNo) {
        BranchRowVersionReq branchRowVersionReq = new BranchRowVersionReq();
        branchRowVersionReq.RowVersion = rowVersion;
        branchRowVersionReq.BranchNo = branchNo;
        return mApiService.getOperatorList(NetUrl.finalNetUrl() + "MerchantAssistant/GetOperatorList", branchRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Same request as getOperatorList, but on YunFan it is sent to GetOrderManList, so the rows
     * returned there come from a different list than on other ERPs.
     */
    public Observable<List<Operator>> getOperatorManList(String rowVersion, String branchNo) {
        BranchRowVersionReq branchRowVersionReq = new BranchRowVersionReq();
        branchRowVersionReq.RowVersion = rowVersion;
        branchRowVersionReq.BranchNo = branchNo;
        return mApiService.getOperatorList(NetUrl.finalNetUrl() + (ErpVersionType.isYunFan() ? "MerchantAssistant/GetOrderManList" : "MerchantAssistant/GetOperatorList"), branchRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Cashier download for a branch, keyed by row version like the operator lists.
     */
    public Observable<List<PosCashier>> getCashierList(String rowVersion, String branchNo) {
        BranchRowVersionReq branchRowVersionReq = new BranchRowVersionReq();
        branchRowVersionReq.RowVersion = rowVersion;
        branchRowVersionReq.BranchNo = branchNo;
        return mApiService.getCashierList(NetUrl.finalNetUrl() + "MerchantAssistant/GetCashier", branchRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Barcode table download keyed by rowVersion alone.
     */
    public Observable<List<ItemBarcode>> getItemBarcodeList(String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        return mApiService.getItemBarcodeList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemBarcodeList", itemBarcodeReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Fills RowVersion and BranchNo and downloads the item price rows for that branch.
     */
    public Observable<List<ItemSmprice>> getItemSmPriceList(String rowVersion, String branchNo) {
        BranchRowVersionReq branchRowVersionReq = new BranchRowVersionReq();
        branchRowVersionReq.RowVersion = rowVersion;
        branchRowVersionReq.BranchNo = branchNo;
        return mApiService.getItemSmPriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemSmPriceList", branchRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Customer price download. BranchNo is always the current shop code, while the item and
     * customer filters come from the arguments.
     */
    public Observable<List<CustPrice>> getCustpriceList(String itemId, String itemNo, String customerId, String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        itemBarcodeReq.ItemId = itemId;
        itemBarcodeReq.UnitNo = itemNo;
        itemBarcodeReq.CustomerId = customerId;
        itemBarcodeReq.BranchNo = AppHelper.getShopCode();
        return mApiService.getCustpriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetCustpriceList", itemBarcodeReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Branch-scoped special price download; only BranchNo is sent.
     */
    public Observable<List<SpecPrice>> getSpecPrice(String branchNo) {
        BranchNoReq branchNoReq = new BranchNoReq();
        branchNoReq.BranchNo = branchNo;
        return mApiService.getSpecPrice(NetUrl.finalNetUrl() + "MerchantAssistant/GetSpecPrice", branchNoReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Passes both the caller's branchNo and the current shop code into GetItemUnitListReReq, so
     * the request carries two branch values.
     */
    public Observable<List<ItemUnit>> getItemUnitList(String itemId, String itemSubno, Long rowVersion, String branchNo) {
        return mApiService.getItemUnitList(
                NetUrl.finalNetUrl() + "MerchantAssistant/GetItemUnitListRe",
                new GetItemUnitListReReq(itemId, itemSubno, rowVersion, branchNo, AppHelper.getShopCode()))
                .compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Sub-barcode table download keyed by rowVersion alone.
     */
    public Observable<List<ItemUnitSubBarcode>> getItemUnitSubBarcodeList(String rowVersion) {
        ItemBarcodeReq itemBarcodeReq = new ItemBarcodeReq();
        itemBarcodeReq.RowVersion = rowVersion;
        return mApiService.getItemUnitSubBarcodeList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemUnitSubBarcodeList", itemBarcodeReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * action is appended after "MerchantAssistant/" verbatim, so the caller picks the endpoint;
     * getOrderMaster2 differs only by the "MerchantAssistant2/" prefix.
     */
    public Observable<List<MasterBean>> getOrderMaster(String action, OrderMasterReq orderMasterReq) {
        return mApiService.getOrderMaster(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, orderMasterReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<MasterBean>> getOrderMaster2(String action, OrderMasterReq orderMasterReq) {
        return mApiService.getOrderMaster(NetUrl.finalNetUrl() + "MerchantAssistant2/" + action, orderMasterReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sales return details through the CommonRequest route; ioData1ListMap yields DetailBean rows.
     */
    public Observable<List<DetailBean>> getSalesReturnInfo(OrderDetaiReq orderDetaiReq) {
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("ma_pr_get_sales_return_info", orderDetaiReq);
        return mApiService.getSalesReturnInfo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Same URL shape as getOrderMaster with a caller-chosen action, but a separate service method
     * and the same MasterBean result.
     */
    public Observable<List<MasterBean>> getOriginalOrder(String action, OrderMasterReq orderMasterReq) {
        return mApiService.getOriginalOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, orderMasterReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * actionName is used as the CommonRequest action, so the endpoint is chosen through realUrl()
     * rather than a path.
     */
    public Observable<List<MasterBean>> getOriginalOrderCommon(String actionName, OrderMasterReq orderMasterReq) {
        CommonRequest<OrderMasterReq> commonRequest = new CommonRequest<>(actionName, orderMasterReq);
        return mApiService.getOriginalOrderCommon(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * getOrderDetai yields bare detail rows. getOrderDetai2 calls the same URL but keeps the
     * HttpResult through ioMain, and getOrderDetai3 does the same on the "MerchantAssistant2/"
     * prefix.
     */
    public Observable<List<DetailBean>> getOrderDetai(String action, OrderDetaiReq orderDetaiReq) {
        return mApiService.getOrderDetai(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, orderDetaiReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<HttpResult<List<DetailBean>>> getOrderDetai2(String action, OrderDetaiReq orderDetaiReq) {
        return mApiService.getOrderDetai(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, orderDetaiReq).compose(RxNetUtils.ioMain());
    }

    public Observable<HttpResult<List<DetailBean>>> getOrderDetai3(String action, OrderDetaiReq orderDetaiReq) {
        return mApiService.getOrderDetai(NetUrl.finalNetUrl() + "MerchantAssistant2/" + action, orderDetaiReq).compose(RxNetUtils.ioMain());
    }

    /**
     * Copies the four arguments into the check request; the reply is unwrapped to a VipInfoResp.
     */
    public Observable<VipInfoResp> getVipPayDetail(String vipNo, String vipType, String payType, String branchNo) {
        VipCardCheckReq vipCardCheckReq = new VipCardCheckReq();
        vipCardCheckReq.setVipNo(vipNo);
        vipCardCheckReq.setCardType(vipType);
        vipCardCheckReq.setPayType(payType);
        vipCardCheckReq.setBranchNo(branchNo);
        return mApiService.getVipPayDetail(NetUrl.finalNetUrl() + "merchantassistant/GetVipPayDetail", vipCardCheckReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * The base URL comes from the caller and the HttpResult wrapper is kept, so callers can read
     * the token and the status fields together.
     */
    public Observable<HttpResult<String>> getAccessToken(String baseUrl, AccessTokenReq accessTokenReq) {
        return mApiService.getAccessToken(baseUrl + "merchantassistant/GetAccessToken", accessTokenReq)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Same base URL handling and AccessTokenReq as getAccessToken; the payload is untyped Object.
     */
    public Observable<HttpResult<Object>> checkGrantState(String baseUrl, AccessTokenReq accessTokenReq) {
        return mApiService.checkGrantState(baseUrl + "merchantassistant/CheckGrantState", accessTokenReq)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Fills the customer id and shop code from AppHelper and the equipment id from AppSettings,
     * with a fixed product type string; the HttpResult wrapper is returned.
     */
    public Observable<HttpResult<String>> checkVersion(String currVersion) {
        CheckAppVersionReq checkAppVersionReq = new CheckAppVersionReq();
        checkAppVersionReq.setCustId(AppHelper.getCustId());
        checkAppVersionReq.setBranchNo(AppHelper.getShopCode());
        // getClass() throws NullPointerException when SettingsHolder.settings is null, so the call
        // fails there instead of reading AppSettings without settings.
        SettingsHolder.settings.getClass();
        checkAppVersionReq.setImei(AppSettings.getEquipmentId());
        checkAppVersionReq.setProductType("14");
        checkAppVersionReq.setCurrVersion(currVersion);
        return mApiService.checkVersion(NetUrl.finalNetUrl() + "merchantAssistant/GetAppVersionStatus", checkAppVersionReq)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Copies all five arguments into the request unchanged; the HttpResult wrapper is returned so
     * callers can inspect the status.
     */
    public Observable<HttpResult<String>> forceUserOffline(String custId, String productType, String userNo, String imei, String branchNo) {
        ForceUserOfflineReq forceUserOfflineReq = new ForceUserOfflineReq();
        forceUserOfflineReq.setCustId(custId);
        forceUserOfflineReq.setProductType(productType);
        forceUserOfflineReq.setUserNo(userNo);
        forceUserOfflineReq.setImei(imei);
        forceUserOfflineReq.setBranchno(branchNo);
        String serverUrl = AuthInfo.getBaseUrl(true);
        // XiaoWa ERPs go to a fixed host. All others use AuthInfo.getBaseUrl(true), not
        // NetUrl.finalNetUrl(). This differs from forceUserOfflineForYunFan, which uses NetUrl and
        // unwraps the data.
        String baseUrl = ErpVersionType.erpIsXiaoWa() ? "http://saas.example:7999/DWTAPI/api/" : serverUrl;
        return mApiService.forceUserOffline(baseUrl.concat("merchantassistant/ForceUserOffline"), forceUserOfflineReq)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Same request bean as forceUserOffline, but ioMainMap yields only the string payload.
     */
    public Observable<String> forceUserOfflineForYunFan(String custId, String productType, String userNo, String imei, String branchNo) {
        ForceUserOfflineReq forceUserOfflineReq = new ForceUserOfflineReq();
        forceUserOfflineReq.setCustId(custId);
        forceUserOfflineReq.setProductType(productType);
        forceUserOfflineReq.setUserNo(userNo);
        forceUserOfflineReq.setImei(imei);
        forceUserOfflineReq.setBranchno(branchNo);
        return mApiService.forceUserOffline(NetUrl.finalNetUrl() + "merchantassistant/ForceUserOffline", forceUserOfflineReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends an empty RowBaseReq; ioToIoMap yields the server time string.
     */
    public Observable<String> getSqlServerTime() {
        return mApiService.getSqlServerTime(NetUrl.finalNetUrl() + "merchantassistant/GetSqlServerTime", new RowBaseReq())
                .compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Posts to a URL chosen by the caller and applies no transformer, so scheduling and unwrapping
     * are left to the caller.
     */
    public Observable<HttpResult<String>> getSqlServerTime(String url) {
        return mApiService.getSqlServerTime(url, new RowBaseReq());
    }

    /**
     * Posts the OrderDetaiReq to GetSaleTicketPay and yields the unwrapped pay amount bean.
     */
    public Observable<PayAmountRespBean> getPayAmount(OrderDetaiReq orderDetaiReq) {
        return mApiService.getPayAmount(NetUrl.finalNetUrl() + "merchantassistant2/GetSaleTicketPay", orderDetaiReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Keeps the HttpResult wrapper so the caller can check the status as well as the
     * PayOrder1RespBean.
     */
    public Observable<HttpResult<PayOrder1RespBean>> payOrder1(PayOrder1Req payOrder1Req) {
        return mApiService.payOrder1(NetUrl.finalNetUrl() + "merchantassistant2/PayOrder1", payOrder1Req)
                .compose(RxNetUtils.ioMain());
    }

    public Observable<HttpResult<PayOrder1RespBean>> payOrder2(PayOrder1Req payOrder1Req) {
        String path = "merchantassistant2/PayOrder2";
        // When config.YouShuConfig.isErpSupported() returns true, the same PayOrder1Req is
        // posted to InsertFlowData instead of PayOrder2. The response type is unchanged.
        if (config.YouShuConfig.isErpSupported()) {
            path = "merchantassistant2/InsertFlowData";
        }
        return mApiService.payOrder2(NetUrl.finalNetUrl() + path, payOrder1Req)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Posts the whole sale upload request and keeps the wrapper; the payload is untyped.
     */
    public Observable<HttpResult<Object>> payOrder3(SaleUploadReq req) {
        return mApiService.payOrder3(NetUrl.finalNetUrl() + "merchantassistant2/PayOrder3", req)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * Uses the same payOrder3 service method as payOrder3 with a Refund3 path, so both share one
     * method signature and body type.
     */
    public Observable<HttpResult<Object>> refund3(SaleUploadReq req) {
        return mApiService.payOrder3(NetUrl.finalNetUrl() + "merchantassistant2/Refund3", req).compose(RxNetUtils.ioMain());
    }

    /**
     * Requests the row version stamp for one table name through GetDownStamp; ioToIoMap yields the
     * stamp string.
     */
    public Observable<String> requesRowVersion(String tableName) {
        RowVersionReq rowVersionReq = new RowVersionReq();
        rowVersionReq.TableName = tableName;
        rowVersionReq.sig = "";
        return mApiService.requesRowVersion(NetUrl.finalNetUrl() + "MerchantAssistant/GetDownStamp", rowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * The BaseYSRequest is built by the caller and passed through; no transformer is applied and
     * the HttpYSResult wrapper comes back as is.
     */
    public Observable<HttpYSResult<List<YSVipRechargePackageBean>>> getRechargeList(BaseYSRequest<Object> baseYSRequest) {
        return mYouShuService.getRechargeList(baseYSRequest);
    }

    /**
     * Same pass-through as getRechargeList, on the separately created mYouShuService.
     */
    public Observable<HttpYSResult<AddYSMemberResp>> addMember(BaseYSRequest<InsertYSVipInfoReq> baseYSRequest) {
        return mYouShuService.addMember(baseYSRequest);
    }

    /**
     * Composes ioMainMapToExtInfo instead of ioMainMap to produce a RechargePackerResBean from the
     * deposit call.
     */
    public Observable<RechargePackerResBean> insertVipRechargePacker(VipRechargePackerOrderReqBean vipRechargePackerOrderReqBean) {
        return mVipChargeService.insertRechargeOrder(NetUrl.finalNetUrl() + "merchantassistant2/InsertDepositMoneyInVipCard", vipRechargePackerOrderReqBean).compose(RxNetUtils.ioMainMapToExtInfo());
    }

    /**
     * Resolves a member card from a dynamic code using the configured customer id. A blank id
     * produces an error observable instead of a request, so the failure reaches onError on
     * subscription and nothing is thrown here.
     */
    public Observable<WxVipCodeResp> getWxCardNum(String code) {
        // As in checkVersion, this line throws when SettingsHolder.settings is null, before
        // AppSettings is read.
        SettingsHolder.settings.getClass();
        String wxCodeCustId = AppSettings.getWxCodeCustId();
        if (CommonUtils.isNullOrBlank(wxCodeCustId)) {
            return Observable.error(new Exception("请在【开单收银->设置】输入微平台客户编码"));
        }
        // The log line records the customer id and the target endpoint for each lookup.
        AppLog.info("--微会员动态码---custId=" + wxCodeCustId + "//url=https://retail.example/api/mall/vipinfo/CodeGet");
        WxVipCodeReq wxVipCodeReq = new WxVipCodeReq();
        wxVipCodeReq.setCode(code);
        wxVipCodeReq.setCustId(wxCodeCustId);
        // Sends is_expire_dynamic_code as false on every lookup; the code and customer id are the
        // only other fields.
        wxVipCodeReq.setIs_expire_dynamic_code(false);
        return mApiService.getWxCardNum("https://retail.example/api/mall/vipinfo/CodeGet", wxVipCodeReq).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Both refund calls keep the HttpResult wrapper; refund2 differs only in the Refund2 path and
     * service method.
     */
    public Observable<HttpResult<RefundRespBean>> refund1(Refund1Req refund1Req) {
        return mApiService.refund1(NetUrl.finalNetUrl() + "merchantassistant2/Refund1", refund1Req).compose(RxNetUtils.ioMain());
    }

    public Observable<HttpResult<RefundRespBean>> refund2(Refund1Req refund1Req) {
        return mApiService.refund2(NetUrl.finalNetUrl() + "merchantassistant2/Refund2", refund1Req).compose(RxNetUtils.ioMain());
    }

    /**
     * No RxNetUtils transformer is applied, so the RefundXQWMOrderResp comes back exactly as the
     * service emits it.
     */
    public Observable<RefundXQWMOrderResp> refundXQWMOrder(RefundXQWMOrderReq refundXQWMOrderReq) {
        String url = NetUrl.finalNetUrl() + "merchantassistant2/RefundXQWMOrder";
        return mApiService.refundXQWMOrder(url, refundXQWMOrderReq);
    }

    /**
     * Like refundXQWMOrder, this returns the service observable with no transformer.
     */
    public Observable<MerchantAssistantXQWMResp> merchantAssistant2InsertXQWMOrder(XQWMOrderReq xqwmOrderReq) {
        String url = NetUrl.finalNetUrl() + "merchantassistant2/InsertXQWMOrder";
        return mApiService.MerchantAssistant2InsertXQWMOrder(url, xqwmOrderReq);
    }

    /**
     * Raw HttpResult, untyped, with the status kept; wsfund2 is the same call on
     * InsertSaleTicketPay2.
     */
    public Observable<HttpResult> wsfund1(WholeSalePosPayssReq wholeSalePosPayssReq) {
        return mApiService.wsfund1(NetUrl.finalNetUrl() + "merchantassistant2/InsertSaleTicketPay1", wholeSalePosPayssReq)
                .compose(RxNetUtils.ioMain());
    }

    public Observable<HttpResult> wsfund2(WholeSalePosPayssReq wholeSalePosPayssReq) {
        return mApiService.wsfund2(NetUrl.finalNetUrl() + "merchantassistant2/InsertSaleTicketPay2", wholeSalePosPayssReq)
                .compose(RxNetUtils.ioMain());
    }

    /**
     * When the request is non-null, the session operator id overwrites any OperId already set. A
     * null request skips that step and is passed to the service as is.
     */
    public Observable<HttpResult> DeleteSheet(DeleteSheetReq deleteSheetReq) {
        if (deleteSheetReq != null) {
            deleteSheetReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        }
        return mApiService.DeleteSheet(NetUrl.finalNetUrl() + "MerchantAssistant/SheetDelete", deleteSheetReq)
                .compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Builds the request from sheet number and type and delegates to DeleteSheet(DeleteSheetReq),
     * which sets OperId from the session again.
     */
    public Observable<HttpResult> DeleteSheet(String sheetNo, String sheetType) {
        DeleteSheetReq deleteSheetReq = new DeleteSheetReq();
        deleteSheetReq.SheetNo = sheetNo;
        deleteSheetReq.SheetType = sheetType;
        deleteSheetReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        return DeleteSheet(deleteSheetReq);
    }

    /**
     * Same endpoint as DeleteSheet, but no operator id is sent and ioMainMap yields a
     * BaseRespData<String> instead of the HttpResult.
     */
    public Observable<BaseRespData<String>> deleteSheet(String sheetNo, String sheetType) {
        DeleteSheetReq deleteSheetReq = new DeleteSheetReq();
        deleteSheetReq.SheetNo = sheetNo;
        deleteSheetReq.SheetType = sheetType;
        return mApiService.deleteSheet(NetUrl.finalNetUrl() + "MerchantAssistant/SheetDelete", deleteSheetReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * The token is passed to the service as a separate argument, not in the body; the body carries
     * only CustId and BranchNo.
     */
    public Observable<PdaRestfulConfigRsp> pdaRestfulConfig(String baseUrl, String custId, String branchNo, String token) {
        return mApiService.pdaRestfulConfig(
                StringUtils.concat(baseUrl, "merchantassistant/PdaRestfulConfig"),
                PdaRestfulConfigReq.newBuilder().CustId(custId).BranchNo(branchNo).build(), token).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same request as pdaRestfulConfig but with no transformer, so the HttpResult wrapper and
     * scheduling are left to the caller.
     */
    public Observable<HttpResult<PdaRestfulConfigRsp>> getRestfulConfig(String baseUrl, String custId, String branchNo, String token) {
        return mApiService.pdaRestfulConfig(
                StringUtils.concat(baseUrl, "merchantassistant/PdaRestfulConfig"),
                PdaRestfulConfigReq.newBuilder().CustId(custId).BranchNo(branchNo).build(), token);
    }

    /**
     * The URL comes from LabelServiceKt; the ByHttpResult variant below skips ioMainMap to keep
     * the wrapper.
     */
    public Observable<TemplateBean> getAttachmentDetail(GetAttachmentDetailReq getAttachmentDetailReq) {
        return mLableService.getAttachmentDetail(LabelServiceKt.getAttachmentDetailUrl(), getAttachmentDetailReq)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<HttpResult<TemplateBean>> getAttachmentDetailByHttpResult(GetAttachmentDetailReq getAttachmentDetailReq) {
        return mLableService.getAttachmentDetail(LabelServiceKt.getAttachmentDetailUrl(), getAttachmentDetailReq);
    }

    /**
     * Attachment list from LabelServiceKt's list URL; ioMainMap yields the bare TemplateBean list.
     */
    public Observable<List<TemplateBean>> getAttachmentList(GetAttachmentListReq getAttachmentListReq) {
        return mLableService.getAttachmentList(LabelServiceKt.getAttachmentListUrl(), getAttachmentListReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * The base URL is UrlConstant.getDomainAssistant2(), not NetUrl, and the current shop code is
     * added to the member number and card type.
     */
    public Observable<List<RechargePackageDetails>> getVipCzSuit(String vipNo, String cardType) {
        return mApiService.getVipCzSuit(UrlConstant.getDomainAssistant2() + "GetVipCzSuit", new GetVipCzSuitReqBean(vipNo, cardType, AppHelper.getShopCode()))
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Wraps the type string in a PostType and returns the matching status rows.
     */
    public Observable<List<StatusBean>> getStatus(String type) {
        return mApiService.getStatus(NetUrl.finalNetUrl() + "merchantassistant2/GetItemStatusList", new PostType(type))
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Copies seven filters into public fields; rowversionPrice goes into the RowersionPrice field.
     */
    public Observable<List<ItemSup>> getItemSupList(String rowVersion, String branchNo, String itemId, String barcode, String supId, String flag, String rowversionPrice) {
        ItemSupReq itemSupReq = new ItemSupReq();
        itemSupReq.ItemId = itemId;
        itemSupReq.RowVersion = rowVersion;
        itemSupReq.BranchNo = branchNo;
        itemSupReq.SupId = supId;
        itemSupReq.Flag = flag;
        itemSupReq.Barcode = barcode;
        itemSupReq.RowersionPrice = rowversionPrice;
        return mApiService.gtItemSupList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemSupList", itemSupReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * The caller builds the CommonRequest, but the URL comes from LabelServiceKt rather than
     * realUrl(); ioData1SingleMap yields a single map of print fields.
     */
    public Observable<HashMap<String, String>> getFreshScaleCodePrintData(CommonRequest<FreshScaleCodePrintDataReq> commonRequest) {
        return mLableService.getFreshScaleCodePrintData(LabelServiceKt.getFreshScaleCodeUrl(), commonRequest)
                .compose(RxNetUtils.ioData1SingleMap());
    }

    /**
     * action is appended after "MerchantAssistant/" and the rows map to ProcurementStorageDetail.
     */
    public Observable<List<ProcurementStorageDetail>> getProcurementStorageDetail(String action, OrderDetaiReq orderDetaiReq) {
        return mApiService.getProcurementStorageDetail(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, orderDetaiReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Adds the session operator id through the builder and keeps the HttpResult through ioToIo.
     */
    public Observable<HttpResult<List<ItemSup>>> getItemSupListNew(String rowVersion, String branchNo, String itemId, String barcode, String supId) {
        GetItemSupListNewReq request = GetItemSupListNewReq.newBuilder()
                .RowVersion(rowVersion)
                .BranchNo(branchNo)
                .ItemId(itemId)
                .Barcode(barcode)
                .SupId(supId)
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .build();

        return mApiService.getItemSupListNew(NetUrl.finalNetUrl() + "MerchantAssistant2/GetItemSupListNew", request).compose(RxNetUtils.ioToIo());
    }

    /**
     * Nothing is sent until someone subscribes. Each subscription runs uploadImageTaskImpl again,
     * so subscribing twice uploads twice.
     */
    public Observable<UploadBean> upLoadImage(String bucket, String dir, String fileName, RequestBody fileData) {
        return Observable.create(emitter -> uploadImageTaskImpl(bucket, dir, fileName, fileData, emitter));
    }

    /**
     * Runs the request with execute(), blocking the subscribing thread until it finishes. Success
     * is exactly HTTP 200 with a non-null body; any other code, such as 201, becomes an error
     * whose message carries that code.
     */
    private void uploadImageTaskImpl(String bucket, String dir, String fileName, RequestBody fileData, ObservableEmitter<UploadBean> emitter) {
        try {
            // Upload path is bucket, dir and fileName joined by "/". For example, bucket "img",
            // dir "item" and fileName "a.jpg" give "img/item/a.jpg".
            String cmd = bucket + "/" + dir + "/" + fileName;
            if (ErpVersionType.isYunFan()) {
                // On YunFan the endpoint answers with an UploadBean that is emitted as received.
                Response<UploadBean> response = mApiService.upLoadImageYunFan(cmd, fileData).execute();
                if (response.raw().code() == 200 && response.body() != null) {
                    emitter.onNext(response.body());
                } else {
                    emitter.onError(new Exception("返回URL为空 code=" + response.raw().code()));
                }
            } else {
                Response<Boolean> response = mApiService.upLoadImage(cmd, fileData).execute();
                if (response.raw().code() == 200 && response.body() != null) {
                    // Other ERPs answer with a Boolean, which is wrapped in a new UploadBean with
                    // -1L as its second argument.
                    emitter.onNext(new UploadBean(response.body(), -1L));
                } else {
                    emitter.onError(new Exception("返回URL为空 code=" + response.raw().code()));
                }
            }
            // Runs after both branches. After an onError in the else branches the emitter is
            // already terminated, so this onComplete has no effect.
            emitter.onComplete();
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /**
     * Subscription is routed through DispatchCallback, so no upload starts until something
     * subscribes.
     */
    public Observable<String> upLoadFile(List<MultipartBody.Part> list, String dir) {
        DispatchCallback callback = new DispatchCallback(this, dir, list, 2);
        return Observable.create(callback::subscribe);
    }

    /**
     * Blocking upload like uploadImageTaskImpl. The host prefix depends on isXiaoWaSaas() and dir
     * is appended after "merchantassistant/".
     */
    private void uploadFileTaskImpl(String dir, List<MultipartBody.Part> list, ObservableEmitter<String> emitter) {
        try {
            String prefix = ErpVersionType.isXiaoWaSaas()
                    ? "http://saas.example:7999/DWTAPI/api/"
                    : "https://shopservice.example/api/MerchantAssistantApi/";
            Response<HttpResult<String>> response = mApiService.upLoadFile(prefix + "merchantassistant/" + dir, list).execute();
            okhttp3.Response raw = response.raw();
            HttpResult<String> body = response.body();
            // Three checks must all pass: HTTP 200, a non-null body, and non-blank Data. A 200
            // reply with blank Data is still reported as an error.
            if (raw.code() == 200 && body != null && CommonUtils.isNotBlank(body.Data)) {
                emitter.onNext(body.Data);
            } else {
                emitter.onError(new Exception("返回URL为空 code=" + response.raw().code()));
            }
            emitter.onComplete();
        } catch (Throwable th) {
            emitter.onError(th);
        }
    }

    /**
     * The URL is used as given; the raw ResponseBody is returned, so the caller must read and
     * close it.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        return mApiService.downloadFile(url).compose(RxNetUtils.ioToIo());
    }

    /**
     * Like downloadFile but composed with ioMain; the caller still owns the ResponseBody.
     */
    public Observable<ResponseBody> getCloudBarcode(String url) {
        return mApiService.getCloudBarcode(url).compose(RxNetUtils.ioMain());
    }

    /**
     * Posts to GetBillShare through the fresh purchase service; the result is unwrapped to
     * GetBillResp.
     */
    public Observable<GetBillResp> GetBillShare(OrderDetaiReq orderDetaiReq) {
        return mFreshPurchaseService.getBillShare(NetUrl.finalNetUrl() + "MerchantAssistant2/GetBillShare", orderDetaiReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * CommonRequest action route for the new cost report; ioMainMap yields the report bean.
     */
    public Observable<FreashPrBillCpReportRespNew> GetFreashPrBillCpReportNew(OrderDetaiReq orderDetaiReq) {
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_cpreportNew", orderDetaiReq);
        return mFreshPurchaseService.getFreashPrBillCpReportNew(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Wraps itemId and branchNo in a CommonRequest; the result stays inside BaseData1.
     */
    public Observable<BaseData1<GetProductSpecificationData>> GetProductSpecification(String itemId, String branchNo) {
        CommonRequest<GetProductSpecificationReq> commonRequest = new CommonRequest<>("ma_pr_get_product_specification",
                new GetProductSpecificationReq(itemId, branchNo));
        return mFreshPurchaseService.getProductSpecificationListByRx(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Keeps the HttpResult<Unit> through ioMainWithSucceedStatus; the caller gets no payload
     * beyond the status.
     */
    public Observable<HttpResult<Unit>> UpdateFreashPrBillStatus(UpdateFreashPrBillStatusRequest request) {
        return mFreshPurchaseService.UpdateFreashPrBillStatus(NetUrl.finalNetUrl() + "MerchantAssistant2/UpdateFreashPrBillStatus", request)
                .compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Builds a signed request to a fixed external strategy service. The fields are set in a fixed
     * order because the sign is computed from the bean last.
     */
    public Observable<DataProtectionResBean> getExtre() {
        DataProtectionReqBean dataProtectionReqBean = new DataProtectionReqBean();
        // Timestamp is the current epoch milliseconds as a string.
        dataProtectionReqBean.setTimestamp(System.currentTimeMillis() + "");
        String custId = AppHelper.getCustId();
        String shopCode = AppHelper.getShopCode();
        app.config.SettingsHolder.settings.getClass();
        // localMac is the MD5 of customer id, shop code and cash id joined with no separator.
        dataProtectionReqBean.setLocalMac(EncryptUtils.encryptMD5ToString(custId + shopCode + AppSettings.getCashId()));
        // The sign is computed from the bean as it stands after the timestamp and localMac are
        // set, so a field changed after this line is not covered by the sign.
        dataProtectionReqBean.setSign(DataProtectionUtils.getSigle(dataProtectionReqBean));
        // Goes to a fixed host rather than NetUrl and keeps the service's response type through
        // ioMain.
        return mDataProtectionService.getExtre("https://pay-strategy.example/api/strategy/getExtra", dataProtectionReqBean).compose(RxNetUtils.ioMain());
    }

    /**
     * Posts the member bean unchanged and yields the InsertVipInfoResp payload.
     */
    public Observable<InsertVipInfoResp> insertVipInfo(InsertVipInfoReq insertVipInfoReq) {
        return mApiService.insertVipInfo(NetUrl.finalNetUrl() + "merchantassistant2/InsertVipInfo", insertVipInfoReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends only the customer id; the reply is the card sector data unwrapped to ICCardRes.
     */
    public Observable<ICCardRes> getSectorAndPwd(String custId) {
        ICCardInnfoReq iCCardInnfoReq = new ICCardInnfoReq();
        iCCardInnfoReq.setCustId(custId);
        return mApiService.getSectorAndPwd(NetUrl.finalNetUrl() + "merchantassistant/GetSectorAndPwd", iCCardInnfoReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends the current shop code with the member type as the CommonRequest payload.
     */
    public Observable<VipRechargePackageBean> vipRechargePackage(String vipType) {
        CommonRequest<VipRechargePackageListReq> commonRequest = new CommonRequest<>("ma_pr_get_Vip_CzSuit", new VipRechargePackageListReq(AppHelper.getShopCode(), vipType));
        return mVipChargeService.vipRechargePackage(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Package details through the CommonRequest route; the caller builds the request.
     */
    public Observable<VipRechargePackageBean> vipRechargePackageDetails(RechargePackageDetailsReq rechargePackageDetailsReq) {
        CommonRequest<RechargePackageDetailsReq> commonRequest = new CommonRequest<>("ma_pr_get_Vip_CzSuit_Detail", rechargePackageDetailsReq);
        return mVipChargeService.vipRechargePackageDetails(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Item sale report; getReportItemPurchase sends the same request type under the purchase
     * action.
     */
    public Observable<GetReportItemSaleResponse> getReportItemSale(GetReportItemSaleRequest getReportItemSaleRequest) {
        CommonRequest<GetReportItemSaleRequest> commonRequest = new CommonRequest<>("ma_pr_report_item_sale", getReportItemSaleRequest);
        return mInfoQueryService.getReportItemSale(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<GetReportItemPurchaseResponse> getReportItemPurchase(GetReportItemSaleRequest getReportItemSaleRequest) {
        CommonRequest<GetReportItemSaleRequest> commonRequest = new CommonRequest<>("ma_pr_report_item_purchase", getReportItemSaleRequest);
        return mInfoQueryService.getReportItemPurchase(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * action is appended after the lowercase "merchantassistant/" prefix; rows map to DetailBean.
     */
    public Observable<List<DetailBean>> getShopCart(String action, ShopCartReq shopCartReq) {
        return mApiService.getShopCart(NetUrl.finalNetUrl() + "merchantassistant/" + action, shopCartReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends the four identity fields; unlike forceUserOffline, no branch number is included.
     */
    public Observable<String> userOffline(String custId, String productType, String userNo, String imei) {
        UserOfflineReq userOfflineReq = new UserOfflineReq();
        userOfflineReq.setCustId(custId);
        userOfflineReq.setProductType(productType);
        userOfflineReq.setUserNo(userNo);
        userOfflineReq.setImei(imei);
        return mApiService.userOffline(NetUrl.finalNetUrl() + "MerchantAssistant/UserOffline", userOfflineReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Takes a prebuilt CommonRequest and posts it to its realUrl(); the stock response is
     * unwrapped.
     */
    public Observable<StockQueryResp> getStock(CommonRequest<StockQueryReq> commonRequest) {
        return mInfoQueryService.getStock(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * getPromotion and getInventoryStock post the same PromotionReq to two report paths and get
     * different row types back.
     */
    public Observable<List<PromotionResp>> getPromotion(PromotionReq promotionReq) {
        return mInfoQueryService.getPromotion(NetUrl.finalNetUrl() + "MerchantAssistant/ReportItemspec", promotionReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<StockBean>> getInventoryStock(PromotionReq promotionReq) {
        return mInfoQueryService.getInventoryStock(NetUrl.finalNetUrl() + "MerchantAssistant/ReportItemstockBranch", promotionReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts the caller's request to GetPreCheckListsWhenStockTaking; ioMainMap yields the
     * pre-check list.
     */
    public Observable<List<SelectPrepareInventoryBean>> getPreCheckListsWhenStockTaking(GetPreCheckListsWhenStockTakingReq getPreCheckListsWhenStockTakingReq) {
        return mApiService.getPreCheckListsWhenStockTaking(NetUrl.finalNetUrl() + "MerchantAssistant2/GetPreCheckListsWhenStockTaking", getPreCheckListsWhenStockTakingReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Shelf list for a stocktaking sheet through the CommonRequest route, unwrapped with
     * ioData1ListMap.
     */
    public Observable<List<GoodsLocation>> getPreCheckShelfList(String sheetNo, String branchNo) {
        GetShelfListRequest getShelfListRequest = new GetShelfListRequest(sheetNo, branchNo);
        CommonRequest<GetShelfListRequest> commonRequest = new CommonRequest<>("ma_pr_get_stocktaking_shelflist", getShelfListRequest);
        return mApiService.getPreCheckShelfList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Sends only SheetNo; the reply is a string payload.
     */
    public Observable<String> updatePreCheckShelf(String sheetNo) {
        SheetNoReq req = new SheetNoReq();
        req.SheetNo = sheetNo;
        return mApiService.updatePreCheckShelf(NetUrl.finalNetUrl() + "MerchantAssistant2/UpdatePreCheckShelf", req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * The URL is given by the caller; ioToIoMap yields the string payload.
     */
    public Observable<String> saveUserFunctions(String url, SaveUserFunctionsRequest saveUserFunctionsRequest) {
        return mApiService.saveUserFunctions(url, saveUserFunctionsRequest).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Fixed external endpoint; the request body is logged as Gson JSON together with the URL
     * before sending.
     */
    public Observable<GetUsableTicketByItemResp> getUsableTicketByItem(GetUsableTicketByItemReq getUsableTicketByItemReq) {
        String url = "https://retail.example/api/Basic/TicketInfo/GetUsableTicketByItem";
        AppLog.info("url:" + url + "\n" + new Gson().toJson(getUsableTicketByItemReq));
        return mApiService.getUsableTicketByItem(url, getUsableTicketByItemReq)
                .compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * The URL is given by the caller; the HttpResult wrapper is kept.
     */
    public Observable<HttpResult<GetUserFunctionsResp>> getUserFunctions(String url, GetUserFunctionsRequest getUserFunctionsRequest) {
        return mApiService.getUserFunctions(url, getUserFunctionsRequest).compose(RxNetUtils.ioMain());
    }

    /**
     * Brief stock sheet list, sent through the service method named getAdjustmentData.
     */
    public Observable<List<AdjustmentBean>> getStockSheetBriefList(GetStockSheetBriefListRequest getStockSheetBriefListRequest) {
        return mApiService.getAdjustmentData(NetUrl.finalNetUrl() + "merchantassistant2/StockSheetBriefList", getStockSheetBriefListRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * action is appended to the merchantassistant path and the observable is returned with no
     * transformer.
     */
    public Observable<HttpResult<List<LevelBean>>> getLevel(String action, RowBaseReq rowBaseReq) {
        return mApiService.getLevel(NetUrl.finalNetUrl() + "merchantassistant/" + action, rowBaseReq);
    }

    /**
     * Same URL shape and transformer as auditOrder2; only the method name differs for the caller.
     */
    public Observable<HttpResult> translateOrder(String action, AuditOrderReq auditOrderReq) {
        return mApiService.auditOrder(NetUrl.finalNetUrl() + "merchantassistant2/" + action, auditOrderReq).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Uses the "MerchantAssistant/" prefix, while auditOrder2 and translateOrder use
     * "merchantassistant2/".
     */
    public Observable<HttpResult> auditOrder(String action, AuditOrderReq auditOrderReq) {
        return mApiService.auditOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, auditOrderReq).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    public Observable<HttpResult> auditOrder2(String action, AuditOrderReq auditOrderReq) {
        return mApiService.auditOrder(NetUrl.finalNetUrl() + "merchantassistant2/" + action, auditOrderReq).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * The unit bean is posted under a caller-chosen action and ioMainWithSucceedStatus is applied.
     */
    public Observable<HttpResult> saveItemUnit(String action, ItemUnitBean itemUnitBean) {
        return mApiService.saveItemUnit(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, itemUnitBean).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Approves a stocktaking through the CommonRequest route; the payload is untyped.
     */
    public Observable<Object> inventoryAudit(AuditOrderReq auditOrderReq) {
        CommonRequest<AuditOrderReq> commonRequest = new CommonRequest<>("ma_pr_approve_stocktaking", auditOrderReq);
        return mApiService.inventoryAudit(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts the batch request to GetCheckInit and yields the inventory batch rows.
     */
    public Observable<List<InventoryBatchBean>> getInventoryBatch(BatchNoReq batchNoReq) {
        return mApiService.getInventoryBatch(NetUrl.finalNetUrl() + "MerchantAssistant/GetCheckInit", batchNoReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * On YunFan or YuYun the request goes straight to ReportIteminfo with ioMainMap. Otherwise it
     * is wrapped as a CommonRequest action and unwrapped with ioData1ListMap, so the same bean
     * reaches two server styles.
     */
    public Observable<List<GoodsInfoBean>> getGoodsInfo(GoodsInfoReq goodsInfoReq) {
        if (ErpVersionType.isYunFanOrYuYun()) {
            return mInfoQueryService.getGoodsInfo(NetUrl.finalNetUrl() + "MerchantAssistant/ReportIteminfo", goodsInfoReq).compose(RxNetUtils.ioMainMap());
        } else {
            CommonRequest<GoodsInfoReq> commonRequest = new CommonRequest<>("ma_pr_report_iteminfo", goodsInfoReq);
            return mInfoQueryService.getGoodsInfo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
        }
    }

    /**
     * Return bill list and its detail, posted unchanged to the merchantassistant2 paths.
     */
    public Observable<List<GetReturnBillResp>> getReturnBill(GetReturnBillReq getReturnBillReq) {
        return mApiService.getReturnBill(NetUrl.finalNetUrl() + "merchantassistant2/GetReturnBill", getReturnBillReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<GetReturnBillDetailResp> getReturnBillDetail(GetReturnBillDetailReq getReturnBillDetailReq) {
        return mApiService.getReturnBillDetail(NetUrl.finalNetUrl() + "merchantassistant2/GetReturnBillDetail", getReturnBillDetailReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts the ClientInfo itself as the body to UpdateCustomerInfo, with no transformer.
     */
    public Observable<HttpResult<String>> putClientInfo(ClientInfo clientInfo) {
        return mApiService.saveClient(NetUrl.finalNetUrl() + "merchantassistant/UpdateCustomerInfo", clientInfo);
    }

    /**
     * Registers the device identifier given in imei; the reply is a string payload.
     */
    public Observable<String> regeditCash(String imei) {
        RegeditCashReq regeditCashReq = new RegeditCashReq();
        regeditCashReq.setIMEI(imei);
        return mApiService.regeditCash(NetUrl.finalNetUrl() + "merchantassistant/RegeditCash", regeditCashReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Price tag approval through the CommonRequest route, keeping the HttpResult through
     * ioMainWithSucceedStatus.
     */
    public Observable<HttpResult<Object>> priceTagAudit(AuditOrderReq auditOrderReq) {
        CommonRequest<AuditOrderReq> commonRequest = new CommonRequest<>("ma_pr_approve_print_code", auditOrderReq);
        return mApiService.priceTagAudit(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * action is appended after "merchantassistant/" and ioMainWithSucceedStatus is applied.
     */
    public Observable<HttpResult> getDiscardSalesOrder(String action, OrderDetaiReq orderDetaiReq) {
        return mApiService.getDiscardSalesOrder(NetUrl.finalNetUrl() + "merchantassistant/" + action, orderDetaiReq)
                .compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Edit and delete go to URLs from LabelServiceKt; edit yields a string and delete a Boolean.
     */
    public Observable<String> editAttachment(TemplateBean templateBean) {
        return mLableService.editAttachment(LabelServiceKt.getEditAttachmentUrl(), templateBean)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<Boolean> deleteAttachment(DeleteAttachmentReq deleteAttachmentReq) {
        return mLableService.deleteAttachment(LabelServiceKt.getDeleteAttachmentUrl(), deleteAttachmentReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends the printer name, item, sub number and row version to GetCookPrint through the data
     * sync service.
     */
    public Observable<List<CookPrint>> getCookPrint(String printName, String itemId, String itemSubno, String rowVersion) {
        GetCookPrintRequest getCookPrintRequest = new GetCookPrintRequest();
        getCookPrintRequest.setPrintName(printName);
        getCookPrintRequest.setItemId(itemId);
        getCookPrintRequest.setItemSubNo(itemSubno);
        getCookPrintRequest.setRowVersion(rowVersion);
        return mDataSyncService.getCookPrint(NetUrl.finalNetUrl() + "Merchantassistant2/GetCookPrint", getCookPrintRequest)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Operator grant download for the given id, unwrapped by ioToIoMap.
     */
    public Observable<List<OperGrant>> getOperGrant(String operId) {
        return mApiService.getOperGrant(NetUrl.finalNetUrl() + "MerchantAssistant/GetOperGrant", new GetOperGrantRequest(operId))
                .compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Print data rows come back as maps of column name to value; getItemPrintColumn lists the
     * available columns.
     */
    public Observable<List<Map<String, String>>> getItemPrintData(GetItemPrintDataReq getItemPrintDataReq) {
        return mLableService.getItemPrintData(LabelServiceKt.getItemPrintDataUrl(), getItemPrintDataReq)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<ItemPrintColumnBean>> getItemPrintColumn(RowBaseReq rowBaseReq) {
        return mLableService.getItemPrintColumn(LabelServiceKt.getItemPrintColumnUrl(), rowBaseReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * BranchNo is always the current shop code while branchNod carries the argument. IsNewApp is
     * fixed to "1" and sourceFlag is sent only on YunFan.
     */
    public Observable<List<ItemBranchPrice>> getWarehouseItemPriceList(String rowVersion, String branchNod, String itemNo, String itemSubNo, String sourceFlag) {
        BranchPriceRowVersionReq branchPriceRowVersionReq = new BranchPriceRowVersionReq();
        branchPriceRowVersionReq.RowVersion = rowVersion;
        branchPriceRowVersionReq.BranchNo = AppHelper.getShopCode();
        branchPriceRowVersionReq.ItemNo = itemNo;
        branchPriceRowVersionReq.ItemSubno = itemSubNo;
        branchPriceRowVersionReq.BranchNod = branchNod;
        branchPriceRowVersionReq.IsNewApp = "1";
        if (ErpVersionType.isYunFan()) {
            branchPriceRowVersionReq.sourceFlag = sourceFlag;
        }
        return mApiService.getWarehouseItemPriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetWarehouseItemPriceList", branchPriceRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Paged variant. pageNum fills pageIndex and the New endpoint is used; item filters are not
     * sent.
     */
    public Observable<List<ItemBranchPrice>> getWarehouseItemPriceListByFunFan(String rowVersion, String branchNod, int pageNum, String sourceFlag) {
        BranchPriceRowVersionReq branchPriceRowVersionReq = new BranchPriceRowVersionReq();
        branchPriceRowVersionReq.RowVersion = rowVersion;
        branchPriceRowVersionReq.BranchNo = AppHelper.getShopCode();
        branchPriceRowVersionReq.pageIndex = pageNum;
        branchPriceRowVersionReq.BranchNod = branchNod;
        branchPriceRowVersionReq.IsNewApp = "1";
        if (ErpVersionType.isYunFan()) {
            branchPriceRowVersionReq.sourceFlag = sourceFlag;
        }
        return mApiService.getWarehouseItemPriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetWarehouseItemPriceListNew", branchPriceRowVersionReq).compose(RxNetUtils.ioToIoMap());
    }

    /**
     * rowVersionBranchNo goes into branch_nod and the shop code into branch_no. The CommonRequest
     * is posted to the fixed GetReportGroupDataCommon path, not to its realUrl().
     */
    public Observable<GetWarehouseItemUnitPriceListResponse> getWarehouseItemUnitPriceList(String rowVersion, String rowVersionBranchNo, String itemNo, String itemNoSub) {
        UnitBranchPriceRowVersionReq unitBranchPriceRowVersionReq = new UnitBranchPriceRowVersionReq();
        unitBranchPriceRowVersionReq.setRow_version(rowVersion);
        unitBranchPriceRowVersionReq.setBranch_no(AppHelper.getShopCode());
        unitBranchPriceRowVersionReq.setItem_no(itemNo);
        unitBranchPriceRowVersionReq.setItem_subno(itemNoSub);
        unitBranchPriceRowVersionReq.setBranch_nod(rowVersionBranchNo);
        CommonRequest<UnitBranchPriceRowVersionReq> commonRequest = new CommonRequest<>("ma_pr_get_warehouse_itemunitprice_list", unitBranchPriceRowVersionReq);
        return mApiService.getWarehouseItemUnitPriceList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetReportGroupDataCommon", commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Both saveOrder overloads use the same service method and "MerchantAssistant/" prefix and
     * differ only in the body type.
     */
    public Observable<SaveRespBean> saveOrder(String action, MasterReq masterReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, masterReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<SaveRespBean> saveOrder(String action, MasterPricingReq masterPricingReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, masterPricingReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same call as saveOrder(MasterReq) but composed with ioMainMapThreadResp.
     */
    public Observable<SaveRespBean> saveOrderThreadResp(String action, MasterReq masterReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, masterReq).compose(RxNetUtils.ioMainMapThreadResp());
    }

    /**
     * saveOrder2 and saveOrder3 use the "MerchantAssistant2/" prefix; saveOrder3 takes the
     * inventory master body.
     */
    public Observable<SaveRespBean> saveOrder2(String action, MasterReq masterReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant2/" + action, masterReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<SaveRespBean> saveOrder3(String action, MasterInventoryReq masterInventoryReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant2/" + action, masterInventoryReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * path is appended to NetUrl.finalNetUrl() as given.
     */
    public Observable<SaveRespBean> savePreCheckDetail(String path, SavePreCheckDetailReq savePreCheckDetailReq) {
        return mApiService.savePreCheckDetail(NetUrl.finalNetUrl() + path, savePreCheckDetailReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Fetches a sheet number from GetFreashPrBillCpReportBill using the branch request.
     */
    public Observable<SaveRespBean> getSheetNo(BranchNoReq branchNoReq) {
        return mFreshPurchaseService.getSheetNo(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillCpReportBill", branchNoReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Bundles the three arguments into GetSupplierListQueryReq and yields supplier rows.
     */
    public Observable<List<SupInfo>> getSupData(String rowVersion, String branchNo, String supNo) {
        return mApiService.getSupInfo(NetUrl.finalNetUrl() + "MerchantAssistant/GetSupplierListQuery", new GetSupplierListQueryReq(rowVersion, branchNo, supNo)).compose(RxNetUtils.ioMainMap());
    }

    /**
     * These three supplier calls append action to "merchantassistant2/" and return the HttpResult
     * with no transformer.
     */
    public Observable<HttpResult<List<SupInfo>>> getSupItem(String action, SupReq supReq) {
        return mApiService.getSupItem(NetUrl.finalNetUrl() + "merchantassistant2/" + action, supReq);
    }

    public Observable<HttpResult<SupInfo>> getSupItemInfo(String action, SupReq supReq) {
        return mApiService.getSupItemInfo(NetUrl.finalNetUrl() + "merchantassistant2/" + action, supReq);
    }

    public Observable<HttpResult<SheetNoInfo>> getUpdateSupInfo(String action, SupInfo supInfo) {
        return mApiService.getUpdateSupInfo(NetUrl.finalNetUrl() + "merchantassistant2/" + action, supInfo);
    }

    /**
     * Delivery special prices for a branch, keyed by row version.
     */
    public Observable<List<DeliverySpecPrice>> getDeliverySpecPrice(String branchNo, String rowVersion) {
        DeliverySpecPriceReq deliverySpecPriceReq = new DeliverySpecPriceReq(branchNo, rowVersion);
        return mApiService.getDeliverySpecPrice(NetUrl.finalNetUrl() + "MerchantAssistant/GetDeliveryspecPrice", deliverySpecPriceReq)
                .compose(RxNetUtils.ioToIoMap());
    }

    /**
     * Composes ioMainWithSucceedStatus first and then ioData1SingleMap, so the status check runs
     * before the single row is taken out.
     */
    public Observable<GetUsableStockResponse> getUsableStock(String itemId, String itemSubno, String branchNo) {
        CommonRequest<GetUsableStockRequest> commonRequest = new CommonRequest<>("ma_pr_get_useablestock", new GetUsableStockRequest(itemId, itemSubno, branchNo));
        return mApiService.getUsableStock(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainWithSucceedStatus()).compose(RxNetUtils.ioData1SingleMap());
    }

    /**
     * Item ids for a supplier through the CommonRequest route, returned as strings.
     */
    public Observable<List<String>> getMaPrGetItemBySupNo(OrderDetaiReq orderDetaiReq) {
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("ma_pr_get_item_bysupno", orderDetaiReq);
        return mApiService.getMaPrGetItemBySupNo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * On YunFan all six arguments are sent to GetDcBranchItemQty. Otherwise only itemId, specNo
     * and unitNo go into the CommonRequest, so branchId, dBranchId and buyQty have no effect
     * there.
     */
    public Observable<GetDcBranchItemQtyResp> getDcBranchItemQty(String branchId, String itemId, String specNo, String unitNo, String dBranchId, double buyQty) {
        if (ErpVersionType.isYunFan()) {
            return mApiService.getDcBranchItemQty(NetUrl.finalNetUrl() + "merchantassistant2/GetDcBranchItemQty", new GetDcBranchItemQtyReq(branchId, itemId, specNo, unitNo, dBranchId, buyQty))
                    .compose(RxNetUtils.ioMainMap());
        } else {
            CommonRequest<GetDcBranchItemQtyReqCommon> commonRequest = new CommonRequest<>("ma_pr_get_dcbranchitem_qty", new GetDcBranchItemQtyReqCommon(itemId, specNo, unitNo));
            return mApiService.getDcBranchItemQty(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1SingleMap());
        }
    }

    /**
     * Batch stock lookup through the CommonRequest route; each row maps to GetDcBranchItemQtyResp.
     */
    public Observable<List<GetDcBranchItemQtyResp>> getDcBranchItemQtyBatch(GetDcBranchItemQtyReqBatch getDcBranchItemQtyReqBatch) {
        CommonRequest<GetDcBranchItemQtyReqBatch> commonRequest = new CommonRequest<>("ma_pr_get_itemstock_weixin_batch", getDcBranchItemQtyReqBatch);
        return mApiService.getDcBranchItemQtyBatch(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Fresh-bill inserts through CommonRequest actions; both yield Unit, so success carries no
     * payload.
     */
    public Observable<Unit> insertFreashPrBillPips(InsertFreashPrBillPipsRequest insertFreashPrBillPipsRequest) {
        CommonRequest<InsertFreashPrBillPipsRequest> commonRequest = new CommonRequest<>("ma_pr_insert_freashPrBill_pips", insertFreashPrBillPipsRequest);
        return mFreshPurchaseService.insertFreashPrBillPips(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Unit> insertFreshPrBillPrNew(InsertFreashPrBillPrRequest insertFreashPrBillPrRequest) {
        CommonRequest<InsertFreashPrBillPrRequest> commonRequest = new CommonRequest<>("ma_pr_insert_freashPrBill_pr", insertFreashPrBillPrRequest);
        return mFreshPurchaseService.insertFreshPrBillPrNew(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Supplier list for request pricing; ioMainMap yields the response bean.
     */
    public Observable<RequestPriceGetSupListResponse> requestPriceGetSupList(RequestPriceGetSupListReq requestPriceGetSupListReq) {
        CommonRequest<RequestPriceGetSupListReq> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_purchasebill_suplist", requestPriceGetSupListReq);
        return mFreshPurchaseService.requestPriceGetSupList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Insert call that is still unwrapped with ioData1ListMap; the payload is untyped.
     */
    public Observable<Object> insertFreshPrBillCustomerItem(InsertFreshPrBillCustomerItemReq insertFreshPrBillCustomerItemReq) {
        CommonRequest<InsertFreshPrBillCustomerItemReq> commonRequest = new CommonRequest<>("ma_pr_insert_freshPrBill_customeritem", insertFreshPrBillCustomerItemReq);
        return mFreshPurchaseService.insertFreshPrBillCustomerItem(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Posts the login request to ZhongTaiCashierLogin; the payload is untyped.
     */
    public Observable<Object> zhongTaiCashierLogin(ZhongTaiCashierLoginReq req) {
        return mApiService.zhongTaiCashierLogin(NetUrl.finalNetUrl() + "MerchantAssistant2/ZhongTaiCashierLogin", req)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Single fresh bill through the CommonRequest route, taken out by ioData1SingleMap.
     */
    public Observable<GetFreashPrBillResp> getFreashPrBill(GetFreashPrBillReq getFreashPrBillReq) {
        CommonRequest<GetFreashPrBillReq> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill", getFreashPrBillReq);
        return mFreshPurchaseService.getFreashPrBill(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1SingleMap());
    }

    /**
     * Builds a multipart part named "file" carrying the file's own name and sends it with the info
     * bean to a caller-chosen URL.
     */
    public Observable<AttachmentData.Info> uploadAttachment(String url, AttachmentData.Info info, String path) {
        File file = new File(path);
        // The file is read only when the body is written, so a missing path shows up as a request
        // error, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestBody1 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Creates a fresh attachment service on each call instead of using one built in the
        // constructor.
        return AttachmentServiceFactory.createService()
                .upLoadAttachment(url, info, requestBody1).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends branchId as BranchNo and payType through setCustId; the reply is the pay account bean.
     */
    public Observable<GetPayAccountResp> getPayAccount(String branchId, String payType) {
        GetPayAccountBeq payAccountBeq = new GetPayAccountBeq();
        payAccountBeq.setBranchNo(branchId);
        payAccountBeq.setCustId(payType);
        return mApiService.getPayAccount(NetUrl.finalNetUrl() + "merchantassistant/GetPayAccount", payAccountBeq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Other payment methods through the CommonRequest route with an empty payload;
     * getPaymentListsPay posts a caller request to a fixed path instead.
     */
    public Observable<List<GetPaymentListsPayBean>> getOtherPayWay() {
        CommonRequest<Object> commonRequest = new CommonRequest<>("ma_pr_get_payment_lists_pf", new Object());
        return mApiService.getOtherPayWay(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    public Observable<List<GetPaymentListsPayBean>> getPaymentListsPay(GetPaymentListsPayReq getPaymentListsPayReq) {
        return mApiService.getPaymentListsPay(NetUrl.finalNetUrl() + "MerchantAssistant2/GetPaymentListsPay", getPaymentListsPayReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Sends branch and customer ids; the reply is the print setting bean.
     */
    public Observable<GetPrintSettingResp> getPrintSetting(String branchNo, String custId) {
        GetPrintSettingReq getPrintSettingReq = new GetPrintSettingReq();
        getPrintSettingReq.setBranchNo(branchNo);
        getPrintSettingReq.setCustId(custId);
        return mApiService.getPrintSetting(NetUrl.finalNetUrl() + "merchantassistant/GetPrintSetting", getPrintSettingReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Report class list through the grant report service, with an empty payload.
     */
    public Observable<List<ReportItemclsListResponse>> reportItemclsList() {
        CommonRequest<Object> request = new CommonRequest<>("ma_pr_report_itemcls_list", new Object());
        return mGrantReportService.reportItemclsList(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Uses the varlist action and, unlike getSystemSet, stores nothing locally.
     */
    public Observable<GetSystemSetResponse> getPriceTagDiscountSystemSet() {
        GetSystemSettingRequest getSystemSettingRequest = new GetSystemSettingRequest();
        CommonRequest<GetSystemSettingRequest> commonRequest = new CommonRequest<>("ma_pr_get_system_varlist", getSystemSettingRequest);
        return mFreshPurchaseService.getSystemSet(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * The base URL comes from the caller and is joined by concatenation; the HttpResult wrapper is
     * kept.
     */
    public Observable<HttpResult<List<GetYuShangSysSettingResp>>> getYuShangSysSetting(String url, String custId) {
        CustIdReq custIdReq = new CustIdReq();
        custIdReq.CustId = custId;
        return mApiService.getYuShangSysSetting(url + "merchantassistant/GetYuShangSysSetting", custIdReq).compose(RxNetUtils.ioMain());
    }

    /**
     * Bundles the sheet number and branch id into a request for the add-request-bill list.
     */
    public Observable<List<GetfreashPrBillAddNewRequestBillResponse>> getFreshPrBillAddNewRequestBill(String sheetNo, String branchId) {
        return mFreshPurchaseService.getfreashPrBillAddNewRequestBill(NetUrl.finalNetUrl() + "MerchantAssistant2/GetfreashPrBillAddNewRequestBill", new GetfreashPrBillAddNewRequestBillRequest(sheetNo, branchId))
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts the check request unchanged to GetFreashPrBillItemCheck and yields the check response.
     */
    public Observable<GetFreashPrBillItemCheckResponse> getFreshPrBillItemCheck(GetFreashPrBillItemCheckRequest request) {
        return mFreshPurchaseService.getFreashPrBillItemCheck(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillItemCheck", request)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * On YuYun the request goes to a fixed path; other ERPs wrap the same bean as a CommonRequest
     * action. Both unwrap with ioMainMap.
     */
    public Observable<GetFreashPrBillPrDetailResponse> getFreashPrBillPrDetail(GetFreashPrBillPiDetailReqNew getFreashPrBillPiDetailReqNew) {
        if (ErpVersionType.isYuYun()) {
            return mFreshPurchaseService.getFreashPrBillPrDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillPrDetail", getFreashPrBillPiDetailReqNew)
                    .compose(RxNetUtils.ioMainMap());
        } else {
            CommonRequest<GetFreashPrBillPiDetailReqNew> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_prdetail", getFreashPrBillPiDetailReqNew);
            return mFreshPurchaseService.getFreashPrBillPrDetailCommon(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
        }
    }

    /**
     * Same split as getFreashPrBillPrDetail, except that the CommonRequest branch unwraps with
     * ioData1ListMap.
     */
    public Observable<List<InsertFreashPrBillPiDetailReq.PiDetailBean>> getFreashPrBillPiDetail(GetFreashPrBillPiDetailReqNew getFreashPrBillPiDetailReqNew) {
        if (ErpVersionType.isYuYun()) {
            return mFreshPurchaseService.getFreashPrBillPiDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillPiDetail", getFreashPrBillPiDetailReqNew)
                    .compose(RxNetUtils.ioMainMap());
        } else {
            CommonRequest<GetFreashPrBillPiDetailReqNew> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_pidetail", getFreashPrBillPiDetailReqNew);
            return mFreshPurchaseService.getFreashPrBillPiDetailCommon(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
        }
    }

    /**
     * Collect detail through the CommonRequest route; ioMainMap yields the detail response.
     */
    public Observable<GetFreshPrBillCollectDetailResponse> getFreashPrBillCollectDetail(GetFreshPrBillCollectDetailRequest getFreshPrBillCollectDetailRequest) {
        CommonRequest<GetFreshPrBillCollectDetailRequest> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_collectdetail", getFreshPrBillCollectDetailRequest);
        return mFreshPurchaseService.getFreashPrBillCollectDetail(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * These fresh-bill updates post the bean to fixed MerchantAssistant2 paths and yield untyped
     * payloads.
     */
    public Observable<Object> insertFreashPrBillPiDetail(InsertFreashPrBillPiDetailReq insertFreashPrBillPiDetailReq) {
        return mFreshPurchaseService.insertFreashPrBillPiDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/InsertFreashPrBillPiDetail", insertFreashPrBillPiDetailReq)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> updateFreashPrBillBranchDetail(UpdateFreashPrBillBranchDetailReq updateFreashPrBillBranchDetailReq) {
        return mFreshPurchaseService.updateFreashPrBillBranchDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/UpdateFreashPrBillBranchDetail", updateFreashPrBillBranchDetailReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> insertFreashPrBillPrDetail(InsertFreashPrBillPrDetailReq insertFreashPrBillPrDetailReq) {
        return mFreshPurchaseService.insertFreashPrBillPrDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/InsertFreashPrBillPrDetail", insertFreashPrBillPrDetailReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Collect insert through the CommonRequest route, unwrapped to
     * InsertFreashPrBillCollectResponse.
     */
    public Observable<InsertFreashPrBillCollectResponse> insertFreashPrBillCollect(InsertFreashPrBillCollectRequest insertFreashPrBillCollectRequest) {
        CommonRequest<InsertFreashPrBillCollectRequest> collectRequest = new CommonRequest<>("ma_pr_insert_freashPrBill_collect", insertFreashPrBillCollectRequest);
        return mFreshPurchaseService.insertFreashPrBillCollect(collectRequest.realUrl(), collectRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts to CheckFreshPrBillBranch even though the method name says get.
     */
    public Observable<GetFreashPrBillBranchForYunFanResponse> getFreashPrBillBranchForYunFan(GetFreashPrBillBranchReq getFreashPrBillBranchReq) {
        return mFreshPurchaseService.getFreashPrBillBranchForYunFan(NetUrl.finalNetUrl() + "MerchantAssistant2/CheckFreshPrBillBranch", getFreashPrBillBranchReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Builds the request from the sheet number and item id and yields one pre-check detail.
     */
    public Observable<PreCheckDetailWhenStockTakingResp> getPreCheckDetailWhenStockTaking(String sheetNo, String itemId) {
        GetPreCheckDetailWhenStockTakingReq req = new GetPreCheckDetailWhenStockTakingReq(sheetNo, itemId);
        return mApiService.getPreCheckDetailWhenStockTakingReq(NetUrl.finalNetUrl() + "MerchantAssistant2/GetPreCheckDetailWhenStockTaking", req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Purchase receipt report list through the CommonRequest route.
     */
    public Observable<List<FreshPrBillCPrePort>> getPurchaseInStorage(PostSearchDate postSearch) {
        CommonRequest<PostSearchDate> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_cpreport_list", postSearch);
        return mFreshPurchaseService.getPurchaseInStorage(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Uses YunShangApiHttpResultKt.ioMainMap because this service answers in the
     * YunShangApiHttpResult shape rather than HttpResult.
     */
    public Observable<AssistantResp> checkAssistantVersion(String version, String type) {
        return assistantService.checkAssistantVersion(AssistantServiceKt.getCheckAssistantVersion(), version, type)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    /**
     * Fixed host plus a path from AssistantServiceKt. No transformer is applied, so the wrapper
     * and scheduling are left to the caller.
     */
    public Observable<YunShangApiHttpResult<Long>>
    updateAssistant(String token, String version, String channelName) {
        return assistantService.updateAssistant("https://shopservice.example/api/MerchantAssistantApi/" +
                        AssistantServiceKt.getUpdateAssistant(),
                token, version, channelName);
    }

    /**
     * The cloud printer calls use fixed host paths and YunShangApiHttpResultKt.ioMainMap. The list
     * call yields rows, add yields an Integer, and delete and update yield Booleans.
     */
    public Observable<List<CloudPrinterListResp>> getCloudPrinterList(CloudPrinterListReq req) {
        return mCloudPrinterService.getPrinterList("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetCloudPrinter", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    public Observable<List<CloudPrinterBrandListResp>> getCloudPrinterBrands() {
        return mCloudPrinterService.getPrinterBrands("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetPrinterSupplier")
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    public Observable<Integer> addCloudPrinter(CloudPrinterAddReq req) {
        return mCloudPrinterService.addCloudPrinter("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/InsertCloudPrinter", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    public Observable<Boolean> delCloudPrinter(CloudPrinterDelReq req) {
        return mCloudPrinterService.deleteCloudPrinter("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/DeleteCloudPrinter", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    /**
     * The update is sent through the service method named defaultCloudPrinter.
     */
    public Observable<Boolean> updateCloudPrinter(UpdateCloudPrinterReq req) {
        return mCloudPrinterService.defaultCloudPrinter("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/UpdateCloudPrinter", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    /**
     * Both attachment calls use the same request type; the get variant returns a list of it.
     */
    public Observable<Boolean> insertOrUpdateCPA(InsertOrUpdateCPAReq req) {
        return mTicketYoupiService.insertOrUpdateCPA("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/InsertOrUpdateCPA", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    public Observable<List<InsertOrUpdateCPAReq>> getCloudPrintAttachment(InsertOrUpdateCPAReq req) {
        return mTicketYoupiService.getCloudPrintAttachment("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetCloudPrintAttachment", req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    /**
     * The URLs come from YunShangApiServiceKt; both use the YunShang result transformer.
     */
    public Observable<List<GetYunShangSettingResponse>> getYunShangSysSettingList(GetYunShangSettingRequest req) {
        return yunShangService.getSysSettingList(YunShangApiServiceKt.getSysSettingListUrl(), req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    public Observable<Object> insertOrUpdateYunShangSysSetting(InsertOrUpdateSysSettingRequest req) {
        return yunShangService.insertOrUpdateSysSetting(YunShangApiServiceKt.insertOrUpdateSysSettingUrl(), req)
                .compose(YunShangApiHttpResultKt.ioMainMap());
    }

    /**
     * Copies nine fields from ItemCls into a new ItemClsInfo and posts that; a null itemCls fails
     * with NullPointerException before any request.
     */
    public Observable<ItemClsRespBean> getUpdateItemClsInfo(String action, ItemCls itemCls) {
        ItemClsInfo itemClsInfo = new ItemClsInfo();
        itemClsInfo.setItemClsNo(itemCls.getItemClsNo());
        itemClsInfo.setItemClsParentNo(itemCls.getItemClsParentNo());
        itemClsInfo.setItemClsName(itemCls.getItemClsName());
        itemClsInfo.setItemClsLevel(itemCls.getItemClsLevel());
        itemClsInfo.setPageNum(itemCls.getPageNum());
        itemClsInfo.setSubItemCls(itemCls.getSubItemCls());
        itemClsInfo.setItemCount(itemCls.getItemCount());
        itemClsInfo.setHasParentCls(itemCls.isHasParentCls());
        itemClsInfo.setHasSubCls(itemCls.isHasSubCls());
        return mApiService.getUpdateItemClsInfo(NetUrl.finalNetUrl() + "merchantassistant2/" + action, itemClsInfo)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Class and item deletion through CommonRequest actions; both payloads are untyped.
     */
    public Observable<Object> deleteItemCls(DeleteItemClsReq deleteItemClsReq) {
        CommonRequest<DeleteItemClsReq> commonRequest = new CommonRequest<>("ma_pr_delete_item_cls", deleteItemClsReq);
        return mApiService.deleteItemCls(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> deleteItemInfo(DeleteItemInfoReq deleteItemInfoReq) {
        CommonRequest<DeleteItemInfoReq> commonRequest = new CommonRequest<>("ma_pr_delete_item_info", deleteItemInfoReq);
        return mApiService.deleteItemInfo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * The parent department number is wrapped in the request; the rows are departments.
     */
    public Observable<List<GetDptListResponse>> getDptList(String parentDpt_no) {
        CommonRequest<GetDptListRequest> commonRequest = new CommonRequest<>("MA_PR_GET_ITEM_DPT_LIST", new GetDptListRequest(parentDpt_no));
        return mGoodsFileService.getItemDptList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Delete through the generic sheet delete action, unwrapped to DeleteCollectResponse.
     */
    public Observable<DeleteCollectResponse> deleteCollect(DeleteCollectRequest deleteCollectRequest) {
        CommonRequest<DeleteCollectRequest> commonRequest = new CommonRequest<>("ma_pr_sheet_delete", deleteCollectRequest);
        return mFreshPurchaseService.deleteCollect(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Purchase bill delete through its own CommonRequest action; the payload is untyped.
     */
    public Observable<Object> delFreashPrBillPurchaseBill(DelFreashPrBillPurchaseBillRequest request) {
        CommonRequest<DelFreashPrBillPurchaseBillRequest> commonRequest = new CommonRequest<>("ma_pr_del_freashPrBill_purchasebill", request);
        return mFreshPurchaseService.delFreashPrBillPurchaseBill(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Wave status and detail are posted to fixed MerchantAssistant2 paths.
     */
    public Observable<List<GetFreashPrBillWaveStatusResponse>> getFreashPrBillWaveStatus(GetFreashPrBillWaveStatusRequest request) {
        return mFreshPurchaseService.getFreashPrBillWaveStatus(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillWaveStatus", request).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<GetFreashPrBillWaveDetailResponse>> getFreashPrBillWaveDetail(GetFreashPrBillWaveDetailRequest request) {
        return mFreshPurchaseService.getFreashPrBillWaveDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillWaveDetail", request).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Both use CommonRequest actions through the goods file service and unwrap to response beans.
     */
    public Observable<GetMoreSupplierItemSubNoListResponse> getMoreSupplierItemSubNoList(GetMoreSupplierItemSubNoListRequest getMoreSupplierItemSubNoListRequest) {
        CommonRequest<GetMoreSupplierItemSubNoListRequest> commonRequest = new CommonRequest<>("ma_pr_get_item_sup_itemsubnolist", getMoreSupplierItemSubNoListRequest);
        return mGoodsFileService.getMoreSupplierItemSubNoList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<GetMoreSupplierSupListResponse> getMoreSupplierSupList(GetMoreSupplierSupListRequest getMoreSupplierSupListRequest) {
        CommonRequest<GetMoreSupplierSupListRequest> commonRequest = new CommonRequest<>("ma_pr_get_item_sup_suplist", getMoreSupplierSupListRequest);
        return mGoodsFileService.getMoreSupplierSupList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Composes rxSchedulerHelper, which keeps the HttpResult wrapper according to the return type.
     */
    public Observable<HttpResult<InsertFreashPrBillWaveResponse>> insertFreashPrBillWave(InsertFreashPrBillWaveRequest insertFreashPrBillWaveRequest) {
        return mFreshPurchaseService.insertFreashPrBillWave(NetUrl.finalNetUrl() + "MerchantAssistant2/InsertFreashPrBillWave", insertFreashPrBillWaveRequest).compose(RxNetUtils.rxSchedulerHelper());
    }

    /**
     * Save and delete send the same request type and differ only in the action name.
     */
    public Observable<Object> saveMoreSupplier(SaveMoreSupplierRequest saveMoreSupplierRequest) {
        CommonRequest<SaveMoreSupplierRequest> commonRequest = new CommonRequest<>("ma_pr_insert_item_sup", saveMoreSupplierRequest);
        return mGoodsFileService.saveMoreSupplier(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> deleteMoreSupplier(SaveMoreSupplierRequest saveMoreSupplierRequest) {
        CommonRequest<SaveMoreSupplierRequest> commonRequest = new CommonRequest<>("ma_pr_delete_item_sup", saveMoreSupplierRequest);
        return mGoodsFileService.deleteMoreSupplier(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Area detail and list go to fixed paths; the list request is an empty new
     * GetBranchAreaListRequest.
     */
    public Observable<List<GetBranchAreaDetailResponse>> getBranchAreaDetail(GetBranchAreaDetailRequest getBranchAreaDetailRequest) {
        return mFreshPurchaseService.getBranchAreaDetail(NetUrl.finalNetUrl() + "MerchantAssistant2/GetBranchAreaDetail", getBranchAreaDetailRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<GetBranchAreaListResponse>> getBranchAreaList() {
        return mFreshPurchaseService.getBranchAreaList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetBranchAreaList", new GetBranchAreaListRequest()).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Area insert through the CommonRequest action shared with insertBranchSortDetail on
     * non-YunFan ERPs.
     */
    public Observable<InsertBranchAreaResponse> insertBranchArea(InsertBranchAreaRequest insertBranchAreaRequest) {
        CommonRequest<InsertBranchAreaRequest> commonRequest = new CommonRequest<>("ma_pr_insert_brancharea", insertBranchAreaRequest);
        return mFreshPurchaseService.insertBranchArea(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * On YunFan the action is the fresh branch sort detail; otherwise it falls back to the branch
     * area action. The CommonRequest body goes through the same service method as
     * getBranchAreaDetail.
     */
    public Observable<GetBranchSortDetailResponseList> getBranchSortDetail(GetBranchAreaDetailRequest getBranchAreaDetailRequest) {
        String actionName = ErpVersionType.isYunFan() ? "get_fresh_branch_sort_detail" : "ma_pr_get_brancharea_detail";
        CommonRequest<GetBranchAreaDetailRequest> commonRequest = new CommonRequest<>(actionName, getBranchAreaDetailRequest);
        return mFreshPurchaseService.getBranchAreaDetail(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Same action switch as getBranchSortDetail, for inserts; the non-YunFan path matches
     * insertBranchArea exactly.
     */
    public Observable<InsertBranchAreaResponse> insertBranchSortDetail(InsertBranchAreaRequest insertBranchAreaRequest) {
        String actionName = ErpVersionType.isYunFan() ? "insert_fresh_branch_sort" : "ma_pr_insert_brancharea";
        CommonRequest<InsertBranchAreaRequest> commonRequest = new CommonRequest<>(actionName, insertBranchAreaRequest);
        return mFreshPurchaseService.insertBranchArea(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Posts to UpdateWPTOrderStatus and keeps the HttpResult.
     */
    public Observable<HttpResult<UpdateWPTOrderStatusResp>> UpdateOnlineOrder(UpdateOnlineOrderReq request) {
        return mApiService.UpdateOnlineOrder(NetUrl.finalNetUrl() + "merchantassistant2/UpdateWPTOrderStatus", request).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * Posts the credit request unchanged and yields the league branch credit response.
     */
    public Observable<GetLeagueBranchCreditResp> getLeagueBranchCredit(GetLeagueBranchCreditReq req) {
        return mApiService.getLeagueBranchCredit(NetUrl.finalNetUrl() + "merchantassistant2/GetLeagueBranchCredit", req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Member types through the CommonRequest route with an empty request bean.
     */
    public Observable<List<GetVipTypeResp>> getVipType() {
        CommonRequest<GetVipTypeRequest> commonRequest = new CommonRequest<>("ma_pr_get_vip_type", new GetVipTypeRequest());
        return mApiService.getVipType(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Member detail and list are posted unchanged to fixed merchantassistant2 paths.
     */
    public Observable<GetVipDetailResp> getVipDetail(GetVipDetailReq getVipDetailReq) {
        return mApiService.getVipDetail(NetUrl.finalNetUrl() + "merchantassistant2/GetVipDetail", getVipDetailReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<GetVipListResp>> getVipList(GetVipListReq getVipListReq) {
        return mApiService.getVipList(NetUrl.finalNetUrl() + "merchantassistant2/GetVipList", getVipListReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Counter insert through the CommonRequest route, taken out as one row by ioData1SingleMap.
     */
    public Observable<InsertCounterInfoResp> insertCounterInfo(InsertCounterInfoReq insertCounterInfoReq) {
        CommonRequest<InsertCounterInfoReq> commonRequest = new CommonRequest<>("ma_pr_insert_counter_info", insertCounterInfoReq);
        return mApiService.insertCounterInfo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1SingleMap());
    }

    /**
     * The four counter calls post caller-built requests to fixed merchantassistant2 paths.
     */
    public Observable<List<ShoppeListResp>> getCounterList(GetCounterListReq getCounterListReq) {
        return mApiService.getCounterList(NetUrl.finalNetUrl() + "merchantassistant2/GetCounterList", getCounterListReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<ShoppeDetailResp> getCounterDetail(GetCounterDetailReq getCounterDetailReq) {
        return mApiService.getCounterDetail(NetUrl.finalNetUrl() + "merchantassistant2/GetCounterDetail", getCounterDetailReq)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<GetCounterItemListResp>> getCounterItemList(GetCounterItemListReq getCounterItemListReq) {
        return mApiService.getCounterItemList(NetUrl.finalNetUrl() + "merchantassistant2/GetCounterItemList", getCounterItemListReq)
                .compose(RxNetUtils.ioMainMap());
    }

    public Observable<GetCounterGrantResp> getCounterGrant(GetCounterGrantReq getCounterGrantReq) {
        return mApiService.getCounterGrant(NetUrl.finalNetUrl() + "merchantassistant2/GetCounterGrant", getCounterGrantReq)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Role list with an empty request; the role operator lookup sends only roleNo.
     */
    public Observable<List<GetOperRoleListResponse>> getOperRoleList() {
        CommonRequest<GetOperRoleListRequest> commonRequest = new CommonRequest<>("ma_pr_get_operrole_list", new GetOperRoleListRequest());
        return mRolePermissionsService.getOperRoleList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    public Observable<List<Operator>> getOperRoleOperator(String roleNo) {
        CommonRequest<GetOperRoleOperatorRequest> commonRequest = new CommonRequest<>("ma_pr_get_operrole_operator", new GetOperRoleOperatorRequest(roleNo));
        return mRolePermissionsService.getOperRoleOperator(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Delete and insert take the same two ids, wrapped in their own request types.
     */
    public Observable<Object> deleteOperRole(String roleNo, String operatorNo) {
        CommonRequest<DeleteOperRoleRequest> commonRequest = new CommonRequest<>("ma_pr_delete_operrole_list", new DeleteOperRoleRequest(roleNo, operatorNo));
        return mRolePermissionsService.deleteOperRole(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> insertOperRoleOperator(String roleNo, String operatorNo) {
        CommonRequest<InsertOperRoleOperatorRequest> commonRequest = new CommonRequest<>("ma_pr_insert_operrole_operator", new InsertOperRoleOperatorRequest(roleNo, operatorNo));
        return mRolePermissionsService.insertOperRoleOperator(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Uses the same saveOrder service method with the procurement storage master as the body.
     */
    public Observable<SaveRespBean> saveProcurementStorage(String action, ProcurementStorageMasterReq procurementStorageMasterReq) {
        return mApiService.saveOrder(NetUrl.finalNetUrl() + "MerchantAssistant/" + action, procurementStorageMasterReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Discards a request order through a CommonRequest action; each row is untyped.
     */
    public Observable<List<Object>> stopRequestOrder(OrderDetaiReq orderDetaiReq) {
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("ma_pr_discard_request", orderDetaiReq);
        return mApiService.stopRequestOrder(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * The paged forecast list is sent through a CommonRequest action and yields DetailBean rows.
     */
    public Observable<List<DetailBean>> querySmartRequestGoodsList(SmartGoodsDetailListReq smartGoodsDetailListReq) {
        CommonRequest<SmartGoodsDetailListReq> commonRequest = new CommonRequest<>("ma_pr_get_fresh_sales_forecast_list_page", smartGoodsDetailListReq);
        return mApiService.getRequestGoodsList(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Sends the order request and first checks the succeed status. The flatMap then maps each
     * result through dispatchShareOrder. That
     * path emits the request object that was sent, not the server payload, so subscribers receive
     * a ShareOrderReq. The Integer.MAX_VALUE argument puts no limit on how many inner observables
     * run at once.
     */
    public Observable<ShareOrderReq> shareOrder(ShareOrderReq shareOrderReq) {
        return mApiService.shareOrder(NetUrl.finalNetUrl() + "merchantAssistant/GetOrderDetail", shareOrderReq)
                .compose(RxNetUtils.ioMainWithSucceedStatus())
                .flatMap(result -> dispatchShareOrder(shareOrderReq, result), Integer.MAX_VALUE);
    }

    /**
     * Both variants send the same action; this one unwraps with ioMainMap and the IoMain one keeps
     * the service's response type.
     */
    public Observable<Object> updateSystemSet(UpdateSystemSetRequest updateSystemSetRequest) {
        CommonRequest<UpdateSystemSetRequest> commonRequest = new CommonRequest<>("ma_pr_update_system_pslist", updateSystemSetRequest);
        return mFreshPurchaseService.updateSystemSet(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    public Observable<Object> updateSystemSetIoMain(UpdateSystemSetRequest updateSystemSetRequest) {
        CommonRequest<UpdateSystemSetRequest> commonRequest = new CommonRequest<>("ma_pr_update_system_pslist", updateSystemSetRequest);
        return mFreshPurchaseService.updateSystemSet(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMain());
    }

    /**
     * Reads the ps system setting list through a CommonRequest action.
     */
    public Observable<GetSystemSetResponse> getSystemSet() {
        GetSystemSettingRequest request = new GetSystemSettingRequest();
        CommonRequest<GetSystemSettingRequest> commonRequest = new CommonRequest<>("ma_pr_get_system_pslist", request);
        // Raw Observable, so the SwitchDispatcher consumer below can be attached without generic
        // checks.
        Observable observable = mFreshPurchaseService.getSystemSet(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
        // Stores the received settings locally as they pass through
        SwitchDispatcher saveSetting = new SwitchDispatcher(8);
        return observable.doOnNext(saveSetting);
    }

    /**
     * Sends null spec numbers; getItemDeliveryPriceNew posts to the same endpoint with specNos
     * filled.
     */
    public Observable<List<DeliveryPrice>> getItemDeliveryPrice(String branchId, String dBranchId, String sheetType, List<String> itemIds, List<String> unitNos) {
        return deliveryBusinessService.getItemDeliveryPrice(NetUrl.finalNetUrl() + "MerchantAssistant/GetDeliveryPrice", new GetItemDeliveryPriceRequest(branchId, dBranchId, sheetType, itemIds, unitNos, null)).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Copies only the sheet number and item id from the caller's request into the common request;
     * other fields are not sent.
     */
    public Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> getFreashPrBillPsDetail(GetFreashPrBillPsDetailReq getFreashPrBillPsDetailReq) {
        GetFreashPrBillPsDetailReqCommon getFreashPrBillPsDetailReqCommon = new GetFreashPrBillPsDetailReqCommon(getFreashPrBillPsDetailReq.getSheetNo(), getFreashPrBillPsDetailReq.getItemId());
        CommonRequest<GetFreashPrBillPsDetailReqCommon> commonRequest = new CommonRequest<>("ma_pr_get_freashPrBill_psdetail", getFreashPrBillPsDetailReqCommon);
        return mFreshPurchaseService.getFreashPrBillPsDetailCommon(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1ListMap());
    }

    /**
     * Posts the branch request unchanged to GetFreashPrBillBranch and yields the branch rows.
     */
    public Observable<List<GetFreashPrBillBranchListBean>> getFreashPrBillBranch(GetFreashPrBillBranchReq getFreashPrBillBranchReq) {
        return mFreshPurchaseService.getFreashPrBillBranch(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillBranch", getFreashPrBillBranchReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Fills four public fields and downloads the delivery price rows through ioToIoMap.
     */
    public Observable<List<ItemDeliveryPrice>> getItemDeliveryPriceList(String rowVersion, String itemId, String branchId, String dBranchId) {
        ItemDeliveryPriceReq itemDeliveryPriceReq = new ItemDeliveryPriceReq();
        itemDeliveryPriceReq.RowVersion = rowVersion;
        itemDeliveryPriceReq.ItemId = itemId;
        itemDeliveryPriceReq.BranchId = branchId;
        itemDeliveryPriceReq.DBranchId = dBranchId;
        return mApiService.getItemDeliveryPriceList(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemdeliverypriceList", itemDeliveryPriceReq).compose(RxNetUtils.ioToIoMap());
    }

    public Observable<List<DeliveryPrice>> getItemDeliveryPriceNew(String branchId, String dBranchId, String sheetType, List<String> itemIds, List<String> unitNos, List<String> specNos) {
        return deliveryBusinessService.getItemDeliveryPrice(NetUrl.finalNetUrl() + "MerchantAssistant/GetDeliveryPrice", new GetItemDeliveryPriceRequest(branchId, dBranchId, sheetType, itemIds, unitNos, specNos)).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Operator batch sums and the cashier list for them post caller requests to fixed paths.
     */
    public Observable<List<GetOperBatchSumResp>> getOperBatchSum(GetOperBatchSumReq getOperBatchSumReq) {
        return mApiService.getOperBatchSum(NetUrl.finalNetUrl() + "merchantassistant2/GetOperBatchSum", getOperBatchSumReq).compose(RxNetUtils.ioMainMap());
    }

    public Observable<List<PosCashier>> getOperBatchsumCashierList(GetOperBatchsumCashierListReq req) {
        return mApiService.getOperBatchsumCashierList(NetUrl.finalNetUrl() + "merchantassistant2/GetOperBatchsumCashierList", req).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Wraps the item sub number in a CommonRequest and takes a single response row out with
     * ioData1SingleMap.
     */
    public Observable<GetZtSystemRetamountResponse> getZtSystemRetamount(String itemSubno) {
        CommonRequest<GetZtSystemRetamountRequest> commonRequest = new CommonRequest<>("ma_pr_get_ztsystem_retamount", new GetZtSystemRetamountRequest(itemSubno));

        return mApiService.getZtSystemRetamount(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioData1SingleMap());
    }

}
