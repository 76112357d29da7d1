/*
 * Runs the device tab for a paired Bluetooth watch. It draws a connection card, a summary of the
 * watch's settings and a grid of device functions. It writes commands through NotifyWriteUtils and
 * reads cached device state from AppConfig and SpUtils. init registers the fragment with EventBus
 * and MBleManager, builds the grid from the capabilities the watch reported, and draws the card;
 * onDestroy undoes both registrations. Command writes return nothing, so their outcomes arrive as
 * EventBus events on the main thread, which close the shared loading tipDialog, show a toast and
 * update the stored settings. A main-looper handler carries all delayed work: the find-device
 * cooldown, the language choice, and the unbind, factory-reset and post-bind timers.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basecamera.module.activity.BaseCameraTakePhotoActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.DeviceLanguageUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.event.ReadDeviceNameEvent;
import com.brirolor.fitpray.event.WeatherSetEvent;
import com.brirolor.fitpray.function.contact.ContactActivity;
import com.brirolor.fitpray.function.device.AlarmActivity;
import com.brirolor.fitpray.function.device.BleScanActivity;
import com.brirolor.fitpray.function.device.DNDRaiseActivity;
import com.brirolor.fitpray.function.device.Device5610OtaActivity;
import com.brirolor.fitpray.function.device.DeviceOtaActivity;
import com.brirolor.fitpray.function.device.DialTestActivity;
import com.brirolor.fitpray.function.device.EventReminderActivity;
import com.brirolor.fitpray.function.device.HealthSettingActivity;
import com.brirolor.fitpray.function.device.NotificationAppActivity;
import com.brirolor.fitpray.function.device.NucleicAcidCodeActivity;
import com.brirolor.fitpray.function.device.OtaTestActivity;
import com.brirolor.fitpray.function.device.PowerSavingActivity;
import com.brirolor.fitpray.function.device.ScanCodeActivity;
import com.brirolor.fitpray.function.device.nfc.activity.NfcActivity;
import com.brirolor.fitpray.function.home.fragment.adapter.DeviceFunctionAdapter;
import com.brirolor.fitpray.function.home.fragment.bean.DeviceFunBean;
import com.brirolor.fitpray.function.home.fragment.bean.DeviceFunction;
import com.brirolor.fitpray.function.qrcode.activity.DeviceQrCodeActivity;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.bean.NetWeatherBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.ChooserUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.dialog.ConnectStatesDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BleStateListener so MBleManager can report link changes here. The listener is added
 * in init and removed in onDestroy. Most of the callbacks only clear isFindBracelet, so any change
 * in the link opens the find-device gate again.
 */
public class DeviceFragment extends BaseStatusBarFragment implements BleStateListener {

    /**
     * Message code for the language chooser. It is handed to ChooserUtils.showSingleDialog
     * together with handler, and the handler's SELECT_LANGUAGE_CODE branch turns the chosen
     * position into a language command.
     */
    private final int SELECT_LANGUAGE_CODE = 1004;
    /**
     * Request code for the QR scanner started with startActivityForResult; onActivityResult acts
     * only on this code together with RESULT_OK.
     */
    private final int REQUEST_SCAN_QRCODE = 1005;
    /**
     * Message code sent 2500 ms after a find-device command. When it arrives it clears
     * isFindBracelet, which ends the cooldown.
     */
    private final int FIND_BRACELET_TIMEOUT = 1007;


    /**
     * Shown only while a bound device is disconnected. Tapping it runs checkScanPermission(true),
     * which goes on to startSearch.
     */
    @BindView(R.id.fragment_device_disconnect_add_rl) ShadowLayout addRl;
    @BindView(R.id.fragment_device_info_ll) LinearLayout deviceInfoLl;
    @BindView(R.id.fragment_device_info_img) ImageView deviceInfoImg;
    @BindView(R.id.fragment_device_name_mac_tv) TextView deviceNameMacTv;
    @BindView(R.id.fragment_device_states_tv) TextView deviceStatesTv;
    /**
     * Clickable only when no device is bound. Tapping it runs checkScanPermission(false), which
     * opens the scan screen only while nothing is connected.
     */
    @BindView(R.id.fragment_device_bind_rl) RelativeLayout bindRl;
    @BindView(R.id.fragment_device_function_recycler) RecyclerView functionRecycler;
    /**
     * Visible only while connected. setDeviceBattery uses this visibility as its sign that the
     * link is up.
     */
    @BindView(R.id.fragment_device_battery_img) ImageView batteryImg;
    @BindView(R.id.fragment_device_hour_system_img) ImageView hourSystemImg;
    @BindView(R.id.fragment_device_hour_system_tv) TextView hourSystemTv;
    @BindView(R.id.fragment_device_wearing_img) ImageView wearingImg;
    @BindView(R.id.fragment_device_wearing_tv) TextView wearingTv;
    @BindView(R.id.fragment_device_states_img) ImageView deviceStatesImg;
    @BindView(R.id.fragment_device_profile_img) ImageView profileImg;
    @BindView(R.id.fragment_device_profile_tv) TextView profileTv;
    /**
     * Visible only when the last DeviceFunEvent reports profile support, as set in
     * setDeviceFunction.
     */
    @BindView(R.id.fragment_device_profile_ll) ShadowLayout profileSl;
    @BindView(R.id.fragment_device_bind_text_ll) LinearLayout bindTextLl;
    /**
     * Shown or hidden by isSupportEventReminder in setDeviceFunction, alongside the matching grid
     * entry.
     */
    @BindView(R.id.fragment_device_event_reminder_rl) RelativeLayout eventReminderRl;

    /**
     * Created lazily on the first QR scan and reused after that. Its state is set to 0 when a
     * connection starts, to 1 on bind success and to 2 on connect failure, so a null or hidden
     * dialog marks a bind that did not come from the QR flow.
     */
    private ConnectStatesDialog connectStatesDialog;

    private DeviceFunctionAdapter functionAdapter;

    /**
     * One non-cancelable loading spinner shared by every command. It is shown just before a write
     * and closed by the matching result event, by a disconnect, by the unbind or factory-reset
     * timers, or in onDestroy.
     */
    private QMUITipDialog tipDialog;
    /**
     * The full language_arr resource list. A label's position in this list is the language code
     * sent to the watch and later stored as the watch's language setting.
     */
    private List<String> languageList;

