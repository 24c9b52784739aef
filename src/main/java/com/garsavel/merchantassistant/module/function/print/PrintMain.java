/*
 * Turns the records passed in into lists of RetailResModel print lines by delegating to
 * PrintManager. Each public method first calls templateCode, which reads the saved PrintType
 * setting and stores the paper width in the static PosTempleWidth. Only when that check passes
 * does the method call PrintManager with that width. Any Exception from PrintManager is logged and
 * swallowed, so callers get an empty list both when printing is switched off and when building the
 * lines fails.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.module.function.print.bean.RetailResModel;
import com.garsavel.merchantassistant.module.function.print.printConvert.ShiftWorkStatisticPrintConvert;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.util.ArrayList;
import java.util.List;

import prefs.SpHelper;

public class PrintMain {
    /**
     * Paper width taken from the PrintType label (58, 80 or 112), written only by templateCode and
     * read by each method right after that call returns true. Being static, it keeps its last
     * value between calls and is 0 before the first successful check.
     */
    private static int PosTempleWidth;
    /**
     * Passes the master record, detail lines and client info to PrintManager.RetailXmlToEntry,
     * with the width just set and isPreview unchanged.
     */
    public static ArrayList<RetailResModel> parseXml(MasterBean masterBeans, List<DetailBean> detailBeans, ClientInfo clientInfo, boolean isPreview) {
        // templateCode must run before the PrintManager call because it both decides whether to
        // print and writes PosTempleWidth. Reading the width first could pick up a value from an
        // earlier setting.
        if (templateCode()) {
            try {
                return PrintManager.RetailXmlToEntry(masterBeans,detailBeans,clientInfo,PosTempleWidth,isPreview);
            } catch (Exception e) {
                // Only the stack trace is printed; the exception is not rethrown, so control falls
                // through to the empty list below.
                e.printStackTrace();
            }
        }
        // A new empty list is returned both when printing is disabled and after a failure, so an
        // empty result does not tell the caller which of the two happened.
        return new ArrayList<>();
    }

    /**
     * 外卖打印
     */
    public static ArrayList<RetailResModel> WaimaiOrderParseXml(TakeawayDetailBean posTakeawayMasterBean, int printNum, boolean isPreview) {
        if (templateCode()) {
            try {
                // Argument order here differs from parseXml: isPreview comes before printNum, and
                // the width is last.
                return PrintManager.WaimaiOrder(posTakeawayMasterBean,isPreview,printNum,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }



    /**
     * 移动开单
     */
    public static ArrayList<RetailResModel> MobilSaleOrderParseXml(PosSalessMasterBean masterBeans, List<PosSalessDetailBean> detailBeans,List<PosPayssDetailBean> posPayssDetailBeans, int printNum,boolean isPreview, boolean isShowTotal, boolean isShowBaoxianzhekou, int printKindType) {
        if (templateCode()) {
            try {
                // printNum, the display flags and printKindType go through unchanged, with the
                // width placed between printNum and printKindType in this call.
                return PrintManager.MobilSaleOrderParse(masterBeans,detailBeans,posPayssDetailBeans,isPreview,isShowTotal,isShowBaoxianzhekou,printNum,PosTempleWidth,printKindType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 采购入库
     *
     * @param type                 入库类型
     */
    public static ArrayList<RetailResModel> WarehousingParseXml(String type, MasterBean purchaseBillsBean, List<DetailBean> detailBeans,
                                                                boolean isPreview) {
        if (templateCode()) {
            try {
                // type is passed first, ahead of the records, and selects nothing in this class;
                // PrintManager receives it exactly as given.
                return PrintManager.WarehousingParse(type,purchaseBillsBean,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 配送出库
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> DeliveryOutParseXml(MasterBean salesBills, List<DetailBean> detailBeans, boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.DeliveryOutParse(salesBills,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 配送入库
     */
    public static ArrayList<RetailResModel> DeliveryInXml(MasterBean salesBills, List<DetailBean> detailBeans, boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.DeliveryInParse(salesBills,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 配送出库退货
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> DeliveryReturnMaster(MasterBean salesBills, List<DetailBean> detailBeans, boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.DeliveryReturnParse(salesBills,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 配送入库退货
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> DeliveryReturnInMaster(MasterBean salesBills, List<DetailBean> detailBeans, boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.DeliveryReturnInMaster(salesBills,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 报损
     */
    public static ArrayList<RetailResModel> BreakageParseXml(MasterBean salesBills, List<DetailBean> detailBeans) {
        if (templateCode()) {
            try {
                // This call and the inventory and collar-used calls below take no preview flag, so
                // PrintManager receives only the records and the width.
                return PrintManager.BreakageParse(salesBills,detailBeans,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 库存单
     */
    public static ArrayList<RetailResModel> InventoryManagementParseXml(MasterBean salesBills, List<DetailBean> detailBeans) {
        if (templateCode()) {
            try {
                return PrintManager.InventoryManagementParse(salesBills,detailBeans,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 领用出库
     */
    public static ArrayList<RetailResModel> CollarUsedParseXml(MasterBean salesBills, List<DetailBean> detailBeans) {
        if (templateCode()) {
            try {
                return PrintManager.CollarUsedParse(salesBills,detailBeans,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 采购退货
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> PurchaseReturnParseXml(MasterBean purchaseBillsBean, List<DetailBean> detailBeans, boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.PurchaseReturnParse(purchaseBillsBean,detailBeans,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 批发单
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> WholeSaleParseXml(MasterBean wholeSaleBills, List<DetailBean> detailBeans, ClientInfo clientInfo,boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.WholeSaleParse(wholeSaleBills,detailBeans,clientInfo,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 批发退货单
     *
     * @param isPreview    是否预览
     */
    public static ArrayList<RetailResModel> WholeSaleReturnParseXml(MasterBean wholeSaleBills, List<DetailBean> detailBeans, ClientInfo clientInfo,boolean isPreview) {
        if (templateCode()) {
            try {
                return PrintManager.WholeSaleReturnParse(wholeSaleBills,detailBeans,clientInfo,PosTempleWidth,isPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * The detail list and master record are forwarded in that order, with the width last.
     */
    public static ArrayList<RetailResModel> cookPrint(List<PosSalessDetailBean> details, PosSalessMasterBean masterBean) {
        if (templateCode()) {
            try {
                return PrintManager.cookPrint(details,masterBean,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }


    /**
     * 快捷采购打印
     */
    public static ArrayList<RetailResModel> freshPurchaseGoodsPrint(GetFreashPrBillPurchaseBillResp.ItemListBean itemListBean, String itemOutCode) {
        if (templateCode()) {
            try {
                // For this call and the picking and recheck calls below, the width is the first
                // argument rather than the last.
                return PrintManager.freshPurchaseGoodsPrint(PosTempleWidth,itemListBean,itemOutCode);
            } catch (Exception e) {
                // Unlike the other methods, this one writes the failure through
                // ExceptionLogKt.logFile instead of printing the stack trace; the result is still
                // an empty list.
                ExceptionLogKt.logFile(e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * 订单分拣打印
     */
    public static ArrayList<RetailResModel> orderPickingPrint(String outCode, SortOrder sortOrder, List<SortOrderDetail> sortOrderDetails) {
        if (templateCode()) {
            try {
                return PrintManager.orderPickingPrint(PosTempleWidth,outCode,sortOrder,sortOrderDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 订单复核打印
     */
    public static ArrayList<RetailResModel> sortRecheckPrint(String outCode, SortOrder sortOrder, List<RecheckOrderDetail> recheckOrderDetails) {
        if (templateCode()) {
            try {
                return PrintManager.sortRecheckPrint(PosTempleWidth,outCode,sortOrder,recheckOrderDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    public static ArrayList<RetailResModel> FreshPurchaseDeliveryOutMaster(GetFreashPrBilPsorderResponse1DATA2 wholeSaleBills) {
        if (templateCode()) {
            try {
                // The whole response object goes through with the width, with no separate detail
                // list or preview flag.
                return PrintManager.freshPurchaseDeliveryOutPrint(wholeSaleBills,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }


    /**
     * 门店调拨
     */
    public static ArrayList<RetailResModel> transferParseXml(String type, MasterBean wholeSaleBills, List<DetailBean> detailBeans,BranchInfo branchInfoFrom,BranchInfo branchInfoTo) {
        if (templateCode()) {
            try {
                // Both branch records are passed, From before To, ahead of the width.
                return PrintManager.transferParse(type,wholeSaleBills,detailBeans,branchInfoFrom,branchInfoTo,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }


    /**
     * 交班打印
     */
    public static ArrayList<RetailResModel> shiftWorkStatisticPrint(ShiftWorkStatisticPrintConvert.PrintBean printBean) {
        if (templateCode()) {
            try {
                return PrintManager.shiftWorkStatisticPrint(printBean,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 会员充值打印
     */
    public static ArrayList<RetailResModel> vipRechargePrint(RechargePackerResBean wholeSaleReturnBills, RechargePackageDetails rechargePackageDetails) {
        if (templateCode()) {
            try {
                return PrintManager.vipRechargePrint(wholeSaleReturnBills,rechargePackageDetails,PosTempleWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns whether anything should be printed, and sets PosTempleWidth as a side effect. An
     * empty or null PrintType setting, or "不打印" ("do not print"), gives false and leaves the
     * width unchanged. The three known labels map to their number, and any other text, e.g.
     * "76mm", falls back to 112.
     */
    private static boolean templateCode(){
        // A missing PrintType key yields the default "58mm", so with nothing saved, printing is on
        // at width 58.
        String spStr = SpHelper.getInstance("").preferences.getString("PrintType", "58mm");
        // isEmpty is checked first, so a null value never reaches equals or the string switch,
        // which would throw on null.
        if (!TextUtils.isEmpty(spStr) && !spStr.equals("不打印")) {
            switch (spStr){
                case "58mm": PosTempleWidth = 58; break;
                case "80mm": PosTempleWidth = 80; break;
                case "112mm": PosTempleWidth = 112; break;
                default: PosTempleWidth = 112;break;
            }
            // true is returned only after the width has been written, so the caller's read of
            // PosTempleWidth sees the value just chosen.
            return true;
        } else {
            // Callers skip PrintManager on false, so the unchanged width from an earlier call is
            // not read on this path.
            return false;
        }
    }
}
