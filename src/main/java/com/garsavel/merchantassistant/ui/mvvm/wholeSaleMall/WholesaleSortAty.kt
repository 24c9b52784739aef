/*
 * Lets the user pick where one wholesale goods item, passed in under "param", should sit among the
 * goods of a chosen category, then returns the ranking result to the caller. The category tree
 * arrives under "class" and is mapped into two-level ItemCls lists. Picking a big class fills the
 * sub-class row, and picking a sub-class asks vModel for goods. LiveData observers put the
 * returned goods into the lists, without the item being inserted. A search box switches to a
 * second list, and the insert button sends the selection from whichever list is visible to
 * updateItemRanking.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityWholesaleSortBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class WholesaleSortAty : BaseActivity() {
  private val mBinding: ActivityWholesaleSortBinding by lazy {
    ActivityWholesaleSortBinding.inflate(layoutInflater)
  }

  private val classAdapter: ItemBigClsAdapter by lazy { ItemBigClsAdapter(R.layout.item_wholesale_class_name) }
  private val subClassAdapter: ItemSmallClsAdapter by lazy { ItemSmallClsAdapter() }
  /**
   * goodsAdapter and searchGoodsAdapter are separate instances, so each keeps its own selectPos
   * and the category selection survives a search.
   */
  private val goodsAdapter: WholesaleSortAdapt by lazy { WholesaleSortAdapt() }
  private val searchGoodsAdapter: WholesaleSortAdapt by lazy { WholesaleSortAdapt() }

  /**
   * Stays null when no "param" extra was given, and then the insert button does nothing.
   */
  private var currentItem: WholesaleGoods? = null
  private lateinit var vModel: WholesaleClassifyViewModel

  /**
   * Order matters: initGoodsAdapt must assign goodsAdapter.emptyView before loadSubClass reads it,
   * and initObserve registers the observers before any request is sent.
   */
  override fun initData() {
    setContentView(mBinding.root)
    vModel = ViewModelProvider(this).get(
      WholesaleClassifyViewModel::class.java
    )
    mBinding.titleBar.tvTitle.text = "商城商品顺序调整"
    mBinding.titleBar.imgBack.click { finish() }
    initClick()
    initObserve()
    initGoodsAdapt()
    initSearchAdapt()
    initBigClassAdapt()
    initSubClassAdapter()

    val wholesaleGoods = intent.getSerializableExtra("param")
    if (wholesaleGoods != null) {
      currentItem = wholesaleGoods as WholesaleGoods
      mBinding.tvInsertGood.text = "待插入的商品：${currentItem?.ItemName}"
    }
    @Suppress("UNCHECKED_CAST")
    val wholesaleClassify = intent.getSerializableExtra("class") as List<WholesaleClassifyRes>?
    if (wholesaleClassify != null) {
      // A class whose subList is null keeps a null subItemCls, which loadSubClass treats as having
      // no second level.
      val classList = wholesaleClassify.map {
        ItemCls(it.id, it.name).apply {
          subItemCls = it.subList?.map {
            ItemCls(it.id, it.name)
          }
        }
      }
      classAdapter.setNewData(classList)
      // Starts on the first big class, so its sub-classes and goods show without a click.
      loadSubClass(0)
    }
  }

  /**
   * Returns the given intent to the caller with RESULT_OK and closes the screen.
   */
  private fun finishAty(intent: Intent) {
    setResult(RESULT_OK, intent)
    finish()
  }

  private fun initSubClassAdapter() {
    // Selecting a sub-class reloads the goods list for it.
    subClassAdapter.setOnItemClickListener { _, _, position ->
      subClassAdapter.selectPos = position
      getItemList()
    }
    mBinding.rvSmallClass.adapter = subClassAdapter
  }

  private fun initBigClassAdapt() {
    classAdapter.setOnItemClickListener { _, _, position ->
      classAdapter.setSelectPos(position)
      loadSubClass(position)
    }
    mBinding.rvClass.adapter = classAdapter
  }

  private fun initGoodsAdapt() {
    goodsAdapter.setOnItemClickListener { _, _, position ->
      goodsAdapter.selectPos = position
    }
    getKMDrawable(R.drawable.divider_no_padding)?.let {
      mBinding.rvGoods.addItemDecoration(LinearDividerItemDecoration(1, it))
    }
    goodsAdapter.emptyView = goodsEmptyView()
    mBinding.rvGoods.adapter = goodsAdapter
  }

  private fun goodsEmptyView(): View {
    return LayoutInflater.from(this).inflate(
      R.layout.layout_no_goods_list_empty_view,
      null,
      false
    )
  }

  /**
   * The pos argument indexes classAdapter.data. For example, a class with sub-classes [A, B] shows
   * the second row, selects A at index 0 and requests A's goods. A class with null or empty
   * sub-classes hides the row, empties both lists and changes the empty-view text to ask for
   * second-level categories.
   */
  private fun loadSubClass(pos: Int) {
    val emptyView = goodsAdapter.emptyView.findViewById<TextView>(R.id.tv_no_list)

    val ableShow = classAdapter.data.isNotEmpty() && !classAdapter.data[pos].subItemCls.isNullOrEmpty()
    if (ableShow) {
      emptyView.text = "暂无商品"
      mBinding.llSecondClass.visibility = View.VISIBLE
      subClassAdapter.setNewData(classAdapter.data[pos].subItemCls)
      subClassAdapter.selectPos = 0
      getItemList()
    } else {
      emptyView.text = "暂无商品\n请先在左侧添加二级类别"
      mBinding.llSecondClass.visibility = View.GONE
      // A List<Nothing> is a subtype of both List<WholesaleGoods> and List<ItemCls>, so this one
      // value can clear both adapters.
      val clear = emptyList<Nothing>()
      goodsAdapter.setNewData(clear)
      subClassAdapter.setNewData(clear)
    }
  }

  private fun initClick() {
    // Blank input only shows a toast. Results arrive through the searchGoodsData observer, not
    // here.
    mBinding.tvSearch.click {
      val searchText = mBinding.etSearch.text.toString()
      if (searchText.isEmpty()) {
        showToast("请输入搜索内容")
      } else {
        vModel.searchGoodsList(searchText)
      }
    }

    mBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
      override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
        super.onTextChanged(charSequence, start, before, count)
        // Clearing the text leaves search mode and reloads the category goods.
        if (charSequence.toString().isEmpty()) {
          showSearchAdapter(false)
          mBinding.etSearch.clearFocus()
        }
      }
    })


    mBinding.btnInsert.click {
      // 当前显示的列表决定从哪个适配器取选中的商品
      val adapter = if (mBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
      // A selectPos of -1 means no row is chosen. Each observer resets it to -1 when it loads new
      // data.
      if (adapter.selectPos == -1) {
        showToast("请先选中商品")
        return@click
      }
      // On success, the callback copies the target's categoryId onto the inserted item and returns
      // the result under "param".
      currentItem?.let { current ->
        adapter.getItem(adapter.selectPos)?.let { item ->
          vModel.updateItemRanking(current, item) { result ->
            current.categoryId = item.categoryId
            val intent = Intent()
            intent.putExtra("param", result)
            finishAty(intent)
          }
        }
      }
    }
    mBinding.ivView2.setOnClickListener { showSmallItemClassPopWindow() }

  }

  private fun getItemList() {
    // Sends no request when there are no sub-classes or nothing is selected. The request passes
    // the selected sub-class's itemClsNo and 0.
    if (subClassAdapter.data.isNotEmpty() && subClassAdapter.selectPos > -1)
      vModel.getGoodsList(subClassAdapter.data[subClassAdapter.selectPos].itemClsNo, 0)
  }

  private fun initObserve() {
    subscribeShowLoading(vModel.showDialog)
    // A search result shows the search list, clears its old selection and drops the item being
    // inserted, matched by ItemId.
    vModel.searchGoodsData.observe(this) {
      showSearchAdapter(true)
      searchGoodsAdapter.selectPos = -1
      // 排除待插入的商品本身
      val filterList = it!!.filter { it.ItemId != currentItem?.ItemId }
      searchGoodsAdapter.setNewData(filterList)
    }
    vModel.goodsResult.observe(this) {
      goodsAdapter.selectPos = -1
      // The filter also applies when currentItem is null. In that case ItemId is compared with
      // null.
      val filterList = it.data.list.filter { it.ItemId != currentItem?.ItemId }
      goodsAdapter.setNewData(filterList)
    }
  }

  private fun initSearchAdapt() {
    searchGoodsAdapter.setOnItemClickListener { _, _, position ->
      searchGoodsAdapter.selectPos = position
    }
    getKMDrawable(R.drawable.divider_with_15_padding)?.let {
      mBinding.rvSearchGoods.addItemDecoration(LinearDividerItemDecoration(1, it))
    }
    searchGoodsAdapter.emptyView = EmptyViewFactory.create(getKMString(R.string.empty_view_normal))
    mBinding.rvSearchGoods.adapter = searchGoodsAdapter
  }


  /**
   * Leaving search resets the sub-class selection to 0 and reloads the goods. The user therefore
   * lands on the first sub-class, not the one chosen before the search.
   */
  private fun showSearchAdapter(isShow: Boolean) {
    if (isShow) {
      // 搜索适配器商品加载
      mBinding.rvSearchGoods.visibility = View.VISIBLE
      mBinding.clGoods.visibility = View.GONE
    } else {
      // 分层适配器商品加载
      mBinding.etSearch.clearFocus()
      mBinding.rvSearchGoods.visibility = View.GONE
      mBinding.clGoods.visibility = View.VISIBLE
      subClassAdapter.selectPos = 0
      getItemList()
    }
  }

  /**
   * Opens a three-column grid of the same sub-classes below the sub-class row, raised by 5dp. The
   * arrow points up while the grid is open, and the dismiss listener turns it back down.
   */
  private fun showSmallItemClassPopWindow() {
    mBinding.ivView2.setImageResource(R.mipmap.up_jiantou)
    val itemSmallClsView =
      LayoutInflater.from(this).inflate(R.layout.small_class_popup_window, null)

    // 箭头图标点击后弹框
    val popupWindow = getPopupWindow(itemSmallClsView)
    // 弹框内的二级类目适配器
    val popWindowItemSmallClsAdapter = getPopWindowItemSmallClsAdapter(popupWindow)
    // 二级类目展示列表
    val rvList = itemSmallClsView.findViewById<RecyclerView>(R.id.rv_list)
    rvList.layoutManager = GridLayoutManager(this, 3)
    rvList.adapter = popWindowItemSmallClsAdapter

    itemSmallClsView.findViewById<View>(R.id.v_view1)
      .setOnClickListener { popupWindow.dismiss() }

    popupWindow.showAsDropDown(
      mBinding.rvSmallClass,
      0,
      -TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5F,
        resources.displayMetrics
      ).toInt()
    )
    // Sets the window alpha to 1.0. The dismiss listener sets the same value.
    val attributes = window.attributes
    attributes.alpha = 1.0f
    window.attributes = attributes
  }

  private fun getPopupWindow(itemSmallClsView: View): PopupWindow {
    val popupWindow = PopupWindow(itemSmallClsView)
    popupWindow.setBackgroundDrawable(BitmapDrawable())
    popupWindow.isFocusable = true
    popupWindow.setOnDismissListener {
      val attributes = window.attributes
      attributes.alpha = 1.0f
      window.attributes = attributes
      mBinding.ivView2.setImageResource(R.mipmap.down_jiantou)
    }
    // The popup takes the goods list's size as measured when it opens, so it covers that list.
    popupWindow.width = mBinding.rvGoods.width
    popupWindow.height = mBinding.rvGoods.height
    return popupWindow
  }

  private fun getPopWindowItemSmallClsAdapter(popupWindow: PopupWindow): PopWindowItemSmallClsAdapter {
    // The popup adapter gets subClassAdapter.data itself. A click selects that position in both
    // adapters, scrolls the sub-class row to it, reloads the goods and closes the popup.
    return PopWindowItemSmallClsAdapter(subClassAdapter.data).apply {
      setOnItemClickListener { _, _, position ->
        subClassAdapter.selectPos = position
        selectPos = position
        mBinding.rvSmallClass.scrollToPosition(position)
        getItemList()
        popupWindow.dismiss()
      }
      // The grid opens with the same sub-class highlighted as the row.
      selectPos = subClassAdapter.selectPos
    }
  }

  override fun onBackPressed() {
    // Back closes search mode first and only leaves the screen from the category view.
    if (mBinding.rvSearchGoods.isShown) {
      showSearchAdapter(false)
    } else
      super.onBackPressed()
  }

  class WholesaleSortAdapt : BaseQuickAdapter<WholesaleGoods, BaseViewHolder>(
    R.layout.item_wholesale_sort, emptyList()
  ) {
    /**
     * The setter rebinds only the old and new rows. For example, moving from 1 to 3 calls
     * notifyItemChanged(1) and notifyItemChanged(3). It skips -1 and any index at or beyond
     * data.size.
     */
    var selectPos = -1
      set(value) {
        val lastPos = field
        field = value
        if (lastPos != -1 && lastPos < data.size) notifyItemChanged(lastPos)
        if (value != -1 && value < data.size) notifyItemChanged(value)
      }

    override fun convert(helper: BaseViewHolder, item: WholesaleGoods) {
      // The row is highlighted when its layoutPosition equals selectPos. All other rows get a
      // white background.
      if (selectPos == helper.layoutPosition) {
        helper.itemView.setBackgroundResource(R.color.item_select_bg)
      } else {
        helper.itemView.setBackgroundColor(Color.WHITE)
      }
      val mainImg = item.mainImg
      // Picks the image source. A blank mainImg falls back to ItemPicUrl. A value that starts with
      // "http" is used as it is. Any other value is built by getImageUrl with imgDomainName.
      val imgUrl = if (mainImg.isNullOrBlank())
        item.ItemPicUrl
      else if (mainImg.startsWith("http"))
        item.mainImg
      else
        WholesaleClassifyViewModel.getImageUrl(item.mainImg, true, item.imgDomainName)

      GlideUtils.loadImg(mContext, imgUrl, helper.getView(R.id.img_goods))
      helper
        .setText(R.id.tv_name, item.ItemName)
        .setText(R.id.tv_barcode, item.ItemSubno)
    }
  }
}
