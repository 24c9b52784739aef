/*
 * Tests the one-category settings view model directly, built by hand over a repository with the
 * remote ERP source and the local database source. Setup seeds a local pos_round row and answers
 * the category load with two settings: rounding, tied to pos_round, and days, with a digits-only
 * format. It then waits until both settings are in the UI state. A change goes through setValue,
 * notifyItemChanged and saveChanges. The tests check what reaches the server and, for the tied
 * setting, the local row.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingsDataSource;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** System settings of one category (job 8): loaded by ma_pr_get_system_type_info, saved by ma_pr_update_mulitisystem. */
@RunWith(RobolectricTestRunner.class)
public class SettingDetailViewModelTest {

    private final MockWebServer backend = new MockWebServer();
    private SettingDetailViewModel model;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // The local value 0 that the saved rounding setting replaces.
        GlobeUtil.dbManager.getSession().getSysSettingDao().insertOrReplace(new SysSetting("pos_round", "rounding", "0"));
        ErpAnswers.answer(backend, "ma_pr_get_system_type_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                        + "{\"id\":\"a\",\"categoryId\":\"retail\",\"name\":\"rounding\",\"type\":\"0\",\"sysVarId\":\"pos_round\"},"
                        + "{\"id\":\"b\",\"categoryId\":\"retail\",\"name\":\"days\",\"type\":\"1\",\"format\":\"^[0-9]+$\"}]}}",
                "ma_pr_update_mulitisystem", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        SavedStateHandle state = new SavedStateHandle();
        // The view model reads its category from the saved state under this key, so the load asks
        // for category retail.
        state.set("KEY_SETTING_CATEGORY", new SettingCategory("retail", null, 0));
        model = new SettingDetailViewModel(new SettingsRepository(new RemoteSettingsDataSource(GlobeUtil.api),
                new LocalSettingsDataSource(GlobeUtil.dbManager)), state);
        // Building the view model starts the load; waiting for its request keeps the polling below
        // from starting early.
        ErpAnswers.take(backend, "ma_pr_get_system_type_info");
        // Up to 5 s for both settings to reach the UI state; setup fails here if they do not.
        for (int i = 0; i < 50 && model.getUiState().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, model.getUiState().size());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void savingAChangedSettingSendsItAndStoresItLocally() throws Exception {
        // Index 0 is rounding, the setting tied to pos_round.
        model.getUiState().get(0).setValue("1");
        model.notifyItemChanged();
        model.saveChanges(false, null);
        RecordedRequest request = ErpAnswers.take(backend, "ma_pr_update_mulitisystem");
        // clone reads a copy and leaves the request's own body unread.
        String body = request.getBody().clone().readUtf8();
        assertTrue(body, body.contains("\"ids\":\"a\"") && body.contains("\"values\":\"1\""));
        // The local write follows the server's answer, so the row is polled for up to 5 s.
        for (int i = 0; i < 50 && !"1".equals(storedRounding()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1", storedRounding());
    }

    @Test
    public void aTextOutsideItsFormatIsRefusedBeforeSaving() throws Exception {
        // Index 1 is days, whose format ^[0-9]+$ rejects letters.
        model.getUiState().get(1).setValue("ten");
        model.notifyItemChanged();
        model.saveChanges(false, null);
        // Waits for the refusal toast instead of using a fixed delay.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The message begins with the setting's name, days.
        assertEquals("days的输入格式不正确", toast.getText().toString());
        // Drains every request that arrives until 1 s passes with none, checking that none was the
        // update.
        for (RecordedRequest r = backend.takeRequest(1, TimeUnit.SECONDS); r != null; r = backend.takeRequest(1, TimeUnit.SECONDS)) {
            assertFalse(r.getBody().clone().readUtf8().contains("ma_pr_update_mulitisystem"));
        }
    }

    private static String storedRounding() {
        // Reads through a new session so the row is read as stored now, not through the session
        // setup wrote it with.
        return GlobeUtil.dbManager.getNewSession().getSysSettingDao().load("pos_round").getSysVarValue();
    }
}
