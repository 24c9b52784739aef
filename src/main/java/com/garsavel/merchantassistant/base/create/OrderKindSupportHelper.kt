/*
 * Decides whether an OrderKind is offered under the current ERP edition. support tests
 * ErpVersionType predicates in a fixed order and hands the kind to the private register function
 * of the first edition that matches. Some register functions return true for every kind, and some
 * deny a fixed list through a when on the enum. YunFan instead lists the kinds it allows, and
 * YuYun allows kinds by enum ordinal. An edition that matches no predicate gets false for every
 * kind.
 */
package com.garsavel.merchantassistant.base.create

import com.garsavel.merchantassistant.app.ErpVersionType

object OrderKindSupportHelper {

    private fun registerFuShiFunction(orderKind: OrderKind): Boolean {
        return true
    }

    /**
     * Denies the nine listed kinds and allows every other kind, including kinds this file never
     * names.
     */
    private fun registerHongBeiFunction(orderKind: OrderKind): Boolean {
        return when (orderKind) {
            OrderKind.YUPAN, OrderKind.SHENG_XIAN_CAI_PEI, OrderKind.CAI_PEI_BAO_GAO, OrderKind.BO_CI_GUAN_LI, OrderKind.CAI_PEI_SHE_ZHI, OrderKind.ZHUAN_GUI_GUANLI, OrderKind.YICHANG, OrderKind.GONGYINGSHANGGUANGLI, OrderKind.LINGYONGDAN -> false
            else -> {
                true
            }
        }
    }

    /**
     * Denies a different list from HongBei: MALL_MANAGEMENT is denied here, while YICHANG,
     * GONGYINGSHANGGUANGLI and LINGYONGDAN stay allowed, although HongBei denies them.
     */
    private fun registerMuYingFunction(orderKind: OrderKind): Boolean {
        return when (orderKind) {
            OrderKind.YUPAN, OrderKind.SHENG_XIAN_CAI_PEI, OrderKind.CAI_PEI_BAO_GAO, OrderKind.BO_CI_GUAN_LI, OrderKind.CAI_PEI_SHE_ZHI, OrderKind.ZHUAN_GUI_GUANLI, OrderKind.MALL_MANAGEMENT -> false
            else -> {
                true
            }
        }
    }

    private fun registerWaXiaoFunction(orderKind: OrderKind): Boolean {
        return true
    }

    private fun registerXiaoWaFunction(orderKind: OrderKind): Boolean {
        return when (orderKind) {
            // Denies the six kinds shared with HongBei and MuYing, plus SHANG_CHENG_DING_DAN and
            // YICHANG, which is the same list registerXiaoWaSaasFunction uses.
            OrderKind.YUPAN, OrderKind.SHENG_XIAN_CAI_PEI, OrderKind.CAI_PEI_BAO_GAO, OrderKind.BO_CI_GUAN_LI, OrderKind.CAI_PEI_SHE_ZHI, OrderKind.ZHUAN_GUI_GUANLI, OrderKind.SHANG_CHENG_DING_DAN, OrderKind.YICHANG -> false
            else -> {
                true
            }
        }
    }

    private fun registerXiaoWaSaasFunction(orderKind: OrderKind): Boolean {
        return when (orderKind) {
            OrderKind.YUPAN, OrderKind.SHENG_XIAN_CAI_PEI, OrderKind.CAI_PEI_BAO_GAO, OrderKind.BO_CI_GUAN_LI, OrderKind.CAI_PEI_SHE_ZHI, OrderKind.ZHUAN_GUI_GUANLI, OrderKind.SHANG_CHENG_DING_DAN, OrderKind.YICHANG -> false
            else -> {
                true
            }
        }
    }

    private fun registerYuShangFunction(orderKind: OrderKind): Boolean {
        return true
    }

    private fun registerYuYunFunction(orderKind: OrderKind): Boolean {
        // 按枚举序号判断
        return when (orderKind.ordinal) {
            // Because ordinals follow declaration order, inserting, removing or reordering an
            // OrderKind constant silently changes which kinds these numbers select; 0 is the first
            // declared constant.
            60, 38, 39, 40, 42, 30, 68, 2, 35, 36, 88, 94, 0, 1, 65, 41, 9, 67, 44, 45 -> true

            // All three groups return true and differ only in layout, so an ordinal can move
            // between them without effect; together they allow 33 distinct ordinals.
            47, 48, 49, 50, 51, 52, 53, 62, 63, 64 -> true

            27, 28, 34 -> true
            else -> {
                false
            }
        }
    }

    private fun registerYunDingFunction(orderKind: OrderKind): Boolean {
        return true
    }

