/*
 * Base activity that receives a BaseViewModel subtype through field injection into mPresenter.
 */
package com.garsavel.merchantassistant.base;

import javax.inject.Inject;

@Deprecated
public abstract class BaseDaggerActivity<P extends BaseViewModel> extends BaseTitleBarActivity {
    @Inject
    public P mPresenter;
}
