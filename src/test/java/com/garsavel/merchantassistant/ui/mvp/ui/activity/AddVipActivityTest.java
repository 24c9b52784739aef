/*
 * Drives the member registration screen against a MockWebServer. signIn seeds the signed-in state
 * and registers canned answers for the sector, insert and card-type calls. It then opens the
 * activity, takes its GetSectorAndPwd request and fills the name field. The tests pick a card type
 * through SelectVipTypeActivity and save, look a member up by a typed card number, and try a
 * ten-digit phone number. The server is shut down after each test.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity;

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

/** Job 24: member registration sends MA2/InsertVipInfo with the card type picked on its selector and hands the new card number back as VIP_NO. */
@RunWith(RobolectricTestRunner.class)
public class AddVipActivityTest {

    /**
     * Shared start of every canned answer: a success flag and status -100. Data is left open, so
     * each answer appends its payload and the closing brace.
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":";
    private final MockWebServer backend = new MockWebServer();
    private AddVipActivity activity;

    @Before
    public void signIn() throws Exception {
        backend.start();
        // Seeding is given the member-card order kind's name, the kind this screen works under.
        SignedInState.seed(backend, OrderKind.HUI_YUAN_KAI_KA.getOrderName());
        ErpAnswers.answer(backend, "/GetSectorAndPwd", OK + "{\"SectorCode\":\"1\"}}",
                "/InsertVipInfo", OK + "{\"CardId\":\"V0009\"}}",
                "ma_pr_get_vip_type", OK + "{\"DATA_1\":[{\"CardTypeId\":\"7\",\"CardTypeNO\":\"07\",\"CardTypeName\":\"gold\"}]}}");
        activity = Robolectric.buildActivity(AddVipActivity.class).setup().get();
        ErpAnswers.take(backend, "/GetSectorAndPwd");
        ((TextView) activity.findViewById(R.id.et_name)).setText("Li");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void savesTheMemberWithThePickedCardTypeAndReturnsItsCardNumber() throws Exception {
        // Clicking the category field starts the selector for a result. Its intent is reused both
        // to build the selector and to deliver the result back.
        activity.findViewById(R.id.tv_category).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectVipTypeActivity select = Robolectric.buildActivity(SelectVipTypeActivity.class, pick).setup().get();
        RecyclerView types = select.findViewById(R.id.rv_list);
        // The selector's rows come from the card-type answer, so the test polls up to about five
        // seconds for the first child view.
        for (int i = 0; i < 50 && types.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        types.getChildAt(0).performClick();
        // Robolectric does not carry results between activities by itself, so the selector's
        // result code and intent are handed to the registration screen by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The picked type's name is shown here, while its id 7 is what the insert body must carry
        // as CardType.
        assertEquals("gold", ((TextView) activity.findViewById(R.id.tv_category)).getText().toString());

        ((TextView) activity.findViewById(R.id.et_tel)).setText("13800138000");
        // Clicking tv_right_tx is what sends the InsertVipInfo request taken below.
        activity.findViewById(R.id.tv_right_tx).performClick();
        RecordedRequest request = ErpAnswers.take(backend, "/InsertVipInfo");
        String body = request.getBody().readUtf8();
        // The body must carry the phone, the name and the card type id together.
        assertTrue(body, body.contains("13800138000") && body.contains("Li") && body.contains("\"CardType\":\"7\""));
        // The result is set only after the insert answer comes back, so the test polls up to about
        // five seconds for it.
        for (int i = 0; i < 50 && shadowOf(activity).getResultIntent() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("V0009", shadowOf(activity).getResultIntent().getStringExtra("VIP_NO"));
        // The CardId from the answer, V0009, must also fill the card number field.
        assertEquals("V0009", ((TextView) activity.findViewById(R.id.et_card_no)).getText().toString());
        assertFalse("saved form is locked", activity.findViewById(R.id.tv_right_tx).isEnabled());
    }

    /** A card number typed in looks the member up once, and the form shows the member's salesman by name. */
    @Test
    public void aTypedCardNumberLooksTheMemberUpOnceWithTheSalesmansName() throws Exception {
        // The operator id in the detail answer carries a trailing space and the list's does not.
        // Showing the salesman name therefore needs the two ids to match despite that space.
        ErpAnswers.answer(backend, "/GetVipDetail", OK + "{\"CardId\":\"V0007\",\"VipName\":\"Zhao\",\"OperId\":\"1001 \"}}",
                "/GetOperatorList", OK + "[{\"OperId\":\"1001\",\"OperName\":\"Wang\"}]}");
        TextView cardNo = activity.findViewById(R.id.et_card_no);
        TextView salesman = activity.findViewById(R.id.tv_business);
        cardNo.setText("V0007");
        // Focus moves onto the card field and then away to the name field. The lookup is expected
        // to follow that change, and only once.
        cardNo.requestFocus();
        activity.findViewById(R.id.et_name).requestFocus();
        // Polls up to about five seconds until the salesman field shows the operator's name.
        for (int i = 0; i < 50 && !"Wang".contentEquals(salesman.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        int lookups = 0;
        // Drains every request still queued, waiting up to two seconds for each, and counts the
        // GetVipDetail ones. A repeated lookup would show up here.
        for (RecordedRequest request; (request = backend.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            lookups += request.getPath().endsWith("/GetVipDetail") ? 1 : 0;
        }
        // One more idle, so a callback from any late answer has run before the salesman text is
        // checked again.
        ShadowLooper.idleMainLooper();
        assertEquals(1, lookups);
        assertEquals("Wang", salesman.getText().toString());
    }

    @Test
    public void refusesAPhoneNumberThatIsNotElevenDigits() throws Exception {
        ((TextView) activity.findViewById(R.id.et_tel)).setText("1380013800");
        // Ten digits: saving must stop at the length check.
        activity.findViewById(R.id.tv_right_tx).performClick();
        // The expected text is the toast shown for a wrong phone length, and the activity must
        // stay open.
        assertEquals("手机号长度必须11位", ToastText.latest());
        assertFalse(activity.isFinishing());
    }
}
