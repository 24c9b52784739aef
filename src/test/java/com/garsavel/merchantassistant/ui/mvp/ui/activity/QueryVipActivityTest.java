/*
 * Robolectric test of the member lookup screen against a MockWebServer. The search helper answers
 * the three ERP paths, opens the screen in pay mode, types a phone number and taps OK, then
 * confirms that the list request carried that number. Each test then follows what the screen does
 * with the list it got back. A single row leads on to a detail request and a finished screen with
 * the member as its result; an empty list leaves the screen open and shows a toast.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 26: member lookup by phone or card number (MA2/GetVipList, then GetVipPayDetail) returns the member. */
@RunWith(RobolectricTestRunner.class)
public class QueryVipActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Opening of a successful answer envelope; callers append the Data value and the closing
     * brace, so OK + "[]}" is an empty list.
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":";

    @Before
    public void open() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void findsTheMemberAndHandsItBack() throws Exception {
        QueryVipActivity activity = search(OK + "[{\"CardId\":\"V01\",\"EntityCardStatus\":\"1\"}]}");
        RecordedRequest detail = null;
        // Up to 100 rounds of running the main looper and then waiting 100 ms for the next
        // request, about ten seconds in all; requests for other paths are taken off the queue and
        // dropped.
        for (int i = 0; i < 100 && detail == null; i++) {
            ShadowLooper.idleMainLooper();
            RecordedRequest next = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            detail = next != null && next.getPath().endsWith("/GetVipPayDetail") ? next : null;
        }
        assertNotNull("no member detail asked", detail);
        // The body is cloned so that reading it leaves the recorded buffer intact.
        assertTrue(detail.getBody().clone().readUtf8().contains("V01"));
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VipInfoResp member = (VipInfoResp) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertEquals("V01", member.getCardNo());
        // The detail answer carries only CardNo, so this status can only have come from the list
        // row.
        assertEquals("1", member.getEntityCardStatus());
    }

    @Test
    public void saysSoWhenNoMemberMatches() throws Exception {
        QueryVipActivity activity = search(OK + "[]}");
        String toast = null;
        for (int i = 0; i < 50 && toast == null; i++) {
            Thread.sleep(100);
            toast = ToastText.latest();
        }
        assertEquals("未查询到该会员信息", toast);
        assertFalse(activity.isFinishing());
    }

    /** Types a phone number and taps OK; the member list request goes out with it. */
    private QueryVipActivity search(String vipList) throws Exception {
        ErpAnswers.answer(backend, "/GetSectorAndPwd", OK + "{\"SectorCode\":\"1\"}}", "/GetVipList", vipList,
                "/GetVipPayDetail", OK + "{\"CardNo\":\"V01\"}}");
        QueryVipActivity activity = Robolectric.buildActivity(QueryVipActivity.class, new Intent().putExtra("isPay", true)).setup().get();
        ((TextView) activity.findViewById(R.id.et_vip)).setText("13800138000");
        activity.findViewById(R.id.tv_ok).performClick();
        assertTrue(ErpAnswers.take(backend, "/GetVipList").getBody().clone().readUtf8().contains("13800138000"));
        return activity;
    }
}
