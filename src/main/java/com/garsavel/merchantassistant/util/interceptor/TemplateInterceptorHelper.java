/*
 * Keeps a lazily created ArrayInterceptor and forwards the interception of single items to it.
 */
package com.garsavel.merchantassistant.util.interceptor;

import app.util.CommonUtils;

public class TemplateInterceptorHelper<T> {

    private IArrayInterceptor<T> templateInterceptor;

    /**
     * 模板拦截
     */
    public boolean interceptor(T t) {
        // Before any registration there is no delegate, so every item passes.
        if (templateInterceptor != null) {
            return templateInterceptor.interceptor(t);
        }

        return false;
    }


    /**
     * 注册一个模块模板拦截器
     */
    public void registerInterceptor( AbsTemplateInterceptor<T> modelTemplateInterceptor){

        if (templateInterceptor == null){
            templateInterceptor = new ArrayInterceptor<>();
        }

        // Interceptors that are null or have a blank branch id are dropped, yet the
        // ArrayInterceptor has still been created above.
        if(modelTemplateInterceptor != null && CommonUtils.isNotBlank(modelTemplateInterceptor.getBranchId())){
            templateInterceptor.registerInterceptor(modelTemplateInterceptor);
        }
    }
}
