/*
 * Lets the user edit a custom prayer-time algorithm (the asr choice, the adjustment mode and a
 * dhuhr offset in minutes, with further fields edited in CustomParameterActivity) and then store
 * it. init builds the working AlgorithmBean from the intent JSON or from the saved custom set,
 * lays the intent extras over it, fills the labels and builds the picker lists. Each picker popup
 * writes its choice straight into the bean and its label, and the child screen's result copies its
 * own fields into the bean. Saving writes the bean to shared preferences, posts "algorithm" on
 * EventBus and returns RESULT_OK. Leaving by back compares the bean with the stored copy and asks
 * for confirmation when they differ.
 */
package com.brirolor.fitpray.function.prayer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlgorithmCustomActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.algorithm_custom_rl)
    RelativeLayout customRl;
    @BindView(R.id.asr_set_text)
    TextView asrSetText;
    @BindView(R.id.dhuhr_set_text)
    TextView dhuhrSetText;
    @BindView(R.id.adjustment_set_text)
    TextView adjustmentSetText;


    /**
     * The working copy that every picker edits and that is saved. It starts from the intent JSON
     * and is replaced by the stored custom bean when one exists.
     */
    private AlgorithmBean bean;
    /**
     * Values from the intent extras. An empty string keeps the bean's own value, and a non-empty
     * one replaces it.
     */
    private String asor;
    private String adjustment;
    private String dhuhr;
    /**
     * Picker items, filled in init. selectAlgorithmDialog shows asrStr for type 1 and
     * adjustmentStr for type 2.
     */
    private List<String> asrStr=new ArrayList<>();
    private List<String> adjustmentStr=new ArrayList<>();
    /**
     * Holds "-60" through "60" as strings, 121 entries, so "0" sits at index 60.
     */
    private List<String> dhuhrList=new ArrayList<>();
    /**
     * The object persisted under "pray_set_data". matchesSaved reloads it from preferences, so a
     * save after a back check writes that freshly read object with the current bean set into it.
     */
    private PrayerSetBean setBean;
    /**
     * True only when the stored set's algorithm name equals the custom algorithm label. It enables
     * the comparison in matchesSaved and stops the offset reset on save.
     */
    private boolean isSet=false;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_algorithm_custom;
    }

    @Override
    protected void init() {
        // The on-screen back icon follows the same unsaved-changes check as the hardware back key.
        img_back.setOnClickListener(v->{
            if (!matchesSaved()){
                confirmDialog();
            }else {
                finish();
            }

        });
        // The asor, adjustment and dhuhr extras must be non-null, because each one is compared
        // with equals("").
        String beanStr = getIntent().getStringExtra("bean");
        asor=getIntent().getStringExtra("asor");
        adjustment=getIntent().getStringExtra("adjustment");
        dhuhr=getIntent().getStringExtra("dhuhr");
        bean= JsonUtils.fromJson(beanStr,AlgorithmBean.class);

        // An existing custom set wins over the intent bean, but the non-empty extras below are
        // still laid over it.
        setBean=SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        if (setBean!=null){
            if (setBean.getAlgorithmName().equals(getString(R.string.custom_alorithm_text))){
                bean=setBean.getAlgorithmBean();
                isSet=true;
            }
        }else {
            setBean=new PrayerSetBean();
        }
        // The name comes from whichever bean is in use after the swap above.
        setBean.setAlgorithmName(bean.getName());
        bean.setAsr(asor.equals("")?bean.getAsr():asor);
        bean.setAdjustment(adjustment.equals("")?bean.getAdjustment():adjustment);
        bean.setDhuhr(dhuhr.equals("")?bean.getDhuhr():dhuhr);
        asrSetText.setText(bean.getAsr());
        dhuhrSetText.setText(bean.getDhuhr()+getString(R.string.minute));
        adjustmentSetText.setText(bean.getAdjustment());

        // The first loop adds -60 to -1 and the second adds 0 to 60, so the list runs in ascending
        // order.
        for (int i=-60;i<0;i++){
            dhuhrList.add(""+i);
        }
        for (int i=0;i<=60;i++){
            dhuhrList.add(""+i);
        }
        asrStr.add(getString(R.string.asr_standard_text));
        asrStr.add(getString(R.string.asr_hanafi_text));

        adjustmentStr.add(getString(R.string.adjustment_middle_text));
        adjustmentStr.add(getString(R.string.adjustment_seventh_text));
        adjustmentStr.add(getString(R.string.adjustment_angle_text));
        adjustmentStr.add(getString(R.string.adjustment_none_text));
    }

    /**
     * 多种方式点击
     */
    @OnClick({R.id.custom_rl,R.id.asr_rl,R.id.dhuhr_rl,R.id.adjustment_rl,R.id.save_ll})
    public void onClick(View view){
        // The ButterKnife binding routes these five ids here, and each case acts on view.getId().
        switch (view.getId()){
            case R.id.custom_rl:
                Intent intent=new Intent(this, CustomParameterActivity.class);
                intent.putExtra("bean",JsonUtils.toJson(bean));
                // The result arrives in onActivityResult, which checks only the result code.
                startActivityForResult(intent,10001);
                break;
            case R.id.asr_rl:
                selectAlgorithmDialog(asrStr,1);
                break;
            case R.id.dhuhr_rl:
                DhuhrDialog();
                break;
            case R.id.adjustment_rl:
                selectAlgorithmDialog(adjustmentStr,2);
                break;
            case R.id.save_ll:
                // Save order: put the bean into the set, persist it as JSON, mirror the three
                // picker values under their own keys, post "algorithm", then set the result.
                setBean.setAlgorithmBean(bean);
                SpUtils.saveJsonData("pray_set_data",setBean);
                SpUtils.saveData("asor",bean.getAsr());
                SpUtils.saveData("adjustment",bean.getAdjustment());
                SpUtils.saveData("dhuhr",bean.getDhuhr());
                EventBus.getDefault().post("algorithm");
                setResult(RESULT_OK);
                // All eight offsets are zero. They are written only when no custom set existed
                // before, so switching to custom resets the offsets while re-saving keeps them.
                OffsetTimeBean offsetBean=new OffsetTimeBean("0","0","0","0","0","0","0","0");
                if (!isSet){
                   SpUtils.saveJsonData("prayer_offset_time",offsetBean);
                }
                finish();
                break;
        }
    }

    /**
     * 阿萨尔值 调整值
     */
    private void selectAlgorithmDialog(final List<String> array, int type){
        // type 1 edits asr, and any other type edits adjustment. Confirm writes the selected item
        // into both the label and the bean, and cancel changes nothing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pray_set, null);
        LoopView valueLoop=inflate.findViewById(R.id.value_loop);
        TextView title_name=inflate.findViewById(R.id.title_name);
        TextView leftTev=inflate.findViewById(R.id.select_confirm_tv);
        TextView rightTev=inflate.findViewById(R.id.select_cancel_tv);
        title_name.setText(type==1?R.string.asr_text:R.string.adjustment_text);
        final PopupWindow popupWindow=new PopupWindow(inflate);
        //设置弹窗各种属性
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置为true,使用该属性，必须设置setBackgroundDrawable
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // Restores full opacity to pair with the 0.5 dimming below, whichever way the popup
        // closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        valueLoop.setDividerColor(Color.TRANSPARENT);
        valueLoop.setTextSize(16);
        valueLoop.setCenterTextColor(ContextCompat.getColor(this,R.color.black));
        valueLoop.setOuterTextColor(ContextCompat.getColor(this,R.color.gray));
        valueLoop.setItems(array);
        backgroundAlpha(0.5f);
        leftTev.setOnClickListener((v)->{
            if (type==1){
                // getSelectedItem returns an index into the same list that was given to setItems.
                asrSetText.setText(array.get(valueLoop.getSelectedItem()));
                bean.setAsr(array.get(valueLoop.getSelectedItem()));
            }else {
                adjustmentSetText.setText(array.get(valueLoop.getSelectedItem()));
                bean.setAdjustment(array.get(valueLoop.getSelectedItem()));
            }
            popupWindow.dismiss();
        });
        rightTev.setOnClickListener((v)->{
            popupWindow.dismiss();
        });

        //显示PopupWindow
        popupWindow.showAtLocation(customRl, Gravity.CENTER, 0, 0);

    }
    /**
     * 正午行动时间
     */
    private void DhuhrDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pray_dur_set, null);
        TextView titleName=inflate.findViewById(R.id.title_name);
        LoopView valueLoop=inflate.findViewById(R.id.value_loop);
        TextView leftTev=inflate.findViewById(R.id.select_confirm_tv);
        TextView rightTev=inflate.findViewById(R.id.select_cancel_tv);
        titleName.setText(R.string.dhuhr_text);
        valueLoop.setDividerColor(Color.TRANSPARENT);
        valueLoop.setTextSize(16);
        valueLoop.setCenterTextColor(ContextCompat.getColor(this,R.color.black));
        valueLoop.setOuterTextColor(ContextCompat.getColor(this,R.color.gray));
        valueLoop.setItems(dhuhrList);
        // Preselects the current value. For example, "-5" maps to index 55, and a null dhuhr falls
        // back to "0" at index 60.
        if (bean.getDhuhr()!=null){
            valueLoop.setCurrentPosition(dhuhrList.indexOf(bean.getDhuhr()));
        }else {
            valueLoop.setCurrentPosition(dhuhrList.indexOf("0"));
        }

        final PopupWindow popupWindow=new PopupWindow(inflate);
        //设置弹窗各种属性
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置为true,使用该属性，必须设置setBackgroundDrawable
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(0.5f);
        leftTev.setOnClickListener((v)->{
            // The label shows the number followed by the minute string, while the bean stores only
            // the number string.
            dhuhrSetText.setText(dhuhrList.get(valueLoop.getSelectedItem())+getString(R.string.minute));
            bean.setDhuhr(dhuhrList.get(valueLoop.getSelectedItem()));
            popupWindow.dismiss();
        });
        rightTev.setOnClickListener((v)->{
            popupWindow.dismiss();
        });
        //显示PopupWindow
        popupWindow.showAtLocation(customRl, Gravity.CENTER, 0, 0);
    }


    /**
     * 设置屏幕透明度
     * @param f
     */
    public void backgroundAlpha(float f) {
        // The alpha applies to the whole activity window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data is then expected to carry "result". Only fajr,
        // maghrib, isha, midnight and the two degree flags are copied, so asr, dhuhr, adjustment
        // and the name stay as edited here.
        if (resultCode==RESULT_OK){
            AlgorithmBean customBean=JsonUtils.fromJson(data.getStringExtra("result"),AlgorithmBean.class);
          bean.setFajr(customBean.getFajr());
          bean.setMaghrib(customBean.getMaghrib());
          bean.setIsha(customBean.getIsha());
          bean.setMidnight(customBean.getMidnight());
          bean.setMag_degrees(customBean.isMag_degrees());
          bean.setIsha_degrees(customBean.isIsha_degrees());

        }
    }

    /**
     *确认弹框
     */
    private void confirmDialog(){
        // Confirm saves with the same keys and event as the save button, without writing the
        // offsets, and finishes. Cancel finishes without saving.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pray_confirm, null);
        TextView titleName=inflate.findViewById(R.id.title_name);
        TextView leftTev=inflate.findViewById(R.id.select_confirm_tv);
        TextView rightTev=inflate.findViewById(R.id.select_cancel_tv);
        final PopupWindow popupWindow=new PopupWindow(inflate);
        //设置弹窗各种属性
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置为true,使用该属性，必须设置setBackgroundDrawable
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(0.5f);
        leftTev.setOnClickListener((v)->{
            setBean.setAlgorithmBean(bean);
            SpUtils.saveJsonData("pray_set_data",setBean);
            SpUtils.saveData("asor",bean.getAsr());
            SpUtils.saveData("adjustment",bean.getAdjustment());
            SpUtils.saveData("dhuhr",bean.getDhuhr());
            EventBus.getDefault().post("algorithm");
            setResult(RESULT_OK);
            finish();
            // Runs after finish(), and it still dismisses the popup and restores the alpha.
            popupWindow.dismiss();
        });
        rightTev.setOnClickListener((v)->{
            finish();
            popupWindow.dismiss();
        });

        //显示PopupWindow
        popupWindow.showAtLocation(customRl, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press (repeat count 0) with unsaved changes is intercepted. Returning
        // false without calling super stops the default back handling, and other keys go to super.
        if (!matchesSaved()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                confirmDialog();
                Log.d("TAG", "onKeyDown()");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns true only when isSet is true and every compared field equals the stored one. Without
     * a saved custom set it always returns false, so leaving always asks first.
     */
    private boolean matchesSaved(){
        if (isSet){
            // Rereads the preferences and overwrites the setBean field with what is stored.
            setBean=SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
            LogUtils.e("存储值======》"+JsonUtils.toJson(setBean.getAlgorithmBean()));
            LogUtils.e("当前值======》"+JsonUtils.toJson(bean));
            // The first mismatching field returns false, and the order of the checks does not
            // change the result.
            if (bean.isMag_degrees()!= setBean.getAlgorithmBean().isMag_degrees()){
               return false;
            }else if (bean.isIsha_degrees()!=setBean.getAlgorithmBean().isIsha_degrees()){
                return false;
            }else if (!bean.getDhuhr().equals(setBean.getAlgorithmBean().getDhuhr())){

                return false;
            }else if (!bean.getAsr().equals(setBean.getAlgorithmBean().getAsr())){

                return false;
            }else if (!TextUtils.equals(bean.getAdjustment(),setBean.getAlgorithmBean().getAdjustment())){

                return false;
            }else if (!bean.getAbridgeName().equals(setBean.getAlgorithmBean().getAbridgeName())){

                return false;
            }else if (bean.getIsha()!=setBean.getAlgorithmBean().getIsha()){

                return false;
            }else if (bean.getMaghrib()!=setBean.getAlgorithmBean().getMaghrib()){

                return false;
            }else if (bean.getMidnight()!=setBean.getAlgorithmBean().getMidnight()){

                return false;
            }else if (bean.getFajr()!=setBean.getAlgorithmBean().getFajr()){
                return false;

            }else {
                return true;
            }
        }
        return false;
    }
}
