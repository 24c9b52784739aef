/*
 * Maps a URL to its dual-stack form by replacing only the authority, keeping scheme, path and
 * query.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

public abstract class PrintDataSender extends UrlBase {
    // Rewrites the URL's authority to its dual-stack host.
    @Override
    public String getDualStackUrl() {
        if (TextUtils.isEmpty(getUrl())) {
            return getUrl();
        } else {
            String url = getUrl();
            Uri uri = Uri.parse(url);
            // An authority already carrying the prefix is returned as is, so repeated calls don't
            // stack prefixes.
            if (uri.getAuthority().startsWith("dualstack-")) {
                return url;
            } else {
                // One host maps to a fixed dual-stack host; any other gets the prefix, so a.b
                // becomes dualstack-a.b.
                String authority = uri.getAuthority().startsWith("restsdk.amap.com") ? "dualstack-arestapi.amap.com" : "dualstack-" + uri.getAuthority();
                url = uri.buildUpon().authority(authority).build().toString();
            }

            return url;
        }
    }
}
