/*
 * Handles edits to the piece field. It turns the piece count into a quantity using the item's spec
 * and unit factor, then checks it against the orderable cap. It either clamps the fields or stores
 * the pieces and copies the quantity into the num field. Around each programmatic setText the code
 * removes and re-adds owner.etPieceWatch or owner.numTextWatcher, so the edit does not re-enter
 * that watcher.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import com.garsavel.merchantassistant.databinding.DialogItemDetailBinding
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import com.garsavel.merchantassistant.ui.adapter.getTrimmedText

class RequestGoodDialogInitDetailPieceWatcher(private val owner: RequestGoodDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val etPiece = getTrimmedText((owner.binding as DialogItemDetailBinding).edPiece)

        // This is the quantity per piece, built from psSpec and unitFactor by mulQty; it is reused
        // below to convert a quantity back into pieces.
        val pcsMultiNum = PriceNumberHelper.mulQty(owner.clonedDetailBean!!.psSpec, owner.clonedDetailBean!!.unitFactor)

        val qty = PriceNumberHelper.mulQty(PriceNumberHelper.getQty(etPiece), pcsMultiNum)

        //验证所有的本次订货加上此次订货 是否超过最大订货数量
        if (!DcOrderQtyUtils.overInventory(owner.sheetType, "1", owner.clonedDetailBean!!.isFresh)) {
            // The cap test runs only when overInventory returns false for this sheet type and
            // freshness flag; sumQty2 adds the new qty to all quantities already listed.
            val allQtyList = owner.getListAllQty()
            val sumQty2 = PriceNumberHelper.sumQty2(allQtyList, qty)
            if (sumQty2 > owner.canOrderNum()) {
                owner.showToast("超过最大的可订数量")
                // Multiple-package items are not clamped; their piece field just reverts to the
                // stored pcs.
                if (!DetailBeanHelper.isMultiplePackage(owner.clonedDetailBean)) {
                    // For single-package items, subUsedQty works out what is left from the cap and
                    // the existing total. That value fills edNum and, after divQty by the
                    // per-piece quantity, edPiece.
                    val tmpqty = owner.subUsedQty(owner.canOrderNum(), PriceNumberHelper.getQty2(allQtyList))
                    val transQty = PriceNumberHelper.getQty(tmpqty)

                    (owner.binding as DialogItemDetailBinding).edNum.removeTextChangedListener(owner.numTextWatcher)
                    (owner.binding as DialogItemDetailBinding).edNum.setText(PriceNumberHelper.displayQty(transQty))
                    owner.reGetPrice()
                    (owner.binding as DialogItemDetailBinding).edNum.addTextChangedListener(owner.numTextWatcher)


                    (owner.binding as DialogItemDetailBinding).edPiece.removeTextChangedListener(owner.etPieceWatch)

                    (owner.binding as DialogItemDetailBinding).edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(transQty, pcsMultiNum)))
                    (owner.binding as DialogItemDetailBinding).edPiece.addTextChangedListener(owner.etPieceWatch)


                } else {
                    (owner.binding as DialogItemDetailBinding).edPiece.removeTextChangedListener(owner.etPieceWatch)
                    (owner.binding as DialogItemDetailBinding).edPiece.setText(owner.clonedDetailBean!!.pcs)
                    (owner.binding as DialogItemDetailBinding).edPiece.addTextChangedListener(owner.etPieceWatch)
                }

                // Returns before pcs is saved, so a rejected entry never reaches clonedDetailBean.
                return
            }
        }

        owner.clonedDetailBean!!.pcs = etPiece
        // edNum receives qty divided back by unitFactor through divQty.
        val num = PriceNumberHelper.displayQty(PriceNumberHelper.divQty(qty, owner.clonedDetailBean!!.unitFactor))
        (owner.binding as DialogItemDetailBinding).edNum.setText(num)

        owner.reGetPrice()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
