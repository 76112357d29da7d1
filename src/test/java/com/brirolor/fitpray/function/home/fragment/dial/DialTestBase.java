package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.MyDialFragment;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The dial tests' start: logged in on the backend replacement, the main screen on its dial tab; the watch
 * stand-in connects as a rectangular watch of resolution 2 (240 x 280) that takes watch faces, and answers.
 */
abstract class DialTestBase {
    static final String OTA_NOTIFY = BleConstants.OTA_CHARACTERISTIC_UUID_ELSE;
    static final String OTA_WRITE = BleConstants.OTA_WRITE_UUID_ELSE;

    @Rule
    public BackendRule backend = new BackendRule();

    ActivityController<MainActivity> controller;
    MainActivity main;
    TestWatch watch;

    @Before
    public void openDialTab() {
        AppConfig.getInstance().setLoginInfo(backend.login("dial@example.com", "secret1"));
        NotifyWriteUtils.getInstance().restAll();
        OTANotifyWriteUtils.getInstance().restAll();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, R.id.main_tab_dial_rbtn);
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity with this intent as Android would; it is destroyed after the test. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    @After
    public void closeAll() {
        // destroyed, so their pages leave the event bus (a singleton that outlives the test)
        opened.add(controller);
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    /**
     * Connects the watch: the handshake's feature query is answered (byte 21 of the report as given: 0x80 a
     * custom device), and the sync counts as done.
     */
    TestWatch connect(int byte21) {
        watch = new TestWatch().connect();
        watch.awaitWrite(0);
        watch.send(TestWatch.ack(0, 0, 0));
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        sendFeatures(byte21);
        return watch;
    }

    /** The watch's function report: G-sensor, HR, platform 1, shape 1, watch faces set/customized/pushed at resolution 2. */
    void sendFeatures(int byte21) {
        watch.send(TestWatch.frame(0x00, 0x00, 1, 1, 1, 1, 0, 0, 0x01, 0x00, 0xE2, 0, 0, 0, byte21));
    }

    /** The watch's face report (id 0x0B key 0x09): the codes on it (hex, 2 bytes each), 100 KB paper, 50 KB dial. */
    void sendFaces(String... codes) {
        int[] data = new int[3 + 2 * codes.length + 8];
        data[0] = codes.length;
        for (int i = 0; i < codes.length; i++) {
            data[3 + 2 * i] = Integer.parseInt(codes[i].substring(0, 2), 16);
            data[4 + 2 * i] = Integer.parseInt(codes[i].substring(2), 16);
        }
        data[1] = data[3 + 2 * codes.length - 2];
        data[2] = data[3 + 2 * codes.length - 1];
        int at = data.length - 8;
        data[at + 1] = 0x01;
        data[at + 2] = 0x90;
        data[at + 6] = 0xC8;
        watch.send(TestWatch.frame(0x0B, 0x09, data));
    }

    /** Waits for the next command (E0 frame) the app writes with this id and key, and ACKs it as the watch. */
    byte[] command(int id, int key) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            List<byte[]> frames = new ArrayList<>(watch.written());
            for (int i = answered; i < frames.size(); i++) {
                byte[] f = frames.get(i);
                if (f[0] == (byte) 0xE0 && f[4] == (byte) id && f[6] == (byte) key) {
                    answered = i + 1;
                    assertTrue(TestWatch.checksumOk(f));
                    watch.send(TestWatch.ack(id, key, 0));
                    return f;
                }
            }
            pause(10);
        }
        StringBuilder got = new StringBuilder();
        for (byte[] f : watch.written()) got.append(TestWatch.hex(f)).append(" | ");
        throw new AssertionError("the app wrote no command " + id + "/" + key + "; wrote " + got + " status "
                + NotifyWriteUtils.getInstance().getDataStatus());
    }

    private int answered;

    /**
     * A file transfer of the OTA frames, the watch answering: device MTU 244, 4 packets a group.
     * Returns the file the app sent (the D6 packets' data).
     */
    byte[] otaTransfer(int main, int second) {
        int at = watch.written(OTA_WRITE).size();
        // the download ends, then the OTA notifications go on after 1 s
        long end = System.currentTimeMillis() + 10_000;
        while (watch.written(OTA_WRITE).size() == at && System.currentTimeMillis() < end) {
            pause(50);
        }
        byte[] start = watch.awaitWrite(OTA_WRITE, at);
        assertTrue(TestWatch.hex(start), start[0] == (byte) 0xD5 && start[1] == main && start[2] == second);
        int length = ((start[10] & 0xFF) << 24) | ((start[11] & 0xFF) << 16) | ((start[12] & 0xFF) << 8) | (start[13] & 0xFF);
        watch.send(OTA_NOTIFY, TestWatch.otaFrame(main, second, 0x81, 0x00, 0xF4, 0x00, 0x00, 0x04, 0x02));
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        at++;
        while (file.size() < length) {
            byte[] packet = watch.awaitWrite(OTA_WRITE, at++);
            if (packet[0] == (byte) 0xD6) {
                file.write(packet, 1, packet.length - 1);
            } else {
                watch.send(OTA_NOTIFY, TestWatch.otaFrame(main, second, 0x82, 0));
            }
        }
        watch.awaitWrite(OTA_WRITE, at++);
        watch.send(OTA_NOTIFY, TestWatch.otaFrame(main, second, 0x82, 0));
        watch.awaitWrite(OTA_WRITE, at);
        watch.send(OTA_NOTIFY, TestWatch.otaFrame(main, second, 0x83, 0));
        return file.toByteArray();
    }

    /** Gets a dial for the account on the backend, as the app's order does (free, or paid there before). */
    MyDialListBean.DataBean own(long dialId) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("buy_num", "1");
        map.put("dial_id", String.valueOf(dialId));
        map.put("client", TestWatch.NAME);
        map.put("sign", SignUtils.getSign(map, true));
        String orderId = NetWorkManager.getRequest().postCreateOrder(map).blockingFirst().getData().getOrder_id();
        Map<String, String> pay = Constants.getPubQueryMap();
        pay.put("order_id", orderId);
        pay.put("sign", SignUtils.getSign(pay, true));
        return NetWorkManager.getRequest().postPayOrder(pay).blockingFirst().getData().get(0);
    }

    /**
     * Waits until my dials has the backend's answer for the watch's current dial (its title the selection), so
     * that the answer does not come in after a later tap and replace that selection.
     */
    void awaitCurrentDial(String title) {
        MyDialFragment mine = page(MyDialFragment.class);
        backend.idleUntil(() -> {
            try {
                java.lang.reflect.Field dialTitle = MyDialFragment.class.getDeclaredField("dialTitle");
                dialTitle.setAccessible(true);
                return title.equals(dialTitle.get(mine));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The page (fragment) of the dial tab of this type. */
    <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first request the backend answered to path, the main looper run until then (answers reach the app). */
    BackendServer.Received request(String path) {
        return request(path, 1);
    }

    BackendServer.Received request(String path, int count) {
        backend.idleUntil(() -> backend.received(path).size() >= count);
        return backend.received(path).get(count - 1);
    }

    /** Moves the clock on by millis and lets the app's threads run about as long (their sleeps are real). */
    static void pause(long millis) {
        TestWatch.idleFor(millis);
        try {
            Thread.sleep(millis / 2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts of the views with this id in the recycler's rows. */
    static List<String> texts(RecyclerView recycler, int id) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View view = recycler.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The row at position of a recycler (laid out first). */
    static View row(RecyclerView recycler, int position) {
        texts(recycler, View.NO_ID);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
