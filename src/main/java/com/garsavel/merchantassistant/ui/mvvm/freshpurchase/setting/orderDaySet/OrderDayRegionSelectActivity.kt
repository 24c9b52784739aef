/*
 * Lets the user pick several regions from a list fetched for either branches or customers, then
 * returns the picks to the caller. createIntent passes earlier picks as parallel id and name
 * lists, and initData seeds selectedRegions from them before the list loads, so those rows appear
 * marked once data arrives. Taps toggle entries in selectedRegions keyed by regionKey. The search
 * box filters regionList into the adapter. The confirm text in the title bar packs the selection
 * into the result intent in the map's insertion order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding
import com.garsavel.merchantassistant.db.bean.RegionInfo
import com.garsavel.merchantassistant.net.response.GetBranchRegionListResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.GlobeUtil
import app.util.bindLifecycle

class OrderDayRegionSelectActivity : BaseActivity() {

    /**
     * Assigned in initAdapter, which initData runs before initSearch and loadRegionList, the two
     * other users of it.
     */
    private lateinit var regionAdapter: BaseQuickAdapter<GetBranchRegionListResponse, BaseViewHolder>
    private val vBinding by lazy { ActivityBranchInfoBinding.inflate(layoutInflater) }
    /**
     * Any value other than TYPE_CUSTOMER, including a missing extra, loads the branch list.
     */
    private val regionType by lazy { intent.getStringExtra(EXTRA_REGION_TYPE) ?: "" }
    /**
     * Full, unfiltered result of the last load; search filters from it, and an empty query puts it
     * back.
     */
    private val regionList = mutableListOf<GetBranchRegionListResponse>()
    /**
     * Keyed by regionKey, so a region can be held only once; the linked map keeps insertion order,
     * which finishPage hands back.
     */
    private val selectedRegions = linkedMapOf<String, OrderDaySelectedRegion>()

    override fun initData() {
        val vb = vBinding
        setContentView(vb.root)
        // Seeded before the adapter exists so the first bind already shows earlier picks as
        // marked.
        initSelectedRegions()
        initTitleBar()
        initAdapter()
        initSearch()
        initConfirmButton()
        loadRegionList()
    }

    private fun initSelectedRegions() {
        val ids = intent.getStringArrayListExtra(EXTRA_REGION_IDS) ?: emptyList<String>()
        val names = intent.getStringArrayListExtra(EXTRA_REGION_NAMES) ?: emptyList<String>()
        // Ids and names are read as parallel lists: a missing name becomes empty, and a blank id
        // is skipped. A repeated id keeps its first position but takes the later name.
        ids.forEachIndexed { index, id ->
            if (id.isNotBlank()) {
                selectedRegions[id] = OrderDaySelectedRegion(id, names.getOrNull(index) ?: "")
            }
        }
    }

    private fun initTitleBar() {
        val vb = vBinding
        vb.top.tvTitle.setText(R.string.select_area)
        vb.top.edSearch.setHint(R.string.please_input_area_name_or_id)
        // Outside landscape the search field keeps whatever visibility the layout gives it.
        if (isLandscape()) {
            vb.top.edSearch.visibility = View.VISIBLE
        }
        vb.top.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        val vb = vBinding
        vb.rvList.layoutManager = LinearLayoutManager(this)
        (vb.rvList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        regionAdapter = object :
            BaseQuickAdapter<GetBranchRegionListResponse, BaseViewHolder>(R.layout.adp_branch) {
            override fun convert(helper: BaseViewHolder, item: GetBranchRegionListResponse) {
                val regionId = regionKey(item)
                helper.setText(R.id.tv_clien_name, item.RegionName ?: "")
                helper.setText(R.id.tv_link_man, item.RegionId ?: "")
                // In this adapter library the flag means visible, so the mark shows only for rows
                // whose regionKey is selected; it uses the same key as toggleRegion.
                helper.setGone(R.id.tv_selected_mark, selectedRegions.containsKey(regionId))
            }
        }
        vb.rvList.adapter = regionAdapter

        regionAdapter.setOnItemClickListener { _, _, position ->
            regionAdapter.getItem(position)?.let { toggleRegion(it, position) }
        }
    }

    private fun initConfirmButton() {
        val vb = vBinding
        // The title bar's right-hand text is the confirm button.
        vb.top.tvRightTx.let {
            it.visibility = View.VISIBLE
            it.setText(R.string.confirm)
            it.setOnClickListener { finishPage() }
        }
    }

    private fun initSearch() {
        val vb = vBinding
        vb.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().trim()
                if (query.isEmpty()) {
                    regionAdapter.setNewData(regionList)
                    return
                }

                // A query with multi-byte characters only matches names; a plain one matches ids too
                val byteCount = query.toByteArray().size
                val charCount = query.length
                // filter builds a new list, leaving regionList intact for the next query.
                regionAdapter.setNewData(regionList.filter { item ->
                    val id = item.RegionId ?: ""
                    val name = item.RegionName ?: ""
                    if (byteCount != charCount) name.contains(query) else id.contains(query) || name.contains(query)
                })
            }
        })
    }

    private fun loadRegionList() {
        if (regionType == TYPE_CUSTOMER) {
            loadCustomerRegionList()
        } else {
            loadBranchRegionList()
        }
    }

    private fun loadBranchRegionList() {
        GlobeUtil.api.getBranchRegionList()
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber(this, object :
                AbstractOnNextListener<List<GetBranchRegionListResponse>>() {
                override fun onNext(response: List<GetBranchRegionListResponse>) {
                    setRegionData(response)
                }
            }))
    }

    private fun loadCustomerRegionList() {
        GlobeUtil.api.getCustomerOrderDayRegionList()
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<RegionInfo>>() {
                override fun onNext(response: List<RegionInfo>) {
                    val list = response.map {
                        // Customer regions carry no Id, so regionKey falls back to their regionId.
                        GetBranchRegionListResponse(null, it.regionId, it.regionName)
                    }
                    setRegionData(list)
                }
            }))
    }

    private fun setRegionData(response: List<GetBranchRegionListResponse>) {
        regionList.clear()
        regionList.addAll(response)
        // Replaces the list contents in place; the selection map is untouched, so marks survive a
        // reload.
        regionAdapter.setNewData(regionList)
    }

    private fun toggleRegion(item: GetBranchRegionListResponse, position: Int) {
        val regionId = regionKey(item)
        // Rows with neither Id nor RegionId cannot be selected.
        if (regionId.isBlank()) return
        if (selectedRegions.containsKey(regionId)) {
            selectedRegions.remove(regionId)
        } else {
            selectedRegions[regionId] = OrderDaySelectedRegion(regionId, item.RegionName ?: "")
        }
        // Rebinds only the tapped row, which is enough because only its mark changed.
        regionAdapter.notifyItemChanged(position)
    }

    /**
     * Example: picking A (id 1) then B (id 2) gives ids [1, 2], regionId "1,2" and regionName
     * "A，B". The joined strings are also written under the plain "ID" and "NAME" keys.
     */
    private fun finishPage() {
        val selected = selectedRegions.values.toList()
        val ids = selected.map { it.id }
        val names = selected.map { it.name }
        val regionId = selected.joinToString(",") { it.id }
        val regionName = selected.joinToString("\uff0c") { it.name }
        setResult(RESULT_OK, Intent().apply {
            putStringArrayListExtra(EXTRA_REGION_IDS, ArrayList(ids))
            putStringArrayListExtra(EXTRA_REGION_NAMES, ArrayList(names))
            putExtra(EXTRA_REGION_ID, regionId)
            putExtra(EXTRA_REGION_NAME, regionName)
            putExtra("ID", regionId)
            putExtra("NAME", regionName)
        })
        finish()
    }

    // Uses the id when present, otherwise falls back to the region id
    private fun regionKey(item: GetBranchRegionListResponse): String {
        // A blank Id counts as absent; with both values missing, the key is empty.
        return item.Id?.takeIf { it.isNotBlank() } ?: item.RegionId ?: ""
    }

    companion object {
        const val TYPE_BRANCH = "branch"
        const val TYPE_CUSTOMER = "customer"
        const val EXTRA_REGION_ID = "extra_region_id"
        const val EXTRA_REGION_NAME = "extra_region_name"
        const val EXTRA_REGION_IDS = "extra_region_ids"
        const val EXTRA_REGION_NAMES = "extra_region_names"
        /**
         * Set only through createIntent.
         */
        private const val EXTRA_REGION_TYPE = "extra_region_type"

        /**
         * regionType is compared against TYPE_CUSTOMER. Ids and names go in as parallel lists in
         * the same order, which initSelectedRegions reads back by index.
         */
        fun createIntent(
            context: Context,
            regionType: String,
            selectedRegions: List<OrderDaySelectedRegion> = emptyList()
        ): Intent {
            return Intent(context, OrderDayRegionSelectActivity::class.java)
                .putExtra(EXTRA_REGION_TYPE, regionType)
                .putStringArrayListExtra(EXTRA_REGION_IDS, ArrayList(selectedRegions.map { it.id }))
                .putStringArrayListExtra(EXTRA_REGION_NAMES, ArrayList(selectedRegions.map { it.name }))
        }
    }
}
