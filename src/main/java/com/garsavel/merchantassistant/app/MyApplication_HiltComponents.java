/*
 * Sets up the dependency-injection component tree for the app. SingletonC sits at the top and an
 * activity-retained level sits below it, followed by activity, fragment and view levels, with
 * separate service and view-model levels alongside. Each level is an abstract class. Its
 * implements clause gathers the injector interfaces of the screens, fragments or services it
 * serves, and its nested Builder takes the platform object for that level before build(). Parents
 * hand out child builders: SingletonC gives retained and service builders, ActivityRetainedC gives
 * activity builders, ActivityC gives fragment and view builders, and FragmentC gives
 * view-with-fragment builders. The small BuilderModule interfaces pair each nested Builder with
 * the general builder type those methods return.
 */
package com.garsavel.merchantassistant.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService_GeneratedInjector;
import com.garsavel.merchantassistant.module.business.takeaway.XQWaiMaiLoopAutoHandelService_GeneratedInjector;
import com.garsavel.merchantassistant.service.UpLoadOrderService_GeneratedInjector;
import com.garsavel.merchantassistant.ui.LTestAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AddBrandActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AddVipActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AdjustmentListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AdjustmentReasonListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AuthActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BasicSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BreakageActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BreakageDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientEditorActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientManageActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CollarUsedActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CollarUsedDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CompanySettingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustIdSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustomerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryInDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOriginalOrderActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnInDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshGoodsPricingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierItemSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditorActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingShopCartActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingTypeActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsQueryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemBrandActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsShowActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelProfileActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MorePackagPriceActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MoveStoreHouseActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MoveStoreHouseDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleCustomerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleOrderManActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.NewProductEditorActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.NewProductListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OriginalOrderActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PaperPrintSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrepareInventoryDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PricingOptionsSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudAddActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudStoreActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintTemplateYoupiActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementPlanActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementPlanDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailItemActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseInStorageBatchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.QuickInventoryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.QuickInventoryDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleQueryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleQueryDetailsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleSaleCollectionActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemForGoodsListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemForShoppingCartActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDepartmentActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectGoodsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShiftWorkStatisticActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShoppeManageActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SingleItemClsLevelActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SpecialBranchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.StatusActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.StockQueryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.StoreInventoryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SupActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SystemSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TicketSettingYoupiActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferInDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.UpgradeActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WarehouseAllocationMethodActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSalePaymentActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleSalesActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiPaymentSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiScreenSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.MyFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartOrderDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.NewChartDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect.PriceLevelSelectAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.TicketPrinterSettingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseOPItemDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDistributeFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseReceiverFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.FreshOperationLogActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshBranchOrderGenerateSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateOrderSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseBranchSortSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseItemSortSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveSettingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveStepSettingAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerSearchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancyActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancySearchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.RangeItemSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionTypeActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListSelectAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptTemplateActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RoleMemberActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsSetActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCarAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCardBoardAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectDriverAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectGatherManAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectPSBranchAndStockAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartFragment_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingOrderDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DeliveryTaskHistoryActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.userManager.SelectRoleActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserEditorActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectActivity_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList.BomListSelectAty_GeneratedInjector;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailAty_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Acts only as a holder for nested static types. Every component class inside it is abstract, so
 * any concrete subclass must supply each abstract method plus every method of every interface that
 * class lists. Because the nested types are static, they need no outer instance and are named from
 * outside as MyApplication_HiltComponents.ActivityC, MyApplication_HiltComponents.FragmentC and so
 * on.
 */
