package basecamera.module.activity;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

/**
 * The remote camera. The watch's camera command opens the camera screen, which tells the watch it is ready;
 * its shutter command takes a photo through the framework's camera into the gallery and answers "taken"; leaving
 * from the phone tells the watch, leaving from the watch does not.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCameraTakePhotoActivityTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        ActivityCollectorUtils.finishAll();
    }

    @Test
    public void watchOpensTheCameraTakesPhotosAndLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        NotifyWriteUtils.getInstance().restAll();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestWatch watch = new TestWatch().connect();
        watch.awaitWrite(0); // the feature query
        watch.send(ack(0x00, 0x00, 0));
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);

        int n = watch.written().size();
        watch.send(frame(0x07, 0x01));
        watch.awaitWrite(n++); // the app's ACK
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BaseCameraTakePhotoActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<BaseCameraTakePhotoActivity> camera = Robolectric.buildActivity(BaseCameraTakePhotoActivity.class, open).setup();
        assertArrayEquals(frame(0x06, 0x01), watch.awaitWrite(n)); // camera ready
        assertTrue(NotifyWriteUtils.getInstance().isCameraOpen());
        watch.send(ack(0x06, 0x01, 0));

        // shutter: a photo into the gallery (the first row the media store is given), then "taken"
        ShadowContentResolver resolver = shadowOf(camera.get().getContentResolver());
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        n = watch.written().size();
        watch.send(frame(0x07, 0x02));
        assertArrayEquals(frame(0x06, 0x02), watch.awaitWrite(n + 1)); // after the app's ACK of the shutter
        assertEquals(1, resolver.getInsertStatements().size());
        Uri inserted = resolver.getInsertStatements().get(0).getUri();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted);
        assertTrue(resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        watch.send(ack(0x06, 0x02, 0));

        // the watch leaves: the screen closes, nothing is sent back
        n = watch.written().size();
        watch.send(frame(0x07, 0x03));
        assertTrue(camera.get().isFinishing());
        camera.pause().stop().destroy();
        watch.awaitWrite(n);
        sleep();
        assertEquals(n + 1, watch.written().size()); // only the ACK of the exit
        assertFalse(NotifyWriteUtils.getInstance().isCameraOpen());

        // opened again and left from the phone: the watch is told
        n = watch.written().size();
        camera = Robolectric.buildActivity(BaseCameraTakePhotoActivity.class, open).setup();
        assertArrayEquals(frame(0x06, 0x01), watch.awaitWrite(n));
        watch.send(ack(0x06, 0x01, 0));
        Tap.on(camera.get().findViewById(R.id.camera_back_img));
        camera.pause().stop().destroy();
        assertArrayEquals(frame(0x06, 0x03, 0), watch.awaitWrite(n + 1));
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        TestWatch.idle();
    }
}
