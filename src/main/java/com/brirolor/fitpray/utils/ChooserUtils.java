package com.brirolor.fitpray.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.brirolor.fitpray.R;

import java.util.List;

/**
 * 选择对话框
 */
public class ChooserUtils {

    /**
     * 选择头像来源: 位置 0 拍照, 1 相册
     */
    public static void creatDialogForPhoto(Activity activity, OnItemSelectListener listener) {
        String[] items = {activity.getString(R.string.text_take_photo), activity.getString(R.string.text_choose_from_album)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onItemSelect(which);
                })
                .setNegativeButton(R.string.cancenl, null)
                .show();
    }

    /**
     * 单选对话框. The current entry is checked; tapping an entry closes the dialog and sends
     * Message{what, obj = index of the entry (Integer)} to handler. skinType 0 shows a dark dialog,
     * any other a light one.
     */
    public static void showSingleDialog(Activity activity, String title, int what, Handler handler, String selected, List<String> items, int skinType) {
        int theme = skinType == 0 ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        new AlertDialog.Builder(activity, theme)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), items.indexOf(selected), (dialog, which) -> {
                    dialog.dismiss();
                    Message msg = handler.obtainMessage(what, which);
                    handler.sendMessage(msg);
                })
                .setNegativeButton(R.string.cancenl, null)
                .show();
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
