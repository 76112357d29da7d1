/*
 * Lets the user reorder, pin to the top and delete KoranBean items loaded from shared preferences
 * under "key_koran_list_save", then writes the edited list back under the same key when Save is
 * tapped. The list field is the working copy. Pin and delete change it and push it to
 * KoranEditAdapter through updateData. Drag moves happen in the adapter's own list and are then
 * copied back into it. Only the Save click in this class writes anything, so edits are kept only
 * if Save is tapped.
 */
package com.brirolor.fitpray.function.prayer;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.home.activity.adapter.MyItemTouchHelper;
import com.brirolor.fitpray.function.home.activity.listener.OnItemTouchListener;
import com.brirolor.fitpray.function.prayer.adapter.KoranEditAdapter;
import com.brirolor.fitpray.function.prayer.bean.KoranBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;
import com.ys.module.view.SimpleSpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KoranEditActivity extends BaseActivity implements KoranEditAdapter.OnItemClickListener, OnItemTouchListener {


    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.rcv_koran_edit)
    RecyclerView rcv_koran_edit;

    private KoranEditAdapter koranAdapter;
    /**
     * Working copy that Save persists, so every edit has to leave it in the same order the adapter
     * shows.
     */
    private List<KoranBean> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_koran_edit;
    }

    @Override
    protected void init() {
        titleBar.setTitle(R.string.text_edit, ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImage(R.mipmap.icon_back_white);
        titleBar.setTitleBg(R.color.trans);

        koranAdapter = new KoranEditAdapter(this);
        rcv_koran_edit.setLayoutManager(new LinearLayoutManager(this));
        rcv_koran_edit.addItemDecoration(
                new SimpleSpacesItemDecoration(QMUIDisplayHelper.dpToPx(8),
                        0, true, true, false, false));
        koranAdapter.setOnItemClickListener(this);
        // The touch helper gets this activity as its OnItemTouchListener, so drag gestures arrive
        // at onMove and swipes at onSwiped.
        MyItemTouchHelper helper = new MyItemTouchHelper(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(helper);
        touchHelper.attachToRecyclerView(rcv_koran_edit);
        rcv_koran_edit.setAdapter(koranAdapter);

        List<KoranBean> shareData = SpUtils.getShareData("key_koran_list_save", new TypeToken<List<KoranBean>>() {
        }.getType());
        // A missing or empty saved list leaves the adapter without data, so the screen starts
        // empty.
        if (shareData != null && shareData.size() > 0) {
            list.addAll(shareData);
            koranAdapter.updateData(list);
        }

    }

    @OnClick({R.id.tvSave})
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tvSave) {
            // Saves the current list as JSON and closes the screen.
            SpUtils.saveJsonData("key_koran_list_save", list);
            finish();
        }
    }

    /**
     * Moves the item at position to index 0 and shifts the items before it down by one; for
     * example, [A,B,C] with position 2 becomes [C,A,B].
     */
    @Override
    public void onItemTop(int position) {
        KoranBean koranBean = list.get(position);
        // List.remove(Object) drops the first element equal to koranBean, not necessarily the one
        // at position.
        list.remove(koranBean);
        list.add(0, koranBean);

        koranAdapter.updateData(list);
    }

    /**
     * Asks for confirmation in a bottom popup before deleting, and the screen behind is dimmed
     * while the popup is open.
     */
    @Override
    public void onItemDelete(int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_koran_delete, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //设置点击外部不关闭
        popupWindow.setOutsideTouchable(false);
        // Dismissal by any route restores full window opacity, undoing the dimming set just below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override

            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        backgroundAlpha(0.5f);


        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        cancelTv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        confirmTv.setOnClickListener(v -> {
            // position was captured when the popup opened, so it is the index the user chose at
            // that moment.
            list.remove(position);
            koranAdapter.updateData(list);
            popupWindow.dismiss();
        });
        // Anchored through the title bar's window and placed at the bottom, raised 200 pixels.
        popupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 200);
    }

    /*
     *
     * @param bgAlpha 屏幕透明度0.0-1.0(1表示完全不透明)
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha change takes effect only once the attributes are written back with
        // setAttributes; 0.5f is used while a popup is open and 1.0f when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Moves a dragged item from srcPosition to targetPosition with adjacent swaps, so each item in
     * between shifts by one; for example, 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving
     * [A,C,D,B].
     */
    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(koranAdapter.getDataList(), i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(koranAdapter.getDataList(), i, i - 1);

            }
        }
        // Reports one move to the adapter, matching the swaps just made in its data list.
        koranAdapter.notifyItemMoved(srcPosition, targetPosition);

        // Copies the adapter's new order back so that Save, pin and delete all work on the dragged
        // order.
        list.clear();
        list.addAll(koranAdapter.getDataList());

        return true;
    }

    @Override
    public void onSwiped(int position) {
        // Swipes only log the position here.
        LogUtils.d("onSwiped: " + position);
    }
}
