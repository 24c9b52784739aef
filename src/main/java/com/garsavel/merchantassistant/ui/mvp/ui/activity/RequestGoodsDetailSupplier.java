/*
 * A Kotlin Function0 that, when invoked, runs one of two unrelated tasks and returns its result.
 * Which task runs is fixed by the constructor used.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;

public final class RequestGoodsDetailSupplier implements kotlin.jvm.functions.Function0 {
        public  final int type;
        public  final Object param;
        public  final  Object extra;
        public  final String text;
        /**
         * This constructor sets type 1, stores the activity in param and the BranchInfo in extra.
         */
        public RequestGoodsDetailSupplier(RequestGoodsDetailActivity activity,  BranchInfo branchInfo,String text) {
            this.type = 1;
            this.param = activity;
            this.extra = branchInfo;
            this.text = text;
        }
        /**
         * This constructor sets type 0 and swaps the roles of the two fields: param holds a String
         * and extra holds the PaperPrintSettingActivity.
         */
        public RequestGoodsDetailSupplier(String text, String param,PaperPrintSettingActivity activity) {
             this.type = 0;
             this.text = text;
             this.param = param;
             this.extra = activity;
         }
        @Override
        public Object invoke() {
            // The fields are untyped, so the casts below rely on the constructor that set type.
            // Only type 0 is matched; every other value calls loadBranchDetail.
            switch (type){
                case 0:
                    return PaperPrintSettingActivity.testConnection(text, (String) param,
                            (PaperPrintSettingActivity) extra);
                default:
                    return RequestGoodsDetailActivity.loadBranchDetail((RequestGoodsDetailActivity) param, (BranchInfo) extra, text);
            }
        }
    }
