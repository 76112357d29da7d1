/*
 * Lets the user reorder the home health cards by dragging and persists the order as JSON in shared
 * preferences. cardOrder holds card type codes, and the adapter holds their display names at the
 * same indexes. onMove swaps both lists together. save writes cardOrder and then posts an event
 * that makes the home tab reload the order.
 */
package com.brirolor.fitpray.function.home.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.home.activity.adapter.EditCardRecyclerAdapter;
import com.brirolor.fitpray.function.home.activity.adapter.MyItemTouchHelper;
import com.brirolor.fitpray.function.home.activity.listener.OnItemTouchListener;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 首页卡片排序：长按拖动，保存后首页按新的顺序显示。
 * 卡片类型：0 心率、1 睡眠、2 运动、3 血压、4 血氧
 */
public class EditCardActivity extends BaseActivity implements OnItemTouchListener {

    private EditCardRecyclerAdapter adapter;
    /**
     * Card type codes in display order, kept index-aligned with the adapter's name list. This is
     * the list that save persists.
     */
    private List<Integer> cardOrder;

    /**
     * 保存的卡片顺序，没有保存过时为默认顺序
     */
    public static List<Integer> getCardOrder() {
        // The anonymous TypeToken subclass keeps the generic List<Integer> type, so the stored
        // JSON array is read back as integers.
        List<Integer> order = SpUtils.getShareData(Constants.HOME_CARD_ORDER, new TypeToken<List<Integer>>() {
        }.getType());
        // Wrapped in a new ArrayList so each call returns its own resizable list rather than the
        // fixed-size view from Arrays.asList.
        return order != null ? order : new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_card;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.home_edit_card, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setRightBtnText(R.string.home_save, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightBtnCallback(v -> save());

        cardOrder = getCardOrder();
        List<String> names = new ArrayList<>();
        // Names are built in saved order, so names.get(i) and cardOrder.get(i) describe the same
        // card.
        for (int type : cardOrder) {
            names.add(getCardName(type));
        }
        RecyclerView recyclerView = findViewById(R.id.edit_card_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditCardRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.updateData(names);
        new ItemTouchHelper(new MyItemTouchHelper(this)).attachToRecyclerView(recyclerView);
    }

    private String getCardName(int type) {
        switch (type) {
            case 0:
                return getString(R.string.home_tab_hr);
            case 1:
                return getString(R.string.home_tab_sleep);
            case 2:
                return getString(R.string.sport_title);
            case 3:
                return getString(R.string.home_tab_blood);
            // The default branch covers type 4 and any unexpected code, so an unknown type is
            // shown with the same name as type 4.
            default:
                return getString(R.string.ox_text);
        }
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are refused, so neither list
        // is touched.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        Collections.swap(adapter.getDataList(), fromPosition, toPosition);
        // Swapping both lists with the same indexes keeps them aligned. A move from 0 to 1 turns
        // [0, 1, 2, 3, 4] into [1, 0, 2, 3, 4].
        Collections.swap(cardOrder, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(int position) {
    }

    private void save() {
        // Nothing is written until the save button is pressed, so leaving with back discards the
        // drag changes.
        SpUtils.saveJsonData(Constants.HOME_CARD_ORDER, cardOrder);
        EventBus.getDefault().post(Constants.EVENT_REFRESH_HOME_BOTTOM_VIEW);
        finish();
    }
}
