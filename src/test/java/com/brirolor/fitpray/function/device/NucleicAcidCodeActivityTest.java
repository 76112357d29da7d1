package com.brirolor.fitpray.function.device;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.Screens;
import com.brirolor.fitpray.base.activity.PickPicture;
import com.brirolor.fitpray.base.activity.Tap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The health QR code, opened from the device tab: a picture is accepted only when it holds a QR code,
 * then it goes to the watch at the size the watch asked for; reset.
 */
@RunWith(RobolectricTestRunner.class)
public class NucleicAcidCodeActivityTest {
    private WatchScreens screens;

    @Before
    public void setUp() {
        screens = new WatchScreens(1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0x08);
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void qrPictureSyncedAtTheWatchSizeThenReset() throws Exception {
        NucleicAcidCodeActivity code = screens.open("Nucleic acid code", NucleicAcidCodeActivity.class);
        assertArrayEquals(frame(0x12, 0x00), screens.command());
        // the watch takes up to 64 KB, 120 x 100 pixels
        screens.watch.send(frame(0x12, 0x00, 0, 1, 0, 0, 0, 120, 0, 100));
        ImageView qr = code.findViewById(R.id.acid_code_generate_qr_img);

        Tap.on(code.findViewById(R.id.acid_code_generate_select_btn));
        PickPicture.pick(code, 300, 300); // no code in it
        assertEquals("No QR code found in the picture", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.img_code_generate_qr_default_acid_code, shadowOf(qr.getDrawable()).getCreatedFromResId());
        Tap.on(code.findViewById(R.id.acid_code_generate_select_btn));
        PickPicture.pick(code, WatchScreens.qrPicture("HC-2025-0001", 300));
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        Tap.on(code.findViewById(R.id.acid_code_generate_sync_btn));
        byte[] picture = screens.receiveFile(2, 10);
        assertTrue(picture.length <= 0x10000);
        assertEquals("HC-2025-0001", WatchScreens.readQr(picture, 120, 100));
        assertEquals("Synced to the watch", ShadowToast.getTextOfLatestToast());
        File saved = new File(code.getFilesDir(), "qrcode/acidCode.jpg");
        assertTrue(saved.exists());

        Tap.on(code.findViewById(R.id.acid_code_generate_reset_btn));
        assertArrayEquals(frame(0x12, 0x01), screens.sent(() ->
                Tap.on(Screens.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"))));
        assertEquals("Setting success", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        assertEquals(R.mipmap.img_code_generate_qr_default_acid_code, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
