/*
 * Dagger module that supplies the supplier edit activity by casting the injected Context; a
 * Context of any other type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module

import android.content.Context
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity
import dagger.Module
import dagger.Provides

@Module
class GoodsEditMoreSupplierModule {

    @Provides
    fun provideAty(context: Context): GoodsEditMoreSupplierActivity {
        return context as GoodsEditMoreSupplierActivity
    }

}