public final class MyApplication_HiltComponents {
  /**
   * The class is final and this empty private constructor is its only constructor, so no code
   * outside the class can create an instance or extend it. That fits a class whose sole job is to
   * group the nested component types and builder interfaces below.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Links ServiceC.Builder to ServiceComponentBuilder, the type that
   * SingletonC.serviceComponentBuilder() returns. An implementation can return its argument
   * unchanged only because ServiceC.Builder extends ServiceComponentBuilder. If that extends
   * clause were dropped, this signature would still compile, but a ServiceC.Builder could no
   * longer be passed back as a ServiceComponentBuilder without a cast.
   */
  public interface ServiceCBuilderModule {
    /**
     * The argument and the result describe one builder seen through two types. ServiceC.Builder
     * adds service(Service) and a build() narrowed to ServiceComponent. The result type exposes
     * only what ServiceComponentBuilder itself declares, which is all a caller of
     * SingletonC.serviceComponentBuilder() gets to see.
     */
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Links FragmentC.Builder to FragmentComponentBuilder, the type that
   * ActivityC.fragmentComponentBuilder() and
   * FragmentComponentManager.FragmentComponentBuilderEntryPoint hand out. The pairing type-checks
   * only because FragmentC.Builder extends FragmentComponentBuilder. Renaming either nested type
   * means updating this parameter too, or the file stops compiling.
   */
  public interface FragmentCBuilderModule {
    /**
     * The parameter is the specific builder, whose build() returns FragmentComponent. The result
     * is the general builder that activity-level code receives. A caller holding only the result
     * can set the fragment and build, but cannot see the narrowed return type that
     * FragmentC.Builder declares.
     */
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Links ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the return type of
   * FragmentC.viewWithFragmentComponentBuilder(). This is the fragment-side counterpart of
   * ViewCBuilderModule. The two view levels use distinct builder types, so an ActivityC-level view
   * builder cannot be passed where this one is expected.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Links ActivityC.Builder to ActivityComponentBuilder, the type that
   * ActivityRetainedC.activityComponentBuilder() returns through
   * ActivityComponentManager.ActivityComponentBuilderEntryPoint. Every activity listed on
   * ActivityC gets its component through a builder seen as this general type.
   */
  public interface ActivityCBuilderModule {
    /**
     * The single abstract method takes the narrow builder and yields the wide one. After the
     * hand-off, a caller sees activity(Activity) returning ActivityComponentBuilder and build() as
     * declared on ActivityComponentBuilder. The narrowing to ActivityComponent stays visible only
     * to code that holds ActivityC.Builder itself.
     */
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Links ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, the type that
   * SingletonC.retainedComponentBuilder() returns. This is the first step of the chain down to
   * activities, fragments and views, since every ActivityC comes from an ActivityRetainedC.
   */
  public interface ActivityRetainedCBuilderModule {
    /**
     * The argument is the retained-level builder, whose only setter is
     * savedStateHandleHolder(SavedStateHandleHolder). The result type is what the retained
     * component manager's entry point on SingletonC exposes. An implementation returning its
     * argument is legal only while ActivityRetainedC.Builder extends
     * ActivityRetainedComponentBuilder.
     */
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Links ViewC.Builder to ViewComponentBuilder, the return type of
   * ActivityC.viewComponentBuilder(). It covers views that hang directly off an activity. Views
   * inside a fragment use ViewWithFragmentCBuilderModule's pairing instead.
   */
  public interface ViewCBuilderModule {
    /**
     * The argument is the ViewC-specific builder and the result is the general
     * ViewComponentBuilder. Like the other bind methods, it has no body here, and it adds no
     * behaviour of its own. It only states that one builder type may stand in for the other.
     */
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Links ViewModelC.Builder to ViewModelComponentBuilder. ViewModelC.Builder is the only builder
   * in this file with two setters, savedStateHandle and viewModelLifecycle. So the general type
   * has to offer both of them for a caller to supply every input before build().
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ViewWithFragmentC is the view component used inside a fragment. Its builder comes only from
   * FragmentC.viewWithFragmentComponentBuilder(), so it always has a FragmentC, and through it an
   * ActivityC, above it. This is what sets it apart from ViewC, whose builder comes straight from
   * ActivityC. It lists no injector interfaces, so it only carries what ViewWithFragmentComponent and
   * GeneratedComponent declare.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending ViewWithFragmentComponentBuilder lets an instance be returned from
     * FragmentC.viewWithFragmentComponentBuilder(), whose declared type is that parent interface.
     * What this nested interface adds is the narrowed build() and the view(View) setter declared
     * below. A caller holding only the parent type sees only the parent's members.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * The return type is ViewWithFragmentComponent, not ViewWithFragmentC, so callers see only that
       * interface. The result can only be a ViewWithFragmentC if the class keeps ViewWithFragmentComponent
       * among its supertypes.
       */
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * ViewC is the view component without a fragment. Its builder comes from
   * ActivityC.viewComponentBuilder(), so its parent is an ActivityC and there is never a FragmentC
   * between them. It lists no injector interfaces, so it only carries what ViewComponent and
   * GeneratedComponent declare.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      /**
       * The return type is ViewComponent, which ViewC implements. Changing either one without
       * the other breaks the link between this builder and its component.
       */
      ViewComponent build();

