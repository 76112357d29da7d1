/*
 * Shows one prayer-time calculation algorithm, received as JSON in the intent, and lets the user
 * edit its Fajr, Maghrib and Isha values, the Asr method, the adjustment choice, the Dhuhr minute
 * offset and the minutes/degrees mode for Maghrib and Isha. init builds a working AlgorithmBean
 * and overlays the asor, adjustment and dhuhr extras on it. Every dialog writes its choice both to
 * the on-screen text and to that bean. Saving stores the bean inside the PrayerSetBean under
 * "pray_set_data" and under three separate preference keys, then posts the "algorithm" event and
 * returns RESULT_OK. The back icon and the back key call matchesSaved first, so unsaved edits
 * raise confirmDialog, while reset rebuilds the bean through a main-thread Handler.
 */
package com.brirolor.fitpray.function.prayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.fragment.bean.OffsetTimeBean;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlgorithmInfoActivity extends BaseActivity {
    /**
     * These three texts show the bean's Fajr, Maghrib and Isha numbers; tapping one seeds the edit
     * dialog with the text itself, not with the bean value.
     */
    @BindView(R.id.fajr_value_text)
    TextView fajrTv;
    @BindView(R.id.maghrib_value_text)
    TextView maghribTv;
    @BindView(R.id.isha_value_text)
    TextView ishaTv;
    /**
     * Mirror the chosen Asr method, adjustment and Dhuhr offset; the Dhuhr text carries the minute
     * suffix, while the bean holds only the bare number string.
     */
    @BindView(R.id.asr_set_text)
    TextView asrSetText;
    @BindView(R.id.adjustment_set_text)
    TextView adjustmentSetText;
    @BindView(R.id.dhuhr_set_text)
    TextView dhuhrSetText;
    @BindView(R.id.algorithm_name_tv)
    TextView algorithm_name_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Root layout used as the anchor for every popup this screen shows.
     */
    @BindView(R.id.algorithm_info_rl)
    RelativeLayout algorithmInfoRl;
    /**
     * Each group's checked button mirrors the bean's mag_degrees or isha_degrees flag, and the
     * listeners set in getShowView write changes back.
     */
    @BindView(R.id.maghrib_rg)
    RadioGroup maghrib_rg;
    @BindView(R.id.isha_rg)
    RadioGroup isha_rg;
    @BindView(R.id.maghrib_minutes_rb)
    RadioButton maghrib_minutes_rb;
    @BindView(R.id.maghrib_degrees_rb)
    RadioButton maghrib_degrees_rb;
    @BindView(R.id.isha_minutes_rb)
    RadioButton isha_minutes_rb;
    @BindView(R.id.isha_degrees_rb)
    RadioButton isha_degrees_rb;

    /**
     * Raw intent extras; init treats an empty string as "keep the bean's own value".
     */
    private String asor;
    private String adjustment;
    private String dhuhr;
    /**
     * Message code that mHandle reacts to when the user confirms a reset.
     */
    private int RESTORE_DEFAULT = 10001;

    /**
     * Picker items; the selected display string itself is stored into the bean, so the strings
     * double as the saved values.
     */
    private List<String> asrStr = new ArrayList<>();
    private List<String> adjustmentStr = new ArrayList<>();
    /**
     * Holds "-60" through "60", 121 entries, with "0" at index 60.
     */
    private List<String> dhuhrList = new ArrayList<>();

    /**
     * bean is the working copy that every edit changes; defaultBean is a separate parse of the
     * intent JSON used only to refill the texts on reset; setBean is the stored wrapper that gets
     * written on save.
     */
    private AlgorithmBean bean;
    private AlgorithmBean defaultBean;
    private PrayerSetBean setBean;

    /**
     * True only when the saved settings already belonged to this algorithm when the screen opened.
     * It decides whether matchesSaved() can ever report "unchanged" and whether saving resets the
     * offsets.
     */
    private boolean savedForThisAlgorithm = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_algorithm_info;
    }

    @Override
    protected void init() {
        // Back icon: leave at once when nothing differs from the stored settings, otherwise ask
        // whether to save.
        img_back.setOnClickListener((View view) -> {
            if (!matchesSaved()) {
                confirmDialog();
            } else {
                finish();
            }
        });
        // The JSON is parsed twice so that defaultBean is a distinct object that edits to bean
        // cannot change.
        String strJson = getIntent().getStringExtra("bean");
        asor = getIntent().getStringExtra("asor");
        adjustment = getIntent().getStringExtra("adjustment");
        dhuhr = getIntent().getStringExtra("dhuhr");
        setBean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        bean = JsonUtils.fromJson(strJson, AlgorithmBean.class);
        defaultBean = JsonUtils.fromJson(strJson, AlgorithmBean.class);
        if(setBean!=null){
            // When the stored settings name this algorithm, the stored bean replaces the freshly
            // parsed one, so the screen shows the user's earlier edits.
            if (setBean.getAlgorithmName().equals(bean.getName())) {
                bean = setBean.getAlgorithmBean();
                savedForThisAlgorithm = true;
            }
        } else {
            // With nothing stored yet, a new wrapper is created so that saving has something to
            // fill.
            setBean = new PrayerSetBean();
        }

        // The name is set whichever branch ran, so a save always records this algorithm as the
        // chosen one.
        setBean.setAlgorithmName(bean.getName());
        // Example: asor "" keeps the bean's Asr, while a non-empty asor replaces it; the same rule
        // holds for adjustment and dhuhr.
        bean.setAsr(asor.equals("")? bean.getAsr():asor);
        bean.setAdjustment(adjustment.equals("")? bean.getAdjustment():adjustment);
        bean.setDhuhr(dhuhr.equals("")? bean.getDhuhr():dhuhr);
        algorithm_name_tv.setText(bean.getName());
        fajrTv.setText(String.valueOf(bean.getFajr()));
        maghribTv.setText(String.valueOf(bean.getMaghrib()));
        ishaTv.setText(String.valueOf(bean.getIsha()));

        // Builds the Dhuhr choices as negative then non-negative whole minutes, so list order runs
        // from -60 up to 60.
        for (int i = -60; i < 0; i++) {
            dhuhrList.add(i + "");
        }
        for (int i = 0; i <= 60; i++) {
            dhuhrList.add(i + "");
        }

        asrSetText.setText(bean.getAsr());
        dhuhrSetText.setText(bean.getDhuhr()+ getString(R.string.minute));
        adjustmentSetText.setText(bean.getAdjustment());
        getShowView();
    }

    /**
     * Fills the two pickers' lists and sets the radio buttons from the bean. The buttons are
     * checked before the listeners exist, so this initial state writes nothing back.
     */
    private void getShowView() {
        asrStr.add(getString(R.string.asr_standard_text));
        asrStr.add(getString(R.string.asr_hanafi_text));
        adjustmentStr.add(getString(R.string.adjustment_middle_text));
        adjustmentStr.add(getString(R.string.adjustment_seventh_text));
        adjustmentStr.add(getString(R.string.adjustment_angle_text));
        adjustmentStr.add(getString(R.string.adjustment_none_text));

        if (!bean.isMag_degrees()) {
            maghrib_minutes_rb.setChecked(true);
        } else {
            maghrib_degrees_rb.setChecked(true);
        }
        if (!bean.isIsha_degrees()) {
            isha_minutes_rb.setChecked(true);
        } else {
            isha_degrees_rb.setChecked(true);
        }

        maghrib_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The ids compared here are the checked button ids, so only the two known buttons
                // change the flag.
                if (i == R.id.maghrib_degrees_rb) {
                    bean.setMag_degrees(true);
                } else if (i == R.id.maghrib_minutes_rb) {
                    bean.setMag_degrees(false);
                }
            }
        });
        isha_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.isha_degrees_rb) {
                    bean.setIsha_degrees(true);
                } else if (i == R.id.isha_minutes_rb) {
                    bean.setIsha_degrees(false);
                }
            }
        });
    }

    @OnClick({R.id.asr_rl, R.id.adjustment_rl, R.id.save_ll, R.id.fajr_value_text, R.id.maghrib_value_text, R.id.isha_value_text, R.id.reset_img, R.id.dhuhr_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asr_rl:
                selectAlgorithmDialog(asrStr, 1);
                break;
            case R.id.adjustment_rl:
                selectAlgorithmDialog(adjustmentStr, 2);
                break;
            case R.id.dhuhr_rl:
                DhuhrDialog();
                break;
            case R.id.save_ll:
                // Save: the bean goes into the wrapper first so that the JSON written under
                // "pray_set_data" contains the edits; the three plain keys repeat Asr, adjustment
                // and Dhuhr separately.
                setBean.setAlgorithmBean(bean);
                SpUtils.saveJsonData("pray_set_data", setBean);
                SpUtils.saveData("asor", bean.getAsr());
                SpUtils.saveData("adjustment", bean.getAdjustment());
                SpUtils.saveData("dhuhr", bean.getDhuhr());
                EventBus.getDefault().post("algorithm");
                setResult(RESULT_OK);
                // The eight offsets are reset to "0" only when switching to an algorithm that was
                // not already stored; re-saving the same algorithm keeps the existing offsets.
                OffsetTimeBean offsetTimeBean = new OffsetTimeBean("0", "0", "0", "0", "0", "0", "0", "0");
                if (!savedForThisAlgorithm) {
                    SpUtils.saveJsonData("prayer_offset_time", offsetTimeBean);
                }
                finish();
                break;
            case R.id.fajr_value_text:
                // The dialog type number picks the field: 1 Fajr, 2 Maghrib, 3 Isha.
                setCustomDialog(1, fajrTv.getText().toString().trim());
                break;
            case R.id.maghrib_value_text:
                setCustomDialog(2, maghribTv.getText().toString().trim());
                break;
            case R.id.isha_value_text:
                setCustomDialog(3, ishaTv.getText().toString().trim());
                break;
            case R.id.reset_img:
                restoreDialog();
                break;
        }
    }

    /**
     * Shared picker dialog: type 1 edits Asr and any other value edits the adjustment; the title
     * and the target field both follow that test. The picker's starting position is not set here.
     */
    private void selectAlgorithmDialog(List<String> list, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pray_set, null);
        LoopView value = view.findViewById(R.id.value_loop);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView selectConfirmTv = view.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = view.findViewById(R.id.select_cancel_tv);
        titleName.setText(type == 1 ? R.string.asr_text : R.string.adjustment_text);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // 循环滚动
        value.setDividerColor(Color.TRANSPARENT);
        // The divider is transparent, so only the text colours mark which item is centred.
        value.setTextSize(16);
        value.setCenterTextColor(ContextCompat.getColor(this, R.color.black));
        value.setOuterTextColor(ContextCompat.getColor(this, R.color.gray));
        value.setItems(list);

        // Dims the activity behind the popup; the dismiss listener above restores full opacity
        // whichever button closes it.
        backgroundAlpha(0.5f);
        selectConfirmTv.setOnClickListener((View v) -> {
            if (type == 1) {
                // getSelectedItem returns an index into the same list passed to setItems, so the
                // stored value is that list's string.
                asrSetText.setText(list.get(value.getSelectedItem()));
                bean.setAsr(list.get(value.getSelectedItem()));
            } else {
                adjustmentSetText.setText(list.get(value.getSelectedItem()));
                bean.setAdjustment(list.get(value.getSelectedItem()));
            }

            popupWindow.dismiss();
        });

        selectCancelTv.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(algorithmInfoRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Dhuhr offset picker over dhuhrList. It opens on the bean's current value, for example "5" is
     * found at index 65, or on "0" when the bean has none.
     */
    private void DhuhrDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pray_dur_set, null);
        TextView titleName = view.findViewById(R.id.title_name);
        LoopView value = view.findViewById(R.id.value_loop);
        TextView selectConfirmTv = view.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = view.findViewById(R.id.select_cancel_tv);
        titleName.setText(R.string.dhuhr_text);
        // 循环滚动
        value.setDividerColor(Color.TRANSPARENT);
        value.setTextSize(16);
        value.setCenterTextColor(ContextCompat.getColor(this, R.color.black));
        value.setOuterTextColor(ContextCompat.getColor(this, R.color.gray));
        value.setItems(dhuhrList);
        if (bean.getDhuhr() != null) {
            value.setCurrentPosition(dhuhrList.indexOf(bean.getDhuhr()));
        } else {
            value.setCurrentPosition(dhuhrList.indexOf("0"));
        }
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        selectConfirmTv.setOnClickListener((View v) -> {
            // The visible text gets the minute suffix, but the bean keeps the plain list entry,
            // such as "-15".
            dhuhrSetText.setText(dhuhrList.get(value.getSelectedItem()) + getString(R.string.minute));
            bean.setDhuhr(dhuhrList.get(value.getSelectedItem()));
            popupWindow.dismiss();
        });
        selectCancelTv.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(algorithmInfoRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Edits Fajr, Maghrib or Isha as a free number. Input is trimmed and parsed as a double, so
     * "18" is stored as 18.0 and then shown as "18.0".
     */
    private void setCustomDialog(int type, String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pray_custom_edit_set, null);
        TextView titleName = view.findViewById(R.id.title_name);
        EditText editText = view.findViewById(R.id.pray_custom_ed);
        TextView selectConfirmTv = view.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = view.findViewById(R.id.select_cancel_tv);
        if (type == 1) {
            titleName.setText(R.string.pray_fajr_time);
        } else if (type == 2) {
            titleName.setText(R.string.pray_maghrib_time);
        } else {
            titleName.setText(R.string.pray_isha_time);
        }
        editText.setText(content);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        selectConfirmTv.setOnClickListener((View v) -> {
            // Empty input shows the hint toast and closes without changing anything; unparseable
            // input does the same from the catch block.
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                double offsetTime;
                try {
                    offsetTime = Double.parseDouble(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastTool.showNormalShort(this, getString(R.string.context_null_hint_text));
                    popupWindow.dismiss();
                    return;
                }
                if (type == 1) {
                    fajrTv.setText(String.valueOf(offsetTime));
                    bean.setFajr(offsetTime);
                } else if (type == 2) {
                    maghribTv.setText(String.valueOf(offsetTime));
                    bean.setMaghrib(offsetTime);
                } else {
                    ishaTv.setText(String.valueOf(offsetTime));
                    bean.setIsha(offsetTime);
                }
                // The keyboard is hidden only after a value is accepted.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                ToastTool.showNormalShort(this, getString(R.string.context_null_hint_text));
            }

            popupWindow.dismiss();
        });
        selectCancelTv.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(algorithmInfoRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Shown when leaving with unsaved changes. Confirm saves exactly as the save button does,
     * except that it writes no prayer_offset_time; cancel leaves without writing anything.
     */
    private void confirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pray_confirm, null);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView selectConfirmTv = view.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = view.findViewById(R.id.select_cancel_tv);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        selectConfirmTv.setOnClickListener((View v) -> {
            setBean.setAlgorithmBean(bean);
            SpUtils.saveJsonData("pray_set_data", setBean);
            SpUtils.saveData("asor", bean.getAsr());
            SpUtils.saveData("adjustment", bean.getAdjustment());
            SpUtils.saveData("dhuhr", bean.getDhuhr());
            EventBus.getDefault().post("algorithm");
            setResult(RESULT_OK);
            // finish comes before dismiss, and dismissing still runs the listener that restores
            // the window alpha.
            finish();
            popupWindow.dismiss();
        });
        selectCancelTv.setOnClickListener((View v) -> {
            finish();
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(algorithmInfoRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks before resetting; on confirm it only posts RESTORE_DEFAULT to mHandle, so the reset
     * runs on the main looper after this click callback returns.
     */
    private void restoreDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pray_confirm, null);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView hintTv = view.findViewById(R.id.hint_tv);
        TextView selectConfirmTv = view.findViewById(R.id.select_confirm_tv);
        TextView selectCancelTv = view.findViewById(R.id.select_cancel_tv);
        hintTv.setText(R.string.restore_default_text);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        selectConfirmTv.setOnClickListener((View v) -> {
            LogUtils.e("点击恢复默认");
            Message message = mHandle.obtainMessage();
            message.what = RESTORE_DEFAULT;
            mHandle.sendMessage(message);

            popupWindow.dismiss();
        });
        selectCancelTv.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(algorithmInfoRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the whole activity window's alpha; popups pass 0.5 to dim and their dismiss listeners
     * pass 1 to undo it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Reset handler. The texts come from defaultBean, and checking a radio button may fire its
     * listener against the old bean. Then bean is replaced by a fresh parse of the intent JSON, so
     * the reset stays unsaved until the user saves.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESTORE_DEFAULT) {
                LogUtils.e("恢复默认");
                fajrTv.setText(String.valueOf(defaultBean.getFajr()));
                maghribTv.setText(String.valueOf(defaultBean.getMaghrib()));
                ishaTv.setText(String.valueOf(defaultBean.getIsha()));
                asrSetText.setText(defaultBean.getAsr());
                adjustmentSetText.setText(defaultBean.getAdjustment());
                if (!defaultBean.isMag_degrees()) {
                    maghrib_minutes_rb.setChecked(true);
                } else {
                    maghrib_degrees_rb.setChecked(true);
                }
                if (!defaultBean.isIsha_degrees()) {
                    isha_minutes_rb.setChecked(true);
                } else {
                    isha_degrees_rb.setChecked(true);
                }

                asrSetText.setText(defaultBean.getAsr());
                // Dhuhr text is forced to zero minutes rather than taken from defaultBean.
                dhuhrSetText.setText("0" + getString(R.string.minute));
                adjustmentSetText.setText(defaultBean.getAdjustment());

                String strJson = getIntent().getStringExtra("bean");
                bean = JsonUtils.fromJson(strJson, AlgorithmBean.class);
            }
        }
    };


    /**
     * When unsaved changes exist, only the first back press, not key repeats, opens confirmDialog
     * and consumes the key. Everything else goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When savedForThisAlgorithm is false, matchesSaved is always false, so any key event
        // reaches this branch.
        if (!matchesSaved()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                confirmDialog();
                Log.d("TAG", "onKeyDown()");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean matchesSaved() {
        // Returns true only when the screen opened on this algorithm's saved settings and every
        // compared field still matches them. Without savedForThisAlgorithm, back always asks for confirmation.
        if (savedForThisAlgorithm) {
            // The field is replaced with a fresh read from preferences, so a later save writes
            // this reloaded wrapper. Doubles are compared with ==, so the values must match
            // exactly, and midnight is compared even though this screen never edits it.
            setBean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
            LogUtils.e("存储值======》" + JsonUtils.toJson(setBean.getAlgorithmBean()));
            LogUtils.e("当前值======》" + JsonUtils.toJson(bean));
            // Dhuhr and Asr use equals on the working bean's strings, while adjustment uses
            // TextUtils.equals, which also treats two nulls as equal.
            if (bean.isMag_degrees() == setBean.getAlgorithmBean().isMag_degrees()&&
                    bean.isIsha_degrees() == setBean.getAlgorithmBean().isIsha_degrees()&&
                    bean.getDhuhr().equals(setBean.getAlgorithmBean().getDhuhr())&&
                    bean.getIsha()==setBean.getAlgorithmBean().getIsha()&&
                    bean.getMaghrib()==setBean.getAlgorithmBean().getMaghrib()&&
                    bean.getAsr().equals(setBean.getAlgorithmBean().getAsr())&&
                    TextUtils.equals(bean.getAdjustment(), setBean.getAlgorithmBean().getAdjustment())&&
                    bean.getMidnight()==setBean.getAlgorithmBean().getMidnight()&&
                    bean.getFajr()==setBean.getAlgorithmBean().getFajr()) {
                return true;
            }
        }
        return false;
    }
}
