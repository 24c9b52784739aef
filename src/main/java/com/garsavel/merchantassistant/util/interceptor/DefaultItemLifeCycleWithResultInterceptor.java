/*
 * Combines an item-class check from ItemClsInterceptor with the item's lifecycle state. Each call
 * reports a Result to the callback and returns true when the item is blocked. setCallBack must be
 * called before strategy, because checkAndReport invokes the callback every time.
 */
package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

public class DefaultItemLifeCycleWithResultInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {

    public interface CallBack {
        void callBack(DefaultItemLifeCycleWithResultInterceptor.Result result);
    }

    private CallBack callBack;

    /**
     * The flag is true when the class check blocked or the state is WSH, TT or TY. A class block
     * reports "没有授权此商品类别", and any other outcome reports the state name. For example, an
     * authorized item in state TY reports true with that state.
     */
    private boolean checkAndReport(boolean justTTcy, DetailBean w, DetailBean t) {
        LifeCycle lifeCycle = LifeCycle.create(t.getLifecycleFlag());
        boolean flag = lifeCycle == LifeCycle.WSH
                || lifeCycle == LifeCycle.TT || lifeCycle == LifeCycle.TY
                || justTTcy;
        Result r;
        if (flag && justTTcy) {
            r = new Result(flag, "没有授权此商品类别", (T) w);
        }else{
            r = new Result(flag, LifeCycle.create(t.getLifecycleFlag()).toString(), (T) w);
        }
        callBack.callBack(r);
        return flag;
    }

    public void setCallBack(CallBack c) {
        this.callBack = c;
    }

    @Override
    public boolean strategy(T t) {
        ItemClsInterceptor<T> w = new ItemClsInterceptor<>(false);
        // A true result from the class check alone is enough to block.
        boolean justTTcy = w.strategy(t);
        boolean allow = checkAndReport(justTTcy, t, t);
        return allow;
    }

    /**
     * Inner class that carries the block flag b, the message and the item.
     */
    public class Result {
        public boolean b;
        public String resultName;
        public T t;

        public Result(boolean b, String resultName, T t) {
            this.b = b;
            this.resultName = resultName;
            this.t = t;
        }
    }
}