      /**
       * Takes the View that the component serves, and this is the builder's only input. The return
       * type is ViewComponentBuilder, so a chained build() resolves against that interface rather
       * than the narrowed build() declared just above.
       */
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * FragmentC is the fragment-level component. Its builder comes from
   * ActivityC.fragmentComponentBuilder(), so every FragmentC has an ActivityC above it. It can in
   * turn hand out ViewWithFragmentC builders. Every fragment injector interface listed here adds
   * its methods to FragmentC. A fragment whose interface is absent gets nothing from this
   * component, even if its activity is listed on ActivityC. FragmentComponent doubles as the type
   * returned by this component's builder, so FragmentC must keep implementing it.
   */
  public abstract static class FragmentC implements FormCategoryFragment_GeneratedInjector,
      MyFragment_GeneratedInjector,
      ChartListFragment_GeneratedInjector,
      FreshWeighPurchaseListFragment_GeneratedInjector,
      FreshWeighPurchaseReceiptFragment_GeneratedInjector,
      FreshWeighScaleSettingFragment_GeneratedInjector,
      FreshPurchaseDeliveryFragment_GeneratedInjector,
      FreshPurchaseDistributeFragment_GeneratedInjector,
      FreshPurchaseOrderFragment_GeneratedInjector,
      FreshPurchaseReceiverFragment_GeneratedInjector,
      SettingDetailFragment_GeneratedInjector,
      LocalSettingFragment_GeneratedInjector,
      NewSysSettingFragment_GeneratedInjector,
      YCSettingFragment_GeneratedInjector,
      YPSettingFragment_GeneratedInjector,
      ShopCartFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    /**
     * FragmentC and ActivityC each declare this method with a DefaultViewModelFactories.InternalFactoryFactory result. A caller
     * holding a fragment component gets the answer from FragmentC, not from the ActivityC above
     * it.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Opens the level below a fragment. It returns a builder for ViewWithFragmentC, typed as
     * ViewWithFragmentComponentBuilder just like ViewWithFragmentCBuilderModule's result. Every
     * concrete FragmentC must implement it. A view built this way sits under both this fragment's
     * component and its activity's component, while ActivityC.viewComponentBuilder() gives a view
     * only the activity's.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      /**
       * This narrows build() to FragmentComponent. Java allows the narrowing only while FragmentComponent is
       * a subtype of whatever FragmentComponentBuilder.build() declares.
       */
      @Override
      FragmentComponent build();

      /**
       * Supplies the Fragment that the new component serves, and this is the builder's only
       * setter. A FragmentC is therefore built from one fragment plus what it inherits from its
       * ActivityC parent. The return type is FragmentComponentBuilder, so a chained build() is
       * checked against that interface, not against the narrowed build() above.
       */
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * ServiceC is the service-level component. Its builder comes from
   * SingletonC.serviceComponentBuilder(), not from any activity or fragment component, so a
   * service component never has a screen-level component above it. Each service injector interface
   * listed here adds its methods to ServiceC. A service left out of this list gets none.
   * ServiceComponent is the type its builder returns, so ServiceC must keep implementing it.
   */
  public abstract static class ServiceC implements WaiMaiLoopService_GeneratedInjector,
      XQWaiMaiLoopAutoHandelService_GeneratedInjector,
      UpLoadOrderService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      /**
       * This narrows build() to ServiceComponent. Java allows the narrowing only while
       * ServiceComponent is a subtype of whatever ServiceComponentBuilder.build() declares.
       */
      @Override
      ServiceComponent build();

      /**
       * Takes the Service that the component is built for, and this is the builder's only input.
       * Because this builder is reached from SingletonC, the service component sits directly below
       * the application level. The return type is the general ServiceComponentBuilder, so a
       * chained build() follows that interface's declaration.
       */
      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * ActivityRetainedC sits between SingletonC and ActivityC. Its builder comes from
   * SingletonC.retainedComponentBuilder(), and it hands out ActivityC builders through
   * activityComponentBuilder(). One ActivityRetainedC can therefore be the parent of more than one
   * ActivityC built from it. It also exposes the ActivityRetainedLifecycle tied to this level.
   * ActivityRetainedComponent is the type its builder returns, so this class must keep implementing it.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Satisfies ActivityComponentManager.ActivityComponentBuilderEntryPoint, the route by which
     * the library's activity component manager asks this level for a builder. The retained
     * component must therefore exist before any ActivityC can be started from it. The result is
     * typed as ActivityComponentBuilder, matching ActivityCBuilderModule.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Satisfies HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
     * so code holding the retained component can reach this level's ActivityRetainedLifecycle, for
     * example to register a listener that runs when the level is cleared. In Hilt the retained
     * level outlives configuration changes of a single activity instance, so whatever is tied to
     * this lifecycle does as well.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Extends ActivityRetainedComponentBuilder, the type that
     * SingletonC.retainedComponentBuilder() returns, so SingletonC can hand one out without
     * exposing ActivityRetainedC. SingletonC also implements
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
     * which is the path a component manager uses to request this builder.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * This narrows build() to ActivityRetainedComponent. Java allows the narrowing only while
       * ActivityRetainedComponent is a subtype of whatever ActivityRetainedComponentBuilder.build()
       * declares.
       */
      @Override
      ActivityRetainedComponent build();

