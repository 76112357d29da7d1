/*
 * Runs the device-pairing screen. It scans over BLE through the MBleManager singleton, lists
 * peripherals whose scan record carries the device address followed by one of two byte pairs, and
 * connects either to a tapped row or to an address read from a QR code. A scan starts 800 ms after
 * init and ends on a 15 s main-thread timer, a row tap or onPause. Connection progress arrives two
 * ways, as BleStateListener callbacks and as EventBus string events. Both drive one dialog whose
 * Lottie animation, when it ends, closes the dialog or, after a bind, the screen; connectState is
 * shared between those paths and the animation's end listener.
 */
package com.brirolor.fitpray.function.device;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.listener.BleScanListener;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.function.device.adapter.BleSearchResultAdapter;
import com.brirolor.fitpray.function.device.bean.BluetoothPeripheralAndScan;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.Utils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StatusBarUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycpermission.runchinaup.core.RequestPermissionInfo;
import ycpermission.runchinaup.core.YCPermissionRequester;
import ycpermission.runchinaup.core.callback.PermissionCallback;

/**
 * Implements PermissionCallback for the camera request behind the QR button, and BleStateListener,
 * which is registered in init and removed in onDestroy.
 */
public class BleScanActivity extends BaseActivity implements PermissionCallback, BleStateListener {

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.ble_search_result_list)
    ListView resultList;

    @BindView(R.id.ble_search_result_tv)
    TextView resultTv;

    @BindView(R.id.ble_search_refresh_tv)
    TextView refreshTv;

    @BindView(R.id.ble_scan_search_bg_img)
    ImageView searchBgImg;

    @BindView(R.id.ble_scan_result_img1)
    ImageView resultImg1;

    @BindView(R.id.ble_scan_result_img2)
    ImageView resultImg2;

    @BindView(R.id.ble_scan_result_img3)
    ImageView resultImg3;

    @BindView(R.id.ble_search_title)
    LinearLayout titleLl;

    @BindView(R.id.ble_scan_qrcode_ll)
    LinearLayout scanQrCodeLl;

    private Animation mRotateAnim;
    private BleSearchResultAdapter resultAdapter;
    /**
     * The two request codes tell the results apart in onActivityResult: Bluetooth enabling and the
     * QR scanner.
     */
    private final int REQUEST_ENABLE_BT = 1001;
    private final int REQUEST_SCAN_QRCODE = 1002;

    private YCPermissionRequester ycPermissionRequester = null;

    /**
     * Addresses already listed during the current scan. Repeated advertisements from one device
     * then add only one row, and the set's size picks which of the three result images to show. It
     * is cleared at each scanBle.
     */
    private final Set<String> bleSet = new HashSet<>();

    /**
     * States of the connect dialog, read by the animation end listener. CONNECTING has no branch
     * there, so only success or failure closes the dialog.
     */
    private final int CONNECTING = 1003;
    private final int CONNECT_SUCCESS = 1004;
    private final int CONNECT_FAIL = 1005;

    private int connectState = CONNECTING;
    private TextView connectStateTv;
    private LottieAnimationView connectStateView;
    private Dialog mTipDialog;
    /**
     * Kept for the bind event, which saves them as the bound device; clickName is null on the QR
     * path until the bind supplies it.
     */
    private String clickMac;
    private String clickName;
    private boolean is5610Type;

    /**
     * Has three outcomes: ask the system to enable Bluetooth, open the location dialog, or clear
     * the list and start a fresh scan.
     */
    private void scanBle(){
        if (!MBleManager.getInstance().isBluetoothEnabled()){
            // On Android 12 and later, without BLUETOOTH_CONNECT it returns without prompting or
            // scanning, so nothing visible happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }else {
            if (Utils.isLocationOn(this)){
                // Clearing both the adapter and bleSet lets a rescan list devices again that were
                // found before.
                resultAdapter.clearData();
                bleSet.clear();
                // Message 1 stops the scan after 15 s. Any earlier timer is removed first so it
                // cannot stop this scan.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 15*1000);
                searchBgImg.startAnimation(mRotateAnim);
                MBleManager.getInstance().startScan(scanListener);
            }else {
                showOpenLocation();
            }
        }
    }

    /**
     * Restores what onScanStart changed: the QR icon comes back and the refresh text becomes a
     * clickable rescan button.
     */
    private void scanEnd(){
        titleBar.setRightImageVisibility(true);
        resultTv.setText(R.string.text_scan_end);
        refreshTv.setClickable(true);
        refreshTv.setTextColor(ContextCompat.getColor(this, R.color.color_green_6));
        refreshTv.setText(R.string.text_rescan);
    }

    /**
     * Stops the manager only if it is scanning, but clears the rotating search image either way.
     */
    private void stopScan(){
        if (MBleManager.getInstance().isScanning()){
            MBleManager.getInstance().stopScan();
        }
        searchBgImg.clearAnimation();
    }
    @Override
    protected void beforeContent() {
        super.beforeContent();
        // Skin type 0 picks the dark theme and any other value the light one; the theme must be
        // set before the layout is inflated.
        if (AppConfig.getInstance().getSkinType()==0){
            setTheme(R.style.NoTitleTheme_Dark);
        }else{
            setTheme(R.style.NoTitleTheme_Light);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ble_scan;
    }

    @Override
    protected void init() {
        view.setVisibility(View.GONE);
        // The title row is 45 dp high, with a top margin equal to the status bar height, because
        // the fullscreen layout flag below draws content under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(BleScanActivity.this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(BleScanActivity.this), 0, 0);
        titleLl.setLayoutParams(layoutParams);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitle(R.string.scan_device_text, ContextCompat.getColor(BleScanActivity.this,R.color.colorPrimary));
        titleBar.setTitleBg(R.color.bg_page_main_light);
        titleBar.setRightImage(R.mipmap.icon_device_scan_light);
        // The right icon requests the camera permission; if it is granted, onGetAllPermission
        // opens the QR scanner.
        titleBar.setmRightImageCallback(view -> requestCameraPermission());
        // The first scan is posted with a delay, so it runs after init has built the adapter and
        // loaded mRotateAnim, which are created further down.
        mHandler.postDelayed(this::scanBle, 800);
        resultAdapter = new BleSearchResultAdapter(BleScanActivity.this);
        resultList.setAdapter(resultAdapter);
        // A tap stops scanning, shows the dialog in its connecting state, records the address and
        // name for the bind event, and connects using the row's peripheral.
        resultList.setOnItemClickListener((adapterView, view, i, l) -> {
            BluetoothPeripheralAndScan item = (BluetoothPeripheralAndScan) resultAdapter.getItem(i);
            resultAdapter.setClickIndex(i);
            stopScan();
            // mTipDialog is assigned later in init; this lambda reads the field only when tapped,
            // so the order works.
            mTipDialog.show();
            onStartConnect();
            clickMac = item.getBluetoothPeripheral().getAddress();
            clickName = item.getBluetoothPeripheral().getName();
            LogUtils.e("BleScanActivity getName == "+clickName +" getAddress == "+clickMac);
            MBleManager.getInstance().connect(item.getBluetoothPeripheral());
            AppConfig.getInstance().setOtaUniqueCode("");
            //判断是否是5610的设备
            is5610Type = HexUtil.toHexString(item.getScanResult().getScanRecord().getBytes()).contains(":56:10");
            LogUtils.d("is5610Type: "+is5610Type);
            AppConfig.getInstance().setIs5610Type(is5610Type);
            AppConfig.getInstance().setIs5610TypeAndDFU(is5610Type);
        });
        MBleManager.getInstance().addConnectStateListener(this);

        View itemView = getLayoutInflater().inflate(R.layout.dialog_ble_connect, null);
        connectStateTv = itemView.findViewById(R.id.ble_connect_state_tv);
        connectStateView = itemView.findViewById(R.id.ble_connect_animation_view);
        // Only the success and failure animations play once and reach onAnimationEnd. The
        // connecting animation repeats forever, so it never ends on its own.
        connectStateView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                switch (connectState){
                    case CONNECT_SUCCESS:
                        mTipDialog.dismiss();
                        // A successful bind closes the whole screen once the success animation has
                        // finished.
                        finish();
                        break;
                    case CONNECT_FAIL:
                        mTipDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mTipDialog = new Dialog(BleScanActivity.this);
        mTipDialog.setContentView(itemView);
        // Not cancelable, so only code closes the dialog: the end listener, a connect-fail event,
        // the 25 s check or onDestroy.
        mTipDialog.setCancelable(false);
        Window dialogWindow = mTipDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is the screen width minus 40 dp; for example, 1080 px at density 3 gives 1080 -
        // 120 = 960 px.
        p.width = QMUIDisplayHelper.getScreenWidth(this)- QMUIDisplayHelper.dp2px(BleScanActivity.this,40); // 宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(p);
        // Registers for the string events handled in deviceBind; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnim.setInterpolator(lin);
    }

    /**
     * Keeps the view state in step with the scan and filters discovered devices into the list.
     */
    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onScanStart() {
            // During a scan the QR icon is hidden, the three images are reset and refresh is
            // disabled until scanEnd.
            titleBar.setRightImageVisibility(false);
            resultImg1.setVisibility(View.GONE);
            resultImg2.setVisibility(View.GONE);
            resultImg3.setVisibility(View.GONE);
            resultTv.setText(R.string.text_scanning);
            refreshTv.setClickable(false);
            refreshTv.setTextColor(ContextCompat.getColor(BleScanActivity.this, R.color.normal_textColor_light));
            refreshTv.setText(R.string.text_scanning_device);
        }

        @Override
        public void onScanStop() {
            scanEnd();
        }
        @Override
        public void onScanFail() {
            LogUtils.e("onScanFail ------- onScanFail");
            scanEnd();
        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral device, ScanResult scanResult) {
            // Devices that advertise no name are ignored.
            if (!TextUtils.isEmpty(device.getName())){
                LogUtils.e("deviceAddress ------- "+device.getAddress()+"  name  "+device.getName());
                String mac = device.getAddress();
                // The raw scan record is turned into hex text, and that text must contain the
                // device address immediately followed by either byte pair; other named devices are
                // not listed.
                if (HexUtil.toHexString(scanResult.getScanRecord().getBytes()).contains(mac+":4D:57")
                || HexUtil.toHexString(scanResult.getScanRecord().getBytes()).contains(mac+":56:10")){
                    // The QR hint is hidden once the first matching device appears.
                    if (scanQrCodeLl.getVisibility() == View.VISIBLE)
                        scanQrCodeLl.setVisibility(View.GONE);
                    if (!bleSet.contains(mac)){
                        bleSet.add(mac);
                        // One image appears per device for the first three distinct addresses. For
                        // example, the fourth device still gets a list row but no image.
                        if (bleSet.size() < 4){
                            switch (bleSet.size()){
                                case 1:
                                    resultImg1.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    resultImg2.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    resultImg3.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        resultAdapter.addDevice(new BluetoothPeripheralAndScan(device, scanResult));
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth enabling and QR scan results come back here.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                LogUtils.e("enableBt resultCode == "+resultCode);
                // A cancelled request leaves scanning off until the user taps refresh.
                if (resultCode == RESULT_CANCELED){ // Bluetooth is not enabled
                }else{
                    scanBle();
                }
                break;
            case REQUEST_SCAN_QRCODE:
                if (RESULT_OK == resultCode && data != null) {
                    String scanResult = data.getStringExtra("scanResult");
                    if (TextUtils.isEmpty(scanResult)) {
                        ToastTool.showNormalLong(this, getString(R.string.text_qrcode_cannot_recognize));
                    } else {
                        // Requiring more than 20 characters makes sure index 20 exists, so
                        // substring(3, 20) cannot throw; it yields 17 characters, the length of a
                        // colon-separated address.
                        if (scanResult.startsWith("LE") && scanResult.length() > 20) {
                            // the device MAC address sits at characters 3..19 of the code
                            String deviceMac = scanResult.substring(3, 20);
                            LogUtils.e("deviceMac: " +deviceMac);
                            if (!TextUtils.isEmpty(deviceMac)) {
                                // Shows the dialog and stops any running scan before connecting,
                                // as a tap does.
                                mTipDialog.show();
                                if (MBleManager.getInstance().isScanning())
                                    MBleManager.getInstance().stopScan();
                                clickMac = deviceMac;
                                // The name is taken from the connected watch at bind success.
                                clickName = null;
                                onStartConnect();
                                // No scan result exists for a QR-code device, so the connection
                                // goes by address through a scan. The OTA code and the 5610 flags
                                // are reset for the new device, as for a tapped row.
                                MBleManager.getInstance().connectWithScan(deviceMac);
                                AppConfig.getInstance().setOtaUniqueCode("");
                                AppConfig.getInstance().setIs5610Type(false);
                                AppConfig.getInstance().setIs5610TypeAndDFU(false);
                            }else{
                                ToastTool.showNormalLong(this, getString(R.string.text_wrong_qrcode));
                            }
                        }else{
                            ToastTool.showNormalLong(this, getString(R.string.text_wrong_qrcode));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Offers the system location settings; the dialog cannot be cancelled, so the user must pick
     * one of its two buttons.
     */
    private void showOpenLocation(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(BleScanActivity.this);
        dialog.setInverseBackgroundForced(true);
        dialog.setTitle(R.string.hint_text);
        dialog.setMessage(R.string.open_location);
        dialog.setNegativeButton(R.string.cancenl, null);
        dialog.setPositiveButton(R.string.go_set, (dialog1, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            dialog1.dismiss();
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
    }
    
    /**
     * Runs on the main looper, so stopScan can touch views. Only message 1, the scan timeout, is
     * handled.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                stopScan();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is dropped before the scan stops, so a pending timeout cannot fire after the
        // screen is left.
        mHandler.removeMessages(1);
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().setScanListener(null);
        // Also drops the delayed first scan and the 25 s connection check, so neither runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // The dialog is dismissed if still showing, so the destroyed screen does not leave its
        // window open.
        if (mTipDialog.isShowing())
            mTipDialog.dismiss();
    }

    /**
     * Refresh starts a scan only when none is running; onScanStart also makes the view unclickable
     * for the scan's duration.
     */
    @OnClick({R.id.ble_search_refresh_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ble_search_refresh_tv:
                if (!MBleManager.getInstance().isScanning())
                    scanBle();
                break;
        }
    }

    /**
     * Receives string events on the main thread; strings other than these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceBind(String msg){
        switch (msg) {
            case "event_device_bind_success":
                // On the QR path no name was known at tap time, so the connected device's name
                // from the manager is used.
                if (clickName == null) {
                    clickName = MBleManager.getInstance().getDeviceName();
                }
                DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                // The first bind creates a new record; later binds change only address, name and
                // bind flag on the stored one and save it back.
                if (deviceBean == null)
                    SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(clickMac, clickName, true));
                else {
                    LogUtils.e("clickName : " + clickName + "   clickMac: " + clickMac);
                    deviceBean.setMac(clickMac);
                    deviceBean.setName(clickName);
                    deviceBean.setBind(true);
                    SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                }
                // The success animation plays once; its end dismisses the dialog and finishes the
                // screen.
                connectState = CONNECT_SUCCESS;
                connectStateView.setAnimation("ble_connect_success.json");
                connectStateView.setRepeatCount(0);
                connectStateView.playAnimation();
                connectStateTv.setText(R.string.text_device_connect);
                break;

            case "event_device_connect_fail":
                // This path closes the dialog at once with a toast instead of the failure
                // animation, and leaves connectState as it was.
                mTipDialog.dismiss();
                ToastTool.showNormalShort(BleScanActivity.this, getString(R.string.connect_fail_text));
                break;
            case "event_start_sifli_ota":
                // The screen closes when a sifli OTA starts.
                finish();
                break;
        }
    }

    /**
     * Fills in the texts for the first request and for the repeat prompt shown after a denial.
     */
    private void requestCameraPermission(){
        RequestPermissionInfo permissionInfo = new RequestPermissionInfo();
        permissionInfo.setPermissionArr(new String[]{Manifest.permission.CAMERA});
        permissionInfo.setPermissionTitle(this.getResources().getString(R.string.permission_agin_title));
        permissionInfo.setPermissionMessage(getString(R.string.take_photo_message));
        permissionInfo.setPermissionCancelText(getString(android.R.string.cancel));
        permissionInfo.setPermissionSureText(getString(android.R.string.ok));
        permissionInfo.setAgainPermissionMessage(getString(R.string.take_photo_message));
        permissionInfo.setAgainPermissionSureText(getString(android.R.string.ok));
        permissionInfo.setAgainPermissionCancelText(getString(android.R.string.cancel));
        requestPermission(permissionInfo);
    }

    private void requestPermission(RequestPermissionInfo permissionInfo) {
        if (permissionInfo == null) {
            LogUtils.e("权限列表为空，不请求");
            return;
        }
        // The requester is built on the first call and reused afterward, so later calls keep the
        // first call's permission info.
        if (ycPermissionRequester == null) {
            ycPermissionRequester = new YCPermissionRequester(permissionInfo);
        }
        ycPermissionRequester.requestPermission(this, BleScanActivity.this);
    }

    /**
     * Once the camera is granted, the QR scanner opens only if Bluetooth is on, since its result
     * goes straight to a connect.
     */
    @Override
    public void onGetAllPermission() {
        if (MBleManager.getInstance().isBluetoothEnabled()){
            showActivityForResult(ScanCodeActivity.class, REQUEST_SCAN_QRCODE);
        }else{
            ToastTool.showNormalLong(this, getString(R.string.msg_open_ble));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The never-ask-again check runs only when a repeat message was configured;
        // requestCameraPermission always sets one.
        RequestPermissionInfo permissionInfo = ycPermissionRequester.getPermissionInfo();
        if (permissionInfo != null && !TextUtils.isEmpty(permissionInfo.getAgainPermissionMessage())) {
            ycPermissionRequester.checkDeniedPermissionsNeverAskAgain(BleScanActivity.this, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the requester, which then calls back onGetAllPermission or
        // onPermissionsDenied on this activity.
        ycPermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this);
    }


    /**
     * Resets the dialog to the looping connecting animation. It is called directly before every
     * connect and may also come from the manager as a listener callback.
     */
    @Override
    public void onStartConnect() {
        connectState = CONNECTING;
        connectStateView.setAnimation("ble_connecting.json");
        connectStateView.setRepeatCount(ValueAnimator.INFINITE);
        connectStateView.playAnimation();
        connectStateTv.setText(R.string.connectting_text);
    }

    @Override
    public void onConnectSuccess() {
        // Waits 25 s, then checks the link. If it is connected, it reads the 5610 OTA
        // characteristic: a failed read disconnects, a good one closes the dialog but not the
        // screen. If it is not connected, it shows the failure.
        mHandler.postDelayed(() -> {
            if (MBleManager.getInstance().isConnect()){
                boolean result = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
                LogUtils.d("onConnectSuccess: "+result);
                if (!result){
                    MBleManager.getInstance().disconnect();
                }else{
                    mTipDialog.dismiss();
                }
            }else
                connectFail();
        }, 25*1000);
    }

    @Override
    public void onConnectFail() {
        // Both a failed connect and a disconnect show the same failure animation.
        connectFail();
    }

    @Override
    public void onDisConnected() {
        connectFail();
    }

    @Override
    public void onNotifySuccess(String uuid) {
    }

    @Override
    public void onNotifyFail(String uuid) {
    }

    /**
     * Wrapped in runOnUiThread so the views change on the main thread whatever thread the callback
     * comes on. It sets click index -1 and plays the failure animation once; its end closes the
     * dialog and leaves the screen open for another try.
     */
    private void connectFail(){
        runOnUiThread(() -> {
            resultAdapter.setClickIndex(-1);
            connectState = CONNECT_FAIL;
            connectStateView.setAnimation("ble_connect_fail.json");
            connectStateView.setRepeatCount(0);
            connectStateView.playAnimation();
            connectStateTv.setText(R.string.connect_fail_text);
        });
    }
}
