/*
 * Dagger module for the ticket attachment contract: the View is the injected Context cast to
 * TicketYoupiContract.View, and the Model interface is bound to the injected TicketYoupiModel.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module

import android.content.Context
import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract
import com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel
import dagger.Module
import dagger.Provides

@Module
class TicketYoupiModule {
    @Provides
    fun provideTicketYoupiView(context: Context): TicketYoupiContract.View {
        return context as TicketYoupiContract.View
    }

    @Provides
    fun provideTTicketYoupiModel(model: TicketYoupiModel): TicketYoupiContract.Model {
        return model
    }
}