      /**
       * This builder takes an SavedStateHandleHolder, whatever the method name suggests, and it is the only
       * input ActivityRetainedC.Builder accepts before build(). It returns the general builder
       * type, so calls can be chained, but a chained call only offers the methods of
       * ActivityRetainedComponentBuilder.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * ActivityC is the activity-level component. It takes on every activity injector interface in
   * this list, plus ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint (what hiltViewModel() asks for) and
   * FragmentComponentManager.FragmentComponentBuilderEntryPoint. The concrete subclass must therefore
   * implement everything those interfaces declare. An activity that needs members supplied at this
   * level must have its injector interface listed here, and removing an entry drops that
   * activity's methods from ActivityC. Order inside an implements clause has no meaning in Java,
   * so new entries can go anywhere. PropertyActivity_GeneratedInjector is written with its full
   * package name although it is also imported. Both forms name the same type, and listing it once
   * in either form is enough.
   */
  public abstract static class ActivityC implements  LTestAty_GeneratedInjector,
      AddBrandActivity_GeneratedInjector,
      AddVipActivity_GeneratedInjector,
      AdjustmentListActivity_GeneratedInjector,
      AdjustmentReasonListActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      BasicSettingActivity_GeneratedInjector,
      BranchActivity_GeneratedInjector,
      BranchListActivity_GeneratedInjector,
      BranchSettingActivity_GeneratedInjector,
      BreakageActivity_GeneratedInjector,
      BreakageDetailActivity_GeneratedInjector,
      ClientEditorActivity_GeneratedInjector,
      ClientManageActivity_GeneratedInjector,
      CollarUsedActivity_GeneratedInjector,
      CollarUsedDetailActivity_GeneratedInjector,
      CompanySettingAty_GeneratedInjector,
      CustIdSettingActivity_GeneratedInjector,
      CustomerActivity_GeneratedInjector,
      DeliveryAreaActivity_GeneratedInjector,
      DeliveryAreaEditActivity_GeneratedInjector,
      DeliveryInDetailActivity_GeneratedInjector,
      DeliveryOriginalOrderActivity_GeneratedInjector,
      DeliveryOutActivity_GeneratedInjector,
      DeliveryOutDetailActivity_GeneratedInjector,
      DeliveryReturnActivity_GeneratedInjector,
      DeliveryReturnDetailActivity_GeneratedInjector,
      DeliveryReturnInDetailActivity_GeneratedInjector,
      FreshGoodsPricingActivity_GeneratedInjector,
      GoodsDetailActivity_GeneratedInjector,
      GoodsEditMoreSupplierActivity_GeneratedInjector,
      GoodsEditMoreSupplierItemSelectActivity_GeneratedInjector,
      GoodsEditorActivity_GeneratedInjector,
      GoodsListActivity_GeneratedInjector,
      GoodsPricingActivity_GeneratedInjector,
      GoodsPricingDetailActivity_GeneratedInjector,
      GoodsPricingShopCartActivity_GeneratedInjector,
      GoodsPricingTypeActivity_GeneratedInjector,
      GoodsQueryActivity_GeneratedInjector,
      InventoryManagementActivity_GeneratedInjector,
      InventoryManagementDetailActivity_GeneratedInjector,
      ItemBrandActivity_GeneratedInjector,
      ItemClassActivity_GeneratedInjector,
      ItemClassTreeActivity_GeneratedInjector,
      ItemClsActivity_GeneratedInjector,
      ItemClsDetailActivity_GeneratedInjector,
      ItemClsShowActivity_GeneratedInjector,
      LabelEditActivity_GeneratedInjector,
      LabelPrintActivity_GeneratedInjector,
      LabelProfileActivity_GeneratedInjector,
      LabelSettingActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MorePackagPriceActivity_GeneratedInjector,
      MoveStoreHouseActivity_GeneratedInjector,
      MoveStoreHouseDetailActivity_GeneratedInjector,
      MultipleBranchActivity_GeneratedInjector,
      MultipleCustomerActivity_GeneratedInjector,
      MultipleOrderManActivity_GeneratedInjector,
      NewProductEditorActivity_GeneratedInjector,
      NewProductListActivity_GeneratedInjector,
      OriginalOrderActivity_GeneratedInjector,
      PaperPrintSettingActivity_GeneratedInjector,
      PrepareInventoryDetailActivity_GeneratedInjector,
      PriceTagPrintActivity_GeneratedInjector,
      PriceTagPrintDetailActivity_GeneratedInjector,
      PricingOptionsSettingActivity_GeneratedInjector,
      PrintCloudAddActivity_GeneratedInjector,
      PrintCloudSettingActivity_GeneratedInjector,
      PrintCloudStoreActivity_GeneratedInjector,
      PrintTemplateYoupiActivity_GeneratedInjector,
      ProcurementOrderActivity_GeneratedInjector,
      ProcurementOrderDetailActivity_GeneratedInjector,
      ProcurementPlanActivity_GeneratedInjector,
      ProcurementPlanDetailActivity_GeneratedInjector,
      ProcurementStorageActivity_GeneratedInjector,
      ProcurementStorageDetailActivity_GeneratedInjector,
      ProcurementStorageDetailItemActivity_GeneratedInjector,
      PurchaseInStorageBatchActivity_GeneratedInjector,
      PurchaseReturnActivity_GeneratedInjector,
      PurchaseReturnDetailActivity_GeneratedInjector,
      QuickInventoryActivity_GeneratedInjector,
      QuickInventoryDetailActivity_GeneratedInjector,
      RequestGoodsActivity_GeneratedInjector,
      RequestGoodsDetailActivity_GeneratedInjector,
      SaleActivity_GeneratedInjector,
      SaleQueryActivity_GeneratedInjector,
      SaleQueryDetailsActivity_GeneratedInjector,
      SaleSaleCollectionActivity_GeneratedInjector,
      SearchItemForGoodsListActivity_GeneratedInjector,
      SearchItemForShoppingCartActivity_GeneratedInjector,
      SelectDepartmentActivity_GeneratedInjector,
      SelectGoodsActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ShiftWorkStatisticActivity_GeneratedInjector,
      ShopCartActivity_GeneratedInjector,
      ShoppeManageActivity_GeneratedInjector,
      SingleItemClsLevelActivity_GeneratedInjector,
      SpecialBranchActivity_GeneratedInjector,
      StatusActivity_GeneratedInjector,
      StockQueryActivity_GeneratedInjector,
      StoreInventoryActivity_GeneratedInjector,
      SupActivity_GeneratedInjector,
      SystemSettingActivity_GeneratedInjector,
      TakeAwayActivity_GeneratedInjector,
      TakeAwayDetailActivity_GeneratedInjector,
      TicketSettingYoupiActivity_GeneratedInjector,
      TransferInDetailActivity_GeneratedInjector,
      TransferOutActivity_GeneratedInjector,
      TransferOutDetailActivity_GeneratedInjector,
      UpgradeActivity_GeneratedInjector,
      VipChargeActivity_GeneratedInjector,
      WarehouseAllocationMethodActivity_GeneratedInjector,
      WholeSaleOrdersActivity_GeneratedInjector,
      WholeSaleOrdersDetailActivity_GeneratedInjector,
      WholeSalePaymentActivity_GeneratedInjector,
      WholeSaleReturnActivity_GeneratedInjector,
      WholeSaleReturnDetailActivity_GeneratedInjector,
      WholeSaleSalesActivity_GeneratedInjector,
      YoupiPaymentSettingActivity_GeneratedInjector,
      YoupiScreenSettingActivity_GeneratedInjector,
      com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity_GeneratedInjector,
      BranchSupplierAty_GeneratedInjector,
      SelectShelfActivity_GeneratedInjector,
      ShelfManagerActivity_GeneratedInjector,
      ChartDetailActivity_GeneratedInjector,
      ChartOrderDetailActivity_GeneratedInjector,
      ChartSearchActivity_GeneratedInjector,
      NewChartDetailActivity_GeneratedInjector,
      ClientSettleActivity_GeneratedInjector,
      ClientSettlePayActivity_GeneratedInjector,
      SelectSettlePayActivity_GeneratedInjector,
      DeliveryInActivity_GeneratedInjector,
      DeliveryReturnInActivity_GeneratedInjector,
      FieldMappingAty_GeneratedInjector,
      FreshPurchaseAddOrderActivity_GeneratedInjector,
      FreshPurchaseCostDetailActivity_GeneratedInjector,
      CustPriceMgmtActivity_GeneratedInjector,
      PriceLevelEditorAty_GeneratedInjector,
      PriceLevelSelectAty_GeneratedInjector,
      FreshPurchaseListItemFilterActivity_GeneratedInjector,
      FreshWeighMainActivity_GeneratedInjector,
      FreshWeighPurchaseDetailActivity_GeneratedInjector,
      FreshWeighScaleSettingActivity_GeneratedInjector,
      FreshWeighScaleSettingAty_GeneratedInjector,
      TicketPrinterSettingAty_GeneratedInjector,
      GenerateDeliveryOutActivity_GeneratedInjector,
      GenerateDeliveryOutDetailActivity_GeneratedInjector,
      GenerateFreshPurchaseInStorageActivity_GeneratedInjector,
      GenerateFreshPurchaseOPItemDetailActivity_GeneratedInjector,
      GenerateFreshPurchaseActivity_GeneratedInjector,
      FreshPurchaseItemDetailActivity_GeneratedInjector,
      PurchaseGoodsPropertyDetailActivity_GeneratedInjector,
      PurchaseGoodsPropertySearchActivity_GeneratedInjector,
      PurchaseGoodsPropertySetActivity_GeneratedInjector,
      FreshPurchaseItemClassGroupDetailActivity_GeneratedInjector,
      FreshPurchaseActivity_GeneratedInjector,
      FreshPurchaseBranchSelectionActivity_GeneratedInjector,
      FreshPurchaseBulkPurchaseAty_GeneratedInjector,
      FreshPurchaseListActivity_GeneratedInjector,
      FreshPurchaseOrderActivity_GeneratedInjector,
      FreshOperationLogActivity_GeneratedInjector,
      FreshPurchaseReportActivity_GeneratedInjector,
      FreshBranchOrderGenerateSettingActivity_GeneratedInjector,
      FreshMoreTimesGenerateInboundSettingActivity_GeneratedInjector,
      FreshMoreTimesGenerateOrderSettingActivity_GeneratedInjector,
      FreshPurchaseBranchSortSettingActivity_GeneratedInjector,
      FreshPurchaseCostEditActivity_GeneratedInjector,
      FreshPurchaseCostListActivity_GeneratedInjector,
      FreshPurchaseItemSortSettingActivity_GeneratedInjector,
      FreshPurchaseWaveSettingAty_GeneratedInjector,
      FreshPurchaseWaveStepSettingAty_GeneratedInjector,
      FreshSettingActivity_GeneratedInjector,
      ManageStockPcsActivity_GeneratedInjector,
      FreshPurchaseClsSettingActivity_GeneratedInjector,
      FreshPurchaseRequestBranchSetActivity_GeneratedInjector,
      StorehouseGoodsListActivity_GeneratedInjector,
      StorehouseGoodsSetActivity_GeneratedInjector,
      WarehouseManagementActivity_GeneratedInjector,
      FreshPurchaseWaveActivity_GeneratedInjector,
      FreshPurchaseWaveEditActivity_GeneratedInjector,
      GoodsShelfManagerActivity_GeneratedInjector,
      AuthManagerActivity_GeneratedInjector,
      AuthManagerSearchActivity_GeneratedInjector,
      SelectAuthLoginBranchActivity_GeneratedInjector,
      InventoryBatchDetailActivity_GeneratedInjector,
      InventoryBatchListActivity_GeneratedInjector,
      InventoryDiscrepancyActivity_GeneratedInjector,
      InventoryDiscrepancySearchActivity_GeneratedInjector,
      InventoryPlanActivity_GeneratedInjector,
      RangeItemSelectActivity_GeneratedInjector,
      InventoryBatchSelectActivity_GeneratedInjector,
      InventoryEntryDetailActivity_GeneratedInjector,
      InventoryEntryListActivity_GeneratedInjector,
      MallPromotionListActivity_GeneratedInjector,
      MallPromotionGoodsSelectActivity_GeneratedInjector,
      MallPromotionDetailActivity_GeneratedInjector,
      MallPromotionEditorActivity_GeneratedInjector,
      MallPromotionTypeActivity_GeneratedInjector,
      PromotionEndDetailAty_GeneratedInjector,
      PromotionEndListActivity_GeneratedInjector,
      PromotionListActivity_GeneratedInjector,
      PromotionListSelectAty_GeneratedInjector,
      OCRRechargeAty_GeneratedInjector,
      OCRRechargeBillDetailAty_GeneratedInjector,
      OperatorSelectActivity_GeneratedInjector,
      PendingOrderListActivity_GeneratedInjector,
      PriceTagDiscountAty_GeneratedInjector,
      PriceTagDiscountDetailAty_GeneratedInjector,
      PrinterEditActivity_GeneratedInjector,
      ReceiptAddActivity_GeneratedInjector,
      ReceiptEditActivity_GeneratedInjector,
      ReceiptTemplateActivity_GeneratedInjector,
      PurchaseReturnPlanActivity_GeneratedInjector,
      RoleMemberActivity_GeneratedInjector,
      RolePermissionsActivity_GeneratedInjector,
      RolePermissionsSetActivity_GeneratedInjector,
      SalePromoteActivity_GeneratedInjector,
      SelectCarAty_GeneratedInjector,
      SelectCardBoardAty_GeneratedInjector,
      SelectDriverAty_GeneratedInjector,
      SelectFreshCenterActivity_GeneratedInjector,
      SelectGatherManAty_GeneratedInjector,
      SelectPSBranchAndStockAty_GeneratedInjector,
      SettingCategoryActivity_GeneratedInjector,
      SettingDetailActivity_GeneratedInjector,
      LocalSettingActivity_GeneratedInjector,
      NewSysSettingActivity_GeneratedInjector,
      YCSettingActivity_GeneratedInjector,
      YPSettingActivity_GeneratedInjector,
      ShelfSequenceAty_GeneratedInjector,
      ShelfSeqAdjustAty_GeneratedInjector,
      OrderPickingOrderDetailActivity_GeneratedInjector,
      SortOrderListActivity_GeneratedInjector,
      SortRecheckListActivity_GeneratedInjector,
      MoveGoodsByCardBoardAty_GeneratedInjector,
      SowingGoodsByBoardAty_GeneratedInjector,
      SowingGoodsAty_GeneratedInjector,
      StockLimitSearchActivity_GeneratedInjector,
      StockLimitSetActivity_GeneratedInjector,
      TodayDeliveryTaskActivity_GeneratedInjector,
      TodayDeliveryTaskOnLoadActivity_GeneratedInjector,
      TodayDeliveryTaskOnUpLoadActivity_GeneratedInjector,
      DeliveryTaskHistoryActivity_GeneratedInjector,
      TransferInActivity_GeneratedInjector,
      TransferRequestListActivity_GeneratedInjector,
      TransferRequestDetailAty_GeneratedInjector,
      SelectRoleActivity_GeneratedInjector,
      UserEditorActivity_GeneratedInjector,
      UserManagerActivity_GeneratedInjector,
      VipQueryAty_GeneratedInjector,
      WechatLoginBindActivity_GeneratedInjector,
      WholeSaleOrderDetailAty_GeneratedInjector,
      WmsContainerCodePrintActivity_GeneratedInjector,
      CrossDockPickingActivity_GeneratedInjector,
      RestockActivity_GeneratedInjector,
      RestockDetailActivity_GeneratedInjector,
      WMSSettingActivity_GeneratedInjector,
      StoreListActivity_GeneratedInjector,
      ShelfInventoryQueryAty_GeneratedInjector,
      ShelfSelectAty_GeneratedInjector,
      TransferShelfAty_GeneratedInjector,
      ShelvesInventoryDetailAty_GeneratedInjector,
      ShelvesOnListAty_GeneratedInjector,
      BOrderSelectedAty_GeneratedInjector,
      CargoLocationListAty_GeneratedInjector,
      ShelvesOnDetailAty_GeneratedInjector,
      ShelvesOutDoneActivity_GeneratedInjector,
      ShelvesOutAssembleItemActivity_GeneratedInjector,
      ShelvesOutGoodsAty_GeneratedInjector,
      BusinessSelectActivity_GeneratedInjector,
      ShelvesOutListAty_GeneratedInjector,
      ShelvesOutDetailAty_GeneratedInjector,
      ShelvesQuickInventoryListAty_GeneratedInjector,
      ShelvesQuickInventoryDetailAty_GeneratedInjector,
      WmsProcurementStorageDetailAty_GeneratedInjector,
      BomListSelectAty_GeneratedInjector,
      WorkOrderDetailAty_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent{
    // Satisfies FragmentComponentManager.FragmentComponentBuilderEntryPoint, the path the
    // library's fragment component manager uses to get a fragment's builder from its activity's
    // component. A fragment therefore gets a FragmentC only once its host activity has an
    // ActivityC. Every FragmentC started here has this ActivityC as its parent.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // The same method name is declared on FragmentC. This is the version answered at activity
    // level, reached through DefaultViewModelFactories.ActivityEntryPoint.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Starts the view level directly under the activity. Its return type matches
    // ViewCBuilderModule. A view built from this builder sees activity-level bindings but nothing
    // from any fragment. Picking this builder or FragmentC.viewWithFragmentComponentBuilder()
    // decides which bindings the view can reach.
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Extends ActivityComponentBuilder, the type that ActivityRetainedC.activityComponentBuilder()
    // returns and that ActivityCBuilderModule pairs with this builder. Its members appear setter
    // first, unlike the other builders. That order has no effect, because Java matches interface
    // members by name and signature, not by position.
    public interface Builder extends ActivityComponentBuilder {
      /**
       * Takes the Activity that the component serves. ActivityC has no other setter, so the
       * activity is its only own input, and the rest comes from the ActivityRetainedC it was built
       * from. The return type is ActivityComponentBuilder, so a chained build() is checked against
       * that interface rather than the narrowed declaration below.
       */
      @Override
      ActivityComponentBuilder activity(Activity activity);

      /**
       * This narrows build() to ActivityComponent, which ActivityC implements. Java allows the
       * narrowing only while ActivityComponent is a subtype of whatever
       * ActivityComponentBuilder.build() declares.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * The top of the chain in this file. No Builder is nested in it and no method here returns it.
   * It injects the application object through MyApplication_GeneratedInjector, which is named
   * without an import and so resolves in this same package. It exposes three hand-offs: a fragment
   * context flag set, the retained-level builder, and the service-level builder. Activities reach
   * their components only through the retained level, while services skip that level.
   */
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Answers FragmentGetContextFix.FragmentGetContextFixEntryPoint. The library reads this set to
     * decide whether its fragment getContext() behaviour is switched off. Because it lives on the
     * application-level component, one answer covers every fragment in the process. The set is
     * declared without a type argument, so this signature alone does not fix its element type.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Satisfies
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint and
     * is the only way in this file to start an ActivityRetainedC. The chain to any activity,
     * fragment or view component runs through the builder it returns. Its type matches
     * ActivityRetainedCBuilderModule's result.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint, the route the library's
     * service component manager uses to build a ServiceC. Since it sits on SingletonC, a service's
     * component has the application level as its direct parent, and no activity, retained,
     * fragment or view level sits between them.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * ViewModelC is the view-model-level component. Its builder is the only one here that needs two
   * inputs, a SavedStateHandle and a ViewModelLifecycle. It exposes two maps through
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint, one for assisted and one for plain view models. ViewModelComponent is the
   * type its builder returns, so this class must keep implementing it.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Part of HiltViewModelFactory.ViewModelFactoriesEntryPoint. This map serves view models that
     * take assisted arguments at creation time. HiltViewModelFactory consults it alongside
     * getHiltViewModelMap(), so a view model has to be reachable through one of the two maps to be
     * created by that factory. The raw Map type leaves key and value types unstated in this
     * signature.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * The companion map for view models created without assisted arguments, also declared raw.
     * Both maps live on ViewModelC, so each ViewModelC built from its own SavedStateHandle and
     * ViewModelLifecycle answers for the view models created under it.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      /**
       * This narrows build() to ViewModelComponent, which ViewModelC implements. Java allows the
       * narrowing only while ViewModelComponent is a subtype of whatever
       * ViewModelComponentBuilder.build() declares.
       */
      @Override
      ViewModelComponent build();

      /**
       * Supplies the SavedStateHandle for the view model being created, which is the first of the
       * builder's two inputs. It returns ViewModelComponentBuilder, and viewModelLifecycle is
       * declared on that interface as well, so the two setters can be chained in either order
       * before build().
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      /**
       * Supplies the ViewModelLifecycle, the second input. Anything bound in ViewModelC can use it
       * to follow the life of the one view model the component was built for. Like the other
       * setter, it returns the general builder type, so chains stay valid whichever setter comes
       * first.
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }
}
