package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.function.device.DialDetailActivity;
import com.brirolor.fitpray.server.BackendServer;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Getting a dial: free ones onto the watch, none twice, paid ones only once the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class DialGetTest extends DialTestBase {

    private DialDetailActivity open(String dialId) {
        // Byte 21 of the function report is 0 here, unlike the 0x80 that the customized-dial test
        // sends.
        connect(0);
        Intent intent = new Intent(main, DialDetailActivity.class).putExtra("value", dialId);
        DialDetailActivity detail = open(DialDetailActivity.class, intent);
        // The empty view stops showing once the detail answer has reached the screen, so Get is
        // tapped only on a loaded page.
        backend.idleUntil(() -> !((QMUIEmptyView) detail.findViewById(R.id.dial_detail_empty_view)).isShowing());
        return detail;
    }

    /** "Get": the app asks the watch for its faces; the watch answers with these codes. */
    private void get(DialDetailActivity detail, String... codesOnWatch) {
        click(detail, R.id.dial_detail_get_btn);
        // command polls for up to 5 s for an E0 frame with id 0x0B and key 0x01, checks its
        // checksum and ACKs it. It starts from the shared answered index, so a second get only
        // matches frames written after the first.
        command(0x0B, 0x01);
        // Each code is four hex digits sent as two bytes, for example "a102" becomes 0xA1, 0x02,
        // so letter case in the codes does not matter.
        sendFaces(codesOnWatch);
    }

    @Test
    public void freeDialIsOrderedDownloadedCountedAndPushedToTheWatch() throws Exception {
        DialDetailActivity detail = open("101");
        get(detail, "0001");

        BackendServer.Received order = request("api/order/create");
        assertEquals("101", order.params.get("dial_id"));
        assertEquals("FitWatch", order.params.get("client"));
        // Dial 101 is free, so the app pays the order itself right after creating it.
        request("api/order/pay");
        // otaTransfer waits for the D5 start frame with main 5 and second 1, takes the file length
        // from its bytes 10 to 13 (big-endian), and returns the data of the D6 packets up to that
        // length.
        byte[] file = otaTransfer(5, 1);
        // the downloaded text file, decoded, is what goes to the watch
        String text = new String(Files.readAllBytes(new File(backend.server().dataDir, "files/dial/A101.bin").toPath()),
                StandardCharsets.US_ASCII);
        // The backend keeps the dial as Base64 text, and the watch must receive the decoded bytes.
        assertArrayEquals(Base64.decode(text, Base64.DEFAULT), file);
        backend.idleUntil(() -> backend.server().dials().downloads(101) == 1);
        backend.idleUntil(() -> detail.getString(R.string.contact_synchronize_success).equals(ShadowToast.getTextOfLatestToast()));
        String[] codes = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class).getWatchFaceCodeArr();
        // The pushed dial's code is stored last in the saved list of face codes.
        assertEquals("A101", codes[codes.length - 1]);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dial_detail_get_btn).getVisibility());
        // -1 is Activity.RESULT_OK, the result the detail screen sets after a successful push.
        assertEquals(-1, shadowResult(detail));
    }

    @Test
    public void dialAlreadyOnTheWatchIsRefused() {
        DialDetailActivity detail = open("102");
        get(detail, "0001", "a102");
        // The watch reported a102, which is dial 102, so the app refuses before any order is made.
        assertEquals(detail.getString(R.string.dial_already_pushed), ShadowToast.getTextOfLatestToast());
        // The looper is run again so that an order request, if the app sent one, would show up
        // before the check below.
        idle();
        assertTrue(backend.received("api/order/create").isEmpty());
        assertTrue(detail.findViewById(R.id.dial_detail_get_btn).isEnabled());
    }

    @Test
    public void paidDialIsNotGotUntilItsOrderIsPaid() {
        DialDetailActivity detail = open("201");
        get(detail, "0001");
        BackendServer.Received order = request("api/order/create");
        assertEquals("201", order.params.get("dial_id"));
        // For an unpaid order the app re-enables Get and stops, so there is no pay request, OTA
        // write or download.
        backend.idleUntil(() -> detail.findViewById(R.id.dial_detail_get_btn).isEnabled());
        idle();
        assertTrue(backend.received("api/order/pay").isEmpty());
        assertTrue(watch.written(OTA_WRITE).isEmpty());
        assertEquals(0, backend.server().dials().downloads(201));

        // paid on the backend's side (no payment in the app): the same order now gets the dial
        backend.server().dials().setPaid(backend.server().dials().orders.keySet().iterator().next());
        get(detail, "0001");
        // The backend now reports the order as paid, so the same flow goes on to pay and to the
        // transfer.
        request("api/order/pay");
        otaTransfer(5, 1);
        backend.idleUntil(() -> backend.server().dials().downloads(201) == 1);
    }

    private static int shadowResult(DialDetailActivity activity) {
        // This reads the code the activity passed to setResult.
        return org.robolectric.Shadows.shadowOf(activity).getResultCode();
    }
}
