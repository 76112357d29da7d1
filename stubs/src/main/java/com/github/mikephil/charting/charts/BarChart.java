// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (MPAndroidChart is not served on Maven
// Central): a plain view that holds its BarData and draws it simply: the bars of each series across the width
// (one slot per x from the lowest to the highest), the x labels from the x axis' formatter, the right/left axis'
// labels and grid lines when enabled, the values above the bars when asked, or the no-data text. A tap selects the
// bar nearest to it (drawn in the highlight colour) and tells the selection listener; a tap on the selected bar or
// beside the bars tells it nothing is selected. It always shows all the data: dragging, scaling and zooming have
// no effect, and neither have the description and the legend, which it does not draw.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener listener;
    private BarEntry highlighted;
    private float phaseY = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    /**
     * The description is only held for callers to set: onDraw never draws it, while MPAndroidChart
     * draws an enabled description on the chart.
     */
    public Description getDescription() {
        return description;
    }

    /**
     * The legend is only held for callers to set: onDraw never draws it, while MPAndroidChart
     * draws an enabled legend beside the plot.
     */
    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Ignored here: the chart never zooms or scrolls. In MPAndroidChart this turns panning of a
     * zoomed chart on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Ignored here. In MPAndroidChart this turns pinch and axis scaling on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored here. In MPAndroidChart a double tap zooms in when this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * Ignored here: values are always drawn 4 pixels past the bar's end. MPAndroidChart draws them
     * inside the bars when this is false.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    /** Removes the data; the chart shows its no-data text. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Removes every bar but keeps the series. */
    public void clearValues() {
        if (data != null) data.clearValues();
        highlighted = null;
        invalidate();
    }

    /** Grows the bars from the bottom to their height in the given time. */
    public void animateY(int durationMillis) {
        // ValueAnimator's default interpolator accelerates and then decelerates, while
        // MPAndroidChart's animateY without an easing grows the bars linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (BarDataSet set : data.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return new float[]{min - 0.5f, max + 0.5f};
    }

    private float[] yRange(YAxis axis) {
        float min = 0, max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (axis.getAxisMinimum() != null) min = axis.getAxisMinimum();
        max = max <= min ? min + 1 : min + (max - min) * 1.1f;
        return new float[]{min, max};
    }

    private float px(float dp, int unit) {
        return TypedValue.applyDimension(unit, dp, getResources().getDisplayMetrics());
    }

    private float[] plotArea() {
        float labelHeight = px(xAxis.getTextSize(), TypedValue.COMPLEX_UNIT_SP) + px(xAxis.getYOffset(), TypedValue.COMPLEX_UNIT_DIP);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = xAxis.isEnabled() && !bottom ? labelHeight : px(8, TypedValue.COMPLEX_UNIT_DIP);
        float bot = getHeight() - (xAxis.isEnabled() && bottom ? labelHeight : 0);
        return new float[]{getPaddingLeft(), top + getPaddingTop(), getWidth() - getPaddingRight(), bot - getPaddingBottom()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(px(12, TypedValue.COMPLEX_UNIT_SP));
            if (noDataText != null) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] area = plotArea();
        float[] xr = xRange();
        float xUnit = (area[2] - area[0]) / (xr[1] - xr[0]);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled()) drawYAxis(canvas, axis, axis == axisLeft, area);
        }
        for (BarDataSet set : data.getDataSets()) {
            float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
            float yUnit = (area[3] - area[1]) / (yr[1] - yr[0]);
            float zeroY = area[3] - (Math.max(0, yr[0]) - yr[0]) * yUnit;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = area[0] + (e.getX() - xr[0]) * xUnit;
                float half = data.getBarWidth() * xUnit / 2;
                float top = zeroY - (e.getY() * phaseY - Math.max(0, yr[0])) * yUnit;
                paint.setColor(e == highlighted ? set.getHighLightColor() : set.getColor());
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cx - half, Math.min(top, zeroY), cx + half, Math.max(top, zeroY), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(px(9, TypedValue.COMPLEX_UNIT_SP));
                    canvas.drawText(formatValue(e.getY()), cx, top - 4, paint);
                }
            }
        }
        if (xAxis.isEnabled()) drawXAxis(canvas, area, xr, xUnit);
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void drawXAxis(Canvas canvas, float[] area, float[] xr, float xUnit) {
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(px(xAxis.getTextSize(), TypedValue.COMPLEX_UNIT_SP));
        paint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? area[3] : area[1];
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(area[0], lineY, area[2], lineY, paint);
        float first = xr[0] + 0.5f;
        float last = xr[1] - 0.5f;
        float step = Math.max(1, (float) Math.ceil((last - first + 1) / xAxis.getLabelCount()));
        float textY = bottom ? area[3] + px(xAxis.getYOffset(), TypedValue.COMPLEX_UNIT_DIP) + paint.getTextSize()
                : area[1] - px(xAxis.getYOffset(), TypedValue.COMPLEX_UNIT_DIP);
        for (float x = first; x <= last; x += step) {
            float cx = area[0] + (x - xr[0]) * xUnit;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(cx, area[1], cx, area[3], paint);
                paint.setColor(xAxis.getTextColor());
            }
            canvas.drawText(xAxis.getFormattedLabel(x), cx, textY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float[] area) {
        float[] yr = yRange(axis);
        int count = axis.getLabelCount();
        paint.setTextSize(px(axis.getTextSize(), TypedValue.COMPLEX_UNIT_SP));
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        paint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float lineX = left ? area[0] : area[2];
        float offset = px(axis.getXOffset(), TypedValue.COMPLEX_UNIT_DIP);
        float textX = inside == left ? lineX + offset : lineX - offset;
        for (int i = 0; i < count; i++) {
            // Labels split the range into equal steps with no rounding. For a range of 0 to 110
            // with 6 labels they read 0, 22, 44, 66, 88 and 110, where MPAndroidChart would choose
            // a rounded interval such as 20.
            float value = yr[0] + (yr[1] - yr[0]) * i / (count - 1);
            float y = area[3] - (value - yr[0]) / (yr[1] - yr[0]) * (area[3] - area[1]);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(area[0], y, area[2], y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), textX, y - px(axis.getYOffset(), TypedValue.COMPLEX_UNIT_DIP), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getGridColor());
            canvas.drawLine(lineX, area[1], lineX, area[3], paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX());
            performClick();
        }
        return true;
    }

    private void select(float touchX) {
        float[] area = plotArea();
        float[] xr = xRange();
        float x = xr[0] + (touchX - area[0]) / (area[2] - area[0]) * (xr[1] - xr[0]);
        BarEntry nearest = null;
        int nearestSet = -1;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - x) <= 0.5f && (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x))) {
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null || nearest == highlighted) {
            highlighted = null;
            if (listener != null) listener.onNothingSelected();
        } else {
            highlighted = nearest;
            if (listener != null) listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        }
        invalidate();
    }
}
