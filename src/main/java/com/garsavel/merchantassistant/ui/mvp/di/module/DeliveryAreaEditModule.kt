/*
 * Dagger module that supplies the delivery area edit activity by casting the injected Context, so
 * any other Context type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module

import android.content.Context
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity
import dagger.Module
import dagger.Provides

@Module
class DeliveryAreaEditModule {
    @Provides
    fun provideView(context: Context): DeliveryAreaEditActivity {
        return context as DeliveryAreaEditActivity
    }
}
