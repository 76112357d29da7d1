/*
 * Shows a live preview from android.hardware.Camera on a SurfaceView and saves one JPEG to the
 * shared image store for each on-screen tap or takePhotoAction broadcast. The preview depends on
 * two things that arrive in either order: the camera is opened in onResume and released in
 * onPause, and isSurfaceReady follows the surface callbacks. startPreview is called from both
 * sides and only runs once both are present. isTaking blocks a new capture until the JPEG callback
 * has saved the image, sent the completion command and restarted the preview. The receiver is
 * registered in init and unregistered in onDestroy, between the enter and exit broadcasts.
 */
package basecamera.module.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import basecamera.module.cfg.ActionCfg;

/**
 * 遥控拍照：相机预览（系统相机 android.hardware.Camera）。
 * 打开时发广播 enterTakePhotoForDev（CameraSateReceiver 通知手表相机已就绪），关闭时发 exitTakePhotoForDev
 * （手表让 App 退出时不再通知手表）。手表的拍照命令到达时为广播 takePhotoAction：拍一张照片存入相册，
 * 再告诉手表拍照完成；手表的退出命令为广播 exitTakePhotoForApp：关闭页面。
 */
public class BaseCameraTakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Set once in init; startPreview binds the camera to it.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * True only between surfaceCreated and surfaceDestroyed, because setPreviewDisplay needs a
     * surface that exists.
     */
    private boolean isSurfaceReady = false;
    /**
     * Non-null only from a successful Camera.open in onResume until the release in onPause; every
     * method checks it before use.
     */
    private Camera camera;
    /**
     * Set when takePicture is issued and cleared in the JPEG callback or in onPause. While it is
     * true, further capture requests are dropped, not queued.
     */
    private boolean isTaking = false;

    /**
     * Handles only the two actions added to the filter in init, so a photo command and a close
     * command arrive through the same receiver.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ActionCfg.takePhotoAction.equals(intent.getAction())) {
                takePhoto();
            } else if (ActionCfg.exitTakePhotoForApp.equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_camera_take_photo;
    }

    @Override
    public int initColor() {
        return android.R.color.black;
    }

    /**
     * Wires the surface callback and both buttons first, then registers the receiver, then
     * announces entry.
     */
    @Override
    protected void init() {
        SurfaceView previewSv = findViewById(R.id.camera_preview_sv);
        surfaceHolder = previewSv.getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.camera_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.camera_take_photo_img).setOnClickListener(v -> takePhoto());

        IntentFilter filter = new IntentFilter();
        filter.addAction(ActionCfg.takePhotoAction);
        filter.addAction(ActionCfg.exitTakePhotoForApp);
        // The overload with flags exists from API 26. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Sent after registration, so a command sent in reply to this announcement already has a
        // receiver.
        sendBroadcast(new Intent(ActionCfg.enterTakePhotoForDev));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() opens the first back-facing camera and throws RuntimeException when it is
        // busy or unavailable. In that case camera stays null, and startPreview and takePhoto
        // return early.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            LogUtils.e("open camera fail: " + e);
            camera = null;
        }
        // If the surface does not exist yet this returns early, and surfaceCreated starts the
        // preview later.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here lets other apps use the camera while this activity is in the background;
        // the next onResume opens a new instance.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared so that a capture whose callback never ran before the release does not block
        // captures after resume.
        isTaking = false;
    }

    /**
     * Called from onResume and surfaceCreated, and it does nothing until both the camera and the
     * surface exist. An IOException from binding the surface is only logged, and no preview is
     * shown.
     */
    private void startPreview() {
        if (camera == null || !isSurfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            LogUtils.e("camera preview fail: " + e);
        }
    }

    /**
     * 拍照：照片存入相册后通知手表拍照完成，预览继续
     */
    private void takePhoto() {
        // Drops double taps and repeated broadcasts while one capture is still running.
        if (camera == null || isTaking) {
            return;
        }
        isTaking = true;
        // Only the JPEG callback is passed; the shutter and raw callbacks are null. The camera
        // stops its preview after a capture, so the callback restarts it.
        camera.takePicture(null, null, (data, cam) -> {
            savePhoto(data);
            // Runs after savePhoto returns, so the watch gets the completion command even when the
            // insert returned null or the write failed.
            NotifyWriteUtils.getInstance().write(CommandUtils.sendPhotoCap());
            isTaking = false;
            // onPause may have released the camera and set the field to null before this callback
            // ran.
            if (camera != null) {
                camera.startPreview();
            }
        });
    }

    /**
     * Inserts a MediaStore row first, then writes the JPEG bytes through the returned URI. If
     * insert returns null, nothing is written and no toast is shown. An IOException is logged and
     * no toast is shown.
     */
    private void savePhoto(byte[] data) {
        ContentValues values = new ContentValues();
        // The name uses local time to the second. Locale.US keeps the digits ASCII whatever the
        // device language is.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29; on older versions the provider picks the folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        }
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even when the write throws.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            out.write(data);
            ToastTool.showNormalShort(this, R.string.device_photo_saved);
        } catch (IOException e) {
            LogUtils.e("save photo fail: " + e);
        }
    }

    /**
     * This can run before or after onResume has opened the camera, which is why both call
     * startPreview.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        startPreview();
    }

    /**
     * Size changes are not applied to the camera's preview parameters.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open until onPause.
        isSurfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the exit broadcast, so the closing activity no longer reacts to
        // commands.
        unregisterReceiver(receiver);
        sendBroadcast(new Intent(ActionCfg.exitTakePhotoForDev));
        super.onDestroy();
    }
}
