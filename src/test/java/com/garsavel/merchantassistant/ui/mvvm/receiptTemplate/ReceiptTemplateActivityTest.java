/*
 * Checks the receipt template screen. The dispatcher returns two document types for bodies naming
 * ma_pr_get_SheetBill_List. Requests whose path ends in /GetAttachmentList are recorded and get
 * one template. Anything else gets a failure reply. The test opens the screen asking for type "CG"
 * and waits for templates to appear. It then checks that both types are listed, that exactly one
 * template query was sent and that it named "CG".
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.net.response.TemplateBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 112: the document types from the ERP, and the saved templates of the type the caller asks for. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTemplateActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Written by the dispatcher on the server thread and read by the test thread, so it is a
     * copy-on-write list.
     */
    private final List<String> templateQueries = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                // The type list is picked by the procedure name in the body.
                if (body.contains("ma_pr_get_SheetBill_List")) {
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                            + "{\"SheetName\":\"Retail\",\"SheetType\":\"LS\"},{\"SheetName\":\"Purchase\",\"SheetType\":\"CG\"}]}}");
                }
                // The template call is picked by its path instead.
                if (request.getPath().endsWith("/GetAttachmentList")) {
                    templateQueries.add(body);
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                            + "{\"Id\":\"7\",\"TemplateName\":\"purchase 80\",\"Size\":\"80mm\"}]}");
                }
                // A failure reply here would show up as a missing list if the screen called
                // anything else.
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\"}");
            }
        });
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTypesAndTheTemplatesOfTheRequestedType() throws Exception {
        // "CG" is the second of the two types in the answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptTemplateActivity.class)
                .putExtra("intent_type", "CG");
        ReceiptTemplateActivity activity = Robolectric.buildActivity(ReceiptTemplateActivity.class, intent).setup().get();
        RecyclerView types = activity.findViewById(R.id.rcv_type);
        RecyclerView templates = activity.findViewById(R.id.rcv_template);
        // Waits only on the templates, which are checked together with the types once any template
        // has arrived.
        for (int i = 0; i < 50 && ((BaseQuickAdapter<?, ?>) templates.getAdapter()).getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData().size());
        List<?> shown = ((BaseQuickAdapter<?, ?>) templates.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("purchase 80", ((TemplateBean) shown.get(0)).getTemplateName());
        // Exactly one query shows the templates were fetched once, for the requested type only.
        assertEquals(1, templateQueries.size());
        assertTrue(templateQueries.get(0), templateQueries.get(0).contains("\"TempType\":\"CG\""));
    }
}