    private fun registerYunFanFunction(orderKind: OrderKind): Boolean {
        return when (orderKind) {
            // This is an allow-list, so it inverts the other editions: YUPAN and the other kinds
            // that HongBei, MuYing or XiaoWa deny are allowed here.
            OrderKind.YUPAN, OrderKind.SHENG_XIAN_CAI_PEI, OrderKind.CAI_PEI_BAO_GAO, OrderKind.BO_CI_GUAN_LI, OrderKind.CAI_PEI_SHE_ZHI, OrderKind.ZHUAN_GUI_GUANLI, OrderKind.MALL_MANAGEMENT, OrderKind.YICHANG, OrderKind.GONGYINGSHANGGUANGLI, OrderKind.LINGYONGDAN -> true

            // 信息查询
            OrderKind.SHANG_PIN_CHA_XUN, OrderKind.KUCUNCHAXUN, OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN, OrderKind.SXC_CHUAN_CHEN -> true
            // 商品-基础档案
            OrderKind.CAIGOUJIHUA, OrderKind.SHANGPINGDANGAN, OrderKind.NEW_PRODUCT_APPLY, OrderKind.KEHUGUANLI, OrderKind.SHANG_PING_LEI_BIE -> true
            // 商品-批发
            OrderKind.PI_FA_DING_DAN, OrderKind.PI_FA_XIAO_SHOU_DAN, OrderKind.PI_FA_TUI_HUO -> true
            // 商品-采购
            OrderKind.CAIGOUDINGDAN, OrderKind.CAIGOURUKU, OrderKind.CAIGOUTUIHUO -> true
            // 商品-分拣
            OrderKind.SORT_GROUP, OrderKind.SORT_LIST_ORDER, OrderKind.SORT_SOWING_ORDER, OrderKind.SORT_RECHECK -> true
            // 商品-调拨
            OrderKind.DIAO_BO_SHEN_QING, OrderKind.DIAO_BO_DAN, OrderKind.DIAO_BO_ZHUAN_RU_DAN, OrderKind.YAOHUOSHENQING, OrderKind.PEISONGCHUKU, OrderKind.PEISONGSHOUHUO, OrderKind.PEITUICHUKU, OrderKind.PEITUISHOUHUO -> true
            // 商品-调价
            OrderKind.TIAO_JIN_HUO_JIA, OrderKind.TIAO_PEI_SONG_JIA, OrderKind.TIAO_PI_FA_JIA, OrderKind.SHENGXIAN_TIAO_JIA, OrderKind.ZONG_HE_TIAO_JIA, OrderKind.TIAO_LING_SHOU_JIA, OrderKind.BAOSUNDAN, OrderKind.FEN_JIAN_RI_ZHI, OrderKind.KUAI_SU_TIAO_JIA -> true
            // 盘点
            OrderKind.PICIPANDIAN, OrderKind.KUAISUPANDIAN, OrderKind.JIAQIANDAYIN -> true
            // These two kinds sit under no group heading but are allowed like the rest.
            OrderKind.BRANCH_ARCHIVE, OrderKind.SYSTEM_SETTING -> true
            // 上架下架补货复核
            OrderKind.WMS_SHANG_JIA, OrderKind.WMS_XIA_JIA, OrderKind.WMS_BU_HUO, OrderKind.WMS_RECHECK, OrderKind.WMS_CROSS_DOCK_PICKING -> true
            // 库存管理
            OrderKind.WMS_HUO_WEI_PAN_DIAN, OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN, OrderKind.WMS_CONTAINER_CODE_PRINT, OrderKind.WMS_SHE_ZHI, OrderKind.HUO_WEI_GUAN_LI, OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI, OrderKind.HUO_WEI_SHUN_XU -> true
            // 其他
            OrderKind.PRICE_TAG_DISCOUNT,OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN -> true

            OrderKind.KUCUNDAN, OrderKind.JIA_GONG_DAN, OrderKind.KU_CHUN_SHANG_XIA_XIAN, OrderKind.CU_XIAO_DAN,OrderKind.CU_XIAO_END,OrderKind.SHANG_PIN_PIN_PAI -> true

            OrderKind.WMS_SHOU_HUO -> true


            OrderKind.YONG_HU_GUAN_LI -> true
            OrderKind.LING_SHOU_KAI_DAN -> true

            OrderKind.LING_SHOU_TUI_HUO -> true
            OrderKind.XIAO_SHOU_CHA_XUN, OrderKind.JIAO_BAN_TONG_JI, OrderKind.HUI_YUAN_KAI_KA,OrderKind.HUI_YUAN_CHONG_ZHI -> true

            OrderKind.SHANG_CHENG_CU_XIAO -> true

            OrderKind.TMS_TODAY_TASK,OrderKind.TMS_HISTORY_TASK_QUERY -> true

            else -> {
                // Any kind not named in the branches above is unavailable for this edition,
                // including kinds that some other edition allows.
                false
            }
        }
    }

    private fun registerZhiHaiJingFunction(orderKind: OrderKind): Boolean {
        return true
    }

    private fun registerZhiYingFunction(orderKind: OrderKind): Boolean {
        return true
    }

    /**
     * 动态所有配置单据
     */
    @JvmStatic
    fun support(orderKind: OrderKind): Boolean {
        // Branches are checked top to bottom and only the first true predicate counts. For
        // example, if both erpIsXiaoWa and isXiaoWa hold, registerXiaoWaSaasFunction decides, so
        // moving a line changes the rules for such an edition.
        return when {
            ErpVersionType.isYuShang() -> registerYuShangFunction(orderKind)
            ErpVersionType.isZhiYing() -> registerZhiYingFunction(orderKind)
            ErpVersionType.isZhiHaiJingOrYunJing() -> registerZhiHaiJingFunction(orderKind)
            ErpVersionType.isWaXiaoV10() -> registerWaXiaoFunction(orderKind)
            ErpVersionType.isMuYing() -> registerMuYingFunction(orderKind)
            ErpVersionType.erpIsXiaoWa() -> registerXiaoWaSaasFunction(orderKind)
            ErpVersionType.isXiaoWa() -> registerXiaoWaFunction(orderKind)
            ErpVersionType.isHongBei() -> registerHongBeiFunction(orderKind)
            ErpVersionType.isFuShi() -> registerFuShiFunction(orderKind)
            ErpVersionType.isYunDing() -> registerYunDingFunction(orderKind)
            ErpVersionType.isYunFan() -> registerYunFanFunction(orderKind)
            ErpVersionType.isYuYun() -> registerYuYunFunction(orderKind)
            else -> false
        }
    }
}
