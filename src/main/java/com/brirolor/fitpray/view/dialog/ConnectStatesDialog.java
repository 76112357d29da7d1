/*
 * Shows a non-cancelable dialog with a transparent background, a Lottie animation and a status
 * text for a connection attempt. setConnectStates picks the animation file, repeat count and text
 * for the state, then starts playback. A single listener, added in the constructor, reacts to the
 * animation's end. It dismisses only when the current state is non-zero, so the looping connecting
 * animation never closes the dialog by itself.
 */
package com.brirolor.fitpray.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brirolor.fitpray.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Connection dialog for a watch bound from a scanned QR code: 0 connecting (looping animation),
 * 1 connected, 2 failed. The one-shot success or failure animation closes the dialog when it ends.
 */
public class ConnectStatesDialog extends Dialog {

    private final TextView connectStateTv;
    private final LottieAnimationView connectStateView;
    /**
     * Holds the last state set; the end listener reads it to decide whether to close.
     */
    private int connectStates;

    public ConnectStatesDialog(Context context) {
        super(context);
        View itemView = getLayoutInflater().inflate(R.layout.dialog_ble_connect, null);
        connectStateTv = itemView.findViewById(R.id.ble_connect_state_tv);
        connectStateView = itemView.findViewById(R.id.ble_connect_animation_view);
        connectStateView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The isShowing check keeps the listener from dismissing a dialog that is not on
                // screen.
                if (connectStates != 0 && isShowing()) {
                    dismiss();
                }
            }
        });
        setContentView(itemView);
        // Back presses and outside touches do not close it; it closes through the animation end or
        // the caller.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is the screen width minus 40 dp, which leaves 20 dp on each side when the
        // window is centred.
        p.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 40);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    public void setConnectStates(int states) {
        connectStates = states;
        switch (states) {
            case 0:
                connectStateView.setAnimation("ble_connecting.json");
                connectStateView.setRepeatCount(ValueAnimator.INFINITE);
                connectStateTv.setText(R.string.connectting_text);
                break;
            case 1:
                connectStateView.setAnimation("ble_connect_success.json");
                connectStateView.setRepeatCount(0);
                connectStateTv.setText(R.string.text_device_connect);
                break;
            // Any state other than 0 and 1 is shown as a failure.
            default:
                connectStateView.setAnimation("ble_connect_fail.json");
                connectStateView.setRepeatCount(0);
                connectStateTv.setText(R.string.connect_fail_text);
                break;
        }
        // Playback restarts on every call, so setting a state again replays its animation.
        connectStateView.playAnimation();
    }
}
