/*
 * Runs DownloadOperateInfo in its full-download mode against two canned ERP answers: an operator
 * list and a download stamp. The test stores an older operator row first, starts the download and
 * checks the request's RowVersion. It then pumps the main looper until the listener reports
 * success. It finally checks that the table holds only the downloaded operator and that the
 * operator stamp now holds the answered value.
 */
package com.garsavel.merchantassistant.module.function.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.MockWebServer;

/** Master-data download (job 5), one of DataSyncService's tasks: the full operator download and its stamp. */
@RunWith(RobolectricTestRunner.class)
public class DownloadOperateInfoTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void fullDownloadReplacesTheOperatorsAndSavesTheStamp() throws Exception {
        // This pre-existing row, id 1999, must be gone afterwards. Its absence is what shows the
        // table was replaced and not merged.
        Operator old = new Operator();
        old.setOperId("1999");
        GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(old);
        // The list answer carries one operator, 2002, named "new clerk". The stamp answer carries
        // "778", which must end up as the stamp's value.
        ErpAnswers.answer(backend,
                "MerchantAssistant/GetOperatorList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"OperId\":\"2002\",\"OperName\":\"new clerk\"}]}",
                "MerchantAssistant/GetDownStamp", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"778\"}");
        // Set from the listener's onSuccess and read by the wait loop below.
        AtomicBoolean done = new AtomicBoolean();
        // The true argument selects the full-download case this test covers.
        DownloadOperateInfo download = new DownloadOperateInfo(true);
        download.setOnDownloadListener(new AbstractDownload.OnDownloadListener() {
            @Override
            public void onStart(AbstractDownload task, String msg) {
            }

            @Override
            public void onProgress(AbstractDownload task, String msg, int progress) {
            }

            @Override
            public void onSuccess(AbstractDownload task, String msg) {
                done.set(true);
            }

            @Override
            public void onFailed(AbstractDownload task, String msg) {
            }
        });
        download.start();
        // Blocks until the operator-list request has been recorded, then reads its body.
        String body = ErpAnswers.take(backend, "MerchantAssistant/GetOperatorList").getBody().readUtf8();
        // A full download asks from RowVersion -1 and not from any stored version.
        assertTrue(body, body.contains("\"RowVersion\":\"-1\""));
        // Waits at most 50 × 100 ms = 5 s. Each round runs the tasks queued on the main looper,
        // where results may be delivered.
        for (int i = 0; i < 50 && !done.get(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.get());
        // Reads through a new session, not the one that inserted the old row.
        List<Operator> operators = GlobeUtil.dbManager.getNewSession().getOperatorDao().queryBuilder().list();
        // One row: 1999 removed and 2002 stored in its place.
        assertEquals(1, operators.size());
        assertEquals("new clerk", operators.get(0).getOperName());
        assertEquals("778", SystemStampHelper.getVersionStamp("operator").getParamValue());
    }
}
