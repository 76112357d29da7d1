/*
 * Shows the prayer settings screen: the chosen algorithm, a Hijri calendar adjustment, the linked
 * device and a 12/24-hour clock choice. The algorithm and reminder rows open other activities. The
 * Hijri adjustment is picked in a full-screen popup, saved under "hijri" and posted on EventBus.
 * The hour format is sent to the device over BLE when the device is idle, and a loading dialog
 * stays up until settingResult receives a key-13 DeviceSettingEvent; on success it writes the sent
 * value into AppConfig's cached device settings. The activity registers on EventBus in init and
 * unregisters in onDestroy.
 */
package com.brirolor.fitpray.function.prayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 祈祷设置
 */
public class PrayerSetActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.pray_algorithm_rl)
    ShadowLayout algorithmRl;
    @BindView(R.id.algorithm_type_tv)
    TextView algorithmTypeTv;
    @BindView(R.id.refresh_iv)
    ImageView refreshIv;
    @BindView(R.id.device_name_tv)
    TextView device_name_tv;
    @BindView(R.id.device_mac_tv)
    TextView device_mac_tv;
    @BindView(R.id.setting_time_12_tv)
    TextView time12Tv;
    @BindView(R.id.setting_time_24_tv)
    TextView time24Tv;
    @BindView(R.id.pray_set_ll)
    LinearLayout praySetLl;
    @BindView(R.id.moslem_calendar_tv)
    TextView moslemCalendarTv;
    @BindView(R.id.pray_remind_set_rl)
    ShadowLayout remindSetRl;
    /**
     * Loaded from "pray_set_data" in init and again in every onResume; it is never null after
     * either of them.
     */
    private PrayerSetBean setBean;

    /**
     * Index into the popup's option list, -1 until an option is tapped. Because it is a field, it
     * keeps its value after the popup closes, and a later confirm without a new tap reuses it.
     */
    private int selectedHijriIndex = -1;

    /**
     * Not cancelable, so it stays up until settingResult handles a key-13 event.
     */
    private QMUITipDialog tipDialog;

    /**
     * The 12/24-hour value last written to the device (1 = 24-hour), stored when its ACK succeeds.
     */
    private int sent24Hour;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_prayer_set;
    }

    @Override
    protected void init() {
        // Registered before any command can be sent, so the device reply reaches settingResult;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleBar.setTitle(R.string.text_setting, ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImage(R.mipmap.icon_back_white);
        titleBar.setTitleBg(R.color.trans);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);

        setBean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        if (setBean == null) {
            setBean = new PrayerSetBean();
        }
        algorithmTypeTv.setText(setBean.getAlgorithmName());
        // The stored text is shown as it is, or "0" when nothing has been picked yet.
        String hijri = (String) SpUtils.getData("hijri", "0");
        moslemCalendarTv.setText(hijri);

        DeviceSettingInfoBean infoBean = AppConfig.getInstance().getDeviceSettingInfo();
        // A value of 1 highlights the 24-hour option; any other value highlights the 12-hour one.
        if (infoBean.getSetting24Hour() == 1) {
            time24Tv.setBackground(getDrawable(R.drawable.shape_green19_corner16));
            time24Tv.setTextColor(Color.WHITE);
            time12Tv.setBackground(getDrawable(R.drawable.shape_gray_eb_corner16));
            time12Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            time24Tv.setBackground(getDrawable(R.drawable.shape_gray_eb_corner16));
            time24Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            time12Tv.setBackground(getDrawable(R.drawable.shape_green19_corner16));
            time12Tv.setTextColor(Color.WHITE);
        }
        // Refresh only reads the saved device info and the connection state again.
        refreshIv.setOnClickListener(v -> {
            setConnect();
        });
        setConnect();
    }

    private void setConnect() {
        // runOnUiThread runs the block at once when called on the main thread, as it is from init
        // and from the refresh click.
        runOnUiThread(() -> {
            DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
            // No saved device, or one that is not bound, shows the unconnected text and an empty
            // MAC.
            if (deviceBean != null) {
                if (deviceBean.isBind()) {
                    String name = deviceBean.getName();
                    if (name == null) {
                        name = "";
                    }
                    device_name_tv.setText(name);
                    device_mac_tv.setText(deviceBean.getMac());
                    // A bound but disconnected device keeps its MAC, and its name is replaced with
                    // the unconnected text.
                    if (!MBleManager.getInstance().isConnect()) {
                        device_name_tv.setText(R.string.device_unconnect_text);
                    }
                } else {
                    device_name_tv.setText(R.string.device_unconnect_text);
                    device_mac_tv.setText("");
                }
            } else {
                device_name_tv.setText(R.string.device_unconnect_text);
                device_mac_tv.setText("");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again so that an algorithm chosen in PrayerAlgorithmActivity shows on return.
        setBean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        if (setBean == null) {
            setBean = new PrayerSetBean();
        }
        runOnUiThread(() -> algorithmTypeTv.setText(setBean.getAlgorithmName()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a DeviceSettingEvent is no longer delivered to this activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.pray_remind_set_rl, R.id.pray_algorithm_rl, R.id.setting_time_12_tv, R.id.setting_time_24_tv, R.id.pray_moslem_calendar_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pray_algorithm_rl:
                showActivity(PrayerAlgorithmActivity.class);
                break;
            case R.id.pray_moslem_calendar_rl:
                dialogHijri();
                break;
            case R.id.pray_remind_set_rl:
                showActivity(PrayerRemindSetActivity.class);
                break;
            // The highlight switches at once. The command is sent only when the device is idle;
            // otherwise nothing is sent and neither the dialog nor sent24Hour changes.
            case R.id.setting_time_24_tv:
                time24Tv.setBackground(getDrawable(R.drawable.shape_green19_corner16));
                time24Tv.setTextColor(Color.WHITE);
                time12Tv.setBackground(getDrawable(R.drawable.shape_gray_eb_corner16));
                time12Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                if (BleUtils.isDeviceIdle()) {
                    tipDialog.show();
                    // Set before the write so that settingResult knows which value the reply
                    // confirms.
                    sent24Hour = 1;
                    NotifyWriteUtils.getInstance().write(CommandUtils.set24Hour(1));
                }
                break;
            case R.id.setting_time_12_tv:
                time24Tv.setBackground(getDrawable(R.drawable.shape_gray_eb_corner16));
                time24Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                time12Tv.setBackground(getDrawable(R.drawable.shape_green19_corner16));
                time12Tv.setTextColor(Color.WHITE);
                // Same flow as the 24-hour case, but sending 0.
                if (BleUtils.isDeviceIdle()) {
                    tipDialog.show();
                    sent24Hour = 0;
                    NotifyWriteUtils.getInstance().write(CommandUtils.set24Hour(0));
                }
                break;
        }
    }

    /**
     * A new popup is created on every dialogHijri call and stored here.
     */
    private PopupWindow hijriPop;

    private void dialogHijri() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_adjust_hijri_setting, null);

        hijriPop = new PopupWindow(view);
        // Dimmed before the popup is shown; the dismiss listener restores 1f.
        backgroundAlpha(0.5f);

        // Fills the screen and is not focusable; the confirm and cancel buttons are what call
        // dismiss.
        hijriPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        hijriPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        hijriPop.setFocusable(false);
        hijriPop.setTouchable(true);
        hijriPop.setOutsideTouchable(false);
        hijriPop.setBackgroundDrawable(new ColorDrawable());

        TextView hijriPlus2 = view.findViewById(R.id.hijri_2);
        TextView hijriPlus1 = view.findViewById(R.id.hijri_1);
        TextView hijriZero = view.findViewById(R.id.hijri_0);
        TextView hijriMinus1 = view.findViewById(R.id.hijri_3);
        TextView hijriMinus2 = view.findViewById(R.id.hijri_4);
        TextView confirmBtn = view.findViewById(R.id.confirm_btn);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);

        // List order defines the selectedHijriIndex index: position i is the text the confirm handler saves.
        List<TextView> textViews = new ArrayList<>();
        textViews.add(hijriPlus2);
        textViews.add(hijriPlus1);
        textViews.add(hijriZero);
        textViews.add(hijriMinus1);
        textViews.add(hijriMinus2);

        // Each tap sets the index of that option's position in textViews and repaints the
        // highlight.
        hijriPlus2.setOnClickListener(v -> {
            selectedHijriIndex = 0;
            checkIndex(textViews);
        });

        hijriPlus1.setOnClickListener(v -> {
            selectedHijriIndex = 1;
            checkIndex(textViews);
        });

        hijriZero.setOnClickListener(v -> {
            selectedHijriIndex = 2;
            checkIndex(textViews);
        });

        hijriMinus1.setOnClickListener(v -> {
            selectedHijriIndex = 3;
            checkIndex(textViews);
        });

        hijriMinus2.setOnClickListener(v -> {
            selectedHijriIndex = 4;
            checkIndex(textViews);
        });

        confirmBtn.setOnClickListener(v -> {
            // With no selection, confirm only dismisses. Otherwise the chosen option's trimmed
            // text is stored under "hijri", shown in moslemCalendarTv and copied into setBean, and
            // "hijri" is posted. For example, tapping the third option stores hijri_0's text.
            if (selectedHijriIndex != -1) {
                for (int i = 0; i < textViews.size(); i++) {
                    if (selectedHijriIndex == i) {
                        SpUtils.saveData("hijri", textViews.get(i).getText().toString().trim());
                        EventBus.getDefault().post("hijri");
                        moslemCalendarTv.setText(textViews.get(i).getText().toString().trim());

                        setBean.setHijriCalendar(textViews.get(i).getText().toString().trim());
                    }
                }
            }
            hijriPop.dismiss();
        });
        cancelBtn.setOnClickListener(v -> {
            hijriPop.dismiss();
        });

        hijriPop.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });

        // Centred in the window that holds praySetLl.
        hijriPop.showAtLocation(praySetLl, Gravity.CENTER, 0, 0);
    }

    /**
     * Highlights the option at selectedHijriIndex and resets all others to white.
     */
    private void checkIndex(List<TextView> textViews) {
        for (int i = 0; i < textViews.size(); i++) {
            if (selectedHijriIndex == i) {
                textViews.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.color_green_17));
            } else {
                textViews.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 设置结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        // Events with other keys are ignored here.
        if (event.getKey() == 13) {
            // Closes the loading dialog and shows a toast for both success and failure; the cached
            // hour setting changes only on success.
            tipDialog.dismiss();
            ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);

            if (event.isSuccess()) {
                DeviceSettingInfoBean infoBean = AppConfig.getInstance().getDeviceSettingInfo();
                LogUtils.e("PrayerSet" + "时间制------" + "\nBean" + infoBean.getSetting24Hour());
                // On success the cached flag takes the value that was sent. It is then written back
                // to AppConfig and posted as "hour".
                int hourSystem = sent24Hour;
                infoBean.setSetting24Hour(hourSystem);
                AppConfig.getInstance().setDeviceSettingInfo(infoBean);
                LogUtils.e("PrayerSet" + "时间制------" + "hourSystem" + hourSystem + "\nBean" + infoBean.getSetting24Hour());
                EventBus.getDefault().post("hour");
            }
        }
    }
}
