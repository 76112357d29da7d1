/*
 * Turns a phone number into a contact's display name through the contacts PhoneLookup provider. It
 * returns an empty string instead of null whenever no name can be found, so callers can use the
 * result directly.
 */
package com.brirolor.fitpray.aider;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.MyApp;

/**
 * 来电号码查联系人姓名
 */
public class NPContactsUtil {

    /**
     * @return 联系人姓名，查不到或没有通讯录权限时返回 ""
     */
    public static String queryContact(String number) {
        Context context = MyApp.getApplication();
        // Without READ_CONTACTS the provider query would throw a SecurityException, so the
        // permission is checked first.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Uri.encode escapes characters such as + and # so the number stays a single path segment
        // of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // The query can return a null cursor. When several contacts share the number, only the
            // first match is used.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                return name == null ? "" : name;
            }
        } catch (Exception e) {
            // A provider failure is swallowed and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
