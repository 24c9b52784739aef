/*
 * Wipes the app's database tables, preference caches and tap guards. It then writes the
 * preferences, session values and database rows that a finished login would leave, and points the
 * server address at the test's MockWebServer. Tests call seed before launching a screen and pass
 * the function ids they need granted.
 */
package com.garsavel.merchantassistant;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.greendao.AbstractDao;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import io.reactivex.exceptions.UserSession;
import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * The state that a signed-in session leaves (what LoginActivity and its presenter save after the licence check and
 * the grant download): customer, shop, ERP type, token, operator, the shop's branch record and the operator's grants.
 * Tests begin from here, behind the licence check. The ERP address points at the test's own server on this machine.
 */
public final class SignedInState {

    /**
     * Used both as the ShopCode preference and as the branch id, so screens that look up the
     * current shop find the seeded branch.
     */
    public static final String SHOP = "0001";
    /**
     * The same id goes into the session and into every seeded grant, so grant lookups for the
     * current operator match.
     */
    public static final String OPERATOR = "1001";

    private SignedInState() {
    }

    /** Seeds the session; each function name in {@code granted} gets every right (view, add, delete, save, audit...). */
    public static void seed(MockWebServer backend, String... granted) {
        // The app's database outlives one test (GlobeUtil holds it): each test begins with empty tables.
        for (AbstractDao<?, ?> dao : GlobeUtil.dbManager.getSession().getAllDaos()) {
            // deleteAll removes the rows but leaves each table in place.
            dao.deleteAll();
        }
        // Clearing the session drops cached entities, so reads after the wipe go to the emptied
        // tables.
        GlobeUtil.dbManager.getSession().clear();
        // SpHelper and blankj SPUtils keep the preference files of the test that opened them first: open this test's.
        ReflectionHelpers.<Map<?, ?>>getStaticField(SpHelper.class, "INSTANCES").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        // The quick-tap guards keep the time of an earlier test's tap.
        for (String last : new String[]{"lastShortClickTime", "lastLongClickTime", "lastDiyClickTime"}) {
            // Zero puts every last tap far in the past, so the first tap in a test is never taken
            // for a quick repeat.
            ReflectionHelpers.setStaticField(ButtonUtils.class, last, 0L);
        }
        SpHelper sp = SpHelper.getInstance("");
        sp.put("custId", "300001");
        sp.put("ShopCode", SHOP);
        // Host and port come from the running server, so requests reach the test's own backend.
        sp.put("service_address", backend.getHostName());
        sp.put("port_number", String.valueOf(backend.getPort()));
        sp.put("accessToken", "session-token");
        sp.putBoolean("DataFullDownloadOk", true);
        // In this SpHelper method the value comes before the key.
        sp.putInt(2, "KEY_model");
        SpHelper.getInstance("FirstUse").put("isFirstUse", false);
        ErpVersionType.setVersionType(ErpVersionType.VERSIONTYPE2);
        UserSession.setOperId(OPERATOR);
        UserSession.setOperName("tester");
        BranchInfo branch = new BranchInfo();
        branch.setBranchId(SHOP);
        branch.setBranchName("test shop");
        branch.setProperty("1");
        // insertOrReplace overwrites any row with the same key instead of failing.
        GlobeUtil.dbManager.getSession().getBranchInfoDao().insertOrReplace(branch);
        // An empty granted list leaves the operator with no grants.
        for (String funcId : granted) {
            OperGrant grant = new OperGrant();
            grant.setOperId(OPERATOR);
            grant.setFuncId(funcId);
            grant.setGrantString("111111111");
            GlobeUtil.dbManager.getSession().getOperGrantDao().insert(grant);
        }
    }
}
