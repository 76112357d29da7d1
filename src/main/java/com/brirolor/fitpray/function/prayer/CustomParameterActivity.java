/*
 * Lets the user edit custom prayer-time parameters carried in an AlgorithmBean and hands the
 * edited bean back to the caller. The bean arrives as JSON in the "bean" extra and fills three
 * number fields and three radio groups. It is changed in place: radio choices are written to it as
 * soon as they change, while the three numbers are copied in only after they pass validation on
 * save. Saving returns the bean as JSON in the "result" extra with RESULT_OK. The back arrow and
 * back key open a confirmation popup whose confirm button runs the same save and whose cancel
 * button closes without setting a result.
 */
package com.brirolor.fitpray.function.prayer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.ys.module.toast.ToastTool;

public class CustomParameterActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.fajr_edit)
    EditText fajr_edit;
    @BindView(R.id.maghrib_edit)
    EditText maghrib_edit;
    @BindView(R.id.isha_edit)
    EditText isha_edit;

    @BindView(R.id.maghrib_rg)
    RadioGroup maghrib_rg;
    @BindView(R.id.isha_rg)
    RadioGroup isha_rg;
    @BindView(R.id.maghrib_degrees_rb)
    RadioButton maghrib_degrees_rb;
    @BindView(R.id.maghrib_minutes_rb)
    RadioButton maghrib_minutes_rb;
    @BindView(R.id.isha_degrees_rb)
    RadioButton isha_degrees_rb;
    @BindView(R.id.isha_minutes_rb)
    RadioButton isha_minutes_rb;

    @BindView(R.id.midnight_rg)
    RadioGroup midnight_rg;
    @BindView(R.id.stahdard_rb)
    RadioButton stahdard_rb;
    @BindView(R.id.jafari_rb)
    RadioButton jafari_rb;

    @BindView(R.id.save_ll)
    LinearLayout saveLl;
    @BindView(R.id.custom_parameter_rl)
    LinearLayout custom_parameter_rl;


    /**
     * Working copy that the radio listeners and both save paths mutate, and that is serialized
     * back as the result.
     */
    private AlgorithmBean bean;
    private PrayerSetBean setBean;
    @Override
    protected int setLayoutId() {
        // Layout resource ID for this screen.
        return R.layout.activity_custom_parameter;
    }

    @Override
    protected void init() {
        titleBar.setTitleBold(getString(R.string.custom_parameters_text), -1);
        titleBar.setLeftImage(R.mipmap.icon_back_white);
        titleBar.setCallback(new TitleBar.LeftCallback() {
            @Override
            public void leftClick(View v) {
              confirmDialog();
            }
        });
        titleBar.setTitleBg(R.color.trans);

        // Falls back to a default bean when the extra is missing or JsonUtils returns null, so the
        // code below never dereferences null.
        bean = JsonUtils.fromJson(getIntent().getStringExtra("bean"),AlgorithmBean.class);
        if(bean == null){
            bean = new AlgorithmBean();
        }

        // String.valueOf shows the stored numbers as Java formats them; for example, a double of
        // 18 appears as "18.0".
        fajr_edit.setText(String.valueOf(bean.getFajr()));
        maghrib_edit.setText(String.valueOf(bean.getMaghrib()));
        isha_edit.setText(String.valueOf(bean.getIsha()));

        if(bean.isMag_degrees()){
            maghrib_degrees_rb.setChecked(true);
        }else {
            maghrib_minutes_rb.setChecked(true);
        }
        if(bean.isIsha_degrees()){
            isha_degrees_rb.setChecked(true);
        }else {
            isha_minutes_rb.setChecked(true);
        }
        // Any midnight value other than 1 checks the Jafari button, so a bean holding 0 still
        // shows Jafari but keeps 0 until the user picks an option.
        if (bean.getMidnight() == 1) {
            stahdard_rb.setChecked(true);
        } else {
            jafari_rb.setChecked(true);
        }


        // Listeners are attached only after the initial setChecked calls, so populating the screen
        // does not fire them; from here on, every change is written straight into bean.
        maghrib_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.maghrib_degrees_rb) {//角度
                    bean.setMag_degrees(true);
                } else if (i == R.id.maghrib_minutes_rb) {//分钟
                    bean.setMag_degrees(false);
                }
            }
        });

        isha_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.isha_degrees_rb) {//角度
                    bean.setIsha_degrees(true);
                } else if (i == R.id.isha_minutes_rb) {//分钟
                    bean.setIsha_degrees(false);
                }
            }
        });

        midnight_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.stahdard_rb) {///标准=1
                    bean.setMidnight(1);
                } else if (i == R.id.jafari_rb) {//加法利=2
                    bean.setMidnight(2);
                }
            }
        });

        // Validates first, then copies the three numbers into bean, so parsing happens only after
        // save() has accepted every field.
        saveLl.setOnClickListener(view->{
            if (!save()) {
                return;
            }
            bean.setFajr(Double.parseDouble(fajr_edit.getText().toString().trim()));
            bean.setMaghrib(Double.parseDouble(maghrib_edit.getText().toString().trim()));
            bean.setIsha(Double.parseDouble(isha_edit.getText().toString().trim()));
            Intent intent = new Intent();
            // The caller reads the edited bean from the "result" extra as JSON.
            intent.putExtra("result", JsonUtils.toJson(bean));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Checks the three text fields in the order Fajr, Maghrib, Isha and stops at the first one
     * StringUtils.isDouble rejects, showing that field's error toast. It returns true only when
     * all three pass, and despite its name it stores nothing.
     */
    private boolean save(){
        if(!StringUtils.isDouble(fajr_edit.getText().toString().trim())){
            ToastTool.showNormalShort(this, getString(R.string.fajr_error_text));
            return false;
        }

        if(!StringUtils.isDouble(maghrib_edit.getText().toString().trim())){
            ToastTool.showNormalShort(this, getString(R.string.maghrib_error_text));
            return false;
        }

        if(!StringUtils.isDouble(isha_edit.getText().toString().trim())){
            ToastTool.showNormalShort(this, getString(R.string.isha_error_text));
            return false;
        }

        return true;
    }

    /**
     * Shows a centered popup asking whether to keep the edits, and dims the activity window to
     * half opacity while the popup is up.
     */
    private void confirmDialog(){
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pray_confirm, null);
        final TextView titleNameTv = contentView.findViewById(R.id.title_name);
        final TextView hintTv = contentView.findViewById(R.id.hint_tv);
        final TextView confirmTv = contentView.findViewById(R.id.select_confirm_tv);
        final TextView cancelTv = contentView.findViewById(R.id.select_cancel_tv);
        hintTv.setText(getText(R.string.is_save_edit_text));
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with no color is transparent, so the inflated layout supplies the
        // popup's appearance.
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        // 是否获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 是否点击window以外的区域时候window就会消失
        popupWindow.setOutsideTouchable(false);
        // Restores full opacity however the popup is dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);

        confirmTv.setOnClickListener(v->{
            // If validation fails, the toast shows and the popup stays open so the user can
            // correct the field.
            if (!save()) {
                return;
            }
            bean.setFajr(Double.parseDouble(fajr_edit.getText().toString().trim()));
            bean.setMaghrib(Double.parseDouble(maghrib_edit.getText().toString().trim()));
            bean.setIsha(Double.parseDouble(isha_edit.getText().toString().trim()));
            Intent intent = new Intent();
            intent.putExtra("result", JsonUtils.toJson(bean));
            setResult(RESULT_OK, intent);
            // finish() comes before dismiss(), but dismiss() still runs, which resets the window
            // alpha through the dismiss listener.
            finish();
            popupWindow.dismiss();
        });
        // Cancel finishes without setResult, so the caller gets Android's default canceled result.
        // Every change is discarded, including radio choices already written to bean.
        cancelTv.setOnClickListener(v->{
            finish();
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(custom_parameter_rl, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float f) {
        // Changing the alpha in the window attributes fades the whole activity window; 1f is fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back-key press opens the confirmation popup instead of reaching super, so the
        // default back handling does not close the screen; key repeats from a held button go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmDialog();
            Log.d("TAG", "onKeyDown()");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
