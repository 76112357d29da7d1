/*
 * Lets the user edit prayer reminder settings in popups shown over a dimmed window: a before-time,
 * a reminder text and a countdown. init loads the saved PrayerRemindBean, or a new one, and the
 * countdown, which is kept separately under "beforeTime". The popups change the labels and the
 * bean in memory. The bean is written back as JSON under "prayer_remind" only when save is tapped,
 * while a countdown choice is stored and broadcast at once from selectMinuteDialog. Both minute
 * popups use the same 0–5 option list built in init.
 */
package com.brirolor.fitpray.function.prayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.prayer.bean.PrayerRemindBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒并设置
 */
public class PrayerRemindSetActivity extends BaseActivity {
    /**
     * View references that the binding class fills in when the activity is bound; unbind sets them
     * back to null.
     */
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.remind_ll)
    RelativeLayout remindLl;
    @BindView(R.id.pray_before_time_tv)
    TextView prayBeforeTimeTv;
    @BindView(R.id.pray_show_hint_tv)
    TextView prayShowHintTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;

    /**
     * Settings being edited. It is never null after init, because a missing saved bean is replaced
     * by a new one, and it is persisted only on save.
     */
    private PrayerRemindBean remindBean;
    /**
     * Wheel entries "0" to "5", shared by both minute popups; each entry's index equals its
     * numeric value.
     */
    private List<String> minuteOptions = new ArrayList<>();

    /**
     * Countdown as text, read from the "beforeTime" preference with "5" as the default, and read
     * again each time a minute popup opens.
     */
    private String countdownMinutes;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_prayer_remind_set;
    }

    @Override
    protected void init() {
        titleBar.setTitle(R.string.pray_remind_set_text, ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImage(R.mipmap.icon_back_white);
        titleBar.setTitleBg(R.color.trans);

        remindBean = SpUtils.getShareData("prayer_remind", PrayerRemindBean.class);
        countdownMinutes = String.valueOf(SpUtils.getData("beforeTime", "5"));

        // A saved bean fills all three labels; otherwise they keep their layout text.
        if (remindBean != null) {
            prayBeforeTimeTv.setText(remindBean.getBeforeTime() + getString(R.string.minute));
            countDownTv.setText(remindBean.getDownTime() + getString(R.string.minute));
            prayShowHintTv.setText(remindBean.getRemindStr());
        } else {
            remindBean = new PrayerRemindBean();
        }

        // i runs from 0 through 5 inclusive, giving six options.
        for (int i = 0; i <= 5; i++) {
            minuteOptions.add(String.valueOf(i));
        }
        // Runs after the bean branch, so in both cases the countdown label ends up showing the
        // "beforeTime" preference with the minutes_text suffix.
        countDownTv.setText(countdownMinutes + getString(R.string.minutes_text));
    }


    @OnClick({R.id.pray_before_time_rl, R.id.pray_show_hint_rl, R.id.pray_count_down_rl, R.id.save_ll})
    public void onClick(View view) {
        // Before-time and countdown share one wheel popup and are told apart by target 1 or 2.
        switch (view.getId()) {
            case R.id.pray_before_time_rl:
                selectMinuteDialog(minuteOptions, 1);
                break;
            case R.id.pray_show_hint_rl:
                editHintDialog();
                break;
            case R.id.pray_count_down_rl:
                selectMinuteDialog(minuteOptions, 2);
                break;
            case R.id.save_ll:
                // Writes the whole bean, including the before-time, hint and down-time changed in
                // the popups, then closes the screen.
                SpUtils.saveJsonData("prayer_remind", remindBean);
                finish();
                break;
        }
    }

    /**
     * Shows a centred popup with a text field. Confirm copies the trimmed text into the hint label
     * and remindBean; cancel leaves both unchanged.
     */
    private void editHintDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pray_edit_set, null);
        TextView titleNameTv = inflate.findViewById(R.id.title_name);
        EditText hintEd = inflate.findViewById(R.id.pray_hint_ed);
        TextView selectConfirmTv = inflate.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = inflate.findViewById(R.id.select_cancel_tv);
        titleNameTv.setText(R.string.pray_show_text);

        PopupWindow editHintPop = new PopupWindow(inflate);
        editHintPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        editHintPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        editHintPop.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the EditText take keyboard input; with outside touches off, a tap outside
        // does not close the popup.
        editHintPop.setFocusable(true);
        editHintPop.setTouchable(true);
        editHintPop.setOutsideTouchable(false);
        // Restores full opacity however the popup closes, undoing the dim applied just below.
        editHintPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);

        selectConfirmTv.setOnClickListener(v -> {
            // Empty input keeps the old hint. The check runs before trim, so input made only of
            // spaces stores an empty string.
            if (!TextUtils.isEmpty(hintEd.getText())) {
                prayShowHintTv.setText(hintEd.getText().toString().trim());
                remindBean.setRemindStr(hintEd.getText().toString().trim());
            }
            editHintPop.dismiss();
        });
        selectCancelTv.setOnClickListener(v -> editHintPop.dismiss());
        // remindLl supplies the window the popup attaches to, and Gravity.CENTER centres it there.
        editHintPop.showAtLocation(remindLl, Gravity.CENTER, 0, 0);
    }

    /**
     * target 1 edits the before-time. Any other value edits the countdown, which is also saved
     * under "beforeTime" and posted as "event_pray_set".
     */
    private void selectMinuteDialog(List<String> data, int target) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pray_set, null);
        LoopView valueLoop = inflate.findViewById(R.id.value_loop);
        TextView titleNameTv = inflate.findViewById(R.id.title_name);
        TextView selectConfirmTv = inflate.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = inflate.findViewById(R.id.select_cancel_tv);
        // Target 1 gets the asr_text title; any other target gets the countdown title.
        titleNameTv.setText(target == 1 ? R.string.asr_text : R.string.countdown_prayer_text);

        PopupWindow minutePop = new PopupWindow(inflate);
        minutePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        minutePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        minutePop.setBackgroundDrawable(new ColorDrawable());
        minutePop.setFocusable(true);
        minutePop.setTouchable(true);
        minutePop.setOutsideTouchable(false);
        minutePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        valueLoop.setDividerColor(Color.TRANSPARENT);
        valueLoop.setTextSize(16);
        valueLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.black));
        valueLoop.setOuterTextColor(ContextCompat.getColor(this, R.color.gray));
        valueLoop.setItems(data);
        /**
         * 获取当前默认值
         */
        int position = 0;
        // The wheel opens on the last saved value, not on the label: the reminder's before-time, or
        // the countdown. No match, or a value above 5, leaves position 0. For example, a stored "3"
        // gives position 3.
        countdownMinutes = String.valueOf(SpUtils.getData("beforeTime", "5"));
        String current = target == 1 ? String.valueOf(remindBean.getBeforeTime()) : countdownMinutes;
        // parseInt throws on a non-numeric stored value. A negative value passes the check but
        // matches no entry, so position stays 0.
        int minuteTime = Integer.parseInt(current);
        if (minuteTime <= 5) {
            // The options are unique, so at most one index matches.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(current)) {
                    position = i;
                }
            }
        }
        valueLoop.setCurrentPosition(position);
        backgroundAlpha(0.5f);
        // getSelectedItem is an index into data, so the label text and the stored int come from
        // the same entry.
        selectConfirmTv.setOnClickListener(v -> {
            if (target == 1) {
                prayBeforeTimeTv.setText(data.get(valueLoop.getSelectedItem()) + getString(R.string.minute));
                remindBean.setBeforeTime(Integer.parseInt(data.get(valueLoop.getSelectedItem())));
            } else {
                countDownTv.setText(data.get(valueLoop.getSelectedItem()) + getString(R.string.minute));
                // Unlike the before-time, the countdown is stored right away and announced as the
                // "event_pray_set" string on the default EventBus. The bean's down-time still
                // waits for save.
                SpUtils.saveData("beforeTime", data.get(valueLoop.getSelectedItem()));
                EventBus.getDefault().post("event_pray_set");
                remindBean.setDownTime(Integer.parseInt(data.get(valueLoop.getSelectedItem())));
            }
            minutePop.dismiss();
        });
        selectCancelTv.setOnClickListener(v -> minutePop.dismiss());
        minutePop.showAtLocation(remindLl, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window: 0.5f while a popup is open, 1f when it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
