/*
 * Base for the state classes: it holds the ActivityStateView they forward to and leaves all six
 * IActivityState methods to subclasses.
 */
package com.garsavel.merchantassistant.base.state;

/**
 * 状态模式：管理Activity的ui
 *
 */
public abstract class ActivityStateAdapter implements IActivityState {

    private final ActivityStateView activityStateView;

    public ActivityStateAdapter(ActivityStateView activityStateView) {
        this.activityStateView = activityStateView;
    }

    public ActivityStateView getStateContext(){
        return activityStateView;
    }
}
