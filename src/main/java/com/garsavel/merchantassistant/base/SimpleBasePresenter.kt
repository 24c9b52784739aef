/*
 * Fixes the presenter base to the plain IModel and IView types.
 */
package com.garsavel.merchantassistant.base

import com.library.base.base.IModel
import com.library.base.base.IView

abstract class SimpleBasePresenter : BasePresenter<IModel, IView>()
