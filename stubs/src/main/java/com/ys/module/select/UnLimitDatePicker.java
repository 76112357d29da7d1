// Stand-in for com.ys.module.select.UnLimitDatePicker (a private helper library that no registry serves):
// a date picker that opens at a yyyy-MM-dd date (today when it can't be read) and hands the picked day to the
// caller; the code only uses type 1, a year-month-day pick; hands on to android.app.DatePickerDialog.
package com.ys.module.select;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UnLimitDatePicker {

    public interface OnDateSelectListener {
        void onDateSelect(Date date, View v);
    }

    private final DatePickerDialog dialog;

    public UnLimitDatePicker(Context context, String currTime, int type, OnDateSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(currTime));
        } catch (ParseException | NullPointerException ignored) {
        }
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            listener.onDateSelect(picked.getTime(), view);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
