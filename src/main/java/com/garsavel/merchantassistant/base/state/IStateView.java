/*
 * Deprecated aggregate of Provider and all six state-variant interfaces, so one object both
 * supplies content and reacts to every state change.
 */
package com.garsavel.merchantassistant.base.state;

import com.garsavel.merchantassistant.base.provider.abs.Provider;

@Deprecated
public interface IStateView<T> extends Provider<T>, INewState, IContentChangedState,
        ISavedState, IAuditedState, IHasGoodsState, IHasNotGoodsState {

}
