/*
 * Inflates one of two empty-state layouts from the application context and returns its root view,
 * optionally replacing the tvNoList text. JvmStatic and JvmOverloads let Java callers call
 * create() or createOrderList() with or without a text.
 */
package com.garsavel.merchantassistant.ui.view

import android.view.LayoutInflater
import android.view.View
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.databinding.LayoutNoGoodsListEmptyViewBinding
import com.garsavel.merchantassistant.databinding.LayoutNoGoodsListNoRoundEmptyViewBinding

object EmptyViewFactory {
  @JvmStatic
  @JvmOverloads
  fun create(text:String? = null): View {
     val binding = LayoutNoGoodsListEmptyViewBinding.inflate(LayoutInflater.from(MyApplication.getContext()))
     // A null text keeps the text defined in the layout.
     if (text !=null)
        binding.tvNoList.setText(text)
     return binding.root
  }
  @JvmStatic
  @JvmOverloads
  fun createOrderList(text:String? = null): View {
      val binding = LayoutNoGoodsListNoRoundEmptyViewBinding.inflate(LayoutInflater.from(MyApplication.getContext()))
      if (text !=null)
         binding.tvNoList.setText(text)
      return binding.root
   }
}
