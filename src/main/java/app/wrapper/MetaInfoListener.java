/*
 * Callback that receives a status string together with a metadata map.
 */
package app.wrapper;

import java.util.Map;

public interface MetaInfoListener {
    void onMetaInfo(String status, Map metaInfo);
}