    /**
     * The view, sheet, picker and title below form the sound-profile bottom sheet. They are built
     * once in init and reused each time the profile row is tapped.
     */
    private View profileView;
    private BottomSheetDialog bottomSheetDialog;
    private LoopView profileLoop;
    private TextView profileTitleTv;

    /**
     * Gates the find-device command so that repeated taps send at most one write per 2500 ms
     * window. The timeout message clears it, and so do the connect, disconnect and notify
     * callbacks.
     */
    private boolean isFindBracelet = false;

    /**
     * Set when the user is sent to the app's settings page to grant the camera permission.
     * onResume reads it once so the camera opens on return if the permission was granted.
     */
    private boolean isGoCamera = false;

    /**
     * The options shown in the language chooser, rebuilt on each tap. The handler reads the chosen
     * label from this list by index, so it must stay unchanged between showing the dialog and
     * receiving the choice.
     */
    private final List<String> itemMoreSettingData = new ArrayList<>();
    /**
     * Code of the language command waiting for a result, or -1 when none is waiting. settingResult
     * stores it on success and then resets it.
     */
    private int languageCode = -1;

    /** An unbind is confirmed and its link drop still pending. */
    private boolean isUnbinding;
    /**
     * Bound to the main looper, so its messages and posted runnables run on the UI thread and may
     * touch views. onDestroy clears every message and runnable it holds.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cooldown over: the next find-device tap may send again.
            if (msg.what == FIND_BRACELET_TIMEOUT) {
                isFindBracelet = false;
            } else if (msg.what == SELECT_LANGUAGE_CODE) {
                // msg.obj holds the chosen position in itemMoreSettingData as a boxed int.
                int which = (int) msg.obj;
                String language = itemMoreSettingData.get(which);
                // If the watch is busy, the choice is dropped without sending anything or changing
                // the stored auto flag.
                if (BleUtils.isDeviceIdle()){
                    // Choosing follow-system stores the auto flag and derives the code from the
                    // phone's language, so that later preselection shows follow-system.
                    if (language.equals(getString(R.string.text_follow_system))) {
                        SpUtils.saveData("key_language_auto", true);
                        languageCode = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
                    } else {
                        SpUtils.saveData("key_language_auto", false);
                        // The chosen label is looked up in the full language_arr list, not in the
                        // chooser list. For example, with follow-system listed first and the
                        // device list missing some languages, chooser position 3 can map to a
                        // different language_arr index, and that index is the code sent.
                        languageCode = languageList.indexOf(language);
                    }
                    //发送命令
                    NotifyWriteUtils.getInstance().write(CommandUtils.setLanguage(languageCode));
                }
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void init() {
        // These registrations pair with the unregistrations in onDestroy. The @Subscribe methods
        // and the BleStateListener callbacks below receive nothing without them.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);
        languageList = Arrays.asList(getResources().getStringArray(R.array.language_arr));
        functionAdapter = new DeviceFunctionAdapter(R.layout.item_device_function);
        // Dispatches on the DeviceFunction of the tapped tile. Most cases act only when
        // BleUtils.isDeviceIdle() allows it. WALLET and POWER_SAVING open their screens without
        // that check.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (functionAdapter.getData().get(position).getFunction()) {
                case FIND_DEVICE:
                    if (BleUtils.isDeviceIdle()){
                        // While the cooldown is active, further taps are ignored. The flag is set
                        // before the write, and the timeout is queued before the write as well.
                        if (!isFindBracelet) {
                            isFindBracelet = true;
                            handler.sendEmptyMessageDelayed(FIND_BRACELET_TIMEOUT, 2500);
                            NotifyWriteUtils.getInstance().write(CommandUtils.findWatch());
                        }
                    }
                    break;
                case SYNC_TIME:
                    if (BleUtils.isDeviceIdle()){
                        // Shown before the write. The SETTING_SYNC_TIME branch of settingResult
                        // closes it and toasts only while it is still showing.
                        tipDialog.show();
                        NotifyWriteUtils.getInstance().write(CommandUtils.sendSystemTime());
                    }
                    break;
                case RAISE_TO_WAKE:
                    if (BleUtils.isDeviceIdle()){
                        // Raise-to-wake and DND share DNDRaiseActivity. They differ only in the
                        // title resource and in the value extra: 0 here, 1 for DND.
                        startActivity(new Intent(mActivity, DNDRaiseActivity.class).putExtra("title", R.string.set_basic_hand_bright).putExtra("value", 0));
                    }
                    break;
                case DND:
                    if (BleUtils.isDeviceIdle()){
                        startActivity(new Intent(mActivity, DNDRaiseActivity.class).putExtra("title", R.string.disturb_mode_text).putExtra("value", 1));
                    }
                    break;
                case REMOTE_PHOTO:
                    if (BleUtils.isDeviceIdle()){
                        // With the camera permission, the remote camera opens directly. Without
                        // it, a dialog offers the app's system settings page and sets isGoCamera
                        // so onResume can open the camera on return.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            showActivity(BaseCameraTakePhotoActivity.class);
                        } else {
                            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                                    .setTitle(getString(R.string.permission_agin_title))
                                    .setMessage(getString(R.string.take_photo_message))
                                    .addAction(getString(R.string.cancenl), (dialog1, which) -> dialog1.dismiss())
                                    .addAction(getString(R.string.go_set), (dialog2, which) -> {
                                        isGoCamera = true;
                                        Intent intent = new Intent();
                                        // The intent is started from a fragment of a running
                                        // activity, and the new-task flag opens the settings page
                                        // in its own task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        dialog2.dismiss();
                                    }).create();
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                    break;
                case ALARM_SETTING:
                    if (BleUtils.isDeviceIdle()){
                        showActivity(AlarmActivity.class);
                    }
                    break;
                case LANGUAGE_SETTING:
                    if (BleUtils.isDeviceIdle()){
                        // The options are rebuilt on every tap. With device setting info present,
                        // follow-system comes first, but only when the phone's language is one the
                        // watch supports, followed by the watch's own language list. Without that
                        // info, a fixed list of three languages is used.
                        itemMoreSettingData.clear();
                        if (AppConfig.getInstance().getDeviceSettingInfo() != null) {
                            if (DeviceLanguageUtils.isSupportLanguage(DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage())))
                                itemMoreSettingData.add(getString(R.string.text_follow_system));
                            itemMoreSettingData.addAll(AppConfig.getInstance().getDeviceSettingInfo().getLanguageList());
                        } else {
                            itemMoreSettingData.add(getString(R.string.set_format_language_en));
                            itemMoreSettingData.add(getString(R.string.text_simple_chinese));
                            itemMoreSettingData.add(getString(R.string.text_traditional_chinese));
                        }
                        // Falls back to the first option when no stored choice can be found.
                        String title = itemMoreSettingData.get(0);
                        // The auto flag defaults to true when nothing is stored. Otherwise the
                        // label comes from the watch's stored language index, guarded by the list
                        // size; for example, an index of 2 with 10 entries gives
                        // languageList.get(2), while an index of 12 leaves the first-option
                        // default.
                        if ((Boolean) SpUtils.getData("key_language_auto", true)){
                            title = getString(R.string.text_follow_system);
                        }else {
                            if (AppConfig.getInstance().getDeviceSettingInfo() != null && AppConfig.getInstance().getDeviceSettingInfo().getLanguage() < languageList.size())
                                title = languageList.get(AppConfig.getInstance().getDeviceSettingInfo().getLanguage());
                        }
                        // The title is passed as the preselected entry. The user's choice comes
                        // back through handler under SELECT_LANGUAGE_CODE.
                        ChooserUtils.showSingleDialog(mActivity, getString(R.string.set_format_language), SELECT_LANGUAGE_CODE, handler, title, itemMoreSettingData, 1);
                    }
                    break;
                case WALLET:
                    showActivity(DeviceQrCodeActivity.class);
                    break;
                case NUCLEIC_ACID_CODE:
                    if (BleUtils.isDeviceIdle()){
                        showActivity(NucleicAcidCodeActivity.class);
                    }
                    break;
                case PUSH_WEATHER:
                    if (BleUtils.isDeviceIdle()){
                        // Without the fine location permission, a toast is shown and the lambda
                        // returns, so nothing else in this tap runs.
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ToastTool.showNormalShort(mActivity, getString(R.string.permission_no_location_title));
                            return;
                        }
                        NetWeatherBean.DayWeatherBean dayWeatherBean = AppConfig.getInstance().getDayWeatherBean();
                        // With no day forecast cached yet, a string event asks for weather to be
                        // fetched and the user is told to wait. The next tap can then send it.
                        if (dayWeatherBean == null) {
                            ToastTool.showNormalShort(mActivity, getString(R.string.getting_weather_waite));
                            EventBus.getDefault().post("event_get_weather_info");
                            break;
                        }
                        // The spinner is closed by weatherSetResult. If the watch supports the
                        // 7-day format and a forecast list is cached, that list is sent before
                        // today's weather.
                        tipDialog.show();
                        if (AppConfig.getInstance().getDeviceFun().isSupport7Weather() && AppConfig.getInstance().getNetWeatherBean() != null){
                            NotifyWriteUtils.getInstance().write(CommandUtils.sendWeatherInfo(AppConfig.getInstance().getNetWeatherBean().getList(), AppConfig.getInstance().getCityName()));
                        }
                        // Today's weather then goes out in either the new format or the legacy
                        // format, depending on the capability flag. Only one of the two is
                        // written.
                        if (AppConfig.getInstance().getDeviceFun().isSupportNewWeather()) {
                            NotifyWriteUtils.getInstance().write(CommandUtils.sendNewWeatherInfo(dayWeatherBean, AppConfig.getInstance().getCityName()));
                        } else {
                            // Legacy format: the maximum is rounded up and the minimum rounded
                            // down, so 23.2 and 14.8 become 24 and 14. Air quality is 0 when no
                            // pollution data exists, and humidity is cut to its low byte, so 300
                            // would be sent as 44.
                            NotifyWriteUtils.getInstance().write(CommandUtils.sendWeatherInfo(dayWeatherBean.getDate(), dayWeatherBean.getWeatherCode(), dayWeatherBean.getAirPollution() != null ? (int)dayWeatherBean.getAirPollution().getAir():0,
                                    (int) Math.ceil(dayWeatherBean.getTempMax()), (int) Math.floor(dayWeatherBean.getTempMin()), dayWeatherBean.getTemperature(), 0, (byte) ((int)dayWeatherBean.getHumidity() & 0xFF),AppConfig.getInstance().getCityName()));
                        }
                    }
                    break;
                case CONTACT:
                    if (BleUtils.isDeviceIdle()){
                        // With the contacts permission, the contact sync screen opens. Otherwise a
                        // dialog either asks again or sends the user to the app's settings.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            showActivity(ContactActivity.class);
                        } else {
                            QMUIDialog contactDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                                    .setTitle(getString(R.string.hint_text))
                                    .setMessage(getString(R.string.permission_no_contact_push_msg))
                                    .addAction(getString(R.string.cancenl), (dialog, which) -> dialog.dismiss())
                                    .addAction(getString(R.string.go_set), (dialog, which) -> {
                                        // When Android still allows a rationale, the permission is
                                        // requested in place with code 1003, and
                                        // onRequestPermissionsResult opens ContactActivity if it
                                        // is granted. Otherwise the system will not prompt again,
                                        // so the settings page is opened instead.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_CONTACTS)) {
                                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1003);
                                        } else {
                                            Intent settingsIntent = new Intent();
                                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                            settingsIntent.setData(uri);
                                            startActivity(settingsIntent);
                                        }
                                        dialog.dismiss();
                                    }).create();
                            contactDialog.setCancelable(false);
                            contactDialog.show();
                        }
                    }
                    break;
                case EVENT_REMINDER:
                    if (BleUtils.isDeviceIdle()) {
                        showActivity(EventReminderActivity.class);
                    }
                    break;
                case NFC:
                    if (BleUtils.isDeviceIdle()){
                        showActivity(NfcActivity.class);
                    }
                    break;
                case RESTORE_FACTORY:
                    if (BleUtils.isDeviceIdle()){
                        new QMUIDialog.MessageDialogBuilder(mActivity)
                                .setTitle(R.string.hint_text)
                                .setMessage(R.string.restore_factory_text)
                                .addAction(R.string.cancenl, (dialog, which) -> dialog.dismiss())
                                .addAction(R.string.text_confirm, (dialog, which) -> {
                                    // The reset is written only while connected, and confirming
                                    // while disconnected just closes the dialog. The spinner is
                                    // closed by a 13-second timer, not by a result event.
                                    if (MBleManager.getInstance().isConnect()) {
                                        NotifyWriteUtils.getInstance().write(CommandUtils.sendRestoreFactory());
                                        tipDialog.show();
                                        handler.postDelayed(() -> tipDialog.dismiss(), 13000);
                                    }
                                    dialog.dismiss();
                                }).create().show();
                    }
                    break;
                case POWER_SAVING:
                    showActivity(PowerSavingActivity.class);
                    break;
                case OTA:
                    if (BleUtils.isDeviceIdle()){
                        // Watches flagged isOTA, and 5610-type watches in DFU mode, use
                        // Device5610OtaActivity; all others use DeviceOtaActivity.
                        showActivity(AppConfig.getInstance().getDeviceFun().isOTA() || AppConfig.getInstance().isIs5610TypeAndDFU() ? Device5610OtaActivity.class : DeviceOtaActivity.class);
                    }
                    break;
                default:
                    break;
            }
        });
        // Three tiles per row. The list comes from the capabilities cached in AppConfig at this
        // moment, and setDeviceFunction rebuilds it when newer ones arrive.
        functionRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        functionRecycler.setAdapter(functionAdapter);
        functionAdapter.getData().addAll(getDeviceFunctionList());
        functionAdapter.notifyDataSetChanged();

        // Reuses the ring-type picker layout for the sound profile; initProfileView retitles it.
        profileView = getLayoutInflater().inflate(R.layout.dialog_select_ring_type, null);
        initProfileView();

        bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.setContentView(profileView);
        // Clears the bottom-sheet container's background so that only the inflated layout's own
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        setConnect();
        // Built after setConnect because setConnect only posts its work to the UI thread and never
        // touches tipDialog.
        tipDialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        tipDialog.setCancelable(false);
    }

    /**
     * Wires the profile sheet. The picker's item positions 0 to 3 are the profile codes: confirm
     * sends getSelectedItem() as the code, and setProfile maps the stored code back to the same
     * four labels, so the item order here must match that switch.
     */
    private void initProfileView() {
        profileTitleTv = profileView.findViewById(R.id.select_ring_type_title_tv);
        profileTitleTv.setText(R.string.text_device_profile);
        profileLoop = profileView.findViewById(R.id.select_ring_type_loop);
        profileLoop.setDividerColor(Color.TRANSPARENT);
        profileLoop.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.color_green_6));
        profileLoop.setOuterTextColor(ContextCompat.getColor(mActivity, R.color.normal_textColor_light));
        profileView.findViewById(R.id.select_ring_type_cancel_tv).setOnClickListener(view -> bottomSheetDialog.dismiss());
        profileView.findViewById(R.id.select_ring_type_confirm_tv).setOnClickListener(view -> {
            // If the watch is busy, nothing is sent, but the sheet still closes.
            if (BleUtils.isDeviceIdle()){
                tipDialog.show();
                NotifyWriteUtils.getInstance().write(CommandUtils.setProfile(profileLoop.getSelectedItem()));
            }
            bottomSheetDialog.dismiss();
        });
        List<String> profileData = new ArrayList<>();
        profileData.add(getString(R.string.text_mute));
        profileData.add(getString(R.string.text_ring_only));
        profileData.add(getString(R.string.text_vibrate_only));
        profileData.add(getString(R.string.text_ring_and_vibrate));
        profileLoop.setItems(profileData);

    }

    /**
     * Refreshes the settings summary from the device setting info, which must be present. A
     * 24-hour value of 1 shows 24-hour and any other value shows 12-hour. A wearing value of 2
     * shows right hand and any other value shows left hand.
     */
    private void setSettingStates() {
        int is24 = AppConfig.getInstance().getDeviceSettingInfo().getSetting24Hour();
        hourSystemImg.setImageResource(is24 == 1 ? R.mipmap.icon_24_hour : R.mipmap.icon_12_hour);
        hourSystemTv.setText(is24 == 1 ? R.string.setting_time_24 : R.string.setting_time_12);
        int wearing = AppConfig.getInstance().getDeviceSettingInfo().getWearing();
        wearingTv.setText(getString(wearing == 2 ? R.string.set_basic_right_hand : R.string.set_basic_left_hand));
        setProfile();
    }

    /**
     * Codes 0 to 3 map to mute, ring, vibrate, and ring plus vibrate. Any other value leaves the
     * icon and label as they were.
     */
    private void setProfile() {
        int profile = AppConfig.getInstance().getDeviceSettingInfo().getProfile();
        switch (profile) {
            case 0:
                profileImg.setImageResource(R.mipmap.icon_device_profile_mute);
                profileTv.setText(R.string.text_mute);
                break;
            case 1:
                profileImg.setImageResource(R.mipmap.icon_device_profile_ring);
                profileTv.setText(R.string.text_ring_only);
                break;
            case 2:
                profileImg.setImageResource(R.mipmap.icon_device_profile_vibrate);
                profileTv.setText(R.string.text_vibrate_only);
                break;
            case 3:
                profileImg.setImageResource(R.mipmap.icon_device_profile_ring_and_vibrate);
                profileTv.setText(R.string.text_ring_and_vibrate);
                break;
        }
    }

    /**
     * Redraws the connection card from the stored DEVICE_INFO. The three states are no stored
     * device, stored and bound, and stored but unbound, and the bound state splits further into
     * connected and disconnected. The work is posted through runOnUiThread so BLE callbacks from
     * other threads can call it.
     */
    private void setConnect() {
        mActivity.runOnUiThread(() -> {
            DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
            if (deviceBean == null) {
                bindRl.setClickable(true);
                bindTextLl.setVisibility(View.VISIBLE);
                deviceInfoLl.setVisibility(View.GONE);
                deviceInfoImg.setImageResource(R.mipmap.icon_device_info_add);
            } else {
                if (deviceBean.isBind()) {
                    bindTextLl.setVisibility(View.GONE);
                    deviceInfoLl.setVisibility(View.VISIBLE);
                    bindRl.setClickable(false);
                    String deviceName = deviceBean.getName();
                    String mac = deviceBean.getMac();
                    String macSuffix;
                    // The label shows the last five characters of the MAC, so "AA:BB:CC:DD:EE:FF"
                    // gives "EE:FF". A stored MAC of five characters or fewer falls back to the
                    // live address while connected, or to an empty suffix.
                    if (mac.length() > 5) {
                        macSuffix = mac.substring(mac.length() - 5);
                    } else {
                        macSuffix = MBleManager.getInstance().isConnect() ? MBleManager.getInstance().getDeviceAddress().substring(MBleManager.getInstance().getDeviceAddress().length() - 5) : "";
                    }
                    if (deviceName == null) {
                        deviceName = "";
                    }
                    deviceNameMacTv.setText(String.format("%s | %s", deviceName.trim(), macSuffix));
                    // Connected: the add button is hidden, and the battery icon, device image and
                    // connected status are shown.
                    if (MBleManager.getInstance().isConnect()) {
                        addRl.setVisibility(View.GONE);
                        batteryImg.setVisibility(View.VISIBLE);
                        //修改设备图片
                        Drawable defDrawable = ContextCompat.getDrawable(mActivity, R.mipmap.img_device);
                        // A custom device picture with a thumbnail URL replaces the default image.
                        // Without one, the bundled picture is shown.
                        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
                        if (idPicBean != null && !TextUtils.isEmpty(idPicBean.getThumb())) {
                            // The placeholder is the default picture, and the load is resized to
                            // that picture's size, so both take the same space.
                            Glide.with(deviceInfoImg).setDefaultRequestOptions(RequestOptions.placeholderOf(defDrawable).override(defDrawable.getIntrinsicWidth(), defDrawable.getIntrinsicHeight())).load(idPicBean.getThumb()).into(deviceInfoImg);
                        } else {
                            deviceInfoImg.setImageDrawable(defDrawable);
                        }
                        deviceStatesImg.setVisibility(View.VISIBLE);
                        deviceStatesImg.setImageResource(R.mipmap.icon_device_connected);
                        deviceStatesTv.setText(R.string.text_bracelet_connect);
                        // When no name is stored, the name MBleManager reports is used instead. A
                        // name equal to the MAC counts as no name.
                        if (TextUtils.isEmpty(deviceName)) {
                            deviceName = MBleManager.getInstance().getDeviceName();
                        }
                        if (!TextUtils.isEmpty(deviceName) && !deviceName.equalsIgnoreCase(mac)) {
                            // The found name is saved only when none was stored, so a stored name
                            // is never overwritten here.
                            if (TextUtils.isEmpty(deviceBean.getName())) {
                                deviceBean.setName(deviceName);
                                SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                            }
                            deviceNameMacTv.setText(String.format("%s | %s", deviceName.trim(), macSuffix));
                        } else {
                            //读取设备名称
                            NotifyWriteUtils.getInstance().read("00001800-0000-1000-8000-00805F9B34FB", "00002a00-0000-1000-8000-00805F9B34FB");
                            // While the name read is pending, only the suffix is shown.
                            // onReadDeviceName fills in the name when a ReadDeviceNameEvent
                            // arrives.
                            deviceNameMacTv.setText(String.format("| %s", macSuffix));
                        }
                    } else {
                        // Bound but not connected: the add button offers a new search, and the
                        // battery icon is hidden.
                        addRl.setVisibility(View.VISIBLE);
                        deviceStatesImg.setVisibility(View.VISIBLE);
                        deviceStatesImg.setImageResource(R.mipmap.icon_device_info_unbind);
                        batteryImg.setVisibility(View.GONE);
                        deviceStatesTv.setText(R.string.device_state_disconnect);
                    }
                } else {
                    // A stored device that is no longer bound, for example after an unbind, is
                    // drawn like the no-device state, with the bind row clickable again.
                    bindRl.setClickable(true);
                    bindTextLl.setVisibility(View.VISIBLE);
                    deviceInfoLl.setVisibility(View.GONE);
                    deviceStatesImg.setVisibility(View.GONE);
                    deviceInfoImg.setImageResource(R.mipmap.icon_device_info_add);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume after a camera-settings trip, so a later resume does not
        // open the camera again.
        if (isGoCamera){
            isGoCamera = false;
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                showActivity(BaseCameraTakePhotoActivity.class);
            }
        }
    }

    /**
     * Shows and stores the name read from the watch. The suffix comes from the live address
     * because the read happens only while connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadDeviceName(ReadDeviceNameEvent event) {
        String deviceMac = MBleManager.getInstance().getDeviceAddress();
        deviceNameMacTv.setText(String.format("%s | %s", event.getDeviceName().trim(), deviceMac.substring(deviceMac.length() - 5)));
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (deviceBean != null) {
            deviceBean.setName(event.getDeviceName());
            SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
        }
    }

    @OnClick({R.id.fragment_device_bind_rl, R.id.fragment_device_health_setting_rl, R.id.fragment_device_dial_test_rl, R.id.fragment_device_unbind_tv,
            R.id.fragment_device_wearing_ll, R.id.fragment_device_scan_img, R.id.fragment_device_ota_test_rl, R.id.fragment_device_notification_rl,
            R.id.fragment_device_profile_ll, R.id.fragment_device_keep_alive_rl, R.id.fragment_device_disconnect_add_rl})
    public void onClick(View view) {
        // The bind row passes false and the add button passes true; checkScanPermission branches
        // on that flag.
        switch (view.getId()) {
            case R.id.fragment_device_bind_rl:
                checkScanPermission(false);
                break;
            case R.id.fragment_device_disconnect_add_rl:
                checkScanPermission(true);
                break;
            case R.id.fragment_device_health_setting_rl:
                if (BleUtils.isDeviceIdle()){
                    showActivity(HealthSettingActivity.class);
                }
                break;
            case R.id.fragment_device_keep_alive_rl:
                // Opens an in-app web page of background-running help, passing the phone's
                // language and the system code as query parameters.
                mActivity.showActivityForWebView(getString(R.string.keep_alive_title),
                        "https://app.example/web/runset/index?lang=" + PhoneDeviceUtil.getSystemLanguage() + "&sys_code=" + Utils.getSysCode());
                break;
            case R.id.fragment_device_dial_test_rl:
                showActivity(DialTestActivity.class);
                break;
            // Unbinding needs confirmation, and then follows a fixed order. The spinner is shown,
            // today's stored device data for the logged-in user is cleared, the cached latest
            // readings and the prayer flag are removed, and the stored device is marked unbound
            // with an empty bind code while its MAC and name are kept. Then either the unbind
            // command is written or the link is dropped.
            case R.id.fragment_device_unbind_tv:
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle(R.string.hint_text)
                        .setMessage(R.string.unbind_device_text)
                        .addAction(R.string.cancenl, (dialog, which) -> dialog.dismiss())
                        .addAction(R.string.text_confirm, (dialog, which) -> {
                            tipDialog.show();
                            //清除当天数据
                            DataManagerFactory.getInstance().clearTodayDeviceData(AppConfig.getInstance().getLoginInfo().getUid(), DateUtil.yyyy_MM_dd.format(new Date()));
                            SpUtils.clearShareData("last_heart_rate");
                            SpUtils.clearShareData("last_blood_pressure");
                            SpUtils.clearShareData("last_blood_oxygen");
                            SpUtils.clearShareData("isPrayer");
                            DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                            if (deviceBean != null) {
                                deviceBean.setBind(false);
                                deviceBean.setBindCode("");
                                SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                            }
                            LogUtils.w("isConnect: " + MBleManager.getInstance().isConnect());
                            if (MBleManager.getInstance().isConnect()) {
                                //向手表发指令
                                NotifyWriteUtils.getInstance().write(CommandUtils.sendUnbindDevice());
                            } else {
                                //直接取消绑定
                                MBleManager.getInstance().disconnect();
                            }
                            // The flag is set before the 3-second timer is queued, so onDestroy
                            // can still drop the link if the fragment goes away before the timer
                            // runs.
                            isUnbinding = true;
                            // After 3000 ms the link is dropped in either case, the unbind is
                            // announced on EventBus, and the card is redrawn as unbound before the
                            // spinner closes.
                            handler.postDelayed(() -> {
                                isUnbinding = false;
                                ToastTool.showNormalLong(mActivity, getString(R.string.text_unbind_bluetooth_3));
                                MBleManager.getInstance().disconnect();
                                EventBus.getDefault().post("event_unbind_device");
                                setConnect();
                                tipDialog.dismiss();
                            }, 3000);
                            dialog.dismiss();
                        }).create().show();
                break;
            case R.id.fragment_device_wearing_ll:
                if (BleUtils.isDeviceIdle()){
                    tipDialog.show();
                    // Sends the other hand: a stored 2 sends 1, and any other value sends 2.
                    // settingResult flips the stored value the same way, but only on success.
                    NotifyWriteUtils.getInstance().write(CommandUtils.sendWearing(AppConfig.getInstance().getDeviceSettingInfo().getWearing() == 2 ? 1 : 2));
                }
                break;
            case R.id.fragment_device_scan_img:
                //先判断权限，再进行跳转
                if (MBleManager.getInstance().isConnect()) {
                    ToastTool.showNormalShort(mActivity, R.string.text_bracelet_connect);
                    return;
                }
                String permissionHint = getString(R.string.permission_no_scan_connect);
                // The scanner needs the camera and fine location permissions, and on Android 12
                // and later also BLUETOOTH_CONNECT, which has its own hint text.
                boolean permissionSuccess = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionSuccess = permissionSuccess && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                    permissionHint = getString(R.string.permission_no_scan_connect12);
                }
                if (permissionSuccess) {
                    // With all permissions granted, Bluetooth must also be on, or only a toast is
                    // shown. Either way the permission dialog below is skipped.
                    if (MBleManager.getInstance().isBluetoothEnabled()) {
                        //进入扫描二维码界面
                        startActivityForResult(new Intent(getContext(), ScanCodeActivity.class), REQUEST_SCAN_QRCODE);
                    } else {
                        ToastTool.showNormalLong(mActivity, getString(R.string.msg_open_ble));
                    }
                    return;
                }
                // Missing permissions are not requested in place. The dialog only offers the app's
                // system settings page.
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle(getString(R.string.permission_not_obtained))
                        .setMessage(permissionHint)
                        .addAction(getString(R.string.cancenl), (dialog1, which) -> dialog1.dismiss())
                        .addAction(getString(R.string.go_set), (dialog1, which) -> {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            dialog1.dismiss();
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.fragment_device_ota_test_rl:
                showActivity(OtaTestActivity.class);
                break;
            case R.id.fragment_device_notification_rl:
                showActivity(NotificationAppActivity.class);
                break;
            case R.id.fragment_device_profile_ll:
                if (BleUtils.isDeviceIdle()){
                    // Preselects the stored profile code so the picker opens on the current
                    // setting.
                    profileLoop.setCurrentPosition(AppConfig.getInstance().getDeviceSettingInfo().getProfile());
                    bottomSheetDialog.show();
                }
                break;
        }
    }

    /**
     * Checks scan permissions: fine location, and on Android 12 and later also BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT. With isAutoSearch true it hands off to startSearch. With false it opens
     * the scan screen only while nothing is connected, and does nothing when connected.
     */
    private void checkScanPermission(boolean isAutoSearch) {
        boolean hasScanPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasScanPermission = hasScanPermission && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            hasScanPermission = hasScanPermission && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        if (hasScanPermission) {
            //进入扫描界面
            if (isAutoSearch) {
                startSearch(isAutoSearch);
            } else if (!MBleManager.getInstance().isConnect()) {
                // A running scan is stopped and a pending connection is cancelled before the scan
                // screen opens, so that screen starts from an idle link.
                if (MBleManager.getInstance().isScanning()){
                    MBleManager.getInstance().stopScan();
                }
                if (MBleManager.getInstance().isConnecting()){
                    MBleManager.getInstance().disconnect();
                }
                showActivity(BleScanActivity.class);
            }
        } else {
            // Android 12 and later uses a message that mentions the Bluetooth permissions.
            String permissionMsg = getString(R.string.permission_no_location_msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionMsg = getString(R.string.dialog_msg_permission_ble_android12);
            }
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle(getString(R.string.permission_not_obtained)).setMessage(permissionMsg)
                    .addAction(getString(R.string.cancenl), (dialog1, which) -> dialog1.dismiss())
                    .addAction(getString(R.string.go_set), (dialog12, which) -> {
                        //先判断是否有权限
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            List<String> needPermissions = new ArrayList<>();
                            needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                needPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
                                needPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
                            }
                            requestPermissions(needPermissions.toArray(new String[needPermissions.size()]), 1001);
                        } else {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                        dialog12.dismiss();
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * With isAutoSearch false, a connection in progress is reported to the user and left alone.
     * With true, as used here, that check is skipped, and the in-progress connection is cancelled
     * below. An existing connection always stops the search.
     */
    private void startSearch(boolean isAutoSearch) {
        if (!isAutoSearch) {
            if (MBleManager.getInstance().isConnecting()) {
                ToastTool.showNormalShort(getActivity(), getString(R.string.connectting_text));
                return;
            }
        }
        if (MBleManager.getInstance().isConnect()) {
            ToastTool.showNormalShort(getActivity(), getString(R.string.text_bracelet_connect));
            return;
        }
        if (MBleManager.getInstance().isScanning()){
            MBleManager.getInstance().stopScan();
        }
        if (MBleManager.getInstance().isConnecting()){
            MBleManager.getInstance().disconnect();
        }
        showActivity(BleScanActivity.class);
    }

    /**
     * Builds the grid in a fixed order from the cached DeviceFunEvent, which must be non-null.
     * Find device, time sync, raise-to-wake, remote camera, language, weather, NFC, factory reset
     * and power saving always appear. DND, alarm, contacts, wallet, nucleic-acid code, event
     * reminder and OTA appear only when their capability flags allow.
     */
    private List<DeviceFunBean> getDeviceFunctionList() {
        DeviceFunEvent deviceFunEvent = AppConfig.getInstance().getDeviceFun();
        List<DeviceFunBean> list = new ArrayList<>();
        list.add(new DeviceFunBean(DeviceFunction.FIND_DEVICE, getString(R.string.tv_setting_find_device)));
        list.add(new DeviceFunBean(DeviceFunction.SYNC_TIME, getString(R.string.text_sync_time)));
        list.add(new DeviceFunBean(DeviceFunction.RAISE_TO_WAKE, getString(R.string.set_basic_hand_bright)));
        if (deviceFunEvent.isSupportDND())
            list.add(new DeviceFunBean(DeviceFunction.DND, getString(R.string.disturb_mode_text)));
        list.add(new DeviceFunBean(DeviceFunction.REMOTE_PHOTO, getString(R.string.text_remote_control_camera)));
        if (deviceFunEvent.isSupportAlarm())
            list.add(new DeviceFunBean(DeviceFunction.ALARM_SETTING, getString(R.string.text_alarm_setting)));
        if (deviceFunEvent.isSupportContact())
            list.add(new DeviceFunBean(DeviceFunction.CONTACT, getString(R.string.text_phone_book)));
        list.add(new DeviceFunBean(DeviceFunction.LANGUAGE_SETTING, getString(R.string.text_device_language)));
        if (deviceFunEvent.isSupportQrCode())
            list.add(new DeviceFunBean(DeviceFunction.WALLET, getString(R.string.text_wallet)));
        if (deviceFunEvent.isSupportNucleicAcidCode())
            list.add(new DeviceFunBean(DeviceFunction.NUCLEIC_ACID_CODE, getString(R.string.text_nucleic_acid_code)));
        list.add(new DeviceFunBean(DeviceFunction.PUSH_WEATHER, getString(R.string.text_push_weather)));
        if (deviceFunEvent.isSupportEventReminder())
            list.add(new DeviceFunBean(DeviceFunction.EVENT_REMINDER, getString(R.string.text_event_reminder)));
        list.add(new DeviceFunBean(DeviceFunction.NFC, "NFC"));
        list.add(new DeviceFunBean(DeviceFunction.RESTORE_FACTORY, getString(R.string.tv_setting_restore_factory)));
        list.add(new DeviceFunBean(DeviceFunction.POWER_SAVING, getString(R.string.text_power_saving)));
        // Either OTA flag adds the update tile. The click handler then picks the update screen
        // from isOTA and the 5610 DFU flag.
        if (deviceFunEvent.isSupportOta() || deviceFunEvent.isOTA())
            list.add(new DeviceFunBean(DeviceFunction.OTA, getString(R.string.text_check_update)));
        return list;
    }

    /**
     * New capabilities from the watch redraw the card, show or hide the profile and event-reminder
     * rows, and replace the whole grid list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDeviceFunction(DeviceFunEvent event) {
        setConnect();
        profileSl.setVisibility(event.isSupportProfileSetting() ? View.VISIBLE : View.GONE);
        eventReminderRl.setVisibility(event.isSupportEventReminder() ? View.VISIBLE : View.GONE);
        functionAdapter.getData().clear();
        functionAdapter.getData().addAll(getDeviceFunctionList());
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Handles setting results by key. The language, wearing and profile results always close the
     * spinner and toast. Time sync does so only while the spinner is showing, so results arriving
     * without a tap stay silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        if (event.getKey() == CommandUtils.SETTING_LANGUAGE_KEY) {
            tipDialog.dismiss();
            ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
            if (event.isSuccess()){
                // A successful language result stores the code that was sent. languageCode returns
                // to -1 after any language result, success or failure.
                if (languageCode != -1){
                    //设置语言
                    AppConfig.getInstance().getDeviceSettingInfo().setLanguage(languageCode);
                    languageCode = -1;
                }
            }
            languageCode = -1;
        } else if (event.getKey() == CommandUtils.SETTING_WEARING) {
            tipDialog.dismiss();
            ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
            if (event.isSuccess()) {
                // Applies the same flip used when sending: a stored 2 becomes 1, and any other
                // value becomes 2.
                int wrist = AppConfig.getInstance().getDeviceSettingInfo().getWearing() == 2 ? 1 : 2;
                AppConfig.getInstance().getDeviceSettingInfo().setWearing(wrist);
                wearingTv.setText(getString(wrist == 2 ? R.string.set_basic_right_hand : R.string.set_basic_left_hand));
            }
        } else if (event.getKey() == CommandUtils.SETTING_SYNC_TIME) {
            if (!tipDialog.isShowing()) {
                return;
            }
            tipDialog.dismiss();
            ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
        } else if (event.getKey() == CommandUtils.SETTING_PROFILE) {
            tipDialog.dismiss();
            ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
            if (event.isSuccess()){
                // Stores whatever the picker shows now, which matches the code sent as long as the
                // sheet was not reopened and changed before the result arrived.
                AppConfig.getInstance().getDeviceSettingInfo().setProfile(profileLoop.getSelectedItem());
                setProfile();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weatherSetResult(WeatherSetEvent event) {
        // A weather result with no spinner showing is ignored, so no toast appears for weather
        // sent from elsewhere.
        if (!tipDialog.isShowing()) {
            return;
        }
        tipDialog.dismiss();
        ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
    }

    @Override
    public void onDestroy() {
        // The pending steps touch this fragment's views; the unbind's link drop still happens.
        if (isUnbinding) {
            // Runs before the handler is cleared, because clearing it also cancels the unbind
            // timer that would have dropped the link.
            MBleManager.getInstance().disconnect();
        }
        // Passing null removes every pending message and runnable: the find timeout, the unbind
        // and factory-reset timers, and the delayed redraw after binding.
        handler.removeCallbacksAndMessages(null);
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {
        // A new connection attempt reopens the find-device gate.
        isFindBracelet = false;
    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess() {
        isFindBracelet = false;
    }

    @Override
    public void onDisConnected() {
        // Closes the QR connect dialog and any spinner, since no result will arrive over a dropped
        // link, and then redraws the card.
        if (connectStatesDialog != null && connectStatesDialog.isShowing()){
            connectStatesDialog.dismiss();
        }
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        isFindBracelet = false;
        setConnect();
    }

    @Override
    public void onNotifySuccess(String uuid) {
        isFindBracelet = false;
    }

    @Override
    public void onNotifyFail(String uuid) {

    }

    /**
     * Runs only while the battery icon is visible, that is while connected, and only when
     * capabilities and a battery reading are cached. Above 84 shows icon 6, 70 to 84 icon 5, 50 to
     * 69 icon 4, 30 to 49 icon 3, 10 to 29 icon 2, and anything lower icon 1; a reading of 70
     * shows icon 5.
     */
    private void setDeviceBattery() {
        if (batteryImg.getVisibility() == View.VISIBLE) {
            if (AppConfig.getInstance().getDeviceFun() != null && AppConfig.getInstance().getBatteryBean() != null) {
                int battery = AppConfig.getInstance().getBatteryBean().getBattery();
                if (battery > 84) {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_6);
                } else if (battery > 69) {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_5);
                } else if (battery > 49) {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_4);
                } else if (battery > 29) {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_3);
                } else if (battery > 9) {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_2);
                } else {
                    batteryImg.setImageResource(R.mipmap.icon_device_battery_1);
                }
            }
        }
    }

    /**
     * MAC taken from the last valid QR scan. It is kept until the bind-success or connect-fail
     * event uses and clears it.
     */
    private String scanMac;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the scanner; a cancelled scan is ignored.
        if (requestCode == REQUEST_SCAN_QRCODE && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                String scanResult = data.getStringExtra("scanResult");
                if (TextUtils.isEmpty(scanResult)) {
                    ToastTool.showNormalLong(mActivity, getString(R.string.text_qrcode_cannot_recognize));
                    return;
                }
                //检查二维码数据
                if (scanResult.startsWith("LE") && scanResult.length() > 20) {
                    String deviceMac = scanResult.substring(3, 20);
                    LogUtils.e("deviceMac: " + deviceMac);
                    if (!TextUtils.isEmpty(deviceMac)) {
                        scanMac = deviceMac;
                        //进入扫描连接界面
                        if (connectStatesDialog == null) {
                            initConnectStatesDialog();
                        }
                        // The dialog is shown in the connecting state before the connection
                        // starts, so events that arrive quickly find it showing.
                        connectStatesDialog.show();
                        connectStatesDialog.setConnectStates(0);
                        // Any scan or pending connection is cleared first, then MBleManager scans
                        // for the MAC and connects to it.
                        if (MBleManager.getInstance().isScanning()){
                            MBleManager.getInstance().stopScan();
                        }
                        if (MBleManager.getInstance().isConnecting()){
                            MBleManager.getInstance().disconnect();
                        }
                        MBleManager.getInstance().connectWithScan(deviceMac);
                    } else {
                        ToastTool.showNormalLong(mActivity, getString(R.string.text_wrong_qrcode));
                    }
                } else {
                    ToastTool.showNormalLong(mActivity, getString(R.string.text_wrong_qrcode));
                }
            }
        }
    }

    private void initConnectStatesDialog() {
        connectStatesDialog = new ConnectStatesDialog(mActivity);
    }

    /**
     * Handles plain string events by key. Bind success saves the device only when the QR connect
     * dialog is showing. It stores scanMac as bound with a null name, so setConnect fetches the
     * name again. The card is redrawn 1000 ms later whether or not this screen did the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceBindSuccess(String key) {
        if ("event_device_bind_success".equals(key)) {
            if (connectStatesDialog != null && connectStatesDialog.isShowing()){
                DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                if (deviceBean == null) {
                    // A first-time bind creates DEVICE_INFO. Otherwise the existing record gets
                    // the new MAC and its old name is dropped.
                    SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(scanMac, null, true));
                } else {
                    deviceBean.setMac(scanMac);
                    deviceBean.setName(null);
                    deviceBean.setBind(true);
                    SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                }
                connectStatesDialog.setConnectStates(1);
                scanMac = null;
            }
            handler.postDelayed(this::setConnect, 1000);
        } else if (key.equals("event_device_connect_fail")) {
            // A failed connection clears the scanned MAC and moves the dialog to its failed state
            // if it exists.
            scanMac = null;
            if (connectStatesDialog != null) {
                connectStatesDialog.setConnectStates(2);
            }
        } else if (key.equals("set_setting_states")) {
            setSettingStates();
        } else if (key.equals("event_refresh_device_battery")) {
            setDeviceBattery();
        } else if ("event_custom_id_pic_update".equals(key)) {
            // A changed custom picture is reloaded with the same placeholder and size rules as
            // setConnect.
            Drawable defDrawable = ContextCompat.getDrawable(mActivity, R.mipmap.img_device);
            IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
            Glide.with(deviceInfoImg).setDefaultRequestOptions(RequestOptions.placeholderOf(defDrawable).override(defDrawable.getIntrinsicWidth(), defDrawable.getIntrinsicHeight())).load(idPicBean.getThumb()).into(deviceInfoImg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. That is enough for code 1003, which requests the
        // contacts permission alone, and a grant there opens the contact sync screen straight
        // away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //请求联系人权限
            if (requestCode == 1003) {
                showActivity(ContactActivity.class);
            }
        }
    }
}
