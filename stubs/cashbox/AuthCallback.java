// Stand-in for the cash-box payment SDK's sign-in callback (cashbox.AuthCallback).
package cashbox;

import cashboxmodel.ResultInfo;

public interface AuthCallback {
    void onAuthFail(ResultInfo info);

    void onAuthSuccess();
}
