/*
 * Keeps a list of phone contacts and syncs it to a BLE device. contactMap is the source of truth:
 * it is restored from shared preferences, changed by the add, import and delete popups, and
 * rebuilt by refresh into the sorted contactBeanList that the adapter and search show. After each
 * change, handleContactMap runs before refresh, so every bean has a sort key before it is sorted.
 * Sync saves the map and builds a binary file with a count/offset header, a UTF-8 body and an MD5
 * prefix. It sends the file through OTAUtils or, on platform 9, as a zip through
 * SifliWatchfaceService after the "event_sifli_type_set_finish" event. A single loading dialog,
 * tipDialog, stays up during sends and is dismissed by results, events or a disconnect.
 */
package com.brirolor.fitpray.function.contact;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.contact.adapter.ContactAdapter;
import com.brirolor.fitpray.function.contact.bean.ContactBean;
import com.brirolor.fitpray.function.contact.bean.ContactLengthBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.FileUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.view.SideBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactActivity extends BaseActivity implements SearchView.OnQueryTextListener, BleStateListener {
    /**
     * Name input filter: each inserted chunk must consist entirely of ASCII letters, digits, CJK
     * ideographs in U+4E00–U+9FA5, or '|', which is a literal inside a character class.
     */
    private Pattern pattern = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]+");
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.contact_add_iv)
    ImageView contactAddIv;

    @BindView(R.id.contact_add_ll)
    LinearLayout contactAddLl;

    @BindView(R.id.contact_no_data_tv)
    TextView noContactTv;
    @BindView(R.id.contact_list_rl)
    RelativeLayout listRl;
    @BindView(R.id.contact_search_view)
    SearchView searchView;


    @BindView(R.id.contact_list)
    ListView contactListView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.contact_sidebar)
    SideBar sideBar;

    private ContactAdapter adapter;
    /**
     * The key is the name joined to the selected number, or to the first number when none is
     * selected; "Ann" with "123" gives "Ann123". SOS clicks, delete, add and import all build keys
     * this way.
     */
    private Map<String, ContactBean> contactMap = new HashMap<>();
    /**
     * Sorted snapshot of contactMap values, rebuilt by refresh; search results and the file body
     * follow its order.
     */
    private List<ContactBean> contactBeanList = new ArrayList<>();

    /**
     * Non-cancelable loading dialog, shown while a device write or file transfer is in progress.
     */
    private QMUITipDialog tipDialog;
    /**
     * 0 selects the dark theme and any other value the light one; it is read in beforeContent, so
     * init, initColor and createContact see the final value.
     */
    private int skinType=0;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
        }
    }

    @Override
    public int initColor() {
        if (skinType == 0) {
            return R.color.bg_page_main;
        } else {
            return R.color.bg_page_main_light;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void init() {
        if (skinType == 1) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        titleTv.setText(getString(R.string.contact_title_text));
        titleTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        titleRl.setBackgroundResource(R.color.white);
        backIv.setImageResource(R.mipmap.icon_left_arrow_grey);
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);

        adapter = new ContactAdapter(this);
        adapter.setOnSosClickListener(new ContactAdapter.OnSosClickListener() {
            @Override
            public void onSosClick(ContactBean contactBean) {
                // Nothing happens while an OTA transfer runs or the device is busy. The entry is
                // looked up by its map key and the click is ignored if there is none. All SOS
                // flags are cleared before one is set, so at most one contact is marked, and then
                // its name and number are sent.
                if (!NotifyWriteUtils.getInstance().isOTA()) {
                    if (BleUtils.isDeviceIdle()) {
                        String num = TextUtils.isEmpty(contactBean.getSelectNum()) ? contactBean.getNumList().get(0) : contactBean.getSelectNum();
                        ContactBean bean = contactMap.get(contactBean.getName() + num);
                        if (bean == null) {
                            return;
                        }

                        for (ContactBean contactBean1 : contactMap.values()) {
                            contactBean1.setSos(false);
                        }
                        bean.setSos(true);
                        refresh();

                        tipDialog.show();
                        NotifyWriteUtils.getInstance().write(CommandUtils.sendSosInfo(bean.getName(), num));
                    }
                } else {
                    ToastTool.showNormalShort(ContactActivity.this, R.string.device_synchronous_text);
                }
            }

            @Override
            public void onSosLongClick(ContactBean contactBean) {
                // Clears every SOS flag without setting one and sends an empty name and number to
                // the device.
                if (!NotifyWriteUtils.getInstance().isOTA()) {
                    if (BleUtils.isDeviceIdle()) {
                        String num = TextUtils.isEmpty(contactBean.getSelectNum()) ? contactBean.getNumList().get(0) : contactBean.getSelectNum();
                        ContactBean bean = contactMap.get(contactBean.getName() + num);
                        if (bean == null) {
                            return;
                        }

                        for (ContactBean contactBean1 : contactMap.values()) {
                            contactBean1.setSos(false);
                        }
                        refresh();

                        tipDialog.show();
                        NotifyWriteUtils.getInstance().write(CommandUtils.sendSosInfo("", ""));
                    }
                } else {
                    ToastTool.showNormalShort(ContactActivity.this, R.string.device_synchronous_text);
                }
            }

            @Override
            public void onDeleteClick(ContactBean contactBean) {
                dialogDelete(contactBean);
            }
        });
        contactListView.setAdapter(adapter);
        // Maps the touched sidebar letter to the first list position of that section; -1 means no
        // contact has that letter, so the list stays where it is.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s);
            if (position != -1) {
                contactListView.setSelection(position);
            }
        });

        // Finds the platform's internal search text field by its resource name so its text and
        // hint colors can be changed.
        int searchId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchView.findViewById(searchId);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        textView.setHintTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        searchView.setOnQueryTextListener(this);

        // The map saved by saveContact and settingResult under the same key; sort keys are
        // computed before the first refresh.
        Map<String, ContactBean> map = SpUtils.getShareData("key_select_contact", new TypeToken<HashMap<String, ContactBean>>() {
        }.getType());
        if (map != null && map.size() > 0) {
            contactMap.putAll(map);
            handleContactMap(contactMap);
        }
        refresh();
    }

    @OnClick({R.id.back_iv, R.id.contact_sync_iv, R.id.contact_add_iv,
            R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_tv:
                adapter.setDelete(false);
                contactAddLl.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.GONE);
                break;
            case R.id.contact_add_iv:
                dialogSelect();
                break;
            case R.id.contact_sync_iv:
                // The limit is 250 contacts when the device supports the expanded contact list and
                // 50 otherwise. For example, 251 contacts with expansion shows a toast, while 250
                // are saved. If the device is not idle, the tap does nothing.
                if (BleUtils.isDeviceIdle()) {
                    if (AppConfig.getInstance().getDeviceFun().isSupportContactExpand()) {
                        if (contactMap.size() > 250) {
                            ToastTool.showNormalLong(this, R.string.contact_too_more_200);
                        } else {
                            saveContact();
                        }
                    } else {
                        if (contactMap.size() > 50) {
                            ToastTool.showNormalLong(this, R.string.contact_too_more);
                        } else {
                            saveContact();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 保存通讯录
     */
    private void saveContact() {
        // On SOS-capable devices with no contact marked, the device's SOS entry is cleared first
        // by sending an empty name and number. The map is then saved to preferences, and the file
        // is written and sent.
        if (AppConfig.getInstance().getDeviceFun().isSupportSos()) {
            boolean isHaveSos = false;
            for (ContactBean value : contactMap.values()) {
                if (value.isSos()) {
                    isHaveSos = true;
                    break;
                }
            }
            if (!isHaveSos) {
                NotifyWriteUtils.getInstance().write(CommandUtils.sendSosInfo("", ""));
            }
        }
        SpUtils.saveJsonData("key_select_contact", contactMap);
        saveAsFile();
    }

    /**
     * 添加弹窗
     */
    private void dialogSelect() {
        // The window is dimmed to 0.5 while the popup is open, and the dismiss listener restores
        // full opacity. The address-book choice starts SelectContactActivity with request code
        // 1000, whose result onActivityResult handles.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact_select, null);
        PopupWindow popupWindow = new PopupWindow(view);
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

        LinearLayout addLl = view.findViewById(R.id.add_contact_ll);
        LinearLayout addressLl = view.findViewById(R.id.address_book_ll);
        LinearLayout deleteLl = view.findViewById(R.id.contact_delete_ll);
        backgroundAlpha(0.5f);
        addLl.setOnClickListener(view1 -> {
            createContact();
            popupWindow.dismiss();
        });
        addressLl.setOnClickListener(view1 -> {
            Intent intent = new Intent(ContactActivity.this, SelectContactActivity.class);
            startActivityForResult(intent, 1000);
            popupWindow.dismiss();
        });
        deleteLl.setOnClickListener(view1 -> {
            adapter.setDelete(true);
            contactAddLl.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(contactAddIv, -100, 40);
    }

    /**
     * 删除弹窗
     */
    private void dialogDelete(ContactBean bean) {
        // Confirming removes the entry by its map key, and handleContactMap switches to the
        // no-data view if the map becomes empty. The removal is saved to preferences only when the
        // map is saved again.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact_delete, null);
        PopupWindow popupWindow = new PopupWindow(view);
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
        TextView contentTv = view.findViewById(R.id.dialog_content_tv);
        Button cancelBtn = view.findViewById(R.id.dialog_bottom_cancel_btn);
        Button confirmBtn = view.findViewById(R.id.dialog_bottom_confirm_btn);
        backgroundAlpha(0.5f);
        contentTv.setText(getString(R.string.contact_delete_confirm_text));
        cancelBtn.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        confirmBtn.setOnClickListener(view1 -> {
            String num = TextUtils.isEmpty(bean.getSelectNum()) ? bean.getNumList().get(0) : bean.getSelectNum();
            contactMap.remove(bean.getName() + num);
            handleContactMap(contactMap);
            refresh();
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(contactAddIv, Gravity.CENTER, 0, 0);
    }

    /**
     * 通讯录保存为文件
     */
    private void saveAsFile() {
        try {
            // With no contacts the payload is a single zero byte, so a file is still written and
            // sent.
            byte[] payload = new byte[1];
            if (contactBeanList != null && contactBeanList.size() > 0) {
                List<ContactLengthBean> lengthBeanList = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (ContactBean contactBean : contactBeanList) {
                    String name = contactBean.getName();
                    String num = TextUtils.isEmpty(contactBean.getSelectNum()) ? contactBean.getNumList().get(0) : contactBean.getSelectNum();
                    // The name length is counted in UTF-8 bytes and the number length in chars;
                    // for digit strings these are the same.
                    lengthBeanList.add(new ContactLengthBean(name.getBytes(StandardCharsets.UTF_8).length, num.length()));
                    stringBuilder.append(name);
                    stringBuilder.append(num);
                }
                byte[] body = stringBuilder.toString().getBytes(StandardCharsets.UTF_8);
                // Header layout: byte 0 holds the count (low byte), byte 1 is zero, then 4 bytes
                // per contact: a little-endian 16-bit offset into the body, the name length and
                // the number length. Entry 0's offset stays 0. For example, "Ann"/"123" and
                // "Bo"/"45" give head = {2,0, 0,0,3,3, 6,0,2,2} and the body "Ann123Bo45".
                byte[] head = new byte[2 + 4 * contactBeanList.size()];
                head[0] = (byte) contactBeanList.size();
                head[4] = (byte) lengthBeanList.get(0).getNameLen();
                head[5] = (byte) lengthBeanList.get(0).getNumLen();
                int len = 0;
                for (int i = 1; i < lengthBeanList.size(); i++) {
                    len += (lengthBeanList.get(i - 1).getNameLen() + lengthBeanList.get(i - 1).getNumLen());
                    int index = i * 4;
                    head[index + 2] = (byte) (len & 0xFF);
                    head[index + 3] = (byte) (len >> 8 & 0xFF);
                    head[index + 4] = (byte) lengthBeanList.get(i).getNameLen();
                    head[index + 5] = (byte) lengthBeanList.get(i).getNumLen();
                }
                payload = new byte[body.length + head.length];
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(body, 0, payload, head.length, body.length);
            }

            // Removes any earlier file, or creates the parent folders the first time, so each sync
            // starts from an empty file.
            File file = new File(Constants.CONTACT_FILE_PATH);
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            // In "rwd" mode file content is written synchronously. The payload is written, read
            // back from disk, and hashed; the resulting MD5 is also saved under key_contact_md5.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.write(payload);
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] contactBytes = new byte[fileInputStream.available()];
            fileInputStream.read(contactBytes);
            fileInputStream.close();
            String contactMd5 = StringUtils.md5Encode32(contactBytes);
            // Writing the 16 digest bytes at 0 and then payload again shifts the payload, so the
            // final file is 16 bytes longer than payload.
            randomAccessFile.seek(0);
            randomAccessFile.write(HexUtil.hexStringToBytes(contactMd5));
            randomAccessFile.write(payload);
            randomAccessFile.close();
            SpUtils.saveData("key_contact_md5", contactMd5);
            // Sends the file only when the device is idle and otherwise just reports that it was
            // saved. Platform 9 copies the file into a folder tree, zips it and sends type command
            // 7; receiveEvent continues the transfer when the finish event arrives. Other
            // platforms send the file through OTAUtils, whose callbacks close the dialog and show
            // the result.
            if (BleUtils.isDeviceIdle()) {
                LogUtils.e("设备连接，同步通讯录");
                if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
                    tipDialog.show();
                    FileUtils.copyFile(Constants.CONTACT_FILE_PATH, getFilesDir() + "/contact/sifli/ex/resource/ex_phone_book.bin");
                    FileUtils.ZipFolder(getFilesDir() + "/contact/sifli/ex", getFilesDir() + "/contact/ex_phone_book.zip");
                    NotifyWriteUtils.getInstance().write(CommandUtils.sendSifliType((byte) 7));
                } else {
                    OTAUtils otaUtils = new OTAUtils(ContactActivity.this, (byte) 4, (byte) 0x01, file.getAbsolutePath(), getString(R.string.contact_synchronize_msg), true);
                    otaUtils.setCallback(new OTAUtils.Callback() {
                        @Override
                        public void progress(int progress) {

                        }

                        @Override
                        public void OTAFinish() {
                            runOnUiThread(() -> {
                                disTipDialog();
                                ToastTool.showNormalLong(ContactActivity.this, R.string.contact_synchronize_success);
                            });
                        }

                        @Override
                        public void OTAError() {
                            disTipDialog();
                            runOnUiThread(() -> ToastTool.showNormalLong(ContactActivity.this, R.string.contact_synchronize_fail));
                        }
                    });
                }
            } else {
                runOnUiThread(() -> ToastTool.showNormalLong(ContactActivity.this, R.string.contact_save_success));
            }
        } catch (Exception e) {
            LogUtils.e("Exception: " + e.toString());
            disTipDialog();
            ToastTool.showNormalLong(ContactActivity.this, R.string.contact_synchronize_fail);
        }
    }

    /**
     * Dismisses the dialog only if it exists and is showing, so it can be called from any result
     * path.
     */
    private void disTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 新增通讯录
     */
    private void createContact() {
        // Shows the add-contact dialog. The positive button gets its listener after show(), so a
        // failed check leaves the dialog open instead of closing it automatically.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_contact, null);
        EditText nameEt = view.findViewById(R.id.dialog_add_contact_name_et);
        EditText numberEt = view.findViewById(R.id.dialog_add_contact_num_et);

        nameEt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning "" drops the inserted text; null accepts it unchanged.
                        return pattern.matcher(source.toString()).matches() ? null : "";
                    }
                }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(view)
                .setNegativeButton(getString(R.string.cancenl), (dialog, which) -> {

                })
                .setPositiveButton(getString(R.string.text_confirm), null);
        TextView customTitle = new TextView(builder.getContext());
        customTitle.setTextColor(skinType == 0 ? 0xFFFFFFFF : 0xFF000000);
        customTitle.setText(getString(R.string.contact_add_title));
        customTitle.setTextSize(22);
        int padding = QMUIDisplayHelper.dp2px(this, 15);
        customTitle.setPadding(padding, padding, padding, padding);
        builder.setCustomTitle(customTitle);
        AlertDialog alertDialog = builder.show();
        if (skinType == 0) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_main_tab)));
        }
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            String name = nameEt.getText().toString().trim();
            String num = numberEt.getText().toString().trim();

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                ToastTool.showNormalShort(this, R.string.contact_add_can_not_null);
                return;
            }
            // Names may use at most 30 bytes and numbers at most 20 chars; imports in
            // onActivityResult are cut to the same limits. A duplicate key shows a toast and
            // closes the dialog without changing the map.
            if (name.getBytes().length > 30) {
                ToastTool.showNormalShort(this, R.string.contact_add_name_too_long);
                return;
            }
            if (num.length() > 20) {
                ToastTool.showNormalShort(this, R.string.contact_add_num_too_long);
                return;
            }
            String key = name + num;
            if (contactMap.containsKey(key)) {
                ToastTool.showNormalShort(this, R.string.contact_add_exist);
                alertDialog.dismiss();
            } else {
                contactMap.put(key, new ContactBean(name, num));
                alertDialog.dismiss();
                handleContactMap(contactMap);
                refresh();
            }
        });
    }

    /**
     * Rebuilds the sorted snapshot from the map and reapplies any current search text, so the
     * filtered view stays correct after edits.
     */
    private void refresh() {
        contactBeanList.clear();
        contactBeanList.addAll(contactMap.values());
        Collections.sort(contactBeanList, new PinyinComparator());
        if (!TextUtils.isEmpty(searchView.getQuery().toString())) {
            adapter.updateData(searchItem(searchView.getQuery().toString()));
        } else {
            adapter.updateData(contactBeanList);
        }
    }

    /**
     * Switches between the no-data text and the list. Each bean's sort key comes from the first
     * character of its name: a CJK character gives the first letter of its first lowercase pinyin
     * reading ("张" → "z"), an ASCII letter is kept with its case ("Bob" → "B"), and anything else,
     * or a failed lookup, gives "#".
     */
    private void handleContactMap(Map<String, ContactBean> map) {
        if (map != null && map.size() > 0) {
            noContactTv.setVisibility(View.GONE);
            listRl.setVisibility(View.VISIBLE);
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            for (String key : map.keySet()) {
                ContactBean bean = map.get(key);
                if (bean != null) {
                    char c = bean.getName().charAt(0);
                    if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] pinyin = null;
                        try {
                            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                            badHanyuPinyinOutputFormatCombination.printStackTrace();
                        }
                        String py = pinyin == null ? "#" : pinyin[0];
                        bean.setSortKey(py.substring(0, 1));
                    } else if (Character.toString(c).matches("[a-zA-Z]")) {
                        bean.setSortKey(Character.toString(c));
                    } else {
                        bean.setSortKey("#");
                    }
                }
            }
        } else {
            noContactTv.setVisibility(View.VISIBLE);
            listRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK && data != null) {
                    String selectContacts = data.getStringExtra("selectContacts");
                    if (!TextUtils.isEmpty(selectContacts)) {
                        Gson gson = new Gson();
                        Map<String, ContactBean> contactBeanMap = gson.fromJson(selectContacts, new TypeToken<HashMap<String, ContactBean>>() {
                        }.getType());
                        if (contactBeanMap != null && contactBeanMap.size() > 0) {
                            Map<String, ContactBean> map = new HashMap<>();
                            for (String key : contactBeanMap.keySet()) {
                                ContactBean bean = contactBeanMap.get(key);
                                if (bean != null) {
                                    while (bean.getName().getBytes().length > 30) {
                                        bean.setName(bean.getName().substring(0, bean.getName().length() - 1));
                                    }
                                    String num = TextUtils.isEmpty(bean.getSelectNum()) ? bean.getNumList().get(0) : bean.getSelectNum();
                                    while (num.length() > 20) {
                                        num = num.substring(0, num.length() - 1);
                                    }
                                    List<String> numList = new ArrayList<>();
                                    numList.add(num);
                                    bean.setNumList(numList);
                                    if (!TextUtils.isEmpty(bean.getSelectNum())) {
                                        bean.setSelectNum(num);
                                    }
                                    map.put(bean.getName() + num, bean);
                                }
                            }
                            contactMap.putAll(map);
                            contactBeanMap.clear();
                            map.clear();
                            handleContactMap(contactMap);
                            refresh();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            adapter.updateData(searchItem(newText));
        } else {
            adapter.updateData(contactBeanList);
        }
        return false;
    }

    /**
     * Matches the name as a case-insensitive substring, or else the selected number (or the first
     * number) as a plain substring; results keep the sorted order.
     */
    public List<ContactBean> searchItem(String search) {
        List<ContactBean> matches = new ArrayList<>();
        for (int i = 0; i < contactBeanList.size(); i++) {
            if (contactBeanList.get(i).getName().toLowerCase().contains(search.toLowerCase())) {
                //搜索名称
                matches.add(contactBeanList.get(i));
            } else {
                if (TextUtils.isEmpty(contactBeanList.get(i).getSelectNum())) {
                    if (contactBeanList.get(i).getNumList().get(0).contains(search)) {
                        //搜索号码
                        matches.add(contactBeanList.get(i));
                    }
                } else {
                    if (contactBeanList.get(i).getSelectNum().contains(search)) {
                        //搜索号码
                        matches.add(contactBeanList.get(i));
                    }
                }
            }
        }
        return matches;
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 通讯录设置结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        if (event.getKey() == 20) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
                ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
                SpUtils.saveJsonData("key_select_contact", contactMap);
            }
        }
    }

    /**
     * Receives the result of the platform-9 transfer: 0 means success, and any other value,
     * including the missing-extra default of -1, means failure; either way the dialog is closed.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(action)) {
                int data = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                if (data == 0) {
                    ToastTool.showNormalShort(ContactActivity.this, R.string.contact_synchronize_success);
                } else {
                    ToastTool.showNormalShort(ContactActivity.this, R.string.contact_synchronize_fail);
                }
                tipDialog.dismiss();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String eventBus) {
        switch (eventBus) {
            case "event_sifli_type_set_finish":
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }

                //注册广播接收
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
                LocalBroadcastManager.getInstance(this).registerReceiver(
                        receiver,
                        intentFilter
                );
                SifliWatchfaceService.startActionWatchface(this, getFilesDir() + "/contact/ex_phone_book.zip", MBleManager.getInstance().getDeviceAddress(), 3);
                break;
        }
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onDisConnected() {
        tipDialog.dismiss();
    }

    @Override
    public void onNotifySuccess(String address) {

    }

    @Override
    public void onNotifyFail(String address) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Sets the opacity of the whole activity window; the popups use 0.5 while open and restore 1
     * when dismissed.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
