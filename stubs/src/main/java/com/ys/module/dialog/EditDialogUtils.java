// Stand-in for com.ys.module.dialog.EditDialogUtils (a private helper library that no registry serves):
// a dialog with a title and one text field; its confirm button hands the trimmed text to the caller, who dismisses
// the dialog; hands on to android.app.AlertDialog.
package com.ys.module.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EditDialogUtils {

    public interface OnRightBackListener {
        void onRightBack(Dialog dialog, String content);
    }

    private final Context context;
    private LinearLayout layout;
    private TextView titleTv;
    private EditText contentEt;
    private AlertDialog dialog;
    private OnRightBackListener rightBack;

    public EditDialogUtils(Context context) {
        this.context = context;
    }

    public EditDialogUtils builder() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, 0);
        titleTv = new TextView(context);
        contentEt = new EditText(context);
        contentEt.setSingleLine(true);
        layout.addView(titleTv);
        layout.addView(contentEt);
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        return this;
    }

    public EditDialogUtils setHintContent(int resId) {
        contentEt.setHint(resId);
        return this;
    }

    public EditDialogUtils setMaxLength(int maxLength) {
        contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public EditDialogUtils setContentColr(int color) {
        contentEt.setTextColor(color);
        return this;
    }

    public EditDialogUtils setTitleColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    public EditDialogUtils setBgColor(int color) {
        layout.setBackgroundColor(color);
        return this;
    }

    public EditDialogUtils setContentBgColr(int color) {
        contentEt.setBackgroundColor(color);
        return this;
    }

    public EditDialogUtils setContent(String content) {
        contentEt.setText(content);
        contentEt.setSelection(contentEt.getText().length());
        return this;
    }

    public EditDialogUtils setTitle(int resId) {
        titleTv.setText(resId);
        return this;
    }

    public EditDialogUtils setRightBack(OnRightBackListener rightBack) {
        this.rightBack = rightBack;
        return this;
    }

    public void show() {
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (rightBack != null) rightBack.onRightBack(dialog, contentEt.getText().toString().trim());
        });
    }

    public Dialog getDialog() {
        return dialog;
    }
}
