/*
 * Presenter base generic over its model, passing the given model to BasePresenter.
 */
package com.garsavel.merchantassistant.base

import com.library.base.base.IModel
import com.library.base.base.IView

abstract class SimpleBasePresenter1<M : IModel>(model: M) : BasePresenter<M, IView>(
    model
)
