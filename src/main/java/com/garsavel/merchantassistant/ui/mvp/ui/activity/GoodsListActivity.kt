/*
 * Shows goods archive records by class: a vertical big-class list, a horizontal small-class row
 * with a grid popup, and a paged goods list loaded through the presenter. Picking a class stores
 * its class number in curItemCls and calls freshItemList. That method resets pageIndex, isFresh
 * and selected, then asks the presenter for page 1. The presenter answers through showItemInfoList
 * or adpLoadMoreFail. Barcodes from key events or ScanUtils go through getItemInfo, and
 * getItemInfoBack opens the editor or a chooser; editor results either patch the edited row in
 * place or reload the list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.databinding.ActivityGoodsListBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.request.GetItemList2Req
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter
import com.garsavel.merchantassistant.ui.adapter.ItemInfoAdapter
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectItemInfoDialog
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsListPresenter
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import app.util.CommonUtils
import app.defaults.AppHelper
import toast.ToastUtils2

@UIPath("main-goods_archive")
class GoodsListActivity : Hilt_GoodsListActivity<GoodsListPresenter>(), GoodsListContract.View {
    private lateinit var mBinding: ActivityGoodsListBinding

    /**
     * Created in initItemInfoView only when initData finds at least one class, so it stays null
     * otherwise.
     */
    private var itemInfoAdapter: ItemInfoAdapter? = null

    /**
     * Built on the first small-class toggle and reused on later toggles.
     */
    private var popupWindow: PopupWindow? = null

    private var mItemSmallClsAdapter: ItemSmallClsAdapter? = null
    /**
     * Grid adapter for the popup, fed the list held by mItemSmallClsAdapter and given its selected
     * position on each toggle.
     */
    private var popupSmallClassAdapter: PopWindowItemSmallClsAdapter? = null

    /**
     * 1-based page last requested; onLoadMoreItems raises it before the request, and
     * adpLoadMoreFail lowers it again when that request fails.
     */
    private var pageIndex = 1
    /**
     * Class number sent with every list request; it holds whichever big or small class number was
     * picked last.
     */
    private var curItemCls = ""
    /**
     * True while the pending list request is a refresh whose page replaces the rows, false while
     * it is a load-more whose page is appended.
     */
    private var isFresh = true

    private val itemClsHepler = ItemClsHepler()
    /**
     * Position in itemInfoAdapter's data of the row opened in the editor, or -1 when none;
     * onActivityResult uses it to patch that row.
     */
    private var selected = -1

    /**
     * Built in initData over edGoodSearch; onKeyDown passes it every key event.
     */
    private lateinit var scanKeyHelper: ScanKeyHelper
    private lateinit var clearEditText: ClearEditText

    override fun initData() {
        mBinding = ActivityGoodsListBinding.inflate(
            layoutInflater
        )
        val view: View = this.mBinding.getRoot()
        setContentView(view)

        clearEditText = mBinding.top.edSearch

        // In landscape the search field is shown and the small-class popup toggle is hidden.
        if (isLandscape()) {
            clearEditText.setVisibility(View.VISIBLE)
            mBinding.ivView2.setVisibility(View.GONE)
        }

        clearEditText.setHint(getKMString(R.string.itemHint))

        // Not focusable, so a tap runs onSearchClick instead of starting text entry, and the field
        // does not take focus from edGoodSearch.
        clearEditText.setFocusable(false)

        mBinding.but.setFocusable(false)
        // The presenter decides whether the add button shows and answers through
        // setTitleRightBtnVisible.
        mPresenter.initTitleRightBtnVisible()

        val itemCls: List<ItemCls>? = itemClsHepler.itemCls

        // Built even when itemCls is null or empty, in which case the big-class list is empty.
        initBigClassView(itemCls)

        // The small-class row and goods list are only set up when classes exist, and the first big
        // class is loaded by default; initSmallClassView must run before mItemSmallClsAdapter is
        // used below.
        if (itemCls != null && itemCls.size > 0) {
            initSmallClassView()
            initItemInfoView()

            val subItemCls: MutableList<ItemCls?>? = itemCls[0].subItemCls
            // The row is hidden when the first class has a null or empty subItemCls.
            mBinding.clSmallClass.setVisibility(if ((subItemCls == null) || subItemCls.isEmpty()) View.GONE else View.VISIBLE)
            mItemSmallClsAdapter!!.setNewData(subItemCls)
            curItemCls = itemCls[0].itemClsNo
            // pageIndex is still 1 and isFresh is true here, so this request acts as a refresh.
            mPresenter.freshOrLoadMoreItemList(pageIndex, curItemCls)
        } else {
            mBinding.clSmallClass.setVisibility(View.GONE)
        }

        // Only input the helper reports as a scan triggers a lookup; keyboard-entered text is
        // ignored.
        scanKeyHelper = ScanKeyHelper.newBuilder().editText(mBinding.edGoodSearch).OnScanSuccessListener(
            object : ScanKeyHelper.OnScanSuccessListener {
                override fun onScanSuccess(barcode: String, isScan: Boolean) {
                    if (isScan) {
                        getItemInfo(barcode)
                    }
                }

                override fun onKeyBoard(barcode: String) {
                }
            }).build()

        initClick()
    }

    private fun initClick() {
        mBinding.top.ivRight.setOnClickListener { onAddItemClick(this, it) }
        clearEditText.setOnClickListener { onSearchClick(this, it) }
        mBinding.but.setOnClickListener { onScanClick(this, it) }
        mBinding.ivView2.setOnClickListener { onSmallClassToggleClick(this, it) }
    }

    /**
     * One match opens the editor directly, several let the user pick one, and none shows a toast.
     */
    override fun getItemInfoBack(itemInfos: List<ItemInfo>) {
        if ((itemInfos.size == 1)) {
            startToGoodsEditorActivity(itemInfos[0])
        } else if (itemInfos.size > 1) {
            showSelectItemInfoDialog(itemInfos)
        } else {
            ToastUtils2.showToast("查询不到该商品！")
        }
    }

    private fun showSelectItemInfoDialog(itemInfos: List<ItemInfo>) {
        val dialog = SelectItemInfoDialog(this, itemInfos)
        dialog.setCallBack(object : SelectItemInfoDialog.CallBack {
            override fun ok(detailBean: ItemInfo) {
                startToGoodsEditorActivity(detailBean)
            }

            override fun cancel() {
            }
        })
        dialog.show()
    }

    /**
     * A failed load-more has already incremented pageIndex, so it is stepped back: page 3
     * requested and failed leaves pageIndex at 2, and the next load-more asks for 3 again. A
     * failed refresh keeps page 1.
     */
    override fun adpLoadMoreFail(error: String) {
        if (!isFresh) {
            pageIndex--
        }
        itemInfoAdapter?.loadMoreFail()
        showToastWithVibrator(error)
    }

    /**
     * Fewer than 20 rows marks the last page: a refresh returning 7 rows calls loadMoreEnd, while
     * a load-more returning 20 calls loadMoreComplete so the next scroll asks for another page. A
     * refresh also clears the row highlight.
     */
    override fun showItemInfoList(itemInfoList: List<ItemInfo>) {
        if (isFresh) {
            itemInfoAdapter?.setSelectPos(-1)
            itemInfoAdapter?.setNewData(itemInfoList)
            if (itemInfoList.size < 20) {
                itemInfoAdapter?.loadMoreEnd()
            }
        } else {
            itemInfoAdapter?.addData(itemInfoList)
            if (itemInfoList.size < 20) {
                itemInfoAdapter?.loadMoreEnd()
            } else {
                itemInfoAdapter?.loadMoreComplete()
            }
        }
    }

    /**
     * Every key event reaches scanKeyHelper first; default handling still runs and its result is
     * returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        scanKeyHelper.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Whenever the window regains focus, such as after a dialog or another activity closes,
     * edGoodSearch is made focusable and asked for focus if it lacks it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!mBinding.edGoodSearch.isFocused()) {
                mBinding.edGoodSearch.setFocusable(true)
                mBinding.edGoodSearch.requestFocus()
                return
            }
        }
    }

    /**
     * A null or blank barcode makes no request; otherwise page 1 with up to 50 matches for the
     * current shop is asked for.
     */
    private fun getItemInfo(barcode: String?) {
        if (barcode.isNullOrBlank()) {
            return
        }
        val req = GetItemList2Req()
        req.pageSize = 50
        req.pageIndex = 1
        req.setSeacharData(CommonUtils.trimNullToEmpty(barcode))
        req.setBranchNo(AppHelper.getShopCode())
        // The isArchives flag is set only for the YunFan ERP version.
        if (ErpVersionType.isYunFan()) {
            req.setIsArchives("1")
        }
        mPresenter.getItemInfo(req)
    }

    /**
     * Resets the selection and paging before requesting page 1 of curItemCls; showItemInfoList
     * then replaces the rows because isFresh is true.
     */
    private fun freshItemList() {
        selected = -1
        itemInfoAdapter?.setSelectPos(-1)
        isFresh = true
        pageIndex = 1
        mPresenter.freshOrLoadMoreItemList(pageIndex, curItemCls)
    }

    private fun getEmptyView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.layout_no_goods_list_empty_view, null, false)
    }

    private fun initItemInfoView() {
        itemInfoAdapter = ItemInfoAdapter(ArrayList())
        itemInfoAdapter!!.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, position ->
                onItemInfoChildClick(baseQuickAdapter, view, position)
            }
        // Load-more is driven by scrolling rvGoods and goes to onLoadMoreItems.
        itemInfoAdapter!!.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { onLoadMoreItems(this) },
            mBinding.rvGoods
        )
        // The empty view appears when the adapter has no rows. Turning off change animations next
        // makes notifyItemChanged rebind a row without a cross-fade.
        itemInfoAdapter!!.setEmptyView(getEmptyView())

        (mBinding.rvGoods.getItemAnimator() as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        mBinding.rvGoods.isFocusable = false
        mBinding.rvGoods.adapter = itemInfoAdapter
    }

    /**
     * Clicks go to onBigClassItemClick along with this adapter, so the handler can mark the
     * selection and read the clicked class.
     */
    private fun initBigClassView(mItemBigCls: List<ItemCls>?) {
        val itemBigClsAdapter = ItemBigClsAdapter(
            mItemBigCls ?: emptyList()
        )
        itemBigClsAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
                onBigClassItemClick(itemBigClsAdapter, this, baseQuickAdapter, view, position)
            }
        (mBinding.rvClass.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        mBinding.rvClass.layoutManager = LinearLayoutManager(this)
        mBinding.rvClass.isFocusable = false
        mBinding.rvClass.adapter = itemBigClsAdapter
    }

    /**
     * Horizontal row whose list is filled later by initData or onBigClassItemClick.
     */
    private fun initSmallClassView() {
        mItemSmallClsAdapter = ItemSmallClsAdapter()
        mItemSmallClsAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
                onSmallClassItemClick(this, baseQuickAdapter, view, position)
            }
        mBinding.rvSmallClass.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        (mBinding.rvSmallClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvSmallClass.adapter = mItemSmallClsAdapter
    }

    /**
     * The delete button removes the record; tapping the row body records its position in selected
     * and opens the editor so the row can be updated in place afterwards.
     */
    private fun onItemInfoChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_delete -> deleteItemInfo(adapter.getItem(position) as ItemInfo, position)
            R.id.cl_class -> {
                selected = position
                itemInfoAdapter?.setSelectPos(position)
                startToGoodsEditorActivity(adapter.getItem(position) as ItemInfo?)
            }
        }
    }

    private fun deleteItemInfo(
        item: ItemInfo,
        position: Int
    ) {
        // Requires grant level 3 on SHANGPINGDANGAN; without it a toast is shown and nothing is
        // deleted.
        if (!GrantUtils.getInstance()
                .checkOperGrantOrder(OrderKind.SHANGPINGDANGAN.orderName, 3)
        ) {
            showToast("您没有删除商品档案的权限，请在后台端配置！")
            return
        }
        val dialog = PromptDialog(this, "确认要删除商品【" + item.itemName + "】吗？")
        dialog.setBtn("取消", "确认").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                // The presenter receives the itemId, and the callback removes the row at the
                // position captured when it was clicked.
                mPresenter.deleteItemInfo(
                    item.itemId
                ) { itemInfoAdapter?.remove(position) }
            }
        }).show()
    }

    /**
     * The item is passed as a Serializable under "DetailBean" with request code 1, and the result
     * comes back to onActivityResult; onAddItemClick opens the same editor without this extra.
     */
    private fun startToGoodsEditorActivity(detailBean: ItemInfo?) {
        val intent = Intent(this, GoodsEditorActivity::class.java)
        val mBundle = Bundle()
        mBundle.putSerializable("DetailBean", detailBean)
        intent.putExtras(mBundle)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled result, whether from the editor or the search page, reloads the list from
        // page 1.
        if (resultCode == RESULT_CANCELED) {
            freshItemList()
            return
        }
        // Result codes other than RESULT_CANCELED and 100 leave the list as it is.
        when (resultCode) {
            100 -> {
                if (itemInfoAdapter == null) {
                    return
                }

                val type = data?.getStringExtra("intent_type") ?: ""

                // With nothing selected, as after adding a new item, or with intent_type "1", the
                // whole list is reloaded.
                if ((selected == -1) || (type == "1")) {
                    freshItemList()
                    return
                }

                // selected indexes the adapter's current data, recorded when the row was tapped.
                val scanItem = itemInfoAdapter!!.getData()[selected] as ItemInfo?

                if ((scanItem == null) || (data == null)) {
                    return
                }

                val serializableExtra = data.getSerializableExtra("intent_map")

                if (serializableExtra == null) {
                    return
                }

                // Keys read from the map are ItemId, itemName, itemSize, salePrice and unitNo.
                val map = serializableExtra as HashMap<String, String>
                val resultItemId = map["ItemId"]

                // For example, with selected at 4 and a map ItemId equal to row 4's itemId, the
                // four fields are copied and only row 4 is redrawn; a different or missing id
                // reloads the list.
                if (resultItemId != null && resultItemId == scanItem.itemId) {
                    scanItem.itemName = map["itemName"]
                    scanItem.itemSize = map["itemSize"]
                    scanItem.salePrice = map["salePrice"]
                    scanItem.unitNo = map["unitNo"]
                    itemInfoAdapter!!.notifyItemChanged(selected)
                } else {
                    freshItemList()
                }
            }
        }
    }

    override fun setTitleRightBtnVisible(visible: Boolean) {
        mBinding.top.ivRight.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Click and popup handlers live here and take the activity as a parameter.
     */
    companion object {
        /**
         * Requires grant level 2 on SHANGPINGDANGAN; clearing selected makes a later result 100
         * reload the list instead of patching a row.
         */
        private fun onAddItemClick(activity: GoodsListActivity, view: View) {
            if (GrantUtils.getInstance()
                    .checkOperGrantOrder(OrderKind.SHANGPINGDANGAN.orderName, 2)
            ) {
                activity.selected = -1
                val intent = Intent(activity, GoodsEditorActivity::class.java)
                activity.startActivityForResult(intent, 1)
            } else {
                activity.showToast("您没有新增商品档案的权限，请在后台端配置！")
            }
        }

        //隐藏分类
        private fun onPopupCloseClick(activity: GoodsListActivity, view: View) {
            activity.popupWindow!!.dismiss()
        }

        /**
         * Runs on every dismissal and restores full window opacity and the down arrow.
         */
        private fun onPopupDismiss(activity: GoodsListActivity) {
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.attributes = lp
            activity.mBinding.ivView2.setImageResource(R.mipmap.down_jiantou)
        }

        /**
         * Shows the current small classes as a 3-column grid dropped below rvSmallClass, switching
         * the toggle to the up arrow.
         */
        private fun onSmallClassToggleClick(activity: GoodsListActivity, view: View) {
            activity.mBinding.ivView2.setImageResource(R.mipmap.up_jiantou)
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.small_class_popup_window, null)
            // Created only once, so width and height are copied from rvGoods at the first toggle.
            if (activity.popupWindow == null) {
                activity.popupWindow = PopupWindow(contentView)
                activity.popupWindow!!.setBackgroundDrawable(BitmapDrawable())
                activity.popupWindow!!.isFocusable = true
                activity.popupWindow!!.setOnDismissListener { onPopupDismiss(activity) }
                activity.popupWindow!!.width = activity.mBinding.rvGoods.width
                activity.popupWindow!!.height = activity.mBinding.rvGoods.height
            }

            // The adapter is made on the first toggle and refilled with the current small classes
            // on later ones; its selection is then copied from the row.
            if (activity.popupSmallClassAdapter == null) {
                activity.popupSmallClassAdapter = PopWindowItemSmallClsAdapter(
                    activity.mItemSmallClsAdapter!!.getData()
                )
                activity.popupSmallClassAdapter!!.onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, itemView, position ->
                        onPopupSmallClassItemClick(activity, baseQuickAdapter, itemView, position)
                    }
            } else {
                activity.popupSmallClassAdapter!!.setNewData(
                    activity.mItemSmallClsAdapter!!.getData()
                )
            }

            activity.popupSmallClassAdapter!!.selectPos = activity.mItemSmallClsAdapter!!.selectPos
            val rv = contentView.findViewById<RecyclerView>(R.id.rv_list)
            rv.layoutManager = GridLayoutManager(activity, 3)
            rv.adapter = activity.popupSmallClassAdapter

            val view1 = contentView.findViewById<View>(R.id.v_view1)
            view1.setOnClickListener { onPopupCloseClick(activity, it) }
            // Offsets by minus 5dp in pixels, so at density 2.0 the y offset is -10 px, pulling
            // the popup up over the bottom of rvSmallClass.
            activity.popupWindow!!.showAsDropDown(
                activity.mBinding.rvSmallClass,
                0,
                -TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    activity.getResources().getDisplayMetrics()
                ).toInt()
            )
            // Window alpha is set to 1, so the rest of the screen is not dimmed while the popup
            // shows.
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.attributes = lp
        }

        private fun onBigClassItemClick(
            adapter: ItemBigClsAdapter,
            activity: GoodsListActivity,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Marks the big class, shows the small row only when it has sub-classes, clears the
            // small selection, then lists goods of the big class from page 1.
            adapter.setSelectPos(position)
            val subItemCls = (adapter.getData()[position] as ItemCls?)!!.subItemCls
            activity.mBinding.clSmallClass.setVisibility(
                if ((subItemCls == null) || subItemCls.isEmpty()) View.GONE else View.VISIBLE
            )
            activity.mItemSmallClsAdapter!!.resetSelectPos()
            activity.mItemSmallClsAdapter!!.setNewData(subItemCls)
            activity.curItemCls = (adapter.getData()[position] as ItemCls?)!!.itemClsNo
            activity.freshItemList()
        }

        private fun onSmallClassItemClick(
            activity: GoodsListActivity,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Narrows the list to the tapped small class and reloads from page 1.
            activity.mItemSmallClsAdapter!!.selectPos = position
            activity.curItemCls =
                (activity.mItemSmallClsAdapter!!.getData()[position] as ItemCls?)!!.itemClsNo
            activity.freshItemList()
        }

        private fun onPopupSmallClassItemClick(
            activity: GoodsListActivity,
            baseQuickAdapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // Keeps the row and the grid on the same selection, scrolls the row to it, reloads,
            // then dismisses, which triggers onPopupDismiss.
            activity.mItemSmallClsAdapter!!.selectPos = position
            activity.mBinding.rvSmallClass.scrollToPosition(position)
            activity.popupSmallClassAdapter!!.selectPos = position
            activity.curItemCls =
                (activity.mItemSmallClsAdapter!!.getData()[position] as ItemCls?)!!.itemClsNo
            activity.freshItemList()
            activity.popupWindow!!.dismiss()
        }

        private fun onSearchClick(activity: GoodsListActivity, view: View) {
            // Request code 1 routes the search page's result through onActivityResult, where a
            // cancel reloads the list.
            val intent = Intent(activity, SearchItemForGoodsListActivity::class.java)
            activity.startActivityForResult(intent, 1)
        }

        private fun onScanClick(activity: GoodsListActivity, v: View) {
            // Scan results reach onScanResult, and non-blank ones take the same lookup path as
            // hardware scans.
            ScanUtils.getInstance()
                .initScan(activity) { result -> onScanResult(activity, result) }
        }

        private fun onScanResult(activity: GoodsListActivity, result: String) {
            if (CommonUtils.isNotBlank(result)) {
                activity.getItemInfo(result)
            }
        }

        private fun onLoadMoreItems(activity: GoodsListActivity) {
            // Marks the request as a load-more and asks for the next page; adpLoadMoreFail rolls
            // pageIndex back if it fails.
            activity.isFresh = false
            activity.pageIndex++
            activity.mPresenter.freshOrLoadMoreItemList(activity.pageIndex, activity.curItemCls)
        }
    }
}
