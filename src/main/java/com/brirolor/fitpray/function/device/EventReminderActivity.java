/*
 * Shows the event reminders stored on a connected device and lets the user add, edit, toggle,
 * delete and review them. Loading runs as a chain of device replies delivered over EventBus: init
 * writes a support query, receiveSupportReminder stores the reply bytes and asks for the list, and
 * receiveRemindList fills the screen. Changes are made in EventReminderSettingActivity or by row
 * buttons, and each one ends with the list being requested again using the stored support bytes. A
 * loading dialog stays up from each command until its list or setting result arrives.
 */
package com.brirolor.fitpray.function.device;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.EventReminderBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.enums.EventReminderType;
import com.brirolor.fitpray.event.ReminderSupportEvent;
import com.brirolor.fitpray.function.device.adapter.EventReminderAdapter;
import com.brirolor.fitpray.utils.JsonUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.SimpleSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description  事件提醒
 */
public class EventReminderActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.event_reminder_empty_view)
    QMUIEmptyView emptyView;

    @BindView(R.id.event_reminder_empty_ll)
    LinearLayout emptyLl;

    @BindView(R.id.event_reminder_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.event_reminder_edit_btn)
    Button editBtn;

    @BindView(R.id.event_reminder_edit_cancel_btn)
    Button editCancelBtn;

    private EventReminderAdapter adapter;

    /**
     * Latest list from the device, kept apart from the adapter's data; it is sent as JSON to the
     * setting screen so that screen sees every existing reminder, and it is cleared when the
     * device reports none.
     */
    private List<EventReminderBean> reminderList = new ArrayList<>();

    /**
     * Intent keys under which the setting screen receives the reminder list and the chosen
     * reminder, both as JSON strings.
     */
    public static final String REMINDER_INFO_EXTRA = "reminder_info_extra";
    public static final String REMINDER_LIST_EXTRA = "reminder_list_extra";

    private QMUITipDialog mTipDialog;

    /**
     * Reply from the support query, reused for every later list request so a refresh can skip that
     * query; null until the first reply arrives.
     */
    private byte[] supportBytes;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_event_reminder;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23, so older systems keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        view.setBackgroundResource(R.color.bg_page_main_light);
        titleBar.setTitleBold(R.string.text_event_reminder, ContextCompat.getColor(this,R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        // Registered before any command is written so no reply is missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        adapter = new EventReminderAdapter(R.layout.item_event_reminder);
        // Tapping a row opens the setting screen for that reminder; type 0 means no preset type.
        adapter.setOnItemClickListener((adapter,view,position)->{
            EventReminderBean reminderBean = (EventReminderBean) adapter.getData().get(position);
            showReminderSetting(reminderBean,0);
        });
        adapter.setOnClickListener(new EventReminderAdapter.OnClickListener() {
            @Override
            public void onEnableChange(EventReminderBean bean){
                // Commands are written only when the device is idle; otherwise the tap changes
                // nothing but the redraw below.
                if(BleUtils.isDeviceIdle()){
                    if(!mTipDialog.isShowing()){
                        mTipDialog.show();
                    }
                    // The flag is flipped on the bean before the command is built, so the command
                    // carries the new state.
                    bean.setEnabled(!bean.isEnabled());
                    NotifyWriteUtils.getInstance().write(CommandUtils.sendEventReminder(bean));
                }
                // Runs whether or not a command was sent.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDeleteClick(int type){
                if(BleUtils.isDeviceIdle()){
                    if(!mTipDialog.isShowing()){
                        mTipDialog.show();
                    }
                    // The adapter hands over the reminder's type, which names it in the delete
                    // command. The list is fetched again once the device sends back the delete
                    // acknowledgement.
                    NotifyWriteUtils.getInstance().write(CommandUtils.sendDeleteEventReminder(type));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleSpacesItemDecoration(0, QMUIDisplayHelper.dpToPx(8),true,true,false,false));
        recyclerView.setAdapter(adapter);
        // Built after the listeners are set; they read it only on a click, which comes after init
        // has returned.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // First link of the load chain: support query, then receiveSupportReminder, then the list
        // request, then receiveRemindList.
        NotifyWriteUtils.getInstance().write(CommandUtils.getSupportEventReminder());
        // The empty view's progress shows until the first list arrives.
        emptyView.show(true);
    }

    /**
     * Runs off the main thread, so it touches no views; it only stores the bytes and writes the
     * list request.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveSupportReminder(ReminderSupportEvent reminder) {
        supportBytes = reminder.getBytes();
        NotifyWriteUtils.getInstance().write(CommandUtils.getEventReminder(reminder.getBytes()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRemindList(List<EventReminderBean> remindList){
        // Both loading indicators are hidden in either branch below.
        if(emptyView.isShowing()){
            emptyView.hide();
        }
        if(mTipDialog.isShowing()){
            mTipDialog.dismiss();
        }
        // For a non-empty list both reminderList and the adapter data are replaced with the same
        // entries, so three reminders from the device leave three in each.
        if(remindList!=null && remindList.size()>0){
            emptyLl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            editBtn.setEnabled(true);
            reminderList.clear();
            reminderList.addAll(remindList);
            adapter.getData().clear();
            adapter.getData().addAll(remindList);
            adapter.notifyDataSetChanged();
        }else {
            // On a null or empty list, edit mode is left and the edit button disabled because
            // there is nothing to edit; the empty layout offers the add buttons instead.
            editCancelBtn.setVisibility(View.GONE);
            adapter.setEdit(false);
            emptyLl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            editBtn.setEnabled(false);
            reminderList.clear();
        }
    }

    /**
     * Receives plain string actions posted on the bus; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSettingResult(String action){
        if("event_reminder_setting".equals(action)){
            if(mTipDialog.isShowing()){
                mTipDialog.dismiss();
            }
            // The success toast appears only while isFront is set.
            if(isFront){
                ToastTool.showNormalShort(this,getString(R.string.setting_success_text));
            }
        }else if("event_reminder_delete".equals(action)){
            // After a delete the list is requested again with the stored support bytes;
            // receiveRemindList then dismisses the dialog.
            NotifyWriteUtils.getInstance().write(CommandUtils.getEventReminder(supportBytes));
        }
    }
    @OnClick({   R.id.event_reminder_add_btn,
                 R.id.event_reminder_empty_add_sports_rl,
                 R.id.event_reminder_empty_add_breakfast_rl,
                    R.id.event_reminder_empty_add_ll,
                    R.id.event_reminder_edit_cancel_btn,
                    R.id.event_reminder_edit_btn})
    public void onClick(View view) {
        // Both add buttons open a blank form, the sports and breakfast entries open it with that
        // type preset, and edit and cancel switch the adapter's edit mode and show or hide the
        // cancel button.
        switch (view.getId()) {
            case R.id.event_reminder_add_btn:
            case R.id.event_reminder_empty_add_ll:
                showReminderSetting(null,0);
                break;
            case R.id.event_reminder_edit_btn:
                LogUtils.w("event_reminder_edit_btn=======");
                editCancelBtn.setVisibility(View.VISIBLE);
                adapter.setEdit(true);
                break;
            case R.id.event_reminder_edit_cancel_btn:
                LogUtils.w("event_reminder_edit_cancel_btn=======");
                editCancelBtn.setVisibility(View.GONE);
                adapter.setEdit(false);
                break;
            case R.id.event_reminder_empty_add_sports_rl:
                showReminderSetting(null, EventReminderType.SPORTS.getReminderType());
                break;
            case R.id.event_reminder_empty_add_breakfast_rl:
                showReminderSetting(null,EventReminderType.EAT_BREAKFAST.getReminderType());
                break;
        }
    }

    /**
     * A null bean opens the form for a new reminder, and a type of 0 leaves the "value" extra out
     * so no type is preset.
     */
    private void showReminderSetting(EventReminderBean bean,int reminderType){
        Intent intent = new Intent(this, EventReminderSettingActivity.class);
        intent.putExtra(REMINDER_LIST_EXTRA, JsonUtils.toJson(reminderList));
        if(bean!=null){
            intent.putExtra(REMINDER_INFO_EXTRA,JsonUtils.toJson(bean));
        }
        if(reminderType!=0){
            intent.putExtra("value",reminderType);
        }
        // The request code 10000 is matched in onActivityResult.
        startActivityForResult(intent, 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save triggers a refresh; if no support reply has come yet, the chain
        // restarts from the support query so the list still loads.
        if(requestCode==10000 && resultCode==RESULT_OK){
            mTipDialog.show();
            if(supportBytes!=null){
                NotifyWriteUtils.getInstance().write(CommandUtils.getEventReminder(supportBytes));
            }else {
                NotifyWriteUtils.getInstance().write(CommandUtils.getSupportEventReminder());
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
