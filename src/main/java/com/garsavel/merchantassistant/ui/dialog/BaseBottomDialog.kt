/*
 * A full-screen dialog with a transparent, undimmed window, a title and a close button, exposing
 * its RecyclerView so the caller can attach an adapter and items.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.garsavel.merchantassistant.databinding.DialogBaseBottomBinding
import com.garsavel.merchantassistant.util.ktExpand.click

class BaseBottomDialog(activity: Activity, private val title: String) : Dialog(activity) {
    private lateinit var binding: DialogBaseBottomBinding

    /**
     * Reads the lateinit binding, so it throws if accessed before onCreate has run, which happens
     * when the dialog is first shown.
     */
    public val recyclerView get() = binding.recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing the dim, the decor padding and the background lets the inflated layout draw the
        // entire window itself.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The attributes are edited and then assigned back to the window so that the match-parent
        // width and height take effect.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        binding = DialogBaseBottomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title

        binding.imgClosed.click {
            dismiss()
        }
    }

}
