/*
 * Robolectric tests of the dial previews and the customized dials. Without a watch, the dial tab
 * shows the catalogue preview; a picture in it opens DialPreviewActivity, whose arrow lets the
 * user pick another category. With a watch that owns dials, the large picture opens
 * MyDialPreviewActivity at the watch's current dial. A device whose function report has byte 21
 * set to 0x80 and which sends a name gets a customized list. A dial from that list is pushed
 * without an order.
 */
package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.device.DialDetailActivity;
import com.brirolor.fitpray.function.home.fragment.dial.activity.DialPreviewActivity;
import com.brirolor.fitpray.function.home.fragment.dial.activity.MyDialPreviewActivity;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.PreviewDialFragment;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.VipDialFragment;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The catalogue's preview without a watch, the preview of my dials, the customized (VIP) dials. */
@RunWith(RobolectricTestRunner.class)
public class DialPreviewTest extends DialTestBase {

    @Test
    public void previewOfTheCatalogueAndOfMyDials() {
        // No watch is connected yet, so this page loads the catalogue through PreviewDialFragment.
        RecyclerView categories = page(PreviewDialFragment.class).getView().findViewById(R.id.dial_category_recycler);
        backend.idleUntil(() -> categories.getAdapter().getItemCount() == 2);
        // This taps the first picture in the Sport row (category position 1).
        row(row(categories, 1).findViewById(R.id.item_dial_category_img_recycler), 0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DialPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // index is the category's position in the list, 1 for Sport.
        assertEquals(1, intent.getIntExtra("index", -1));
        DialPreviewActivity preview = open(DialPreviewActivity.class, intent);
        assertEquals("Sport", DialMallTest.text(preview.findViewById(R.id.dial_preview_title_tv)));
        RecyclerView strip = preview.findViewById(R.id.dial_preview_recycler);
        assertEquals(1, strip.getAdapter().getItemCount());
        // the arrow picks another category
        click(preview, R.id.dial_preview_select_arrow_img);
        AlertDialog picker = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item 0 of the picker is Classic, the first category.
        picker.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("Classic", DialMallTest.text(preview.findViewById(R.id.dial_preview_title_tv)));
        // Classic's strip has 11 items, against Sport's one.
        assertEquals(11, strip.getAdapter().getItemCount());

        // my dials: the large preview opens the preview of the owned ones at the watch's dial
        connect(0);
        // own orders and pays dials 101 and 102 through the app's own network calls, blocking, so
        // the account owns both before my dials loads.
        own(101);
        own(102);
        // sendFaces also copies the last code into bytes 1 and 2 of the report, so a102 is both
        // the only code and the current dial.
        sendFaces("a102");
        click(main, R.id.fragment_dial_my_title_rl);
        RecyclerView mine = main.findViewById(R.id.my_dial_recycler);
        backend.idleUntil(() -> mine.getAdapter().getItemCount() >= 2);
        request("api/dial/detail");
        // awaitCurrentDial reads MyDialFragment's private dialTitle field by reflection until it
        // equals A102. This way the detail answer cannot arrive after the tap below and replace
        // the selection.
        awaitCurrentDial("A102");
        click(main, R.id.my_dial_preview_img);
        Intent owned = nextStarted(main);
        assertEquals(MyDialPreviewActivity.class.getName(), owned.getComponent().getClassName());
        // Position 1 is dial 102 among the owned dials 101 and 102, the dial the watch reported.
        assertEquals(1, owned.getIntExtra("selectPosition", -1));
        MyDialPreviewActivity myPreview = open(MyDialPreviewActivity.class, owned);
        assertEquals("Hands", DialMallTest.text(myPreview.findViewById(R.id.dial_preview_title_tv)));
        RecyclerView myStrip = myPreview.findViewById(R.id.dial_preview_recycler);
        row(myStrip, 0).performClick();
        // Tapping row 0 of the strip switches the title to the first owned dial.
        assertEquals("Plain", DialMallTest.text(myPreview.findViewById(R.id.dial_preview_title_tv)));
    }

    @Test
    public void customDeviceGetsItsCustomizedDialsWithoutAnOrder() {
        // Byte 21 set to 0x80 marks the watch as a custom device.
        connect(0x80);
        // The 0x14 frame carries the device name as ASCII bytes. The list request below sends
        // "FIT", the part of that name before the dash.
        watch.send(TestWatch.frame(0x14, 0x00, bytes("FIT-W1")));
        click(main, R.id.fragment_dial_my_title_rl);
        request("api/dial/owner_list");
        sendFeatures(0x80); // the watch reports its functions again (as on each connection)
        View customized = main.findViewById(R.id.go_customized_ll);
        // The entry must be visible both by its own flag and through all its parents before it can
        // be tapped.
        backend.idleUntil(() -> customized.getVisibility() == View.VISIBLE && customized.isShown());
        customized.performClick();
        idle();

        VipDialFragment vip = page(VipDialFragment.class);
        assertTrue(vip.isVisible());
        assertEquals("FIT", request("api/dial/list").params.get("custom_code"));
        RecyclerView dials = vip.getView().findViewById(R.id.dial_category_recycler);
        backend.idleUntil(() -> dials.getAdapter().getItemCount() >= 1);
        assertEquals("Custom", texts(dials, R.id.item_face_list_name_tv).get(0));
        row(dials, 0).performClick();
        Intent intent = nextStarted(main);
        assertEquals("301", intent.getStringExtra("value"));
        // The detail screen receives the dial id and the isCustomDial flag.
        assertTrue(intent.getBooleanExtra("isCustomDial", false));

        DialDetailActivity detail = open(DialDetailActivity.class, intent);
        backend.idleUntil(() -> !((QMUIEmptyView) detail.findViewById(R.id.dial_detail_empty_view)).isShowing());
        // These are the same steps as DialGetTest's get: tap Get, ACK the 0x0B/0x01 command and
        // report one face.
        click(detail, R.id.dial_detail_get_btn);
        command(0x0B, 0x01);
        sendFaces("0001");
        otaTransfer(5, 1);
        backend.idleUntil(() -> backend.server().dials().downloads(301) == 1);
        // A customized dial skips the order: no order is created, and the download is recorded by
        // a single custom_down request instead.
        assertTrue(backend.received("api/order/create").isEmpty());
        assertEquals(1, backend.received("api/dial/custom_down").size());
    }

    private static int[] bytes(String text) {
        // With US-ASCII, unmappable characters become '?', so every byte is between 0 and 127 and
        // copies into an int without sign extension.
        byte[] b = text.getBytes(StandardCharsets.US_ASCII);
        int[] out = new int[b.length];
        // TestWatch.frame takes ints, so each byte is widened to an int one by one.
        for (int i = 0; i < b.length; i++) out[i] = b[i];
        return out;
    }
}
