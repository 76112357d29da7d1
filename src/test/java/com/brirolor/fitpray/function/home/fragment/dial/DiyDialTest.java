package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.PickPicture;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.bean.CustomizeWatchFaceBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.device.WatchFaceTimeEditActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.DragView;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The DIY dial: a photo as background, the time's colour, the widgets above and below it, the time
 * dragged; save sends the setting and, when the watch asks for it, the background; reset goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class DiyDialTest extends DialTestBase {

    @Test
    public void photoColourWidgetsAndDragAreSavedAndTheBackgroundPushedThenReset() throws Exception {
        connect(0);
        watch.send(TestWatch.frame(0x01, 0x03)); // the sync ends: the frame picture is fetched
        request("api/dial/id_pic");
        command(0x14, 0x00); // then the app asks for the product id
        // the watch's custom dial: code 0102 at 30,40, white, date above, steps below
        watch.send(TestWatch.frame(0x0B, 0x05, 0x01, 0x02, 0, 30, 0, 40, 0xFF, 0xFF, 1, 4, 0));
        click(main, R.id.fragment_dial_diy_title_rl);
        TestWatch.idleFor(100);

        click(main, R.id.fragment_diy_dial_bg_select_tv);
        PickPicture.pick(main, 480, 560);
        String temp = (String) SpUtils.getData("watch_face_paper_temp", "");
        assertTrue(new File(main.getFilesDir(), "watch face/" + temp + ".jpg").isFile());

        // colour: row 3, fourth swatch (index 29)
        click(main, R.id.fragment_diy_dial_color_img);
        RadioGroup row3 = ShadowDialog.getLatestDialog().findViewById(R.id.watch_face_swatches_rg_3);
        row3.getChildAt(3).performClick();
        // widgets: heart rate above, sleep below
        click(main, R.id.fragment_diy_dial_widget_img);
        Dialog widgets = ShadowDialog.getLatestDialog();
        turn(widgets.findViewById(R.id.dial_fun_select_above_loop), 3);
        turn(widgets.findViewById(R.id.dial_fun_select_below_loop), 2);
        widgets.findViewById(R.id.dial_fun_select_confirm_tv).performClick();
        // the time dragged 30 px right and 24 down; the preview is 200 x 236 px for 240 x 280 on the watch
        DragView time = main.findViewById(R.id.fragment_diy_dial_time_area_view);
        drag(time, 30, 24);
        double cw = 200 / 240.0;
        double ch = 236 / 280.0;
        int x = (int) (((int) (30 * cw) + 30) / cw);
        int y = (int) (((int) (40 * ch) + 24) / ch);

        click(main, R.id.fragment_dial_save_tv);
        byte[] setting = command(0x0B, 0x05);
        int colour = main.getResources().getIntArray(R.array.watch_face_time_swatches_arr)[29];
        int rgb565 = ((colour >> 8) & 0xF800) | ((colour >> 5) & 0x07E0) | ((colour >> 3) & 0x1F);
        assertArrayEquals(new byte[]{1, 2, 0, (byte) x, 0, (byte) y, (byte) (rgb565 >> 8), (byte) rgb565, 3, 2, 1},
                Arrays.copyOfRange(setting, 9, 20));

        // the watch asks for the background: the editor pushes the picture, compressed
        watch.send(TestWatch.frame(0x0B, 0x06, 1));
        Intent push = nextStarted(main);
        assertEquals(WatchFaceTimeEditActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(x, push.getIntExtra("timeX", -1));
        assertEquals(29, push.getIntExtra("swatchesSelectColor", -1));
        assertEquals(9, push.getIntExtra("selectedColor", -1));
        WatchFaceTimeEditActivity editor = open(WatchFaceTimeEditActivity.class, push);
        byte[] background = otaTransfer(2, 1);
        assertArrayEquals(Files.readAllBytes(new File(push.getStringExtra("filePath")).toPath()), background);
        assertArrayEquals(new byte[]{(byte) 240, 0, 24, 1}, Arrays.copyOf(background, 4)); // 240 x 280
        backend.idleUntil(editor::isFinishing);
        assertEquals(0, SpUtils.getShareData("customize_watch_face_setting", CustomizeWatchFaceBean.class).getBgUpdate());

        // reset: 20,20, white, date above, steps below, the server's background
        TestWatch.idleFor(2000);
        click(main, R.id.fragment_diy_dial_reset_tv);
        assertEquals("0102", request("api/dial/bg_img").params.get("bgimg_code"));
        click(main, R.id.fragment_dial_save_tv);
        setting = command(0x0B, 0x05);
        assertArrayEquals(new byte[]{1, 2, 0, 20, 0, 20, (byte) 0xFF, (byte) 0xFF, 1, 4, 2}, Arrays.copyOfRange(setting, 9, 20));
        assertEquals(main.getString(R.string.setting_success_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlatform2WatchGetsTheBackgroundAs565Pixels() throws Exception {
        watch = new TestWatch().connect();
        watch.awaitWrite(0);
        watch.send(TestWatch.ack(0, 0, 0));
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        watch.send(TestWatch.frame(0x00, 0x00, 1, 1, 1, 1, 0, 0, 0x02, 0x00, 0xE2, 0, 0, 0, 0)); // platform 2
        watch.send(TestWatch.frame(0x01, 0x03));
        request("api/dial/id_pic");
        command(0x14, 0x00);
        watch.send(TestWatch.frame(0x0B, 0x05, 0x01, 0x02, 0, 30, 0, 40, 0xFF, 0xFF, 1, 4, 0));
        click(main, R.id.fragment_dial_diy_title_rl);
        TestWatch.idleFor(100);
        click(main, R.id.fragment_diy_dial_bg_select_tv);
        PickPicture.pick(main, 480, 560);
        click(main, R.id.fragment_dial_save_tv);
        command(0x0B, 0x05);

        // the watch asks for the background: the editor sends its 565 pixels behind a 16-byte header
        watch.send(TestWatch.frame(0x0B, 0x06, 1));
        WatchFaceTimeEditActivity editor = open(WatchFaceTimeEditActivity.class, nextStarted(main));
        byte[] background = otaTransfer(2, 1);
        assertEquals(2, background[0]);
        int pixelBytes = (background[8] & 0xFF) | (background[9] & 0xFF) << 8 | (background[10] & 0xFF) << 16 | (background[11] & 0xFF) << 24;
        assertEquals(background.length - 16, pixelBytes);
        backend.idleUntil(editor::isFinishing);
    }

    /** Turns a wheel to an item and lets go. */
    private static void turn(LoopView wheel, int item) {
        wheel.setCurrentPosition(item);
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        wheel.onTouchEvent(event(MotionEvent.ACTION_UP, 0, 0));
    }

    private static void drag(View view, int dx, int dy) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, dx, dy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, dx, dy));
        idle();
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
