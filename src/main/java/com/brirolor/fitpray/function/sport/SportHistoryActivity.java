/*
 * Shows the sport history screen for one of four sport kinds: walking, running, indoor running and
 * cycling. A title drop-down switches kinds, one button opens the totals screen and another opens
 * the share screen. The kind is kept as an index in type, first read from the intent extra
 * "value". setTitleAndFragment maps that index to a title string and swaps the matching fragment
 * into the container. A list popup, built on first use, shows the kinds in HISTORY_OF_* order, and
 * picking a row sets type to that row's position and redraws.
 */
package com.brirolor.fitpray.function.sport;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.PreviewTitleSelectAdapter;
import com.brirolor.fitpray.function.share.SportSingleShareActivity;
import com.brirolor.fitpray.function.sport.fragment.SportHistoryFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.ys.module.view.MarqueeTextView;

import java.util.Arrays;

/**
 * 运动历史记录
 */
public class SportHistoryActivity extends BaseActivity {

    @BindView(R.id.health_history_title_tv)
    MarqueeTextView titleTv;//标题
    @BindView(R.id.health_history_toggle_img)
    ImageView historyToggleImg;
    @BindView(R.id.health_history_calendar_img)
    ImageView calendarImg;
    @BindView(R.id.health_history_measure_img)
    ImageView shareImg;

    /**
     * One fragment per kind, created once in init and reused whenever its kind is shown again.
     */
    private SportHistoryFragment walkFragment,runFragment,indoorFragment,cyclingFragment;
    private PreviewTitleSelectAdapter titleSelectAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private QMUIPopup qmuiPopup;
    /**
     * Current kind as a HISTORY_OF_* value; it is also the selected row of the title list, so the
     * list order and these constants must stay in step.
     */
    private int type = 0;
    public static final int HISTORY_OF_WALKING = 0;
    public static final int HISTORY_OF_RUN = 1;
    public static final int HISTORY_OF_INDOOR = 2;
    public static final int HISTORY_OF_CYCLING = 3;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_history;
    }

    @Override
    protected void init() {
        View view = getWindow().getDecorView();
        // The light status bar flag exists only from API 23 on, so older devices keep their
        // default status bar text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);    //设置状态栏黑色字体
        }
        calendarImg.setImageResource(R.mipmap.icon_history_total);
        shareImg.setImageResource(R.mipmap.icon_history_share);
        walkFragment = new SportHistoryFragment(SportHistoryFragment.MODE_WALK);
        runFragment = new SportHistoryFragment(SportHistoryFragment.MODE_RUN);
        indoorFragment = new SportHistoryFragment(SportHistoryFragment.MODE_INDOOR);
        cyclingFragment = new SportHistoryFragment(SportHistoryFragment.MODE_CYCLING);

        // A missing extra shows walking; a value outside 0 to 3 matches no case in
        // setTitleAndFragment, so the title stays as in the layout and no fragment is added.
        type = getIntent().getIntExtra("value",HISTORY_OF_WALKING);
        setTitleAndFragment();
        // The initial selected row is the kind from the intent; rows run 0 walking, 1 run, 2
        // indoor, 3 cycling.
        titleSelectAdapter = new PreviewTitleSelectAdapter(this,type, Arrays.asList(getString(R.string.text_walking),getString(R.string.text_run),
                getString(R.string.text_indoor_running),getString(R.string.text_cycling)));
        // After a pick, the row is highlighted, the content is switched, the arrow is turned back
        // and the popup is closed.
        itemClickListener = (parent, view1, position, id) -> {
            type = position;
            titleSelectAdapter.setSelectIndex(position);
            setTitleAndFragment();
            historyToggleImg.setRotation(0);
            if (qmuiPopup != null) qmuiPopup.dismiss();
        };
    }

    /**
     * Each call commits a replace transaction, even when the kind has not changed.
     */
    private void setTitleAndFragment() {
        switch (type) {
            case HISTORY_OF_WALKING:
                titleTv.setText(R.string.text_walking);
                getSupportFragmentManager().beginTransaction().replace(R.id.health_history_container_ll, walkFragment).commit();
                break;
            case HISTORY_OF_RUN:
                titleTv.setText(R.string.text_run);
                getSupportFragmentManager().beginTransaction().replace(R.id.health_history_container_ll, runFragment).commit();
                break;
            case HISTORY_OF_INDOOR:
                titleTv.setText(R.string.text_indoor_running);
                getSupportFragmentManager().beginTransaction().replace(R.id.health_history_container_ll, indoorFragment).commit();
                break;
            case HISTORY_OF_CYCLING:
                titleTv.setText(R.string.text_cycling);
                getSupportFragmentManager().beginTransaction().replace(R.id.health_history_container_ll, cyclingFragment).commit();
                break;
        }

    }

    @OnClick({R.id.health_history_back_img, R.id.health_history_toggle_img, R.id.health_history_calendar_img,R.id.health_history_measure_img})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.health_history_back_img:
                finish();
                break;
            case R.id.health_history_toggle_img:
                // The 180 degree turn marks the popup as open; both the item listener and
                // onDismiss turn it back to 0.
                historyToggleImg.setRotation(180);
                // The popup, 160dp wide and 300dp tall, is built once and reused, so it keeps the
                // adapter and listener created in init.
                if (qmuiPopup == null) {
                    qmuiPopup = QMUIPopups.listPopup(this,
                            QMUIDisplayHelper.dp2px(this, 160),
                            QMUIDisplayHelper.dp2px(this, 300),
                            titleSelectAdapter,
                            itemClickListener)
                            .dimAmount(0.6f)
                            .arrow(false)
                            .animStyle(3)
                            .preferredDirection(0)
                            .shadow(true)
                            .offsetYIfBottom(QMUIDisplayHelper.dp2px(this, 15))
                            .offsetX(QMUIDisplayHelper.dp2px(this, 80))
                            .onDismiss(() -> historyToggleImg.setRotation(0));
                }
                qmuiPopup.show(titleTv);
                break;
            case R.id.health_history_calendar_img:
                // Hands the totals screen the current list index type.
                showActivity(SportHistoryTotalActivity.class,type);
                break;
            case R.id.health_history_measure_img:
                Intent intent = new Intent(this,SportSingleShareActivity.class);
                // The share screen is given the sportMode (2 cycling, 3 indoor), not the list
                // index, under "sportMode".
                intent.putExtra("sportMode",type == HISTORY_OF_INDOOR ? SportHistoryFragment.MODE_INDOOR : type == HISTORY_OF_CYCLING ? SportHistoryFragment.MODE_CYCLING : type);
                startActivity(intent);
                break;
        }
    }

}
