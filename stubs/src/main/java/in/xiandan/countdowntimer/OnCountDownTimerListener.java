// Stand-in for in.xiandan.countdowntimer.OnCountDownTimerListener (countdowntimer is not served on Maven Central):
// told each tick with the time left, the end of the count-down, and its stop.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
