// Stand-in for BooheeRuler's yanzhikai.ruler.BooheeRuler (BooheeRuler is not served on Maven Central): a plain view
// of a horizontal ruler with a fixed cursor in the middle; a horizontal drag moves the scale (one scale per
// 10 dp), kept within minScale..maxScale, and tells the callback each new scale. Its range and factor come from
// the layout's attributes minScale, maxScale, currentScale and factor (floats; by default 0, 250, 170 and 1).
package yanzhikai.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import yanzhikai.ruler.Utils.RulerStringUtil;

public class BooheeRuler extends View {

    private float minScale = 0;
    private float maxScale = 250;
    private float currentScale = 170;
    private float factor = 1;
    private final float interval;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private RulerCallback callback;

    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these four attributes are read, matched by name in any namespace; the library's
        // other ruler attributes, such as its scale colours and lengths, are ignored by this stub.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "minScale":
                    minScale = attrs.getAttributeFloatValue(i, minScale);
                    break;
                case "maxScale":
                    maxScale = attrs.getAttributeFloatValue(i, maxScale);
                    break;
                case "currentScale":
                    currentScale = attrs.getAttributeFloatValue(i, currentScale);
                    break;
                case "factor":
                    factor = attrs.getAttributeFloatValue(i, factor);
                    break;
            }
        }
        interval = 10 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public float getFactor() {
        return factor;
    }

    public float getCurrentScale() {
        return Math.round(currentScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getWidth() / 2f;
        int first = (int) Math.floor(currentScale - mid / interval);
        int last = (int) Math.ceil(currentScale + mid / interval);
        for (int s = Math.max(first, (int) Math.ceil(minScale)); s <= Math.min(last, (int) maxScale); s++) {
            float x = mid + (s - currentScale) * interval;
            boolean big = s % 10 == 0;
            canvas.drawLine(x, 0, x, getHeight() * (big ? 0.5f : 0.25f), paint);
            if (big) canvas.drawText(RulerStringUtil.resultValueOf(s, factor), x, getHeight() * 0.8f, paint);
        }
        canvas.drawLine(mid, 0, mid, getHeight() * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move are handled, so the scale stops where the finger lifts; the library's
        // ruler also keeps scrolling with the finger's speed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float scale = Math.max(minScale, Math.min(maxScale, currentScale - (event.getX() - lastX) / interval));
                lastX = event.getX();
                int old = Math.round(currentScale);
                currentScale = scale;
                if (Math.round(scale) != old && callback != null) callback.onScaleChanging(Math.round(scale));
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
