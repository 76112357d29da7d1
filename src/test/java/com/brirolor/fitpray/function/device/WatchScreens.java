package com.brirolor.fitpray.function.device;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.ble.TestWatch.frame;
import static com.brirolor.fitpray.ble.TestWatch.otaFrame;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ailiwean.core.helper.ImgparseHelper;
import com.ailiwean.core.zxing.core.Result;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ys.module.utils.ActivityCollectorUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Test helper of the watch data screens: the main screen with a bound watch connected (its feature report as
 * given), the screen a device-tab grid item opens, and the watch's side of commands and file transfers.
 */
public class WatchScreens {
    public final ActivityController<MainActivity> controller;
    public final MainActivity main;
    public final TestWatch watch;
    private final View tab;
    /** The index of the first value written to the watch that no one has read yet. */
    private int read;
    /** The same for the OTA write characteristic. */
    private int otaRead;

    /**
     * @param features the feature report from frame byte 9 on (byte 15 bit 4 contacts, 16 bit 5 QR, 18 bit 0 SOS,
     *                 19 bit 3 health code, bit 2 event reminder)
     */
    public WatchScreens(int... features) {
        AppConfig.getInstance().setLoginInfo(new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        AppConfig.getInstance().setDeviceFun(new DeviceFunEvent());
        AppConfig.getInstance().setDeviceSettingInfo(new DeviceSettingInfoBean());
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        NotifyWriteUtils.getInstance().restAll();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Tap.on(main.findViewById(R.id.main_tab_device_rbtn));
        tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + R.id.main_tab_device_rbtn).getView();
        watch = new TestWatch().connect();
        watch.awaitWrite(0); // the feature query
        watch.send(ack(0x00, 0x00, 0));
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        watch.send(frame(0x00, 0x00, features));
        watch.awaitWrite(1); // the app's ACK
        read = 2;
    }

    /** Taps the device tab's grid item of that name and starts the screen it opens. */
    public <T extends Activity> T open(String name, Class<T> screen) {
        RecyclerView grid = tab.findViewById(R.id.fragment_device_function_recycler);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = grid.getLayoutManager().findViewByPosition(i);
            if (((TextView) item.findViewById(R.id.device_function_tv)).getText().toString().equals(name)) {
                Tap.on(item);
                return start(main, screen);
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /** Starts the screen that {@code from} started last, as Android would. */
    public static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The command the app writes to the watch while the action runs; the watch ACKs it. */
    public byte[] sent(Runnable action) {
        action.run();
        return command();
    }

    /** The next command the app wrote to the watch (its ACKs of the watch's frames and the prayer push passed over); the watch ACKs it. */
    public byte[] command() {
        while (true) {
            byte[] frame = watch.awaitWrite(read++);
            if (frame[0] == (byte) 0xE0) {
                watch.send(ack(frame[4], frame[6], 0));
                // the prayer tab pushes the prayer times 10 s after the watch connects
                if (frame[4] == 0x02 && frame[6] == 0x16) continue;
                return frame;
            }
        }
    }

    /**
     * The watch's side of a file transfer that has just begun (OTA frames): takes the start, asks for 243-byte
     * packets in groups of 100, confirms each group and the file. Returns the file.
     */
    public byte[] receiveFile(int mainId, int secondId) {
        String write = BleConstants.OTA_WRITE_UUID;
        String notify = BleConstants.OTA_CHARACTERISTIC_UUID;
        TestWatch.idleFor(1100); // the OTA notifications go on after 1 s: the main screen makes the sender ready
        byte[] start = watch.awaitWrite(write, otaRead++);
        assertEquals("start " + mainId + "/" + secondId, TestWatch.hex(new byte[]{(byte) 0xD5, (byte) mainId, (byte) secondId, 1}),
                TestWatch.hex(Arrays.copyOf(start, 4)));
        watch.send(notify, otaFrame(mainId, secondId, 0x81, 0x00, 0xF4, 0x00, 0x01, 100, 2));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        while (true) {
            byte[] frame = watch.awaitWrite(write, otaRead++);
            if (frame[0] == (byte) 0xD6) {
                file.write(frame, 1, frame.length - 1);
            } else if (frame[3] == 2) {
                watch.send(notify, otaFrame(mainId, secondId, 0x82, 0));
            } else if (frame[3] == 3) {
                watch.send(notify, otaFrame(mainId, secondId, 0x83, 0));
                break;
            }
        }
        TestWatch.idleFor(1600); // the main notifications back on
        return file.toByteArray();
    }

    public void close() {
        if (!main.isDestroyed()) controller.pause().stop().destroy();
        ActivityCollectorUtils.finishAll();
    }

    /** A picture (size px, white) holding the QR code of text with a quiet zone. */
    public static Bitmap qrPicture(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /**
     * The text of the QR code in a picture as the watch gets it: width, height (2 bytes each, low first), then
     * runs of RGB565 pixels (count, low, high).
     */
    public static String readQr(byte[] picture, int width, int height) {
        assertEquals(width, (picture[0] & 0xFF) | (picture[1] & 0xFF) << 8);
        assertEquals(height, (picture[2] & 0xFF) | (picture[3] & 0xFF) << 8);
        int[] pixels = new int[width * height];
        int p = 0;
        for (int i = 4; i + 2 < picture.length; i += 3) {
            int rgb = (picture[i + 1] & 0xFF) | (picture[i + 2] & 0xFF) << 8;
            int argb = Color.rgb((rgb >> 11) << 3, (rgb >> 5 & 0x3F) << 2, (rgb & 0x1F) << 3);
            for (int n = 0; n < (picture[i] & 0xFF); n++) pixels[p++] = argb;
        }
        assertEquals("pixels", pixels.length, p);
        Result result = ImgparseHelper.INSTANCE.parseBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        return result == null ? null : result.getText();
    }
}
