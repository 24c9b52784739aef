/*
 * Seeds the promotion tables with a fixed set of master, branch and detail rows, then asks the
 * engine from PromotionFactory for a price once. initData does this seeding before setting the
 * Compose content, so the database writes and the price call finish before TestScreen is first
 * composed. Each table is cleared with deleteAll before its insert, so rows from an earlier run
 * are gone before the new ones go in.
 */
package com.garsavel.merchantassistant.ui

import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromotionFactory
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.promotion.PromoteBranch
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LTestAty : Hilt_LTestAty() {

    override fun initData() {
        promoteTest()
        setContent {
            TestScreen()
        }
    }

    private fun promoteTest() {
        // The two masters have the same promoteType but differ in sheetNo, daysMode, weekType and
        // rangeBranch. The branch and detail rows below refer back to a master through its
        // sheetNo.
        val detail3 = PromoteMaster().apply {
            promoteType = "10"
            sheetNo = "20240327174000001"
            validStatus = "1"
            daysMode = "0"
            weekType = "0001100"
            rangeBranch = "0"
        }

        val detail4 = PromoteMaster().apply {
            promoteType = "10"
            sheetNo = "20240327174000002"
            validStatus = "1"
            daysMode = "1"
            weekType = "0000000000000000000000000011000"
            rangeBranch = "1"
        }
        val masterList = mutableListOf<PromoteMaster>()
        masterList.add(detail3)
        masterList.add(detail4)
        val dbManager: DBManager = GlobeUtil.dbManager
        dbManager.getSession().promoteMasterDao.deleteAll()
        // insertOrReplaceInTx writes the whole list in a single transaction, so a failure part way
        // through leaves none of the list written.
        dbManager.getSession().promoteMasterDao.insertOrReplaceInTx(masterList)

        // All four branch rows carry the first master's sheetNo, and no branch row refers to the
        // second master.
        val branch1 = PromoteBranch().apply {
            branchId = "001"
            sheetNo = "20240327174000001"
        }
        val branch2 = PromoteBranch().apply {
            branchId = "002"
            sheetNo = "20240327174000001"
        }
        val branch3 = PromoteBranch().apply {
            branchId = "003"
            sheetNo = "20240327174000001"
        }
        val branch4 = PromoteBranch().apply {
            branchId = "004"
            sheetNo = "20240327174000001"
        }
        val branchList = mutableListOf<PromoteBranch>()
        branchList.add(branch1)
        branchList.add(branch2)
        branchList.add(branch3)
        branchList.add(branch4)
        dbManager.getSession().promoteBranchDao.deleteAll()
        dbManager.getSession().promoteBranchDao.insertOrReplaceInTx(branchList)

        // Each detail row ties one item to a sheet with a date range and a daily time window. The
        // rows differ mainly in itemId and outEndTime: 18:00:00 here, 12:59:59 in detail1, and
        // 23:59:59 in the rest.
        val detail0 = PromoteDetail().apply {
            sheetNo = "20240327174000001"
            itemId = "0001"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "18:00:00"
        }
        val detail1 = PromoteDetail().apply {
            sheetNo = "20240327174000001"
            itemId = "0006"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "12:59:59"
        }
        val detail2 = PromoteDetail().apply {
            sheetNo = "20240327174000001"
            itemId = "0002"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "23:59:59"
        }
        val detail5 = PromoteDetail().apply {
            sheetNo = "20240327174000001"
            itemId = "0003"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "23:59:59"
        }

        // This is the only detail row under the second master's sheetNo; the other five use the
        // first.
        val detail6 = PromoteDetail().apply {
            sheetNo = "20240327174000002"
            itemId = "0004"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "23:59:59"
        }
        val detail7 = PromoteDetail().apply {
            sheetNo = "20240327174000001"
            itemId = "0002"
            itemSubNo = "123456789"
            outBeginDate = "2024-03-20"
            outEndDate = "2024-04-01"
            outBeginTime = "00:00:00"
            outEndTime = "23:59:59"
        }

        val detailList = mutableListOf<PromoteDetail>()
        detailList.add(detail0)
        detailList.add(detail1)
        detailList.add(detail2)
        detailList.add(detail5)
        detailList.add(detail6)
        detailList.add(detail7)
        dbManager.getSession().promoteDetailDao.deleteAll()
        dbManager.getSession().promoteDetailDao.insertOrReplaceInTx(detailList)

        val mPromotion = PromotionFactory.create()
        // The engine is called with freshly constructed DetailBean and PromoteParam objects, and
        // its return value is not kept.
        mPromotion.getPromotionPrice(DetailBean(), PromoteParam())
    }
}
