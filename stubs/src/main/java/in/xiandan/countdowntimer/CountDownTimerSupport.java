// Stand-in for in.xiandan.countdowntimer.CountDownTimerSupport (countdowntimer is not served on Maven Central): a
// count-down of a given time in ticks of a given interval that can be started, stopped (the listener hears
// onCancel) and reset (stopped quietly, ready to start again from the full time); hands on to
// android.os.CountDownTimer.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) return;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (listener != null) listener.onCancel();
        }
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
