// Stand-in for com.ys.module.utils.MyCountTimer (a private helper library that no registry serves):
// the 60-second wait of a "get code" button: the button is disabled and shows the seconds left, then gets its
// text back and is enabled again; hands on to android.os.CountDownTimer.
package com.ys.module.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public MyCountTimer(TextView textView) {
        super(60 * 1000L, 1000L);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
