/*
 * Robolectric tests of the retail sale screen, along with public static helpers that other tests
 * can share: saveItem writes a good to the local table, scanKeys feeds digits straight to
 * onKeyDown, and waitFor polls the main looper. Before each test the server starts, the signed-in
 * state is seeded, a cashId is stored and GetPosItemDetailList is answered with one good; the ids
 * that saveItem uses are deleted afterwards. The tests cover a scanned barcode with one local
 * match, a barcode with two local matches, and goods picked from the picker screen, then priced,
 * shown in the cart and paid for.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * Job 13: a retail sale prices the picked goods with MA2/GetPosItemDetailList, shows them in the cart and, on pay,
 * checks them again and opens the payment screen with the cart's total.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_KAI_DAN.getOrderName());
        SpHelper.getInstance("").put("cashId", "01");
        // Every test gets this answer; the good picked in the last test matches it by ItemId and
        // barcode, and its SalePrice of 5 sets the total checked there.
        ErpAnswers.answer(backend, "/GetPosItemDetailList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"ItemId\":\"000123\","
                + "\"ItemSubno\":\"6900000000012\",\"ItemName\":\"apple\",\"SalePrice\":\"5\",\"OriginalPrice\":\"5\",\"Ret\":\"1\"}]}");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Removes the goods the scan tests insert, so the local table does not carry them into
        // other tests.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKeyInTx("000017", "000018");
    }

    /** Saves a good in the local goods table (the caller's @After deletes it by its id). */
    public static void saveItem(String itemId, String barcode, String name) {
        Item item = new Item();
        item.setItemId(itemId);
        item.setBarcode(barcode);
        item.setName(name);
        // Retail price and lifecycle flag are the same for every saved good; only id, barcode and
        // name vary.
        item.setRetailPrice("3");
        item.setLifecycleFlag("3");
        GlobeUtil.dbManager.getSession().getItemDao().insertOrReplace(item);
    }

    /** A hardware scanner's keys into the screen's onKeyDown: the digits, then ENTER. */
    public static void scanKeys(Activity activity, String code) {
        for (char c : (code + "\n").toCharArray()) {
            // Digit keycodes are consecutive, so '7' maps to KEYCODE_0 + 7, which is KEYCODE_7;
            // code must hold only digits, and the appended newline becomes ENTER.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
            // Only key-down events are sent, and they go directly to onKeyDown, bypassing the
            // focus and dispatch chain that scan uses.
            activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** Runs the main looper until {@code done} holds, five seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each wait, so one that already holds returns at once;
        // after fifty rounds it returns silently and the caller's assertion reports the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The sale screen reads a scanner from its focused input: the digits, then ENTER, read 300 ms later. */
    private static void scan(SaleActivity activity, String code) {
        // The scanner's keys go to the focused input, so focus is set first; both down and up
        // events go through dispatchKeyEvent, as a real key would.
        activity.findViewById(R.id.editText).requestFocus();
        for (char c : (code + "\n").toCharArray()) {
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Advances the looper by 300 ms so that the delayed read of the scanned code runs.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Job 13: a scanned barcode of a local good is priced with GetPosItemDetail and added as a line. */
    @Test
    public void aScannedLocalGoodIsPricedAndAdded() throws Exception {
        saveItem("000017", "6931000000017", "cola");
        ErpAnswers.answer(backend, "/GetPosItemDetail", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"ItemId\":\"000017\","
                + "\"ItemSubno\":\"6931000000017\",\"ItemName\":\"cola\",\"SalePrice\":\"3\",\"Ret\":\"1\"}}");
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        scan(activity, "6931000000017");
        RecyclerView cart = activity.findViewById(R.id.rv);
        // The cart's adapter fills only after the priced answer has been handled on the main
        // looper.
        waitFor(() -> cart.getAdapter().getItemCount() > 0);
        assertEquals(1, cart.getAdapter().getItemCount());
        String body = ErpAnswers.take(backend, "/GetPosItemDetail").getBody().readUtf8();
        assertTrue(body, body.contains("6931000000017"));
    }

    /** Two local goods under the scanned barcode open the picker. */
    @Test
    public void aBarcodeOfTwoGoodsOpensThePicker() throws Exception {
        saveItem("000017", "6931000000017", "cola");
        saveItem("000018", "6931000000017", "cola light");
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        scan(activity, "6931000000017");
        // Both saved goods carry barcode 6931000000017, so the scan matches two local rows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectGoodsDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectGoodsDialog);
    }

    @Test
    public void pricesThePickedGoodsAndOpensPaymentWithTheTotal() throws Exception {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        activity.findViewById(R.id.select_goods).performClick();
        // Takes the picker launch queued by the select_goods click, so its intent can be answered
        // below.
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectGoodsActivity.class.getName(), select.intent.getComponent().getClassName());
        DetailBean picked = new DetailBean();
        picked.setItemId("000123");
        picked.setItemSubno("6900000000012");
        picked.setItemName("apple");
        picked.setActuralQty("2");
        List<DetailBean> goods = new ArrayList<>();
        goods.add(picked);
        // Feeds the picked list back as if the picker had returned it; the goods are wrapped in an
        // ArrayList so the extra is stored as a serializable list.
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_select_goods", new ArrayList<>(goods)));
        String body = ErpAnswers.take(backend, "/GetPosItemDetailList").getBody().readUtf8();
        assertTrue(body, body.contains("6900000000012"));
        RecyclerView cart = activity.findViewById(R.id.rv);
        for (int i = 0; i < 50 && cart.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, cart.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();   // draws the cart: the row shows the good, its swipe menu stays aside
        TextView name = cart.getChildAt(0).findViewById(R.id.tv_name);
        TextView amount = cart.getChildAt(0).findViewById(R.id.tv_amt);
        assertEquals("apple", name.getText().toString());
        // getGlobalVisibleRect is false when no part of the view shows on screen, which catches a
        // row that is laid out but pushed out of view.
        assertTrue("name not shown", name.getGlobalVisibleRect(new Rect()));
        assertTrue("amount not shown", amount.length() > 0 && amount.getGlobalVisibleRect(new Rect()));

        activity.findViewById(R.id.btn_pay).performClick();
        // Pay sends the cart to be priced again before the payment screen opens.
        ErpAnswers.take(backend, "/GetPosItemDetailList");
        Intent payment = null;
        for (int i = 0; i < 50 && payment == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            payment = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("payment screen not opened", payment);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // A quantity of 2 at the served SalePrice of 5 gives 2 × 5 = 10.0.
        assertEquals(10.0, payment.getDoubleExtra("intent_pos_total_amount", 0), 0.001);
    }
}
