/*
 * Reads phone numbers from the device contacts, groups them by display name into ContactBeans and
 * shows them in a multiple-choice list. Confirming returns only the checked ones. init fills
 * phoneContacts in the order the query returns names, and the rows are built from that same list.
 * As a result, a list position is also a contact index, which confirm depends on.
 */
package com.brirolor.fitpray.function.contact;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.contact.bean.ContactBean;
import com.brirolor.fitpray.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从手机通讯录选择联系人 (一个名字的多个号码合为一个联系人); 确定后以 "selectContacts" 返回 JSON Map (名字+号码 → ContactBean)
 */
public class SelectContactActivity extends BaseActivity {

    /**
     * Kept in the same order as the list rows, because confirm indexes into it by checked
     * position.
     */
    private final List<ContactBean> phoneContacts = new ArrayList<>();
    private ListView listView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.contact_select_title, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setRightBtnText(R.string.text_confirm, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightCallback(v -> confirm());

        // A linked map keeps the query's name-sorted order while merging rows that share a name.
        Map<String, ContactBean> byName = new LinkedHashMap<>();
        // Try-with-resources closes the cursor even when reading stops on an exception.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            // A null cursor is treated as no rows.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String num = cursor.getString(1);
                // Rows missing a name or a number are skipped, so every bean has at least one
                // number.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                    continue;
                }
                // Spaces and dashes are stripped, so "12 34-56" and "123456" count as the same
                // number in the check below.
                num = num.replace(" ", "").replace("-", "");
                ContactBean bean = byName.get(name);
                if (bean == null) {
                    byName.put(name, new ContactBean(name, num));
                } else if (!bean.getNumList().contains(num)) {
                    bean.getNumList().add(num);
                }
            }
        } catch (SecurityException e) {
            // 没有读取通讯录权限时列表为空
        }
        // Copied out in insertion order, which is the order of the rows built next.
        phoneContacts.addAll(byName.values());

        List<String> rows = new ArrayList<>();
        for (ContactBean bean : phoneContacts) {
            // Each row shows the name, then its numbers joined by commas on a second line.
            rows.add(bean.getName() + "\n" + TextUtils.join(", ", bean.getNumList()));
        }
        listView = findViewById(R.id.select_contact_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
    }

    private void confirm() {
        // The key is the name plus the first number. For example, "Ann" with numbers 123 and 456
        // gives "Ann123".
        Map<String, ContactBean> selected = new HashMap<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < phoneContacts.size(); i++) {
            // SparseBooleanArray.get returns false for positions never touched, so rows that were
            // never checked are skipped.
            if (checked.get(i)) {
                ContactBean bean = phoneContacts.get(i);
                selected.put(bean.getName() + bean.getNumList().get(0), bean);
            }
        }
        // An empty selection still finishes with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("selectContacts", JsonUtils.toJson(selected)));
        finish();
    }
}
