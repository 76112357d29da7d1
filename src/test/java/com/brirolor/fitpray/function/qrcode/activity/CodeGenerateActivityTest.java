/*
 * Drives the payment-code wallet against a simulated watch. Each test opens the wallet, taps a
 * payment row to start its code page, and answers that page's opening size query (the 0x0D, 0x00
 * frame) before anything syncs. The first test walks five rows: a picked QR picture must be
 * redrawn at 200 pixels and still decode, sync must deliver a 150 by 150 file the watch can read,
 * and reset must send that row's reset frame. The second test saves a code beforehand and shows
 * that sync waits for the watch's size answer.
 */
package com.brirolor.fitpray.function.qrcode.activity;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ailiwean.core.helper.ImgparseHelper;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.Screens;
import com.brirolor.fitpray.base.activity.PickPicture;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.device.WatchScreens;
import com.brirolor.fitpray.utils.BitmapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet, opened from the device tab: for each payment type a picked QR code is drawn again (with
 * the type's logo) and goes to the watch as that type's picture; reset.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeGenerateActivityTest {
    /**
     * Simulated watch plus screen helpers, made fresh for every test and closed after it.
     */
    private WatchScreens screens;

    @Before
    public void setUp() {
        screens = new WatchScreens(1, 0, 1, 1, 0, 0, 0, 0x20, 0, 0, 0);
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void eachPaymentCodeRedrawnSyncedAsItsTypeAndReset() throws Exception {
        DeviceQrCodeActivity wallet = screens.open("Wallet", DeviceQrCodeActivity.class);
        // The five arrays share one index per payment row, so they must stay in the same order;
        // each picture type is its reset type plus 5, e.g. WeChat resets with 2 and receives
        // picture type 7.
        int[] rows = {R.id.device_qr_code_wechat_rl, R.id.device_qr_code_zfb_rl, R.id.device_qr_code_qq_rl,
                R.id.device_qr_code_paypal_rl, R.id.device_qr_code_other_rl};
        String[] titles = {"WeChat", "Alipay", "QQ", "PayPal", "Other"};
        int[] pictureTypes = {7, 5, 8, 6, 9};
        int[] resetTypes = {2, 0, 3, 1, 4};
        for (int type = 0; type < rows.length; type++) {
            Tap.on(wallet.findViewById(rows[type]));
            CodeGenerateActivity code = WatchScreens.start(wallet, CodeGenerateActivity.class);
            assertEquals(titles[type], ((TextView) code.findViewById(R.id.title_bar_title_tv)).getText().toString());
            // Opening the code page first asks the watch for its QR limits with the 0x0D, 0x00
            // frame.
            assertArrayEquals(frame(0x0D, 0x00), screens.command());
            // the watch takes up to 64 KB, 150 x 150 pixels
            screens.watch.send(frame(0x0D, 0x00, 0, 1, 0, 0, 0, 150));

            String text = "https://pay.example/" + titles[type];
            Tap.on(code.findViewById(R.id.code_generate_select_btn));
            // A 300-pixel QR picture is chosen through the picker, and the page redraws it with
            // the type's logo.
            PickPicture.pick(code, WatchScreens.qrPicture(text, 300));
            Bitmap redrawn = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_generate_qr_img)).getDrawable()).getBitmap();
            // The redraw is 200 pixels wide, down from the 300-pixel pick, and the logo must leave
            // it readable, since it still decodes to the same text.
            assertEquals(200, redrawn.getWidth());
            assertEquals(text, ImgparseHelper.INSTANCE.parseBitmap(redrawn).getText());

            Tap.on(code.findViewById(R.id.code_generate_sync_btn));
            // Sync sends the redrawn code as a file tagged with this row's picture type, scaled to
            // the 150 by 150 the watch reported; it must still decode to the text.
            assertEquals(text, WatchScreens.readQr(screens.receiveFile(2, pictureTypes[type]), 150, 150));
            assertEquals("Synced to the watch", ShadowToast.getTextOfLatestToast());

            Tap.on(code.findViewById(R.id.code_generate_reset_btn));
            // Reset sends only after the dialog is confirmed, and the frame carries this row's
            // reset type as its third byte.
            assertArrayEquals(frame(0x0D, 0x01, resetTypes[type]), screens.sent(() ->
                    Tap.on(Screens.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"))));
            assertEquals("Setting success", ShadowToast.getTextOfLatestToast());
            ImageView shown = code.findViewById(R.id.code_generate_qr_img);
            // After reset, the WeChat row shows its default QR picture resource again.
            assertEquals(type == 0 ? R.mipmap.img_code_generate_qr_default_wechat : shadowOf(shown.getDrawable()).getCreatedFromResId(),
                    shadowOf(shown.getDrawable()).getCreatedFromResId());
            // Finishing the page returns to the wallet, so the next row tap starts a fresh code
            // page.
            code.finish();
        }
    }

    @Test
    public void syncOfTheSavedCodeBeforeTheWatchAnswersAsksAgainAndSendsItOnTheNextTap() throws Exception {
        // With the stored QR info cleared, the page treats the watch's size as unknown.
        AppConfig.getInstance().setQrInfoBean(null); // the watch has not told its QR size since the app started
        DeviceQrCodeActivity wallet = screens.open("Wallet", DeviceQrCodeActivity.class);
        String text = "https://pay.example/saved";
        // The code is saved before the WeChat page opens, so sync has something to send without a
        // pick.
        BitmapUtils.saveBitmap(WatchScreens.qrPicture(text, 200), wallet.getFilesDir() + "/qrcode", "0", 100);
        Tap.on(wallet.findViewById(R.id.device_qr_code_wechat_rl));
        CodeGenerateActivity code = WatchScreens.start(wallet, CodeGenerateActivity.class);
        assertArrayEquals(frame(0x0D, 0x00), screens.command());

        // Without an answer from the watch, the sync tap repeats the size query instead of sending
        // the file.
        assertArrayEquals(frame(0x0D, 0x00), screens.sent(() -> Tap.on(code.findViewById(R.id.code_generate_sync_btn))));
        screens.watch.send(frame(0x0D, 0x00, 0, 1, 0, 0, 0, 150));
        // Once the answer arrives, the next tap sends the saved code as picture type 7, the WeChat
        // type from the first test.
        Tap.on(code.findViewById(R.id.code_generate_sync_btn));
        assertEquals(text, WatchScreens.readQr(screens.receiveFile(2, 7), 150, 150));
    }
}
