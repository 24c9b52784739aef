// Stand-in for xUtils3 (org.xutils.common.Callback): the callbacks of a request.
package org.xutils.common;

/**
 * Holds only CommonCallback, while xUtils declares further callback kinds here.
 */
public interface Callback {

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
