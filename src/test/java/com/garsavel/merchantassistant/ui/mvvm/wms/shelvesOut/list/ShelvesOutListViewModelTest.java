/*
 * Exercises the pick-off task list in two ways. First it drives ShelvesOutListViewModel alone,
 * loading a list reply and then narrowing it by search text. Then it drives ShelvesOutListAty on
 * screen, where the list reply, a checkUseOut reply and a detail reply lead from the
 * unfinished-task dialog into ShelvesOutDetailAty. Replies come from a local mock server seeded as
 * signed in before each test. Answers arrive off the main thread, so each wait sleeps and then
 * idles the main looper, at most 50 times (about five seconds), until the watched value appears.
 * sheetNos and task keep the assertions and reply bodies short.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 97: the pick-off task list, as ShelvesOutListAty asks its view model for it, and the search over it; the task this user has claimed opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesOutListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_XIA_JIA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsPickOffTasksAndFiltersThemBySearchText() throws Exception {
        ErpAnswers.answer(backend, "wms/queryPutOffTaskList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + task("XJ001", "Shop North") + "," + task("XJ002", "Shop South") + "]}");
        ShelvesOutListViewModel vm = new ShelvesOutListViewModel();
        // The callback returns Unit.INSTANCE because the view model takes a Kotlin function type;
        // it does nothing here.
        vm.getList(new ShelvesOutData.GetList(), () -> Unit.INSTANCE);
        // Taking the request first proves the call went out before the test waits on the list.
        RecordedRequest request = ErpAnswers.take(backend, "wms/queryPutOffTaskList");
        // Polls until the LiveData list is non-empty; each pass sleeps 100 ms and then runs queued
        // main-thread work, which is where the posted result lands.
        for (int i = 0; i < 50 && vm.getShelvesOutList().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[XJ001, XJ002]", sheetNos(vm));
        // "South" appears only in XJ002's business name, and the filtered list is expected to hold
        // just that task.
        vm.search("South");
        ShadowLooper.idleMainLooper();
        assertEquals("[XJ002]", sheetNos(vm));
    }

    @Test
    public void theClaimedTaskOpensItsDetailWhichPromptsForAWrongScan() throws Exception {
        // Three replies: the list with XJ001, a checkUseOut reply naming XJ001 as this user's open
        // task, and that task's single detail line with barcode 6901 at location A-01.
        ErpAnswers.answer(backend, "wms/queryPutOffTaskList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[" + task("XJ001", "Shop North") + "]}",
                "wms/checkUseOut", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[" + task("XJ001", "Shop North") + "]}",
                "wms/queryPutOffTaskDetail", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"goodsId\":1,\"id\":1,\"itemId\":\"I1\","
                        + "\"itemName\":\"milk\",\"itemSubno\":\"6901\",\"locationCode\":\"A-01\",\"memo\":\"\",\"qty\":\"0\",\"sheetId\":1,"
                        + "\"sheetNo\":\"XJ001\",\"sourceQty\":\"2\",\"status\":\"0\",\"unitNo\":\"box\",\"unitFactor\":\"1\"}]}");
        // Robolectric's player plays any source it is told about; the prompt itself is read from src/main/assets
        List<MediaPlayer> players = new ArrayList<>();
        // Every source gets an empty media info so that preparing any sound succeeds, and the
        // create listener collects each player so the test can check that the prompt started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() creates, starts and resumes the screen, which sends the list request; the loop
        // then waits for the unfinished-task dialog to appear.
        ShelvesOutListAty list = Robolectric.buildActivity(ShelvesOutListAty.class).setup().get();
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // "you have an unfinished task, go on?"
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Clicking ok makes the list screen start the detail screen; the recorded Intent is
        // replayed into a new ShelvesOutDetailAty.
        Intent detail = shadowOf(list).getNextStartedActivity();
        ShelvesOutDetailAty activity = Robolectric.buildActivity(ShelvesOutDetailAty.class, detail).setup().get();
        // Waits until the detail reply fills the view model's line list, so that the scan has a
        // line to compare against.
        for (int i = 0; i < 50 && activity.getVm().getShelvesOutDetail().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Sends 7, 7 and Enter as key presses. The resulting "77" does not match barcode 6901, so
        // the wrong-barcode toast shows and the first player created is playing.
        for (int code : new int[]{KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_ENTER}) {
            activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        assertEquals("商品条码错误", ErpAnswers.latestToast());
        assertTrue(players.get(0).isPlaying());
    }

    /**
     * Collects sheet numbers in list order into one string, such as "[XJ001, XJ002]", so a single
     * equality check covers both order and content.
     */
    private static String sheetNos(ShelvesOutListViewModel vm) {
        List<String> shown = new ArrayList<>();
        vm.getShelvesOutList().getValue().forEach(item -> shown.add(item.getSheetNo()));
        return shown.toString();
    }

    /**
     * Builds one task object with the given sheet number and business name; every other field is
     * fixed.
     */
    private static String task(String sheetNo, String business) {
        return "{\"sheetNo\":\"" + sheetNo + "\",\"sheetId\":1,\"businessCode\":\"B1\",\"businessName\":\"" + business
                + "\",\"createTime\":\"2026-12-15\",\"status\":\"0\",\"storeCode\":\"W01\"}";
    }
}
