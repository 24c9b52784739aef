/*
 * UUAI hands every result of its loop to each registered UUMatchingCall, and the result of an
 * order request only to the call passed with that request.
 */
package com.garsavel.merchantassistant.ai;

import java.util.List;

import cn.calmebex.yoyocore.YoYoCoreAIContentBean;

/**
 * Receives the results of one AI matching run: the tag names the run, the list holds the recognised
 * products (null when nothing was recognised).
 */
public interface UUMatchingCall {
    void onEventAIMatching(String tag, List<YoYoCoreAIContentBean> resultList);
}
