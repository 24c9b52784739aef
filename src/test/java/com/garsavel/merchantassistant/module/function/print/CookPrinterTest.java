package com.garsavel.merchantassistant.module.function.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.CookPrint;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CookPrintSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 115: a sale's dishes go, as ESC/POS tickets, to the kitchen network printer set for each dish. */
@RunWith(RobolectricTestRunner.class)
public class CookPrinterTest {

    /** Stands in for the kitchen printer: a socket on this machine. */
    private ServerSocket kitchen;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getLocalPort below. The
        // 10-second timeout makes accept throw SocketTimeoutException instead of hanging if print
        // never connects.
        kitchen = new ServerSocket(0);
        kitchen.setSoTimeout(10_000);
        // Clearing the table first keeps mappings left by earlier tests from sending dishes to
        // other printers.
        GlobeUtil.dbManager.getSession().getCookPrintDao().deleteAll();
        CookPrint noodles = new CookPrint();
        noodles.setPrintName("kitchen");
        // The mapping is keyed by item id and sub number: dish("001", "N1", …) matches it and
        // dish("002", "T1", …) does not.
        noodles.setItemId("001");
        noodles.setItemSubNo("N1");
        GlobeUtil.dbManager.getSession().getCookPrintDao().insert(noodles);
        ArrayList<CookPrinter.Cache> printers = new ArrayList<>();
        // The test relies on the name "kitchen" matching the print name above to reach this
        // socket.
        printers.add(new CookPrinter.Cache("kitchen", "127.0.0.1", String.valueOf(kitchen.getLocalPort())));
        CookPrinter.INSTANCE.savePrintIPAndPort(printers);
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server socket frees the port and ends any accept still waiting.
        kitchen.close();
    }

    /**
     * Builds a sale line with a fixed unit and a quantity of 2, so only item number, sub number
     * and name differ between dishes.
     */
    private static PosSalessDetailBean dish(String itemNo, String subNo, String name) {
        PosSalessDetailBean detail = new PosSalessDetailBean();
        detail.setItemNo(itemNo);
        detail.setItemSubno(subNo);
        detail.setItemName(name);
        detail.setUnitNo("bowl");
        detail.setSaleQty("2");
        return detail;
    }

    /**
     * transferTo reads until the client closes its side, so this returns only after the whole
     * ticket has been sent. The bytes are decoded as GBK before the text checks.
     */
    private String receive() throws Exception {
        try (Socket socket = kitchen.accept(); InputStream in = socket.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new String(bytes.toByteArray(), Charset.forName("GBK"));
        }
    }

    @Test
    public void sendsOnlyTheKitchenDishesToTheKitchenPrinter() throws Exception {
        PosSalessMasterBean sale = new PosSalessMasterBean();
        sale.setSheetNo("POS0009");
        // Only the first dish has a CookPrint row; the second has none.
        CookPrinter.INSTANCE.print(Arrays.asList(dish("001", "N1", "Beef noodles"), dish("002", "T1", "Green tea")), sale);

        String ticket = receive();
        assertTrue(ticket, ticket.contains("POS0009"));
        assertTrue(ticket, ticket.contains("Beef noodles"));
        assertFalse(ticket, ticket.contains("Green tea"));
        // A shorter timeout bounds the wait for a second connection. If none arrives within 1.5 s,
        // accept throws and the test passes.
        kitchen.setSoTimeout(1_500);
        try {
            kitchen.accept().close();
            throw new AssertionError("a second ticket was sent");
        } catch (SocketTimeoutException expected) {
            // only the kitchen dish is printed
        }
    }

    /** The kitchen printers' set-up: a row rebound while its address is typed keeps each printer's own address. */
    @Test
    public void aPrinterRowReboundWhileItsAddressIsTypedKeepsEachPrintersAddress() throws Exception {
        // A second mapping, to a printer named bar, is what the wait loop below expects to appear
        // as row 1.
        CookPrint tea = new CookPrint();
        tea.setPrintName("bar");
        tea.setItemId("002");
        tea.setItemSubNo("T1");
        GlobeUtil.dbManager.getSession().getCookPrintDao().insert(tea);
        CookPrintSettingActivity screen = Robolectric.buildActivity(CookPrintSettingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Rows load asynchronously. Up to 50 rounds of a 100 ms sleep plus a main-looper drain
        // wait about 5 s for row 1 to exist.
        for (int i = 0; i < 50 && rows.findViewHolderForAdapterPosition(1) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        EditText address = first.itemView.findViewById(R.id.et_ip);
        address.requestFocus();
        // Text is typed into row 0's field, then that same holder is rebound to position 1 and
        // text is typed again. The first text must stay on printer 0 and the second must go to
        // printer 1, rather than both landing on one entry.
        address.setText("first-printer");
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(first, 1);
        address.setText("second-printer");
        List<CookPrinter.Cache> printers = ((BaseQuickAdapter<CookPrinter.Cache, ?>) rows.getAdapter()).getData();
        assertEquals("first-printer", printers.get(0).getPrinterIp());
        assertEquals("second-printer", printers.get(1).getPrinterIp());
    }

    /** The connection test of a printer whose port is blank asks for it; one that is not a number fails the test. */
    @Test
    public void aPrinterPortThatIsBlankOrNotANumberFailsTheConnectionTest() throws Exception {
        ArrayList<CookPrinter.Cache> printers = new ArrayList<>();
        // A port of one space has to count as blank for the connection test.
        printers.add(new CookPrinter.Cache("kitchen", "127.0.0.1", " "));
        CookPrinter.INSTANCE.savePrintIPAndPort(printers);
        CookPrintSettingActivity screen = Robolectric.buildActivity(CookPrintSettingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        for (int i = 0; i < 50 && rows.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_connect_test).performClick();
        // The blank-port toast is read right after the click with no wait.
        assertEquals("端口不能为空！", ErpAnswers.latestToast());
        ((BaseQuickAdapter<CookPrinter.Cache, ?>) rows.getAdapter()).getData().get(0).setPrinterPort("x1");
        // Once the adapter's data holds the port "x1", the second click gets past the blank check.
        // The failure toast comes later, so the loop polls for it for up to about 5 s.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_connect_test).performClick();
        String toast = null;
        for (int i = 0; i < 50 && !"连接失败，请检查配置".equals(toast); i++) {
            Thread.sleep(100);
            toast = ErpAnswers.latestToast();
        }
        assertEquals("连接失败，请检查配置", toast);
    }
}
