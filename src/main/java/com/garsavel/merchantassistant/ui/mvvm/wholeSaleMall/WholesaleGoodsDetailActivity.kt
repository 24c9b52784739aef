/*
 * Shows one wholesale item's details and lets the user edit its batch quantity, memo, label,
 * production date and images, then returns the edits to the calling screen. The item comes in as
 * an intent extra, is displayed, and its price, origin, brand and shelf life are filled from a
 * name search in the view model. Image edits share state across calls: a tap sets imgSelectedType
 * and opens the picker, the picked file is compressed and uploaded, the upload observer builds the
 * new image strings and saves them, and the save observer writes them into goodsDetail and
 * redraws. Text edits set isModify, and saveResult sends them in one update call before finishing
 * with a result. Every edit is gated by checkIsWholesaleHqDesign.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsDetailBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.dialog.InputDateDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.wx.WxShareUtils

import java.io.File
import java.text.SimpleDateFormat

import com.blankj.utilcode.util.SPUtils
class WholesaleGoodsDetailActivity : BaseVMActivity<WholesaleClassifyViewModel, ActivityWholesaleGoodsDetailBinding>() {

    /**
     * Becomes true on the first edit seen by a text watcher and is never reset; it arms the
     * unsaved-changes prompt and lets saveResult proceed.
     */
    private var isModify: Boolean = false
    /**
     * Tracks the quantity shown in edtNum; the plus and minus buttons change it and the edtNum
     * watcher parses typed text back into it.
     */
    private var batchNum: Int = 0
    /**
     * Set by the upload observer for type 1 before the save observer reads it, so the save
     * observer only uses it after an upload.
     */
    private lateinit var newMainImg: String
    /**
     * Comma-joined list of supplementary image paths waiting to be saved; written before each
     * insertOrUpdateItemImgs call and copied into goodsDetail once the save reports back.
     */
    private lateinit var newOtherImgs: String
    private lateinit var goodsDetail: WholesaleGoods
    private lateinit var pictureSelectHelper: PictureSelectHelper
    /**
     * The path of the supplementary image the user tapped; type 3 uploads swap this substring for
     * the new path.
     */
    private lateinit var updateImgUrl: String

    /**
     * Read once, on first use, from SPUtils preferences and defaults to false when the key is
     * absent.
     */
    private val isWholesaleHqDesign by lazy {
        SPUtils.getInstance("").getBoolean("wholesale_hq_design", false)
    }

    override fun initView() {
        // The launching screen must put a WholesaleGoods under this key, because the cast has no
        // fallback.
        goodsDetail = intent.getSerializableExtra("intent_select_goods") as WholesaleGoods
        vBinding.imgDelete.visibility =
            if ((goodsDetail.ProductDate ?: "").isNotEmpty()) View.VISIBLE else View.GONE
        vBinding.goods = goodsDetail
        if ("1" == goodsDetail.Status) {
            vBinding.top.ivRight.visibility = View.VISIBLE
            vBinding.top.ivRight.setImageResource(R.mipmap.share)
        }
        // With no main image the placeholder layout is shown; otherwise a value starting with
        // "http" is loaded as is and any other value is turned into a full URL with the item's
        // image domain.
        if (TextUtils.isEmpty(goodsDetail.mainImg)) {
            vBinding.llMainImg.visibility = View.VISIBLE
        } else {
            GlideUtils.loadImg(
                this,
                if (goodsDetail.mainImg!!.startsWith("http")) goodsDetail.mainImg else WholesaleClassifyViewModel.getImageUrl(
                    goodsDetail.mainImg, false, goodsDetail.imgDomainName
                ), vBinding.imgMain
            )
        }
        // The text is set before initOnClick attaches the watchers, so filling the fields here
        // does not mark the screen as modified.
        batchNum = goodsDetail.minOrdQua
        vBinding.edtNum.setText(goodsDetail.minOrdQua.toString())
        // Selects the whole number so the first key press replaces the minimum order quantity
        // instead of appending to it.
        vBinding.edtNum.setSelection(0, vBinding.edtNum.text.length)
        vBinding.edtMemo.setText(goodsDetail.onlineMemo)
        vBinding.tvGuarantee.visibility =
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYuYun()) View.VISIBLE else View.GONE

        vBinding.group.visibility =
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYuYun()) View.VISIBLE else View.GONE

        initImgs()
        initOnClick()
        // The results are matched by ItemId in the searchGoodsData observer, because a search by
        // name can return other items.
        vModel.searchGoodsList(goodsDetail.ItemName, false)
    }

    override fun onBackPressed() {
        // Passes false so that a user without permission leaves without a toast; "是" saves and "否"
        // discards by finishing.
        if (checkIsWholesaleHqDesign(false) && isModify) {
            PromptDialog(
                this,
                "修改内容未保存,是否需要保存？"
            )
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        saveResult()
                    }

                    override fun btnCancel() {
                        super.btnCancel()
                        finish()
                    }
                })
                .show()
        } else {
            super.onBackPressed()
        }
    }

    private fun initImgs() {
        // Clears old views first because this runs again after each image save, and the click
        // handlers capture positions that must match the current list.
        vBinding.llGoodsImgs.removeAllViews()
        // An empty list hides the detail title but leaves llAddImg visibility as it was.
        if (goodsDetail.otherImgs.isNullOrEmpty()) {
            vBinding.tvDetail.visibility = View.GONE
        } else {
            val split = goodsDetail.otherImgs!!.split(",")
            // The add button is hidden once there are three or more images, e.g. "a,b" keeps it
            // and "a,b,c" hides it.
            if (split.size > 2) {
                vBinding.llAddImg.visibility = View.GONE
            } else {
                vBinding.llAddImg.visibility = View.VISIBLE
            }
            split.forEachIndexed { index, s ->
                val view = ImageView(this)
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // 更新图
                view.setOnClickListener {
                    if (!checkIsWholesaleHqDesign()) return@setOnClickListener
                    updateImgUrl = s
                    imgSelectedType = 3
                    pictureSelectHelper.showSelectDialog()
                }
                view.setOnLongClickListener {
                    // Returning true consumes the long press, so the tap handler does not also
                    // open the picker.
                    if (!checkIsWholesaleHqDesign()) return@setOnLongClickListener true

                    PromptDialog(activity, "删除此图片？")
                        .setCallBack(
                            object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    // Removes by the index captured when the view was built. For
                                    // example, "a,c,d" minus index 1 re-joins as "a,d", and
                                    // deleting the only image gives an empty string.
                                    val otherImgList = goodsDetail.otherImgs!!.split(",").toMutableList()
                                    otherImgList.removeAt(index)
                                    var imgs = ""
                                    otherImgList.forEach { imgUrl ->
                                        if (imgs.isNotEmpty()) imgs += ","
                                        imgs += imgUrl
                                    }
                                    newOtherImgs = imgs
                                    // Type 2 makes the save observer copy newOtherImgs into
                                    // goodsDetail and redraw, just as it does after an appended
                                    // upload.
                                    imgSelectedType = 2
                                    vModel.insertOrUpdateItemImgs(
                                        goodsDetail.ItemId, goodsDetail.mainImg, newOtherImgs
                                    )
                                }
                            })
                        .show()
                    return@setOnLongClickListener true
                }
                vBinding.llGoodsImgs.addView(view)
                GlideUtils.loadImg(
                    this, WholesaleClassifyViewModel.getImageUrl(
                        s, false, goodsDetail.imgDomainName
                    ), view
                )
            }
            vBinding.tvDetail.visibility = View.VISIBLE
        }
    }

    private fun initOnClick() {
        pictureSelectHelper =
            PictureSelectHelper.newBuilder().activity(activity).build().setOnPictureSelectedListener { uri, _ ->
                val path = uri.path
                val outPath = uri.path
                PictureSelectHelper.compressImage(
                    path, outPath, Bitmap.CompressFormat.JPEG, 80
                )
                if (outPath != null) {
                    vModel.uploadImage(File(outPath))
                }
            }
        // 选择主图
        vBinding.imgMain.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            imgSelectedType = 1
            pictureSelectHelper.showSelectDialog()
        }
        // 补充图
        vBinding.llAddImg.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            imgSelectedType = 2
            pictureSelectHelper.showSelectDialog()
        }
        vBinding.top.ivRight.setOnClickListener {
            val imgUrl = WholesaleClassifyViewModel.getImageUrl(
                goodsDetail.mainImg, false, goodsDetail.imgDomainName
            )
            // The button only shows when Status is "1"; the item name is passed both as title and
            // as description.
            WxShareUtils.wxShareToMiniProgram(
                activity, goodsDetail.ItemName, goodsDetail.ItemName, goodsDetail.ItemId, imgUrl, 0
            )
        }

        vBinding.tvSubtract.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            // Prefix decrement: at 1 it becomes 0, and at 0 it goes to -1 while "0" is shown,
            // after which the edtNum watcher parses "0" and sets batchNum back to 0.
            if (--batchNum > 0) {
                vBinding.edtNum.setText(batchNum.toString())
            } else {
                vBinding.edtNum.setText("0")
            }
        }
        vBinding.edtNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                isModify = true
                vBinding.btnSave.setBackground(if (isModify) getDrawable(R.drawable.btn_bg_default) else getDrawable(R.drawable.btn_bg_disable))
                if (!TextUtils.isEmpty(vBinding.edtNum.text)) {
                    // Text that is not a valid Int, such as a value past Int range, is only logged
                    // and batchNum keeps its last value.
                    try {
                        batchNum = vBinding.edtNum.text.toString().toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        vBinding.edtMemo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                isModify = true
                vBinding.btnSave.setBackground(if (isModify) getDrawable(R.drawable.btn_bg_default) else getDrawable(R.drawable.btn_bg_disable))
            }
        })
        vBinding.tvPlus.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            // The limit is checked before incrementing. The field is only rewritten while the value
            // stays at most 9999.
            if (batchNum >= 9999) {
                ToastUtils.showShort("最大批次数量为9999")
                return@setOnClickListener
            }
            vBinding.edtNum.setText((++batchNum).toString())
        }
        vBinding.tvManufacture.click {
            showManufactureDateDialog()
        }

        vBinding.edtGoodsTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only text different from the item's stored label counts as a change; setting the
                // same label does not mark the screen modified.
                if (vBinding.edtGoodsTag.text.toString() != goodsDetail.ProductLabel) isModify =
                    true
                vBinding.btnSave.setBackground(if (isModify) getDrawable(R.drawable.btn_bg_default) else getDrawable(R.drawable.btn_bg_disable))
            }
        })
        vBinding.txtManufacture.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Also controls the clear icon, so clearing the date or picking a new one hides or
                // shows it.
                if (vBinding.txtManufacture.text.toString() != goodsDetail.ProductDate) isModify =
                    true
                vBinding.btnSave.setBackground(if (isModify) getDrawable(R.drawable.btn_bg_default) else getDrawable(R.drawable.btn_bg_disable))
                vBinding.imgDelete.visibility =
                    if (vBinding.txtManufacture.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        vBinding.imgDelete.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            vBinding.txtManufacture.setText("")
            vBinding.imgDelete.visibility =
                if (vBinding.txtManufacture.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        vBinding.btnSave.setOnClickListener {
            saveResult()
        }
        // Without permission the text fields are disabled; the date dialog and the buttons check
        // permission on their own when used.
        if (!checkIsWholesaleHqDesign(false)) {
            vBinding.edtGoodsTag.isEnabled = false
            vBinding.edtNum.isEnabled = false
            vBinding.edtMemo.isEnabled = false
        }
    }

    /**
     * 1 means the main image, 2 means appending a supplementary image (or deleting one), and 3
     * means replacing the tapped supplementary image; both image observers branch on it.
     */
    private var imgSelectedType = 1

    private fun saveResult() {
        // Without changes it returns silently; without permission it shows the toast and returns.
        if (!isModify || !checkIsWholesaleHqDesign()) return
        val memo = vBinding.edtMemo.text.toString()
        vModel.updateCategoryItemInfo(
            goodsDetail.youPiItemId,
            batchNum.toString(),
            memo,
            vBinding.txtManufacture.text.toString().trim(),
            vBinding.edtGoodsTag.text.toString().trim()
        ) {
            ToastUtils.showShort(getKMString(R.string.save_success))
            // The result extras go onto the intent that started this screen, so the caller gets
            // the saved values back with result code 1012.
            intent.putExtra("intent_str", memo)
            intent.putExtra("intent_int", batchNum)
            intent.putExtra("intent_image", goodsDetail.mainImg)
            intent.putExtra("intent_images", goodsDetail.otherImgs)
            intent.putExtra(KEY_PRODUCT_LABEL, vBinding.edtGoodsTag.text.toString())
            intent.putExtra(KEY_PRODUCT_DATE, vBinding.txtManufacture.text.toString())
            setResult(1012, intent)
            // Calls the superclass directly so this class's unsaved-changes prompt is not shown
            // again after a successful save.
            super.onBackPressed()
        }
    }

    override fun observeData() {
        // Only here are the new image values written into goodsDetail, after the save reports
        // back, so a later upload builds on the saved list.
        vModel.saveImgData.observe(this) { result ->
            when (imgSelectedType) {
                1 -> {
                    goodsDetail.mainImg = newMainImg
                    vBinding.llMainImg.visibility = View.GONE
                    GlideUtils.loadImg(
                        this, WholesaleClassifyViewModel.getImageUrl(
                            newMainImg, false, goodsDetail.imgDomainName
                        ), vBinding.imgMain
                    )
                }

                2 -> {
                    goodsDetail.otherImgs = newOtherImgs
                    initImgs()
                }

                3 -> {
                    goodsDetail.otherImgs = newOtherImgs
                    initImgs()
                }
            }
        }
        vModel.uploadImgData.observe(this) { result ->
            when (imgSelectedType) {
                1 -> {
                    // For type 1 only the main image changes; the stored supplementary list is
                    // sent unchanged with it.
                    newMainImg = result!!
                    vModel.insertOrUpdateItemImgs(
                        goodsDetail.ItemId, newMainImg, goodsDetail.otherImgs
                    )
                }

                2 -> {
                    // Appends the uploaded path: with none stored it becomes "x", and "a,b"
                    // becomes "a,b,x".
                    newOtherImgs =
                        if (goodsDetail.otherImgs.isNullOrEmpty()) result!! else "${goodsDetail.otherImgs},$result"
                    vModel.insertOrUpdateItemImgs(
                        goodsDetail.ItemId, goodsDetail.mainImg, newOtherImgs
                    )
                }

                3 -> {
                    // String replace swaps every occurrence of the tapped path; e.g. "a.jpg,b.jpg"
                    // with b.jpg tapped and new path n.jpg gives "a.jpg,n.jpg".
                    newOtherImgs =
                        goodsDetail.otherImgs!!.replace(updateImgUrl, result!!)
                    vModel.insertOrUpdateItemImgs(
                        goodsDetail.ItemId, goodsDetail.mainImg, newOtherImgs
                    )
                }
            }
        }
        vModel.searchGoodsData
            .observe(this) { items ->
                if (items!!.isNotEmpty()) {
                    // Fills the labels from the first result whose ItemId matches and stops there;
                    // if none matches the labels keep their layout text.
                    for (item in items) {
                        if (item.ItemId == goodsDetail.ItemId) {
                            vBinding.tvPrice.text = "¥${PriceNumberHelper.displayQty(item.PfPrice)}"
                            vBinding.tvProductionPlace.text =
                                String.format(
                                    getString(R.string.label_area),
                                    item.ProductArea ?: ""
                                )
                            vBinding.tvBland.text =
                                String.format(getString(R.string.label_brand), item.ItemBrand)
                            vBinding.tvGuarantee.text =
                                String.format(
                                    getString(R.string.label_guarantee),
                                    item.ValidDays ?: ""
                                ) + "天"
                            break
                        }
                    }
                }
            }

        // The path is uploaded under whatever imgSelectedType is current, so it goes through the
        // same branches as a picked picture.
        vModel.bigPicData.observe(this) { result ->
            vModel.uploadImage(File(result))
        }
    }

    /**
     * 生产日期
     */
    private fun showManufactureDateDialog() {
        if (!checkIsWholesaleHqDesign()) return
        // The dialog opens on the current date text, and a picked date later than now is rejected
        // with a toast.
        InputDateDialog(this, vBinding.txtManufacture.text.toString().trim())
            .setCallback { date ->
                if (afterToday(date)) {
                    showToast("生产日期不能超过今天")
                    return@setCallback
                }
                vBinding.txtManufacture.setText(date)
            }
            .show()
    }

    private fun afterToday(date: String): Boolean {
        // The date parses to midnight local time, so today's date is not after now and is
        // accepted; only later dates are refused.
        return TimeUtils.string2Millis(date, SimpleDateFormat("yyyy-MM-dd")) > System.currentTimeMillis()
    }

    private fun checkIsWholesaleHqDesign(isShowToast: Boolean = true): Boolean {
        // Returns false only when the flag is on and the logged-in branch is not the head branch;
        // in every other case editing is allowed.
        if (isWholesaleHqDesign && !BranchInfoHelper.loginBranchIsHeadBranch()) {
            if (isShowToast) {
                showToast("开启批发商城由总部统一装修后，不支持在非总部进行操作")
            }
            return false
        }
        return true
    }

    companion object {
        /**
         * Extra keys under which saveResult returns the label and production date to the caller.
         */
        const val KEY_PRODUCT_LABEL = "PRODUCT_LABEL"
        const val KEY_PRODUCT_DATE = "PRODUCT_DATE"
    }
}
