/*
 * Lists prayer-time calculation methods and preselects the one whose name is saved under
 * "algorithmName", which defaults to "Muslim World League". Choosing a row opens a detail screen
 * for that method. The choice updates the displayed name and index at once, but the name is saved
 * only when the detail screen returns RESULT_OK. Both back paths, the back image and the hardware
 * key, compare the displayed name with the saved one and show a confirm popup when they differ.
 * The asor, adjustment and dhuhr strings are read from preferences, passed to the detail screen
 * and read again after it succeeds.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.prayer.adapter.MethodChoiceAdapter;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PrayerAlgorithmActivity extends BaseActivity {

    @BindView(R.id.prayer_algorithm_rl)
    RelativeLayout prayer_algorithm_rl;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.method_choice_list)
    ListView listView;
    @BindView(R.id.algorithm_name_tv)
    TextView algorithmName;

    private MethodChoiceAdapter adapter;
    /**
     * Replaced by listData in init; the row positions here are the indices stored in index.
     */
    private List<AlgorithmBean> algorithmList = new ArrayList<>();
    private String asor;
    private String dhuhr;
    private String adjustment;

    /**
     * Set before each detail screen is launched, so onActivityResult saves the row that launched
     * it.
     */
    private int index;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_prayer_algorithm;
    }

    @Override
    protected void init() {
        img_back.setOnClickListener(v -> {
            // A displayed name different from the saved one means an unsaved choice, so the
            // confirm popup is shown instead of closing.
            String data = (String) SpUtils.getData("algorithmName", "Muslim World League");
            if (algorithmName.getText().toString().trim().equals(data)) {
                finish();
            } else {
                confirmDialog();
            }
        });

        title_name.setText(R.string.pray_algorithm_text);
        asor = (String) SpUtils.getData("asor", "");
        adjustment = (String) SpUtils.getData("adjustment", "");
        dhuhr = (String) SpUtils.getData("dhuhr", "");
        algorithmList = listData();
        String data = (String) SpUtils.getData("algorithmName", "Muslim World League");
        algorithmName.setText(data);
        adapter = new MethodChoiceAdapter(PrayerAlgorithmActivity.this, algorithmList);
        listView.setAdapter(adapter);
        adapter.setOnClickListener(new MethodChoiceAdapter.onClickListener() {
            @Override
            public void onChooseCheck(int position, AlgorithmBean bean) {
                adapter.setSelectInt(position);
                Log.e("选中的算法", "=====" + bean);
                index = position;
                algorithmName.setText(bean.getName());
                // The last row is the custom method and opens an editor with request code 10002;
                // every other row opens an info screen with 10001.
                if (position == algorithmList.size()-1){
                    Intent intent = new Intent(PrayerAlgorithmActivity.this, AlgorithmCustomActivity.class);
                    intent.putExtra("bean", JsonUtils.toJson(bean));
                    intent.putExtra("asor", asor);
                    intent.putExtra("adjustment", adjustment);
                    intent.putExtra("dhuhr", dhuhr);
                    startActivityForResult(intent, 10002);
                }else {
                    Intent intent = new Intent(PrayerAlgorithmActivity.this, AlgorithmInfoActivity.class);
                    intent.putExtra("bean", JsonUtils.toJson(bean));
                    intent.putExtra("asor", asor);
                    intent.putExtra("adjustment", adjustment);
                    intent.putExtra("dhuhr", dhuhr);
                    startActivityForResult(intent, 10001);
                }
            }
        });
        // Preselects by comparing the localized names from listData with the saved string; if none
        // matches, no row is selected.
        for (int i=0; i<algorithmList.size(); i++){
            if (algorithmList.get(i).getName().equals(data)){
                adapter.setSelectInt(i);
            }
        }
    }

    /**
     * Builds the fixed method list from string resources with the numeric parameters shown. The
     * custom entry must stay last, because onChooseCheck treats the last position as custom.
     */
    public List<AlgorithmBean> listData() {
        List<AlgorithmBean> list = new ArrayList<>();

        list.add(new AlgorithmBean(getString(R.string.algorithm_karachi), getString(R.string.algorithm_abridge_karachi), 18, 0, 18, false, true,1));
        list.add(new AlgorithmBean(getString(R.string.algorithm_isna), getString(R.string.algorithm_abridge_isna), 15, 0, 15, false, true,1));
        list.add(new AlgorithmBean(getString(R.string.algorithm_mwl), getString(R.string.algorithm_abridge_mwl), 18, 0, 17, false, true,1));
        list.add(new AlgorithmBean(getString(R.string.algorithm_umm_al_qura), getString(R.string.algorithm_abridge_Makkah), 18.5, 0, 90, false, false,1));
        list.add(new AlgorithmBean(getString(R.string.algorithm_egyptian), getString(R.string.algorithm_abridge_egyptian), 19.5, 0, 17.5, false, true,1));
        list.add(new AlgorithmBean(getString(R.string.university_of_tehran), getString(R.string.algorithm_abridge_tehran), 17.7, 4.5, 14, true, true,2));
        list.add(new AlgorithmBean(getString(R.string.leva_institute_qum), getString(R.string.algorithm_abridge_Jafari), 16, 4, 14,true,true,2));
        // The custom entry is the only one with an empty abbreviation.
        list.add(new AlgorithmBean(getString(R.string.custom_alorithm_text), "", 18, 0, 17,false,true,1));
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so both detail screens are handled the same way. A non-OK
        // result keeps the chosen but unsaved name on screen, so leaving later asks for
        // confirmation.
        if (resultCode == RESULT_OK) {
            SpUtils.saveData("algorithmName", algorithmList.get(index).getName());
            algorithmName.setText(algorithmList.get(index).getName());
            // Reads the three values again so the next launch passes the latest stored ones.
            asor = (String)SpUtils.getData("asor","");
            adjustment = (String)SpUtils.getData("adjustment","");
            dhuhr = (String)SpUtils.getData("dhuhr","");
        }
    }

    //监听手机的物理按键（不是屏幕上的），当有按键被按下时，该方法被调用，注意，必须是在本activity没有被子控件拦截事件才有用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK://返回按键，如果希望按下Back键时有某种响应，可以写在这里
                Log.d("TAG", "onKeyDown()");
                String data = (String) SpUtils.getData("algorithmName", "Muslim World League");
                // When the names match, control falls through to break and super.onKeyDown, which
                // handles back as usual.
                if (algorithmName.getText().toString().trim().equals(data)) {
                } else {
                    confirmDialog();
                    // Returning before super skips the default back handling, so the activity
                    // stays open behind the popup.
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_HOME://home键
                break;
            case KeyEvent.KEYCODE_MENU:/*menu键*/
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a centered popup warning of an unsaved choice: Exit closes the screen without saving,
     * and Cancel only closes the popup.
     */
    private void confirmDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pray_confirm, null);
        TextView titleNameTv = dialogView.findViewById(R.id.title_name);
        TextView hintTv = dialogView.findViewById(R.id.hint_tv);
        TextView confirmTv = dialogView.findViewById(R.id.select_confirm_tv);
        TextView cancelTv = dialogView.findViewById(R.id.select_cancel_tv);
        hintTv.setText(getText(R.string.no_save_hint_text));
        confirmTv.setText(getText(R.string.text_exit));
        //设置popupwindow
        PopupWindow popupWindow = new PopupWindow(dialogView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //设置点击外部不关闭
        popupWindow.setOutsideTouchable(false);
        // Any dismissal restores the window opacity that is dimmed just below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override

            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        backgroundAlpha(0.5f);
        confirmTv.setOnClickListener(v -> {
            // The popup is still dismissed after finish, so its listener still runs and restores
            // the alpha.
            finish();
            popupWindow.dismiss();
        });
        cancelTv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(prayer_algorithm_rl, Gravity.CENTER | Gravity.CENTER, 0, 0);
    }

    /*
     *
     * @param bgAlpha 屏幕透明度0.0-1.0(1表示完全不透明)
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha is applied only when the attributes are written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
